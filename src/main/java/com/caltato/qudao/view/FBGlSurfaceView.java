/*
 * GLSurfaceView whose renderer does only two things. It sets the viewport to the surface size, and
 * it clears the colour buffer on each frame, so the view shows a cleared surface.
 */
package com.caltato.qudao.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 美颜预览用的 GLSurfaceView（activity_beauty 布局）。没有可用的美颜时只清空画面，
 * 渲染器在构造时设好（GLSurfaceView 没有渲染器时在 surface 创建时出错）。
 */
public class FBGlSurfaceView extends GLSurfaceView {

    public FBGlSurfaceView(Context context) {
        super(context);
        init();
    }

    public FBGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The renderer is set in both constructors, so every instance has one before its surface
        // is created.
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                gl.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        });
        // This call must come after setRenderer. In WHEN_DIRTY mode, frames are drawn only on
        // surface changes or requestRender, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
