/*
 * Fragment page that shows one image loaded from a URL and forwards taps on it to a listener set
 * by the host. The url comes only from the two-argument constructor. A fragment built with the
 * no-argument constructor, which Android uses when it recreates fragments, has no url and leaves
 * the image unset.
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

public class ImageFragment extends BaseFragment implements View.OnClickListener {

    private ImageView img;
    private int page;
    private String url;
    private onClickListener onClickListener;

    public ImageFragment(){

    }

    public ImageFragment(int page, String url) {
        this.page = page;
        this.url = url;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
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
        img.setOnClickListener(this);
        // The tap handler is attached here, and image loading is skipped when url is null or
        // empty.
        if(!StringUtils.isEmpty(url)){
            ImageUtils.setImage(getActivity(),url,img);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.img){
            // Taps go to the listener passed to setOnClickListener, which must be set before the
            // image can be tapped.
            onClickListener.onClick(v);
        }
    }

    public interface onClickListener{
        void onClick(View view);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPage(int page) {
    }
}
