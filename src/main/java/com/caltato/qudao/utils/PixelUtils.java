/*
 * Converts dp to pixels with the screen density, rounding to nearest: 42dp at density 2.75 gives
 * 116px.
 */
package com.caltato.qudao.utils;

import android.content.Context;

public class PixelUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
