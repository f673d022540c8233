/*
 * Exposes three beautifier setters and a constructor that ignores its context; the first two
 * setters do nothing and the third only logs.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.util.Log;

public class YZBeautifierManager{

    public YZBeautifierManager(Context mWeakContext){
    }
    public void setBeautifier1(int mUseBeauty, float beautyLevel){
    }
    public void setBeautifier2(int mBeShape, float intensity){
    }
    public void setBeautifier3(int mWhiteLevel, float whiteLevel){
        Log.e("相芯","设置美肤");
    }
}
