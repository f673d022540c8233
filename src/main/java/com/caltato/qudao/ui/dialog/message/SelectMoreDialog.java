/*
 * Fills seven rows, view0 to view6, with LABELS by index and shows only the rows that fit the
 * follow and block state given to the constructor. Every row click dismisses the dialog and then
 * passes its index to the ClickListener, and the caller decides what that index means. The close
 * button only dismisses. Rows 2 and 3 are always visible, and row 6 appears only when the dialog
 * is opened from ConversationActivity.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * "More" menu for another user (profile and chat screens). Rows report their index:
 * 0 unfollow, 1 follow, 2 remark, 3 report, 4 block, 5 unblock, 6 open the profile.
 */
public class SelectMoreDialog extends BaseDialog {

    /**
     * Each label's index is the row's index in views and the position passed to the listener.
     */
    private static final String[] LABELS = {"取消关注", "关注", "设置备注", "举报", "拉黑", "解除拉黑", "查看资料"};

    private boolean isFollowed;
    private boolean isBlocked;
    private Context context;
    private ClickListener clickListener;
    /**
     * Its length of 7 must match both LABELS and the ids array in onCreate, or the loops index out
     * of range.
     */
    private TextView[] views = new TextView[7];
    private TextView close;

    /**
     * isFollowed shows unfollow instead of follow; isBlocked shows unblock instead of block.
     */
    public SelectMoreDialog(Context context, boolean isFollowed, boolean isBlocked) {
        super(context);
        this.context = context;
        this.isFollowed = isFollowed;
        this.isBlocked = isBlocked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_more);
        int[] ids = {R.id.view0, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6};
        for (int i = 0; i < ids.length; i++) {
            views[i] = findViewById(ids[i]);
        }
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        // Rows 0 and 1 are exclusive: with isFollowed true, unfollow shows and follow is gone.
        views[0].setVisibility(isFollowed ? View.VISIBLE : View.GONE);
        views[1].setVisibility(isFollowed ? View.GONE : View.VISIBLE);
        // Rows 4 and 5 are exclusive in the same way; for example, isFollowed true and isBlocked
        // false leaves rows 0 and 4 visible and rows 1 and 5 gone.
        views[4].setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        views[5].setVisibility(isBlocked ? View.VISIBLE : View.GONE);
        // Opening the profile only makes sense from the chat screen.
        views[6].setVisibility(context instanceof ConversationActivity ? View.VISIBLE : View.GONE);
        for (int i = 0; i < views.length; i++) {
            // Each click listener captures its own copy of the loop index, so row i always reports
            // i.
            final int position = i;
            views[i].setText(LABELS[i]);
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is already dismissing when the listener runs.
                    dismiss();
                    if (clickListener != null)
                        clickListener.click(position);
                }
            });
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(int position);
    }
}
