/*
 * Holds two asset paths and three beautifier setters that only log, while setVideoFrame returns
 * each frame unchanged, so video passes through unaltered.
 */
package com.caltato.qudao.manage;

import android.util.Log;

import io.rong.calllib.CallVideoFrame;

import java.io.File;

public class XXBeautifierManager{
    /**
     * Built with File.separator, giving graphics/face_beautification.bundle on Android.
     */
    public static String BUNDLE_FACE_BEAUTIFICATION = "graphics" + File.separator + "face_beautification.bundle";
    public static String BUNDLE_AI_FACE = "model" + File.separator + "ai_face_processor.bundle";
    public XXBeautifierManager(){
    }
    public void setBeautifier1(int mUseBeauty, float beautyLevel){
        Log.e("相芯","设置滤镜");
    }
    public void setBeautifier2(int mBeShape, float intensity){
        Log.e("相芯","设置美型");
    }
    public void setBeautifier3(int mWhiteLevel, float whiteLevel){
        Log.e("相芯","设置美肤");
    }
    public CallVideoFrame setVideoFrame(CallVideoFrame frame){
        return  frame;
    }
}
