/*
 * Shows the signed-in user's own posts in a paged list with pull-to-refresh and load-more, and
 * sends taps on pictures, videos, likes and delete to other screens or to the presenter. Every
 * list request goes through presenter.userPage using the shared pageNo and pageSize fields. The
 * reply arrives in userPage, which replaces the rows when pageNo is 1 and appends them otherwise.
 * onResume, refresh and a finished delete all reset pageNo to 1 before asking, while load-more
 * raises it by one. When scrolling stops, the adapter's playing position is taken from the last
 * visible row.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.commentary.DispatchActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineCommentaryActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout empty_bg;
    private TextView send;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private UserCenterCommentaryAdapter userCenterCommentaryAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last playing position handed to the adapter. It starts at 0, so a first idle stop that
     * yields 0 does not call setPlayingPosition.
     */
    private int lastVisiblePosition = 0;
    /**
     * 1-based page index shared by every request. userPage reads it again to choose between
     * replacing and appending rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_commentary;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        empty_bg = findViewById(R.id.empty_bg);
        send = findViewById(R.id.send);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
    }

    @Override
    public void initAttr() {
        // Adapter and layout manager are kept in fields because the scroll handler and userPage
        // read them later.
        userCenterCommentaryAdapter = new UserCenterCommentaryAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterCommentaryAdapter);
    }

    @Override
    public void initAction() {
        send.setOnClickListener(this);
        userCenterCommentaryAdapter.setOnItemClickListener(new UserCenterCommentaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClickPic(View view, CommentaryListBean.DataBean data, int position) {

                // Collects every media URL of the tapped post; the image pager opens at position,
                // the index passed in by the adapter.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < data.getAppMomentsMediaDOList().size(); i++) {
                    list.add(data.getAppMomentsMediaDOList().get(i).getMediaUrl());
                }
                Intent intent = new Intent(MineCommentaryActivity.this, ImagesActivity.class);
                intent.putStringArrayListExtra("uris", list);
                intent.putExtra("page", position);
                startActivity(intent);

            }

            @Override
            public void onItemClickVideo(View view, String uri) {
                Map map = new HashMap();
                map.put("uri", uri);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickLike(View view, int position, String userId) {
                // Flips the like state and count locally without waiting for a reply, e.g. a liked
                // post with 5 likes becomes unliked with 4 while presenter.unlike is sent; the
                // whole list is then redrawn.
                CommentaryListBean.DataBean dataBean = userCenterCommentaryAdapter.list.get(position);
                if (dataBean.isLike()) {
                    presenter.unlike(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() - 1);
                } else {
                    presenter.like(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() + 1);
                }
                dataBean.setLike(!dataBean.isLike());
                userCenterCommentaryAdapter.notifyDataSetChanged();
            }


            @Override
            public void onItemClickDelect(View view, String userId) {
                // Asks for confirmation first. Only sure() sends the delete, and the list is
                // reloaded in momentsDelete after it returns.
                TipDialog tipDialog = new TipDialog(MineCommentaryActivity.this, "温馨提示", "是否删除这条动态", "确定", "取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        presenter.momentsDelete(userId);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The playing row is recomputed only when scrolling settles, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getRecyclerViewPosition();
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both handlers do nothing without user info, since the request needs the user id.
                // The indicator is closed right after sending, not when the data arrives.
                if (MyApp.getInstance().isUserInfo()) {
                    pageNo = 1;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    refreshLayout.finishRefresh();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()) {
                    // Raising pageNo here makes userPage append the reply rather than replace the
                    // rows.
                    pageNo = pageNo + 1;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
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

        if (v.getId() == R.id.send) {
            Log.e("点击", "dianji");
            goActivity(DispatchActivity.class);

        }
    }

    @Override
    public void userPage(CommentaryListBean bean) {
        super.userPage(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs through runOnUiThread so the adapter and views are changed on the UI
                // thread.
                DialogDismiss();
                // No more data once the rows kept plus this page reach the total, e.g. total 23
                // with 20 loaded and 3 arriving gives 23 <= 23; a first page replaces the rows.
                if (bean.getData().getList() != null && bean.getData().getTotal() <= (pageNo == 1 ? 0 : userCenterCommentaryAdapter.list.size()) + bean.getData().getList().size()) {
                    classicsHeader.setNoMoreData(true);
                }

                // Row count before the new page, used as the insert start: with 10 rows and 10
                // arriving, notifyItemRangeInserted gets start 10 and count 10.
                int position = userCenterCommentaryAdapter.list.size();

                // A null list leaves the rows and the empty view untouched.
                if (bean.getData().getList() == null) return;
                if (pageNo == 1) {
                    userCenterCommentaryAdapter.setList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyDataSetChanged();
                } else {
                    userCenterCommentaryAdapter.addList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyItemRangeInserted(position, userCenterCommentaryAdapter.list.size() - position);
                }

                // The empty background shows only when no rows remain after the merge.
                if (userCenterCommentaryAdapter.list.size() == 0) {
                    empty_bg.setVisibility(View.VISIBLE);
                } else {
                    empty_bg.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void momentsDelete(ResultBean bean) {
        super.momentsDelete(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a delete, the first page is requested again so the removed post leaves the
                // list.
                ToastUtil.showMessage("删除成功");
                pageNo = 1;
                presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
            }
        });
    }

    private void getRecyclerViewPosition() {

        // Shifts the last visible index down by one before comparing, e.g. a last visible row of 5
        // makes 4 the playing position. NO_POSITION, meaning nothing is laid out, is ignored.
        int itemPosition = linearLayoutManager.findLastVisibleItemPosition();
        Log.e("请求位置2：", itemPosition + "");
        if (itemPosition != RecyclerView.NO_POSITION) {
            itemPosition = itemPosition - 1;
            if (itemPosition != lastVisiblePosition) {
                lastVisiblePosition = itemPosition;
                userCenterCommentaryAdapter.setPlayingPosition(itemPosition);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止播放器并释放资源
        if (userCenterCommentaryAdapter != null) {
            // The null check covers a destroy that happens before initAttr has created the
            // adapter.
            userCenterCommentaryAdapter.releasePlayers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.getInstance().isUserInfo()) {
            // Runs on every return to the screen and reloads from the first page, replacing the
            // list.
            pageNo = 1;
            presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
        }
    }

}
