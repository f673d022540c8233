/*
 * Shows the user's exchange records as a paged list inside a SmartRefreshLayout. Pull-to-refresh
 * resets pageNo to 1, and load-more increments it. Each then calls presenter.withdrawalRecords
 * with pageNo and a page size of 10. The withdrawalRecords callback reads the shared pageNo to
 * choose its action: page 1 replaces the adapter's list, and later pages are appended with a
 * range-insert notification.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.WithdrawalRecordsListBean;
import com.caltato.qudao.ui.adapter.mine.ExchangeRecordAdapter;
import com.caltato.qudao.ui.base.BaseActivity;

public class ExchangeRecordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayoutManager linearLayoutManager;
    private ExchangeRecordAdapter exchangeRecordAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page currently requested, starting at 1; the listeners change it and the reply callback
     * reads it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ClassicsHeader classicsHeader;

    @Override
    public int setLayout() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
    }

    @Override
    public void initAttr() {
        exchangeRecordAdapter = new ExchangeRecordAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(exchangeRecordAdapter);

        // The first page is requested once the adapter is attached, so the first reply has a list
        // to fill.
        presenter.withdrawalRecords(pageNo, pageSize);
    }

    @Override
    public void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.withdrawalRecords(pageNo, pageSize);
                // The refresh indicator is closed right after the request is sent, without waiting
                // for the reply; loading more does the same below.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo += 1;
                presenter.withdrawalRecords(pageNo, pageSize);
                refreshLayout.finishLoadMore();
            }
        });

        // Turns off the header's last-refresh time display.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void withdrawalRecords(WithdrawalRecordsListBean bean) {
        super.withdrawalRecords(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the null-list check, so it is closed even when a
                // reply has no list.
                DialogDismiss();
                // The size is taken before appending. For example, 10 existing rows plus 10 new
                // ones give notifyItemRangeInserted(10, 10).
                int startPosition = exchangeRecordAdapter.list.size();
                if (bean.getData().getList() == null) return;
                // Page 1 comes from the first load or a refresh, so it replaces the list instead
                // of appending to it.
                if (pageNo == 1) {
                    exchangeRecordAdapter.setList(bean.getData().getList());
                    exchangeRecordAdapter.notifyDataSetChanged();
                } else {
                    exchangeRecordAdapter.addList(bean.getData().getList());
                    exchangeRecordAdapter.notifyItemRangeInserted(startPosition, exchangeRecordAdapter.list.size() - startPosition);
                }
            }
        });
    }

    @Override
    public void initVar() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
    }
}
