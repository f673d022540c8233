/*
 * Shows a reward message and amount given at construction, with a close button that only
 * dismisses. The texts are applied in onCreate, after the views are found.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.StringUtils;

public class TaskRewardDialog extends BaseDialog {

    private TextView content,num,close;
    private Context context;
    private String mContent,mNum;

    public TaskRewardDialog(Context context, String mContent,String mNum) {
        super(context);
        this.context = context;
        this.mContent = mContent;
        this.mNum = mNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_reward);
        content = findViewById(R.id.content);
        num = findViewById(R.id.num);
        close = findViewById(R.id.close);
        initViews();
    }

    private void initViews() {
        // When StringUtils.isEmpty reports a value empty, that TextView keeps whatever text the
        // layout gives it rather than being cleared.
        if(!StringUtils.isEmpty(mContent)){
            content.setText(mContent);
        }
        if(!StringUtils.isEmpty(mNum)){
            num.setText(mNum);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
