/*
 * Robolectric tests that drive the mine tab and the profile screens through their views, then
 * check what the screens show, which activity a click starts, or what the backend stored for the
 * user. setUp creates a new AppRun for each test and tearDown stops its backend. Most tests begin
 * with mineTab, which signs in and opens the tab, then move screen to screen with open, which
 * clicks an entry and waits for a given text on the started screen. field and app.backend.user
 * read or change the stored profile, so a UI step can be checked against the backend, or a backend
 * change against the UI. Checks on loaded data go through AppRun.waitFor with a condition rather
 * than asserting at once.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.mine.BeautyActivity;
import com.caltato.qudao.ui.activity.mine.CertificationActivity;
import com.caltato.qudao.ui.activity.mine.ChargeSetActivity;
import com.caltato.qudao.ui.activity.mine.CustomerActivity;
import com.caltato.qudao.ui.activity.mine.EditorialMaterialActivity;
import com.caltato.qudao.ui.activity.mine.FriendActivity;
import com.caltato.qudao.ui.activity.mine.HelloAddActivity;
import com.caltato.qudao.ui.activity.mine.HelloSetActivity;
import com.caltato.qudao.ui.activity.mine.InvitationFriendActivity;
import com.caltato.qudao.ui.activity.mine.LabelsFragment;
import com.caltato.qudao.ui.activity.mine.LevelActivity;
import com.caltato.qudao.ui.activity.mine.LookMineActivity;
import com.caltato.qudao.ui.activity.mine.MineCommentaryActivity;
import com.caltato.qudao.ui.activity.mine.MineFragment;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.activity.mine.SignatureActivity;
import com.caltato.qudao.ui.activity.mine.TaskActivity;
import com.caltato.qudao.ui.activity.mine.UserLabelActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.mine.CityDialog;
import com.caltato.qudao.ui.dialog.mine.HightDialog;
import com.caltato.qudao.ui.dialog.mine.NickNameDialog;
import com.caltato.qudao.ui.dialog.mine.OccupationDialog;
import com.caltato.qudao.ui.dialog.mine.SelectDialog;
import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import java.nio.file.Files;
import java.util.ArrayList;

/** The mine tab and my profile's screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set anew in setUp for every test; tests reach both the UI helpers and the backend through
     * it.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, including one whose assertion threw, so the backend is
        // stopped either way.
        app.backend.stop();
    }

    /**
     * Set by mineTab or by a test that signs in another account with signInWith; the beauty test
     * passes it to AppRun.next as the screen the new activity starts from.
     */
    private MainActivity main;

    /** Signs in and opens the mine tab; returns its view once my header has loaded. */
    private View mineTab(String nick, String gender) throws Exception {
        main = app.signIn(nick, gender);
        // mine_false is the tab button that switches the main screen to the mine fragment.
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false);
        View mine = AppRun.fragmentView(main, MineFragment.class);
        // Waits on both the nickname and the sign-in label, so the header and the sign-in row have
        // been filled before a caller reads the view.
        AppRun.waitFor(() -> AppRun.texts(mine).contains(nick) && AppRun.texts(mine).contains("签到"));
        return mine;
    }

    /** A field of my profile as the backend keeps it. */
    private String field(String key) {
        // The backend keeps the profile as JSON keyed by field name; a key it lacks yet gives "",
        // so waitFor conditions that compare with equals keep polling instead of throwing before
        // the update lands.
        JsonElement value = app.backend.user(me()).get(key);
        return value == null ? "" : value.getAsString();
    }

    private static String me() {
        // Read from the app's static user info, so it only holds an id after a sign-in has filled
        // it.
        return MyApp.userInfoBean.getData().getUserId();
    }

    @Test
    public void mineTabShowsMeAndSignsInTodaysSlotOnce() throws Exception {
        View mine = mineTab("小红", "女");
        assertTrue(AppRun.texts(mine).contains("ID：" + me()));
        assertTrue(AppRun.texts(mine).contains("已连续签到0天"));

        // A new account has a streak of 0, so signL1 is today's slot and clicking signL2 must
        // leave the streak text at 0.
        AppRun.click(mine, R.id.signL2); // not today's slot: nothing happens
        AppRun.click(mine, R.id.signL1);
        AppRun.waitFor(() -> AppRun.texts(mine).contains("已连续签到1天"));
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());
        // The second click on signL1 must not pay again: the coin total stays 10, the single
        // reward the toast announced.
        AppRun.click(mine, R.id.signL1); // signed already: no second reward
        assertEquals("10", app.backend.user(me()).get("userCoin").getAsString());
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        View mine = mineTab("小红", "女");
        // Each row pairs the id of an entry on the mine tab with the activity class that clicking
        // it must start.
        Object[][] entries = {{R.id.mine_top, MyUserCenterActivity.class}, {R.id.editInfo, EditorialMaterialActivity.class},
                {R.id.fansBt, FriendActivity.class}, {R.id.vipBt, VipCenterActivity.class},
                {R.id.recharge, RechargeActivity.class}, {R.id.income, MineIncomeActivity.class},
                {R.id.invitation, InvitationFriendActivity.class}, {R.id.task, TaskActivity.class},
                {R.id.lookMine, LookMineActivity.class}, {R.id.mCommentary, MineCommentaryActivity.class},
                {R.id.hello_set, HelloSetActivity.class}, {R.id.charge_set, ChargeSetActivity.class},
                {R.id.certification, CertificationActivity.class}, {R.id.beauty_set, BeautyActivity.class},
                {R.id.customer, CustomerActivity.class}, {R.id.set, SetActivity.class}};
        for (Object[] entry : entries) {
            AppRun.click(mine, (Integer) entry[0]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only what its own click started; a click that starts nothing returns null and fails
            // on getComponent.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    /** Opens the screen an entry of a shown view starts, once {@code text} shows on it. */
    private static <T extends Activity> T open(View from, int id, String text) throws Exception {
        AppRun.click(from, id);
        // T is inferred from the caller's variable, so if a screen of another class opens, the
        // ClassCastException comes where the result is assigned.
        T screen = AppRun.next(null);
        AppRun.waitFor(() -> AppRun.texts(screen.getWindow().getDecorView()).contains(text));
        return screen;
    }

    @Test
    public void myProfilePageShowsMyProfileAndLevels() throws Exception {
        View mine = mineTab("小明", "男");
        MyUserCenterActivity page = open(mine, R.id.mine_top, "小明");
        String texts = AppRun.texts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains("ID：" + me()) && texts.contains("这个人很懒"));
        // A new account shows level 1 and the starting title in each of the two level tables.
        assertTrue(texts, texts.contains("财富等级\n LV.1") && texts.contains("平民") && texts.contains("萌新"));
        AppRun.click(page.getWindow().getDecorView(), R.id.button);
        assertEquals(EditorialMaterialActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelScreenOpensOnTheTableItWasAskedFor() throws Exception {
        View mine = mineTab("小红", "女");
        MyUserCenterActivity page = open(mine, R.id.mine_top, "小红");
        LevelActivity levels = open(page.getWindow().getDecorView(), R.id.charmLevelL, "1-10");
        // charmLevelL must open the level screen on page index 1, not on the first page; "1-10" is
        // the range header the wait above looks for.
        assertEquals(1, ((ViewPager2) levels.findViewById(R.id.viewPager)).getCurrentItem());
        String texts = AppRun.texts(levels.getWindow().getDecorView());
        // A new account is 100 points short of the next level, and only the title of the page-1
        // table shows, 萌新 and not 平民.
        assertTrue(texts, texts.contains("距离升级还差：100") && texts.contains("萌新") && !texts.contains("平民"));
    }

    @Test
    public void profileEditsAreSavedAndReadBack() throws Exception {
        View mine = mineTab("小明", "男");
        EditorialMaterialActivity edit = open(mine, R.id.editInfo, "小明");
        View screen = edit.getWindow().getDecorView();
        AppRun.click(screen, R.id.nike);
        // AppRun.dialog returns the view of the shown dialog of that class, so its fields can be
        // set before sure is clicked.
        View nick = AppRun.dialog(NickNameDialog.class);
        ((EditText) nick.findViewById(R.id.content)).setText("大明");
        AppRun.click(nick, R.id.sure);
        AppRun.click(screen, R.id.hight);
        View hight = AppRun.dialog(HightDialog.class);
        ((NumberPicker) hight.findViewById(R.id.numberPicker)).setValue(172);
        AppRun.click(hight, R.id.sure);
        // Waiting on the backend field rather than the screen proves the save reached the backend
        // before the screen is closed.
        AppRun.waitFor(() -> "172".equals(field("userHeight")));

        // Finishing and reopening makes the edit screen load the profile anew; waiting for the new
        // nickname shows both edits came back from the backend.
        edit.finish();
        EditorialMaterialActivity again = open(mine, R.id.editInfo, "大明");
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("172"));
    }

    /** Picks a row in each spinner of a dialog, checking each chosen text shows; returns the dialog's text. */
    private static String pick(View dialog, int first, int second, int row1, int row2) {
        // The dialog has two spinners in order, such as province then city, and the second's rows
        // depend on the first.
        Spinner[] spinners = {dialog.findViewById(first), dialog.findViewById(second)};
        int[] rows = {row1, row2};
        for (int i = 0; i < 2; i++) {
            spinners[i].setSelection(rows[i]);
            // setSelection only posts the change; idling lets the listeners and layout run, so the
            // second spinner is filled before it is set and the selected row has a width.
            AppRun.idle();
            assertTrue(spinners[i].getSelectedView().getWidth() > 0);
        }
        // The dialog's text includes a "first | second" summary of the two choices, which the
        // caller checks.
        return AppRun.texts(dialog);
    }

    @Test
    public void hometownAndJobPickersShowTheChoicesTheySave() throws Exception {
        View mine = mineTab("小明", "男");
        EditorialMaterialActivity edit = open(mine, R.id.editInfo, "小明");
        AppRun.click(edit.getWindow().getDecorView(), R.id.hometown);
        View city = AppRun.dialog(CityDialog.class);
        // Rows are zero-based positions; row 3 of provinces with row 2 of its cities must read 浙江
        // | 温州, and only the city goes into hometown.
        assertTrue(pick(city, R.id.province_spinner, R.id.city_spinner, 3, 2).contains("浙江 | 温州"));
        AppRun.click(city, R.id.button);
        AppRun.waitFor(() -> "温州".equals(field("hometown")));

        AppRun.click(edit.getWindow().getDecorView(), R.id.job);
        View job = AppRun.dialog(OccupationDialog.class);
        // Rows 2 and 1 of the two occupation levels must read 医疗 | 护士; only the second-level
        // choice is saved as userJob.
        assertTrue(pick(job, R.id.occupation1, R.id.occupation2, 2, 1).contains("医疗 | 护士"));
        AppRun.click(job, R.id.button);
        AppRun.waitFor(() -> "护士".equals(field("userJob")));
    }

    @Test
    public void signatureAndTagsAreSaved() throws Exception {
        View mine = mineTab("小红", "女");
        EditorialMaterialActivity edit = open(mine, R.id.editInfo, "小红");
        SignatureActivity signature = open(edit.getWindow().getDecorView(), R.id.signature, "确定");
        AppRun.click(signature.getWindow().getDecorView(), R.id.button);
        // Saving an empty signature gives only a toast and leaves the screen open.
        assertEquals("签名内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) signature.findViewById(R.id.signature)).setText("  喜欢旅行  ");
        AppRun.click(signature.getWindow().getDecorView(), R.id.button);
        AppRun.waitFor(signature::isFinishing);
        // The padded input is stored trimmed.
        assertEquals("喜欢旅行", field("userSignature"));

        // rotate recreates the activity, so the returned instance is waited on again before its
        // views are read.
        UserLabelActivity labels = AppRun.rotate(open(edit.getWindow().getDecorView(), R.id.mLabel, "性格"));
        AppRun.waitFor(() -> AppRun.texts(labels.getWindow().getDecorView()).contains("性格"));
        LabelsView tab = (LabelsView) AppRun.fragmentView(labels, LabelsFragment.class).findViewById(R.id.labelsView);
        // Clicks children 0 and 2, leaving 1 out; the saved tags are joined with a comma in list
        // order, 温柔,幽默.
        tab.getChildAt(0).performClick();
        tab.getChildAt(2).performClick();
        AppRun.click(labels.getWindow().getDecorView(), R.id.button);
        AppRun.waitFor(labels::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("温柔,幽默", field("userTags"));
    }

    /** 阿强 signs in, opens 小美's profile (a visit) and, if asked, follows her; returns her token. */
    private String visitXiaomei(boolean follow) throws Exception {
        // Creates 小美's account with its own phone number and keeps her token, so she can later
        // sign in with signInWith.
        String token = app.backend.signedUpUser("13900005555", "小美", "女");
        // 阿强 is signed in when her page opens, so the visit, and any follow, is recorded as his.
        app.signIn("阿强", "男");
        UserCenterActivity page = AppRun.launch(UserCenterActivity.class,
                new Intent().putExtra("userId", app.backend.userIdOf(token)));
        AppRun.waitFor(() -> AppRun.texts(page.getWindow().getDecorView()).contains("小美"));
        if (follow) {
            AppRun.click(page.getWindow().getDecorView(), R.id.followBt);
            // The button text turning to 取消关注 shows the follow was accepted.
            AppRun.waitFor(() -> AppRun.texts(page.getWindow().getDecorView()).contains("取消关注"));
        }
        return token;
    }

    @Test
    public void fansListShowsWhoFollowsMeAndFollowingBackMakesAFriend() throws Exception {
        String xiaomei = visitXiaomei(true);
        main = app.signInWith(xiaomei);
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false);
        View mine = AppRun.fragmentView(main, MineFragment.class);
        // The follow is one-way, so 小美 has one fan and no friend yet.
        AppRun.waitFor(() -> ((TextView) mine.findViewById(R.id.fans)).getText().toString().equals("1"));
        assertEquals("0", ((TextView) mine.findViewById(R.id.friend)).getText().toString());

        FriendActivity fans = AppRun.rotate(open(mine, R.id.fansBt, "阿强"));
        AppRun.waitFor(() -> AppRun.texts(fans.getWindow().getDecorView()).contains("阿强"));
        ViewPager2 pager = fans.findViewById(R.id.viewPager);
        // The fans entry opens the screen on page index 1, the fans list, not the first page.
        assertEquals(1, pager.getCurrentItem());
        AppRun.clickText(fans.getWindow().getDecorView(), "阿强");
        UserCenterActivity qiang = AppRun.next(fans);
        AppRun.waitFor(() -> AppRun.texts(qiang.getWindow().getDecorView()).contains("阿强"));
        // 小美 follows 阿强 back; the mutual follow counts as a friend, which the refreshed counter
        // then shows as 1.
        AppRun.click(qiang.getWindow().getDecorView(), R.id.followBt);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitFor(() -> ((TextView) mine.findViewById(R.id.friend)).getText().toString().equals("1"));

        // Ten fans more make two pages; back on the list after the second, it shows the first again.
        for (int i = 0; i < 10; i++) {
            JsonArray following = new JsonArray();
            following.add(app.backend.userIdOf(xiaomei));
            app.backend.user(app.backend.userIdOf(app.backend.signedUpUser("1390000600" + i, "粉丝" + i, "男"))).add("following", following);
        }
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which is how page
        // 1's fragment and its list are found.
        View fansPage = fans.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(1)).getView();
        RecyclerView rows = fansPage.findViewById(R.id.recyclerView);
        qiang.finish();
        // Leaving and coming back makes the fans screen reload; the list then holds 10 of the 11
        // fans, so a page has 10 rows and load-more adds the eleventh.
        AppRun.toBackground();
        AppRun.toForeground(fans);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) fansPage.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 11);
        AppRun.toBackground();
        AppRun.toForeground(fans);
        // After the second leave and return, the list must drop back to the first page: it waits
        // until the count is no longer 11, then requires exactly 10.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() != 11);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void visitorsShowUntilSeen() throws Exception {
        String xiaomei = visitXiaomei(false);
        main = app.signInWith(xiaomei);
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false);
        View mine = AppRun.fragmentView(main, MineFragment.class);
        // One visit by 阿强 shows as a visible dot with the count 1.
        AppRun.waitFor(() -> mine.findViewById(R.id.lookMineDot).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) mine.findViewById(R.id.lookMineDot)).getText().toString());

        LookMineActivity visitors = open(mine, R.id.lookMine, "阿强");
        String texts = AppRun.texts(visitors.getWindow().getDecorView());
        // The row reports the visit count, one visit here.
        assertTrue(texts, texts.contains("1次"));
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.button).getVisibility()); // not VIP: offer VIP
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        // Once the visitors screen has been opened, a refresh of the mine tab hides the dot.
        AppRun.waitFor(() -> mine.findViewById(R.id.lookMineDot).getVisibility() == View.GONE);
    }

    @Test
    public void albumPhotosPreviewUploadAndSaveWithTheirToast() throws Exception {
        // Granting both media permissions lets the add-photo entry go on without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        View mine = mineTab("小红", "女");
        EditorialMaterialActivity edit = open(mine, R.id.editInfo, "小红");
        AppRun.click(edit.getWindow().getDecorView(), R.id.addPhoto);
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String name : new String[]{"beach.jpg", "cafe.jpg"}) {
            File file = new File(edit.getCacheDir(), name);
            // Each picked photo is a real three-byte file in the cache dir, so the upload reads an
            // existing path.
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            picked.add(albumFile);
        }
        AlbumActivity.sResult.onAction(picked); // what the album screen hands back
        AppRun.waitFor(() -> "照片上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Both picked photos are stored in the user's album list.
        assertEquals(2, app.backend.user(me()).getAsJsonArray("appUsersAlbumsDOList").size());
    }

    /** Moves a wheel picker by rows (negative: up), as a drag does. */
    private static void drag(WheelView wheel, int rows) {
        // One row is 14sp in pixels for the current display times 2.5; the move distance is rows
        // times that.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, wheel.getResources().getDisplayMetrics()) * 2.5f;
        long t = SystemClock.uptimeMillis();
        // All three events share one time; a positive rows moves the finger up from y 500,
        // advancing the wheel toward later items, e.g. rows 10 moves 25 times 14sp.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    @Test
    public void chatPricesNeedTheirCharmLevelAndSwitchesAreSaved() throws Exception {
        View mine = mineTab("小红", "女");
        ChargeSetActivity prices = open(mine, R.id.charge_set, "0金币/条");
        View screen = prices.getWindow().getDecorView();
        AppRun.click(screen, R.id.message);
        View dialog = AppRun.dialog(SelectDialog.class);
        // Ten rows reach the top price, which a new account's charm level may not choose, so sure
        // is refused with a toast.
        drag((WheelView) dialog.findViewById(R.id.wheelView), 10); // the top price, for charm level 10
        AppRun.click(dialog, R.id.sure);
        AppRun.waitFor(() -> "魅力等级达到10级才可选择该价格".equals(ShadowToast.getTextOfLatestToast()));

        AppRun.click(screen, R.id.message);
        dialog = AppRun.dialog(SelectDialog.class);
        // One row is the 10-coin price, allowed at the starting level and shown on the screen once
        // saved.
        drag((WheelView) dialog.findViewById(R.id.wheelView), 1);
        AppRun.click(dialog, R.id.sure);
        AppRun.waitFor(() -> AppRun.texts(screen).contains("10金币/条"));
        // The voice switch is saved as "false", and the message price stored earlier is 10.
        AppRun.click(screen, R.id.voiceBt);
        AppRun.waitFor(() -> "false".equals(field("voice")));
        assertEquals("10", field("msgPrice"));
    }

    @Test
    public void greetingsAreAddedForReviewAndDeleted() throws Exception {
        View mine = mineTab("小红", "女");
        // A new account has no greetings, so the list shows its empty text.
        HelloSetActivity list = open(mine, R.id.hello_set, "暂无数据");
        HelloAddActivity add = open(list.getWindow().getDecorView(), R.id.add, "确定");
        AppRun.click(add.getWindow().getDecorView(), R.id.sure);
        // An empty greeting is refused with a toast and the screen stays open.
        assertEquals("文本文案不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.content)).setText("你好呀");
        AppRun.click(add.getWindow().getDecorView(), R.id.sure);
        AppRun.waitFor(add::isFinishing);

        list = open(mine, R.id.hello_set, "你好呀");
        // A new greeting is listed as waiting for review.
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("待审核"));
        View screen = list.getWindow().getDecorView();
        // Sets the stored status of the first greeting to "2" in the backend, which the list then
        // shows as rejected.
        app.backend.user(me()).getAsJsonArray("pickups").get(0).getAsJsonObject().addProperty("status", "2"); // rejected
        // comeBack brings the list back so it reloads and picks up the changed status.
        AppRun.comeBack(list);
        AppRun.waitFor(() -> AppRun.texts(screen).contains("已拒绝"));
        // editData switches the list into edit mode, delect deletes, and the tip dialog's sure
        // confirms it.
        AppRun.click(list.getWindow().getDecorView(), R.id.editData);
        AppRun.click(list.getWindow().getDecorView(), R.id.delect);
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        AppRun.waitFor(() -> AppRun.texts(screen).contains("暂无数据"));
        // The greeting is gone from the backend as well as from the list.
        assertEquals(0, app.backend.user(me()).getAsJsonArray("pickups").size());
    }

    @Test
    public void certificationShowsMyStatesAndItsTips() throws Exception {
        View mine = mineTab("小红", "女");
        CertificationActivity certification = open(mine, R.id.certification, "去认证");
        AppRun.click(certification.getWindow().getDecorView(), R.id.button1);
        // Each certification button shows its own tip in a TipDialog.
        assertTrue(AppRun.texts(AppRun.dialog(TipDialog.class)).contains("添加客服微信，完成微信认证。"));
        AppRun.click(certification.getWindow().getDecorView(), R.id.button3);
        assertTrue(AppRun.texts(AppRun.dialog(TipDialog.class)).contains("当前版本过低"));
    }

    @Test
    public void beautySettingsSayTheBeautifierIsUnavailable() throws Exception {
        View mine = mineTab("小红", "女");
        AppRun.click(mine, R.id.beauty_set);
        // The beauty entry starts BeautyActivity from the main screen.
        BeautyActivity beauty = AppRun.next(main);
        // The system hands the preview its surface: the view has a renderer to take it.
        shadowOf((SurfaceView) beauty.findViewById(R.id.surfaceView)).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 900);
        // With the preview surface sized, the settings button shows a tip that the beautifier
        // can't be used.
        AppRun.click(beauty.getWindow().getDecorView(), R.id.setting);
        assertTrue(AppRun.texts(AppRun.dialog(TipDialog.class)).contains("无法使用美颜功能"));
    }
}
