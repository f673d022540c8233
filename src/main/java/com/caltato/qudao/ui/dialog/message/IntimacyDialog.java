/*
 * Dialog that shows the current intimacy score and level title, the amount still needed for the
 * next level, and the list of levels. onCreate binds the views and sets up a vertical
 * IntimacyAdapter list before calling init. init drops the level "0" entry from the data, fills
 * the texts from privilegeBean and hands the adapter both the list and the score.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.ui.adapter.message.IntimacyAdapter;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.ui.dialog.TipDialog3;

public class IntimacyDialog extends BaseDialog {
    private Context context;
    private TextView back;
    private TextView intimacy;
    private IntimacyListBean wealthListBean;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private IntimacyAdapter intimacyAdapter;
    private PrivilegeBean privilegeBean;
    private TextView tip;
    private TextView gonglve;

    /**
     * wealthListBean holds the level list; both beans and their data must be non-null, since init
     * reads them without checks.
     */
    public IntimacyDialog(Context context, IntimacyListBean wealthListBean, PrivilegeBean privilegeBean) {
        super(context);
        this.context = context;
        this.wealthListBean = wealthListBean;
        this.privilegeBean = privilegeBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_intimacy);
        back = findViewById(R.id.back);
        intimacy = findViewById(R.id.intimacy);
        recyclerView = findViewById(R.id.recyclerView);
        tip = findViewById(R.id.tip);
        gonglve = findViewById(R.id.gonglve);
        intimacyAdapter = new IntimacyAdapter(context);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(intimacyAdapter);
        init();
    }

    private void init() {
        // Only the first entry whose level is "0" is removed, and the list inside the passed bean
        // is changed in place. The break ends the loop right after the removal, before the shifted
        // indices are visited. Each entry's level must be non-null for equals.
        for (int i = 0; i < wealthListBean.getData().size(); i++) {
            if (wealthListBean.getData().get(i).getLevel().equals("0")) {
                wealthListBean.getData().remove(i);
                break;
            }
        }
        intimacy.setText("当前亲密度" + privilegeBean.getData().getIntimacyScore() + "℃ " + privilegeBean.getData().getLevel().get(0).getTitle());
        // getLevel() needs at least two entries: entry 0 gives the current title and entry 1 the
        // next threshold. With a threshold of 100 and a score of 60, the text shows 40.
        tip.setText("还差" + (privilegeBean.getData().getLevel().get(1).getPrivilegeValue() - privilegeBean.getData().getIntimacyScore()) + "℃升至下一级");
        intimacyAdapter.setList(wealthListBean.getData());
        // The score is set before notifyDataSetChanged, so the rebound rows can use it.
        intimacyAdapter.setPrivilege(privilegeBean.getData().getIntimacyScore());
        intimacyAdapter.notifyDataSetChanged();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gonglve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a separate TipDialog3 with a fixed title and the prompt13 string; this
                // dialog is not dismissed.
                new TipDialog3(context, "亲密度升级攻略", context.getResources().getString(R.string.prompt13)).show();

            }
        });

    }


}
