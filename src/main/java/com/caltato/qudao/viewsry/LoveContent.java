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
 * Love letter ("GT:Love"): content is the letter's text (empty in a reply), id the letter's id, and
 * sendId the writer of a replied letter; an empty sendId marks a new letter.
 */
@MessageTag(value = "GT:Love", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LoveContent extends MessageContent {

    private static final String TAG = "LoveContent";

    private String content;
    private String id;
    private String sendId;

    /**
     * Private, so instances come only from obtain, a received byte array or a parcel.
     */
    private LoveContent() {
    }

    public static LoveContent obtain(String content, String id, String sendId) {
        LoveContent loveContent = new LoveContent();
        loveContent.content = content;
        loveContent.id = id;
        loveContent.sendId = sendId;
        return loveContent;
    }

    @Override
    public byte[] encode() {
        // Starting from the base object keeps the fields parseBaseJsonObject reads back in the
        // same JSON as the letter.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // Any of the three left null drops its key; the receiver then keeps that field null
            // and still reads the others.
            jsonObj.put("content", content);
            jsonObj.put("id", id);
            jsonObj.put("sendId", sendId);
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
    public LoveContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("id"))
                id = jsonObj.optString("id");
            if (jsonObj.has("sendId"))
                sendId = jsonObj.optString("sendId");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Android looks this field up by name to rebuild the message from a parcel.
     */
    public static final Parcelable.Creator<LoveContent> CREATOR = new Parcelable.Creator<LoveContent>() {

        @Override
        public LoveContent createFromParcel(Parcel source) {
            return new LoveContent(source);
        }

        @Override
        public LoveContent[] newArray(int size) {
            return new LoveContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content, id, sendId; LoveContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, sendId);
    }

    public LoveContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
        id = ParcelUtils.readFromParcel(in);
        sendId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Null when the received JSON had no id key.
     */
    public String getId() {
        return id;
    }

    /**
     * An empty string marks a new letter; null means the key was absent, which is not the same
     * case.
     */
    public String getSendId() {
        return sendId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
