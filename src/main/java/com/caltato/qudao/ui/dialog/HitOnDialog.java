/*
 * Shows the items of a HitOnListBean in a three-column grid and lets the user open any of them or
 * respond with the sure and back controls. The bean given to the constructor is handed to
 * HitOnAdapter once, in init during onCreate. Tapping a cell starts UserCenterActivity for that
 * item while the dialog stays open; sure and back dismiss the dialog and then call
 * TipListener.sure or close.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.HitOnListBean;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.adapter.HitOnAdapter;

public class HitOnDialog extends BaseDialog {

    private Context mContext;

    private TipListener tipListener;

    private Button sure;
    private ImageView back;
    private RecyclerView recyclerView;

    private HitOnAdapter hitOnAdapter;
    private GridLayoutManager gridLayoutManager;
    private HitOnListBean hitOnListBean;

    public HitOnDialog(Context mContext, HitOnListBean hitOnListBean) {
        super(mContext);
        this.mContext = mContext;
        // The bean must be non-null by onCreate, because init calls getData on it.
        this.hitOnListBean = hitOnListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hit_on);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        back = (ImageView) findViewById(R.id.back);
        sure = (Button) findViewById(R.id.sure);
        init();
    }

    private void init() {
        hitOnAdapter = new HitOnAdapter(mContext);
        // Three columns, scrolling vertically, not reversed.
        gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(hitOnAdapter);
        hitOnAdapter.setList(hitOnListBean.getData());
        hitOnAdapter.setOnItemClickListener(new HitOnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.NotNull View view, int pos, @org.jetbrains.annotations.NotNull String data) {
                // The clicked item's string is passed as the userId extra; the dialog is not
                // dismissed, so it is still showing when the user comes back.
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("userId", data));
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.sure();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });

    }

    public interface TipListener {
        void sure();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

}
