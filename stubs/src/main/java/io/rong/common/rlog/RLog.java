// Stand-in for the RongCloud SDK's RLog: its log lines go to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

public class RLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
