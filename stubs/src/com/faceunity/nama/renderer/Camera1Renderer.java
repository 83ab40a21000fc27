// Stand-in for the camera renderer and body tracker (com.faceunity.nama), which cannot be had here:
// the renderer of the Camera1 API; see BaseCameraRenderer.
package com.faceunity.nama.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.lifecycle.Lifecycle;

public class Camera1Renderer extends BaseCameraRenderer {
    public Camera1Renderer(Lifecycle lifecycle, Context context, GLSurfaceView glSurfaceView,
            OnCameraRendererListener listener) {
        super(lifecycle, glSurfaceView, listener);
    }
}
