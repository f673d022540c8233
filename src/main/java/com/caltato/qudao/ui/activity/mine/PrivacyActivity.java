/*
 * Shows two privacy switches, hide wealth and hide gift wall, read from the user info held in
 * MyApp. A tap sends the inverted flag through presenter.updateUserAllInfo3. The reply in
 * updateUserAllInfo requests user info again, and userInfo redraws the switches on the UI thread.
 * The icons therefore change only after that round trip.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView button1, button2;

    @Override
    public int setLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
    }

    @Override
    public void initAttr() {
        setButton();
    }

    @Override
    public void initAction() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1) {
            if (MyApp.getInstance().isUserInfo()) {
                boolean isHideWealth = MyApp.userInfoBean.getData().isHideWealth();
                // Sends the new wealth value as the string true or false and null in the gift-wall
                // slot; the second button does the reverse.
                presenter.updateUserAllInfo3(!isHideWealth + "", null);
            }
        }

        if (v.getId() == R.id.button2) {
            if (MyApp.getInstance().isUserInfo()) {
                boolean isHideGiftWall = MyApp.userInfoBean.getData().isHideGiftWall();
                presenter.updateUserAllInfo3(null, !isHideGiftWall + "");
            }
        }
    }

    @Override
    public void updateUserAllInfo(ResultBean bean, int example) {
        super.updateUserAllInfo(bean, example);
        presenter.userInfo();
    }

    @Override
    public void userInfo(UserInfoBean bean) {
        super.userInfo(bean);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setButton();
            }
        });
    }

    //设置 开关 样式
    private void setButton() {
        // Without user info, the icons stay as the layout draws them.
        if (MyApp.getInstance().isUserInfo()) {
            boolean isHideWealth = MyApp.userInfoBean.getData().isHideWealth();
            boolean isHideGiftWall = MyApp.userInfoBean.getData().isHideGiftWall();
            Log.e("请求", "isHideWealth:" + isHideWealth + "-----isHideGiftWall:" + isHideGiftWall);
            // An open icon means the item is hidden: a true flag shows ic_bt_open.
            if (isHideWealth) {
                button1.setImageResource(R.drawable.ic_bt_open);
            } else {
                button1.setImageResource(R.drawable.ic_bt_close);
            }

            if (isHideGiftWall) {
                button2.setImageResource(R.drawable.ic_bt_open);
            } else {
                button2.setImageResource(R.drawable.ic_bt_close);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
