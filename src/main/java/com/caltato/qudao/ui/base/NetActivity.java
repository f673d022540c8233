/*
 * Base class for activities that talk to the server through MainPresenter, which it creates in
 * onCreate with the activity as both context and view. It implements the MainView callbacks. A few
 * callbacks store results in MyApp's static fields, and login and user info are also written
 * through SpUtils so they outlive the process. fail shows the server message on the UI thread
 * unless the code is 200 or 500. The other callbacks do nothing, so a subclass overrides only the
 * responses it asks for.
 */
package com.caltato.qudao.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.BlockListBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.ChatPricesListBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CoinDetailsListBean;
import com.caltato.qudao.bean.ComboListBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.CommonListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindAlipayAccountBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GirlDataBean;
import com.caltato.qudao.bean.GoldRechargeDetailsListBean;
import com.caltato.qudao.bean.HitOnListBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.bean.LabelListBean;
import com.caltato.qudao.bean.LikesListBean;
import com.caltato.qudao.bean.LoveLetterBean;
import com.caltato.qudao.bean.LoveLetterReviceBean;
import com.caltato.qudao.bean.LoveLetterSendBean;
import com.caltato.qudao.bean.MatchHeadListBean;
import com.caltato.qudao.bean.MatchRequestBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.bean.PickupListBean;
import com.caltato.qudao.bean.PointChangeDetailsListBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.PublishBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.SuperPushDetailsBean;
import com.caltato.qudao.bean.TaskListBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.UserInfoListBean;
import com.caltato.qudao.bean.ViewersGroupedListBean;
import com.caltato.qudao.bean.WithdrawalRecordsListBean;
import com.caltato.qudao.presenter.MainPresenter;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;

/**
 * Abstract, so each screen extends it and inherits the shared caching and error toast.
 */
