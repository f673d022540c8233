/*
 * Lets the user pick a height in whole centimetres on a wheel limited to 140–220, starting at 165.
 * onCreate inflates the layout and looks up the views before calling init, so init relies on those
 * fields already being set. Back and close only dismiss. Sure dismisses and then passes the
 * wheel's current value to the listener set through setSelectListener, if there is one.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * 选择身高: a number picker in whole centimetres; confirming reports the picked value.
 */
public class HightDialog extends BaseDialog {

    /**
     * Picker bounds in centimetres; getValue can only return a value inside this range.
     */
    private static final int MIN_CM = 140;
    private static final int MAX_CM = 220;
    /**
     * Initial wheel position each time the dialog is created.
     */
    private static final int DEFAULT_CM = 165;

    private NumberPicker numberPicker;
    private TextView back, close, sure;
    private SelectListener selectListener;

    public HightDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hight);
        numberPicker = findViewById(R.id.numberPicker);
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        sure = findViewById(R.id.sure);
        init();
    }

    private void init() {
        numberPicker.setMinValue(MIN_CM);
        numberPicker.setMaxValue(MAX_CM);
        numberPicker.setValue(DEFAULT_CM);
        // With wrapping off, scrolling past 220 does not roll over to 140, and scrolling below 140
        // does not roll over to 220.
        numberPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value can only be changed by scrolling.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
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
                dismiss();
                // The listener is optional; without one, confirming only closes the dialog.
                if (selectListener != null)
                    selectListener.select(numberPicker.getValue());
            }
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        /**
         * The height in centimetres, e.g. 170; the caller adds the "cm" unit for display.
         */
        void select(int cm);
    }
}
