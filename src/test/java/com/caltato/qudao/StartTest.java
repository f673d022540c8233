/*
 * Robolectric tests that drive the app's start-up flow end to end: the agreement on first launch,
 * SMS login, routing from the launcher, profile completion, crash handling, forced logout and the
 * main screen. Each test gets a new AppRun, whose backend serves the app's requests and records
 * what the app sent, such as SMS codes, error logs, pool joins and user records. State passes
 * between steps through SpUtils preferences ("first", "TOKEN", "QSNMS") and static fields on MyApp
 * and VideoArrangementActivity. Tests write those preferences before launching LoadingActivity,
 * because the screen it routes to depends on them.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltato.qudao.ui.activity.ErrorActivity;
import com.caltato.qudao.ui.activity.LoginHomeActivity;
import com.caltato.qudao.ui.activity.home.VideoArrangementActivity;
import com.caltato.qudao.ui.activity.mine.TeenModeActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.AgreementDialog2;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.UpdataDialog;
import com.caltato.qudao.ui.dialog.mine.SelectDateDialog;
import com.caltato.qudao.utils.ClipboardUtils;
import com.caltato.qudao.utils.VersionUtils;
import com.caltato.qudao.view.InstrumentationProxy;
import com.caltato.qudao.view.MediaLoader;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import com.caltato.qudao.ui.activity.ImproveInfoActivity;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.dialog.AgreementDialog;
import com.caltato.qudao.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: app start-up, first launch, login, routing, profile, forced logout and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The per-test harness; its backend field is read in assertions to check what the app sent.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Built before every test, so each test works against its own backend instance.
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including failed ones, so no backend is left running into the
        // next test.
        app.backend.stop();
    }

    @Test
    public void firstLaunchAgreesThenLogsInANewUserToProfileCompletion() throws Exception {
        // An empty intent starts the launcher the way a plain app start does; on a first launch it
        // shows the AgreementDialog.
        LoadingActivity loading = AppRun.launch(LoadingActivity.class, new Intent());
        AppRun.click(AppRun.dialog(AgreementDialog.class), R.id.sure);
        // Accepting the agreement must not lead straight into a TipDialog, and it stores "first"
        // as true so later launches skip the dialog.
        assertFalse(AppRun.showing(TipDialog.class));
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "first", false));
        // AppRun.next returns the activity that the given one started, typed by the variable it is
        // assigned to.
        LoginActivity login = AppRun.next(loading);

        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000000");
        AppRun.click(login.getWindow().getDecorView(), R.id.getCode);
        // The backend creates the code asynchronously after getCode, so the test polls until one
        // exists for this number before typing it in.
        AppRun.waitFor(() -> app.backend.smsCode("13800000000") != null);
        ((EditText) login.findViewById(R.id.code_et)).setText(app.backend.smsCode("13800000000"));
        AppRun.click(login.getWindow().getDecorView(), R.id.sure);
        // A newly signed-up user has no profile yet, so login goes on to ImproveInfoActivity and
        // finishes itself.
        ImproveInfoActivity improve = AppRun.next(login);
        assertEquals(ImproveInfoActivity.class, improve.getClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoggedInUserWithAProfileOpensTheMainScreen() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void theStartHooksTheAppAndACrashIsReportedAndRestartsTheMainScreen() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // getInstrumentation is called through reflection on the ActivityThread; the start has
        // swapped in InstrumentationProxy, and it has set MediaLoader as the album loader.
        assertTrue(RuntimeEnvironment.getActivityThread().getClass().getDeclaredMethod("getInstrumentation")
                .invoke(RuntimeEnvironment.getActivityThread()) instanceof InstrumentationProxy);
        assertTrue(Album.getAlbumConfig().getAlbumLoader() instanceof MediaLoader);

        // Calling the default handler directly acts as an uncaught crash without throwing on the
        // test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        AppRun.waitFor(() -> !app.backend.start.errorLogs.isEmpty());
        String log = app.backend.start.errorLogs.get(0);
        // The report starts with the exception message, then an "At: " line, and ends with the
        // path of the screen that was on top.
        assertTrue(log, log.startsWith("Error: boom\nAt: ") && log.endsWith("/nui.activity.MainActivity"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart uses exactly these two flags, so the task is rebuilt from MainActivity, and
        // the crashed screen is finished.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(main.isFinishing());
    }

    @Test
    public void matchingLeavesThePoolInTheBackgroundAndRejoinsOnReturn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        String token = app.backend.signedUpUser("13900003333", "小红", "女");
        app.backend.user(app.backend.userIdOf(token)).addProperty("real", true);
        MainActivity main = app.signInWith(token);
        String me = MyApp.userInfoBean.getData().getUserId();
        VideoArrangementActivity matching = AppRun.launch(VideoArrangementActivity.class,
                new Intent(main, VideoArrangementActivity.class).putExtra("type", "0"));
        // poolLog entries read "<userId> join <type>" or "<userId> leave"; the "type" extra "0"
        // chooses pool 0.
        AppRun.waitFor(() -> app.backend.start.poolLog.contains(me + " join 0"));
        AppRun.toBackground();
        AppRun.waitFor(() -> app.backend.start.poolLog.contains(me + " leave"));
        AppRun.toForeground(matching);
        // Back in the voice pool the first join chose.
        AppRun.waitFor(() -> app.backend.start.poolLog.lastIndexOf(me + " join 0") > app.backend.start.poolLog.indexOf(me + " leave"));
        AppRun.click(matching.getWindow().getDecorView(), R.id.back);
        // Leaving the matching screen with back resets the static isMacth to 0.
        assertEquals(0, VideoArrangementActivity.isMacth);
    }

    @Test
    public void theLauncherOffersAReconnectWithoutNetworkAndHonoursTeenMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(context, "first", true);
        SpUtils.putString(context, "TOKEN", app.backend.signedUpUser("13900002222", "小明", "男"));
        // With "first" set and a token stored, the launcher skips the agreement and checks the
        // session; going offline first makes it show the reconnect dialog.
        AppRun.setOnline(false);
        LoadingActivity loading = AppRun.launch(LoadingActivity.class, new Intent());
        View reconnect = AppRun.dialog(TipDialog.class);
        assertEquals("网络连接失败", ((TextView) reconnect.findViewById(R.id.title)).getText().toString());
        AppRun.setOnline(true);
        AppRun.click(reconnect, R.id.sure);
        // Once back online, sure retries, and the valid stored token leads to MainActivity.
        assertEquals(MainActivity.class, AppRun.next(loading).getClass());

        SpUtils.putString(context, "QSNMS", "1234");
        // With a value stored under QSNMS, the same launcher routes to TeenModeActivity instead.
        assertEquals(TeenModeActivity.class, AppRun.next(AppRun.launch(LoadingActivity.class, new Intent())).getClass());
    }

    @Test
    public void aNewUserCompletesTheProfileWithACroppedPhotoAndTheCopiedInviteCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String inviter = app.backend.userIdOf(app.backend.signedUpUser("13900003333", "邀请人", "男"));
        app.backend.user(inviter).addProperty("userInviteCode", "QD8848");
        // The clipboard holds the inviter's code after the "tksy-invitationCode:" prefix; the
        // profile form is expected to fill its invite field from it.
        ClipboardUtils.getInstance(context).clip("tksy-invitationCode:QD8848", "邀请码");
        // An empty nick and gender leave the profile incomplete, so the launcher routes this token
        // to ImproveInfoActivity.
        String token = app.backend.signedUpUser("13900004444", "", "");
        SpUtils.putBoolean(context, "first", true);
        SpUtils.putString(context, "TOKEN", token);
        ImproveInfoActivity improve = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        View screen = improve.getWindow().getDecorView();
        EditText nick = improve.findViewById(R.id.nick_et);
        AppRun.waitFor(() -> nick.length() > 0);
        // After the nick is prefilled, the main looper is advanced one second so that work posted
        // to it runs before the invite field is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("QD8848", ((EditText) improve.findViewById(R.id.invitation_code)).getText().toString());

        // Female clears the form; the birthday comes from the date dialog.
        AppRun.click(screen, R.id.girl);
        assertEquals("", nick.getText().toString());
        nick.setText("小鹿");
        AppRun.click(screen, R.id.birthday);
        View date = AppRun.dialog(SelectDateDialog.class);
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(1999, 2, 8);
        AppRun.click(date, R.id.sure);
        assertEquals("1999-03-08", ((TextView) improve.findViewById(R.id.birthday)).getText().toString());

        // The album returns a photo, the crop app writes its square into the given file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        File photo = new File(context.getFilesDir(), "photo.jpg");
        // A three-byte file in app storage is the photo that the album hands back.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        // A cancelled crop leaves no avatar to send.
        AppRun.click(screen, R.id.headImg);
        // Calling the album's static result callback delivers the picked file as if the user had
        // chosen it.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        // Answering the crop request with RESULT_CANCELED leaves the form without an avatar, which
        // the submit toast then reports.
        shadowOf(improve).receiveResult(shadowOf(improve).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        AppRun.click(screen, R.id.button);
        assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.click(screen, R.id.headImg);
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        Intent crop = shadowOf(improve).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // These bytes, not the photo's, must reach the backend, which shows that the avatar upload
        // uses the crop output.
        byte[] cropped = new byte[] {(byte) 0xFF, (byte) 0xD8, 42, 43};
        // EXTRA_OUTPUT holds the URI the crop app is told to write into; writing to it here does
        // the crop app's work.
        try (OutputStream out = context.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(cropped);
        }
        shadowOf(improve).receiveResult(crop, Activity.RESULT_OK, new Intent());

        AppRun.click(screen, R.id.button);
        // Submitting shows a TipDialog whose sure button completes the profile and opens the main
        // screen.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        assertEquals(MainActivity.class, AppRun.next(improve).getClass());
        assertTrue(improve.isFinishing());
        JsonObject user = app.backend.user(app.backend.userIdOf(token));
        // Joining the four fields into one string checks them in a single assertion; upUserId must
        // be the inviter found through the clipboard code.
        assertEquals("小鹿 女 1999-03-08 " + inviter, user.get("userNick").getAsString() + " " + user.get("userGender").getAsString()
                + " " + user.get("userBirthday").getAsString() + " " + user.get("upUserId").getAsString());
        // Reading the stored avatar URL back must return exactly the cropped bytes.
        try (InputStream in = new URL(user.get("userAvatar").getAsString()).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    @Test
    public void anEndedSessionLogsOutAndABannedAccountGoesThroughTheErrorScreenToLogin() throws Exception {
        app.signIn("小明", "男");
        Context context = RuntimeEnvironment.getApplication();
        String token = SpUtils.getString(context, "TOKEN");
        app.backend.endSession(token);
        // Once the backend ends the session, the stored token no longer works and the launcher
        // routes to login.
        assertEquals(LoginActivity.class, AppRun.next(AppRun.launch(LoadingActivity.class, new Intent())).getClass());

        MainActivity main = app.signIn("小刚", "男");
        app.backend.ban(app.backend.userIdOf(SpUtils.getString(context, "TOKEN")));
        LoadingActivity restart = AppRun.launch(LoadingActivity.class, new Intent());
        // A banned account makes the launcher open ErrorActivity, and both the earlier main screen
        // and the launcher finish.
        ErrorActivity error = AppRun.next(restart);
        assertTrue(main.isFinishing() && restart.isFinishing());
        AppRun.click(error.getWindow().getDecorView(), R.id.login);
        LoginHomeActivity home = AppRun.next(error);
        AppRun.click(home.getWindow().getDecorView(), R.id.login);
        // From LoginHomeActivity, login goes on only after AgreementDialog2 is accepted.
        AppRun.click(AppRun.dialog(AgreementDialog2.class), R.id.sure);
        assertEquals(LoginActivity.class, AppRun.next(home).getClass());
    }

    @Test
    public void theMainScreenOpensOnItsStartTabLoadsTheSharedConfigAndOffersANewVersion() throws Exception {
        // Publishing a version code one above the installed one makes the backend offer an update.
        app.backend.start.publishVersion(VersionUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1, "0", "修复了已知问题");
        MainActivity main = app.signIn("小明", "男");
        // The three shared configs load asynchronously into static MyApp fields, so the test waits
        // until all are set.
        AppRun.waitFor(() -> MyApp.giftListBean != null && MyApp.configPriceBean != null && MyApp.intimacyListBean != null);
        assertEquals(3, MyApp.giftListBean.getData().size());
        assertTrue(AppRun.texts(AppRun.dialog(UpdataDialog.class)).contains("修复了已知问题"));

        // Fragments are read by index: 0 is home and 2 is the tab the main screen opens on.
        Fragment treeHole = main.getSupportFragmentManager().getFragments().get(2);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isHidden() && !treeHole.isHidden());
        assertTrue(main.findViewById(R.id.message_false).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.commentary_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.goVip).getVisibility());
        // Tapping the inactive home icon shows home, hides the start tab and switches home to its
        // active icon.
        AppRun.click(main.getWindow().getDecorView(), R.id.home_false);
        assertTrue(!home.isHidden() && treeHole.isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_true).getVisibility());

        // Rebuilt on a rotation, the screen holds one set of tabs.
        MainActivity rotated = AppRun.rotate(main);
        // Five tab fragments in R.id.frame means the restored ones were reused; a second set added
        // on recreation would make it ten.
        assertEquals(5, rotated.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frame).count());
    }
}
