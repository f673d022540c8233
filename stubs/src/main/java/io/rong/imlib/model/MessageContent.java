// Stand-in for RongCloud's io.rong.imlib.model.MessageContent: the body of a message, named by its
// class's @MessageTag, sent as JSON bytes (encode) and passed between components as a Parcelable.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    // The base part holds the fields all contents share; the stand-in's contents share none, so it
    // starts empty and each content adds its own fields to it.
    protected JSONObject getBaseJsonObject() {
        return new JSONObject();
    }

    protected void parseBaseJsonObject(JSONObject json) {
    }

    protected void writeToBaseInfoParcel(Parcel dest) {
    }

    protected void readFromBaseInfoParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
