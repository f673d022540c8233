/*
 * Shows coin change records in a paged RecyclerView, requesting 20 rows per page through the
 * presenter's coinChangeDetails. The first page is requested in initAttr once the adapter is
 * attached; pull-to-refresh restarts at page 1, and load-more asks for the next page. The shared
 * pageNo tells the coinChangeDetails callback, which runs on the UI thread, whether to replace the
 * rows (page 1) or append them, and the empty view is shown when no rows remain.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinDetailsListBean;
import com.caltato.qudao.ui.adapter.mine.GoldCoinDetailsAdapter;
import com.caltato.qudao.ui.base.BaseActivity;

public class GoldCoinDetailsActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private LinearLayoutManager linearLayoutManager;
    private GoldCoinDetailsAdapter goldCoinDetailsAdapter;
    private LinearLayout empty;

    private int pageNo = 1;
    /**
     * With 20 rows per page, page 3 covers rows 41 to 60.
     */
    private int pageSize = 20;
    @Override
    public int setLayout() {
        return R.layout.activity_goldcoin_details;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        empty = (LinearLayout) findViewById(R.id.empty);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        goldCoinDetailsAdapter = new GoldCoinDetailsAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goldCoinDetailsAdapter);
        // The first request is sent only after setAdapter, so its callback finds the adapter
        // already in place.
        presenter.coinChangeDetails(pageNo,pageSize);
    }

    @Override
    public void initAction() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that the answer replaces the rows rather than
                // appending to them.
                pageNo = 1;
                presenter.coinChangeDetails(pageNo,pageSize);
                // The spinner is finished as soon as the request is sent, independent of when or
                // whether the answer arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the callback appends; after two
                // load-mores following a refresh, pageNo is 3.
                pageNo ++;
                presenter.coinChangeDetails(pageNo,pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    public void coinChangeDetails(CoinDetailsListBean bean) {
        super.coinChangeDetails(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Captured before the update so that notifyItemRangeInserted starts at the old
                // end: with 20 rows shown and 20 arriving, positions 20 to 39 are notified.
                int oldSize = goldCoinDetailsAdapter.list.size();
                if (bean.getData().getList() == null){
                    // A null list keeps the current rows and the empty view untouched; no
                    // no-more-data flag is set in this screen.
                    return;
                }
                if (pageNo == 1){
                    goldCoinDetailsAdapter.setList(bean.getData().getList());
                    goldCoinDetailsAdapter.notifyDataSetChanged();
                }else {
                    goldCoinDetailsAdapter.addList(bean.getData().getList());
                    goldCoinDetailsAdapter.notifyItemRangeInserted(oldSize,goldCoinDetailsAdapter.list.size() - oldSize);
                }
                // Visibility follows the adapter's final count, so an empty first page shows the
                // empty view.
                if (goldCoinDetailsAdapter.list.size() == 0){
                    empty.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
