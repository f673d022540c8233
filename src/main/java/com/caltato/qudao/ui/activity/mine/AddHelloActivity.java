/*
 * Holds a single row whose click opens BlockActivity; the other BaseActivity hooks are left empty.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;

public class AddHelloActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout blockOrder;

    @Override
    public int setLayout() {
        return R.layout.activity_add_hello;
    }

    @Override
    public void initView() {
        blockOrder = findViewById(R.id.blockOrder);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        blockOrder.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the blockOrder id is handled, so clicks from any other view do nothing.
        if (v.getId()==R.id.blockOrder){
            goActivity(BlockActivity.class);
        }
    }
}
