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
 * Paid picture or video ("GT:BImhMsg"): name is "0" for a picture and "1" for a video, img the
 * uploaded file's URL, shown blurred until the receiver buys it.
 */
@MessageTag(value = "GT:BImhMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BuyImgContent extends MessageContent {

    private static final String TAG = "BuyImgContent";

    private String name;
    private String img;

    /**
     * Private so senders go through obtain. Received messages come in through the byte[] or Parcel
     * constructors.
     */
    private BuyImgContent() {
    }

    public static BuyImgContent obtain(String name, String img) {
        BuyImgContent buyImgContent = new BuyImgContent();
        buyImgContent.name = name;
        buyImgContent.img = img;
        return buyImgContent;
    }

    @Override
    public byte[] encode() {
        // Base fields come first. The keys "name" and "img" must match the ones the byte[]
        // constructor reads.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("name", name);
            jsonObj.put("img", img);
        } catch (JSONException e) {
            // A failed put is only logged; the fields put so far are still sent.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        // Encoded as UTF-8 to match the UTF-8 decode in the byte[] constructor.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a received message; null data or bad JSON leave the fields null and are only logged.
     */
    public BuyImgContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // The has() checks keep a missing key null, since optString alone would turn it into
            // "". name stays a string, "0" or "1".
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("img"))
                img = jsonObj.optString("img");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Rebuilds through BuyImgContent(Parcel), which must read the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<BuyImgContent> CREATOR = new Parcelable.Creator<BuyImgContent>() {

        @Override
        public BuyImgContent createFromParcel(Parcel source) {
            return new BuyImgContent(source);
        }

        @Override
        public BuyImgContent[] newArray(int size) {
            return new BuyImgContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then name, img; BuyImgContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, img);
    }

    public BuyImgContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        name = ParcelUtils.readFromParcel(in);
        img = ParcelUtils.readFromParcel(in);
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
