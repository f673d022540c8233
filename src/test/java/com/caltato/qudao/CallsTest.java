/*
 * Drives the app's calls from end to end under Robolectric. AppRun signs users in and steps
 * through the screens, its backend keeps coins, points and intimacy as JSON user records, and each
 * test moves the call client by hand with receiveCall, peerRinging, peerAccept, peerBusy and
 * peerHangUp. Results are read from the backend records, the visible views, the latest toast and
 * the messages this user sent. As the assertions trace, a voice minute costs 60 coins and a video
 * minute 100, and each minute is charged when it starts, with half credited to the callee as
 * points. Time moves only through secondsPass, so call timers and per-minute billing run only when
 * a test advances the main looper.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.net.SocktUtils;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.CallActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.VideoCallActivity;
import com.caltato.qudao.ui.activity.message.VideoService;
import com.caltato.qudao.ui.activity.message.VoiceService;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.RecommendGirlDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.CallDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.message.GiveGiftDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.WebSocketListener;

/** Calls: out from a chat and in from the banner, the call screens, the floating windows, the balance notice. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * A fresh AppRun for each test, whose backend tearDown stops, so backend state does not carry
     * into the next test.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // One process per test: the call client's line starts afresh.
        ReflectionHelpers.setField(RongCallClient.getInstance(), "session", null);
        // Every media source reports 1000 ms of length and no preparation delay, so
        // ShadowMediaPlayer takes the ringtone's data source instead of refusing an unknown one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The user allows what the app asks for: the overlay windows, the microphone and the camera.
        ShadowSettings.setCanDrawOverlays(true);
        // Robolectric denies runtime permissions that are not granted, so this lets the app's
        // microphone and camera checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    /** A user with coins, as a recharge leaves them. */
    private String user(String phone, String nick, String gender, int coins) {
        // signedUpUser hands back a token, which userIdOf turns into the id; the coin count is
        // then written straight onto the JSON record and replaces any earlier value.
        String id = app.backend.userIdOf(app.backend.signedUpUser(phone, nick, gender));
        app.backend.user(id).addProperty("userCoin", coins);
        return id;
    }

    private static String me() {
        // Read from the app's static user info, so it follows whoever signed in last.
        return MyApp.userInfoBean.getData().getUserId();
    }

    /** The extra a caller's app puts on its call (SendMessageManager.sendVoiceCall). */
    private static String extra(String callerId, String calleeId) {
        // Both ids get the "user_" prefix that the chat and call targets use; extra("8", "9")
        // gives {"mUserId":"user_8","fUserId":"user_9","type":"1"}.
        return "{\"mUserId\":\"user_" + callerId + "\",\"fUserId\":\"user_" + calleeId + "\",\"type\":\"1\"}";
    }

    /** Sets how close two users are (only chats and gifts raise it in the app). */
    private void intimacy(String userId, String peerId, int score) {
        // JsonObject.add replaces the whole intimacy member, so only this peer keeps a score and a
        // score set earlier for another peer is dropped.
        JsonObject intimacy = new JsonObject();
        intimacy.addProperty(peerId, score);
        app.backend.user(userId).add("intimacy", intimacy);
    }

    /** The peer writes; the user taps the message banner and is in the chat. */
    private static ConversationActivity chatWith(MainActivity main, String peerId) throws Exception {
        // The incoming text makes the app show a banner in a window of its own; idling first lets
        // it appear before it is taken as the last window and clicked.
        RongCoreClient.getInstance().receive(Message.obtain("user_" + peerId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        AppRun.idle();
        lastWindow().performClick();
        return AppRun.next(main);
    }

    /** Taps the chat's call button and then the dialog's video (view1) or voice (view2) option. */
    private static void call(ConversationActivity chat, int option) {
        // The call button opens a CallDialog; option is the id of the view then clicked inside
        // that dialog.
        AppRun.click(chat.getWindow().getDecorView(), R.id.videoBt);
        AppRun.click(AppRun.dialog(CallDialog.class), option);
    }

    /** The messages this user sent, by object name, oldest first. */
    private static List<String> sent() {
        List<String> names = new ArrayList<>();
        // The core client's private store is read by reflection, and only messages in the SEND
        // direction are kept, so the peer's greetings never count.
        for (Message m : ReflectionHelpers.<List<Message>>getField(
                ReflectionHelpers.getField(RongCoreClient.getInstance(), "store"), "messages")) {
            if (m.getMessageDirection() == Message.MessageDirection.SEND) {
                names.add(m.getObjectName());
            }
        }
        return names;
    }

    /** The latest view shown in a window of its own (a banner, a floating window). */
    private static View lastWindow() {
        // Fails with an index error if no window view exists, so it is only called right after
        // something has opened one.
        List<View> views = AppRun.windowViews();
        return views.get(views.size() - 1);
    }

    private static void secondsPass(int seconds) {
        // idleFor moves the main looper's clock on and runs the timers due in that span;
        // AppRun.idle then lets the work they posted finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppRun.idle();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Fails if the id is missing from the tree or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anIncomingVoiceCallRingsInTheBannerAndIsAnsweredOnlyWhenTheCallerCanPay() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        // 10 coins is less than the 60 that a voice minute costs, so answering this caller has to
        // be refused.
        String broke = user("13700000003", "阿穷", "男", 10);
        RongCallClient.getInstance().receiveCall("user_" + broke, RongCallCommon.CallMediaType.AUDIO, extra(broke, me()));
        AppRun.idle();
        lastWindow().performClick();
        CallActivity call = AppRun.next(main);
        // With the caller short of coins, answering shows a toast about the other side's balance
        // instead of connecting.
        AppRun.click(call.getWindow().getDecorView(), R.id.jieting);
        assertEquals("对方余额不足", ShadowToast.getTextOfLatestToast());
        // Hanging up from the ringing screen finishes it and leaves no session, so the next
        // incoming call can ring.
        AppRun.click(call.getWindow().getDecorView(), R.id.guaduan);
        assertTrue(call.isFinishing());
        assertNull(RongCallClient.getInstance().getCallSession());

        String man = user("13700000002", "大壮", "男", 150);
        // He writes first; his call still rings with the vibration after the message's tone.
        RongCoreClient.getInstance().receive(Message.obtain("user_" + man, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        AppRun.idle();
        RongCallClient.getInstance().receiveCall("user_" + man, RongCallCommon.CallMediaType.AUDIO, extra(man, me()));
        AppRun.idle();
        assertTrue(AudioManager.getInstance().isPlaying());
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        View banner = lastWindow();
        assertTrue(AppRun.texts(banner).startsWith("语音通话"));

        banner.performClick();
        call = AppRun.next(main);
        assertEquals("语音通话", text(call, R.id.title));
        assertEquals("大壮", text(call, R.id.name));

        AppRun.click(call.getWindow().getDecorView(), R.id.jieting);
        VoiceCallActivity voice = AppRun.next(call);
        // One second lets the connection come up before its state is checked.
        secondsPass(1);
        assertTrue(RongCallClient.getInstance().getCallSession().isConnected());
        assertEquals("大壮", text(voice, R.id.nameTv));
        // The first minute is paid at once: 60 coins from him, half of it to her as points.
        assertEquals(90, app.backend.user(man).get("userCoin").getAsInt());
        assertEquals("30.00", app.backend.user(me()).get("points").getAsString());

        // After 60 more seconds the timer reads 01:0x and the second minute is charged: 90 - 60 =
        // 30 coins for him, and 30.00 + 30.00 = 60.00 points for her.
        secondsPass(60);
        assertTrue(text(voice, R.id.timeTv).startsWith("01:0"));
        assertEquals(30, app.backend.user(man).get("userCoin").getAsInt());
        assertEquals("60.00", app.backend.user(me()).get("points").getAsString());

        // He can't pay the third minute: the call ends.
        secondsPass(60);
        // 30 coins is less than a minute's 60, so when the third minute comes the session is ended
        // instead of charged.
        assertEquals(null, RongCallClient.getInstance().getCallSession());
        assertTrue(voice.isFinishing());
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());

        // A caller who hangs up while she answers leaves no call to open.
        String rich = user("13700000004", "阿富", "男", 150);
        RongCallClient.getInstance().receiveCall("user_" + rich, RongCallCommon.CallMediaType.AUDIO, extra(rich, me()));
        AppRun.idle();
        lastWindow().performClick();
        CallActivity late = AppRun.next(main);
        // The answer is clicked directly, and the hang-up is delivered before the looper is idled,
        // so the hang-up comes ahead of the work that the answer queued and no call screen gets
        // started.
        late.findViewById(R.id.jieting).performClick();
        RongCallClient.getInstance().peerHangUp();
        AppRun.idle();
        assertTrue(late.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBannersButtonsAnswerOneCallAndRefuseAnother() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        String man = user("13700000002", "大壮", "男", 150);
        RongCallClient.getInstance().receiveCall("user_" + man, RongCallCommon.CallMediaType.AUDIO, extra(man, me()));
        AppRun.idle();
        // The banner's own answer button goes straight to the voice call screen, without the
        // ringing screen in between.
        AppRun.click(lastWindow(), R.id.jieting);
        VoiceCallActivity voice = AppRun.next(main);
        secondsPass(1);
        assertTrue(RongCallClient.getInstance().getCallSession().isConnected());
        // Answering stops the ringtone, and 150 - 60 = 90 shows that the first minute was charged
        // at once.
        assertFalse(AudioManager.getInstance().isPlaying());
        assertEquals(90, app.backend.user(man).get("userCoin").getAsInt());
        AppRun.click(voice.getWindow().getDecorView(), R.id.guaduan);

        // After the first call is hung up, a video call from the same man rings again.
        RongCallClient.getInstance().receiveCall("user_" + man, RongCallCommon.CallMediaType.VIDEO, extra(man, me()));
        AppRun.idle();
        assertTrue(AudioManager.getInstance().isPlaying());
        // Refusing from the banner ends the session and stops the ringtone.
        AppRun.click(lastWindow(), R.id.guaduan);
        assertNull(RongCallClient.getInstance().getCallSession());
        assertFalse(AudioManager.getInstance().isPlaying());
    }

    @Test
    public void aVoiceCallFromAChatNeedsAMinutesPriceThenRingsUntilAnsweredAndIsBilled() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        String woman = user("13700000001", "小红", "女", 0);
        // A score of 20 opens voice but not video, as the lock checks in the next test show.
        intimacy(me(), woman, 20);
        ConversationActivity chat = chatWith(main, woman);
        AppRun.click(chat.getWindow().getDecorView(), R.id.videoBt);
        assertEquals("60金币/分钟", text(AppRun.dialog(CallDialog.class), R.id.voicePrice));
        // With 0 coins the voice option refuses with a toast and opens the recharge dialog instead
        // of dialling.
        AppRun.click(AppRun.dialog(CallDialog.class), R.id.view2);
        assertEquals("无法拨打语音通话", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.showing(RechargeDialog.class));

        app.backend.user(me()).addProperty("userCoin", 500); // as a recharge leaves it
        call(chat, R.id.view2);
        VoiceCallActivity voice = AppRun.next(chat);
        // The caller hears ringing as soon as the call screen opens, before the peer's phone
        // rings.
        assertTrue(AudioManager.getInstance().isPlaying());
        assertEquals("小红", text(voice, R.id.nameTv));
        // peerRinging shows the tip view; peerAccept then stops the ringing, shows the timer and
        // charges the first minute: 500 - 60 = 440 coins, and 30.00 points for her.
        RongCallClient.getInstance().peerRinging();
        AppRun.idle();
        assertEquals(View.VISIBLE, voice.findViewById(R.id.tipTv).getVisibility());

        RongCallClient.getInstance().peerAccept();
        AppRun.idle();
        assertFalse(AudioManager.getInstance().isPlaying());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.timeTv).getVisibility());
        assertEquals(440, app.backend.user(me()).get("userCoin").getAsInt());
        assertEquals("30.00", app.backend.user(woman).get("points").getAsString());

        AppRun.click(voice.getWindow().getDecorView(), R.id.guaduan);
        assertTrue(voice.isFinishing());
        assertNull(RongCallClient.getInstance().getCallSession());
        // Two more minutes pass after the hang-up and the balance stays at 440, so billing stops
        // with the session.
        secondsPass(120);
        assertEquals(440, app.backend.user(me()).get("userCoin").getAsInt());
    }

    @Test
    public void videoCallsOpenWithTheirOwnIntimacyLevelAndABusyLineEndsTheCallWithARecord() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        String woman = user("13700000001", "小红", "女", 0);
        app.backend.user(me()).addProperty("userCoin", 500);
        intimacy(me(), woman, 20);
        ConversationActivity chat = chatWith(main, woman);
        AppRun.click(chat.getWindow().getDecorView(), R.id.videoBt);
        View dialog = AppRun.dialog(CallDialog.class);
        // Voice is open at 20, video only from 50.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lock1).getVisibility());
        assertFalse(dialog.findViewById(R.id.view1).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.lock2).getVisibility());
        dialog.findViewById(R.id.close).performClick();

        // 60 is past the video threshold of 50.
        intimacy(me(), woman, 60);
        AppRun.click(chat.getWindow().getDecorView(), R.id.intimacy);
        call(chat, R.id.view1);
        VideoCallActivity video = AppRun.next(chat);
        assertEquals("小红", text(video, R.id.name));
        // A busy peer ends the call with a toast and a call record sent to the chat ("GT:Call");
        // nothing was connected, so the 500 coins stay untouched.
        RongCallClient.getInstance().peerBusy();
        AppRun.idle();
        assertEquals("对方忙线中", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        assertEquals("GT:Call", sent().get(sent().size() - 1));
        assertEquals(500, app.backend.user(me()).get("userCoin").getAsInt());
    }

    @Test
    public void backOnTheMainScreenAfterACallOnlineWomenAreRecommendedAndOnePicksHerPage() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        app.backend.user(me()).addProperty("userCoin", 200);
        String woman = user("13700000001", "小红", "女", 0);
        // 200 coins cover the first voice minute, which is charged on answer.
        VoiceCallActivity voice = answeredCall(main, woman, R.id.view2);
        AppRun.click(voice.getWindow().getDecorView(), R.id.guaduan);
        // The recommendation dialog does not show at once on the way back, so the test waits for
        // it.
        AppRun.comeBack(main);
        AppRun.waitFor(() -> AppRun.showing(RecommendGirlDialog.class));
        AppRun.row(AppRun.dialog(RecommendGirlDialog.class), "小红").findViewById(R.id.button).performClick();
        assertFalse(AppRun.showing(RecommendGirlDialog.class));
        // The extra holds the bare id, without the "user_" prefix used for chat and call targets.
        assertEquals(woman, AppRun.next(main).getIntent().getStringExtra("userId"));
    }

    /** A man in a chat with a woman (close enough for both kinds of call) starts a call she answers. */
    private <T extends android.app.Activity> T answeredCall(MainActivity main, String woman, int option) throws Exception {
        // 60 clears both the voice and the video thresholds, so either option in the dialog dials.
        intimacy(me(), woman, 60);
        return answeredCall(chatWith(main, woman), option);
    }

    private static <T extends android.app.Activity> T answeredCall(ConversationActivity chat, int option) throws Exception {
        // T is whatever screen the option opens; the cast is unchecked, so a wrong T fails only
        // where the caller uses the result.
        call(chat, option);
        T screen = AppRun.next(chat);
        RongCallClient.getInstance().peerAccept();
        AppRun.idle();
        return screen;
    }

    @Test
    public void inAVoiceCallTheSpeakerGiftsAndTheLowBalanceTipWork() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        app.backend.user(me()).addProperty("userCoin", 200);
        VoiceCallActivity voice = answeredCall(main, user("13700000001", "小红", "女", 0), R.id.view2);
        View screen = voice.getWindow().getDecorView();
        // The speaker button both turns on the session's speakerphone and changes the label.
        AppRun.click(screen, R.id.speaker);
        assertEquals("扬声器已开", text(voice, R.id.speakerTv));
        assertTrue(RongCallClient.getInstance().getCallSession().isSpeakerphoneEnabled());

        // Buying the rose in the gift shop sends a gift message and flags the conversation list
        // for a refresh.
        AppRun.click(screen, R.id.liwu);
        View shop = AppRun.dialog(GiftShopDialog.class);
        AppRun.clickItem(shop, "玫瑰");
        AppRun.click(shop, R.id.sure);
        assertEquals("GT:GiftMsg", sent().get(sent().size() - 1));
        assertTrue(ConversationActivity.refreshList);

        // 140 coins left after the first minute, 130 after the gift, 70 after the second minute: under
        // 100 the tip offers a recharge.
        assertEquals(View.GONE, voice.findViewById(R.id.tipRecharge).getVisibility());
        secondsPass(60);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.tipRecharge).getVisibility());
        // The recharge dialog reached from the tip shows the current balance of 70.
        AppRun.click(screen, R.id.recharge);
        assertTrue(AppRun.texts(AppRun.dialog(RechargeDialog.class)).contains("金币余额：70"));
    }

    @Test
    public void inAVideoCallAManSendsTheQuickGiftAndFlipsTheCameraUntilTheCallEnds() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        app.backend.user(me()).addProperty("userCoin", 500);
        String woman = user("13700000001", "小红", "女", 0);
        VideoCallActivity video = answeredCall(main, woman, R.id.view1);
        View screen = video.getWindow().getDecorView();
        assertEquals(View.GONE, video.findViewById(R.id.meiyanL).getVisibility());
        // The quick gift button offers one preset gift, a rose for 10 coins, which is sent with a
        // single confirmation.
        AppRun.click(screen, R.id.reqiqiu);
        View gift = AppRun.dialog(GiveGiftDialog.class);
        assertEquals("玫瑰", text(gift, R.id.name));
        assertEquals("10金币", text(gift, R.id.price));
        AppRun.click(gift, R.id.sure);
        assertEquals("GT:GiftMsg", sent().get(sent().size() - 1));

        // The switch button moves the session off the front camera.
        AppRun.click(screen, R.id.qiehuan);
        assertFalse(RongCallClient.getInstance().getCallSession().isFrontCamera());
        // Thirty seconds in, the timer reads 00:3x and no second minute has been charged.
        secondsPass(30);
        assertTrue(text(video, R.id.timeTv).startsWith("00:3"));

        RongCallClient.getInstance().peerHangUp();
        AppRun.idle();
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        // One minute (100) and the gift (10) paid; her share of each.
        assertEquals(390, app.backend.user(me()).get("userCoin").getAsInt());
        // Half of each payment: 50 + 5 = 55.00 points.
        assertEquals("55.00", app.backend.user(woman).get("points").getAsString());
    }

    /** Starts the service a screen asked for, as the system does, and returns it. */
    private static <T extends android.app.Service> T startService(Class<T> type) {
        // Robolectric records a started service without running it, so this takes the recorded
        // intent, checks which class it names and runs create and onStartCommand with flags 0 and
        // start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        AppRun.idle();
        return service;
    }

    /** A quick tap on a floating window (it reads the touch itself). */
    private static void tap(View view) {
        // Down and up come at the same time and point, so the window's touch handling sees a tap
        // with no drag; a plain performClick would not pass through touch events.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.idle();
    }

    @Test
    public void callsGoToFloatingWindowsThatKeepTheTimeAndLeaveWithTheCall() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        app.backend.user(me()).addProperty("userCoin", 500);
        String woman = user("13700000001", "小红", "女", 0);
        intimacy(me(), woman, 60);
        ConversationActivity chat = chatWith(main, woman);
        VoiceCallActivity voice = answeredCall(chat, R.id.view2);
        // Five seconds into the call, the back button closes the screen and asks for the bubble's
        // service.
        secondsPass(5);
        AppRun.click(voice.getWindow().getDecorView(), R.id.back);
        assertTrue(voice.isFinishing());
        startService(VoiceService.class);
        View bubble = lastWindow();
        // Three seconds later, about 8 seconds in, the bubble still reads 00:0x.
        secondsPass(3);
        String time = text(bubble, R.id.time);
        assertTrue(time.startsWith("00:0"));
        tap(bubble);
        VoiceCallActivity again = AppRun.next(main);
        // The call screen goes on from the bubble's time (a tick may pass while it opens).
        int from = Integer.parseInt(time.substring(3)), now = Integer.parseInt(text(again, R.id.timeTv).substring(3));
        assertTrue(now - from >= 0 && now - from <= 1);
        // Opening the screen again stops the bubble's service.
        assertEquals(VoiceService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        AppRun.click(again.getWindow().getDecorView(), R.id.guaduan);

        // A call she answers while it waits in the bubble counts its time once opened again.
        call(chat, R.id.view2);
        voice = AppRun.next(chat);
        AppRun.click(voice.getWindow().getDecorView(), R.id.back);
        startService(VoiceService.class);
        RongCallClient.getInstance().peerAccept();
        AppRun.idle();
        tap(lastWindow());
        again = AppRun.next(main);
        secondsPass(2);
        assertEquals(View.VISIBLE, again.findViewById(R.id.timeTv).getVisibility());
        AppRun.click(again.getWindow().getDecorView(), R.id.guaduan);

        // Without the overlay permission the video call asks for it first.
        ShadowSettings.setCanDrawOverlays(false);
        VideoCallActivity video = answeredCall(chat, R.id.view1);
        AppRun.click(video.getWindow().getDecorView(), R.id.back);
        View tip = AppRun.dialog(TipDialog.class);
        assertTrue(AppRun.texts(tip).contains("悬浮窗权限"));
        // The settings choice of the tip starts the system screen for the overlay permission.
        AppRun.clickText(tip, "去设置");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission granted, back now starts VideoService.
        AppRun.click(video.getWindow().getDecorView(), R.id.back);
        VideoService service = startService(VideoService.class);
        View floating = lastWindow();
        // The floating window shows the call screen's static remote video view as the first child
        // of its video container.
        assertEquals(VideoCallActivity.mRemoteVideo, ((ViewGroup) floating.findViewById(R.id.video)).getChildAt(0));
        RongCallClient.getInstance().peerHangUp();
        secondsPass(1); // the ended call's surface is not shown any more
        // The hang-up makes the service stop itself and clears the static remote view.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(VideoCallActivity.mRemoteVideo);
    }

    @Test
    public void whenTheBalanceRunsOutTheCallEndsAndTheChatSaysWhy() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // 60 coins pay for exactly one voice minute, so answering leaves 0.
        app.backend.user(me()).addProperty("userCoin", 60);
        String woman = user("13700000001", "小红", "女", 0);
        intimacy(me(), woman, 60);
        ConversationActivity chat = chatWith(main, woman);
        VoiceCallActivity voice = answeredCall(chat, R.id.view2);
        assertEquals(0, app.backend.user(me()).get("userCoin").getAsInt());
        // When the next minute comes there is nothing to charge, so the call ends.
        secondsPass(60);
        assertTrue(voice.isFinishing());
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        // The finished call screen is destroyed first; then the socket's callEnd message goes
        // straight to the listener that SocktUtils keeps in a static field, with a null socket,
        // and the test expects the low-balance toast.
        AppRun.destroyFinished();
        ReflectionHelpers.<WebSocketListener>getStaticField(SocktUtils.class, "listener").onMessage(null, "{\"type\":\"callEnd\"}");
        AppRun.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
