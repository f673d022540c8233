/*
 * A custom Rong IM message holding two strings, content and name. It travels between devices as a
 * UTF-8 JSON object and between Android components as a Parcel. obtain builds an outgoing message,
 * and encode adds both fields to the base JSON the parent supplies. The byte[] constructor reads
 * them back by key, while writeToParcel and the Parcel constructor must list the fields in the
 * same order, since a Parcel has no keys.
 */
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
 * "假装情侣" scenario card ("GT:JzqlMsg"): content is the scenario's background, name its target.
 */
@MessageTag(value = "GT:JzqlMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class JzqlContent extends MessageContent {

    private static final String TAG = "JzqlContent";

    private String content;
    private String name;

    /**
     * Kept private so instances come only from obtain or the two decoding constructors.
     */
    private JzqlContent() {
    }

    public static JzqlContent obtain(String content, String name) {
        JzqlContent jzqlContent = new JzqlContent();
        jzqlContent.content = content;
        jzqlContent.name = name;
        return jzqlContent;
    }

    @Override
    public byte[] encode() {
        // The parent's JSON object carries the shared message fields, so content and name sit
        // beside them in one object.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // With org.json, putting a null value removes the key, so a null field is sent as
            // absent and decodes back to null.
            jsonObj.put("content", content);
            jsonObj.put("name", name);
        } catch (JSONException e) {
            // A failed put is only logged; the fields put so far are still sent.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a received message; null data or bad JSON leave the fields null and are only logged.
     */
    public JzqlContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // The has checks keep a missing key as null instead of optString's empty default:
            // {"content":"a"} gives content a and name null.
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public static final Parcelable.Creator<JzqlContent> CREATOR = new Parcelable.Creator<JzqlContent>() {

        @Override
        public JzqlContent createFromParcel(Parcel source) {
            return new JzqlContent(source);
        }

        @Override
        public JzqlContent[] newArray(int size) {
            return new JzqlContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content, name; JzqlContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, name);
    }

    public JzqlContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
