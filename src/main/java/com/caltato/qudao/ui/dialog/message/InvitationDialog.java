package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * Invitation poster with the user's invite code and share link; "保存" saves the poster to the
 * gallery.
 */
public class InvitationDialog extends BaseDialog {

    private Context context;
    private String inviteCode;
    private String shareUrl;
    /**
     * Read when a save finishes, so it must be set before "保存" is tapped to receive the result.
     */
    private PictrueListener pictrueListener;

    private View picView;
    private TextView yaoqingma;
    private TextView text;
    private TextView baocun;
    private View close;

    /**
     * shareUrl already has its "${userInviteCode}" placeholder replaced by the caller.
     */
    public InvitationDialog(Context context, String inviteCode, String shareUrl) {
        super(context);
        this.context = context;
        this.inviteCode = inviteCode;
        this.shareUrl = shareUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation);
        picView = findViewById(R.id.picView);
        yaoqingma = findViewById(R.id.yaoqingma);
        text = findViewById(R.id.text);
        baocun = findViewById(R.id.baocun);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        yaoqingma.setText(inviteCode);
        text.setText(shareUrl);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        });
    }

    /**
     * Draws the poster view into a bitmap here, then writes it to the gallery on a worker thread;
     * the listener gets the image Uri there, or null when the view is not laid out or the save fails.
     */
    private void savePoster() {
        // An unmeasured view has zero size, and Bitmap.createBitmap rejects a zero width or
        // height. In that case null is reported and nothing is saved.
        if (picView.getWidth() == 0 || picView.getHeight() == 0) {
            if (pictrueListener != null)
                pictrueListener.baocun(null);
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, e.g. a 1080x1920 poster needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(picView.getWidth(), picView.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view stays on the calling thread. Only the gallery insert moves to the
        // worker thread.
        picView.draw(new Canvas(bitmap));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri = null;
                try {
                    // The image title is "invitation_" plus the code, e.g. "invitation_ABC123".
                    // insertImage returns null when the insert does not produce a row.
                    String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "invitation_" + inviteCode, null);
                    if (url != null)
                        uri = Uri.parse(url);
                } catch (Exception e) {
                    // The error is only logged, so the listener is still called, with a null Uri.
                    e.printStackTrace();
                }
                // This runs on the worker thread. Anything the listener does to views must be
                // posted back to the main thread.
                if (pictrueListener != null)
                    pictrueListener.baocun(uri);
            }
        }).start();
    }

    public void setPictrueListener(PictrueListener pictrueListener) {
        this.pictrueListener = pictrueListener;
    }

    public interface PictrueListener {
        /**
         * Called off the main thread with the saved poster's Uri, or null when saving failed.
         */
        void baocun(Uri imageUri);
    }
}
