/*
 * A custom Rong IM message carrying three strings: a question, its answers and a name. obtain
 * copies the question and answers out of a FitBean.DataBean, and encode writes all three into the
 * parent's JSON object as UTF-8 bytes. The byte[] constructor reads them back by key.
 * writeToParcel and the Parcel constructor pass the same three after the base info in one fixed
 * order, because a Parcel is read by position.
 */
package com.caltato.qudao.viewsry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.caltato.qudao.bean.FitBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question card ("GT:QueMsg"): question and its comma-separated answers, and name, the sender's own
 * answer.
 */
@MessageTag(value = "GT:QueMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class QueContent extends MessageContent {

    private static final String TAG = "QueContent";

    private String question;
    private String answers;
    private String name;

    private QueContent() {
    }

    /**
     * The data bean must not be null; its two getters are read once here, so later changes to the
     * bean do not reach the message.
     */
    public static QueContent obtain(FitBean.DataBean data, String name) {
        QueContent queContent = new QueContent();
        queContent.question = data.getQuestion();
        queContent.answers = data.getAnswers();
        queContent.name = name;
        return queContent;
    }

    @Override
    public byte[] encode() {
        // Starts from the parent's JSON so the shared message fields travel with question, answers
        // and name.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // org.json's put drops a null value from the object, so the receiver sees that key as
            // absent.
            jsonObj.put("question", question);
            jsonObj.put("answers", answers);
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
    public QueContent(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            // Malformed or non-JSON bytes throw here, so neither the base fields nor the three
            // below are set.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            super.parseBaseJsonObject(jsonObj);
            // Without has, optString would turn a missing key into an empty string; with it,
            // {"question":"q"} leaves answers and name null.
            if (jsonObj.has("question"))
                question = jsonObj.optString("question");
            if (jsonObj.has("answers"))
                answers = jsonObj.optString("answers");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public static final Parcelable.Creator<QueContent> CREATOR = new Parcelable.Creator<QueContent>() {

        @Override
        public QueContent createFromParcel(Parcel source) {
            return new QueContent(source);
        }

        @Override
        public QueContent[] newArray(int size) {
            return new QueContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then question, answers, name; QueContent(Parcel) reads them back in this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, question);
        ParcelUtils.writeToParcel(dest, answers);
        ParcelUtils.writeToParcel(dest, name);
    }

    public QueContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        question = ParcelUtils.readFromParcel(in);
        answers = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswers() {
        return answers;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
