/*
 * Shows recharge packages and payment methods, lets the user pick one of each, and starts a gold
 * purchase through the presenter. initAttr fires three presenter requests whose answers fill the
 * package grid, the payment method row and the coin balance; each override posts its view work
 * with runOnUiThread. The chosen package index is held in page and the chosen method in payType,
 * and the pay button sends the package id and payType to purchaseGold. Its callback either runs
 * the Alipay SDK on a worker thread or opens the returned pay URL in another app, and the balance
 * is fetched again afterwards through the handler or onResume.
 */
package com.caltato.qudao.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.ui.adapter.mine.RechargeAdapter;
import com.caltato.qudao.ui.adapter.mine.RechargePayAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.Map;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView,recyclerViewPay;

    private TextView goldCoin;
    private TextView details;
    private TextView button;
    private TextView agreement;
    private RechargeAdapter rechargeAdapter;
    private RechargePayAdapter rechargePayAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Payment method code sent to purchaseGold: 1 for ALIPAY, which is the default until a method
     * is tapped, and 2 for WECHAT_PAY.
     */
    private int payType=1;
    /**
     * Last package list from goldRechargePackages; onClick needs it to turn page into a package
     * id, so taps before it arrives are ignored.
     */
    private RechargeListBean rechargeListBean;
    /**
     * Index of the chosen package in rechargeListBean's data; -1 means nothing is chosen yet and
     * blocks the purchase.
     */
    private int page = -1;

    @Override
    public int setLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void initView() {

        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewPay = findViewById(R.id.recyclerViewPay);

        goldCoin = findViewById(R.id.goldCoin);
        details = findViewById(R.id.details);
        button = findViewById(R.id.button);
        agreement = findViewById(R.id.agreement);

    }

    @Override
    public void initAttr() {
        // Packages are laid out in a three-column vertical grid and payment methods in a single
        // horizontal row.
        rechargeAdapter = new RechargeAdapter(this);
        gridLayoutManager = new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rechargeAdapter);

        rechargePayAdapter = new RechargePayAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerViewPay.setLayoutManager(linearLayoutManager);
        recyclerViewPay.setAdapter(rechargePayAdapter);

        // These three requests do not depend on each other; each answer arrives in its matching
        // override further down.
        presenter.goldRechargePackages();
        presenter.getUserCoin();

        presenter.paymentMethods();
    }

    @Override
    public void initAction() {

        details.setOnClickListener(this);
        button.setOnClickListener(this);
        agreement.setOnClickListener(this);

        rechargeAdapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,int Gold) {

                // Keeps the tapped index for onClick and shows that package's price, passed
                // through convertCentsToYuan, on the pay button.
                page = position;

                button.setText("立即支付（"+ NumberUtils.convertCentsToYuan(Gold)+"元）");
            }
        });

        rechargePayAdapter.setOnItemClickListener(new RechargePayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,String name) {

                // Any other method name leaves payType at its previous value.
                if(name.equals("ALIPAY")){
                    payType = 1;
                }else if(name.equals("WECHAT_PAY")){
                    payType = 2;
                }


            }
        });

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.details) {
            goActivity(GoldCoinDetailsActivity.class);

        }else if(v.getId() == R.id.button){

            // Both guards ignore the tap without a message: either no list has loaded yet or no
            // package is selected.
            if(rechargeListBean == null){
                return;
            }

            if(page == -1){
                return;
            }

            // The progress dialog opened here is closed in the purchaseGold callback.
            DialogShow();
            presenter.purchaseGold(rechargeListBean.getData().get(page).getId(),payType);
        }else if(v.getId() == R.id.agreement){
            goActivity(AboutActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goldRechargePackages(RechargeListBean bean) {
        super.goldRechargePackages(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogDismiss();
                rechargeListBean = bean;

                rechargeAdapter.setList(bean.getData());

                // Preselects the first item flagged isDefault. For example, if items 0 and 2 are
                // both default, page becomes 0 and the loop stops. If no item is default, page
                // keeps its old value, which starts at -1.
                for(int i=0;i<bean.getData().size();i++){
                    if(bean.getData().get(i).isDefault()){
                        page = i;
                        button.setText("立即支付（"+NumberUtils.convertCentsToYuan(bean.getData().get(i).getPrice())+"元）");
                        rechargeAdapter.setPage(i);
                        break;
                    }
                }

                // Redraws after setList and setPage so that the preselected item shows as chosen.
                rechargeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                goldCoin.setText(bean.getData().getUserCoin());

            }
        });
    }

    @Override
    public void purchaseGold(AliPayBean bean,int payType) {
        super.purchaseGold(bean,payType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();

                // payType here is the parameter that comes with the response, and it shadows the
                // field.
                if(payType == 1){
                    alipay(bean.getData().getPayUrl());
                }else if(payType == 2){
                    // The pay URL is opened with ACTION_VIEW; the NEW_TASK and CLEAR_TASK flags
                    // start it in a fresh task, and onResume refetches the balance when the user
                    // returns.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData().getPayUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityForResult(intent,REQUEST_CODE);
                }

            }
        });
    }

    @Override
    public void paymentMethods(PayMethodsListBean bean) {
        super.paymentMethods(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                rechargePayAdapter.setList(bean.getData());
                rechargePayAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result map
     * back through handler as message what 1.
     */
    private void alipay(String data){

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String,String> result = alipay.payV2(data,true);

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
     * Built with the looper of the thread that constructs the activity, which is the main thread,
     * so handleMessage runs where presenter and toast calls can touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){

                Map<String,String> result = (Map<String, String>) msg.obj;

                // Status 6001 does nothing and 9000 shows a success toast; for every status,
                // including any other value, the coin balance is then reloaded.
                if (result.get("resultStatus").equals("6001")) {

                }else if (result.get("resultStatus").equals("9000")) {
                    ToastUtil.showMessage("支付成功");
                }

                presenter.getUserCoin();

            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog still open on return from the pay app and reloads the balance.
        DialogDismiss();
        presenter.getUserCoin();
    }

    public void refresh(){
        presenter.getUserCoin();
    }


}
