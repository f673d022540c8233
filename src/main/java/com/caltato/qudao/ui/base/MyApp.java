/*
 * Sets up process-wide services when the app starts and keeps session-wide state in static fields
 * that activities read and fill. onCreate creates an AppPresenter, registers the singleton, starts
 * analytics setup on a worker thread and swaps the main thread's Instrumentation for an
 * InstrumentationProxy through reflection. It also adds a process lifecycle observer, configures
 * the album loader and Rong IM, and installs a crash handler. The observer opens the socket on
 * return to the foreground, and leaves or rejoins the matching pool on background and foreground.
 * The crash handler reports the stack trace through the presenter, then restarts at MainActivity
 * after finishing every activity in activityList.
 */
package com.caltato.qudao.ui.base;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SystemInfoBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.net.SocktUtils;
import com.caltato.qudao.presenter.AppPresenter;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.home.VideoArrangementActivity;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.view.InstrumentationProxy;
import com.caltato.qudao.view.MediaLoader;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.InitOption;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Acts as the AppPresenter's view, so results of logError, matchJoinPool and matchLeavePool come
 * back to the callbacks at the end of the class.
 */
public class MyApp extends Application implements AppPresenter.AppView {
    /**
     * Assigned in onCreate, so getInstance returns null if called before the Application is
     * created.
     */
    private static MyApp Instance;
    private boolean isDebug = false;
    public static String OAID;
    /**
     * Replaced and persisted by NetActivity.userInfo and findUserInfo; isUserInfo reloads it from
     * storage when it is null.
     */
    public static UserInfoBean userInfoBean;
    public static IntimacyListBean intimacyListBean;
    public static GiftListBean giftListBean;
    public static GiftWallListBean giftWallListBean;
    public static ConfigPriceBean configPriceBean;
    public static FindConfigInitializationBean findConfigInitializationBean;

    public static SystemInfoBean systemInfoBean;

    /**
     * These three flags start false and are not changed anywhere in this class.
     */
    public static boolean csyInitSuccess = false;
    public static boolean isRewardJump = false;
    public static boolean isChatVIPG = false;
    private AppPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();

        // Created first because both the crash handler and the lifecycle observer call methods on
        // it.
        presenter = new AppPresenter(this, this);
        // The static list is null until this runs; exit and the crash handler both index into it.
        activityList = new ArrayList<>();

        Instance = this;
        UMConfigure();
        // Runs early in onCreate, so the proxy is installed before the app itself starts any
        // activity.
        hookStartActivity();
        FrontAndBackend();

        initAlbum();

        XiangxinInit();
        RongyunInit();

