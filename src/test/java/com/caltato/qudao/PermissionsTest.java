/*
 * Checks the app's runtime permission flows, in which nothing is granted until a rationale dialog
 * is accepted and the system request is answered. A test clicks the trigger, passes the TipDialog
 * through prompt, and then answer checks the request code and permission list and plays a grant or
 * denial back to the screen. started reports which screen, if any, the answer led to. Most tests
 * loop deny then grant on the same screen so both branches run in order.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.home.VideoArrangementActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.activity.mine.EditorialMaterialActivity;
import com.caltato.qudao.ui.activity.mine.NotificationActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.CallDialog;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Permission prompts: nothing is granted up front; each request starts with its rationale dialog. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    /** The rationale dialog shows these texts; the user taps one of its buttons. */
    private static void prompt(String content, int button) {
        View dialog = AppRun.dialog(TipDialog.class);
        // AppRun.texts joins the dialog's texts with " | ", so content must be followed directly
        // by the two button labels.
        assertTrue(AppRun.texts(dialog), AppRun.texts(dialog).contains(content + " | 再等等 | 立即授权"));
        // R.id.close declines, so no system request is made, and R.id.sure goes on to the request.
        AppRun.click(dialog, button);
    }

    /** The system asks the user for what the screen requested (with this code) and hands the answer back (toasts from here on). */
    private static void answer(Activity screen, int code, boolean grant, String... permissions) {
        // The request code and the permission list, in order, must match what the screen asked
        // for.
        assertEquals(code, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertArrayEquals(permissions, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Left at zeros on grant, since 0 is PERMISSION_GRANTED; on deny every entry becomes
        // PERMISSION_DENIED.
        int[] results = new int[permissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Robolectric records the request as a started ACTION_REQUEST_PERMISSIONS intent, which
        // receiveResult answers.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        // Reset just before the result, so the latest toast can only come from this answer.
        ShadowToast.reset();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppRun.idle();
    }

    /** The screen started last, if any. */
    private static String started() {
        // Consumes the intent, so a second call returns the screen started after it, or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void anAlbumPickerOpensOnlyAfterThePromptAndTheGrant() throws Exception {
        EditorialMaterialActivity edit = AppRun.fromMineTab(app.signIn("小红", "女"), R.id.editInfo);
        AppRun.click(edit.getWindow().getDecorView(), R.id.addPhoto);
        prompt("温馨提示 | 即将获取相机权限", R.id.close);
        // Closing the prompt leaves the permission unrequested.
        assertNull(shadowOf(edit).getLastRequestedPermission());
        for (boolean grant : new boolean[]{false, true}) {
            AppRun.click(edit.getWindow().getDecorView(), R.id.addPhoto);
            prompt("即将获取相机权限", R.id.sure);
            // Code 101 asks for reading both images and video.
            answer(edit, 101, grant, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            assertEquals(grant ? null : "获取权限被拒绝", ShadowToast.getTextOfLatestToast());
            // On grant the album screen opens and no toast shows; on deny there is only the
            // refusal toast.
            assertEquals(grant ? "com.yanzhenjie.album.app.album.AlbumActivity" : null, started());
        }
    }

    @Test
    public void theVideoMatchLeavesWhenThePromptIsClosedAndPricesOnlyOnceGranted() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // Puts one item into the signed-in user's backpack on the backend before the match screen
        // opens.
        app.backend.user(MyApp.userInfoBean.getData().getUserId())
                .add("backpack", JsonParser.parseString("[{\"title\":\"视频卡\",\"quantity\":\"1\"}]"));
        String why = "温馨提示 | 录音及相机权限用于接打语音和视频，\n拒绝后将无法接收到对方拨打的语音和视频";
        AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
        VideoArrangementActivity closed = AppRun.next(main);
        prompt(why, R.id.close);
        // Closing the prompt on this screen finishes it, not just the dialog.
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getLastRequestedPermission());
        for (boolean grant : new boolean[]{false, true}) {
            AppRun.click(main.getWindow().getDecorView(), R.id.video_arrangement);
            VideoArrangementActivity matching = AppRun.next(main);
            prompt(why, R.id.sure);
            answer(matching, 106, grant, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            TextView price = matching.findViewById(R.id.price);
            // On deny the wait ends at once, and on grant it waits for the price to load.
            AppRun.waitFor(() -> !grant || price.getText().length() > 0);
            // The price text appears only when the permissions are granted.
            assertEquals(grant, "预计消耗：100金币/分钟".equals(price.getText().toString()));
            assertFalse(matching.isFinishing());
        }
    }

    @Test
    public void notificationsAskUnderTheCallCodeAndTheCallClientHearsTheAnswer() throws Exception {
        SetActivity set = AppRun.fromMineTab(app.signIn("小明", "男"), R.id.set);
        AppRun.click(set.getWindow().getDecorView(), R.id.notification);
        NotificationActivity notification = AppRun.next(set);
        View screen = notification.getWindow().getDecorView();
        // BaseActivity hands code 107 on to the call client as granted when audio and camera are.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        for (boolean grant : new boolean[]{false, true}) {
            AppRun.click(screen, R.id.button4);
            prompt("温馨提示 | 为了更及时的接收消息，我们将获取通知权限,\n拒绝后可在设置中更改。", R.id.sure);
            // Code 107 asks for notifications and camera together.
            answer(notification, 107, grant, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
            assertEquals(grant ? null : "获取权限被拒绝", ShadowToast.getTextOfLatestToast());
        }
        AppRun.click(screen, R.id.button4);
        // With the permissions now held, the button shows this toast and no prompt.
        assertEquals("已拥有通知权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVoiceCallFromAChatAsksForTheMicrophoneAndRingsOnlyOnceGranted() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // She exists only on the backend, and her id opens the chat.
        String her = app.backend.userIdOf(app.backend.signedUpUser("13700000001", "小红", "女"));
        app.backend.user(MyApp.userInfoBean.getData().getUserId()).addProperty("userCoin", 500);
        // The chat with her, as the app's callers open it.
        main.startActivity(new Intent(main, ConversationActivity.class).putExtra("userId", "user_" + her)
                .putExtra("AppUserId", her));
        ConversationActivity chat = AppRun.next(main);
        for (boolean grant : new boolean[]{false, true}) {
            AppRun.click(chat.getWindow().getDecorView(), R.id.videoBt);
            // view2 in the call dialog starts the voice call, which needs only the microphone.
            AppRun.click(AppRun.dialog(CallDialog.class), R.id.view2);
            prompt("温馨提示 | 即将获取录音权限", R.id.sure);
            // Code 105 asks for RECORD_AUDIO alone.
            answer(chat, 105, grant, Manifest.permission.RECORD_AUDIO);
            assertEquals(grant ? null : "获取权限被拒绝", ShadowToast.getTextOfLatestToast());
            assertEquals(grant ? VoiceCallActivity.class.getName() : null, started());
        }
    }
}
