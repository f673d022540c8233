// Stand-in for RongCloud's io.rong.message.HQVoiceMessage: a voice clip sent as a file; JSON adds
// "duration" (s).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    private HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public HQVoiceMessage(byte[] data) {
        duration = decodeMedia(data).optInt("duration");
    }

    @Override
    public byte[] encode() {
        return encodeMedia("duration", duration);
    }

    public int getDuration() {
        return duration;
    }

    // The sent file's URL.
    public Uri getFileUrl() {
        return getMediaUrl();
    }

    /**
     * Unlike the SDK's class, this stub has no CREATOR or Parcel constructor to read this back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(duration);
    }
}
