/*
 * Edits the user's signature. The text box is filled from cached user info, a counter tracks its
 * length, and saving sends only the signature through updateUserAllInfo with type 1. The response
 * callback asks for fresh user info, empties the box and closes the screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ToastUtil;

public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    private Button button;
    private EditText signature;
    private TextView num;

    @Override
    public int setLayout() {
        return R.layout.activity_personalized_signature;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button = findViewById(R.id.button);
        signature = findViewById(R.id.signature);
        num = findViewById(R.id.num);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 50; for example, a 12-character text shows 12/50.
                // Leading and trailing spaces count here even though they are trimmed on save.
                num.setText(charSequence.length()+"/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The text is filled in after the watcher is attached, so the counter matches the loaded
        // signature.
        if(MyApp.getInstance().isUserInfo()){
            signature.setText(MyApp.userInfoBean.getData().getUserSignature());
        }

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button){

            // Input that is only whitespace is rejected the same way as empty input.
            if(signature.getText().toString().trim().length()==0){
                ToastUtil.showMessage("签名内容为空");
                return;
            }

            DialogShow();
            // Every field except the signature is passed as null, and the trailing 1 is the type
            // argument.
            presenter.updateUserAllInfo(null,signature.getText().toString().trim()
                    ,null,null,null,null,null,null,null
                    ,null,null,null,null,null,null,1);
        }
    }

    @Override
    public void updateUserAllInfo(ResultBean bean,int type) {
        super.updateUserAllInfo(bean,type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("保存成功");

                if(MyApp.getInstance().isUserInfo()){
                    // Requests user info again so that the cached copy reflects the saved
                    // signature.
                    presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
                }

                signature.setText("");

                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
