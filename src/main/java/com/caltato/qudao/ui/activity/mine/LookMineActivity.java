/*
 * A paged list of the users who viewed the current user's profile, loaded through the presenter
 * ten at a time. A refresh resets to page 1 and a load-more fetches the next page only while the
 * server total exceeds what is already shown. The viewersGrouped callback replaces or appends
 * adapter data depending on pageNo, records the total, and marks the viewers as read. Tapping an
 * entry opens that user's profile, and non-VIP users see a button that leads to the VIP center.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.ViewersGroupedListBean;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.adapter.mine.LookMineAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;

import java.util.HashMap;
import java.util.Map;

public class LookMineActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LookMineAdapter lookMineAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ClassicsHeader classicsHeader;
    private TextView button;
    /**
     * pageNo is 1-based and is read again in the viewersGrouped callback to choose between
     * replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total count from the last response, which gates onLoadMore.
     */
    private int totleSize = 0;


    @Override
    public int setLayout() {
        return R.layout.activity_look_mine;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        button = findViewById(R.id.button);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        lookMineAdapter = new LookMineAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(lookMineAdapter);
        if (MyApp.getInstance().isUserInfo()) {
            // The VIP button shows only for a vipLevel of 0 or less, and its visibility is left
            // unchanged when no user info exists.
            if (MyApp.userInfoBean.getData().getVipLevel() > 0) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
        }
        presenter.viewersGrouped(pageNo, pageSize);
    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        lookMineAdapter.setOnItemClickListener(new LookMineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String userId) {
                Map<String, String> param = new HashMap<>();
                param.put("userId", userId);
                goActivity(UserCenterActivity.class, param);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.viewersGrouped(pageNo, pageSize);
                // The refresh indicator is closed right after the request is issued, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while more items exist. For example, with a total of
                // 25 and 20 loaded, pageNo becomes 3. Otherwise it just closes the load-more
                // indicator.
                if (totleSize > lookMineAdapter.list.size()) {
                    pageNo++;
                    presenter.viewersGrouped(pageNo, pageSize);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        classicsHeader.setEnableLastTime(false);


    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            goActivity(VipCenterActivity.class);

        }
    }

    @Override
    public void viewersGrouped(ViewersGroupedListBean bean) {
        super.viewersGrouped(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.viewersMarkAsRead();
                // No more data is flagged once the total is at most the already-loaded count plus
                // this page. On page 1 the loaded count counts as 0. For example, on page 2 with
                // 10 shown, 8 new and a total of 18, 18 <= 18 sets no-more-data.
                if (bean.getData().getList() != null && bean.getData().getTotal() <= ((pageNo == 1 ? 0 : lookMineAdapter.list.size()) + bean.getData().getList().size())) {
                    classicsHeader.setNoMoreData(true);
                }
                // The total is stored even when the list is null, so later load-more checks use
                // the latest server count.
                totleSize = bean.getData().getTotal();
                // Recorded before appending so the inserted range starts at the old end. For
                // example, with 10 shown and 8 added, items 10 to 17 are inserted.
                int lastSize = lookMineAdapter.list.size();
                if (bean.getData().getList() == null) {
                    return;
                }
                if (pageNo == 1) {
                    lookMineAdapter.setList(bean.getData().getList());
                    lookMineAdapter.notifyDataSetChanged();
                } else {
                    lookMineAdapter.addList(bean.getData().getList());
                    lookMineAdapter.notifyItemRangeInserted(lastSize, lookMineAdapter.list.size() - lastSize);
                }
            }
        });

    }

    @Override
    public void viewersMarkAsRead(ResultBean bean) {
        super.viewersMarkAsRead(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the base class's DialogDismiss each time the screen returns to the foreground.
        DialogDismiss();
    }
}
