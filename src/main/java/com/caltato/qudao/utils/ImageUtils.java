/*
 * Loads images into ImageViews with Glide. Each static method starts a request from the given
 * Context and picks a source: a drawable id, a URL or a path. It adds options such as a disk cache
 * strategy, a fixed decode size, a blur, a corner transformation or GIF decoding, and hands the
 * result to the view. The methods share no state, and Glide loads asynchronously, so each call
 * returns before the image is shown. Some methods skip the load when the Context is null; others
 * pass it straight to Glide.with, which rejects null.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltato.qudao.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageUtils {

    /**
     * 设置图片
     */
    public static void setDrawableImage(Context context, int drawableId , ImageView imageView) {
        // Context is not checked for null here, so callers must pass a live one. The apply call
        // repeats the AUTOMATIC disk strategy and leaves memory caching on, which is already
        // Glide's default.
        Glide.with(context)
                .load(drawableId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * 设置图片
     */
    public static void setImage(Context context, String imgUrl, ImageView imageView) {
        // A null context makes the call do nothing, and the view keeps whatever image it already
        // had.
        if (context != null) {
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }

    /**
     * 设置图片
     */
    public static void setImage2(Context context, String imgUrl, ImageView imageView) {
        if (context != null) {
            // If the load fails, Glide shows R.drawable.ic_error_img in the view.
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.ic_error_img)
                    .into(imageView);
        }
    }

    /**
     * 设置视频封面
     */
    public static void setVideo(Context context, String imgUrl, ImageView videoImageView) {
        if (context != null) {
            // asBitmap with frame decodes one still from a video source. Glide reads the frame
            // time in microseconds, so 0 selects the first frame.
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl) // 可以是本地路径，也可以是远程URL
                    .frame(0L) // 这里的0表示获取第0秒的缩略图
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                    .into(videoImageView);
        }
    }

    /**
     * 设置图片
     */
    public static void setImageHeader(Context context, String imgUrl, ImageView imageView) {
        // Same load as setImage, but context is not checked for null.
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 设置图片
     */
    public static void setImageRadius(Context context, String imgUrl, ImageView imageView, int radius) {
        if (context != null) {
            // The corner shape comes from TopHalfCircleTransformation with the given radius.
            // setImageRadiusTop passes an extra true flag to the same class and does not check
            // context for null.
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new TopHalfCircleTransformation(context, radius))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                    .into(imageView);
        }
    }

    /**
     * 设置图片
     */
    public static void setImageRadiusTop(Context context, String imgUrl, ImageView imageView, int radius) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new TopHalfCircleTransformation(context, radius, true))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * 设置图片
     */
    public static void setImageSmall(Context context, String imgUrl, ImageView imageView) {
        // Same as setImage, with memory caching explicitly left on and no null check on context.
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * 设置图片
     */
    public static void setImageS(Context context, String imgUrl, ImageView imageView) {
        if (context != null) {
            // override makes Glide decode at 250 by 250 pixels instead of the view's measured
            // size.
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(250, 250)  // 指定图片展示大小
                    .into(imageView);
        }
    }

    /**
     * 设置图片+模糊化处理
     */
    public static void setImageVague(Context context, String imgUrl, ImageView imageView) {
        if (context != null) {
            // Decoding at 200 by 200 limits the size of the bitmap the blur works on.
            // BlurTransformation gets a radius of 25 and a sampling factor of 5, and sampling
            // shrinks the image before blurring.
            Glide.with(context)
                    .load(imgUrl)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))  // 模糊化处理
                    .into(imageView);
        }
    }

    /**
     * 设置图片+模糊化处理
     */
    public static void setDrawableImageVague(Context context, int drawableId, ImageView imageView) {
        // Drawable-resource variant of setImageVague with a stronger blur (radius 30, sampling 6)
        // and no null check on context.
        Glide.with(context)
                .load(drawableId)
                .override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 6)))  // 模糊化处理
                .into(imageView);
    }

    /**
     * 设置GIF
     */
    public static void setGif(Context context, int id, ImageView imageView) {
        if (context != null) {
            // asGif decodes only GIF data, so a resource in another format fails to load. No disk
            // cache strategy is set, so Glide's default applies.
            Glide.with(context)
                    .asGif()
                    .load(id)
                    .into(imageView);
        }
    }

    /**
     * 设置GIF
     */
    public static void setImageGif(Context context, String url, ImageView imageView) {
        if (context != null) {
            // URL variant of setGif. The AUTOMATIC strategy lets Glide keep the downloaded GIF in
            // its disk cache.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }
}
