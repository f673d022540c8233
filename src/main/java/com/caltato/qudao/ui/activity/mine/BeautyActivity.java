package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;

import com.caltato.qudao.R;
import com.caltato.qudao.databinding.ActivityBeautyBinding;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;

/**
 * Beauty settings: the camera preview (surfaceView) with a camera switch and the beautifier's
 * settings. Without an initialised beautifier (MyApp.csyInitSuccess) both only tell the user the
 * beauty feature can't be used, as the certification screen does.
 */
public class BeautyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBeautyBinding binding;

    @Override
    public int setLayout() {
        return R.layout.activity_beauty;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        binding = ActivityBeautyBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        binding.change.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (!MyApp.csyInitSuccess) {
            TipDialog tipDialog = new TipDialog(this, "提示", "当前版本过低，无法使用美颜功能，请联系客服更新版本。", "确定", "取消");
            tipDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
