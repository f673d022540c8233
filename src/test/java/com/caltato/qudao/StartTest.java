package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

/** The start: first launch, login and routing (S4 to S6). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void firstLaunchAgreesThenLogsInANewUserToProfileCompletion() throws Exception {
        LoadingActivity loading = AppRun.launch(LoadingActivity.class, new Intent());
        AppRun.click(AppRun.dialog(AgreementDialog.class), R.id.sure);
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "first", false));
        LoginActivity login = AppRun.next(loading);

        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000000");
        AppRun.click(login.getWindow().getDecorView(), R.id.getCode);
        AppRun.waitFor(() -> app.backend.smsCode("13800000000") != null);
        ((EditText) login.findViewById(R.id.code_et)).setText(app.backend.smsCode("13800000000"));
        AppRun.click(login.getWindow().getDecorView(), R.id.sure);
        ImproveInfoActivity improve = AppRun.next(login);
        assertEquals(ImproveInfoActivity.class, improve.getClass());
    }

    @Test
    public void aLoggedInUserWithAProfileOpensTheMainScreen() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        assertEquals(MainActivity.class, main.getClass());
    }
}
