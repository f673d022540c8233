// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (analytics): accepts the calls and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
