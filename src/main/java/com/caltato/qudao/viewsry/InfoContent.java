package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile card ("GT:InfoMsg") that opens a conversation; content is sent empty.
 */
@MessageTag(value = "GT:InfoMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class InfoContent extends MessageContent {

    private static final String TAG = "InfoContent";

    private String content;

    /**
     * Private, so instances come only from obtain, a received byte array or a parcel.
     */
    private InfoContent() {
    }

    public static InfoContent obtain(String content) {
        InfoContent infoContent = new InfoContent();
        infoContent.content = content;
        return infoContent;
    }

    @Override
    public byte[] encode() {
        // Starting from the base object keeps the fields parseBaseJsonObject reads back in the
        // same JSON as content.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // A null content removes the key, so the receiver's has check fails and its content
            // stays null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            // A failed put is only logged; the fields put so far are still sent.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        // UTF-8 must match the charset the byte-array constructor decodes with.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a received message; null data or bad JSON leave the fields null and are only logged.
     */
    public InfoContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Android looks this field up by name to rebuild the message from a parcel.
     */
    public static final Parcelable.Creator<InfoContent> CREATOR = new Parcelable.Creator<InfoContent>() {

        @Override
        public InfoContent createFromParcel(Parcel source) {
            return new InfoContent(source);
        }

        @Override
        public InfoContent[] newArray(int size) {
            return new InfoContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content; InfoContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
    }

    public InfoContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