        uploadException();
    }


    /**
     * Static and synchronized on the class; it only reads the field that onCreate writes.
     */
    public synchronized static MyApp getInstance() {
        return Instance;
    }


    public boolean isDebug() {
        return isDebug;
    }


    /**
     * 日志收集
     */
    private void uploadException() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // The report starts with the exception message, then adds one "At: " line per
                // stack frame, top frame first.
                String situation = "Error: " + ex.getMessage() + "\n";
                final StackTraceElement[] stack = ex.getStackTrace();
                int len = stack.length;
                for (int i = 0; i < len; i++) {
                    final StackTraceElement e = stack[i];
                    situation += "At: " + e.toString() + "\n";
                }
                // The class name of the last entry in activityList is added to the report, which
                // ties the crash to the most recently added activity.
                String localClassName = activityList.get(activityList.size() - 1).getLocalClassName();
                presenter.logError(situation + "/n" + localClassName);
                // The previous default handler is replaced and never called, so after reporting,
                // the crash is handled only by restarting the app.
                restartApp();
            }
        });
    }


    /**
     * 相册初始化
     */
    private void initAlbum() {
        // MediaLoader becomes the image loader that the Album library uses for its pickers.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build()
        );
    }


    /**
     * 友盟统计
     */
    private void UMConfigure() {
        // Runs on a new thread so onCreate returns without waiting; the policy grant is submitted
        // before init, and preInit follows init.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UMConfigure.submitPolicyGrantResult(MyApp.this, true);
                UMConfigure.init(MyApp.this, getResources().getString(R.string.um_appkey), "10007", UMConfigure.DEVICE_TYPE_PHONE, null);
                UMConfigure.preInit(MyApp.this, getResources().getString(R.string.um_appkey), "10007");
            }
        }).start();

    }


    /**
     * 融云通讯
     */
    private void RongyunInit() {
        String appKey = getResources().getString(R.string.rongappkey);
        // The same key read from rongappkey is passed to both the core client and the IM client.
        RongCoreClient.init(this, appKey, new InitOption.Builder().build());
        RongIMClient.init(this, appKey);
    }


    private void initGlide() {
    }


    /**
     * 适配
     */
    public static void hookStartActivity() {
        try {
            // Reads the static sCurrentActivityThread field of ActivityThread, then replaces that
            // object's mInstrumentation with a proxy that wraps the original instance.
            Class<?> activityClass = Class.forName("android.app.ActivityThread");
            Field activityThread = activityClass.getDeclaredField("sCurrentActivityThread");
            activityThread.setAccessible(true);
            //获取主线程对象
            Object activityThreadValue = activityThread.get(null);
            //拿到原始的 mInstrumentation字段
            Field mInstrumentation = activityClass.getDeclaredField("mInstrumentation");
            mInstrumentation.setAccessible(true);
            Instrumentation mInstrumentationInstance = (Instrumentation) mInstrumentation.get(activityThreadValue);
            //把原始的mInstrumentation设置给 InstrumentationProxy
            InstrumentationProxy instrumentationProxy = new InstrumentationProxy(mInstrumentationInstance);
            // From here the framework's instrumentation calls for this process go to the proxy.
            mInstrumentation.set(activityThreadValue, instrumentationProxy);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private void initBugly() {
    }


    private void XiangxinInit() {
    }


    public static void exit() {
        // Finishes every tracked activity in list order; the list itself is not cleared here.
        for (int i = 0; i < MyApp.activityList.size(); i++) {
            activityList.get(i).finish();
        }
    }


    public static ArrayList<BaseActivity> activityList;

    /**
     * 没有用户数据时从本地重新读取
     */
    public boolean isUserInfo() {
        // When the in-memory copy is null, it is restored from SpUtils under the key
        // "UserInfoBean", the same key NetActivity writes to.
        if (userInfoBean == null) {
            Log.e("报错日志2", "已重新获取userInfoBean");
            userInfoBean = (UserInfoBean) SpUtils.getObject(this, "UserInfoBean");
        }
        return true;
    }


    /**
     * Guards the ON_START reconnect, which happens only while this flag is false.
     */
    public static boolean isSocket;

    /**
     * 监测前后台
     */
    private void FrontAndBackend() {
        //监听app生命周期
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            // ProcessLifecycleOwner sends ON_START when the app's first activity starts and
            // ON_STOP after its last visible activity stops, so these branches fire once per trip
            // to the foreground or background.
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    // 处理回到前台逻辑
                    Log.e("TAG123123", "回到前台");

                    // Connects with the current user's id only when no socket is flagged and user
                    // data has loaded.
                    if (!isSocket && userInfoBean != null)
                        SocktUtils.WSSRequest(userInfoBean.getData().getUserId());

                    if (VideoArrangementActivity.isMacthLeave == 1) {
                        // The flag is cleared before rejoining, so a later ON_START does not
                        // rejoin again; for example, isMacth 2 rejoins with 1.
                        VideoArrangementActivity.isMacthLeave = 0;
                        presenter.matchJoinPool(VideoArrangementActivity.isMacth - 1);
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    // 处理转到后台逻辑
                    Log.e("TAG123123", "转到后台");

                    // A non-zero isMacth means matching is active. Going to the background leaves
                    // the pool and sets the flag so ON_START rejoins the same pool (isMacth - 1 is the
                    // join's type: 0 voice, 1 video).
                    if (VideoArrangementActivity.isMacth != 0) {
                        VideoArrangementActivity.isMacthLeave = 1;
                        presenter.matchLeavePool();
                    }
                }


            }
        });
    }


    private void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);

        // NEW_TASK is required to start an activity from the Application context, and CLEAR_TASK
        // removes the existing task so MainActivity becomes its only root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);

        // Finishes all tracked activities after the restart intent has been sent.
        exit();
    }


    /**
     * Results of error logging and pool changes are ignored; fail is ignored too, so these
     * background requests never show a message.
     */
    @Override
    public void logError(ResultBean resultBean) {

    }

    @Override
    public void matchJoinPool(ResultBean resultBean) {

    }

    @Override
    public void matchLeavePool(ResultBean resultBean) {

    }

    @Override
    public void fail(int code, String msg) {

    }
}
