// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here: an effect
// bundle and its description.
package com.faceunity.nama;

public class Effect {
    private final String bundlePath;
    private final String description;

    public Effect(String bundlePath, String description) {
        this.bundlePath = bundlePath;
        this.description = description;
    }
}
