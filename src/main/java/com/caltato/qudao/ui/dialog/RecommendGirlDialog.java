/*
 * Lists recommended users in a two-column grid and reports which one is picked. onCreate binds the
 * RecyclerView and the back button, then init wires a RecommendGirlAdapter to the list from the
 * constructor's bean. Tapping an item forwards its user id to the TipListener without closing the
 * dialog. Back dismisses the dialog and then calls close.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoListBean;
import com.caltato.qudao.ui.adapter.RecommendGirlAdapter;

public class RecommendGirlDialog extends BaseDialog {

    private Context mContext;
    private TipListener tipListener;
    private RecyclerView recyclerView;
    private RecommendGirlAdapter recommendGirlAdapter;
    private GridLayoutManager gridLayoutManager;
    private ImageView back;
    /**
     * Must be non-null, because init passes its getData() to the adapter without a check.
     */
    private UserInfoListBean userInfoListBean;

    public RecommendGirlDialog(Context context, UserInfoListBean userInfoListBean) {
        super(context);
        this.mContext = context;
        this.userInfoListBean = userInfoListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_girl);
        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
        init();
    }

    private void init() {
        recommendGirlAdapter = new RecommendGirlAdapter(mContext);
        // Two spans per row, scrolling vertically, in normal (not reversed) order.
        gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recommendGirlAdapter);
        recommendGirlAdapter.setList(userInfoListBean.getData());
        recommendGirlAdapter.setOnItemClickListener(new RecommendGirlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final String userId) {
                if (tipListener != null) {
                    tipListener.sure(userId);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the listener is told afterwards; with no
                // listener, the button only closes.
                dismiss();
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });
    }

    public interface TipListener {
        void sure(String userId);

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
