/*
 * Wraps an existing Instrumentation and forwards activity creation, each lifecycle callback
 * overridden here, onException and finish to the wrapped instance. Any Instrumentation method not
 * overridden here runs the base class's own code on this wrapper, not on the wrapped instance. The
 * wrapped instance is fixed at construction and is never replaced.
 */
package com.caltato.qudao.view;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * 替换 ActivityThread.mInstrumentation 的包装类（见 MyApp.hookStartActivity）。
 * Activity 的创建与生命周期回调全部转给原来的 Instrumentation，原实例（系统的或测试框架的监控实现）照常工作；
 * 启动 Activity（隐藏 API execStartActivity）不覆写，走 Instrumentation 自身的实现，由当前这个实例发起。
 */
public class InstrumentationProxy extends Instrumentation {

    /**
     * The wrapped Instrumentation; every override dereferences it, so it must not be null.
     */
    private final Instrumentation base;

    public InstrumentationProxy(Instrumentation base) {
        this.base = base;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // Activity instantiation stays with the wrapped instance, so any custom newActivity it
        // provides still takes effect.
        return base.newActivity(cl, className, intent);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        base.callActivityOnCreate(activity, icicle);
    }

    /**
     * The PersistableBundle form is a separate entry point. Without its own override, it would run
     * Instrumentation's code on this wrapper rather than on base.
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        base.callActivityOnCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle) {
        base.callActivityOnPostCreate(activity, icicle);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        // Each lifecycle forward passes its arguments through unchanged, so any behaviour the
        // wrapped instance has for these callbacks keeps applying.
        base.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        base.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        base.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        base.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        base.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        base.callActivityOnUserLeaving(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        base.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        base.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        base.callActivityOnSaveInstanceState(activity, outState);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        base.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        // Returns base's answer, so base still decides whether an exception thrown in a callback
        // counts as handled.
        return base.onException(obj, e);
    }

    @Override
    public void finish(int resultCode, Bundle results) {
        // finish is delegated as well, so the result is reported by the wrapped instance.
        base.finish(resultCode, results);
    }
}
