/*
 * Exercises the wallet screens end to end under Robolectric: each test signs a user in through
 * AppRun, which runs against its own test backend, then drives the screens by clicks and checks
 * the texts they show. Earnings are credited on the backend itself through earn(), and a screen
 * only shows them once it reloads, which is why tests call AppRun.comeBack or open a new screen
 * after earning. Payments are settled from outside: either AppRun.payInBrowser on the URL the app
 * opened, or PayTask.setNextPaid(true) before an Alipay payment. The backend from setUp is shared
 * by the helpers and stopped in tearDown.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.message.CallActivity;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.activity.mine.BindAlipayActivity;
import com.caltato.qudao.ui.activity.mine.ExchangeCashActivity;
import com.caltato.qudao.ui.activity.mine.ExchangeRecordActivity;
import com.caltato.qudao.ui.activity.mine.GoldCoinDetailsActivity;
import com.caltato.qudao.ui.activity.mine.IncomeRecordActivity;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.TodayDataActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.mine.PaySelectDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.ui.dialog.mine.SelectDateDialog;
import com.caltato.qudao.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

import standin.backend.WalletRoutes;

/** The wallet: recharge, the coin ledger, income, exchanges, withdrawal, records, today's data, VIP. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Rebuilt before every test; earn() and tearDown reach its backend through it.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // A new AppRun per test, so each test starts with the backend this AppRun starts and
        // tearDown stops.
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test so the next setUp can start its own backend.
        app.backend.stop();
        MainActivity.page = 2; // as a new process has it: the tree hole
    }

    /** Credits the signed-in user with what they earned today (as chats, calls and gifts do). */
    private void earn(String kind, String points, String remark) {
        // The token the app stored at sign-in names the user to credit, so earn() only works after
        // a signIn.
        String token = SpUtils.getString(RuntimeEnvironment.getApplication(), "TOKEN");
        // kind picks the category that today's data adds up separately, as the todayData test
        // shows: "gift" 150 and "video" 30.5 appear on their own rows. Points go as strings, so
        // fractions such as "2.5" pass unchanged.
        WalletRoutes.earn(app.backend, app.backend.userIdOf(token), kind, points, remark);
    }

    /** The income screen, from the mine tab's "income" entry. */
    private MineIncomeActivity income(String nick, String gender) throws Exception {
        // Signs in a new user, then opens the income screen from the mine tab; every income test
        // signs in a female user.
        return AppRun.fromMineTab(app.signIn(nick, gender), R.id.income);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeCreditsCoinsOnlyForAPaidOrderAndTheLedgerListsIt() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        RechargeActivity recharge = AppRun.fromMineTab(main, R.id.recharge);
        View screen = recharge.getWindow().getDecorView();
        // Waiting for the default package's price on the pay button means the screen has loaded
        // before the balance is read.
        AppRun.waitFor(() -> AppRun.texts(screen).contains("立即支付（30.00元）"));
        // A new user starts at zero coins.
        assertEquals("0", text(recharge, R.id.goldCoin));

        AppRun.clickItem(recharge.findViewById(R.id.recyclerViewPay), "微信支付");
        AppRun.clickText(screen, "立即支付");
        // Choosing WeChat pay opens the payment page as an ACTION_VIEW intent for a result, not as
        // an in-app payment.
        AppRun.waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, pay.intent.getAction());
        // The app's shared request code, so the return lands in the base activity's result
        // handling.
        assertEquals(BaseActivity.REQUEST_CODE, pay.requestCode);
        AppRun.comeBack(recharge); // back from the browser without paying
        // Coming back alone credits nothing: coins are added only once the backend holds the order
        // as paid.
        assertEquals("0", text(recharge, R.id.goldCoin));

        // Paying through the URL the app opened, then returning, makes the balance reload: the
        // 30.00 yuan package gives 300 coins, ten per yuan, as 68.00 yuan gives 680 later on.
        AppRun.payInBrowser(pay.intent.getDataString());
        AppRun.comeBack(recharge);
        AppRun.waitFor(() -> text(recharge, R.id.goldCoin).equals("300"));

        AppRun.click(screen, R.id.details);
        GoldCoinDetailsActivity details = AppRun.next(recharge);
        AppRun.waitFor(() -> AppRun.texts(details.findViewById(R.id.recyclerView)).contains("+300金币"));
        // The ledger lists the recharge as the first row, labelled 充值.
        assertTrue(AppRun.texts(details.findViewById(R.id.recyclerView)).startsWith("充值 | "));
    }

    @Test
    public void aRequestRefusedForTooFewCoinsOpensTheQuickRechargeThatPaysByAlipay() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        main.fail(100006, "金币不足"); // how a coin-spending request's refusal reaches the screen
        // Refusal code 100006 sent to the main screen opens the quick recharge dialog rather than
        // a plain message.
        View dialog = AppRun.dialog(RechargeDialog.class);
        // The dialog shows a zero balance and, at first, the 30.00 yuan package.
        AppRun.waitFor(() -> AppRun.texts(dialog).contains("金币余额：0 | ") && AppRun.texts(dialog).contains("立即支付（30.00元）"));

        // Picking the 680 coin package changes the pay button to its price, 68.00 yuan.
        AppRun.clickItem(dialog.findViewById(R.id.recyclerView), "680");
        // Set just before paying, so this Alipay payment answers paid; the balance line then
        // reloads to 680.
        PayTask.setNextPaid(true);
        AppRun.clickText(dialog, "立即支付（68.00元）");
        AppRun.waitFor(() -> AppRun.texts(dialog).contains("金币余额：680 | "));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeShowsPointsWithTheirCashValueAndBothExchangeTabs() throws Exception {
        MineIncomeActivity income = income("小美", "女");
        earn("gift", "150", "收到礼物");
        AppRun.comeBack(income);
        // 150 points earned from a gift show as the balance once the screen comes back.
        AppRun.waitFor(() -> text(income, R.id.points).equals("150"));
        // Points turn into cash at ten per yuan: 150 points read 约：15.00元.
        assertEquals("约：15.00元", text(income, R.id.money));
        assertEquals(View.VISIBLE, income.findViewById(R.id.todayData).getVisibility());
        String screen = AppRun.texts(income.getWindow().getDecorView());
        // Both exchange tabs are shown, and the 10 yuan option costs 100 points.
        assertTrue(screen, screen.contains("兑换现金 | 兑换金币 | 兑换10元 | 100积分"));
    }

    @Test
    public void exchangingPointsForGoldSpendsThemAndIsRefusedWhenTooFewAreLeft() throws Exception {
        MineIncomeActivity income = income("小美", "女");
        earn("gift", "150", "收到礼物");
        AppRun.comeBack(income);
        AppRun.clickText(income.getWindow().getDecorView(), "兑换金币");
        // Switching to the gold tab replaces the pager's items, so the test waits for the 100 coin
        // option to load.
        AppRun.waitFor(() -> AppRun.texts(income.findViewById(R.id.viewPager)).contains("兑换100金币"));
        AppRun.clickItem(income.findViewById(R.id.viewPager), "兑换100金币");
        // Nothing is spent until the confirmation dialog is accepted.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // 150 − 100 leaves 50 points.
        AppRun.waitFor(() -> text(income, R.id.points).equals("50"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        AppRun.clickItem(income.findViewById(R.id.viewPager), "兑换100金币");
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // With 50 points left, a second 100 point exchange is refused by the backend.
        AppRun.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the balance untouched.
        assertEquals("50", text(income, R.id.points));
    }

    @Test
    public void withdrawingAsksToBindAlipayFirstThenRecordsAPendingWithdrawal() throws Exception {
        MineIncomeActivity income = income("小美", "女");
        earn("gift", "150", "收到礼物");
        AppRun.comeBack(income);
        AppRun.waitFor(() -> AppRun.texts(income.findViewById(R.id.viewPager)).contains("兑换10元"));
        AppRun.clickItem(income.findViewById(R.id.viewPager), "兑换10元");
        ExchangeCashActivity cash = AppRun.next(income);
        // The 10 yuan option opens the cash screen priced at 10.00.
        assertEquals("10.00", text(cash, R.id.price));

        AppRun.click(cash.getWindow().getDecorView(), R.id.button);
        // With no Alipay account bound, the withdraw button asks to bind one first instead of
        // withdrawing.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure); // "暂未绑定支付宝，是否前往绑定？"
        BindAlipayActivity bind = AppRun.next(cash);
        ((EditText) bind.findViewById(R.id.nameEt)).setText("张美");
        ((EditText) bind.findViewById(R.id.accountEt)).setText("13912345678");
        // Saving the name and account closes the bind screen.
        AppRun.click(bind.getWindow().getDecorView(), R.id.button);
        AppRun.waitFor(bind::isFinishing);
        AppRun.comeBack(cash);
        // The account is shown by its last four digits: 13912345678 reads 5678.
        AppRun.waitFor(() -> text(cash, R.id.aliAccount).equals("支付宝  5678"));

        AppRun.click(cash.getWindow().getDecorView(), R.id.button);
        // Now that an account is bound, the same button asks to confirm the withdrawal itself.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        AppRun.waitFor(cash::isFinishing);
        AppRun.comeBack(income);
        // The 100 points are taken at once (150 → 50) while the record stays 待审核, waiting for
        // review.
        AppRun.waitFor(() -> text(income, R.id.points).equals("50"));
        AppRun.click(income.getWindow().getDecorView(), R.id.exchange_record);
        ExchangeRecordActivity records = AppRun.next(income);
        AppRun.waitFor(() -> AppRun.texts(records.findViewById(R.id.recyclerView)).contains("消耗100积分"));
        assertTrue(AppRun.texts(records.findViewById(R.id.recyclerView)).contains("+10.00元 | 待审核"));
    }

    @Test
    public void incomeRecordsListEarningsNewestFirst() throws Exception {
        MineIncomeActivity income = income("小美", "女");
        earn("gift", "150", "收到礼物");
        // Earned second, so it must come first in the list.
        earn("txt", "2.5", "聊天收益");
        AppRun.click(income.getWindow().getDecorView(), R.id.record);
        IncomeRecordActivity records = AppRun.next(income);
        AppRun.waitFor(() -> AppRun.texts(records.findViewById(R.id.recyclerView)).contains("+150积分"));
        String list = AppRun.texts(records.findViewById(R.id.recyclerView));
        // Newest first: the chat earning heads the list, and its +2.5 comes before the gift's
        // label.
        assertTrue(list, list.startsWith("聊天收益 | ") && list.indexOf("+2.5积分") < list.indexOf("收到礼物"));
    }

    @Test
    public void todayDataAddsUpTheDaysEarningsAndAnotherDayReadsItsOwn() throws Exception {
        MineIncomeActivity income = income("小美", "女");
        earn("gift", "150", "收到礼物");
        earn("video", "30.5", "视频收益");
        AppRun.click(income.getWindow().getDecorView(), R.id.todayData);
        TodayDataActivity today = AppRun.next(income);
        // The total adds up every category for today: 150 + 30.5 = 180.5 points.
        AppRun.waitFor(() -> text(today, R.id.totle).equals("180.5积分"));
        assertEquals("150积分", text(today, R.id.gift));
        assertEquals("30.5积分", text(today, R.id.video));

        AppRun.click(today.getWindow().getDecorView(), R.id.selectDate);
        View picker = AppRun.dialog(SelectDateDialog.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker reloads the screen for yesterday, which has no earnings, so the
        // total reads 0.
        AppRun.click(picker, R.id.sure);
        AppRun.waitFor(() -> text(today, R.id.totle).equals("0积分"));
        // The chosen date is shown as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), text(today, R.id.time));
    }

    @Test
    public void todayDataCountsTheDaysGreetingsCallsAndTimeOnline() throws Exception {
        // Both users are signed up on the backend directly; signedUpUser returns a token and
        // userIdOf turns it into an id.
        String her = app.backend.signedUpUser("13900005555", "小美", "女");
        String herId = app.backend.userIdOf(her);
        String hisToken = app.backend.signedUpUser("13900006666", "阿强", "男");
        String him = app.backend.userIdOf(hisToken);
        app.backend.user(him).addProperty("userCoin", 500); // as a recharge leaves it
        // He greets her from her profile page.
        app.signInWith(hisToken);
        // His session opens her profile by her id.
        UserCenterActivity page = AppRun.launch(UserCenterActivity.class, new Intent().putExtra("userId", herId));
        AppRun.waitFor(() -> AppRun.texts(page.getWindow().getDecorView()).contains("小美"));
        AppRun.click(page.getWindow().getDecorView(), R.id.chatBt);
        // This greeting is what her day counts as 1次 in hitNum.
        AppRun.waitFor(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));

        // She signs in; he calls her, she answers from the banner and they talk for 90 seconds.
        ShadowSettings.setCanDrawOverlays(true);
        // Together with overlay drawing, granted before the call so the banner and audio call need
        // no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = app.signInWith(her);
        // The call arrives from "user_" + his id, and its extra JSON names him as mUserId and her
        // as fUserId.
        RongCallClient.getInstance().receiveCall("user_" + him, RongCallCommon.CallMediaType.AUDIO,
                "{\"mUserId\":\"user_" + him + "\",\"fUserId\":\"user_" + herId + "\",\"type\":\"1\"}");
        // Running the main looper lets the call's banner be posted.
        AppRun.idle();
        // The call's banner, once it rings (other windows, such as the day's recommendation, may be over it).
        AppRun.waitFor(() -> AppRun.windowViews().stream().anyMatch(w -> AppRun.texts(w).startsWith("语音通话")));
        // Clicks the first window showing the banner, since other windows may sit over it.
        AppRun.windowViews().stream().filter(w -> AppRun.texts(w).startsWith("语音通话")).findFirst().get().performClick();
        CallActivity call = AppRun.next(main);
        // jieting answers the call and opens the voice call screen.
        AppRun.click(call.getWindow().getDecorView(), R.id.jieting);
        VoiceCallActivity voice = AppRun.next(call);
        // One second of looper time lets the call session connect before the connection is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RongCallClient.getInstance().getCallSession().isConnected());
        // Ninety more seconds on the clock are what her day's voice time counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // guaduan hangs up, which ends the call being timed.
        AppRun.click(voice.getWindow().getDecorView(), R.id.guaduan);

        MineIncomeActivity income = AppRun.fromMineTab(main, R.id.income);
        AppRun.click(income.getWindow().getDecorView(), R.id.todayData);
        TodayDataActivity today = AppRun.next(income);
        // The call connected within the first second, then 90 seconds passed.
        AppRun.waitFor(() -> text(today, R.id.voiceTime).matches("00:01:3[01]"));
        assertEquals("1人", text(today, R.id.voiceNum));
        assertEquals("0人", text(today, R.id.videoNum));
        // One voice caller, no video callers, and the single greeting.
        assertEquals("1次", text(today, R.id.hitNum));
        // She was online before the call began, so her online time is at least 00:01:31; comparing
        // strings works because both are fixed-width HH:mm:ss.
        assertTrue(text(today, R.id.onlineTime), text(today, R.id.onlineTime).compareTo("00:01:31") >= 0);
    }

    @Test
    public void vipIsGrantedOnlyWhenThePaymentGoesThrough() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // The 开通会员 entry is shown only to a user who is not a VIP.
        AppRun.waitFor(() -> main.findViewById(R.id.goVip).getVisibility() == View.VISIBLE);
        AppRun.click(main.getWindow().getDecorView(), R.id.goVip);
        VipCenterActivity vip = AppRun.next(main);
        // The price waits for the plan list to load.
        AppRun.waitFor(() -> text(vip, R.id.mPrice).equals("￥68"));
        assertEquals("您还不是会员，开通立享特权", text(vip, R.id.content));

        AppRun.click(vip.getWindow().getDecorView(), R.id.button);
        View pay = AppRun.dialog(PaySelectDialog.class);
        // The pay dialog repeats the plan price with two decimals.
        assertEquals("￥68.00", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        AppRun.click(pay, R.id.button); // Alipay, the default: it answers unpaid
        // Running the looper lets the unpaid result arrive; the status text must stay unchanged.
        AppRun.idle();
        assertEquals("您还不是会员，开通立享特权", text(vip, R.id.content));

        AppRun.click(vip.getWindow().getDecorView(), R.id.button);
        View again = AppRun.dialog(PaySelectDialog.class);
        // Picks Alipay explicitly before the paid attempt.
        AppRun.clickItem(again.findViewById(R.id.recyclerView), "支付宝");
        PayTask.setNextPaid(true);
        AppRun.click(again, R.id.button);
        AppRun.waitFor(() -> text(vip, R.id.content).startsWith("到期日期："));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Calendar expiry = Calendar.getInstance();
        // A paid plan runs 90 days from today, so the expected date is today plus 90 days.
        expiry.add(Calendar.DAY_OF_MONTH, 90);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime());
        assertTrue(text(vip, R.id.content).startsWith("到期日期：" + date));
        vip.finish();
        AppRun.comeBack(main); // back on the main screen, the 开通会员 ring is gone
        // Once VIP, the entry ring is hidden as the main screen returns.
        assertEquals(View.GONE, main.findViewById(R.id.goVip).getVisibility());
        // mine_false switches to the mine tab.
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_false); // the mine tab reads the date as plainly
        // The mine tab shows the same expiry date, followed by a space.
        AppRun.waitFor(() -> text(main, R.id.vipTime).startsWith("会员到期：" + date + " "));
    }
}
