/*
 * Shows one picture full screen and closes on a tap. initAttr needs uri from initVar and img from
 * initView, so those two must run before it.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.view.View;
import android.widget.ImageView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ImageUtils;

/**
 * Full-screen view of the one picture in the "uri" extra (a URL or a local path). A tap closes it.
 */
public class ImageActivity extends BaseActivity {

    private ImageView img;
    private String uri;

    @Override
    public int setLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void initVar() {
        uri = getIntent().getStringExtra("uri");
    }

    @Override
    public void initView() {
        img = findViewById(R.id.img);
    }

    @Override
    public void initAttr() {
        // ImageUtils receives the string as given, whether it is a URL or a local path.
        ImageUtils.setImage(this, uri, img);
    }

    @Override
    public void initAction() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen calls DialogDismiss.
        DialogDismiss();
    }
}
