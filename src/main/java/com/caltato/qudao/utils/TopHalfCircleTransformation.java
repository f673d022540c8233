/*
 * Glide transformation that centre-crops the bitmap to the requested size and then paints it into
 * a pooled ARGB bitmap as a rounded rectangle, with the option of squaring off the bottom corners.
 * The image is drawn through a bitmap shader, so each shape drawn with that paint fills in the
 * matching part of the picture. equals, hashCode and updateDiskCacheKey all depend only on the
 * pixel radius and onlyTop. Glide therefore treats two instances with the same values as the same
 * transformation in both its memory and disk caches.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再按 radius（dp）切圆角；onlyTop 为 true 时只切上面两个角。
 */
public class TopHalfCircleTransformation extends BitmapTransformation {

    /**
     * Fixed prefix for hashCode and the disk cache key; changing it stops earlier disk cache
     * entries from matching.
     */
    private static final String ID = "com.caltato.qudao.utils.TopHalfCircleTransformation";

    /**
     * Corner radius in pixels, converted from dp once in the constructor; all drawing and cache
     * keys use this pixel value.
     */
    private final float radius;
    private final boolean onlyTop;

    public TopHalfCircleTransformation(Context context, int radius) {
        this(context, radius, false);
    }

    public TopHalfCircleTransformation(Context context, int radius, boolean onlyTop) {
        this.radius = PixelUtils.dip2px(context, radius);
        this.onlyTop = onlyTop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The pool may return a reused bitmap, so alpha is set explicitly; the corners cut away
        // must stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap and the result bitmap have the same size, so CLAMP maps source pixels
        // one to one onto the canvas.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Example: with a radius of 24 px and a height of 100, the square rectangle starts at y
        // 24, so only the two top arcs remain. With a height of 30, it starts at min(24, 15) = 15.
        if (onlyTop) {
            // 下半部分用直角覆盖，去掉下面两个圆角
            canvas.drawRect(0, Math.min(radius, height / 2f), width, height, paint);
        }
        // Detaches result from the canvas before handing it back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopHalfCircleTransformation)) {
            return false;
        }
        TopHalfCircleTransformation other = (TopHalfCircleTransformation) o;
        // Compares the pixel radius, so the same dp value gives equal instances only at the same
        // screen density.
        return radius == other.radius && onlyTop == other.onlyTop;
    }

    @Override
    public int hashCode() {
        // Folds in the same two values that equals compares, so equal instances always get equal
        // hash codes.
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + (onlyTop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The buffer holds 5 bytes: 4 for the float radius and 1 for onlyTop. Together with ID,
        // these keep disk cache entries apart for each radius and corner choice.
        messageDigest.update(ByteBuffer.allocate(5).putFloat(radius).put((byte) (onlyTop ? 1 : 0)).array());
    }
}
