/*
 * Image loader for the album picker. Video entries go to ImageUtils.setVideo, and all other
 * entries go to the String overload, which loads the path with ImageUtils.setImage. Both use the
 * ImageView's own context.
 */
package com.caltato.qudao.view;

import android.widget.ImageView;

import com.caltato.qudao.utils.ImageUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册选择器的图片加载器，经 ImageUtils 用 Glide 加载；视频显示第一帧。
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Only TYPE_VIDEO takes this branch; every other media type is loaded as an image.
        if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
            ImageUtils.setVideo(imageView.getContext(), albumFile.getPath(), imageView);
        } else {
            load(imageView, albumFile.getPath());
        }
    }

    @Override
    public void load(ImageView imageView, String url) {
        ImageUtils.setImage(imageView.getContext(), url, imageView);
    }
}
