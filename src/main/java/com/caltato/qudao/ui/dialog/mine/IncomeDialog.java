/*
 * Shows five fixed monthly-income ranges as tappable text rows and reports the tapped row's label
 * string. onCreate fills view1..view5 in order from INCOMES, so the id array and the label array
 * must keep the same length and order. A longer id array would throw
 * ArrayIndexOutOfBoundsException. Tapping a row dismisses the dialog and then passes that row's
 * label to the listener set by setClickListener; back and close only dismiss.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * 选择月收入
 */
public class IncomeDialog extends BaseDialog {

    /**
     * Shown on view1..view5 and reported as is; the label is what gets saved as monthlyIncome.
     */
    private static final String[] INCOMES = {"5000以下", "5000-10000", "10000-20000", "20000-50000", "50000以上"};

    private TextView back;
    private TextView close;
    private ClickListener clickListener;

    public IncomeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_income);
        // Position i in this array pairs with INCOMES[i].
        int[] ids = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
        for (int i = 0; i < ids.length; i++) {
            TextView view = findViewById(ids[i]);
            // Copied into a local per iteration, so each anonymous listener captures its own label
            // rather than the changing loop index.
            String income = INCOMES[i];
            view.setText(income);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then reports the choice.
                    IncomeDialog.this.dismiss();
                    // The listener is optional; with none set, a tap only closes the dialog.
                    if (clickListener != null)
                        clickListener.click(income);
                }
            });
        }
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncomeDialog.this.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncomeDialog.this.dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(String income);
    }
}
