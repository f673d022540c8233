/*
 * Shows the user's block list in pages of ten, with pull-to-refresh and load-more. pageNo is
 * shared by every path: refresh and unblock reset it to 1, load-more raises it, and the
 * blockedlist callback reads it to decide whether the result replaces the list or is added to it.
 * Tapping a row opens that user's center; cancelling a block asks for confirmation, unblocks, then
 * reloads the first page.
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
import com.caltato.qudao.bean.BlockListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.adapter.mine.BlockAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

public class BlockActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private BlockAdapter blockAdapter;
    /**
     * Page number of the most recent request, starting at 1; blockedlist reads it to decide
     * between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private LinearLayout empty;
    @Override
    public int setLayout() {
        return R.layout.activity_block;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        empty = (LinearLayout) findViewById(R.id.empty);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        blockAdapter = new BlockAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(blockAdapter);
        // The first page is requested as soon as the adapter is attached, so the list fills
        // without a pull.
        presenter.blockedlist(pageNo,pageSize);
    }

    @Override
    public void initAction() {
        blockAdapter.setOnItemClickListener(new BlockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View variable, int position, String userId) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                goActivity(UserCenterActivity.class, map);
            }

            @Override
            public void onItemCancelBlock(View variable, int position, String userId) {
                // Nothing is sent until the user confirms; close() leaves the block list as it
                // was.
                TipDialog tipDialog = new TipDialog(BlockActivity.this, "提示","是否移出黑名单？","确定","取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void sure() {
                        // The progress dialog shown here is closed by blockedlist once the reload
                        // that follows the unblock arrives.
                        DialogShow();
                        presenter.unblock(userId);
                    }
                });
                tipDialog.show();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.blockedlist(pageNo,pageSize);
                // The refresh animation is ended right after the request is made, not when its
                // result arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so the response handler sees the
                // page it asked for.
                ++pageNo;
                presenter.blockedlist(pageNo,pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void blockedlist(BlockListBean bean) {
        super.blockedlist(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                if (bean.getData().getList() != null) {
                    // Rows already shown before this page are counted as 0 on page 1, since that
                    // page replaces the list. Example: total 25, page 3, 20 rows shown, 5 new
                    // gives 25 <= 25, so no more data is flagged.
                    int shown = pageNo == 1 ? 0 : blockAdapter.list.size();
                    classicsHeader.setNoMoreData(bean.getData().getTotal() <= shown + bean.getData().getList().size());
                }
                // The old size is taken before adding rows so notifyItemRangeInserted gets the
                // right start position and count.
                int pos = blockAdapter.list.size();
                // A null list leaves the adapter and the empty view unchanged.
                if (bean.getData().getList() == null) {
                    return;
                }
                if (pageNo == 1) {
                    blockAdapter.setList(bean.getData().getList());
                    blockAdapter.notifyDataSetChanged();
                } else {
                    blockAdapter.addList(bean.getData().getList());
                    blockAdapter.notifyItemRangeInserted(pos, blockAdapter.list.size() - pos);
                }
                // The empty view is shown only when the adapter holds no rows after this update.
                if (blockAdapter.list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void unblock(ResultBean bean) {
        super.unblock(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After an unblock the list restarts from page 1 so the removed user disappears.
                pageNo = 1;
                presenter.blockedlist(pageNo, pageSize);
            }
        });
    }
}
