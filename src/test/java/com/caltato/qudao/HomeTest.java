/*
 * Exercises the home screen and what it leads to: the user lists in the home pager, greeting,
 * profile pages and their more menu, reports, the gift wall, video and voice matching, and the
 * greeting of online users offered after sign-in. Each test signs users into the backend that
 * AppRun holds, works the screens with clicks, touch events and looper time, and checks visible
 * text, started intents and the backend's JSON user records. Users are either seeded by the
 * backend, such as 小雨 with id 8001, or signed up during the test; the signIn helper here can
 * change a new user's stored profile before the app loads it.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.net.SocktUtils;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesVideoActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.home.ArrangementActivity;
import com.caltato.qudao.ui.activity.home.VideoArrangementActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.MessageFragment;
import com.caltato.qudao.ui.activity.message.VideoCallActivity;
import com.caltato.qudao.ui.activity.mine.CertificationActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.dialog.EditDialog;
import com.caltato.qudao.ui.dialog.HitOnDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.SelectMoreDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.ui.dialog.mine.VIPPushDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.viewsry.InfoContent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.Message;

/** Home: user lists, greeting, profiles, user actions, report, gift wall and matching. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Created fresh for each test; tearDown stops its backend.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    @Test
    public void aManSeesWomenOnThreeTabsOpeningOnLooksAndHisFreeVideoMinute() throws Exception {
        // A backpack holding one video card is what the free-minute badge on home goes with.
        MainActivity main = signIn("小明", "男", u -> u.add("backpack", JsonParser.parseString("[{\"title\":\"视频卡\",\"quantity\":\"1\"}]")));
        View home = main.getWindow().getDecorView();
        // Looks: women by charm, as a grid.
        assertTrue(AppRun.texts(home).contains("推荐 | 新人 | 颜值"));
        assertTrue(AppRun.texts(home).contains("免费1分钟"));
        String looks = AppRun.texts(pager(main));
        // The full list text is the failure message, so a failing check shows what was listed.
        assertTrue(looks, looks.startsWith("木子") && looks.contains("小雨") && !looks.contains("阿杰"));
        // Newcomers: the latest registered first, never a man.
        signIn("新来的", "女", u -> { });
        // 新来的 was registered just before, so she is the latest user and should lead the newcomer
        // tab that this man sees.
        main = signIn("小刚", "男", u -> { });
        tab(main, 1);
        String newcomers = AppRun.texts(pager(main));
        assertTrue(newcomers, newcomers.startsWith("新来的") && !newcomers.contains("小明"));
    }

    @Test
    public void aWomanOpensHomeFromTheTreeHoleTabANewSessionStartsOn() throws Exception {
        MainActivity.page = 2; // as a new process starts it (earlier tests here leave it on home)
        MainActivity main = home(app.signIn("小红", "女"));
        // A woman's home has two tabs and lists men such as 阿杰.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("推荐 | 新人"));
        assertTrue(AppRun.texts(pager(main)).contains("阿杰"));
    }

    @Test
    public void aListPulledUpForMoreIsStillRefreshedByAPullDown() throws Exception {
        // Twenty newcomers with phones 13700002000 to 13700002019 fill exactly the first page of
        // 20 on the newcomer tab.
        for (int i = 0; i < 20; i++) {
            app.backend.signedUpUser("1370000" + (2000 + i), "新人" + i, "女");
        }
        MainActivity main = home(app.signIn("小明", "男"));
        tab(main, 1);
        RecyclerView list = pager(main).findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        // Pulling up from the last row loads a second page, so the count grows past 20.
        pull(pager(main), -1);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 20);
        // Shown again after another tab, the list starts over from its first page.
        AppRun.click(main.getWindow().getDecorView(), R.id.message_false);
        AppRun.click(main.getWindow().getDecorView(), R.id.home_false);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 20);
        app.backend.signedUpUser("13700003000", "最新的", "女");
        list.scrollToPosition(0);
        // A pull-down at the top refreshes, so the user registered just now comes first.
        pull(pager(main), 1);
        AppRun.waitFor(() -> AppRun.texts(pager(main)).startsWith("最新的"));
    }

    @Test
    public void greetingMakesAFriendWhoseButtonThenOpensTheChat() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        new TagManager().createTagList(); // the IM start MainActivity makes
        // Greeting 小雨 (user 8001) from her row's button.
        AppRun.click(row(pager(main), "小雨"), R.id.button);
        AppRun.waitFor(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the greeting, the row's button turns into the private-message button.
        assertEquals("私信", ((TextView) row(pager(main), "小雨").findViewById(R.id.button)).getText());
        // The chat starts with my info card, and the conversation is in the friends group.
        List<Message> history = new ArrayList<>();
        // Both queries answer through callbacks; AppRun.idle runs those callbacks before the lists
        // are read.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "user_8001", -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> messages) {
                        history.addAll(messages);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        List<ConversationTagInfo> tags = new ArrayList<>();
        RongCoreClient.getInstance().getTagsFromConversation(conversation("user_8001"),
                new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
                    public void onSuccess(List<ConversationTagInfo> list) {
                        tags.addAll(list);
                    }

                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                    }
                });
        AppRun.idle();
        assertTrue(history.get(0).getContent() instanceof InfoContent);
        assertEquals("1", tags.get(0).getTagInfo().getTagId());

        // A second tap on the friend's button starts ConversationActivity with the prefixed target
        // id.
        AppRun.click(row(pager(main), "小雨"), R.id.button);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user_8001", chat.getStringExtra("userId"));
    }

    @Test
    public void aProfileShowsTheUsersInfoAndMomentsAndKeepsALike() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        row(pager(main), "小雨").performClick();
        UserCenterActivity profile = AppRun.next(main);
        String info = AppRun.texts(profile.getWindow().getDecorView());
        // Each expected piece is checked on its own, with the full text in the failure message.
        for (String shown : new String[]{"小雨", "ID：8001", "165cm", "设计师", "本科", "浙江 杭州", "喜欢旅行和猫", "IP:杭州", "旅行", "魅力等级\n LV."}) {
            assertTrue(shown + " in " + info, info.contains(shown));
        }
        profile.finish();

        // The seeded moments author (8101, the newest woman): newest first, and a like is kept.
        String author = app.backend.user("8101").get("userNick").getAsString();
        // The author is found through the newcomer tab.
        tab(main, 1);
        row(pager(main), author).performClick();
        profile = AppRun.next(main);
        AppRun.click(profile.getWindow().getDecorView(), R.id.commentary);
        RecyclerView moments = profile.findViewById(R.id.recyclerView);
        String shown = AppRun.texts(moments);
        // Newest first: the newer post's text must come before the older one's.
        assertTrue(shown, shown.startsWith("周末的咖啡和花") && shown.indexOf("周末的咖啡和花") < shown.indexOf("春天来了"));
        // The like on the top moment is kept: it shows as 1 after the profile is opened again.
        moments.getChildAt(0).findViewById(R.id.zan_ll).performClick();
        AppRun.idle();
        profile.finish();

        row(pager(main), author).performClick();
        profile = AppRun.next(main);
        AppRun.click(profile.getWindow().getDecorView(), R.id.commentary);
        assertEquals("1", ((TextView) ((RecyclerView) profile.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.zanNum)).getText().toString());
    }

    @Test
    public void theProfileAvatarAndVideoOpenTheMediaViewerOnTheTappedOne() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        row(pager(main), "小雨").performClick();
        UserCenterActivity profile = AppRun.next(main);
        // Tapping the avatar opens the viewer on item 1 of 2, and that page has no player view.
        AppRun.click(pager(profile), R.id.img);
        ImagesVideoActivity viewer = AppRun.next(profile);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.num)).getText().toString());
        assertNull(pager(viewer).findViewById(R.id.playerView));

        // After three seconds the header moves from the avatar to the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRun.waitFor(() -> ((ViewPager2) profile.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        // rotate rebuilds the activity, and the header must still turn to the video page after the
        // rebuild.
        UserCenterActivity turned = AppRun.rotate(profile); // the system rebuilds it on the video
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRun.waitFor(() -> ((ViewPager2) turned.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        // Tapping the video page opens the viewer on 2/2, still so after a rotation, and its
        // player holds this user's video.
        AppRun.click(pager(turned), R.id.txt);
        viewer = AppRun.rotate(AppRun.next(turned));
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.num)).getText().toString());
        Player player = ((PlayerView) pager(viewer).findViewById(R.id.playerView)).getPlayer();
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("video-8001.mp4"));
    }

    @Test
    public void theMoreMenuFollowsRemarksAndBlocksAndTheFollowButtonAsksBeforeUnfollowing() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        row(pager(main), "小雨").performClick();
        UserCenterActivity profile = AppRun.next(main);
        View screen = profile.getWindow().getDecorView();

        // Following changes the follow label to unfollow.
        more(profile, "关注");
        AppRun.waitFor(() -> ((TextView) profile.findViewById(R.id.followTv)).getText().equals("取消关注"));
        more(profile, "设置备注");
        ((EditText) AppRun.dialog(EditDialog.class).findViewById(R.id.content)).setText("雨雨");
        AppRun.click(AppRun.dialog(EditDialog.class), R.id.sure);
        AppRun.waitFor(() -> ((TextView) profile.findViewById(R.id.name)).getText().equals("雨雨"));
        // Blocking is checked in the backend record, which then names 8001 as blocked.
        more(profile, "拉黑");
        AppRun.waitFor(() -> app.backend.user(myId()).toString().contains("\"blockedUserId\":\"8001\""));
        AppRun.click(screen, R.id.more);
        String menu = AppRun.texts(AppRun.dialog(SelectMoreDialog.class));
        // After these actions the menu offers unfollow and unblock in place of follow and block.
        assertTrue(menu, menu.contains("取消关注 | 设置备注 | 举报 | 解除拉黑"));
        AppRun.click(AppRun.dialog(SelectMoreDialog.class), R.id.close);

        // On a followed profile the follow button asks through a TipDialog before it unfollows.
        AppRun.click(screen, R.id.followBt);
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        AppRun.waitFor(() -> ((TextView) profile.findViewById(R.id.followTv)).getText().equals("关注"));
    }

    @Test
    public void aReportNeedsPicturesAndSendsReasonTextAndUploadedPictures() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        row(pager(main), "小雨").performClick();
        UserCenterActivity profile = AppRun.next(main);
        more(profile, "举报");
        ReportActivity report = AppRun.next(profile);
        View screen = report.getWindow().getDecorView();
        ((EditText) report.findViewById(R.id.contentEt)).setText("骗我充值");
        // A reason text with no picture is refused with a toast.
        AppRun.click(screen, R.id.button);
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        row(report.findViewById(R.id.recyclerView), "诈骗信息").performClick();
        // The media permissions are granted before the picture slot is tapped, so the album can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((RecyclerView) report.findViewById(R.id.recyclerViewPic)).getChildAt(0).performClick();
        AlbumFile picked = new AlbumFile();
        picked.setPath(picture().getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // AlbumActivity's static result callback is called directly, standing for the user picking
        // one picture.
        AlbumActivity.sResult.onAction(result); // the user picks one picture in the album
        AppRun.click(screen, R.id.button);
        AppRun.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = app.backend.user(myId()).getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("8001", sent.get("reportedUserId").getAsString());
        assertEquals("诈骗信息", sent.get("reportContent").getAsString());
        assertEquals("骗我充值", sent.get("reportReason").getAsString());
        // The stored image name ends in .jpg even though the picked file is a PNG.
        assertTrue(sent.getAsJsonArray("reportImages").get(0).getAsString().endsWith(".jpg"));
    }

    @Test
    public void theGiftWallShowsTwoGiftsAndMovesOnEveryFiveSeconds() throws Exception {
        MainActivity main = home(app.signIn("小明", "男"));
        View wall = main.findViewById(R.id.notification);
        // texts joins the pieces with " | "; each gift shows giver, the word for "gives to",
        // receiver and gift, and two gifts are on show at once.
        assertEquals("阿杰 |  送给  |  小雨 | 玫瑰 |  大伟 |  送给  |  木子 | 跑车 |", AppRun.texts(wall));
        // Once the wall moves on, the second gift comes first and a further gift follows it.
        AppRun.waitFor(() -> AppRun.texts(wall).startsWith("大伟"));
        assertEquals("大伟 |  送给  |  木子 | 跑车 |  阿杰 |  送给  |  安安 | 爱心 |", AppRun.texts(wall));
    }

    @Test
    public void aManWithoutCoinOrCardIsOfferedARechargeAndWithACardIsMatchedAtHisPrice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = home(app.signIn("小明", "男"));
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity matching = AppRun.next(main);
        // With neither coins nor a card, matching opens on a recharge dialog, and dismissing that
        // dialog finishes the matching screen.
        RechargeDialog recharge = (RechargeDialog) ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        recharge.dismiss();
        AppRun.idle();
        assertTrue(matching.isFinishing());

        app.backend.user(myId()).add("backpack", JsonParser.parseString("[{\"title\":\"视频卡\",\"quantity\":\"1\"}]"));
        // The notification socket is opened before matching starts.
        openSocket();
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity matching2 = AppRun.next(main);
        assertEquals("预计消耗：100金币/分钟", ((TextView) matching2.findViewById(R.id.price)).getText().toString());
        // Three seconds of looper time let the match arrive; the matched screen shows the 100-coin
        // price and the dial button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ArrangementActivity matched = AppRun.next(matching2);
        String shown = AppRun.texts(matched.getWindow().getDecorView());
        assertTrue(shown, shown.contains("视频匹配成功") && shown.contains("100金币/分钟") && shown.contains("拨打"));
        // The match is one of the seeded women 8001 to 8003.
        assertTrue(matched.getIntent().getStringExtra("userId").matches("user_800[123]"));
    }

    @Test
    public void aMatchedVideoCallIsBilledAtTheMatchingPriceNotTheWomansOwn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        for (String woman : new String[]{"8001", "8002", "8003"}) {
            app.backend.user(woman).addProperty("videoPrice", "200"); // her price for calls from a chat
        }
        MainActivity main = signIn("小明", "男", u -> u.addProperty("userCoin", 500));
        openSocket();
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity matching = AppRun.next(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ArrangementActivity matched = AppRun.next(matching);
        AppRun.click(matched.getWindow().getDecorView(), R.id.sure);
        AppRun.next(matched);
        RongCallClient.getInstance().peerAccept();
        AppRun.idle();
        // 500 - 100 = 400: the first minute is charged at the matching price of 100, not at her
        // 200.
        assertEquals(400, app.backend.user(myId()).get("userCoin").getAsInt());
    }

    @Test
    public void anUnverifiedWomanIsSentToVerifyAndAVerifiedOneWaitsInThePoolUntilSheLeaves() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = home(app.signIn("小红", "女"));
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity matching = AppRun.next(main);
        // Confirming the tip sends her to CertificationActivity and closes the matching screen.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        assertEquals(CertificationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(matching.isFinishing());

        main = signIn("小兰", "女", u -> u.addProperty("real", true));
        AppRun.click(main.getWindow().getDecorView(), R.id.voice_arrangement);
        VideoArrangementActivity waiting = AppRun.next(main);
        // A verified woman matching by voice is shown 30.00 points a minute.
        assertEquals("预计收益：30.00积分/分钟", ((TextView) waiting.findViewById(R.id.price)).getText().toString());
        // Her socket is open since the main screen started, so a seeded man may match her at once.
        AppRun.waitFor(() -> app.backend.start.poolLog.contains(myId() + " join 0"));
        // Going back from the waiting screen leaves the pool.
        waiting.onBackPressed();
        AppRun.waitFor(() -> app.backend.start.poolLog.contains(myId() + " leave"));
    }

    @Test
    public void aMatchPushedOverTheSocketIsAnsweredAndTheCallStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = signIn("小兰", "女", u -> u.addProperty("real", true));
        openSocket();
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity waiting = AppRun.next(main);
        // No time is advanced here; the match comes over the socket.
        ArrangementActivity matched = AppRun.next(waiting);
        String shown = AppRun.texts(matched.getWindow().getDecorView());
        // She is shown 50.00 points a minute for video and an answer button.
        assertTrue(shown, shown.contains("视频匹配成功") && shown.contains("收益：50.00积分/分钟") && shown.contains("接听"));
        AppRun.click(matched.getWindow().getDecorView(), R.id.sure);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The answer reaches the backend, which keeps the matched user and the acceptance.
        AppRun.waitFor(() -> app.backend.user(myId()).has("lastMatch"));
        JsonObject answer = app.backend.user(myId()).getAsJsonObject("lastMatch");
        assertEquals(matched.getIntent().getStringExtra("userId"), "user_" + answer.get("userId").getAsString());
        assertTrue(answer.get("accept").getAsBoolean());
    }

    @Test
    public void theDaysOnlineUsersAreGreetedAtOnceAndTheVipOfferOpensTheVipCenter() throws Exception {
        // A user signed up during the test is online, unlike the seeded ones.
        String her = app.backend.userIdOf(app.backend.signedUpUser("13700000009", "小美", "女"));
        MainActivity main = app.signIn("小明", "男");
        AppRun.waitFor(() -> AppRun.showing(HitOnDialog.class));
        String offered = AppRun.texts(AppRun.dialog(HitOnDialog.class));
        assertTrue(offered, offered.contains("小美") && !offered.contains("小雨")); // the seeded users are offline
        AppRun.click(AppRun.dialog(HitOnDialog.class), R.id.sure);
        AppRun.waitFor(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));
        // The greeting makes the men friends of hers in the backend.
        assertTrue(app.backend.user(her).getAsJsonArray("friendIds").toString().contains(myId()));
        AppRun.click(main.getWindow().getDecorView(), R.id.message_false);
        AppRun.waitFor(() -> AppRun.texts(AppRun.fragmentView(main, MessageFragment.class)).contains("小美"));

        // The VIP offer dialog is showing too, and its button opens the VIP center.
        AppRun.click(AppRun.dialog(VIPPushDialog.class), R.id.button);
        assertEquals(VipCenterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** As AppRun.signIn, with the new user's stored profile changed first. */
    private MainActivity signIn(String nick, String gender, Consumer<JsonObject> profile) throws Exception {
        // users counts the sign-ins of this test instance, so the first one gets phone
        // 13800001001; JUnit makes a new instance for each test, so the numbering restarts in
        // every test.
        String token = app.backend.signedUpUser("1380000" + (1000 + ++users), nick, gender);
        profile.accept(app.backend.user(app.backend.userIdOf(token)));
        // The flag and token are stored before LoadingActivity starts, so it signs in with this
        // token and moves on to MainActivity.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first", true);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token);
        return home(AppRun.next(AppRun.launch(LoadingActivity.class, new Intent())));
    }

    private int users;

    /** Opens the home tab (a new session opens on the tree hole). */
    private static MainActivity home(MainActivity main) {
        AppRun.click(main.getWindow().getDecorView(), R.id.home_false);
        return main;
    }

    private String myId() {
        // Read from the stored token, so it follows whoever signed in last.
        return app.backend.userIdOf(SpUtils.getString(RuntimeEnvironment.getApplication(), "TOKEN"));
    }

    /** The notification socket MyApp opens when the app comes to the front. */
    private void openSocket() {
        // The socket counts as usable only once the backend lists it as open.
        SocktUtils.WSSRequest(myId());
        AppRun.waitFor(() -> app.backend.sockets.isOpen(myId()));
    }

    /** The home page on show. */
    private static View pager(Activity main) {
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the wait covers
        // the time before the current page is laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        AppRun.waitFor(() -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** The row of a list (a RecyclerView child) that shows a text. */
    private static View row(View root, String text) {
        // withText returns null when the text is missing, and the climb expects a RecyclerView
        // ancestor, so the text has to be inside a list.
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View root, String text) {
        // Depth-first and in child order, the first view whose whole text matches exactly wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects a home tab (0 recommend, 1 newcomer, 2 looks). */
    private static void tab(MainActivity main, int position) {
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling for a second lets the pager finish scrolling to the selected tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls there
    }

    /** Drags a page's list down (1) or up (-1) a long way and lets it go. */
    private static void pull(View page, int direction) {
        View layout = page.findViewById(R.id.refreshLayout);
        AppRun.idle();
        // The drag starts at the layout's centre and moves 40 px every 16 ms for 10 steps, 400 px
        // in 160 ms, then lifts at 176 ms at the same 400 px offset; the direction sets the sign.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + direction * i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + direction * 400, 0));
        // Two seconds of looper time let the refresh or load animation and its request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.idle();
    }

    /** Picks an item of the profile's "more" menu. */
    private static void more(Activity profile, String item) {
        AppRun.click(profile.getWindow().getDecorView(), R.id.more);
        // The item is found by its exact text in the more dialog.
        withText(AppRun.dialog(SelectMoreDialog.class), item).performClick();
        AppRun.idle();
    }

    /** A picture file in the app's storage, as the album would hand it over. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap written as a PNG; the quality value makes no difference for
            // PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static ConversationIdentifier conversation(String targetId) {
        // Names the private conversation with this target, as the tag query needs.
        ConversationIdentifier id = new ConversationIdentifier();
        id.setType(Conversation.ConversationType.PRIVATE);
        id.setTargetId(targetId);
        return id;
    }
}
