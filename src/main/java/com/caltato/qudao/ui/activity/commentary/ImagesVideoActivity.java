package com.caltato.qudao.ui.activity.commentary;

import androidx.fragment.app.Fragment;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.mine.ImagesFragment;
import com.caltato.qudao.ui.activity.mine.VideosFragment;

/**
 * The profile media pager: like ImagesActivity, but the callers put the avatar at index 0 and the
 * profile video, when there is one, at index 1, so later entries play as video.
 */
public class ImagesVideoActivity extends ImagesActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_images_video;
    }

    @Override
    protected Fragment page(int position, String uri) {
        // Only index 0, the avatar, is a picture.
        if (position == 0) {
            return new ImagesFragment(position, uri);
        }
        // Every later index plays as video. A caller with no profile video passes only the avatar.
        return new VideosFragment(position, uri);
    }
}
