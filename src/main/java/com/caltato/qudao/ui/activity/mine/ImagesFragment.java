/*
 * Fragment page that displays one image from a URL, with no tap handling. The url is supplied only
 * through the two-argument constructor. With the no-argument constructor, which Android uses when
 * it recreates a fragment, url stays null and loadData leaves the view unchanged.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;

public class ImagesFragment extends BaseFragment {

    private ImageView img;
    private int page;
    private String url;

    public ImagesFragment(){

    }

    public ImagesFragment(int page, String url) {
        this.page = page;
        this.url = url;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        img = findViewById(R.id.img);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Loading is skipped when url is null or empty, so the layout's default image stays.
        if(!StringUtils.isEmpty(url)){
            ImageUtils.setImage(getActivity(),url,img);
        }
    }
}
