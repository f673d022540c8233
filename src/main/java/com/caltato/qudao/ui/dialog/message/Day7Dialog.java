/*
 * Presents an offer for a virtual-couple period whose length comes from ConfigPriceBean, and sets
 * up its action button from the relationship state in PrivilegeBean and the signed-in user's
 * gender. onCreate inflates the layout and finds the views, then init fills the texts, styles the
 * button and attaches listeners. The close view dismisses and calls TipListener.close. The action
 * button calls TipListener.sure with a gender code but leaves the dialog open, so the caller
 * decides when to dismiss.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.BaseDialog;

public class Day7Dialog extends BaseDialog {


    private TextView title;
    private TextView content;
    private Button button;
    private LinearLayout close;


    private Context context;

    private TipListener tipListener;


    private ConfigPriceBean configPriceBean;

    private PrivilegeBean privilegeBean;

    public Day7Dialog(@NonNull Context context, ConfigPriceBean configPriceBean, PrivilegeBean privilegeBean) {
        super(context);
        this.context = context;
        this.configPriceBean = configPriceBean;
        this.privilegeBean = privilegeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_day7);

        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        button = (Button) findViewById(R.id.button);
        close = (LinearLayout) findViewById(R.id.close);

        init();
    }

    private void init(){
        // Both texts embed the day count, e.g. a count of 7 gives the title "7日虚拟情侣".
        title.setText(configPriceBean.getData().getCoupleDay()+"日虚拟情侣");
        content.setText("开启你的"+configPriceBean.getData().getCoupleDay()+"日专属搭档，开启不设限的浪漫体验");
        // A relationship of "-1" or "0" enables the button with the active style; any other value
        // is shown as a day number on a disabled button, e.g. "3" reads "参与第3天".
        if (privilegeBean.getData().getRelationship().equals("-1") || privilegeBean.getData().getRelationship().equals("0")){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.radius_100_colorffa_colorda9);
            button.setTextColor(context.getResources().getColor(R.color.black));
            // The label is set only when user info is loaded; otherwise the button keeps its
            // layout text. Female users get the invite label and everyone else the join label.
            if (MyApp.getInstance().isUserInfo()){
                if (MyApp.userInfoBean.getData().getUserGender().equals("女")){
                    button.setText("立即邀请");
                }else {
                    button.setText("立即参与");
                }
            }
        }else {
            button.setEnabled(false);
            button.setText("参与第"+privilegeBean.getData().getRelationship()+"天");
            button.setBackgroundResource(R.drawable.radius_100_colorf3);
            button.setTextColor(context.getResources().getColor(R.color.black6));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) tipListener.close();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded user info or a listener the tap does nothing; the gender check
                // repeats the one above, mapping female to 0 and any other value to 1.
                if (tipListener != null && MyApp.getInstance().isUserInfo()){
                    if (MyApp.userInfoBean.getData().getUserGender().equals("女")){
                        tipListener.sure(0);
                    }else {
                        tipListener.sure(1);
                    }
                }
            }
        });
    }




    public interface TipListener{
        // 0女 1男
        void sure(int type);

        void close();
    }



    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
