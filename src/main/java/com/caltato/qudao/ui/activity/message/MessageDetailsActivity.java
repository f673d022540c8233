/*
 * Lists the like notifications from presenter.likes in pages of pageSize. Pull-to-refresh restarts
 * at page 1 and load-more asks for the next page. Replies come back through the likes callback,
 * which moves to the UI thread, replaces or appends the adapter's rows depending on pageNo, and
 * shows the empty view when no rows remain. The clear button calls presenter.likesClear, and its
 * reply empties the local list. Tapping a row opens that user's center, passing the row's user id.
 */
package com.caltato.qudao.ui.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.LikesListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.adapter.message.MessageDetailsAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Who liked my moments, newest first, in pages. Unread rows stay marked while shown; once the
 * first page has arrived they are all marked read on the server. "clear" empties the list.
 */
public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView clear;
    private LinearLayout empty;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private MessageDetailsAdapter messageDetailsAdapter;
    /**
     * The page currently requested: at 1 the reply replaces the list, above 1 it is appended. The
     * likes callback reads this field, so it must still name the page of the reply being handled.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and also the threshold that marks a short, final page.
     */
    private int pageSize = 20;

    @Override
    public int setLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        clear = findViewById(R.id.clear);
        empty = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
    }

    @Override
    public void initAttr() {
        messageDetailsAdapter = new MessageDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(messageDetailsAdapter);
        // Hides the last-refresh time line in the pull header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initAction() {
        clear.setOnClickListener(this);
        messageDetailsAdapter.setOnItemClickListener(new MessageDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String userId) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                goActivity(UserCenterActivity.class, map);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before asking, so the reply handler sees pageNo 1, replaces the rows and
                // sends the read request.
                pageNo = 1;
                presenter.likes(pageNo, pageSize);
                // The pull indicator closes right after the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. For example, after pages 1 and 2 this asks for page
                // 3, and its reply is appended.
                pageNo++;
                presenter.likes(pageNo, pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        // First load of page 1 when the screen opens.
        presenter.likes(pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear) {
            presenter.likesClear();
        }
    }

    @Override
    public void likes(LikesListBean bean) {
        super.likes(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog closes even when the reply carries no rows.
                DialogDismiss();
                if (bean.getData() == null) {
                    return;
                }
                // A short page is the last one.
                if (bean.getData().size() < pageSize) {
                    // For example, 12 rows against a pageSize of 20 tells the header there is
                    // nothing more to load.
                    classicsHeader.setNoMoreData(true);
                }
                if (pageNo == 1) {
                    messageDetailsAdapter.setList(bean.getData());
                    // Sent only after setList, so the rows just rendered keep the unread marks
                    // they arrived with.
                    presenter.likesRead();
                } else {
                    messageDetailsAdapter.addList(bean.getData());
                }
                messageDetailsAdapter.notifyDataSetChanged();
                // Checks the adapter's whole list rather than this page, so an empty later page
                // leaves the existing rows visible.
                empty.setVisibility(messageDetailsAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void likesClear(ResultBean bean) {
        super.likesClear(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rows are dropped once the clear reply arrives, and no reload is requested
                // afterwards.
                messageDetailsAdapter.list.clear();
                messageDetailsAdapter.notifyDataSetChanged();
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void reloadData() {

    }
}
