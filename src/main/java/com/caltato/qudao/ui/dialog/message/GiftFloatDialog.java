/*
 * Shows a three-column gift grid and lets the user pick one gift to send. The constructor stores
 * the gift list and a sex value and applies the FullBeautyDialog style. onCreate finds the views,
 * and init hides or shows the send button by sex, fills the adapter and wires the listeners.
 * Tapping a grid item only records it as the selection; the send button then dismisses and passes
 * that gift to TipListener.sure, while close dismisses and calls TipListener.close.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.adapter.message.GiftFloatAdapter;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ToastUtil;

public class GiftFloatDialog extends BaseDialog {



    private RecyclerView recyclerView;

    private GiftListBean giftListBean;

    private GiftFloatAdapter giftFloatAdapter;

    private Context context;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last tapped gift; it stays null until an item is tapped, and a later tap replaces it.
     */
    private GiftListBean.GiftBean giftBean;

    private Button button;
    private RelativeLayout close;

    private TipListener tipListener;

    private int sex;

    public GiftFloatDialog(@NonNull Context context, GiftListBean giftListBean, int sex) {
        super(context, R.style.FullBeautyDialog);
        this.context = context;
        this.giftListBean = giftListBean;
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_float);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        button = (Button) findViewById(R.id.button);
        close = (RelativeLayout) findViewById(R.id.close);

        init();
    }

    private void init(){
        // A sex of 1 hides the send button, leaving close as the only way out; any other value
        // shows it.
        if (sex == 1){
            button.setVisibility(View.GONE);
        }else {
            button.setVisibility(View.VISIBLE);
        }
        giftFloatAdapter = new GiftFloatAdapter(context);

        gridLayoutManager = new GridLayoutManager(context,3,RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(giftFloatAdapter);

        // The adapter receives the list once here, and the dialog has no method to replace it
        // later.
        giftFloatAdapter.setList(giftListBean.getData());
        giftFloatAdapter.notifyDataSetChanged();

        giftFloatAdapter.setOnItemClickListener(new GiftFloatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GiftListBean.GiftBean data) {
                giftBean = data;
            }
        });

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
                // With nothing selected, a toast appears and the dialog stays open.
                if (giftBean == null){
                    ToastUtil.showMessage("未选中礼物");
                    return;
                }
                dismiss();
                if (tipListener != null) tipListener.sure(giftBean);
            }
        });
    }




    public interface TipListener{
        void close();

        void sure(GiftListBean.GiftBean giftBean);
    }



    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
