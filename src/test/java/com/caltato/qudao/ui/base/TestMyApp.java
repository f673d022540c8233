package com.caltato.qudao.ui.base;

import android.app.ActivityThread;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric (Robolectric picks "Test" + the manifest's Application class). Android sets
 * ActivityThread.sCurrentActivityThread before the Application starts and MyApp's instrumentation hook
 * reads it; Robolectric leaves it unset, so it is set here first.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        // This must come before super.onCreate(); set afterwards, the hook would already have read
        // the unset field.
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread",
                RuntimeEnvironment.getActivityThread());
        super.onCreate();
    }
}
