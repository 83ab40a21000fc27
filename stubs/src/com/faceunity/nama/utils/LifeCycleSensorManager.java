// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// the accelerometer watcher. The stand-in has no sensor, so it reports nothing.
package com.faceunity.nama.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public class LifeCycleSensorManager {
    public interface OnAccelerometerChangedListener {
        void onAccelerometerChanged(float x, float y, float z);
    }

    public LifeCycleSensorManager(Context context, Lifecycle lifecycle) {
    }

    /** No sensor, so the listener is never called. */
    public void setOnAccelerometerChangedListener(OnAccelerometerChangedListener listener) {
    }
}
