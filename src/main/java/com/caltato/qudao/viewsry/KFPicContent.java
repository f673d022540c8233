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
 * Customer-service picture ("KF:ImgMsg"); content is the picture's URL.
 */
@MessageTag(value = "KF:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class KFPicContent extends MessageContent {

    private static final String TAG = "KFPicContent";

    private String content;

    /**
     * Private, so instances come only from obtain, a received byte array or a parcel.
     */
    private KFPicContent() {
    }

    public static KFPicContent obtain(String content) {
        KFPicContent kFPicContent = new KFPicContent();
        kFPicContent.content = content;
        return kFPicContent;
    }

    @Override
    public byte[] encode() {
        // Starting from the base object keeps the fields parseBaseJsonObject reads back in the
        // same JSON as the URL.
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
    public KFPicContent(byte[] data) {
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
    public static final Parcelable.Creator<KFPicContent> CREATOR = new Parcelable.Creator<KFPicContent>() {

        @Override
        public KFPicContent createFromParcel(Parcel source) {
            return new KFPicContent(source);
        }

        @Override
        public KFPicContent[] newArray(int size) {
            return new KFPicContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content; KFPicContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
    }

    public KFPicContent(Parcel in) {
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
