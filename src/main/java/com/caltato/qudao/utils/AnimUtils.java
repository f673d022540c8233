/*
 * Builds upward translate animations that slide a view up by a fixed dp distance, converted to
 * pixels for the current screen, over the given duration in milliseconds.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 文字轮播用的上移动画：两行内容整体上移一行，动画结束后调用方换字并清除动画。
 */
public class AnimUtils {

    /**
     * 上移 42dp（假装情侣匹配页的文字轮播）
     */
    public static Animation Animation42(Context context, int duration) {
        return moveUp(context, 42, duration);
    }

    /**
     * 上移 55dp（首页礼物墙轮播）
     */
    public static Animation Animation55(Context context, int duration) {
        return moveUp(context, 55, duration);
    }

    private static Animation moveUp(Context context, int dp, int duration) {
        // Only Y moves, from 0 to minus the pixel distance, e.g. 42dp at density 2.0 gives -84px.
        // Fill-after is not set, so the view jumps back once the animation ends.
        Animation animation = new TranslateAnimation(0, 0, 0, -PixelUtils.dip2px(context, dp));
        animation.setDuration(duration);
        return animation;
    }
}
