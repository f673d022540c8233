// Stand-in for the RongCloud call SDK's internal ReportUtil: call reports go to the log.
package io.rong.calllib;

import android.util.Log;

import java.util.Arrays;

public class ReportUtil {

    private static final String LOG_TAG = "ReportUtil";

    public enum TAG {
        START_CALL, ACCEPT_CALL, HANGUP_CALL, HANGUP_CALL_IN_CALL, CALL_RINGING, MODIFY_MEMBER
    }

    public static void libRes(TAG tag, String keys, Object... values) {
        Log.i(LOG_TAG, tag + " " + keys + " " + Arrays.toString(values));
    }

    public static void appError(TAG tag, int code, String keys, Object... values) {
        Log.e(LOG_TAG, tag + " error " + code + " " + keys + " " + Arrays.toString(values));
    }
}
