/*
 * RongCloud message with no fields of its own. Its JSON and parcel forms hold only the base
 * information that MessageContent writes and reads, so encoding, decoding and parcelling just pass
 * through the base helpers. obtain creates an instance for sending. The public byte[] and Parcel
 * constructors rebuild received or unparcelled instances.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invitation to the 7-day couple trial ("GT:DAY7"); it carries no fields of its own.
 */
@MessageTag(value = "GT:DAY7", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class Day7Content extends MessageContent {

    private static final String TAG = "Day7Content";

    private Day7Content() {
    }

    public static Day7Content obtain() {
        return new Day7Content();
    }

    @Override
    public byte[] encode() {
        // Only the base JSON is sent; receivers read it back with the byte[] constructor.
        JSONObject jsonObj = super.getBaseJsonObject();
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a received message; null data or bad JSON are only logged.
     */
    public Day7Content(byte[] data) {
        // Null data returns at once, leaving the base information unset.
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Lets the platform rebuild parcelled instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<Day7Content> CREATOR = new Parcelable.Creator<Day7Content>() {

        @Override
        public Day7Content createFromParcel(Parcel source) {
            return new Day7Content(source);
        }

        @Override
        public Day7Content[] newArray(int size) {
            return new Day7Content[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly this base information. Anything added here must be
        // read there in the same order.
        super.writeToBaseInfoParcel(dest);
    }

    public Day7Content(Parcel in) {
        super.readFromBaseInfoParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
