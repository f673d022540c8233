/*
 * Robolectric end-to-end tests of the invite-friends screen, binding an inviter code from
 * settings, the sign-in and task rewards, and a promoter's super-push income export, each driven
 * through the app's UI against the backend that AppRun holds. setUp builds a fresh AppRun per
 * test, and tearDown stops its backend and puts the static MainActivity.page back to 0. Screens
 * are opened from the mine tab through start. started() waits for a recorded activity launch and
 * then consumes it. After UI actions, assertions read the backend's user records directly to check
 * coins, points and the inviter link.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.mine.GoldCoinDetailsActivity;
import com.caltato.qudao.ui.activity.mine.InvitationCodeActivity;
import com.caltato.qudao.ui.activity.mine.InvitationFriendActivity;
import com.caltato.qudao.ui.activity.mine.MineFragment;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.activity.mine.SuperPushIncomeActivity;
import com.caltato.qudao.ui.activity.mine.TaskActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.InvitationDialog;
import com.caltato.qudao.ui.dialog.mine.InvitationInfoDialog;
import com.caltato.qudao.ui.dialog.mine.RuleDialog;
import com.caltato.qudao.ui.dialog.mine.TaskRewardDialog;
import com.caltato.qudao.utils.SpUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Invitation, its lists, the inviter code and the task centre. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    /**
     * Harness for one test, rebuilt in setUp so no account or screen carries over between tests.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
        // MainActivity.page is static and so outlives a test; the task test leaves it at 2, so it
        // is reset here.
        MainActivity.page = 0;
    }

    /** Starts a screen from its entry on the mine tab. */
    private static <T extends Activity> T start(MainActivity main, Class<T> screen) throws Exception {
        // Maps the screen class to its mine-tab entry: SetActivity to R.id.set, TaskActivity to
        // R.id.task, and every other class to R.id.invitation, which is how
        // InvitationFriendActivity is reached; the result is only the right type when the caller
        // passes the class that entry opens.
        return AppRun.fromMineTab(main, screen == SetActivity.class ? R.id.set
                : screen == TaskActivity.class ? R.id.task : R.id.invitation);
    }

    private static void click(Activity activity, int id) {
        AppRun.click(activity.getWindow().getDecorView(), id);
    }

    private static String texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static Intent started() {
        // Peeking first waits without consuming; getNextStartedActivity then removes the intent,
        // so a later call sees the next launch, not this one.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void inviteFriendsShowsMyCodeAndRewardsThenCopiesSharesAndExplainsIt() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        InvitationFriendActivity invitation = start(main, InvitationFriendActivity.class);
        // The code is read from the signed-in profile, so the checks hold for whatever code the
        // backend assigned.
        String code = MyApp.userInfoBean.getData().getUserInviteCode();
        String link = "https://h5.example/invite?code=" + code;
        assertTrue(texts(invitation).contains(code));
        assertTrue(texts(invitation).contains("奖励一：好友每次充值金额的10%\n奖励二：好友每次提现金额的5%"));
        // A user without the promotion flag gets two tabs; the promoter test expects three.
        assertEquals(2, ((TabLayout) invitation.findViewById(R.id.tabLayout)).getTabCount());

        click(invitation, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) invitation.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the code, with no link, as the clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invitation, R.id.rule);
        assertTrue(AppRun.texts(AppRun.dialog(RuleDialog.class)).contains("通过你的邀请码注册"));

        click(invitation, R.id.button1);
        // The invitation dialog shows code and link joined by " | ".
        assertTrue(AppRun.texts(AppRun.dialog(InvitationDialog.class)).contains(code + " | " + link));

        click(invitation, R.id.button2);
        // The launched intent carries the real send intent in EXTRA_INTENT, as a chooser intent
        // does, so the action and text are read from that inner intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void aNewUserBindsAnInviterCodeOnceAndJoinsTheInvitersLists() throws Exception {
        // A second account is signed up first, so there is a real invite code for the new user to
        // bind.
        String inviterToken = app.backend.signedUpUser("13922223333", "小红", "女");
        String inviterId = app.backend.userIdOf(inviterToken);
        MainActivity main = app.signIn("小明", "男");
        String me = MyApp.userInfoBean.getData().getUserId();
        SetActivity set = start(main, SetActivity.class);
        // The settings entry is clicked only once it is shown on screen.
        AppRun.waitFor(() -> set.findViewById(R.id.invitation).isShown());
        click(set, R.id.invitation);
        InvitationCodeActivity bind = AppRun.next(set);

        ((EditText) bind.findViewById(R.id.code_et)).setText("QD99999");
        // An unknown code only raises the "邀请码不存在" toast; the screen stays open for the real code.
        click(bind, R.id.button);
        AppRun.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.code_et)).setText(app.backend.user(inviterId).get("userInviteCode").getAsString());
        click(bind, R.id.button);
        // A valid code first shows the inviter's details; only the dialog's sure button completes
        // the binding, finishes the screen and shows the success toast.
        AppRun.waitFor(() -> AppRun.showing(InvitationInfoDialog.class));
        assertTrue(AppRun.texts(AppRun.dialog(InvitationInfoDialog.class)).contains("小红 | ID:" + inviterId));
        AppRun.click(AppRun.dialog(InvitationInfoDialog.class), R.id.sure);
        AppRun.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The binding is checked on the backend: the new user's upUserId now holds the inviter's
        // id.
        assertEquals(inviterId, app.backend.user(me).get("upUserId").getAsString());

        // The inviter, on their next start, finds the new user in both lists.
        SpUtils.putString(main, "TOKEN", inviterToken);
        // Relaunching from LoadingActivity after the token swap brings the main screen up as the
        // inviter.
        main = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        // The screen is rotated before the lists are read, so they must come back after the
        // activity is rebuilt.
        InvitationFriendActivity invitation = AppRun.rotate(start(main, InvitationFriendActivity.class));
        AppRun.waitFor(() -> texts(invitation).contains("ID：" + me));
        assertTrue(texts(invitation).contains("小明"));
        ((ViewPager2) invitation.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppRun.waitFor(() -> texts(invitation).contains("好友填写了你的邀请码"));
        TaskActivity tasks = start(main, TaskActivity.class); // and the invitation task is done
        AppRun.waitFor(() -> texts(tasks).contains("邀请好友"));
        // Once a friend has bound the code, the invite task's button reads "领取", i.e. claimable.
        assertEquals("领取", button(tasks, "邀请好友"));
    }

    private static String button(TaskActivity tasks, String task) {
        // Finds the row holding the task's title and returns its button label, which tells a
        // claimable task from one still to do.
        return ((TextView) AppRun.row(tasks.getWindow().getDecorView(), task).findViewById(R.id.button)).getText().toString();
    }

    @Test
    public void signingInOnTheMineTabDoesTheSignInTaskAndBothRewardsGoToTheCoinLedger() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // Switches to the mine tab; a fresh account shows a streak of 0 days.
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false);
        View mine = AppRun.fragmentView(main, MineFragment.class);
        AppRun.waitFor(() -> AppRun.texts(mine).contains("已连续签到0天"));
        AppRun.click(mine, R.id.signL1);
        // Signing in on the mine tab pays 10 coins at once.
        AppRun.waitFor(() -> "签到成功，获得10金币".equals(ShadowToast.getTextOfLatestToast()));

        TaskActivity tasks = start(main, TaskActivity.class);
        AppRun.waitFor(() -> texts(tasks).contains("每日签到"));
        assertEquals("领取", button(tasks, "每日签到"));
        // The post task stays "去完成" because no post was made; only the sign-in task became
        // claimable.
        assertEquals("去完成", button(tasks, "发布动态")); // not before a post
        // Claiming the sign-in task pays a second reward on top of the sign-in itself.
        AppRun.row(tasks.getWindow().getDecorView(), "每日签到").findViewById(R.id.button).performClick();
        AppRun.waitFor(() -> AppRun.showing(TaskRewardDialog.class));
        AppRun.click(AppRun.dialog(TaskRewardDialog.class), R.id.close);
        tasks.finish();

        RechargeActivity recharge = AppRun.fromMineTab(main, R.id.recharge);
        click(recharge, R.id.details);
        GoldCoinDetailsActivity details = AppRun.next(recharge);
        // The ledger is read once the task reward's +20 entry has appeared.
        AppRun.waitFor(() -> AppRun.texts(details.findViewById(R.id.recyclerView)).contains("+20金币"));
        String ledger = AppRun.texts(details.findViewById(R.id.recyclerView));
        // The task reward is listed first, then the sign-in reward of +10, so both payments land
        // in the coin ledger.
        assertTrue(ledger, ledger.startsWith("任务奖励 | ") && ledger.contains("签到奖励 | ") && ledger.contains("+10金币"));
    }

    @Test
    public void aPromoterOpensASuperPushPeriodAndExportsItsDetails() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // Sets the promotion flag on the backend record; the relaunch on the next line reloads the
        // profile so the flag takes effect.
        app.backend.user(MyApp.userInfoBean.getData().getUserId()).addProperty("promotion", true);
        main = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        InvitationFriendActivity invitation = start(main, InvitationFriendActivity.class);
        // Promoters get a third tab, the super-push periods.
        assertEquals(3, ((TabLayout) invitation.findViewById(R.id.tabLayout)).getTabCount());
        ((ViewPager2) invitation.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        AppRun.waitFor(() -> texts(invitation).contains("超推奖励：150"));
        // The button on the row showing a super-push reward of 150 opens that period's income
        // screen.
        AppRun.row(invitation.getWindow().getDecorView(), "超推奖励：150").findViewById(R.id.button).performClick();
        SuperPushIncomeActivity income = AppRun.next(invitation);
        AppRun.waitFor(() -> texts(income).contains("小雨"));
        assertTrue(texts(income).contains("1500积分"));
        // The income screen lists the contributor with 1500 points and a total income of 1000.
        assertTrue(texts(income).contains("总收益：1000"));

        // From Android 13 on, saving to Documents asks for no permission.
        click(income, R.id.out);
        // Lets the export finish writing before the file is read back.
        AppRun.idle();
        File sheet = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "数据表.xls");
        String xml = new String(Files.readAllBytes(sheet.toPath()), "UTF-8");
        // The sheet is SpreadsheetML XML, so the contributor's name cell is followed directly by a
        // cell holding 20001.
        assertTrue(xml.contains("<Data ss:Type=\"String\">小雨</Data></Cell><Cell><Data ss:Type=\"String\">20001</Data>"));
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // Confirming the tip dialog launches an intent typed as a directory, i.e. a browser for
        // the exported folder.
        assertEquals(DocumentsContract.Document.MIME_TYPE_DIR, started().getType());
    }

    @Test
    public void tasksClaimADoneRewardOnceAndRouteToDoTasks() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        TaskActivity tasks = start(main, TaskActivity.class);
        AppRun.waitFor(() -> texts(tasks).contains("每日登录"));
        TextView login = AppRun.row(tasks.getWindow().getDecorView(), "每日登录").findViewById(R.id.button);
        // The daily-login task is claimable right after sign-in.
        assertEquals("领取", login.getText().toString());
        login.performClick();
        AppRun.waitFor(() -> AppRun.showing(TaskRewardDialog.class));
        assertTrue(AppRun.texts(AppRun.dialog(TaskRewardDialog.class)).contains("金币+10"));
        String me = MyApp.userInfoBean.getData().getUserId();
        // The claim is checked on the backend: 0 + 10 = 10 coins.
        assertEquals(10, app.backend.user(me).get("userCoin").getAsInt());
        AppRun.click(AppRun.dialog(TaskRewardDialog.class), R.id.close);
        View row = AppRun.row(tasks.getWindow().getDecorView(), "每日登录");
        AppRun.waitFor(() -> "已完成".equals(((TextView) row.findViewById(R.id.button)).getText().toString()));
        row.findViewById(R.id.button).performClick();
        AppRun.idle();
        // Once the row reads "已完成", tapping it again pays nothing; coins stay at 10, so the reward
        // is paid once.
        assertEquals(10, app.backend.user(me).get("userCoin").getAsInt());

        AppRun.row(tasks.getWindow().getDecorView(), "邀请好友").findViewById(R.id.button).performClick();
        // An unfinished invite task routes to the invite-friends screen instead of paying.
        assertEquals(InvitationFriendActivity.class.getName(), started().getComponent().getClassName());
        AppRun.row(tasks.getWindow().getDecorView(), "逛逛树洞").findViewById(R.id.button).performClick();
        // The tree-hole task sets MainActivity.page to 2 and finishes the task screen, which
        // returns to the main screen; the main screen itself stays open.
        assertEquals(2, MainActivity.page);
        assertTrue(tasks.isFinishing());
        assertFalse(main.isFinishing());
    }
}
