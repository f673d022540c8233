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
 * Customer-service text ("KF:TxtMsg"); content is the text.
 */
@MessageTag(value = "KF:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class KFTxtContent extends MessageContent {

    private static final String TAG = "KFTxtContent";

    private String content;

    /**
     * Private, so instances come only from obtain, a received byte array or a parcel.
     */
    private KFTxtContent() {
    }

    public static KFTxtContent obtain(String content) {
        KFTxtContent kFTxtContent = new KFTxtContent();
        kFTxtContent.content = content;
        return kFTxtContent;
    }

    @Override
    public byte[] encode() {
        // Starting from the base object keeps the fields parseBaseJsonObject reads back in the
        // same JSON as the text.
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
    public KFTxtContent(byte[] data) {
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
    public static final Parcelable.Creator<KFTxtContent> CREATOR = new Parcelable.Creator<KFTxtContent>() {

        @Override
        public KFTxtContent createFromParcel(Parcel source) {
            return new KFTxtContent(source);
        }

        @Override
        public KFTxtContent[] newArray(int size) {
            return new KFTxtContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content; KFTxtContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
    }

    public KFTxtContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Null when the received JSON had no content key.
     */
    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
