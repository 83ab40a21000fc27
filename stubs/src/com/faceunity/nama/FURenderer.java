// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here: a plain
// renderer that passes each frame's texture through and a tracker that finds no person (status 0,
// no joints).
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    private int mCameraFacing;
    private int mCameraOrientation;
    private int mDeviceOrientation;
    private Effect mEffect;

    public interface OnSystemErrorListener {
        void onSystemError(Effect effect);
    }

    private FURenderer(Builder builder) {
        mCameraFacing = builder.cameraFacing;
        mCameraOrientation = builder.inputImageOrientation;
    }

    /** Loads the SDK once per process; the stand-in has nothing to load. */
    public static void setup(Context context) {
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
        mEffect = null;
    }

    public void selectEffect(Effect effect) {
        mEffect = effect;
    }

    /** Returns the texture to show: the camera's own, as nothing is drawn on it. */
    public int onDrawFrame(int texture, int width, int height) {
        return texture;
    }

    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        mCameraFacing = cameraFacing;
        mCameraOrientation = cameraOrientation;
    }

    public void onDeviceOrientationChanged(int deviceOrientation) {
        mDeviceOrientation = deviceOrientation;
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
        private int cameraFacing;
        private int inputImageOrientation;

        public Builder(Context context) {
        }

        public Builder setCameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setInputTextureType(int inputTextureType) {
            return this;
        }

        public Builder setInputImageOrientation(int inputImageOrientation) {
            this.inputImageOrientation = inputImageOrientation;
            return this;
        }

        public Builder setOnSystemErrorListener(OnSystemErrorListener listener) {
            return this;
        }

        public Builder setRunBenchmark(boolean runBenchmark) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
