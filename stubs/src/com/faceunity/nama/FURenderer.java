// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had
// here: a plain renderer that passes each frame's texture through and a tracker that finds no
// person (status 0, no joints).
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    public interface OnSystemErrorListener {
        void onSystemError(Effect effect);
    }

    /** Loads the SDK once per process; the stand-in has nothing to load. */
    public static void setup(Context context) {
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    /** The stand-in tracks nothing, so no effect changes what it finds. */
    public void selectEffect(Effect effect) {
    }

    /** Returns the texture to show: the camera's own, as nothing is drawn on it. */
    public int onDrawFrame(int texture, int width, int height) {
        return texture;
    }

    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
    }

    public void onDeviceOrientationChanged(int deviceOrientation) {
    }

    /** The number of people tracked in the last frame. */
    public int queryHumanTrackStatus() {
        return 0;
    }

    /** x, y of each tracked joint; none without a person. */
    public float[] fuHumanProcessorGetResultJoint2ds() {
        return new float[0];
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCameraFacing(int cameraFacing) {
            return this;
        }

        public Builder setInputTextureType(int inputTextureType) {
            return this;
        }

        public Builder setInputImageOrientation(int inputImageOrientation) {
            return this;
        }

        public Builder setOnSystemErrorListener(OnSystemErrorListener listener) {
            return this;
        }

        public Builder setRunBenchmark(boolean runBenchmark) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
