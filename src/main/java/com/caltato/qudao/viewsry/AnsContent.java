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
 * Answer to a question card ("GT:AnsMsg"): name is the chosen answer, question the question it
 * answers.
 */
@MessageTag(value = "GT:AnsMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AnsContent extends MessageContent {

    private static final String TAG = "AnsContent";

    private String name;
    private String question;

    /**
     * Private so senders go through obtain. Received messages come in through the byte[] or Parcel
     * constructors.
     */
    private AnsContent() {
    }

    public static AnsContent obtain(String name, String question) {
        AnsContent ansContent = new AnsContent();
        ansContent.name = name;
        ansContent.question = question;
        return ansContent;
    }

    @Override
    public byte[] encode() {
        // Base fields come first. The keys "name" and "question" must match the ones the byte[]
        // constructor reads.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("name", name);
            jsonObj.put("question", question);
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
    public AnsContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // The has() checks keep a missing key null, since optString alone would turn it into
            // "".
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("question"))
                question = jsonObj.optString("question");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Rebuilds through AnsContent(Parcel), which must read the fields in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<AnsContent> CREATOR = new Parcelable.Creator<AnsContent>() {

        @Override
        public AnsContent createFromParcel(Parcel source) {
            return new AnsContent(source);
        }

        @Override
        public AnsContent[] newArray(int size) {
            return new AnsContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then name, question; AnsContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, question);
    }

    public AnsContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        name = ParcelUtils.readFromParcel(in);
        question = ParcelUtils.readFromParcel(in);
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
