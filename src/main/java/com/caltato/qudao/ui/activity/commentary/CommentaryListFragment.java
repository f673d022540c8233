/*
 * Shows a paged feed of commentary posts in a RecyclerView with pull-to-refresh and load-more,
 * where page picks the source: 0 loads recent posts and then falls through to history posts, 1
 * loads followed posts, and any other value loads the posts of the user id held in
 * MyApp.userInfoBean. Requests go out through the inherited presenter, and results come back to
 * the overridden pageRecent, pageHistory, pageFollowed and userPage callbacks, which switch to the
 * UI thread before touching the adapter. pageNo and inRecentMode are shared between the refresh
 * and load-more listeners and those callbacks, so each callback reads whatever page number is
 * current when it runs. Scroll state also turns the host ViewPager2's swiping on and off and calls
 * MainActivity's setCommentTopBtV or setCommentTopBtG.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.adapter.commentary.CommentaryListAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentaryListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null when the no-argument constructor is used; every use below checks for null first.
     */
    private ViewPager2 viewPager;
    /**
     * Last index sent to setPlayingPosition by getRecyclerViewPosition. It starts at 0, so index 0
     * is not sent until some other index has been sent.
     */
    private int lastVisiblePosition = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CommentaryListAdapter commentaryListAdapter;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    /**
     * Feed selector: 0 is recent then history, 1 is followed, and any other value is the user
     * feed. The value 2 also turns off the user-profile and message clicks.
     */
    private int page;
    /**
     * 1-based page of the active request. It is reset to 1 on refresh and again when page 0
     * switches from recent to history.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private LinearLayout empty_bg;
    /**
     * Running sum of the dy values from onScrolled, so it tracks the net vertical scroll in
     * pixels. Only setTop resets it.
     */
    private int totle = 0;
    /**
     * True while page 0 is paging through recent posts. It is cleared once recent posts run out,
     * so load-more then asks for history.
     */
    private boolean inRecentMode = true;

    /**
     * Leaves page at 0 and viewPager null.
     */
    public CommentaryListFragment() {

    }

    public CommentaryListFragment(int page, ViewPager2 viewPager) {
        this.page = page;
        this.viewPager = viewPager;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commentary_list, container, false);
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        empty_bg = (LinearLayout) findViewById(R.id.empty_bg);
    }

    @Override
    public void loadData() {
        commentaryListAdapter = new CommentaryListAdapter(mContext);
        commentaryListAdapter.setPage(page);

        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commentaryListAdapter);

        refreshData();
    }

    @Override
    public void initListener() {

        commentaryListAdapter.setOnItemClickListener(new CommentaryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String userId) {
                // On feed 2, tapping a user does nothing.
                if (page == 2) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                goActivity(UserCenterActivity.class, map);
            }

            @Override
            public void onItemClickPic(View view, int position, int pagePosition) {
                // Collects every media URL of the tapped post so the viewer gets all of them;
                // pagePosition picks the image it opens on.
                CommentaryListBean.DataBean dataBean = (CommentaryListBean.DataBean) commentaryListAdapter.list.get(position);
                List<String> image = new ArrayList<>();
                for (int i = 0; i < dataBean.getAppMomentsMediaDOList().size(); i++) {
                    image.add(dataBean.getAppMomentsMediaDOList().get(i).getMediaUrl());
                }
                //跳转查看图片
                Intent intent = new Intent(getActivity(), ImagesActivity.class);
                intent.putStringArrayListExtra("uris", (ArrayList<String>) image);
                intent.putExtra("page", pagePosition);
                startActivity(intent);
            }

            @Override
            public void onItemClickVideo(View view, int position) {
                Map<String, String> map = new HashMap<>();
                // Only the first media entry is used as the video source.
                map.put("uri", ((CommentaryListBean.DataBean) commentaryListAdapter.list.get(position))
                        .getAppMomentsMediaDOList().get(0).getMediaUrl());
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickLike(View view, int position) {
                CommentaryListBean.DataBean dataBean = (CommentaryListBean.DataBean) commentaryListAdapter.list.get(position);
                // The flag and count change locally right after the request is sent, without
                // waiting for the like or unlike result. The "refresh" payload reaches the
                // adapter's payload-aware bind for this one item.
                if (dataBean.isLike()) {
                    presenter.unlike(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() - 1);
                } else {
                    presenter.like(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() + 1);
                }
                dataBean.setLike(!dataBean.isLike());
                commentaryListAdapter.notifyItemChanged(position, "refresh");
            }

            @Override
            public void onItemSendMessage(View view, int position, String userId) {
                if (page == 2) {
                    return;
                }
                // The conversation opens only later, from the isBlockedByUser callback.
                presenter.isBlockedByUser(userId);
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Above 1000 pixels of net scroll, idle calls setCommentTopBtV and dragging calls
                // setCommentTopBtG. Below it, every state change calls setCommentTopBtG. Example:
                // after scrolling down 1200 and stopping, V is called; after scrolling back up 300
                // the total is 900, so G is called.
                if (totle >= 1000) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Updates the playing position only once scrolling has settled.
                        getRecyclerViewPosition();
                        // Pager swiping is off while the list is being dragged and back on at
                        // idle.
                        if (viewPager != null) {
                            viewPager.setUserInputEnabled(true);
                        }
                        ((MainActivity) getActivity()).setCommentTopBtV();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (viewPager != null) {
                            viewPager.setUserInputEnabled(false);
                        }
                        ((MainActivity) getActivity()).setCommentTopBtG();
                    }
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getRecyclerViewPosition();
                        if (viewPager != null) {
                            viewPager.setUserInputEnabled(true);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (viewPager != null) {
                            viewPager.setUserInputEnabled(false);
                        }
                    }
                    ((MainActivity) getActivity()).setCommentTopBtG();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so totle
                // rises and falls with the list's offset.
                totle += dy;
                Log.e("请求1112", totle + ":----------:" + dx + ":---------:" + dy);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same steps as refreshData but without the mContext check. finishRefresh runs as
                // soon as the request is sent, not when the data arrives.
                inRecentMode = true;
                pageNo = 1;
                if (page == 0) {
                    commentaryListAdapter.list.clear();
                    commentaryListAdapter.notifyDataSetChanged();
                    presenter.pageRecent(pageNo, pageSize);
                } else if (page == 1) {
                    presenter.pageFollowed(pageNo, pageSize);
                } else {
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                }
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both branches bump pageNo before the request, and only page 0 differs between
                // them: pageRecent in recent mode, pageHistory afterwards. finishLoadMore also
                // runs without waiting for the response.
                if (inRecentMode) {
                    pageNo++;
                    if (page == 0) {
                        presenter.pageRecent(pageNo, pageSize);
                    } else if (page == 1) {
                        presenter.pageFollowed(pageNo, pageSize);
                    } else {
                        presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    pageNo++;
                    if (page == 0) {
                        presenter.pageHistory(pageNo, pageSize);
                    } else if (page == 1) {
                        presenter.pageFollowed(pageNo, pageSize);
                    } else {
                        presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    }
                    refreshLayout.finishLoadMore();
                }

            }
        });

        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void pageRecent(CommentaryListBean bean) {
        super.pageRecent(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only this callback dismisses the dialog when the list is non-empty.
                if (bean.getData().getList() != null) {
                    // Reaching the recent total is not the end of data, because history posts
                    // follow. For example, with a total of 25, 20 shown and 5 arriving, 25 <= 25
                    // clears the no-more-data flag so history can still load.
                    if (bean.getData().getTotal() <= commentaryListAdapter.list.size() + bean.getData().getList().size()) {
                        classicsHeader.setNoMoreData(false);
                    }
                }
                // Read before adding, so the range insert covers only the new rows. Example: 20
                // rows plus 10 new gives an insert at 20 with a count of 10.
                int positionStart = commentaryListAdapter.list.size();
                if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                    ((MainActivity) mContext).DialogDismiss();
                    if (pageNo == 1) {
                        commentaryListAdapter.setList(bean.getData().getList());
                        // A short page (for example 7 of 10) means recent posts are used up, so
                        // history starts at page 1. The return skips the notify here because
                        // pageHistory's notifyDataSetChanged covers these rows as well.
                        if (bean.getData().getList().size() < pageSize) {
                            inRecentMode = false;
                            pageNo = 1;
                            presenter.pageHistory(pageNo, pageSize);
                            return;
                        }
                        commentaryListAdapter.notifyDataSetChanged();
                    } else {
                        commentaryListAdapter.addList(bean.getData().getList());
                        if (bean.getData().getList().size() < pageSize) {
                            inRecentMode = false;
                            pageNo = 1;
                            presenter.pageHistory(pageNo, pageSize);
                            return;
                        }
                        commentaryListAdapter.notifyItemRangeInserted(positionStart, commentaryListAdapter.list.size() - positionStart);
                    }
                } else {
                    // An empty or null recent page also switches to history. The dialog is left
                    // for pageHistory to dismiss.
                    inRecentMode = false;
                    pageNo = 1;
                    presenter.pageHistory(pageNo, pageSize);
                }


            }
        });
    }

    @Override
    public void pageHistory(CommentaryListBean bean) {
        super.pageHistory(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mContext).DialogDismiss();

                if (bean.getData().getList() != null) {
                    // Compares the total against the history rows fetched so far, not the adapter
                    // size, because the adapter also holds recent posts. Example: pageNo 3,
                    // pageSize 10, 4 arriving, total 24; 20 + 4 = 24, so no more data.
                    if (bean.getData().getTotal() <= (pageNo - 1) * pageSize + bean.getData().getList().size()) {
                        classicsHeader.setNoMoreData(true);
                    }
                }

                int positionStart = commentaryListAdapter.list.size();
                if (bean.getData().getList() != null) {
                    // History pages are always appended after the recent posts, even history page
                    // 1.
                    commentaryListAdapter.addList(bean.getData().getList());
                    commentaryListAdapter.notifyDataSetChanged();
                    // The empty background shows only when the adapter holds no rows after this
                    // page.
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void pageFollowed(CommentaryListBean bean) {
        super.pageFollowed(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getData().getList() != null) {
                    // Compares the total against rows shown plus rows arriving. Example: 10 shown,
                    // 3 arriving, total 13 means no more data.
                    if (bean.getData().getTotal() <= commentaryListAdapter.list.size() + bean.getData().getList().size()) {
                        classicsHeader.setNoMoreData(true);
                    }
                }

                int positionStart = commentaryListAdapter.list.size();
                if (bean.getData().getList() != null) {
                    // Page 1 replaces the list (a refresh); later pages append and insert only the
                    // new range.
                    if (pageNo == 1) {
                        commentaryListAdapter.setList(bean.getData().getList());
                        commentaryListAdapter.notifyDataSetChanged();
                    } else {
                        commentaryListAdapter.addList(bean.getData().getList());
                        commentaryListAdapter.notifyItemRangeInserted(positionStart, commentaryListAdapter.list.size() - positionStart);
                    }
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void userPage(CommentaryListBean bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same end-of-data rule and replace-or-append handling as pageFollowed, applied to
                // the user feed.
                if (bean.getData().getList() != null) {
                    if (bean.getData().getTotal() <= commentaryListAdapter.list.size() + bean.getData().getList().size()) {
                        classicsHeader.setNoMoreData(true);
                    }
                }

                int positionStart = commentaryListAdapter.list.size();
                if (bean.getData().getList() != null) {
                    if (pageNo == 1) {
                        commentaryListAdapter.setList(bean.getData().getList());
                        commentaryListAdapter.notifyDataSetChanged();
                    } else {
                        commentaryListAdapter.addList(bean.getData().getList());
                        commentaryListAdapter.notifyItemRangeInserted(positionStart, commentaryListAdapter.list.size() - positionStart);
                    }
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (commentaryListAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void isBlockedByUser(ResultBean bean, String userId) {
        super.isBlockedByUser(bean, userId);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Data "0" or "1" opens the conversation, keyed by the id with a "user_" prefix
                // plus the raw id as AppUserId. Any other value shows the toast instead.
                if (bean.getData().equals("0") || bean.getData().equals("1")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", "user_" + userId);
                    map.put("AppUserId", userId);
                    goActivity(ConversationActivity.class, map);
                } else {
                    ToastUtil.showMessage("您已被对方拉黑");
                }
            }
        });
    }

    @Override
    public void like(ResultBean bean) {
        super.like(bean);
    }

    @Override
    public void unlike(ResultBean bean) {
        super.unlike(bean);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 根据recyclerView当前最后一个可见item的位置更新播放位置
     */
    private void getRecyclerViewPosition() {
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        Log.e("请求位置2：", lastPosition + "");
        // findLastVisibleItemPosition returns -1 when no item is laid out.
        if (lastPosition == -1) {
            return;
        }
        // Example: the last visible row is 6, so setPlayingPosition(5) is called, and only when 5
        // differs from the previous value.
        int surfaceIndex = lastPosition - 1;
        if (surfaceIndex != lastVisiblePosition) {
            lastVisiblePosition = surfaceIndex;
            commentaryListAdapter.setPlayingPosition(surfaceIndex);
        }
    }

    public void refreshData() {
        // Public and callable from outside before the fragment has a context, hence the early
        // return.
        if (mContext == null) {
            return;
        }
        inRecentMode = true;
        pageNo = 1;
        if (page == 0) {
            // Page 0 empties the list first, so the recent-then-history chain builds on an empty
            // adapter. The other feeds replace their rows with setList when pageNo is 1.
            commentaryListAdapter.list.clear();
            commentaryListAdapter.notifyDataSetChanged();
            presenter.pageRecent(pageNo, pageSize);
        } else if (page == 1) {
            presenter.pageFollowed(pageNo, pageSize);
        } else {
            presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
        }
    }

    public void refreshData2() {
        if (mContext == null) {
            return;
        }
        // Leaves the reload entirely to the adapter's own refreshData.
        commentaryListAdapter.refreshData();
    }

    public void refreshData3() {
        if (mContext == null) {
            return;
        }
        // Clears the adapter's refresh flag, then rebinds every row.
        commentaryListAdapter.setRefresh(false);
        commentaryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if loadData never ran; otherwise its players are released with the
        // fragment.
        if (commentaryListAdapter != null) {
            commentaryListAdapter.releasePlayers();
        }
    }

    public void setTop() {
        // Resets the scroll sum to match the jump to position 0, so the 1000-pixel rule starts
        // over.
        totle = 0;
        ((MainActivity) getActivity()).setCommentTopBtG();
        recyclerView.scrollToPosition(0);
    }

}
