/*
 * Displays one received message held in a FetchBean: sender avatar, nickname, online badge,
 * optional picture and text. onCreate finds the views, then init fills them through setData and
 * wires three buttons. Continue keeps the dialog open and asks the listener to refresh using the
 * current message id. The caller can then push new data through setContent, which reruns setData
 * on the same views. Confirm dismisses and hands the message id, sender id, content and image URL
 * to the listener. Back dismisses and calls close.
 */
package com.caltato.qudao.ui.dialog.treehole;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FetchBean;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;

public class TreeReceiveDialog extends BaseDialog{

    private ImageView back,img,headImg;
    private TextView name,status,content;
    private TextView continueBt,sureBt;
    private Context context;
    /**
     * getData() is read without null checks in setData and in every click handler, so the bean
     * must always carry data.
     */
    private FetchBean fetchBean;
    private TipListener tipListener;

    public TreeReceiveDialog(Context context, FetchBean fetchBean) {
        super(context);
        this.context = context;
        this.fetchBean = fetchBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tree_receive);
        back = findViewById(R.id.back);
        headImg = findViewById(R.id.headImg);
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        status = findViewById(R.id.status);
        content = findViewById(R.id.content);
        continueBt = findViewById(R.id.continueBt);
        sureBt = findViewById(R.id.sureBt);
        init();
    }

    private void init() {
        setData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(tipListener!=null){
                    tipListener.close();
                }
            }
        });
        continueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so a refreshed message can be shown in place
                // through setContent.
                if(tipListener!=null){
                    tipListener.refresh(fetchBean.getData().getId());
                }
            }
        });
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(tipListener!=null){
                    tipListener.sure(fetchBean.getData().getId(), fetchBean.getData().getSenderId(),
                            fetchBean.getData().getContent(),fetchBean.getData().getImageUrl());
                }
            }
        });
    }

    /**
     * Must run only after onCreate, because setData writes to views that are found there.
     */
    public void setContent(FetchBean fetchBean){
        this.fetchBean = fetchBean;
        setData();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {
        void sure(String id, String senderId, String content, String imageUrl);
        void refresh(String id);
        void close();
    }

    private void setData() {
        ImageUtils.setImage(context,fetchBean.getData().getSenderAvatar(),headImg);
        name.setText(fetchBean.getData().getSenderNickName());
        // The sender online status must not be null, since equals is called on it. "0" shows the
        // online badge, and any other value shows the "recently online" badge.
        if(fetchBean.getData().getSenderOnlineStatus().equals("0")){
            status.setText("在线");
            // content is used only as a View to reach Resources for the colour.
            status.setTextColor(content.getResources().getColor(R.color.colorf3));
            status.setBackgroundResource(R.drawable.radius_4_32b);
        }else {
            status.setText("刚刚在线");
            status.setBackgroundResource(R.drawable.radius_4_ee);
            status.setTextColor(content.getResources().getColor(R.color.black6));
        }
        // The image is requested before the emptiness check. When the URL is empty, the view is
        // then hidden so it takes no space; otherwise it is shown again, which matters when
        // setContent swaps in a message with a picture.
        ImageUtils.setImage(context,fetchBean.getData().getImageUrl(),img);
        if(StringUtils.isEmpty(fetchBean.getData().getImageUrl())){
            img.setVisibility(View.GONE);
        }else {
            img.setVisibility(View.VISIBLE);
        }
        content.setText(fetchBean.getData().getContent());
    }
}
