/*
 * Shows a price and a list of payment methods, then reports the method the user picked. The
 * methods come from the PayMethodsListBean given to the constructor and are put into a PayAdapter,
 * which keeps track of the selection itself. The confirm button asks the adapter for the chosen
 * pay type and forwards it to the ClickListener. The dialog stays open after confirming; only back
 * closes it. The agreement link opens AboutActivity through the hosting BaseActivity.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.ui.activity.mine.AboutActivity;
import com.caltato.qudao.ui.adapter.mine.PayAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.StringUtils;

/**
 * 选择支付方式
 */
public class PaySelectDialog extends BaseDialog {

    private TextView back;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private PayAdapter payAdapter;
    private ClickListener clickListener;
    private TextView price;
    private TextView button;
    private ImageView select1;
    private ImageView select2;
    private LinearLayout view1;
    private LinearLayout view2;
    private TextView agreement;
    private Context context;
    /**
     * The price text is shown exactly as the caller passed it, with no formatting.
     */
    private String mPrice;
    private String payCode;
    private PayMethodsListBean payMethodsListBean;

    public PaySelectDialog(Context context, String price, PayMethodsListBean payMethodsListBean) {
        super(context);
        this.context = context;
        mPrice = price;
        this.payMethodsListBean = payMethodsListBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_select);
        back = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        price = findViewById(R.id.price);
        button = findViewById(R.id.button);
        agreement = findViewById(R.id.agreement);

        // The adapter is filled from payMethodsListBean.getData() before init, so the bean must be
        // non-null when the dialog is shown.
        payAdapter = new PayAdapter(context);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(payAdapter);
        payAdapter.setList(payMethodsListBean.getData());
        payAdapter.notifyDataSetChanged();

        init();
    }

    private void init() {
        price.setText(mPrice);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaySelectDialog.this.dismiss();
            }
        });

        // Item clicks do nothing here; the choice is read from the adapter only when confirm is
        // pressed.
        payAdapter.setOnItemClickListener(new PayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, String payType) {

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen code is read fresh on each press, so changing the method between
                // presses is picked up.
                payCode = payAdapter.getPayType();
                Log.e("支付", payCode);
                // A null listener or an empty code from StringUtils.isEmpty means nothing is
                // reported, and the dialog stays up.
                if (clickListener != null)
                    if (!StringUtils.isEmpty(payCode))
                        clickListener.click(payCode);
            }
        });

        // The context must be a BaseActivity; the cast is needed for goActivity.
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) context).goActivity(AboutActivity.class);
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the pay type string reported by PayAdapter.getPayType().
     */
    public interface ClickListener {
        void click(String code);
    }
}
