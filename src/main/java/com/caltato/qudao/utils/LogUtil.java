package com.caltato.qudao.utils;

import android.util.Log;

import com.caltato.qudao.ui.base.MyApp;

public class LogUtil {

    /**
     * Every tag built by getLogUtilsTag starts with this prefix; since it is public and non-final,
     * changing it affects all later calls.
     */
    public static String TAG = "com.gy.baselibrary.utils.Log";

    /***** info *****/
    /**
     * 打印info
     *
     * @param msg
     */
    public static void i(String msg) {
        i(TAG, msg);
    }

    /**
     * 打印info
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    /**
     * 打印info
     *
     * @param tag
     * @param msg
     * @param tr
     */
    public static void i(String tag, String msg, Throwable tr) {
        // MyApp.getInstance() must already be set before any logging, otherwise this line throws;
        // in non-debug builds nothing at all is logged.
        if (!MyApp.getInstance().isDebug()) {
            return;
        }
        if (tr == null) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, msg, tr);
        }
    }

    /***** error *****/
    /**
     * 打印错误日志
     *
     * @param msg
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * 打印错误日志
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    /**
     * 打印错误日志
     *
     * @param tag
     * @param msg
     * @param tr
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (!MyApp.getInstance().isDebug()) {
            return;
        }
        if (tr == null) {
            Log.e(tag, msg);
        } else {
            Log.e(tag, msg, tr);
        }
    }


    /***** debug *****/
    /**
     * 打印调试日志
     *
     * @param msg
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * 打印调试日志
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    /**
     * 打印调试日志
     *
     * @param tag
     * @param msg
     * @param tr
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (!MyApp.getInstance().isDebug()) {
            return;
        }
        if (tr == null) {
            Log.d(tag, msg);
        } else {
            Log.d(tag, msg, tr);
        }
    }

    /***** warn*****/
    /**
     * 打印警告日志
     *
     * @param msg
     */
    public static void w(String msg) {
        w(TAG, msg);
    }

    /**
     * 打印警告日志
     *
     * @param tag
     * @param msg
     */
    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    /**
     * 打印警告日志
     *
     * @param tag
     * @param msg
     * @param tr
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (!MyApp.getInstance().isDebug()) {
            return;
        }
        if (tr == null) {
            Log.w(tag, msg);
        } else {
            Log.w(tag, msg, tr);
        }
    }

    /***** verbose *****/
    /**
     * 打印verbose日志
     *
     * @param msg
     */
    public static void v(String msg) {
        v(TAG, msg);
    }

    /**
     * 打印verbose日志
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        v(tag, msg, null);
    }

    /**
     * 打印verbose日志
     *
     * @param tag
     * @param msg
     * @param tr
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (!MyApp.getInstance().isDebug()) {
            return;
        }
        if (tr == null) {
            Log.v(tag, msg);
        } else {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * 根据class对象获取对应log tag
     *
     * @param c class对象
     * @return 以TAG开头, 以class名称结尾的tag
     */
    public static String getLogUtilsTag(Class<?> c) {
        // Example: a class named Foo gives TAG + ".Foo".
        return TAG + "." + c.getSimpleName();
    }
}
