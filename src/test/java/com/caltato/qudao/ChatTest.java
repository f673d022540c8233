/*
 * Drives the chat screen end to end for two signed-up users, a woman and a man, through an app
 * runner and its backend. Each test seeds the backend record (coins, VIP level, intimacy), signs
 * one user in, opens the chat with `chat` and acts on the screen. It then checks the screen, the
 * newest IM message, its expansion, and the backend balances. For incoming messages, the test
 * injects the content the peer sent with `receive`, rather than running the peer's phone. Many
 * checks read the last row of the message list, so after scrolling a test scrolls back down before
 * calling `last` again.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.LoveDialog;
import com.caltato.qudao.ui.dialog.LoveLetterDialog;
import com.caltato.qudao.ui.dialog.LoveLetterDialog2;
import com.caltato.qudao.ui.dialog.PayTipDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.TipDialog3;
import com.caltato.qudao.ui.dialog.message.AlbumDialog;
import com.caltato.qudao.ui.dialog.message.Day7Dialog;
import com.caltato.qudao.ui.dialog.message.FitDialog;
import com.caltato.qudao.ui.dialog.message.GiftFloatDialog;
import com.caltato.qudao.ui.dialog.message.GiftSetDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog2;
import com.caltato.qudao.ui.dialog.message.IntimacyDialog;
import com.caltato.qudao.ui.dialog.mine.PaySelectDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.BuyImgContent;
import com.caltato.qudao.viewsry.Day7Content;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.LoveContent;
import com.caltato.qudao.viewsry.QueContent;
import com.caltato.qudao.viewsry.VIPContent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TagInfo;

/** Chat extras: paid media, the Q&A game, gifts, the wish list, love letters, intimacy, the 7-day couple, VIP. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Created fresh for every test in `setUp` and stopped in `tearDown`, so no backend users or
     * balances carry between tests.
     */
    private AppRun app;
    /**
     * A login token and the user id the backend maps it to; the `chat` helper takes the token for
     * the signing-in side and the id for the peer.
     */
    private String herToken;
    private String her;
    private String hisToken;
    private String him;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // These two are static, so a new `AppRun` does not clear them; setting them here gives
        // every test the same starting page and the chat VIP flag off.
        MainActivity.page = 0;
        MyApp.isChatVIPG = false;
        // Gender is part of sign-up; across the tests the man is the one charged coins and the
        // woman is the one credited points.
        herToken = app.backend.signedUpUser("13700000001", "小红", "女");
        her = app.backend.userIdOf(herToken);
        hisToken = app.backend.signedUpUser("13700000002", "小明", "男");
        him = app.backend.userIdOf(hisToken);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the backend after each test lets the next test's `AppRun` start its own.
        app.backend.stop();
    }

    /**
     * Starts the app logged in with a token and some coins, waits until its IM start is through (the
     * five conversation groups made), and opens the chat with a peer as the app's callers do
     * (goActivity with userId "user_" + id and AppUserId).
     */
    private ConversationActivity chat(String token, String peer, int coins) throws Exception {
        // The balance is written to the backend record before sign-in, so the app reads it on
        // login; a test that changes coins later must also wait for the screen to show the new
        // value.
        app.backend.user(app.backend.userIdOf(token)).addProperty("userCoin", coins);
        MainActivity main = app.signInWith(token);
        // Holds the latest tag count, since the callback may run after `getTags` returns.
        AtomicInteger groups = new AtomicInteger();
        // Each poll issues a fresh `getTags` request and checks the count set by an earlier reply.
        // The loop ends only once all five conversation groups exist, because opening the chat
        // before that would race the app's IM start.
        AppRun.waitFor(() -> {
            RongCoreClient.getInstance().getTags(new IRongCoreCallback.ResultCallback<List<TagInfo>>() {
                @Override
                public void onSuccess(List<TagInfo> list) {
                    groups.set(list.size());
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                }
            });
            return groups.get() == 5;
        });
        // The peer is passed twice: once prefixed with "user_" as the IM target id, and once bare
        // as the app user id.
        main.startActivity(new Intent(main, ConversationActivity.class).putExtra("userId", "user_" + peer)
                .putExtra("AppUserId", peer));
        // Returns the activity that this start launched, so callers work on the chat and not on
        // the main screen.
        return AppRun.next(main);
    }

    private int coins(String userId) {
        // Reads the balance straight from the backend record, so it reflects charges even when the
        // screen has not refreshed.
        return app.backend.user(userId).get("userCoin").getAsInt();
    }

    private String points(String userId) {
        // Kept as a string because the backend stores some values with a decimal part ("5.0",
        // "19.9") and others without ("10"), and the tests compare them as written.
        return app.backend.user(userId).get("points").getAsString();
    }

    /** A message from a peer's phone arrives, with the expansion its sender gave it. */
    private static void receive(String from, MessageContent content, String... expansion) {
        // The target id is the sender's IM id, so the message lands in the open chat with that
        // peer.
        Message message = Message.obtain("user_" + from, Conversation.ConversationType.PRIVATE, content);
        // Expansion arguments are key, value pairs; an odd count throws at `expansion[i + 1]`.
        // With no pairs, the message is delivered without an expansion.
        if (expansion.length > 0) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < expansion.length; i += 2) {
                map.put(expansion[i], expansion[i + 1]);
            }
            // Expansion is enabled before it is set, as a receiver would see it on a message its
            // sender marked as expandable.
            message.setCanIncludeExpansion(true);
            message.setExpansion(map);
        }
        RongCoreClient.getInstance().receive(message);
        // Runs the queued main-thread work so the new row is bound before the test looks for it.
        AppRun.idle();
    }

    /** The conversation's newest message. */
    private static Message newest(String peer) {
        List<Message> found = new ArrayList<>();
        // Asks for one message counting back from the newest, using -1 as the start id, so the
        // result is the conversation's latest message.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "user_" + peer, -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // The reply may come on a later loop turn, so this waits until the list is filled, then
        // takes its only entry.
        AppRun.waitFor(() -> !found.isEmpty());
        return found.get(0);
    }

    /** A picture file the album hands back, as the user picks it. */
    private static File pickPicture(String name) throws Exception {
        // A 40x30 PNG in the app cache gives the upload real bytes, which the first test compares
        // with what the IM server serves back.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        picked.setMediaType(AlbumFile.TYPE_IMAGE);
        // Hands the pick to the album's static result callback. This only works after the app has
        // opened the album, since that is when the callback is set.
        AlbumActivity.sResult.onAction(new ArrayList<>(List.of(picked)));
        return file;
    }

    /** The row of the newest message once it shows the view. */
    private static View last(ConversationActivity chat, int id) {
        // The last child is taken as the newest row, so the list must be scrolled to the bottom
        // when this is called.
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Waits until the bottom row exists and its view with this id is visible, because rows are
        // bound after the message is stored.
        AppRun.waitFor(() -> list.getChildCount() > 0
                && list.getChildAt(list.getChildCount() - 1).findViewById(id).isShown());
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean playing(ConversationActivity chat) {
        // An animation counts as playing while the overlay image has a drawable; the gift test
        // idles four seconds and expects it gone.
        return ((ImageView) chat.findViewById(R.id.svgaImg)).getDrawable() != null;
    }

    @Test
    public void whatHeSendsReachesHerAtHerNextLoginAndHerReadingReachesHim() throws Exception {
        // He gets VIP level 1 on the backend before he signs in.
        app.backend.user(him).addProperty("vipLevel", 1);
        ConversationActivity chat = chat(hisToken, her, 10);
        ((EditText) chat.findViewById(R.id.send_et)).setText("你好");
        AppRun.click(chat.getWindow().getDecorView(), R.id.send);
        // Granting the album permissions before tapping skips the permission prompt that the
        // paid-photo test must answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        AppRun.click(chat.getWindow().getDecorView(), R.id.sendPic);
        File file = pickPicture("photo.png");
        // Waiting for his picture row makes sure the upload finished before the message is read
        // back.
        last(chat, R.id.minePic);
        // Kept to show later that she receives the very same message, matched by UId.
        Message sent = newest(her);
        chat.finish();

        // She logs in on her phone: both are there as sent, the picture loads from the IM server.
        chat = chat(herToken, him, 0);
        // His two messages wait in the conversation when she logs in, and nothing is injected with
        // `receive` here.
        View pic = last(chat, R.id.youPic);
        assertTrue(AppRun.texts(chat.findViewById(R.id.recyclerView)).contains("你好"));
        assertEquals(sent.getUId(), newest(him).getUId());
        // The picture reaches her with its "income" expansion still "0".
        assertEquals("0", newest(him).getExpansion().get("income"));
        AppRun.click(pic, R.id.you_pic);
        // Tapping the picture opens a viewer whose "uri" extra is the IM server URL. The bytes
        // fetched from it must equal the PNG he picked.
        String uri = AppRun.next(chat).getIntent().getStringExtra("uri");
        try (InputStream in = new URL(uri).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        chat.finish();

        // Back on his phone, her reading has marked his picture read.
        chat = chat(hisToken, her, 0);
        View mine = last(chat, R.id.minePic);
        // The read mark appears asynchronously after his login, so this waits instead of asserting
        // at once.
        AppRun.waitFor(() -> text(mine, R.id.read).equals("已读"));
    }

    @Test
    public void aPaidPhotoOpensOnceBoughtAndTooFewCoinsOfferARecharge() throws Exception {
        ConversationActivity chat = chat(herToken, him, 0);
        AppRun.click(chat.getWindow().getDecorView(), R.id.sendPic);
        // Choosing a picture first offers a dialog whose tip promises her 10 points once the photo
        // is viewed.
        View album = AppRun.dialog(AlbumDialog.class);
        assertEquals("对方查看私密照片后你可获得10积分", text(album, R.id.tip));
        AppRun.click(album, R.id.view1);
        // Asked for the album on the way, she still gets the paid upload once she allows it.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        String[] albumPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(albumPermissions);
        // Robolectric does not answer the request by itself, so the test feeds back a grant using
        // the request code the activity asked with.
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, albumPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File file = pickPicture("private.png");
        last(chat, R.id.mineBuyPic);
        BuyImgContent sent = (BuyImgContent) newest(him).getContent();
        // A paid photo goes out locked: "buy" is "0".
        assertEquals("0", newest(him).getExpansion().get("buy"));
        chat.finish();

        // He gets it locked; opening it costs 20 of his 25 coins once, then it opens for free.
        chat = chat(hisToken, her, 25);
        // He sees the same content with "buy" and "read" at "0", as her phone sent it.
        receive(her, sent, "buy", "0", "read", "0");
        AppRun.click(last(chat, R.id.youBuyPic), R.id.you_buy_pic);
        View tip = AppRun.dialog(TipDialog.class);
        assertEquals("查看她的私密照片需要支付20金币，是否继续？", text(tip, R.id.content));
        AppRun.click(tip, R.id.sure);
        // Buying flips "buy" to "1" on the message. With 25 coins and a price of 20, he keeps 5,
        // and she gets the 10 points promised earlier.
        AppRun.waitFor(() -> "1".equals(newest(her).getExpansion().get("buy")));
        assertEquals(5, coins(him));
        assertEquals("10", points(her));
        AppRun.idle();
        // A second tap on the bought photo opens the viewer with no new charge, and its uri is the
        // photo's image.
        AppRun.click(last(chat, R.id.youBuyPic), R.id.you_buy_pic);
        assertEquals(sent.getImg(), AppRun.next(chat).getIntent().getStringExtra("uri"));

        // Another locked one with 5 coins left: nothing opens, the recharge dialog does.
        receive(her, BuyImgContent.obtain("0", sent.getImg()), "buy", "0", "read", "0");
        AppRun.click(last(chat, R.id.youBuyPic), R.id.you_buy_pic);
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // With 5 coins against a price of 20, the purchase is refused: recharge opens, "buy" stays
        // "0", and the balance is unchanged.
        AppRun.waitFor(() -> AppRun.showing(RechargeDialog.class));
        assertEquals("0", newest(her).getExpansion().get("buy"));
        assertEquals(5, coins(him));
    }

    @Test
    public void theQuestionGameAsksAnswersInlineAndAsksAgain() throws Exception {
        ConversationActivity chat = chat(hisToken, her, 0);
        // The answers field is one string split on the full-width comma. Her own answer, "春天", is
        // sent with the question; the "question" expansion is "0".
        receive(her, QueContent.obtain(new Gson().fromJson("{question:'你更喜欢哪个季节？',answers:'春天，夏天，秋天，冬天'}",
                FitBean.DataBean.class), "春天"), "question", "0");
        View question = last(chat, R.id.problem);
        assertEquals("对方发起了默契问答", text(question, R.id.questionTip));
        // Picking an answer in the incoming row sends an `AnsContent` back, carrying his choice
        // and the question.
        AppRun.clickItem(question.findViewById(R.id.recyclerView), "秋天");
        AnsContent answer = (AnsContent) newest(her).getContent();
        assertEquals("秋天 你更喜欢哪个季节？", answer.getName() + " " + answer.getQuestion());
        // Her answer shows once he has answered.
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The question row is at the top of the list. Scrolling there shows it now reveals her
        // answer, and scrolling back down keeps `last` reading the newest row.
        list.scrollToPosition(0);
        AppRun.waitFor(() -> list.getLayoutManager().findViewByPosition(0).findViewById(R.id.questionMine).isShown());
        assertEquals("春天", text(list.getLayoutManager().findViewByPosition(0), R.id.questionTvAns));
        list.scrollToPosition(1);

        // "Ask again" on his answer row opens the question dialog; "change" swaps the question, so
        // the test waits until the title differs from the first one.
        AppRun.click(last(chat, R.id.answer), R.id.questionAgain);
        View fit = AppRun.dialog(FitDialog.class);
        String asked = text(fit, R.id.title);
        AppRun.click(fit, R.id.change);
        AppRun.waitFor(() -> !asked.equals(text(fit, R.id.title)));
        String question2 = text(fit, R.id.title);
        RecyclerView choices = fit.findViewById(R.id.recyclerView);
        // The first choice shown is picked, and the new outgoing question row and `QueContent`
        // must carry that question and choice.
        String choice = text(choices.getChildAt(0), R.id.text);
        AppRun.clickItem(choices, choice);
        View sent = last(chat, R.id.question);
        assertEquals(question2, text(sent, R.id.questionTv));
        assertEquals("我发起了默契问答", text(sent, R.id.questionTip));
        assertEquals(choice, ((QueContent) newest(her).getContent()).getName());
    }

    @Test
    public void giftsCostCoinsPlayTheirAnimationAndExclusiveOnesNeedACouple() throws Exception {
        ConversationActivity chat = chat(hisToken, her, 600);
        View root = chat.getWindow().getDecorView();
        AppRun.click(root, R.id.gift);
        View shop = AppRun.dialog(GiftShopDialog.class);
        // Waits for the shop to show the 600 coins seeded before sign-in, so the purchase is
        // checked against a known balance.
        AppRun.waitFor(() -> "600".equals(text(shop, R.id.coin)));
        AppRun.clickItem(shop, "玫瑰");
        AppRun.click(shop, R.id.sure);
        AppRun.waitFor(() -> playing(chat));
        assertEquals("玫瑰", text(last(chat, R.id.mineGift), R.id.mineGiftName));
        // The rose costs 10 (600 to 590), and she is credited 5.0 points, half the price.
        assertEquals(590, coins(him));
        assertEquals("5.0", points(her));

        AppRun.click(root, R.id.gift);
        View shop2 = AppRun.dialog(GiftShopDialog.class);
        // The ring is for couples only; without a couple the send is refused by toast and no coins
        // move.
        AppRun.clickItem(shop2, "钻戒");
        AppRun.click(shop2, R.id.sure);
        assertEquals("该礼物为情侣专属", ShadowToast.getTextOfLatestToast());
        assertEquals(590, coins(him));

        // Hers plays as it arrives, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(playing(chat));
        // Her gift reuses the animation address of his last gift, so the incoming gift has an
        // animation the app can load.
        receive(her, GiftContent.obtain(new Gson().fromJson("{name:'棒棒糖',animation:'"
                + ((GiftContent) newest(her).getContent()).getShow() + "'}", GiftListBean.GiftBean.class)), "look", "0");
        AppRun.waitFor(() -> playing(chat));
        // Playing an incoming gift sets its "look" expansion from "0" to "1".
        assertEquals("1", newest(her).getExpansion().get("look"));

        // Lowering the balance on the backend only reaches the shop once it reloads, so the test
        // waits until it shows 5.
        app.backend.user(him).addProperty("userCoin", 5);
        AppRun.click(root, R.id.gift);
        View shop3 = AppRun.dialog(GiftShopDialog.class);
        AppRun.waitFor(() -> "5".equals(text(shop3, R.id.coin)));
        AppRun.clickItem(shop3, "玫瑰");
        AppRun.click(shop3, R.id.sure);
        // A rose at 10 against 5 coins gives the insufficient-balance toast and opens recharge.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.showing(RechargeDialog.class));
    }

    @Test
    public void sheSetsTodaysWishListOnceAndHeSendsFromIt() throws Exception {
        ConversationActivity chat = chat(herToken, him, 0);
        View root = chat.getWindow().getDecorView();
        // The wish-list button appears only after the chat loads, so the test waits before tapping
        // it.
        AppRun.waitFor(() -> chat.findViewById(R.id.gift_float).isShown());
        AppRun.click(root, R.id.gift_float);
        View set = AppRun.dialog(GiftSetDialog.class);
        AppRun.clickItem(set, "添加礼物");
        View shop = AppRun.dialog(GiftShopDialog2.class);
        AppRun.clickItem(shop, "钻戒");
        AppRun.click(shop, R.id.sure);
        // Couple-only gifts cannot go on the wish list, so the test adds the rose in a second
        // pass.
        assertEquals("情侣专属无法添加", ShadowToast.getTextOfLatestToast());
        AppRun.clickItem(set, "添加礼物");
        View shop2 = AppRun.dialog(GiftShopDialog2.class);
        AppRun.clickItem(shop2, "玫瑰");
        AppRun.click(shop2, R.id.sure);
        AppRun.click(set, R.id.button);
        View tip = AppRun.dialog(TipDialog.class);
        // The confirmation warns that the list can be submitted once a day.
        assertEquals("每日仅可提交一次，是否提交？", text(tip, R.id.content));
        AppRun.click(tip, R.id.sure);
        // Submitting stores a "wishlist" on her backend record; the test waits for it before
        // reopening.
        AppRun.waitFor(() -> app.backend.user(her).has("wishlist"));
        AppRun.idle();
        AppRun.click(root, R.id.gift_float);
        View mine = AppRun.dialog(GiftFloatDialog.class);
        assertTrue(AppRun.texts(mine).contains("玫瑰"));
        // Once the list is set, it opens as a read-only list without the submit button.
        assertFalse(mine.findViewById(R.id.button).isShown());
        chat.finish();

        ConversationActivity his = chat(hisToken, her, 25);
        AppRun.waitFor(() -> his.findViewById(R.id.gift_float).isShown());
        AppRun.click(his.getWindow().getDecorView(), R.id.gift_float);
        View wished = AppRun.dialog(GiftFloatDialog.class);
        AppRun.clickItem(wished, "玫瑰");
        // He sends the wished rose straight from her list: it appears as his gift row, and 25
        // coins drop to 15.
        AppRun.click(wished, R.id.button);
        assertEquals("玫瑰", text(last(his, R.id.mineGift), R.id.mineGiftName));
        assertEquals(15, coins(him));
    }

    @Test
    public void aLoveLetterIsReadOnceAnsweredAndCostsTheMan() throws Exception {
        ConversationActivity chat = chat(hisToken, her, 100);
        AppRun.click(chat.getWindow().getDecorView(), R.id.qingshu);
        View write = AppRun.dialog(LoveLetterDialog.class);
        // The writing dialog shows her name and a price of 52 coins.
        assertEquals("亲爱的小红 消费金币：52", text(write, R.id.revicer) + " " + text(write, R.id.price));
        AppRun.click(write, R.id.send);
        // Sending with no contact number is refused with a toast, before any charge.
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.phone)).setText("13800138000");
        // The letter body comes pre-filled; it is read so the test can compare it later.
        String words = text(write, R.id.content);
        AppRun.click(write, R.id.send);
        // Sending plays an animation, opens as his own letter, and takes 52 of his 100 coins (48
        // left).
        AppRun.waitFor(() -> playing(chat));
        AppRun.click(last(chat, R.id.mineLoveClick), R.id.mineLoveClickL);
        View mine = AppRun.dialog(LoveDialog.class);
        assertEquals(words + " 13800138000", text(mine, R.id.content) + " " + text(mine, R.id.phone));
        assertEquals(48, coins(him));
        LoveContent letter = (LoveContent) newest(her).getContent();
        chat.finish();

        // She has to answer it before reading it.
        ConversationActivity hers = chat(herToken, him, 0);
        receive(him, letter);
        AppRun.click(last(hers, R.id.youLoveClick), R.id.youLoveClickL);
        // Before she can read it, she must confirm and send her own letter back.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        View reply = AppRun.dialog(LoveLetterDialog2.class);
        // The reply dialog hides the price, because her reply costs her nothing.
        assertFalse(reply.findViewById(R.id.price).isShown());
        ((EditText) reply.findViewById(R.id.phone)).setText("13900139000");
        AppRun.click(reply, R.id.send);
        AppRun.waitFor(() -> newest(him).getContent() instanceof LoveContent);
        // Her reply is a `LoveContent` with the same id as his letter, and she is credited 26.0
        // points, half of 52.
        assertEquals(letter.getId(), ((LoveContent) newest(him).getContent()).getId());
        assertEquals("26.0", points(her));
        RecyclerView list = hers.findViewById(R.id.recyclerView);
        // His letter is the first row. Once she has replied, it opens with his words, his number
        // and his name as sender.
        list.getChildAt(0).findViewById(R.id.youLoveClickL).performClick();
        AppRun.waitFor(() -> AppRun.showing(LoveDialog.class));
        View read = AppRun.dialog(LoveDialog.class);
        assertEquals(words + " 13800138000 小明赠送", text(read, R.id.content) + " " + text(read, R.id.phone)
                + " " + text(read, R.id.sender));
    }

    @Test
    public void intimacyShowsItsLevelsAndTheGuide() throws Exception {
        // Intimacy is stored on his record, keyed by her id, at 60.
        JsonObject intimacy = new JsonObject();
        intimacy.addProperty(her, 60);
        app.backend.user(him).add("intimacy", intimacy);
        ConversationActivity chat = chat(hisToken, her, 0);
        AppRun.waitFor(() -> "60℃".equals(text(chat.getWindow().getDecorView(), R.id.privilegeTv)));
        AppRun.click(chat.getWindow().getDecorView(), R.id.intimacy);
        View dialog = AppRun.dialog(IntimacyDialog.class);
        // 60 falls in level 3; the tip says 40 more reaches level 4, so the next level begins at
        // 100.
        assertEquals("当前亲密度60℃ 知己", text(dialog, R.id.intimacy));
        assertEquals("还差40℃升至下一级", text(dialog, R.id.tip));
        RecyclerView levels = dialog.findViewById(R.id.recyclerView);
        // Scrolling to position 3 makes rows 2 and 3 (levels 3 and 4, zero-based) exist, so both
        // can be read.
        levels.scrollToPosition(3);
        AppRun.idle();
        View reached = levels.getLayoutManager().findViewByPosition(2);
        View next = levels.getLayoutManager().findViewByPosition(3);
        assertEquals("LV.3 当前等级", text(reached, R.id.levelTv) + " " + text(reached, R.id.biao));
        assertEquals("LV.4 下一等级", text(next, R.id.levelTv) + " " + text(next, R.id.biao));
        AppRun.click(dialog, R.id.gonglve);
        View guide = AppRun.dialog(TipDialog3.class);
        assertEquals("亲密度升级攻略", text(guide, R.id.title));
    }

    @Test
    public void sheInvitesToASevenDayCoupleThatHePaysFor() throws Exception {
        ConversationActivity chat = chat(herToken, him, 0);
        AppRun.click(chat.getWindow().getDecorView(), R.id.day7L);
        View offer = AppRun.dialog(Day7Dialog.class);
        assertEquals("7日虚拟情侣 立即邀请", text(offer, R.id.title) + " " + text(offer, R.id.button));
        AppRun.click(offer, R.id.button);
        View invite = AppRun.dialog(TipDialog.class);
        // The invitation tells her she will get 19.9 points once he opens the couple.
        assertTrue(text(invite, R.id.content).endsWith("开通后你将获得19.9积分"));
        AppRun.click(invite, R.id.sure);
        last(chat, R.id.mineDay7Click);
        chat.finish();

        ConversationActivity his = chat(hisToken, her, 250);
        // Her invitation reaches him as a `Day7Content` without an expansion.
        receive(her, Day7Content.obtain());
        AppRun.click(last(his, R.id.youDay7Click), R.id.day7Open);
        View join = AppRun.dialog(Day7Dialog.class);
        AppRun.click(join, R.id.button);
        View pay = AppRun.dialog(PayTipDialog.class);
        // Opening costs 199.0 coins. From 250 he keeps 51, and she is credited 19.9 points, a
        // tenth of the price.
        assertEquals("7日情侣开通 199.0金币", text(pay, R.id.title) + " " + text(pay, R.id.price));
        AppRun.click(pay, R.id.sure);
        // Once opened, the couple counter shows day 1 and an animation plays.
        AppRun.waitFor(() -> "第1天".equals(text(his.getWindow().getDecorView(), R.id.day7Tv)));
        assertTrue(playing(his));
        assertEquals(51, coins(him));
        assertEquals("19.9", points(her));
        AppRun.click(his.getWindow().getDecorView(), R.id.day7L);
        View joined = AppRun.dialog(Day7Dialog.class);
        assertEquals("参与第1天", text(joined, R.id.button));
        // Reopening the dialog shows he already joined day 1, and the button is disabled.
        assertFalse(joined.findViewById(R.id.button).isEnabled());
    }

    @Test
    public void herVipInviteEarnsHerAShareOfTheVipHeBuys() throws Exception {
        ConversationActivity chat = chat(herToken, him, 0);
        // Only his side shows the bar leading to VIP, so her chat starts without it.
        assertFalse(chat.findViewById(R.id.vip_go_bt).isShown());
        AppRun.click(chat.getWindow().getDecorView(), R.id.vipBt);
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        last(chat, R.id.mineVipClick);
        chat.finish();

        ConversationActivity his = chat(hisToken, her, 0);
        assertTrue(his.findViewById(R.id.vip_go_bt).isShown());
        receive(her, VIPContent.obtain());
        AppRun.click(last(his, R.id.youVipClick), R.id.youVipClick);
        VipCenterActivity vip = AppRun.next(his);
        // Waits for the VIP center to load its price of ￥68 before buying.
        AppRun.waitFor(() -> ((TextView) vip.findViewById(R.id.mPrice)).getText().toString().equals("￥68"));
        AppRun.click(vip.getWindow().getDecorView(), R.id.button);
        View pay = AppRun.dialog(PaySelectDialog.class);
        // Makes the next payment report success, so the purchase completes without a real payment.
        PayTask.setNextPaid(true);
        AppRun.click(pay, R.id.button);
        // She has no "points" until his purchase credits her; then she holds 68.0, the price he
        // paid.
        AppRun.waitFor(() -> app.backend.user(her).has("points"));
        assertEquals("68.0", points(her));

        // The bar to VIP closes for the rest of the run.
        AppRun.click(his.getWindow().getDecorView(), R.id.vip_close);
        his.finish();
        ConversationActivity again = chat(hisToken, her, 0);
        assertFalse(again.findViewById(R.id.vip_go_bt).isShown());
    }
}
