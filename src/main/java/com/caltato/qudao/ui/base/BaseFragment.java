/*
 * Base for fragments: onCreateView keeps the inflater and host activity, builds the view through
 * the subclass, then, only when attached to an activity, creates a FragmentPresenter and a
 * RechargeDialog and runs initView, loadData and initListener in that order. Network results from
 * NetFragment are forwarded on the activity's UI thread to the recharge dialog while it is
 * showing, and fail applies the same error-code handling as BaseActivity, finishing every activity
 * in MyApp.activityList for session and error codes.
 */
package com.caltato.qudao.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.presenter.FragmentPresenter;
import com.caltato.qudao.ui.activity.ErrorActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;

import java.util.Map;
import java.util.Set;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends NetFragment {

    /**
     * 布局
     */
    public View rootView;

    protected LayoutInflater inflater;
    /**
     * Holds the host activity captured in onCreateView; null when the fragment was not attached at
     * that point.
     */
    public Context mContext;
    RechargeDialog  rechargeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mContext = getActivity();
        rootView = initContentView(inflater, container, savedInstanceState);
        // Without an activity the presenter, recharge dialog and init hooks are all skipped, and
        // only the bare layout is returned.
        if (mContext != null) {
            presenter = new FragmentPresenter(this, mContext);
            rechargeDialog= new RechargeDialog(mContext,getActivity());
            initView(rootView);
            loadData();
            initListener();

        }
        return rootView;
    }

    /**
     * 初始化布局控件
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * find控件
     */
    protected <T extends View> T findViewById(int id) {
        // Only valid once initContentView has returned, since rootView is null before that.
        return rootView.findViewById(id);
    }


    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 初始化View们
     */
    public abstract void initView(View rootView);

    /**
     * 初始化监听
     */
    public abstract void initListener();

    /**
     * 携带参数跳转
     */
    protected void goActivity(Class cl, Map<String, String> extro) {
        // Entries become String extras under their own keys; the intent is built from mContext, so
        // the fragment must have been attached when its view was created.
        Intent intent = new Intent(mContext, cl);
        Set<Map.Entry<String, String>> entries = extro.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * 无参数跳转
     */
    protected void goActivity(Class cl) {
        startActivity(new Intent(mContext, cl));
    }

    public void goldRechargePackages(RechargeListBean listBean) {
        super.goldRechargePackages(listBean);
        // After the parent handles the result, the dialog update runs on the host's UI thread and
        // is dropped if the dialog is not showing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.goldRechargePackages(listBean);
                }
            }
        });

    }

    public void getUserCoin(CoinBean  coinBean) {
        super.getUserCoin(coinBean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.getUserCoin(coinBean);
                }
            }
        });


    }

    public void purchaseGold(AliPayBean aliPayBean,int type) {
        super.purchaseGold(aliPayBean,type);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.purchaseGold(aliPayBean,type);
                }
            }
        });

    }
    public RechargeDialog showRechargeDialog(){
        // rechargeDialog exists only if the view was created while attached; an already showing
        // dialog is returned without a new listener.
        if (!rechargeDialog.isShowing()) {
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String productId, int payMethod) {
                    presenter.purchaseGold(productId, payMethod);
                }
            });
            rechargeDialog.show();
        }
        return rechargeDialog;
    }
    @Override
    public void fail(final int code, final String msg) {
        super.fail(code, msg);

        // A detached fragment still lets the parent handle the failure but skips all UI reactions.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity)mContext).DialogDismiss();
                // The host must be a BaseActivity because its loading dialog is dismissed through
                // a cast; codes then map as in BaseActivity: 200003 to login, 200009 or 200005 to
                // the error screen, 100006 to the recharge dialog.
                if (code == 200003) {
                    goActivity(LoginActivity.class);
                    for (int i = 0; i < MyApp.activityList.size(); i++) {
                        MyApp.activityList.get(i).finish();
                    }

                }else if(code == 200009 ||code == 200005 ){
                    goActivity(ErrorActivity.class);
                    for (int i = 0; i < MyApp.activityList.size(); i++) {
                        MyApp.activityList.get(i).finish();
                    }

                }else if(code == 100006){
                    showRechargeDialog();
                }

            }
        });

    }
}
