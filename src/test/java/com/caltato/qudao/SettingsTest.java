/*
 * Drives the settings screen end to end under Robolectric. Each test signs a user in through
 * AppRun and opens SetActivity from the mine tab. It then taps rows and TipDialog confirmations
 * and checks toasts, SpUtils keys, finishing activities and what app.backend stored. The two open
 * helpers chain screens: each taps a view and takes the activity that tap started, and sure()
 * accepts whichever TipDialog is showing. The static MainActivity.page and the backend carry over
 * between tests, so tearDown stops the backend and resets the page after every test.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltato.qudao.presenter.MainPresenter;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.WebActivity;
import com.caltato.qudao.ui.activity.mine.AboutActivity;
import com.caltato.qudao.ui.activity.mine.AccountManagementActivity;
import com.caltato.qudao.ui.activity.mine.BlockActivity;
import com.caltato.qudao.ui.activity.mine.DeleteAccountActivity;
import com.caltato.qudao.ui.activity.mine.NotificationActivity;
import com.caltato.qudao.ui.activity.mine.PrivacyActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.activity.mine.SupervisionPasswordActivity;
import com.caltato.qudao.ui.activity.mine.TeenModeActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.UpdataDialog;
import com.caltato.qudao.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings and account, from the settings screen the mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new instance per test; its backend holds the stored user records that the privacy and
     * block tests read back.
     */
    private AppRun app;
    /**
     * The signed-in user's main screen, which stays under the settings screen; logout, account
     * deletion and teen mode are expected to finish it.
     */
    private MainActivity main;
    private SetActivity set;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Signing in fills MyApp.userInfoBean, which me() and the account test read.
        main = app.signIn("小明", "男");
        // R.id.set is the settings entry on the mine tab, so every test starts on SetActivity with
        // main still below it.
        set = AppRun.fromMineTab(main, R.id.set);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test so the next test's AppRun starts with its own backend.
        app.backend.stop();
        // MainActivity.page is static, and logout sets it to 2; without this reset, later tests in
        // the same process would inherit that tab.
        MainActivity.page = 0;
    }

    /**
     * Taps the view with this id anywhere in the window and returns the activity the tap started.
     * The caller's type parameter casts the result, so an unexpected screen fails with a
     * ClassCastException at the assignment.
     */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        AppRun.click(from.getWindow().getDecorView(), id);
        return AppRun.next(from);
    }

    /** Opens a row by the label the user reads on it. */
    private static <T extends Activity> T open(Activity from, String label) throws Exception {
        AppRun.clickText(from.getWindow().getDecorView(), label);
        return AppRun.next(from);
    }

    /**
     * Confirms the showing TipDialog; clearing the cache, deleting the account, unblocking, the
     * notification permission and logout all go through it here, and without it the action never
     * runs.
     */
    private static void sure() {
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
    }

    /**
     * The signed-in user's id, which app.backend.user uses to look up the stored record.
     */
    private static String me() {
        return MyApp.userInfoBean.getData().getUserId();
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        // A file in the cache dir's image_cache folder, which must be gone once clearing reports
        // completion.
        File cached = new File(set.getCacheDir(), "image_cache/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        AppRun.clickText(set.getWindow().getDecorView(), "清理缓存");
        sure();
        // The check on the file waits until the completion toast appears.
        AppRun.waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void deletingTheAccountShowsThePhoneThenSignsOut() throws Exception {
        AccountManagementActivity account = open(set, R.id.account);
        // The account screen must show the phone number stored for this user.
        assertTrue(AppRun.texts(account.getWindow().getDecorView()).contains(MyApp.userInfoBean.getData().getUserPhone()));
        DeleteAccountActivity delete = open(account, R.id.delete_account);
        AppRun.click(delete.getWindow().getDecorView(), R.id.button);
        sure();
        // The toast announces a seven-day delay that a new login cancels, yet the local token is
        // emptied at once and the three screens above are finished.
        assertEquals("账户将在7天后自动注销，期间登录将终止注销。", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(delete, "TOKEN"));
        assertTrue(main.isFinishing() && set.isFinishing() && account.isFinishing());
        // The next started activity is login.
        assertEquals(LoginActivity.class, AppRun.next(delete).getClass());
    }

    @Test
    public void privacySwitchesAreKeptByTheServerAndRedrawnFromIt() throws Exception {
        PrivacyActivity privacy = open(set, R.id.privacy);
        // button1 changes two flags together: hideWealth and hideCharm both become true, while
        // hideGiftWall stays false.
        AppRun.click(privacy.getWindow().getDecorView(), R.id.button1);
        // Waits until the local user bean reports the change, then reads the stored record from
        // the backend.
        AppRun.waitFor(() -> MyApp.userInfoBean.getData().isHideWealth());
        JsonObject user = app.backend.user(me());
        assertTrue(user.get("hideWealth").getAsBoolean() && user.get("hideCharm").getAsBoolean());
        assertFalse(user.get("hideGiftWall").getAsBoolean());
        assertEquals(R.drawable.ic_bt_open, drawable(privacy, R.id.button1));
        assertEquals(R.drawable.ic_bt_close, drawable(privacy, R.id.button2));

        // button2 turns hideGiftWall on and must leave the earlier hideWealth setting in place.
        AppRun.click(privacy.getWindow().getDecorView(), R.id.button2);
        AppRun.waitFor(() -> MyApp.userInfoBean.getData().isHideGiftWall());
        assertTrue(user.get("hideGiftWall").getAsBoolean() && user.get("hideWealth").getAsBoolean());
        assertEquals(R.drawable.ic_bt_open, drawable(privacy, R.id.button2));
    }

    private static int drawable(Activity activity, int id) {
        // Reads which resource the ImageView's drawable was created from through its shadow, so
        // switch states are compared as resource ids, not bitmaps.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notificationSwitchesToggleTheirSettingAndAskForThePermission() throws Exception {
        NotificationActivity notification = open(set, R.id.notification);
        AppRun.click(notification.getWindow().getDecorView(), R.id.button1);
        // TZSY is read with a default of true, so false here can only come from the tap storing
        // it.
        assertFalse(SpUtils.getBoolean(notification, "TZSY", true));
        assertEquals(R.drawable.ic_bt_close, drawable(notification, R.id.button1));
        // Opened again, the switches show what was kept.
        notification.finish();
        notification = open(set, R.id.notification);
        assertEquals(R.drawable.ic_bt_close, drawable(notification, R.id.button1));
        assertEquals(R.drawable.ic_bt_open, drawable(notification, R.id.button2));
        AppRun.click(notification.getWindow().getDecorView(), R.id.button1);
        assertTrue(SpUtils.getBoolean(notification, "TZSY", false));
        // TZZD is read with a default of true, so this only shows that the taps on button1 did not
        // turn it off.
        assertTrue(SpUtils.getBoolean(notification, "TZZD", true));

        // button4 asks first through a TipDialog, and once it is confirmed, it requests
        // POST_NOTIFICATIONS; the shadow records the last requested permission.
        AppRun.click(notification.getWindow().getDecorView(), R.id.button4);
        sure();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(notification).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void unblockingRemovesTheUserFromTheBlocklist() throws Exception {
        // Registers a second user on the backend by phone number and takes the id from the
        // returned record.
        String other = app.backend.userIdOf(app.backend.signedUpUser("13911112222", "小红", "女"));
        // As the profile screen's block item does.
        new MainPresenter(main, main).block(other);
        // Lets the block request finish before the blocklist screen loads.
        AppRun.idle();
        BlockActivity block = open(set, "黑名单");
        // The list fills in asynchronously, so the test polls until the blocked user's name is
        // visible.
        AppRun.waitFor(() -> AppRun.texts(block.getWindow().getDecorView()).contains("小红"));

        AppRun.click(block.getWindow().getDecorView(), R.id.button);
        sure();
        // After the only entry is unblocked, the list shows its empty view, and the stored
        // blockedUsers array must be empty too.
        AppRun.waitFor(() -> block.findViewById(R.id.empty).isShown());
        assertEquals(0, app.backend.user(me()).getAsJsonArray("blockedUsers").size());
    }

    @Test
    public void teenModeLocksTheAppUntilItsPasswordIsGiven() throws Exception {
        TeenModeActivity teen = open(set, "青少年模式");
        // The teen-mode screen's button leads to the password screen.
        SupervisionPasswordActivity password = open(teen, R.id.button);
        assertFalse(password.findViewById(R.id.button).isEnabled()); // no tap before the four digits
        type(password, "1234");
        assertTrue(password.findViewById(R.id.button).isEnabled());
        AppRun.click(password.getWindow().getDecorView(), R.id.button);
        // Setting the password stores it under QSNMS and finishes main, settings and teen screens.
        assertEquals("1234", SpUtils.getString(password, "QSNMS"));
        assertTrue(main.isFinishing() && set.isFinishing() && teen.isFinishing());

        // The next start opens teen mode, not the main screen.
        teen = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        assertEquals(TeenModeActivity.class, teen.getClass());
        assertTrue(AppRun.texts(teen.getWindow().getDecorView()).contains("青少年模式已开启"));
        password = open(teen, R.id.button);
        // One wrong digit gives the error toast and leaves QSNMS set; the right code then empties
        // it and opens the main screen.
        type(password, "1235");
        AppRun.click(password.getWindow().getDecorView(), R.id.button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(password, "1234");
        AppRun.click(password.getWindow().getDecorView(), R.id.button);
        assertEquals("", SpUtils.getString(password, "QSNMS"));
        assertEquals(MainActivity.class, AppRun.next(password).getClass());
    }

    private static void type(Activity activity, String password) {
        // The four single-digit boxes in order; a password shorter than four characters makes
        // substring throw StringIndexOutOfBoundsException.
        int[] ids = {R.id.password_et1, R.id.password_et2, R.id.password_et3, R.id.password_et4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(password.substring(i, i + 1));
        }
    }

    @Test
    public void aboutShowsTheVersionLinksAndDownloadsANewerRelease() throws Exception {
        AboutActivity about = open(set, "关于我们");
        // The about screen must show the version string.
        assertTrue(AppRun.texts(about.getWindow().getDecorView()).contains("1.1.0"));
        WebActivity web = open(about, "隐私政策");
        // The privacy-policy row hands its page address to WebActivity in the url extra.
        assertEquals("https://docs.example/privacy.html", web.getIntent().getStringExtra("url"));

        AppRun.clickText(about.getWindow().getDecorView(), "检查更新");
        // With no newer release published, the check ends with the up-to-date toast.
        AppRun.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // After a newer release with these notes is published, the same check must bring up
        // UpdataDialog.
        app.backend.start.publishVersion(2, "0", "修复已知问题");
        AppRun.clickText(about.getWindow().getDecorView(), "检查更新");
        // The progress text reads like 0B/2048B; the regex waits until the total after the slash
        // is known and nonzero.
        AppRun.waitFor(() -> AppRun.showing(UpdataDialog.class)
                && AppRun.texts(AppRun.dialog(UpdataDialog.class)).matches("(?s).*0B/[1-9][0-9]*B.*"));
        String shown = AppRun.texts(AppRun.dialog(UpdataDialog.class));
        assertTrue(shown.contains("修复已知问题"));
        AppRun.click(AppRun.dialog(UpdataDialog.class), R.id.sure);
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The install intent that the download starts carries the APK MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The total parsed from the dialog, e.g. 2048 from 0B/2048B, must equal the length of
        // update.apk in the cache dir.
        assertEquals(shown.replaceAll("(?s).*0B/([0-9]+)B.*", "$1"),
                String.valueOf(new File(about.getCacheDir(), "update.apk").length()));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLoginOnTheTreeHoleTab() throws Exception {
        // Logout empties the token, finishes main and settings, sets the static page index to 2
        // for the next main screen, and starts login.
        AppRun.clickText(set.getWindow().getDecorView(), "退出登录");
        sure();
        assertEquals("", SpUtils.getString(set, "TOKEN"));
        assertTrue(main.isFinishing() && set.isFinishing());
        assertEquals(2, MainActivity.page);
        assertEquals(LoginActivity.class, AppRun.next(set).getClass());
    }
}
