// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// camera facts.
package com.faceunity.nama.utils;

import android.hardware.Camera;

public class CameraUtils {
    /** The sensor's usual mounting: 270 degrees for the front camera, 90 for the back. */
    public static int getCameraOrientation(int cameraFacing) {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
