/*
 * Defines a custom chat message that carries an image string and a text string, registered under
 * the tag GT:TreeMsg as counted and persisted. Instances are created by obtain, turned into UTF-8
 * JSON by encode, and rebuilt by the byte-array constructor. writeToParcel, the Parcel constructor
 * and CREATOR move the same two fields across Android parcels. Both paths handle the superclass's
 * shared base data first and then the two fields, so the write side and the read side must keep
 * the same order.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "GT:TreeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TreeContent extends MessageContent {

    private static final String TAG = "appTextContent";

    private String img;
    private String content;

    /**
     * Private, so outside code creates instances only through obtain or the two deserializing
     * constructors.
     */
    private TreeContent() {
    }

    public static TreeContent obtain(String content,String img) {
        TreeContent treeContent = new TreeContent();
        treeContent.content = content;
        treeContent.img = img;
        return treeContent;
    }

    @Override
    public byte[] encode() {
        // Starts from the superclass's base JSON so its shared fields travel with img and content;
        // if a put throws JSONException, the partly filled object is still encoded.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("img", img);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding fails, in which case the caller gets null instead of
        // bytes.
        return null;
    }

    public TreeContent(byte[] data) {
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
            // The has checks leave a field null when its key is absent, instead of storing a
            // default string.
            if (jsonObj.has("img"))
                img = jsonObj.optString("img");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }


    public static final Parcelable.Creator<TreeContent> CREATOR = new Parcelable.Creator<TreeContent>() {

        @Override
        public TreeContent createFromParcel(Parcel source) {
            return new TreeContent(source);
        }

        @Override
        public TreeContent[] newArray(int size) {
            return new TreeContent[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest,int flags) {
        super.writeToBaseInfoParcel(dest);
        // img is written first and content second; the Parcel constructor reads them in this same
        // order, so changing only one side would swap the two fields.
        ParcelUtils.writeToParcel(dest, img);   //该类为工具类，对消息中属性进行序列化
        ParcelUtils.writeToParcel(dest, content);   //该类为工具类，对消息中属性进行序列化
    }

    public TreeContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setImg(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
