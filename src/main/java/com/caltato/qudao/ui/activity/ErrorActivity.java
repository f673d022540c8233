/*
 * Error screen with two buttons: one copies the support QQ number from MyApp.systemInfoBean to the
 * clipboard, and the other opens LoginHomeActivity; onResume dismisses any loading dialog still
 * showing.
 */
package com.caltato.qudao.ui.activity;

import android.view.View;
import android.widget.Button;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ClipboardUtils;

public class ErrorActivity extends BaseActivity {
    private Button button,login;

    @Override
    public int setLayout() {
        return R.layout.activity_error;
    }

    @Override
    public void initView() {
        button = findViewById(R.id.button);
        login = findViewById(R.id.login);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied until system info has been loaded into MyApp.systemInfoBean;
                // the copied text is labelled 客服QQ.
                if (MyApp.systemInfoBean!=null){
                    ClipboardUtils.getInstance(ErrorActivity.this).clip(MyApp.systemInfoBean.getData().getSystem().getQq(),"客服QQ");
                }
            }
        });
       login.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // finish is not called, so this screen stays underneath the login screen.
               goActivity(LoginHomeActivity.class);
           }
       });
    }

    @Override
    public void initVar() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
