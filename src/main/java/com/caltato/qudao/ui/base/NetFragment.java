/*
 * Gives fragments default implementations of the FragmentPresenter.FragmentView callbacks, so
 * subclasses override only the results they use. Four callbacks do work: login stores the token,
 * userInfo and findUserInfo cache the user in the static MyApp.userInfoBean and persist it, and
 * fail shows the error message on the UI thread. Every other callback here is empty. The presenter
 * field is left null in this class, so any use of it needs a subclass to assign it first.
 */
package com.caltato.qudao.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.BannerListBean;
import com.caltato.qudao.bean.CheckListBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.FetchBean;
import com.caltato.qudao.bean.FriendListBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.bean.HomePageListBean;
import com.caltato.qudao.bean.InvitationIncomeListBean;
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PointsBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.RevenueIncomeListBean;
import com.caltato.qudao.bean.TreeStatsBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WealthListBean;
import com.caltato.qudao.presenter.FragmentPresenter;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;

public abstract class NetFragment extends Fragment implements FragmentPresenter.FragmentView {
    /**
     * Null until a subclass assigns it; nothing in this class reads it.
     */
    protected FragmentPresenter presenter;

    @Override
    public void login(ResultBean resultBean) {
        // Stores the token string carried in data under the key TOKEN, with the activity as
        // context; a null resultBean throws a NullPointerException here.
        SpUtils.putString(getActivity(), "TOKEN", resultBean.getData());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defers to Fragment, which inflates nothing unless a layout id was passed to its
        // constructor; subclasses override this to supply their view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void userInfo(UserInfoBean userInfoBean) {
        // The shared static field is set first and that same object is persisted, so the in-memory
        // copy and the stored UserInfoBean entry match; findUserInfo does exactly the same, so
        // either response refreshes the one cache.
        MyApp.userInfoBean = userInfoBean;
        SpUtils.putObject(getActivity(), "UserInfoBean", MyApp.userInfoBean);
    }

    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        MyApp.userInfoBean = userInfoBean;
        SpUtils.putObject(getActivity(), "UserInfoBean", MyApp.userInfoBean);
    }

    /**
     * Empty default, as for every callback below except fail; a subclass overrides the ones whose
     * data it displays.
     */
    @Override
    public void homeRecommend(HomePageListBean homeRecommendBean) {

    }

    @Override
    public void homeLooks(HomePageListBean homeRecommendBean) {

    }

    @Override
    public void homeNewcomer(HomePageListBean homeRecommendBean) {

    }

    @Override
    public void homeGiftWall(GiftWallListBean giftWallListBean) {

    }

    @Override
    public void fail(int code, String e) {
        // A detached fragment has no activity, so the error is dropped instead of calling
        // runOnUiThread on null.
        if (getActivity() == null) {
            return;
        }
        // The toast is posted to the UI thread, so fail can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 500) {
                    // server errors are not shown to the user
                } else {
                    // Code 200 is kept silent as well as 500, so only other codes toast the
                    // message; for example code 401 shows e, while 500 or 200 show nothing.
                    if (code != 200) {
                        ToastUtil.showMessage(e);
                    }
                }

            }
        });
    }

    @Override
    public void wealthLevels(WealthListBean wealthListBean) {

    }

    @Override
    public void charmLevels(WealthListBean charListBean) {

    }

    @Override
    public void like(ResultBean resultBean) {

    }

    @Override
    public void unlike(ResultBean resultBean) {

    }

    @Override
    public void superPushRevenue(RevenueIncomeListBean revenueIncomeListBean) {

    }

    @Override
    public void followingPage(FriendListBean friendListBean) {

    }

    @Override
    public void followingFollowers(FriendListBean friendListBean) {

    }

    @Override
    public void followersPage(FriendListBean friendListBean) {

    }

    @Override
    public void getUserCoin(CoinBean resultBean) {

    }


    @Override
    public void invitationmyIncomeDetails(InvitationIncomeListBean invitationIncomeListBean) {

    }

    @Override
    public void inviteCodeMy(InvitationListBean invitationListBean) {

    }

    /**
     * parentId is passed alongside the result so an overriding subclass can tell which item the
     * reply belongs to.
     */
    @Override
    public void reply(ResultBean resultBean, String parentId) {

    }

    @Override
    public void uploadVideo(ResultBean resultBean) {

    }

    @Override
    public void userPage(CommentaryListBean dynamicListBean) {

    }

    @Override
    public void stats(TreeStatsBean treeStatsBean) {

    }

    @Override
    public void pageFollowed(CommentaryListBean dynamicListBean) {

    }

    @Override
    public void momentsLikesUnreadCount(ResultBean resultBean) {

    }

    @Override
    public void viewersUnreadCount(ResultBean resultBean) {

    }

    @Override
    public void pageRecent(CommentaryListBean dynamicListBean) {

    }

    @Override
    public void pageHistory(CommentaryListBean dynamicListBean) {

    }

    @Override
    public void isBlockedByUser(ResultBean resultBean, String userId) {

    }

    @Override
    public void checkOnlineStatus(OnlineStatusListBean onlineStatusListBean) {

    }

    @Override
    public void systemConfigGift(GiftListBean giftListBean) {

    }

    @Override
    public void pointsMoney(PointsBean pointsBean) {

    }

    @Override
    public void pointsGold(PointsBean pointsBean) {

    }

    @Override
    public void pointsToGold(ResultBean resultBean) {

    }

    @Override
    public void checkInList(CheckListBean checkListBean) {

    }

    @Override
    public void chatOneClickGreet(ResultBean resultBean, int weichat) {

    }

    @Override
    public void fetch(FetchBean fetchBean) {

    }

    @Override
    public void checkInSign(ResultBean resultBean) {

    }

    @Override
    public void purchaseBackpack(BackpackListBean backpackBean) {

    }

    @Override
    public void goldRechargePackages(RechargeListBean rechargeListBean) {

    }

    @Override
    public void purchaseGold(AliPayBean aliPayBean, int type) {

    }

    @Override
    public void bannersEffective(BannerListBean bannerListBean) {

    }

}
