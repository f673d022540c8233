/*
 * Shows a paged, vertical list of income records. The presenter supplies 20 entries per page, and
 * the adapter is filled when the result callback arrives. initAttr requests page 1 once the list
 * is wired up. Pull-to-refresh resets pageNo to 1, and pull-up increments it before requesting
 * again. The callback reads the shared pageNo to decide whether the returned rows replace the list
 * or are appended, so pageNo must still hold the requested page when the response arrives.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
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
import com.caltato.qudao.bean.PointChangeDetailsListBean;
import com.caltato.qudao.ui.adapter.mine.IncomeRecordAdapter;
import com.caltato.qudao.ui.base.BaseActivity;

/**
 * 收益记录
 * */
public class IncomeRecordActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    /**
     * pageNo is 1-based and names the page last requested; pageSize is sent unchanged with every
     * request.
     */
    private int pageNo=1,pageSize=20;

    private IncomeRecordAdapter incomeRecordAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void initVar() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_revenue_records;
    }

    @Override
    public void initView() {
        recyclerView=findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.refreshLayout);
        classicsHeader=findViewById(R.id.classicsHeader);

    }

    @Override
    public void initAttr() {
       incomeRecordAdapter=new IncomeRecordAdapter(IncomeRecordActivity.this);
        linearLayoutManager=new LinearLayoutManager(IncomeRecordActivity.this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
       recyclerView.setAdapter(incomeRecordAdapter);
       // The adapter is attached before the first request so the callback always has a list to
       // fill.
       presenter.pointChangeDetails(pageNo,pageSize);
    }

    @Override
    public void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page, so the callback replaces the whole list instead of
                // appending.
                pageNo=1;
                presenter.pointChangeDetails(pageNo,pageSize);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callback sees a pageNo above 1
                // and appends.
                pageNo++;
                presenter.pointChangeDetails(pageNo,pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        // Hides the last-update time line in the pull-down header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void pointChangeDetails(PointChangeDetailsListBean bean) {
        super.pointChangeDetails(bean);
        // Adapter changes are posted to the main thread, since a RecyclerView may only be changed
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // A null list ends the callback without touching the adapter, so the rows already
                // shown stay on screen.
                if(bean.getData().getList()==null){
                    return;
                }
                Log.e("请求数据",bean.getData().getList().toString());
                Log.e("请求数据",bean.getData().getList().size()+"");
                // This is the size before the change and becomes the start of the inserted range;
                // for example, with 20 rows shown and 20 returned, 20 items are inserted at
                // position 20.
                int oldSize=incomeRecordAdapter.list.size();
                if(pageNo==1){
                    incomeRecordAdapter.setList(bean.getData().getList());
                    incomeRecordAdapter.notifyDataSetChanged();
                }else {
                    incomeRecordAdapter.addList(bean.getData().getList());
                    incomeRecordAdapter.notifyItemRangeInserted(oldSize,incomeRecordAdapter.list.size()-oldSize);
                }
            }
        });
    }
}
