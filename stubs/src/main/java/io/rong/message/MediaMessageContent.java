// Stand-in for RongCloud's io.rong.message.MediaMessageContent: a content with a local file and the
// URL the file has once sent (the IM stand-in's upload gives it, RongCoreClient.fileStore).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    /**
     * RongCloud's MediaMessageContent has a public setLocalPath; this stub lets only its own
     * package call it.
     */
    void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    // JSON {"localPath", "remoteUrl", key: value}; the subclasses add one field each.
    byte[] encodeMedia(String key, Object value) {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("localPath", localPath == null ? null : localPath.toString());
            json.put("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    // Reads what encodeMedia wrote and hands back the object for the subclass's own field.
    JSONObject decodeMedia(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            localPath = json.has("localPath") ? Uri.parse(json.getString("localPath")) : null;
            mediaUrl = json.has("remoteUrl") ? Uri.parse(json.getString("remoteUrl")) : null;
            return json;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    void writeMedia(Parcel dest) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, localPath == null ? null : localPath.toString());
        ParcelUtils.writeToParcel(dest, mediaUrl == null ? null : mediaUrl.toString());
    }
}
