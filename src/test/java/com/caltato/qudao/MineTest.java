package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.mine.BeautyActivity;
import com.caltato.qudao.ui.activity.mine.CertificationActivity;
import com.caltato.qudao.ui.activity.mine.ChargeSetActivity;
import com.caltato.qudao.ui.activity.mine.CustomerActivity;
import com.caltato.qudao.ui.activity.mine.EditorialMaterialActivity;
import com.caltato.qudao.ui.activity.mine.FriendActivity;
import com.caltato.qudao.ui.activity.mine.HelloSetActivity;
import com.caltato.qudao.ui.activity.mine.InvitationFriendActivity;
import com.caltato.qudao.ui.activity.mine.LookMineActivity;
import com.caltato.qudao.ui.activity.mine.MineCommentaryActivity;
import com.caltato.qudao.ui.activity.mine.MineFragment;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.SetActivity;
import com.caltato.qudao.ui.activity.mine.TaskActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and my profile's screens (P1 to P12). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    /** Signs in and opens the mine tab; returns its view once my header has loaded. */
    private View mineTab(String nick, String gender) throws Exception {
        MainActivity main = app.signIn(nick, gender);
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false);
        View mine = AppRun.fragmentView(main, MineFragment.class);
        AppRun.waitFor(() -> AppRun.texts(mine).contains(nick) && AppRun.texts(mine).contains("签到"));
        return mine;
    }

    private static String me() {
        return MyApp.userInfoBean.getData().getUserId();
    }

    @Test
    public void mineTabShowsMeAndSignsInTodaysSlotOnce() throws Exception {
        View mine = mineTab("小红", "女");
        assertTrue(AppRun.texts(mine).contains("ID：" + me()));
        assertTrue(AppRun.texts(mine).contains("已连续签到0天"));

        AppRun.click(mine, R.id.signL2); // not today's slot: nothing happens
        AppRun.click(mine, R.id.signL1);
        AppRun.waitFor(() -> AppRun.texts(mine).contains("已连续签到1天"));
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());
        AppRun.click(mine, R.id.signL1); // signed already: no second reward
        assertEquals("10", app.backend.user(me()).get("userCoin").getAsString());
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        View mine = mineTab("小红", "女");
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
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }
}
