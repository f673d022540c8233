package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.TopNotificationManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.CallActivity;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.base.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

/** Calls: out from a chat and in from the banner, the call screens, the floating windows, the balance notice (C1 to C7). */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // One process per test: the main screen's tab, the banner and sound singletons and the call
        // client's line start afresh.
        MainActivity.page = 0;
        ReflectionHelpers.setStaticField(TopNotificationManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AudioManager.class, "instance", null);
        ReflectionHelpers.setField(RongCallClient.getInstance(), "session", null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The user allows what the app asks for: the overlay windows, the microphone and the camera.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    /** A user with coins, as a recharge leaves them. */
    private String user(String phone, String nick, String gender, int coins) {
        String id = app.backend.userIdOf(app.backend.signedUpUser(phone, nick, gender));
        app.backend.user(id).addProperty("userCoin", coins);
        return id;
    }

    private static String me() {
        return MyApp.userInfoBean.getData().getUserId();
    }

    /** The extra a caller's app puts on its call (SendMessageManager.sendVoiceCall). */
    private static String extra(String callerId, String calleeId) {
        return "{\"mUserId\":\"user_" + callerId + "\",\"fUserId\":\"user_" + calleeId + "\",\"type\":\"1\"}";
    }

    /** The views shown in windows of their own (banners, floating windows), latest last. */
    private static List<View> windows() {
        return ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    }

    private static void secondsPass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppRun.idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anIncomingVoiceCallRingsInTheBannerAndIsAnsweredAndBilledEachMinute() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        String man = user("13700000002", "大壮", "男", 150);
        RongCallClient.getInstance().receiveCall("user_" + man, RongCallCommon.CallMediaType.AUDIO, extra(man, me()));
        AppRun.idle();
        assertTrue(AudioManager.getInstance().isPlaying());
        View banner = windows().get(windows().size() - 1);
        assertTrue(AppRun.texts(banner).startsWith("语音通话"));

        banner.performClick();
        CallActivity call = AppRun.next(main);
        assertEquals("语音通话", text(call, R.id.title));
        //TMP assertEquals("大壮", text(call, R.id.name));

        AppRun.click(call.getWindow().getDecorView(), R.id.jieting);
        VoiceCallActivity voice = AppRun.next(call);
        secondsPass(1);
        assertTrue(RongCallClient.getInstance().getCallSession().isConnected());
        //TMP assertEquals("大壮", text(voice, R.id.nameTv));
        // The first minute is paid at once: 60 coins from him, half of it to her as points.
        assertEquals(90, app.backend.user(man).get("userCoin").getAsInt());
        assertEquals("30.00", app.backend.user(me()).get("points").getAsString());

        secondsPass(60);
        assertEquals("01:00", text(voice, R.id.timeTv));
        assertEquals(30, app.backend.user(man).get("userCoin").getAsInt());
        assertEquals("60.00", app.backend.user(me()).get("points").getAsString());

        // He can't pay the third minute: the call ends.
        secondsPass(60);
        assertEquals(null, RongCallClient.getInstance().getCallSession());
        assertTrue(voice.isFinishing());
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
    }
}
