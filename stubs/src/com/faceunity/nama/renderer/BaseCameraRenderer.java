// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// a camera renderer that, while its life cycle is resumed and its view has a size, creates the
// surface and draws blank frames on a thread of its own, 15 a second.
package com.faceunity.nama.renderer;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public abstract class BaseCameraRenderer {
    private static final long FRAME_MILLIS = 66;
    protected final GLSurfaceView mGlSurfaceView;
    protected final OnCameraRendererListener mListener;
    protected int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private Thread mThread;

    protected BaseCameraRenderer(Lifecycle lifecycle, GLSurfaceView glSurfaceView, OnCameraRendererListener listener) {
        mGlSurfaceView = glSurfaceView;
        mListener = listener;
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                start();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stop();
            }
        });
    }

    public int getCameraFacing() {
        return mCameraFacing;
    }

    private void start() {
        mThread = new Thread(this::drawFrames, "CameraRenderer");
        mThread.start();
    }

    private void stop() {
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Unlike the library, which opens the camera and calls the listener from the GL view's render
     * thread with camera frames, this stub calls it from its own thread with null data, texture 0
     * and identity matrices.
     */
    private void drawFrames() {
        float[] mtx = new float[16];
        Matrix.setIdentityM(mtx, 0);
        try {
            while (mGlSurfaceView.getWidth() == 0 || mGlSurfaceView.getHeight() == 0) {
                Thread.sleep(FRAME_MILLIS);
            }
            int width = mGlSurfaceView.getWidth();
            int height = mGlSurfaceView.getHeight();
            mListener.onCameraOpened(width, height);
            mListener.onSurfaceCreated();
            mListener.onSurfaceChanged(width, height);
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    mListener.onDrawFrame(null, 0, width, height, mtx, mtx, System.nanoTime());
                    Thread.sleep(FRAME_MILLIS);
                }
            } finally {
                mListener.onSurfaceDestroy();
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
