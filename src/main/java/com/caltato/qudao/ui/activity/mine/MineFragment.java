/*
 * Drives the mine tab from presenter replies. refresh runs on resume while visible, when unhidden
 * and on pull; it asks for my profile, the unread visitor count and the sign-in week. The profile
 * reply fills the header and VIP state, shows or hides entries by gender, then requests the three
 * follow counts with my user id. Every reply handler moves to the UI thread before touching views.
 * signBeans holds the seven slot views and signList the latest server rows, matched by index. A
 * slot click signs in only for today's unsigned row, and the sign reply reloads the list.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BannerListBean;
import com.caltato.qudao.bean.CheckListBean;
import com.caltato.qudao.bean.FriendListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SignBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.databinding.FragmentMineBinding;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's mine tab: my header and VIP state, follow / fans / friend counts, the 7-day
 * sign-in, the banner pager and the entries to my other screens. It reloads whenever it is shown.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMineBinding binding;
    /**
     * The seven sign-in slots, in day order; the rows of checkInList fill them by index.
     */
    private List<SignBean> signBeans = new ArrayList<>();
    /**
     * The latest rows from checkInList. It stays empty until the first reply, so slot clicks do
     * nothing before then.
     */
    private List<CheckListBean.DataBean> signList = new ArrayList<>();
    /**
     * The banner pages. bannerAdapter is built on this list in loadData, and bannersEffective
     * rebuilds its contents.
     */
    private List<Fragment> banners = new ArrayList<>();
    private ViewPagerAdapter bannerAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView(View rootView) {
        // Slots are added in day order, so slot i must match row i of signList.
        signBeans.add(new SignBean(binding.signL1, binding.signBg1, binding.content1, binding.time1));
        signBeans.add(new SignBean(binding.signL2, binding.signBg2, binding.content2, binding.time2));
        signBeans.add(new SignBean(binding.signL3, binding.signBg3, binding.content3, binding.time3));
        signBeans.add(new SignBean(binding.signL4, binding.signBg4, binding.content4, binding.time4));
        signBeans.add(new SignBean(binding.signL5, binding.signBg5, binding.content5, binding.time5));
        signBeans.add(new SignBean(binding.signL6, binding.signBg6, binding.content6, binding.time6));
        signBeans.add(new SignBean(binding.signL7, binding.signBg7, binding.content7, binding.time7));
    }

    @Override
    public void loadData() {
        bannerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), banners);
        binding.banner.setAdapter(bannerAdapter);
        // Banners are requested once when the view is set up, not on each refresh.
        presenter.bannersEffective();
    }

    @Override
    public void initListener() {
        // Every entry shares onClick, which tells them apart by object identity.
        View[] entries = {binding.mineTop, binding.editInfo, binding.followBt, binding.fansBt, binding.friendBt,
                binding.openVip, binding.vipBt, binding.recharge, binding.income, binding.invitation, binding.task,
                binding.lookMine, binding.mCommentary, binding.helloSet, binding.chargeSet, binding.certification,
                binding.beautySet, binding.customer, binding.set};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        for (SignBean signBean : signBeans) {
            signBean.getSignL().setOnClickListener(this);
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                refreshLayout.finishRefresh();
            }
        });
        binding.classicsHeader.setEnableLastTime(false);
    }

    /**
     * Asks for everything the tab shows; the follow counts follow once my user id is known.
     */
    private void refresh() {
        presenter.userInfo();
        presenter.viewersUnreadCount();
        presenter.checkInList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs are resumed with the main screen too; they load when shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.mineTop) {
            goActivity(MyUserCenterActivity.class);
        } else if (v == binding.editInfo) {
            goActivity(EditorialMaterialActivity.class);
        } else if (v == binding.followBt || v == binding.fansBt || v == binding.friendBt) {
            // FriendActivity's tabs: 0 following, 1 fans, 2 friends.
            Map<String, String> map = new HashMap<>();
            map.put("page", v == binding.followBt ? "0" : v == binding.fansBt ? "1" : "2");
            goActivity(FriendActivity.class, map);
        } else if (v == binding.openVip || v == binding.vipBt) {
            goActivity(VipCenterActivity.class);
        } else if (v == binding.recharge) {
            goActivity(RechargeActivity.class);
        } else if (v == binding.income) {
            goActivity(MineIncomeActivity.class);
        } else if (v == binding.invitation) {
            goActivity(InvitationFriendActivity.class);
        } else if (v == binding.task) {
            goActivity(TaskActivity.class);
        } else if (v == binding.lookMine) {
            goActivity(LookMineActivity.class);
        } else if (v == binding.mCommentary) {
            goActivity(MineCommentaryActivity.class);
        } else if (v == binding.helloSet) {
            goActivity(HelloSetActivity.class);
        } else if (v == binding.chargeSet) {
            goActivity(ChargeSetActivity.class);
        } else if (v == binding.certification) {
            goActivity(CertificationActivity.class);
        } else if (v == binding.beautySet) {
            goActivity(BeautyActivity.class);
        } else if (v == binding.customer) {
            // The customer service conversation is the one with "user_0".
            Map<String, String> map = new HashMap<>();
            map.put("userId", "user_0");
            goActivity(CustomerActivity.class, map);
        } else if (v == binding.set) {
            goActivity(SetActivity.class);
        } else {
            // A sign-in slot: only today's, while not yet signed, signs in.
            for (int i = 0; i < signList.size() && i < signBeans.size(); i++) {
                if (v == signBeans.get(i).getSignL() && signList.get(i).isToday() && !signList.get(i).isSigned()) {
                    presenter.checkInSign();
                }
            }
        }
    }

    @Override
    public void userInfo(UserInfoBean bean) {
        super.userInfo(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfoBean.DataBean data = bean.getData();
                // An empty avatar falls back to the launcher icon.
                if (StringUtils.isEmpty(data.getUserAvatar())) {
                    binding.headImg.setImageResource(R.mipmap.ic_launcher);
                } else {
                    ImageUtils.setImage(mContext, data.getUserAvatar(), binding.headImg);
                }
                binding.name.setText(data.getUserNick());
                binding.userId.setText("ID：" + data.getUserId());
                // Any vipLevel above 0 counts as a member: VIP label, VIP name color, expiry line
                // and a renew button. Otherwise the join prompt is shown.
                if (data.getVipLevel() > 0) {
                    binding.vipLabel.setVisibility(View.VISIBLE);
                    binding.name.setTextColor(getResources().getColor(R.color.vipcolor));
                    binding.vipTime.setText("会员到期：" + TimeUtils.removeT(data.getVipExpiry()));
                    binding.vipBt.setText("立即续费");
                } else {
                    binding.vipLabel.setVisibility(View.GONE);
                    binding.name.setTextColor(getResources().getColor(R.color.black));
                    binding.vipTime.setText("开通会员，尊享特权");
                    binding.vipBt.setText("开通会员");
                }
                // Earning is for women: their chat prices, greetings, certification, beauty and
                // income entries are hidden for men.
                int earner = "女".equals(data.getUserGender()) ? View.VISIBLE : View.GONE;
                binding.income.setVisibility(earner);
                binding.chargeSet.setVisibility(earner);
                binding.helloSet.setVisibility(earner);
                binding.certification.setVisibility(earner);
                binding.beautySet.setVisibility(earner);
                // These need my user id, so they wait for this reply. Only the total of each
                // answer is shown.
                presenter.followingPage(data.getUserId(), 1, 1);
                presenter.followersPage(data.getUserId(), 1, 1);
                presenter.followingFollowers(data.getUserId(), 1, 1);
            }
        });
    }

    @Override
    public void followingPage(FriendListBean bean) {
        super.followingPage(bean);
        // The total is shown as plain text; for example, 15 becomes "15".
        getActivity().runOnUiThread(() -> binding.follow.setText(bean.getData().getTotal() + ""));
    }

    @Override
    public void followersPage(FriendListBean bean) {
        super.followersPage(bean);
        getActivity().runOnUiThread(() -> binding.fans.setText(bean.getData().getTotal() + ""));
    }

    @Override
    public void followingFollowers(FriendListBean bean) {
        super.followingFollowers(bean);
        getActivity().runOnUiThread(() -> binding.friend.setText(bean.getData().getTotal() + ""));
    }

    /**
     * The count of unread visitors shows as a dot on the "who viewed me" entry.
     */
    @Override
    public void viewersUnreadCount(ResultBean bean) {
        super.viewersUnreadCount(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dot hides for an empty or "0" count. Any other value shows the dot and is
                // written into it.
                boolean unread = !StringUtils.isEmpty(bean.getData()) && !"0".equals(bean.getData());
                binding.lookMineDot.setVisibility(unread ? View.VISIBLE : View.GONE);
                binding.lookMineDot.setText(bean.getData());
            }
        });
    }

    @Override
    public void checkInList(CheckListBean bean) {
        super.checkInList(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaced by the reply, so later slot clicks test the newest state.
                signList = bean.getData();
                int signed = 0;
                for (int i = 0; i < signList.size() && i < signBeans.size(); i++) {
                    CheckListBean.DataBean day = signList.get(i);
                    SignBean signBean = signBeans.get(i);
                    signBean.getContent().setText("+" + day.getReward());
                    // Today's slot is labelled as today; the others show their day number.
                    signBean.getTime().setText(day.isToday() ? "今天" : "第" + day.getDay() + "天");
                    signBean.getSignBg().setImageResource(day.isSigned() ? R.drawable.signin_true_bg : R.drawable.signin_false_bg);
                    if (day.isSigned()) {
                        // Counts each signed row among the shown slots; for example, rows 1 to 3
                        // signed gives 3.
                        signed++;
                    }
                }
                binding.signDay.setText("已连续签到" + signed + "天");
            }
        });
    }

    /**
     * The reply's data is the reward of the day signed.
     */
    @Override
    public void checkInSign(ResultBean bean) {
        super.checkInSign(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage("签到成功，获得" + bean.getData() + "金币");
                // Reloads the week so the signed slot and the count update.
                presenter.checkInList();
            }
        });
    }

    @Override
    public void bannersEffective(BannerListBean bean) {
        super.bannersEffective(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first, so each reply replaces rather than extends the banner pages.
                banners.clear();
                for (BannerListBean.BannerBean bannerBean : bean.getData()) {
                    BannerFragment bannerFragment = new BannerFragment();
                    bannerFragment.setData(bannerBean);
                    banners.add(bannerFragment);
                }
                bannerAdapter.notifyDataSetChanged();
                // The pager hides when the reply holds no banners.
                binding.banner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }
}
