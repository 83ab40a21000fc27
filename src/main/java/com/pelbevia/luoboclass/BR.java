/*
 * Integer ids for binding variables, matched by the mapper's id-to-name table.
 */
package com.pelbevia.luoboclass;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