public abstract class NetActivity extends AppCompatActivity implements MainPresenter.MainView {
    /**
     * Null until onCreate runs; subclasses must call super.onCreate before sending any request.
     */
    protected MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the presenter gets an activity that has already been
        // initialized.
        presenter = new MainPresenter(this, this);
    }

    @Override
    public void login(ResultBean string) {
        // Saves the response's data string as the session token under the key "TOKEN".
        SpUtils.putString(this, "TOKEN", string.getData());
    }

    @Override
    public void userInfo(UserInfoBean userInfoBean) {
        // Replaces the app-wide user and persists it under "UserInfoBean", the key
        // MyApp.isUserInfo reads back; an override that skips super loses both steps.
        MyApp.userInfoBean = userInfoBean;
        SpUtils.putObject(this, "UserInfoBean", MyApp.userInfoBean);
    }

    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        // Does the same as userInfo, so either response refreshes the cached and stored user.
        MyApp.userInfoBean = userInfoBean;
        SpUtils.putObject(this, "UserInfoBean", MyApp.userInfoBean);
    }

    /**
     * Unlike userInfo and findUserInfo, findUserInfo2 and findUserInfo3 leave MyApp.userInfoBean
     * untouched.
     */
    @Override
    public void findUserInfo2(UserInfoBean userInfoBean) {

    }

    @Override
    public void findUserInfo3(UserInfoBean userInfoBean, String nikName) {

    }

    @Override
    public void uploadImg(ResultBean resultBean) {

    }

    @Override
    public void uploadAudio(ResultBean resultBean) {

    }

    @Override
    public void privilegeLevels(IntimacyListBean resultBean) {
        // Caches the privilege levels app-wide so later screens can read them from MyApp without
        // another request.
        MyApp.intimacyListBean = resultBean;
    }

    /**
     * Two overloads with the same name; the presenter picks one by the bean type it passes.
     */
    @Override
    public void dailyRecommendedChat(HitOnListBean resultBean) {

    }

    @Override
    public void dailyRecommendedChat(UserInfoListBean resultBean) {

    }

    @Override
    public void hitOn(ResultBean resultBean) {

    }

    @Override
    public void updateUserInfo(ResultBean resultBean) {

    }

    @Override
    public void realPersonAuthentication(ResultBean resultBean) {

    }

    @Override
    public void realNameAuthentication(ResultBean resultBean) {

    }

    @Override
    public void bindAlipayAccount(ResultBean resultBean) {

    }

    /**
     * The Alipay account lookup result is not cached here; a subclass that shows it must override
     * this.
     */
    @Override
    public void findAlipayAccount(FindAlipayAccountBean resultBean) {

    }

    @Override
    public void systemConfigGift(GiftListBean resultBean) {
        // Caches the gift list in MyApp; searchWishlist gets the same bean type but does not cache
        // it.
        MyApp.giftListBean = resultBean;
    }

    @Override
    public void blockedlist(BlockListBean resultBean) {

    }

    @Override
    public void isBlockedByUser(ResultBean resultBean) {

    }

    @Override
    public void block(ResultBean resultBean) {

    }

    @Override
    public void unblock(ResultBean resultBean) {

    }

    @Override
    public void like(ResultBean resultBean) {

    }

    @Override
    public void unlike(ResultBean resultBean) {

    }

    /**
     * These match callbacks belong to MainPresenter; the pool leave and rejoin on background
     * changes go through MyApp's own AppPresenter.
     */
    @Override
    public void matchJoinPool(ResultBean resultBean) {

    }

    @Override
    public void matchLeavePool(ResultBean resultBean) {

    }

    @Override
    public void matchRespond(ResultBean resultBean) {

    }

    @Override
    public void matchCancel(ResultBean resultBean) {

    }

    /**
     * Match request results arrive only here and in matchRespond or matchCancel overrides; nothing
     * is kept by default.
     */
    @Override
    public void matchRequest(MatchRequestBean resultBean) {

    }

    @Override
    public void setFriendRemark(ResultBean resultBean) {

    }

    @Override
    public void randomNick(ResultBean resultBean) {

    }

    @Override
    public void randomAvatar(ResultBean resultBean) {

    }

    @Override
    public void matchRandomAvatar(MatchHeadListBean resultBean) {

    }

    @Override
    public void userPage(CommentaryListBean resultBean) {

    }

    @Override
    public void girlData(GirlDataBean resultBean) {

    }

    @Override
    public void inviteCode(ResultBean resultBean) {

    }

    @Override
    public void inviteCodeMy(InvitationListBean resultBean) {

    }

    @Override
    public void inviteCodeQuery(UserInfoBean resultBean) {

    }

    @Override
    public void addWishlist(ResultBean resultBean) {

    }

    @Override
    public void configPrice(ConfigPriceBean resultBean) {
        // Stores the price configuration app-wide, overwriting any earlier value.
        MyApp.configPriceBean = resultBean;
    }

    @Override
    public void findConfigInitialization(FindConfigInitializationBean findConfigInitializationBean) {
        // Stores the initialization config in MyApp.findConfigInitializationBean, where screens
        // that do not request it can read it.
        MyApp.findConfigInitializationBean = findConfigInitializationBean;
    }

    @Override
    public void publish(PublishBean resultBean) {

    }

    @Override
    public void reply(ResultBean resultBean) {

    }

    @Override
    public void momentsDelete(ResultBean resultBean) {

    }

    @Override
    public void momentsLikesUnreadCount(ResultBean resultBean) {

    }

    @Override
    public void coinChangeDetails(CoinDetailsListBean resultBean) {

    }

    @Override
    public void getUserCoin(CoinBean resultBean) {

    }

    @Override
    public void goldRechargePackages(RechargeListBean resultBean) {

    }

    @Override
    public void paymentMethods(PayMethodsListBean resultBean) {

    }

    /**
     * The type argument is passed back with the payment response, so an override can tell which
     * purchase it answers.
     */
    @Override
    public void purchaseGold(AliPayBean resultBean, int type) {

    }

    @Override
    public void checkOnlineStatus(OnlineStatusListBean resultBean) {

    }

    @Override
    public void chatPrice(ChatPriceBean resultBean) {

    }

    @Override
    public void uploadVideo(ResultBean resultBean) {

    }

    /**
     * The like and resp arguments come back with the response so an override can match it to the
     * request that produced it.
     */
    @Override
    public void loveLetterList(LoveLetterBean resultBean, int like, String resp) {

    }

    @Override
    public void findALoveLetter(LoveLetterReviceBean resultBean, int like) {

    }

    @Override
    public void goldRechargeDetails(GoldRechargeDetailsListBean resultBean) {

    }

    /**
     * The gold and points values come back with the claim result so an override can show the
     * reward without another request.
     */
    @Override
    public void tasksClaimReward(ResultBean resultBean, String gold, String points) {

    }

    @Override
    public void tasksCompletionDetail(TaskListBean resultBean) {

    }

    @Override
    public void purchaseMember(AliPayBean resultBean, String points) {

    }

    @Override
    public void systemMemberPackages(ComboListBean resultBean) {

    }

    @Override
    public void pointChangeDetails(PointChangeDetailsListBean resultBean) {

    }

    @Override
    public void pointsToMoney(ResultBean resultBean) {

    }

    @Override
    public void pointsToGold(ResultBean resultBean) {

    }

    @Override
    public void withdrawalRecords(WithdrawalRecordsListBean resultBean) {

    }

    /**
     * The img value is returned with the result, so the caller can tell which photo the response
     * is for.
     */
    @Override
    public void paidPhotos(ResultBean resultBean, String img) {

    }

    @Override
    public void superPushRevenueDetails(SuperPushDetailsBean resultBean) {

    }

    @Override
    public void callEnded(ResultBean resultBean) {

    }

    @Override
    public void likes(LikesListBean resultBean) {

    }

    @Override
    public void likesRead(ResultBean resultBean) {

    }

    @Override
    public void likesClear(ResultBean resultBean) {

    }

    @Override
    public void purchaseBackpack(BackpackListBean resultBean) {

    }

    @Override
    public void driftBottleMatchCouple(ResultBean resultBean) {

    }

    @Override
    public void simulatedChatRandom(SimulatedBean resultBean) {

    }

    @Override
    public void customerService(ResultBean resultBean) {

    }

    @Override
    public void viewersGrouped(ViewersGroupedListBean resultBean) {

    }

    @Override
    public void viewersMarkAsRead(ResultBean resultBean) {

    }

    @Override
    public void viewersUnreadCount(ResultBean resultBean) {

    }

    @Override
    public void uploadMoments(ResultBean resultBean, int open) {

    }

    @Override
    public void sendMoments(ResultBean resultBean) {

    }

    /**
     * where is passed through with the update result so one override can handle updates started
     * from different places.
     */
    @Override
    public void updateUserAllInfo(ResultBean resultBean, int where) {

    }

    @Override
    public void replyALoveLetter(ResultBean resultBean, String content) {

    }

    @Override
    public void sendALoveLetter(LoveLetterSendBean resultBean) {

    }

    @Override
    public void uploadDriftBottle(ResultBean resultBean) {

    }

    @Override
    public void groupedByTypes(LabelListBean resultBean) {

    }

    @Override
    public void fail(int code, String msg) {
        // The toast is posted to the UI thread, so fail can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 500 shows nothing, and so does 200; any other code shows msg, for example
                // fail(401, "x") shows "x".
                switch (code) {
                    // 500 不提示
                    case 500:
                        break;
                    default:
                        if (code != 200)
                            ToastUtil.showMessage(msg);
                        break;
                }
            }
        });
    }

    @Override
    public void uploadAvatar(ResultBean resultBean) {

    }

    @Override
    public void follow(ResultBean resultBean) {

    }

    @Override
    public void unfollow(ResultBean resultBean) {

    }

    @Override
    public void configGiftVideo(GiftBean resultBean) {

    }

    @Override
    public void report(ResultBean resultBean) {

    }

    /**
     * The wishlist search result is only delivered; it does not change MyApp.giftListBean.
     */
    @Override
    public void searchWishlist(GiftListBean listBean) {

    }

    @Override
    public void send(ResultBean string) {

    }

    @Override
    public void chatTacitTest(FitBean string) {

    }

    @Override
    public void smsCaptcha(ResultBean string) {

    }

    /**
     * The chat string and call type are passed back so an override can go on to set up the call it
     * checked.
     */
    @Override
    public void chatCanWeMakeACall(ResultBean string, String chatStr, int type) {

    }

    /**
     * Avatar and nickname are passed back with the room result so an override can show the callee
     * without a lookup.
     */
    @Override
    public void chatCreateACallRoom(ResultBean string, String avatar, String nickName) {

    }

    @Override
    public void chatOneClickGreet(ResultBean resultBean) {

    }

    @Override
    public void chatCommonPhrases(CommonListBean string) {

    }

    /**
     * The type argument comes back with the privilege level, so one override can serve several
     * requests.
     */
    @Override
    public void chatPrivilegeLevel(PrivilegeBean string, int type) {

    }

    @Override
    public void chatPickupSettings(PickupListBean resultBean) {

    }

    @Override
    public void chatPickupSettingsAdd(ResultBean resultBean) {

    }

    @Override
    public void chatPickupSettingsBatch(ResultBean resultBean) {

    }

    @Override
    public void systemPricesChat(ChatPricesListBean listBean) {

    }

    /**
     * Two virtualCouple overloads: one with a plain result, one with a payment bean plus points,
     * which purchaseMember also uses.
     */
    @Override
    public void virtualCouple(ResultBean resultBean) {

    }

    @Override
    public void virtualCouple(AliPayBean resultBean, String points) {

    }

}
