/*
 * Checks that server events reach the app over its notification socket and update the screen they
 * concern. setUp signs up her and him on the backend and keeps each token and user id. A test
 * signs in as one of them and acts as the other through post, which calls the backend directly and
 * returns the reply's data. foreground and likeReachesTheDot wait until the backend sees the
 * socket open before any event is sent, so the push cannot be missed.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.net.HttpUtils;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.MessageDetailsActivity;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.mine.PaySelectDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.viewsry.GiftContent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The notification socket's pushes: each acts on the screen it names, pushed as the server's events happen. */
@RunWith(RobolectricTestRunner.class)
public class PushesTest {
    private AppRun app;
    /**
     * Tokens authorise requests, and the plain ids address users on the backend and in IM ids.
     */
    private String herToken;
    private String her;
    private String hisToken;
    private String him;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Reset because the static flag outlives a single test.
        MyApp.isSocket = false;
        herToken = app.backend.signedUpUser("13600000001", "小红", "女");
        her = app.backend.userIdOf(herToken);
        hisToken = app.backend.signedUpUser("13600000002", "小明", "男");
        him = app.backend.userIdOf(hisToken);
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    @Test
    public void aLikeOnMyMomentShowsTheMomentsTabDotUntilTheLikesAreSeen() throws Exception {
        MainActivity main = app.signInWith(hisToken);
        foreground(main, him);
        // sendMoments replies with the new moment's id as its data, which the like then names.
        String moment = post(hisToken, "/api/moments/sendMoments", "{content:'晚霞'}").getAsString();
        View dot = main.findViewById(R.id.commentary_dot);
        // No dot before any like.
        assertEquals(View.GONE, dot.getVisibility());
        post(herToken, "/api/moments/like", "{momentId:'" + moment + "'}");
        AppRun.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        // Seen in the likes list: the tab, shown again, learns nothing is unread.
        View root = main.getWindow().getDecorView();
        // Open the moments tab, then its likes list, so the like counts as seen.
        AppRun.click(root, R.id.commentary_false);
        AppRun.click(root, R.id.message);
        MessageDetailsActivity likes = AppRun.next(main);
        AppRun.waitFor(() -> ((RecyclerView) likes.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        AppRun.idle();
        likes.finish();
        // Leaving for another tab and coming back makes the tab query the unread state again.
        AppRun.click(root, R.id.tree_hole_false);
        AppRun.click(root, R.id.commentary_false);
        AppRun.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void theSocketOpensAtSmsLoginAndFollowsTheNextUserAfterLogout() throws Exception {
        // With this flag set, LoadingActivity leads to LoginActivity, which AppRun.next expects
        // here.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first", true);
        LoginActivity login = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        MainActivity main = smsLogin(login, "13600000002");
        // SMS login alone, with no trip to the background, must open the socket, since
        // likeReachesTheDot waits for it.
        likeReachesTheDot(main, hisToken, herToken);

        SetActivity set = AppRun.fromMineTab(main, R.id.set);
        AppRun.click(set.getWindow().getDecorView(), R.id.button);
        // Logging out from settings needs the TipDialog confirmation.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // Clears the finished screens, so the next screen after settings is the login screen.
        AppRun.destroyFinished();
        // She logs in on the same app, and the roles swap: now he likes her moment.
        likeReachesTheDot(smsLogin(AppRun.next(set), "13600000001"), herToken, hisToken);
    }

    @Test
    public void aGiftFromThePeersPhoneRaisesTheChatsIntimacyAndTopsTheGiftWall() throws Exception {
        // Her 100 coins cover the 10-coin rose.
        app.backend.user(her).addProperty("userCoin", 100);
        MainActivity main = app.signInWith(hisToken);
        AppRun.click(main.getWindow().getDecorView(), R.id.home_false);
        ConversationActivity chat = chat(main, her);
        foreground(chat, him);
        GiftListBean.GiftBean rose = new Gson().fromJson("{name:'玫瑰',price:'10'}", GiftListBean.GiftBean.class);
        Message gift = Message.obtain("user_" + him, Conversation.ConversationType.PRIVATE, GiftContent.obtain(rose));
        // The sender is her IM id, so the app treats the message as coming from the peer.
        gift.setSenderUserId("user_" + her);
        assertNull(RongCoreClient.blockResolver.apply(gift)); // her phone sends it; the IM server lets it through
        TextView intimacy = chat.findViewById(R.id.privilegeTv);
        // The rose's price of 10 shows as the chat's intimacy, "10℃".
        AppRun.waitFor(() -> intimacy.isShown() && "10℃".contentEquals(intimacy.getText()));
        // The wall's ticker takes the new head on its next round (every 5 s).
        AppRun.waitFor(() -> "小红 小明 玫瑰".equals(head().getGiverNick() + " " + head().getAcceptNick() + " " + head().getGiftName()));
    }

    @Test
    public void herChatCountsTheCoupleDaysOnceHePaysForTheCouple() throws Exception {
        // His 250 coins are the balance he pays from.
        app.backend.user(him).addProperty("userCoin", 250);
        ConversationActivity chat = chat(app.signInWith(herToken), him);
        foreground(chat, her);
        TextView day = chat.findViewById(R.id.day7Tv);
        post(hisToken, "/api/function/virtualCouple", "{userId:'" + her + "'}");
        // The push lands on her open chat, which starts counting at day 1.
        AppRun.waitFor(() -> "第1天".contentEquals(day.getText()));
    }

    @Test
    public void ordersPaidElsewhereRefreshTheRechargeAndVipScreens() throws Exception {
        MainActivity main = app.signInWith(hisToken);
        foreground(main, him);
        main.goActivity(RechargeActivity.class);
        RechargeActivity recharge = AppRun.next(main);
        View screen = recharge.getWindow().getDecorView();
        // The recharge screen is ready once the pay button shows the default amount of 30.00.
        AppRun.waitFor(() -> AppRun.texts(screen).contains("立即支付（30.00元）"));
        AppRun.clickItem(recharge.findViewById(R.id.recyclerViewPay), "微信支付");
        AppRun.clickText(screen, "立即支付");
        // payInBrowser completes the order at the pay page the screen opened.
        AppRun.payInBrowser(browser(recharge));
        TextView coins = recharge.findViewById(R.id.goldCoin);
        AppRun.waitFor(() -> "300".contentEquals(coins.getText())); // not back from the browser: the push refreshed it
        recharge.finish();

        main.goActivity(VipCenterActivity.class);
        VipCenterActivity vip = AppRun.next(main);
        TextView content = vip.findViewById(R.id.content);
        // Not a member yet, so the later expiry line can only come from the paid order.
        AppRun.waitFor(() -> "您还不是会员，开通立享特权".contentEquals(content.getText()));
        AppRun.click(vip.getWindow().getDecorView(), R.id.button);
        View pay = AppRun.dialog(PaySelectDialog.class);
        AppRun.clickItem(pay.findViewById(R.id.recyclerView), "微信支付");
        AppRun.click(pay, R.id.button);
        AppRun.payInBrowser(browser(vip));
        // The push after payment turns the text into an expiry date.
        AppRun.waitFor(() -> content.getText().toString().startsWith("到期日期："));
    }

    // ---- helpers ----

    private static GiftWallListBean.GiftWallBean head() {
        // The first entry of the gift wall kept in MyApp.
        return MyApp.giftWallListBean.getData().get(0);
    }

    /** Logs in with the SMS code the server sent; the main screen opens (no trip to the background). */
    private MainActivity smsLogin(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        AppRun.click(login.getWindow().getDecorView(), R.id.getCode);
        // The backend records the code it sent for this phone, and the test types it in.
        AppRun.waitFor(() -> app.backend.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.code_et)).setText(app.backend.smsCode(phone));
        AppRun.click(login.getWindow().getDecorView(), R.id.sure);
        return AppRun.next(login);
    }

    /** A like from another phone on my new moment shows the moments tab dot. */
    private void likeReachesTheDot(MainActivity main, String myToken, String likerToken) throws Exception {
        // Waits for the socket of the user who owns the moment.
        AppRun.waitFor(() -> app.backend.sockets.isOpen(app.backend.userIdOf(myToken)));
        String moment = post(myToken, "/api/moments/sendMoments", "{content:'晚霞'}").getAsString();
        View dot = main.findViewById(R.id.commentary_dot);
        post(likerToken, "/api/moments/like", "{momentId:'" + moment + "'}");
        AppRun.waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    /** The user leaves the app and comes back to it: MyApp opens the notification socket. */
    private void foreground(Activity top, String me) {
        // Backgrounding, then foregrounding with the given top screen, makes MyApp open the
        // socket.
        AppRun.toBackground();
        AppRun.toForeground(top);
        // Returns only once the backend sees the socket open for this user id.
        AppRun.waitFor(() -> app.backend.sockets.isOpen(me));
    }

    /** Opens the chat with a peer from the main screen, as the app's callers do. */
    private static ConversationActivity chat(MainActivity main, String peer) throws Exception {
        // userId takes the IM form with "user_" in front, and AppUserId takes the plain backend
        // id.
        main.startActivity(new Intent(main, ConversationActivity.class).putExtra("userId", "user_" + peer)
                .putExtra("AppUserId", peer));
        return AppRun.next(main);
    }

    /** The pay page a screen opened in the browser. */
    private static String browser(Activity screen) {
        // The pay page is started for a result, so it is polled for before the next started intent
        // is taken.
        AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        // The data URI is the pay page address that AppRun.payInBrowser opens.
        return pay.intent.getDataString();
    }

    /** A request from another user's phone; its data. */
    private static JsonElement post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.example" + path).addHeader("satoken", token)
                .post(RequestBody.create(JsonParser.parseString(json).toString(), MediaType.get("application/json"))).build();
        try (Response response = HttpUtils.httpClientBuilder.build().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any reply code other than 200 fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
            return reply.get("data");
        }
    }
}
