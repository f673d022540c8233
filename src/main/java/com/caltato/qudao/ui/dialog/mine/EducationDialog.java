/*
 * Sets five education labels on view1 to view5. Tapping one dismisses the dialog and passes that
 * label string to ClickListener. Back and close only dismiss, so a cancelled choice reaches no
 * listener.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * 选择学历
 */
public class EducationDialog extends BaseDialog {

    /**
     * Shown on view1..view5 and reported as is; the label is what gets saved as userEducation.
     */
    private static final String[] EDUCATIONS = {"高中及以下", "大专", "本科", "硕士", "博士"};

    private TextView back;
    private TextView close;
    /**
     * Stays null until setClickListener is called; until then a tap only closes the dialog.
     */
    private ClickListener clickListener;

    public EducationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_education);
        // Index i ties each id to the EDUCATIONS label at i, so for example view3 shows and
        // reports 本科.
        int[] ids = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
        for (int i = 0; i < ids.length; i++) {
            TextView view = findViewById(ids[i]);
            // A fresh local for each loop pass, so each click handler reports its own label.
            String education = EDUCATIONS[i];
            view.setText(education);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then reports the choice.
                    EducationDialog.this.dismiss();
                    if (clickListener != null)
                        clickListener.click(education);
                }
            });
        }
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        // Back and close run the same dismiss and both skip the listener.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EducationDialog.this.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EducationDialog.this.dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(String education);
    }
}
