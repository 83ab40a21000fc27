// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// an effect bundle and its description.
package com.faceunity.nama;

public class Effect {
    /** The stand-in loads no bundle, so the effect holds nothing. */
    public Effect(String bundlePath, String description) {
    }
}
