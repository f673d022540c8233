/*
 * Shows one of three paged user lists in a RecyclerView, chosen by the page value given to the
 * constructor: 0 requests followingPage, 1 requests followersPage and 2 requests
 * followingFollowers from the presenter, and any other value requests nothing. Requests come from
 * onResume, pull-to-refresh and load-more, and are sent only while MyApp reports user info, using
 * the stored user's id. The shared pageNo field ties each request to its answer: the matching
 * callback reads pageNo when it runs on the UI thread, replacing the rows when it is 1 and
 * appending them otherwise. Tapping a row opens UserCenterActivity with that row's follow id under
 * the key userId.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.FriendListBean;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.adapter.mine.FriendAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;

import java.util.HashMap;
import java.util.Map;

public class FriendFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private LinearLayoutManager linearLayoutManager;
    private FriendAdapter friendAdapter;
    private LinearLayout empty;

    /**
     * List selector read by every request branch below; the no-argument constructor leaves it at
     * 0, so such a fragment shows the following list.
     */
    private int page;
    /**
     * Page number of the latest request: reset to 1 by refresh and onResume, raised by one on each
     * load-more, and read later by the callbacks to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    public FriendFragment(int page) {
        this.page =page;
    }

    public FriendFragment() {
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the container attaches
        // it itself.
        return inflater.inflate(R.layout.fragment_friend ,container ,false);
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        empty = (LinearLayout) findViewById(R.id.empty);
    }

    @Override
    public void loadData() {
        // The adapter is built here rather than in initView, and initListener dereferences it, so
        // loadData has to run before initListener or setOnItemClickListener meets a null adapter.
        friendAdapter = new FriendAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(friendAdapter);

    }

    @Override
    public void initListener() {
        friendAdapter.setOnItemClickListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String followId) {
                Map ma = new HashMap();
                ma.put("userId", followId);
                goActivity(UserCenterActivity.class, ma);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()){
                    // A refresh always restarts at page 1 so that the callback replaces the rows
                    // instead of appending them.
                    pageNo = 1;
                    if (page == 0){
                        presenter.followingPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }else   if (page == 1){
                        presenter.followersPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }else if (page == 2){
                        presenter.followingFollowers(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }
                    // The refresh spinner is finished as soon as the request is issued, not when
                    // the answer arrives through the callbacks below.
                    refreshLayout.finishRefresh();
                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if (MyApp.getInstance().isUserInfo()){
                    // Raised before the request so that the callback sees a page above 1 and
                    // appends; with pageSize 10, the third load-more after a refresh asks for page
                    // 4, rows 31 to 40.
                    pageNo ++;
                    if (page == 0){
                        presenter.followingPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }else   if (page == 1){
                        presenter.followersPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }else if (page == 2){
                        presenter.followingFollowers(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
                    }
                    refreshLayout.finishLoadMore();
                }

            }
        });


        // Hides the last-refresh time text in the pull-down header.
        classicsHeader.setEnableLastTime(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // This reloads page 1, which replaces the rows, so pages loaded before leaving are not
        // appended again.
        if (MyApp.getInstance().isUserInfo()){
            pageNo = 1;
            if (page == 0){
                presenter.followingPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
            }else   if (page == 1){
                presenter.followersPage(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
            }else if (page == 2){
                presenter.followingFollowers(MyApp.userInfoBean.getData().getUserId(),pageNo,pageSize);
            }
        }
    }
    @Override
    public void followersPage(FriendListBean bean) {
        super.followersPage(bean);
        // The answer is applied on the UI thread because it changes the adapter and views; pageNo
        // is read when the Runnable runs, not when the request was sent.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The no-more-data check runs before the null-list return, so a null page never
                // sets it. With a total of 25, 20 rows shown and 5 arriving, 25 <= 25 ends paging.
                // A first page replaces the rows, so only a later page counts the rows shown.
                if (bean.getData().getList()!=null &&  bean.getData().getTotal() <= ((pageNo == 1 ? 0 : friendAdapter.list.size()) + bean.getData().getList().size())){
                    classicsHeader.setNoMoreData(true);
                }
                // Taken before the rows change so that the inserted range starts at the old end:
                // with 10 rows shown and 10 arriving, 10 items are notified from position 10.
                int oldSize = friendAdapter.list.size();
                if (bean.getData().getList() == null){
                    // A null list leaves both the rows and the empty view as they were.
                    return;
                }
                if (pageNo == 1){
                    friendAdapter.setList(bean.getData().getList());
                    friendAdapter.notifyDataSetChanged();
                }else {
                    friendAdapter.addList(bean.getData().getList());
                    friendAdapter.notifyItemRangeInserted(oldSize,friendAdapter.list.size() - oldSize);
                }
                // The empty view follows the row count after the update, so an empty first page
                // shows it and any rows hide it.
                if (friendAdapter.list.size() == 0){
                    empty.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void followingPage(FriendListBean bean) {
        super.followingPage(bean);
        // Handled in the same way as followersPage, applied to the list returned by the following
        // request.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getData().getList()!=null &&  bean.getData().getTotal() <= ((pageNo == 1 ? 0 : friendAdapter.list.size()) + bean.getData().getList().size())){
                    classicsHeader.setNoMoreData(true);
                }
                int oldSize = friendAdapter.list.size();
                if (bean.getData().getList() == null){
                    return;
                }
                if (pageNo == 1){
                    friendAdapter.setList(bean.getData().getList());
                    friendAdapter.notifyDataSetChanged();
                }else {
                    friendAdapter.addList(bean.getData().getList());
                    friendAdapter.notifyItemRangeInserted(oldSize,friendAdapter.list.size() - oldSize);
                }
                if (friendAdapter.list.size() == 0){
                    empty.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void followingFollowers(FriendListBean bean) {
        super.followingFollowers(bean);
        // Handled in the same way as followersPage, applied to the list returned by the
        // followingFollowers request.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getData().getList()!=null &&  bean.getData().getTotal() <= ((pageNo == 1 ? 0 : friendAdapter.list.size()) + bean.getData().getList().size())){
                    classicsHeader.setNoMoreData(true);
                }
                int oldSize = friendAdapter.list.size();
                if (bean.getData().getList() == null){
                    return;
                }
                if (pageNo == 1){
                    friendAdapter.setList(bean.getData().getList());
                    friendAdapter.notifyDataSetChanged();
                }else {
                    friendAdapter.addList(bean.getData().getList());
                    friendAdapter.notifyItemRangeInserted(oldSize,friendAdapter.list.size() - oldSize);
                }
                if (friendAdapter.list.size() == 0){
                    empty.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
