/*
 * Shows one banner entry as an image that opens its web page when tapped. The owner hands the
 * entry in through setData, loadData draws its image through ImageUtils, and initListener's click
 * handler reads the same stored entry to build the WebActivity arguments. Both steps skip their
 * work while no entry has been set.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BannerListBean;
import com.caltato.qudao.ui.activity.WebActivity;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public class BannerFragment extends BaseFragment {
    private View view;
    private ImageView img;
    private BannerListBean.BannerBean bannerBean;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.view_banner, container, false);
        }
        return view;
    }

    @Override
    public void initView(View view) {
        img = (ImageView) view.findViewById(R.id.img);
    }

    @Override
    public void loadData() {
        Log.e("数据展示","1111111111111");
        // If setData has not been called by the time loadData runs, no image is loaded.
        if (this.bannerBean != null) {
            Log.e("数据展示","222222222222222");
            ImageUtils.setImage(mContext,this.bannerBean.getBannerImg(),img);
        }
    }

    @Override
    public void initListener() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerBean != null) {
                    // WebActivity receives the entry's page address under "url" and a fixed "code"
                    // of "0".
                    Map<String, String> map = new HashMap<>();
                    map.put("url", bannerBean.getH5Url());
                    map.put("code", "0");
                    goActivity(WebActivity.class, map);
                }
            }
        });
    }

    public void setData(BannerListBean.BannerBean bannerBean){
        this.bannerBean = bannerBean;
    }
}
