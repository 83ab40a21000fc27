/*
 * Empty class that declares no members.
 */
package com.pelbevia.luoboclass;

public class DataBindingInfo {
}
