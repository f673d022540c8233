/*
 * Shows a full-screen date picker that cannot go past the current moment and hands the chosen date
 * to a listener as text. onCreate inflates the layout, caps the picker at now, picks the starting
 * date from the today flag, then wires the two buttons. The result string is the year, then the
 * month and then the day, each passed through TimeUtils.getStringTime and joined with hyphens.
 * Without a SelectListener, confirming only closes the dialog.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.TimeUtils;

import java.util.Calendar;

public class SelectDateDialog extends Dialog {

    private DatePicker datePicker;
    private TextView close, sure;
    /**
     * False by default, so the one-argument constructor opens the picker thirty years back; true
     * opens it at the current date.
     */
    private boolean today;
    private SelectListener selectListener;

    public interface SelectListener {
        void select(String time);
    }

    public SelectDateDialog(Context context){
        super(context,R.style.FullScreenDialog);
    }

    public SelectDateDialog(Context context,boolean today){
        super(context,R.style.FullScreenDialog);
        this.today = today;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_date);
        initViews();
        Calendar calendar = Calendar.getInstance();
        // Example: if today is 15 June of year Y, the picker opens at 15 June of Y-30. If the day
        // does not exist in that year, Calendar pins it to the month's last valid day.
        if (!today) calendar.add(Calendar.YEAR,-30);
        int year = calendar.get(calendar.YEAR);
        // Calendar months are zero-based, which is the same base DatePicker.init expects, so no
        // adjustment is made here.
        int  month = calendar.get(calendar.MONTH);
        int  day = calendar.get(calendar.DAY_OF_MONTH);
        // The change callback does nothing. The date is read from the picker only when confirm is
        // pressed.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth is zero-based, so +1 turns a March selection (2) into 3 before
                // formatting.
                if(selectListener!=null)
                    selectListener.select(datePicker.getYear()+"-" + TimeUtils.getStringTime(datePicker.getMonth()+1)+"-"
                            + TimeUtils.getStringTime(datePicker.getDayOfMonth()));
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initViews() {
        datePicker = findViewById(R.id.datePicker);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        Calendar c = Calendar.getInstance();
        // The cap is taken at dialog creation, so later dates can never be chosen.
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
