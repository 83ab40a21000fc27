// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// what a camera renderer tells its user.
package com.faceunity.nama.renderer;

public interface OnCameraRendererListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    /** Returns the texture to show. data is null when only a texture is given. */
    int onDrawFrame(byte[] data, int texture, int width, int height, float[] mtx, float[] mvpmtx, long timeStamp);

    void onCameraChanged(int cameraFacing, int cameraOrientation);

    void onCameraError(String msg);

    void onCameraOpened(int width, int height);
}
