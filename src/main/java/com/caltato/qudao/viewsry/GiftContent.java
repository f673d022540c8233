/*
 * RongCloud gift message holding three strings: name, icon and show. obtain builds it from either
 * gift bean shape. One shape is a GiftListBean.GiftBean list item, and the other is the data
 * object inside a GiftBean. In both cases, show is taken from the bean's animation value. encode
 * writes the strings as JSON keys of the same names, and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor carry them in a fixed order after the base information.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.caltato.qudao.bean.GiftBean;
import com.caltato.qudao.bean.GiftListBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift ("GT:GiftMsg"): the gift's name, icon URL and show, the animation played when it arrives.
 */
@MessageTag(value = "GT:GiftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftContent extends MessageContent {

    private static final String TAG = "GiftContent";

    /**
     * These three fields are set only by obtain or by the decoding constructors; there are no
     * setters.
     */
    private String name;
    private String icon;
    private String show;

    private GiftContent() {
    }

    public static GiftContent obtain(GiftListBean.GiftBean bean) {
        GiftContent giftContent = new GiftContent();
        giftContent.name = bean.getName();
        giftContent.icon = bean.getIcon();
        // The bean's animation value goes into show, and it is sent under the JSON key "show".
        giftContent.show = bean.getAnimation();
        return giftContent;
    }

    public static GiftContent obtain(GiftBean bean) {
        GiftContent giftContent = new GiftContent();
        // getData() is called three times. A null data object throws NullPointerException before
        // any field is set.
        giftContent.name = bean.getData().getName();
        giftContent.icon = bean.getData().getIcon();
        giftContent.show = bean.getData().getAnimation();
        return giftContent;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("name", name);
            jsonObj.put("icon", icon);
            // A null field is removed by put instead of being written, so the receiver leaves it
            // null.
            jsonObj.put("show", show);
        } catch (JSONException e) {
            // A failed put is only logged; the fields put so far are still sent.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a received message; null data or bad JSON leave the fields null and are only logged.
     */
    public GiftContent(byte[] data) {
        // Null data returns at once, leaving the base information and all three fields unset.
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // A missing key leaves the field null rather than the empty string optString would
            // return. Each key is checked on its own, so a message with only "name" still fills
            // name.
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("icon"))
                icon = jsonObj.optString("icon");
            if (jsonObj.has("show"))
                show = jsonObj.optString("show");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Lets the platform rebuild parcelled gifts through the Parcel constructor.
     */
    public static final Parcelable.Creator<GiftContent> CREATOR = new Parcelable.Creator<GiftContent>() {

        @Override
        public GiftContent createFromParcel(Parcel source) {
            return new GiftContent(source);
        }

        @Override
        public GiftContent[] newArray(int size) {
            return new GiftContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then name, icon, show; GiftContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        // The order name, icon, show must match the reads in the Parcel constructor, or the values
        // end up in the wrong fields.
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, icon);
        ParcelUtils.writeToParcel(dest, show);
    }

    public GiftContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        // Reads in the same order writeToParcel wrote, right after the base information.
        name = ParcelUtils.readFromParcel(in);
        icon = ParcelUtils.readFromParcel(in);
        show = ParcelUtils.readFromParcel(in);
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getShow() {
        return show;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
