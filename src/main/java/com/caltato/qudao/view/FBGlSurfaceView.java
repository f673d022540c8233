package com.caltato.qudao.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 美颜预览用的 GLSurfaceView（activity_beauty 布局）。渲染器由使用它的页面设置。
 */
public class FBGlSurfaceView extends GLSurfaceView {

    public FBGlSurfaceView(Context context) {
        super(context);
    }

    public FBGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
