/*
 * Lists candidate answers to a question in a vertical RecyclerView and reports the answer the user
 * picks. The question and answers come from a FitBean, either at construction or later through
 * setData. The answers string is normalised and split on commas into one row per answer. onCreate
 * finds the views, builds the adapter in initRecycleView and only then runs init, which needs that
 * adapter. Tapping the background dismisses, the change row asks the hosting ConversationActivity
 * for a new question, and picking a row dismisses and passes the text with the current bean to
 * OnClickListener.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.adapter.message.ConversationItemAdapter;
import com.caltato.qudao.ui.dialog.BaseDialog;

import java.util.Arrays;
import java.util.List;

public class FitDialog extends BaseDialog {




    private Context context;

    private RecyclerView recyclerView;
    private ConversationItemAdapter conversationItemAdapter;
    private LinearLayout change;
    private LinearLayout rootView;
    private TextView title;

    private OnClickListener clickListener;

    private LinearLayoutManager linearLayoutManager;

    private FitBean bean;

    public FitDialog(@NonNull Context context, FitBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    /**
     * Replaces the shown question and answers while the dialog is showing; it writes to views and
     * the adapter, so onCreate must have run first.
     */
    public void setData(FitBean bean){
        this.bean = bean;
        title.setText(bean.getData().getQuestion());
        Log.e("请求",bean.getData().getAnswers());
        // Full-width commas become ASCII commas and newlines are removed before splitting, e.g.
        // "yes，no,\nmaybe" becomes "yes,no,maybe" and three rows; String.split drops trailing
        // empty pieces, so "a,b," gives two rows.
        String str = bean.getData().getAnswers().replace("，",",").replace("\n","");
        Log.e("请求",str);
        List<String> splitList = Arrays.asList(str.split(","));
        conversationItemAdapter.setList(splitList);
        conversationItemAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fit);

        title = (TextView) findViewById(R.id.title);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        change = (LinearLayout) findViewById(R.id.change);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        initRecycleView();

        init();
    }

    private void init(){
        // A null bean leaves the list empty until setData supplies one.
        if (bean != null){
            title.setText(bean.getData().getQuestion());
            String str = bean.getData().getAnswers().replace("，",",").replace("\n","");
            List<String> splitList = Arrays.asList(str.split(","));
            conversationItemAdapter.setList(splitList);
            conversationItemAdapter.notifyDataSetChanged();
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });
        // 更换问题
        change.setOnClickListener(new View.OnClickListener() {
            // Requires the dialog's context to be a ConversationActivity, otherwise the cast
            // throws a ClassCastException.
            @Override
            public void onClick(View v) {
                ((ConversationActivity)context).getFitQuestion();
            }
        });


        conversationItemAdapter.setOnItemClickListener(new ConversationItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String data) {
                dismiss();
                if (clickListener != null){
                    // Passes the bean held at tap time, so after setData it is the newest question
                    // rather than the one given to the constructor.
                    clickListener.click(data,bean);
                }
            }
        });

    }

    private void initRecycleView(){
        conversationItemAdapter = new ConversationItemAdapter(context);

        linearLayoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(conversationItemAdapter);
    }


    public interface OnClickListener{
        void click(String data, FitBean bean);
    }


    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
