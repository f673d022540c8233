/*
 * Runs a gold-coin top-up. The dialog asks its RechargeListener for packages and the coin balance.
 * The owner answers by calling goldRechargePackages and getUserCoin, which fill the grid and the
 * balance. The user picks a package and a pay channel, and confirm asks the listener to purchase.
 * The owner then passes the order back to purchaseGold. Channel 1 runs the Alipay SDK on a worker
 * thread and posts its result to the handler. Channel 2 opens the pay URL in another app. The
 * listener must be set before show(), because onCreate calls it without a null check.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.ui.activity.mine.AboutActivity;
import com.caltato.qudao.ui.adapter.mine.RechargeAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.Map;

/**
 * 点击去充值
 */
public class RechargeDialog extends BaseDialog implements View.OnClickListener {

    private TextView back;
    private RecyclerView recyclerView;
    private TextView goldCoin;
    private TextView button;
    private LinearLayout weixinPay;
    private LinearLayout aliPay;
    private TextView agreement;
    private RechargeAdapter rechargeAdapter;
    private GridLayoutManager gridLayoutManager;
    private RechargeListener rechargeListener;
    /**
     * 1 is set by the aliPay row and 2 by the weixinPay row; the default of 1 means Alipay unless
     * the user switches.
     */
    private int payType = 1;

    private RechargeListBean rechargeListBean;
    /**
     * -1 means no package is chosen yet; confirm does nothing until a tap or a default package
     * sets it.
     */
    private int page = -1;
    private Context mContext;


    /**
     * activity is kept for the Alipay PayTask; mContext is used for adapters and is cast to
     * BaseActivity elsewhere.
     */
    public RechargeDialog(Context context, Activity activity) {
        super(context);
        mContext = context;
        this.activity = activity;
    }

    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_recharge);
        // Order matters: initAttr needs the views from initView, and initAction needs the adapter
        // created in initAttr.
        initVar();
        initView();
        initAttr();
        initAction();
    }

    public void initVar() {
    }

    public void initView() {
        back = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        goldCoin = findViewById(R.id.goldCoin);
        button = findViewById(R.id.button);
        weixinPay = findViewById(R.id.weixinPay);
        aliPay = findViewById(R.id.aliPay);
        agreement = findViewById(R.id.agreement);
    }

    public void initAttr() {
        rechargeAdapter = new RechargeAdapter(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rechargeAdapter);
        // These two requests fire on every onCreate, so the packages and balance are refetched
        // each time the dialog is created.
        rechargeListener.goldRechargePackages();
        rechargeListener.getUserCoin();
    }

    public void initAction() {
        button.setOnClickListener(this);
        weixinPay.setOnClickListener(this);
        aliPay.setOnClickListener(this);
        agreement.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeDialog.this.dismiss();
            }
        });

        rechargeAdapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, int price) {
                // The button label shows the tapped package's price after
                // NumberUtils.convertCentsToYuan converts it for display.
                page = position;
                button.setText("立即支付（" + NumberUtils.convertCentsToYuan(price) + "元）");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Without a package list or a chosen position, confirm is ignored silently.
                if (rechargeListBean == null || page == -1)
                    return;
                ((BaseActivity) mContext).DialogShow();
                // A loading dialog is shown on the host activity before the purchase request. The
                // chosen package id and the current payType are sent together.
                rechargeListener.purchaseGold(rechargeListBean.getData().get(page).getId(), payType);
                break;
            case R.id.aliPay:
                // The two channel rows swap backgrounds so only the selected one shows the orange
                // outline.
                payType = 1;
                weixinPay.setBackgroundResource(R.drawable.radius_8_colorf3);
                aliPay.setBackgroundResource(R.drawable.radius_8_line_orange_colorff75);
                break;
            case R.id.weixinPay:
                payType = 2;
                weixinPay.setBackgroundResource(R.drawable.radius_8_line_orange_colorff75);
                aliPay.setBackgroundResource(R.drawable.radius_8_colorf3);
                break;
            case R.id.agreement:
                ((BaseActivity) mContext).goActivity(AboutActivity.class);
                break;
        }
    }

    /**
     * The first package flagged isDefault becomes the selection and sets the button label. If none
     * is flagged, page and the label keep their previous values.
     */
    public void goldRechargePackages(RechargeListBean rechargeListBean) {
        this.rechargeListBean = rechargeListBean;
        rechargeAdapter.setList(rechargeListBean.getData());
        for (int i = 0; i < rechargeListBean.getData().size(); i++) {
            if (rechargeListBean.getData().get(i).isDefault()) {
                page = i;
                button.setText("立即支付（" + NumberUtils.convertCentsToYuan(rechargeListBean.getData().get(i).getPrice()) + "元）");
                rechargeAdapter.setPage(i);
                break;
            }
        }
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * coinBean and its data must be non-null; the balance is shown after the fixed prefix.
     */
    public void getUserCoin(CoinBean coinBean) {
        goldCoin.setText("金币余额：" + coinBean.getData().getUserCoin());
    }

    /**
     * The payType passed back here picks the channel. Any value other than 1 or 2 does nothing.
     */
    public void purchaseGold(AliPayBean aliPayBean, int payType) {
        if (payType == 1) {
            alipay(aliPayBean.getData().getPayUrl());
        } else if (payType == 2) {
            // The pay URL is opened with ACTION_VIEW, and the result comes back to the host
            // activity under BaseActivity.REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayBean.getData().getPayUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((BaseActivity) mContext).startActivityForResult(intent, BaseActivity.REQUEST_CODE);
        }
    }

    /**
     * 支付宝充值
     */
    private void alipay(String orderInfo) {
        // payV2 waits for the payment flow to return, so it runs on a new thread. Its result map
        // is handed to the handler with what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created when the dialog is constructed, so messages are handled on that thread's looper,
     * where toasts and views can be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // resultStatus 为9000则代表支付成功
                    if (!resultStatus.equals("6001")) {
                        if (resultStatus.equals("9000")) {
                            ToastUtil.showMessage("支付成功");
                        }
                    }
                    // The balance is refetched after any Alipay result, success or not.
                    rechargeListener.getUserCoin();
                    break;
            }
        }
    };

    public void setRechargeListener(RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    /**
     * Each request is answered by the owner calling the same-named public method on this dialog.
     */
    public interface RechargeListener {
        void goldRechargePackages();

        void purchaseGold(String id, int type);

        void getUserCoin();
    }
}
