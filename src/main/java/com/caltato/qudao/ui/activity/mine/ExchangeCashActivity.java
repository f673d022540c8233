/*
 * Shows one points-for-cash offer passed in through intent extras and lets the user confirm it
 * against their bound Alipay account. Each onResume asks the presenter for the account, and the
 * findAlipayAccount callback stores the reply and shows a masked account number. The exchange
 * button relies on that stored reply: with account data it asks for confirmation and then calls
 * presenter.pointsToMoney, and without it offers to open BindAlipayActivity. A successful
 * pointsToMoney reply shows a toast and closes the screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FindAlipayAccountBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.ToastUtil;

public class ExchangeCashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Text read from the intent extras "id", "price" and "points"; ExchangeListFragment puts them
     * there as strings.
     */
    private String priceStr, pointsStr, id_2;
    private TextView price, points, aliAccount, button;

    private LinearLayout bindPay;
    private ImageView aliIcon;
    /**
     * Last account lookup reply, null until the first lookup answers; onClick uses it to decide
     * between exchanging and binding.
     */
    private FindAlipayAccountBean findAlipayAccountBean;

    @Override
    public int setLayout() {
        return R.layout.activity_exchange_cash;
    }

    @Override
    public void initVar() {
        id_2 = getIntent().getStringExtra("id");
        priceStr = getIntent().getStringExtra("price");
        pointsStr = getIntent().getStringExtra("points");
    }

    @Override
    public void initView() {
        bindPay = findViewById(R.id.bindPay);
        price = findViewById(R.id.price);
        points = findViewById(R.id.points);
        aliIcon = findViewById(R.id.aliIcon);
        aliAccount = findViewById(R.id.aliAccount);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {
        // The price extra is parsed as a double and passed to NumberUtils.convertCentsToYuan, so
        // it must be numeric text. This needs initView to have assigned the views first.
        price.setText(NumberUtils.convertCentsToYuan(Double.valueOf(priceStr)));
        points.setText("扣除积分" + pointsStr);
    }

    @Override
    public void initAction() {
        bindPay.setOnClickListener(this);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bindPay) {
            goActivity(BindAlipayActivity.class);
        } else if (v.getId() == R.id.button) {
            // Exchange is allowed only when a lookup has answered and its data is present;
            // otherwise the bind prompt is shown.
            if (findAlipayAccountBean != null && findAlipayAccountBean.getData() != null) {
                TipDialog tipDialog = new TipDialog(this, "温馨提示", "是否确认兑换？", "确定", "取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        // Only the offer id is sent; price and points are only shown on screen.
                        presenter.pointsToMoney(id_2);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void findAlipayAccount(FindAlipayAccountBean bean) {
        super.findAlipayAccount(bean);
        // Views are changed inside a runnable posted with runOnUiThread rather than directly in
        // the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reply is stored before the null-data check, so a reply without data still
                // makes onClick show the bind prompt.
                findAlipayAccountBean = bean;
                DialogDismiss();
                if (bean.getData() != null) {
                    aliIcon.setImageResource(R.drawable.ic_alipay);
                    if (bean.getData().getAccountNumber().contains("@")) {
                        aliAccount.setText("支付宝  " + bean.getData().getAccountNumber().substring(0, 3) + "**" + bean.getData().getAccountNumber().substring(bean.getData().getAccountNumber().length() - 6, bean.getData().getAccountNumber().length()));
                    } else {
                        // Any other account shows only its last 4 characters, e.g. "12345678901"
                        // shows "8901".
                        aliAccount.setText("支付宝  " + bean.getData().getAccountNumber().substring(bean.getData().getAccountNumber().length() - 4, bean.getData().getAccountNumber().length()));
                    }
                }
            }
        });
    }

    @Override
    public void pointsToMoney(ResultBean bean) {
        super.pointsToMoney(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage("兑换成功");
                finish();
            }
        });
    }

    private void showDialog() {
        TipDialog tipDialog = new TipDialog(this, "温馨提示", "暂未绑定支付宝，是否前往绑定？", "确定", "取消");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                goActivity(BindAlipayActivity.class);
            }

            @Override
            public void close() {

            }
        });
        tipDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup runs on every resume, so returning from BindAlipayActivity refreshes the
        // stored account.
        presenter.findAlipayAccount();
    }
}
