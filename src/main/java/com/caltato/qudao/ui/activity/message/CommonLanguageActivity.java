/*
 * Manages a list of reusable chat phrases and returns the one the user picks to the calling screen
 * as the "common" extra with RESULT_OK. Phrases saved on the device live in SpUtils under
 * "COMMONLIST" with type 0, and phrases from the server are built with type 1 and appended after
 * them. Each change to the local list resets the adapter to the local entries and asks the
 * presenter for server phrases again. The reply in chatCommonPhrases then appends them, so server
 * entries are not shown twice.
 */
package com.caltato.qudao.ui.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommonBean;
import com.caltato.qudao.bean.CommonListBean;
import com.caltato.qudao.ui.adapter.message.LanguageAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.message.CommonDialog;
import com.caltato.qudao.ui.dialog.message.CommonSelectDialog;
import com.caltato.qudao.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonLanguageActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LanguageAdapter languageAdapter;
    private TextView add;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int setLayout() {
        return R.layout.activity_common_language;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        add = (TextView) findViewById(R.id.add);
    }

    @Override
    public void initAttr() {
        languageAdapter = new LanguageAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(languageAdapter);
        // Local phrases are shown first; server phrases are added when the presenter replies.
        List<CommonBean> list = SpUtils.getList(this, "COMMONLIST");

        languageAdapter.setList(list);
        languageAdapter.notifyDataSetChanged();
        presenter.chatCommonPhrases();
    }

    @Override
    public void initAction() {
        add.setOnClickListener(this);
        languageAdapter.setOnItemClickListener(new LanguageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, String text) {
                // A tap returns the phrase text to the caller and closes the screen.
                Intent intent = new Intent();
                intent.putExtra("common", text);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View v, int pos, String text) {
                CommonSelectDialog dialog = new CommonSelectDialog(CommonLanguageActivity.this);
                dialog.setClickListener(new CommonSelectDialog.ClickListener() {
                    @Override
                    public void click(String type) {
                        // Choice "1" deletes the phrase and "2" returns it like a tap; any other
                        // value does nothing.
                        if (type.equals("1")) {
                            List<CommonBean> list = SpUtils.getList(CommonLanguageActivity.this, "COMMONLIST");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            Log.e("常用语1：", list.size()+"");

                            // Only the first stored entry whose name equals the text is removed.
                            // Server phrases are not in COMMONLIST, so deleting one changes
                            // nothing in storage, and it comes back with the refetch.
                            for (int i = 0; i < list.size(); i++) {
                                Log.e("常用语：", list.get(i).getName());
                                Log.e("常用语：", text);
                                if (list.get(i).getName().equals(text)) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            Log.e("常用语2：", list.size()+"");
                            SpUtils.putList(CommonLanguageActivity.this, "COMMONLIST", list);
                            // The adapter is reset to local entries; the refetch appends server
                            // entries and refreshes the view.
                            languageAdapter.setList(list);
                            presenter.chatCommonPhrases();
                        } else if(type.equals("2")){
                            Intent intent = new Intent();
                            intent.putExtra("common", text);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add) {
            // Opens the entry dialog with empty starting text.
            CommonDialog commonDialog = new CommonDialog(this, "");
            commonDialog.setTipListener(new CommonDialog.TipListener() {
                @Override
                public void sure(String content) {
                    List<CommonBean> list = SpUtils.getList(CommonLanguageActivity.this, "COMMONLIST");
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    CommonBean bean = new CommonBean();
                    bean.setName(content);
                    // Type 0 marks a locally saved phrase, as opposed to the type 1 entries built
                    // from the server reply.
                    bean.setType(0);
                    // There is no duplicate check, so the same text can be saved more than once.
                    list.add(bean);
                    SpUtils.putList(CommonLanguageActivity.this, "COMMONLIST", list);
                    languageAdapter.setList(list);
                    languageAdapter.notifyDataSetChanged();
                    presenter.chatCommonPhrases();
                }
            });
            commonDialog.show();
        }
    }

    @Override
    public void chatCommonPhrases(CommonListBean bean) {
        super.chatCommonPhrases(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                List<CommonBean> list = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    CommonBean bean1 = new CommonBean();
                    bean1.setName(bean.getData().get(i).getPhraseContent());
                    bean1.setType(1);
                    list.add(bean1);
                }
                languageAdapter.addList(list);
                languageAdapter.notifyDataSetChanged();
            }
        });
    }
}
