/*
 * Shows a dialog whose only content is an image playing the loading drawable as a GIF through
 * ImageUtils.setGif, started once in onCreate.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.ImageUtils;

public class LoadingDialog extends BaseDialog {

    private ImageView img;

    /**
     * Kept because ImageUtils.setGif is given a Context along with the drawable and the view.
     */
    private Context mContext;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        img = findViewById(R.id.img);
        ImageUtils.setGif(mContext, R.drawable.loading, img);
    }
}
