/*
 * RongCloud message for a call record, carrying a content JSON string and a name. The two strings
 * travel as JSON through encode and the byte[] constructor, and as a parcel through writeToParcel
 * and the Parcel constructor. obtain, the Parcel constructor and the byte[] constructor for
 * non-null data also parse content with Gson into bean. bean itself is never sent and is rebuilt
 * on each side from content.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call record ("GT:Call"): content is the record's JSON {mediaType "0" voice / "1" video, reason
 * "1".."5", durationTime in seconds, 0 when not connected}, read into bean.
 */
@MessageTag(value = "GT:Call", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallContent extends MessageContent {

    private static final String TAG = "CallContent";

    private String content;
    private String name;
    /**
     * Public and derived from content; it is written to neither JSON nor the parcel, so direct
     * changes to it are not sent.
     */
    public BeanBean bean;

    private CallContent() {
    }

    public static CallContent obtain(String content, String name) {
        CallContent callContent = new CallContent();
        callContent.content = content;
        callContent.name = name;
        // Gson returns null for null content and throws on malformed JSON. That exception is not
        // caught, so it propagates out of obtain.
        callContent.bean = new Gson().fromJson(content, BeanBean.class);
        return callContent;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // org.json put with a null value removes the key, so a null field is left out. The
            // receiver's has check then leaves that field null.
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
    public CallContent(byte[] data) {
        // With null data, the method returns before the Gson step, leaving content, name and bean
        // all null.
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // The has check keeps a missing key as null rather than the empty string optString
            // would return.
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        // This sits outside the try, so it still runs after bad JSON; content is then null and
        // bean becomes null.
        bean = new Gson().fromJson(content, BeanBean.class);
    }

    public static final Parcelable.Creator<CallContent> CREATOR = new Parcelable.Creator<CallContent>() {

        @Override
        public CallContent createFromParcel(Parcel source) {
            return new CallContent(source);
        }

        @Override
        public CallContent[] newArray(int size) {
            return new CallContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content, name; CallContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        // Must match the Parcel constructor's read order: base info first, then content, then
        // name.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, name);
    }

    public CallContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        // bean is rebuilt from the parcelled content, because bean itself is not written to the
        // parcel.
        bean = new Gson().fromJson(content, BeanBean.class);
    }

    public String getContent() {
        return content;
    }

    /**
     * Gson fills these private fields by name. For example,
     * {"mediaType":"1","reason":"2","durationTime":65} gives a video call with reason "2" lasting
     * 65 s. A missing durationTime stays 0.
     */
    public static class BeanBean {
        private String mediaType;
        private String reason;
        private long durationTime;

        public String getMediaType() {
            return mediaType;
        }

        public String getReason() {
            return reason;
        }

        public long getDurationTime() {
            return durationTime;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
