/*
 * Lists ChatPricesListBean.DataBean entries on a non-cyclic wheel and reports the chosen position
 * on confirm. onCreate looks up the views and calls init. init gives the list to a WheelAdapter,
 * styles the wheel, tracks the selected index in page, and wires the buttons. Back and close only
 * dismiss. Confirm dismisses and passes page to the ClickListener. The value passed is a position
 * in the constructor's list, not an item id, so the caller must map it back to its list.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.ChatPricesListBean;
import com.caltato.qudao.ui.adapter.mine.WheelAdapter;
import com.caltato.qudao.ui.dialog.BaseDialog;

import java.util.List;

public class SelectDialog extends BaseDialog {

    private WheelView wheelView;
    private TextView back,close,sure;
    private Context context;
    private List<ChatPricesListBean.DataBean> list;
    /**
     * Last index reported by the wheel. It starts at 0, matching setCurrentItem(0), so confirming
     * without scrolling reports the first entry.
     */
    private int page;
    private ClickListener clickListener;

    public interface ClickListener {
        void click(int id);
    }

    public SelectDialog(Context context, List<ChatPricesListBean.DataBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        wheelView = findViewById(R.id.wheelView);
        back =  findViewById(R.id.back);
        close =  findViewById(R.id.close);
        sure =  findViewById(R.id.sure);
        init();
    }

    private void init() {
        wheelView.setAdapter(new WheelAdapter(list));
        wheelView.setItemsVisibleCount(7);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // page changes only through this callback, so it holds wherever the wheel last
                // settled.
                page = index;
            }
        });
        wheelView.setCurrentItem(0);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextSize(14f);
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.black11));
        wheelView.setTextColorOut(context.getResources().getColor(R.color.black6));
        wheelView.setCyclic(false);
        wheelView.setDividerColor(context.getResources().getColor(R.color.transparent));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs after the
                // dialog has closed and may open another dialog without overlap.
                dismiss();
                if(clickListener!=null){
                    clickListener.click(page);
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
