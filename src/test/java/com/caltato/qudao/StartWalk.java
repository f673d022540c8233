/*
 * Walks first launch through sign-in for a person to inspect. It accepts the agreement dialog,
 * enters a phone number with the SMS code read back from app.backend, confirms the profile screen
 * and lands on the main screen. At each stop show() prints the visible texts and writes a numbered
 * PNG under target/screens. Native graphics mode and the fixed 360x720 dp xhdpi screen make every
 * screenshot draw at the same size.
 */
package com.caltato.qudao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caltato.qudao.ui.activity.ImproveInfoActivity;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.dialog.AgreementDialog;
import com.caltato.qudao.ui.dialog.TipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start as a user walks it, for a person to look at: first launch with the agreement, login
 * with a phone number and the code the backend stand-in printed, profile completion and the main
 * screen. Prints each screen's visible texts and saves a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartWalk {
    private AppRun app;
    /**
     * Counts screens shown; it is raised before formatting, so file names sort in walk order, e.g.
     * 01-loading.png, then 02-agreement.png.
     */
    private int step;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    @Test
    public void walk() throws Exception {
        LoadingActivity loading = AppRun.launch(LoadingActivity.class, new Intent());
        show("loading", loading);
        View agreement = AppRun.dialog(AgreementDialog.class);
        show("agreement", agreement);
        AppRun.click(agreement, R.id.sure);

        LoginActivity login = AppRun.next(loading);
        String phone = "13812345678";
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        AppRun.click(login.getWindow().getDecorView(), R.id.getCode);
        // The code exists only once the backend has handled the request, so the test polls for it
        // before typing it.
        AppRun.waitFor(() -> app.backend.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.code_et)).setText(app.backend.smsCode(phone));
        show("login", login);
        AppRun.click(login.getWindow().getDecorView(), R.id.sure);

        ImproveInfoActivity improve = AppRun.next(login);
        EditText nick = improve.findViewById(R.id.nick_et);
        // The profile screen fills in a nickname by itself; waiting for it and idling keeps the
        // screenshot from catching an empty field.
        AppRun.waitFor(() -> nick.length() > 0);
        AppRun.idle();
        show("profile", improve);
        AppRun.click(improve.getWindow().getDecorView(), R.id.button);
        // Submitting asks for confirmation in a TipDialog before moving on.
        View confirm = AppRun.dialog(TipDialog.class);
        show("profile-confirm", confirm);
        AppRun.click(confirm, R.id.sure);

        MainActivity main = AppRun.next(improve);
        AppRun.idle();
        show("main", main);
    }

    private void show(String name, Activity screen) throws Exception {
        show(name, screen.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        String file = String.format("%02d-%s.png", ++step, name);
        System.out.println("== " + file + ": " + AppRun.texts(root));
        // Also used for dialogs, whose root view is passed directly rather than an activity's
        // decor view.
        AppRun.screenshot(root, new File("target/screens", file));
    }
}
