/*
 * Sends a real-person check to the server with EquipmentInfo.getUUID() as its payload and waits
 * behind a loading dialog. The realPersonAuthentication reply is handled on the UI thread: it
 * closes the dialog, and only when its data reads true does it show a toast and end the screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.databinding.ActivityFacialRecognitionBinding;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.EquipmentInfo;
import com.caltato.qudao.utils.ToastUtil;

/**
 * Face (real-person) verification. The face-scan SDK whose meta info the server checks is not in
 * this build, so the device id is sent as the meta info.
 */
public class FacialRecognitionActivity extends BaseActivity {

    private ActivityFacialRecognitionBinding binding;

    @Override
    public int setLayout() {
        return R.layout.activity_facial_recognition;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        binding = ActivityFacialRecognitionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShow();
                // The dialog opened here is closed by the reply handler or on the next resume.
                presenter.realPersonAuthentication(EquipmentInfo.getUUID());
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void realPersonAuthentication(ResultBean bean) {
        super.realPersonAuthentication(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // Boolean.valueOf gives true only for "true" in any letter case. Any other data,
                // null included, keeps the screen open.
                if (Boolean.valueOf(bean.getData())) {
                    ToastUtil.showMessage("真人认证完成");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog when the screen returns to the front.
        DialogDismiss();
    }
}
