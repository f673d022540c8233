// Stand-in for RongCloud's io.rong.common.ParcelUtils: writes and reads message fields in a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String s) {
        out.writeString(s);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
