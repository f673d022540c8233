/*
 * Shows the member's VIP status, lists purchasable packages, and runs a purchase through the
 * Alipay SDK or a returned payment URL. initAttr and onResume ask the presenter for packages,
 * payment methods and user info. The callbacks store comboListBean and payMethodsListBean, pick
 * the default package into page and show its price. The button needs all three before it opens
 * PaySelectDialog, whose choice sends purchaseMember with a method code. A referring user id taken
 * from the "send" extra sits in a static field until handler clears it 30 minutes later.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.ComboListBean;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.adapter.mine.VipCenterAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.mine.PaySelectDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.view.HorizontalSpaceItemDecoration;

import java.util.Map;

public class VipCenterActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView mPrice;
    private TextView button;
    private ImageView headImg;
    private TextView name;
    private TextView content;
    private TextView agreement;
    private LinearLayoutManager linearLayoutManager;
    private ComboListBean comboListBean;
    private PayMethodsListBean payMethodsListBean;
    private VipCenterAdapter vipCenterAdapter;
    /**
     * Index into comboListBean's list for the chosen package; -1 until a default arrives or the
     * user taps one, and the button ignores taps while it is -1.
     */
    private int page = -1;
    /**
     * Static, so the referrer outlives this activity instance and carries over to later visits
     * until message 2 clears it.
     */
    private static String sendUserId;

    @Override
    public int setLayout() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initVar() {
        // A new "send" extra replaces the referrer with the "user_" prefix stripped, so "user_42"
        // becomes "42". Without the extra, an existing referrer is kept and only an empty one is
        // set to "".
        if (!StringUtils.isEmpty(getIntent().getStringExtra("send"))) {
            sendUserId = getIntent().getStringExtra("send");
            sendUserId = sendUserId.replace("user_", "");
            // the referring user is forgotten after 30 minutes
            handler.removeMessages(2);
            // Cancelling first leaves a single pending clear, so each new referral gets the full
            // 1,800,000 ms.
            handler.sendEmptyMessageDelayed(2, 30 * 60 * 1000);
        } else {
            if (StringUtils.isEmpty(sendUserId)) {
                sendUserId = "";
            }
        }

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        mPrice = findViewById(R.id.mPrice);
        button = findViewById(R.id.button);
        headImg = findViewById(R.id.headImg);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        agreement = findViewById(R.id.agreement);
    }

    @Override
    public void initAttr() {
        // The header is filled from cached user info only when MyApp reports it present. A
        // vipLevel above 0 shows the expiry date and renewal button text; otherwise it shows the
        // join prompt and button text.
        if (MyApp.getInstance().isUserInfo()) {
            ImageUtils.setImage(this, MyApp.userInfoBean.getData().getUserAvatar(), headImg);
            name.setText(MyApp.userInfoBean.getData().getUserNick());
            if (MyApp.userInfoBean.getData().getVipLevel() > 0) {
                content.setText("到期日期：" + TimeUtils.removeT(MyApp.userInfoBean.getData().getVipExpiry()));
                name.setTextColor(getResources().getColor(R.color.vipcolor));
                button.setText("立即续费");
            } else {
                content.setText("您还不是会员，开通立享特权");
                name.setTextColor(getResources().getColor(R.color.colorf6d));
                button.setText("立即开通");
            }
        }
        vipCenterAdapter = new VipCenterAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(this, 12));
        recyclerView.setAdapter(vipCenterAdapter);
        // Their replies arrive in systemMemberPackages and paymentMethods, and the button does
        // nothing until both have come.
        presenter.systemMemberPackages();
        presenter.paymentMethods();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        agreement.setOnClickListener(this);
        vipCenterAdapter.setOnItemClickListener(new VipCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int price, int type) {
                // Prices arrive in cents and are shown in yuan.
                page = position;
                mPrice.setText("￥" + NumberUtils.convertCentsToYuan2(price));
            }
        });
    }

    /**
     * Created without a Looper while the activity is being built on the main thread, so Alipay
     * results and the referral timeout are both handled on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                VipCenterActivity.this.DialogDismiss();
                // msg.obj is the map returned by payV2 in alipay.
                Map<String, String> result = (Map<String, String>) msg.obj;
                // A "6001" status shows nothing, and "9000" shows a success toast.
                if (result.get("resultStatus").equals("6001")) {

                } else if (result.get("resultStatus").equals("9000")) {
                    ToastUtil.showMessage("支付成功");
                }
                // Whatever the status, user info and packages are re-requested so the header and
                // the list match the server.
                presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
                presenter.systemMemberPackages();
            } else if (msg.what == 2) {
                // Referral timeout set up in initVar; later purchases send an empty referrer.
                sendUserId = "";
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // Packages, payment methods and a selected package are all required, and a tap without
            // them is ignored silently.
            if (comboListBean == null) {
                return;
            }
            if (payMethodsListBean == null) {
                return;
            }
            if (page == -1) {
                return;
            }
            PaySelectDialog dialog = new PaySelectDialog(VipCenterActivity.this, ("￥" + NumberUtils.convertCentsToYuan(comboListBean.getData().get(page).getPrice())), payMethodsListBean);
            dialog.setClickListener(new PaySelectDialog.ClickListener() {
                @Override
                public void click(String str) {
                    // "WECHAT_PAY" maps to method code "2" and any other choice to "1"; the
                    // purchaseMember reply branches on the same codes.
                    if (str.equals("WECHAT_PAY")) {
                        VipCenterActivity.this.DialogShow();
                        presenter.purchaseMember(comboListBean.getData().get(page).getId(), "2", sendUserId);
                    } else {
                        dialog.dismiss();
                        VipCenterActivity.this.DialogShow();
                        presenter.purchaseMember(comboListBean.getData().get(page).getId(), "1", sendUserId);
                    }

                }
            });
            dialog.show();
        } else if (v.getId() == R.id.agreement) {
            goActivity(AboutActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void systemMemberPackages(ComboListBean bean) {
        super.systemMemberPackages(bean);
        VipCenterActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VipCenterActivity.this.DialogDismiss();
                // Stored for onClick, which reads the price and id at page.
                comboListBean = bean;
                vipCenterAdapter.setList(bean.getData());
                // The first package flagged default becomes the selection. Because this also runs
                // on every resume, a tapped choice is reset to the default; if none is flagged,
                // page keeps its old value.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).isDefault()) {
                        page = i;
                        mPrice.setText("￥" + NumberUtils.convertCentsToYuan2(bean.getData().get(i).getPrice()));
                        vipCenterAdapter.setPage(i);
                        break;
                    }
                }
                vipCenterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void paymentMethods(PayMethodsListBean payMethodsListBean) {
        super.paymentMethods(payMethodsListBean);
        // Only stores the reference, with no hop to the UI thread, since no view is touched.
        this.payMethodsListBean = payMethodsListBean;
    }

    @Override
    public void purchaseMember(AliPayBean bean, String paymentMethod) {
        super.purchaseMember(bean, paymentMethod);
        VipCenterActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code "1" hands payUrl to the Alipay SDK as the order string; any other code
                // opens payUrl with an ACTION_VIEW intent, and an empty URL opens nothing.
                if (paymentMethod.equals("1")) {
                    alipay(bean.getData().getPayUrl());
                } else {
                    if (!StringUtils.isEmpty(bean.getData().getPayUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData().getPayUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            }
        });
    }

    private void alipay(String alipayResult) {
        // payV2 blocks until the payment ends, so it runs on a new thread, and true asks the SDK
        // for its loading view. The result map goes back to the UI thread through handler as
        // message 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(alipayResult, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        VipCenterActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same status display as initAttr but from the fresh reply; the button text is not
                // changed here.
                if (bean.getData().getVipLevel() > 0) {
                    content.setText("到期日期：" + TimeUtils.removeT(bean.getData().getVipExpiry()));
                    name.setTextColor(getResources().getColor(R.color.vipcolor));
                } else {
                    content.setText("您还不是会员，开通立享特权");
                    name.setTextColor(getResources().getColor(R.color.colorf6d));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, for example after the payment app, any loading dialog is
        // closed and user info and packages are requested again.
        DialogDismiss();
        presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        presenter.systemMemberPackages();
    }

    /**
     * Sends the same two requests as onResume, on demand.
     */
    public void refresh(){
        presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        presenter.systemMemberPackages();
    }
}
