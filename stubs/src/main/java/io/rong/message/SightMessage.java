// Stand-in for RongCloud's io.rong.message.SightMessage: a short video; JSON adds "duration" (s).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SightMessage extends MediaMessageContent {
    private int duration;

    private SightMessage() {
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public SightMessage(byte[] data) {
        duration = decodeMedia(data).optInt("duration");
    }

    @Override
    public byte[] encode() {
        return encodeMedia("duration", duration);
    }

    /**
     * Unlike the SDK's class, this stub has no CREATOR to read the parcel back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(duration);
    }
}
