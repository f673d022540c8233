/*
 * Defines a custom chat message with no fields of its own, registered under the tag GT:VIP as
 * counted and persisted, so the message type alone is the payload. encode, the byte-array
 * constructor and the parcel methods pass only the superclass's base data through JSON or a
 * Parcel.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "GT:VIP", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VIPContent extends MessageContent {

    private static final String TAG = "appTextContent";


    private VIPContent() {
    }

    public static VIPContent obtain() {
        return new VIPContent();
    }

    @Override
    public byte[] encode() {
        // With no fields of its own to add, the bytes are just the base JSON in UTF-8, or null if
        // that encoding fails.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Null data, undecodable bytes or malformed JSON each leave the instance with whatever the
     * superclass holds by default and only log the problem.
     */
    public VIPContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }


    public static final Parcelable.Creator<VIPContent> CREATOR = new Parcelable.Creator<VIPContent>() {

        @Override
        public VIPContent createFromParcel(Parcel source) {
            return new VIPContent(source);
        }

        @Override
        public VIPContent[] newArray(int size) {
            return new VIPContent[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base info is written, which matches the Parcel constructor, since it reads
        // nothing after the base info.
        super.writeToBaseInfoParcel(dest);

    }

    public VIPContent(Parcel in) {
        super.readFromBaseInfoParcel(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
