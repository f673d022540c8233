// Stand-in for RongCloud's io.rong.message.ImageMessage: a picture; JSON adds "full" (original size).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    private boolean full;

    private ImageMessage() {
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public ImageMessage(byte[] data) {
        full = decodeMedia(data).optBoolean("full");
    }

    @Override
    public byte[] encode() {
        return encodeMedia("full", full);
    }

    /**
     * Unlike the SDK's class, this stub has no CREATOR to read the parcel back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(full ? 1 : 0);
    }
}
