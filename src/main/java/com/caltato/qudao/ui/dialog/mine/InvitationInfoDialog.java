/*
 * Displays the avatar, nickname and id from the UserInfoBean passed in at construction, and lets
 * the user confirm or close. The views are filled in init, which onCreate calls after looking them
 * up, so the bean and its data must be non-null by the time the dialog is shown. Confirming
 * dismisses and then calls the TipListener if one was set; close only dismisses.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ImageUtils;

/**
 * Shows the inviter found by an invitation code (avatar, nick, id) and asks to confirm binding.
 */
public class InvitationInfoDialog extends BaseDialog {

    private Context context;
    /**
     * Kept until onCreate; getData() must return non-null data or init throws.
     */
    private UserInfoBean userInfoBean;
    private TipListener tipListener;

    private ImageView headImg;
    private TextView name;
    private TextView userId;
    private TextView sure;
    private TextView close;

    public InvitationInfoDialog(Context context, UserInfoBean userInfoBean) {
        super(context);
        this.context = context;
        this.userInfoBean = userInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_info);
        headImg = findViewById(R.id.headImg);
        name = findViewById(R.id.name);
        userId = findViewById(R.id.userId);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        UserInfoBean.DataBean data = userInfoBean.getData();
        ImageUtils.setImage(context, data.getUserAvatar(), headImg);
        name.setText(data.getUserNick());
        // Prefixed for display, e.g. id 10086 appears as ID:10086.
        userId.setText("ID:" + data.getUserId());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; without one, confirming only closes the dialog.
                if (tipListener != null)
                    tipListener.sure();
            }
        });
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * Called after dismiss when the user confirms the inviter.
     */
    public interface TipListener {
        void sure();
    }
}
