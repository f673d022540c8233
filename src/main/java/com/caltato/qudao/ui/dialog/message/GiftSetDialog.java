/*
 * Shows a three-column grid of the gifts currently set and lets the user add more or confirm. The
 * list comes from the constructor and can be replaced by setData after creation; both paths switch
 * the confirm button to the highlighted style when the list is non-empty. Tapping any grid item
 * calls TipListener.add, confirming with a non-empty list calls TipListener.sure without
 * dismissing, and close dismisses before calling TipListener.close. dismiss is overridden to push
 * the stored list back into the adapter first.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.adapter.message.GiftSetAdapter;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ToastUtil;

public class GiftSetDialog extends BaseDialog {


    private RecyclerView recyclerView;

    private GiftListBean giftListBean;

    private GiftSetAdapter giftSetAdapter;

    private Context context;
    private GridLayoutManager gridLayoutManager;

    private TextView button;
    private LinearLayout close;

    private TipListener tipListener;

    public GiftSetDialog(@NonNull Context context, GiftListBean giftListBean) {
        super(context);
        this.context = context;
        this.giftListBean = giftListBean;
    }

    /**
     * Needs onCreate to have run, since it uses the adapter and button set up there.
     */
    public void setData(GiftListBean giftListBean){
        this.giftListBean = giftListBean;

        giftSetAdapter.setList(giftListBean.getData());
        giftSetAdapter.notifyDataSetChanged();

        // Only switches to the highlighted look; an empty list leaves the button as it was.
        if (!this.giftListBean.getData().isEmpty()){
            button.setBackgroundResource(R.drawable.radius_100_color0461);
            button.setTextColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_set);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        button = (TextView) findViewById(R.id.button);
        close = (LinearLayout) findViewById(R.id.close);

        // Runs after the button lookup and before init, so the starting style reflects the
        // constructor's list.
        if (!giftListBean.getData().isEmpty()){
            button.setBackgroundResource(R.drawable.radius_100_color0461);
            button.setTextColor(context.getResources().getColor(R.color.white));
        }

        init();
    }

    private void init(){
        giftSetAdapter = new GiftSetAdapter(context);

        gridLayoutManager = new GridLayoutManager(context,3,RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(giftSetAdapter);

        giftSetAdapter.setList(giftListBean.getData());
        giftSetAdapter.notifyDataSetChanged();


        giftSetAdapter.setOnItemClickListener(new GiftSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored, so every item tap is reported as the same add request.
                if (tipListener != null) tipListener.add();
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
                // An empty list shows a toast. Otherwise the dialog stays open and the listener
                // decides what follows.
                if (giftListBean.getData().size() == 0){
                    ToastUtil.showMessage("未选择礼物");
                    return;
                }
                if (tipListener != null) tipListener.sure();
            }
        });
    }

    @Override
    public void dismiss() {
        // Reloads the adapter from the stored list before closing; this needs onCreate to have
        // created the adapter.
        giftSetAdapter.setList(giftListBean.getData());
        giftSetAdapter.notifyDataSetChanged();
        super.dismiss();
    }

    public interface TipListener{
        void close();
        void add();
        void sure();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
