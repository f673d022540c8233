/*
 * Shows one of three home user lists in a two-column grid, with pull-to-refresh, load-more paging
 * and a greet button on each user. The page value picks which presenter request runs. loadData,
 * the refresh and load-more listeners and refreshData all send that request with pageNo and
 * pageSize. The matching homeRecommend, homeNewcomer or homeLooks callback replaces the adapter
 * list when pageNo is 1 and appends to it otherwise. Tapping a row or greeting a user later marks
 * that row as a friend, and the host must be a MainActivity because mContext is cast to it for the
 * dialog and the message list refresh.
 */
package com.caltato.qudao.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.HomePageListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.adapter.home.HomeAdapter2;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListFragment2 extends BaseFragment implements View.OnClickListener {
    private HomeAdapter2 homeAdapter;
    private ClassicsHeader classicsHeader;
    private LinearLayout empty_bg;
    /**
     * Cleared when a response shows the list is complete or has no list, and set again only by
     * pull-to-refresh; refreshData resets pageNo but leaves it as it is.
     */
    private boolean more = true;
    /**
     * Static, so one value is shared by every instance of this fragment; each list response sets
     * it back to false.
     */
    public static boolean loading = false;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private GridLayoutManager gridLayoutManager;
    private TagManager tagManager;
    //推荐0，新人1，看过2
    private int page;
    //当前分页
    private int pageNo = 1;
    //分页得容量
    private int pageSize = 20;
    private SendMessageManager sendMessageManager;
    //为true时在onResume中把position对应的用户标记为好友
    public static boolean isChange = false;
    //最近点击的条目位置
    private int position;
    //本实例是否打开了用户中心并等待返回
    private boolean waitingUserCenter = false;


    /**
     * With no argument page stays 0, so this instance loads the recommended list.
     */
    public HomeListFragment2() {
    }

    public HomeListFragment2(int page) {
        this.page = page;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list2, container, false);
    }

    @Override
    public void initView(View view) {
        sendMessageManager = new SendMessageManager();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        empty_bg = (LinearLayout) findViewById(R.id.empty_bg);
        tagManager = new TagManager();
    }

    /**
     * Creates the adapter that initListener uses, so initListener has to run after this method. A
     * page value other than 0, 1 or 2 sends no request and leaves the grid empty.
     */
    @Override
    public void loadData() {
        //初始化适配器
        homeAdapter = new HomeAdapter2(mContext);
        //初始化类型
        gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        //设置类型
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        //请求网络数据
        if (page == 0) {
            //请求推荐列表
            presenter.homeRecommend(pageNo, pageSize);
        } else if (page == 1) {
            //请求新人列表
            presenter.homeNewcomer(pageNo, pageSize);
        } else if (page == 2) {
            //请求看过列表
            presenter.homeLooks(pageNo, pageSize);
        }


    }

    @Override
    public void initListener() {
        // A tap on a row opens the user center, while the greet button either opens a chat or
        // starts a greeting, depending on the row's friend flag.
        homeAdapter.setOnItemClickListener(new HomeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String userId, boolean isFrend) {
                // The position and the waiting flag are read back in onResume, which marks this
                // row as a friend when isChange is true on return.
                HomeListFragment2.this.position = position;
                waitingUserCenter = true;
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("position", position + "");
                map.put("friend", isFrend + "");
                goActivity(UserCenterActivity.class, map);
            }

            @Override
            public void onItemHello(View view, int position, HomePageListBean.DataBean dataBean) {
                Log.e("请求", dataBean.isFriend() + "");
                if (dataBean.isFriend()) {
                    //进入聊天界面
                    Map<String, String> map = new HashMap<>();
                    // The chat screen gets the user id with the "user_" prefix, which the
                    // messaging calls below also use, and the raw id as AppUserId.
                    map.put("userId", "user_" + dataBean.getUserId());
                    map.put("AppUserId", dataBean.getUserId());
                    goActivity(ConversationActivity.class, map);
                } else {
                    ((MainActivity) mContext).DialogShow();
                    //开始聊天
                    Log.e("请求222", "user_" + dataBean.getUserId());
                    // The tag lookup and the info message both use the prefixed id, and the
                    // presenter greet uses the raw id. The position is passed along so
                    // chatOneClickGreet knows which row to update. The dialog shown above stays up
                    // until that callback dismisses it.
                    tagManager.getFriendAllTag("user_" + dataBean.getUserId());
                    //发送信息
                    Log.e("请求222", "发送信息消息");
                    sendMessageManager.sendInfoMessage("user_" + dataBean.getUserId());
                    Log.e("请求222", "开始搭讪");
                    presenter.chatOneClickGreet(dataBean.getUserId(), position);
                }


            }
        });
        // A refresh restarts paging at page 1, so the response replaces the whole list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                more = true;
                pageNo = 1;
                if (page == 0) {
                    //请求推荐列表
                    presenter.homeRecommend(pageNo, pageSize);
                } else if (page == 1) {
                    //请求新人列表
                    presenter.homeNewcomer(pageNo, pageSize);
                } else if (page == 2) {
                    //请求看过列表
                    presenter.homeLooks(pageNo, pageSize);
                }
                // The spinner is closed as soon as the request is sent, without waiting for the
                // response.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request goes out. For example, after the first
                // load pageNo goes from 1 to 2, so the response is appended rather than replacing
                // the list.
                pageNo++;
                if (page == 0) {
                    //请求推荐列表
                    presenter.homeRecommend(pageNo, pageSize);
                } else if (page == 1) {
                    //请求新人列表
                    presenter.homeNewcomer(pageNo, pageSize);
                } else if (page == 2) {
                    //请求看过列表
                    presenter.homeLooks(pageNo, pageSize);
                }

                refreshLayout.finishLoadMore();
            }
        });
        // Of these callbacks, only the send success and failure ones do anything, and they only
        // log.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> list, int i, int i1) {

            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void sendSuccess(String userId, boolean isSend) {
                Log.e("请求", "搭讪成功");
            }

            @Override
            public void sendFail(boolean IsExists, String userId) {
                Log.e("请求", "发送失败" + userId);
            }

            @Override
            public void getUserInfo(UserProfile userProfile) {

            }
        });
        // Turns off the last-update time line in the refresh header.
        classicsHeader.setEnableLastTime(false);
    }

    //打招呼发送成功，刷新页面
    @Override
    public void chatOneClickGreet(ResultBean resultBean, int position) {
        // Runs after the greet request succeeds. If the fragment is no longer attached,
        // getActivity returns null and nothing is updated.
        super.chatOneClickGreet(resultBean, position);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The dialog, toast and adapter changes are made on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("请求222", "搭讪结束");
                ((MainActivity) mContext).DialogDismiss();
                ToastUtil.showMessage("搭讪成功");
                Log.e("请求222", "开始刷新消息列表");
                ((MainActivity) mContext).refreshMessageFragment();
                // Uses the position passed to presenter.chatOneClickGreet, so the greeted row now
                // shows as a friend.
                homeAdapter.list.get(position).setFriend(true);
                homeAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void homeRecommend(HomePageListBean homePageListBean) {
        super.homeRecommend(homePageListBean);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Marks the end of the data once the total reaches the rows already shown plus the
                // new ones. For example, with total 45, 40 rows shown and 5 arriving, 45 <= 45
                // holds, so the header is told there is no more data.
                if (homePageListBean.getData().getList() != null
                        && homePageListBean.getData().getTotal() <= homeAdapter.list.size() + homePageListBean.getData().getList().size()) {
                    Log.e("请求首页数据3", "" + more);
                    more = false;
                    classicsHeader.setNoMoreData(true);
                }
                // The old row count is taken before appending, and it becomes the start index of
                // the inserted range.
                int size = homeAdapter.list.size();
                // A null list leaves the adapter as it is. The empty background is shown or hidden
                // by the current row count, and the method returns early.
                if (homePageListBean.getData().getList() == null) {
                    Log.e("请求首页数据4", "" + more);
                    more = false;
                    if (homeAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                if (pageNo == 1) {
                    homeAdapter.setList(homePageListBean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                } else {
                    homeAdapter.addList(homePageListBean.getData().getList());
                    // Tells the grid only about the new rows. For example, with 20 rows before and
                    // 20 added, the range starts at 20 and covers 20 items.
                    homeAdapter.notifyItemRangeInserted(size, homeAdapter.list.size() - size);
                }

                // The empty background is shown only when the adapter holds no rows after this
                // update.
                if (homeAdapter.list.size() == 0) {
                    empty_bg.setVisibility(View.VISIBLE);
                } else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void homeNewcomer(HomePageListBean homePageListBean) {
        super.homeNewcomer(homePageListBean);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (homePageListBean.getData().getList() != null
                        && homePageListBean.getData().getTotal() <= homeAdapter.list.size() + homePageListBean.getData().getList().size()) {
                    more = false;
                    classicsHeader.setNoMoreData(true);
                }
                int size = homeAdapter.list.size();
                if (homePageListBean.getData().getList() == null) {
                    more = false;
                    if (homeAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                if (pageNo == 1) {
                    homeAdapter.setList(homePageListBean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                } else {
                    homeAdapter.addList(homePageListBean.getData().getList());
                    homeAdapter.notifyItemRangeInserted(size, homeAdapter.list.size() - size);
                }

                if (homeAdapter.list.size() == 0) {
                    empty_bg.setVisibility(View.VISIBLE);
                } else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void homeLooks(HomePageListBean homePageListBean) {
        super.homeLooks(homePageListBean);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (homePageListBean.getData().getList() != null
                        && homePageListBean.getData().getTotal() <= homeAdapter.list.size() + homePageListBean.getData().getList().size()) {
                    more = false;
                    classicsHeader.setNoMoreData(true);
                }
                int size = homeAdapter.list.size();
                if (homePageListBean.getData().getList() == null) {
                    more = false;
                    if (homeAdapter.list.size() == 0) {
                        empty_bg.setVisibility(View.VISIBLE);
                    } else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                if (pageNo == 1) {
                    homeAdapter.setList(homePageListBean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                } else {
                    homeAdapter.addList(homePageListBean.getData().getList());
                    homeAdapter.notifyItemRangeInserted(size, homeAdapter.list.size() - size);
                }

                if (homeAdapter.list.size() == 0) {
                    empty_bg.setVisibility(View.VISIBLE);
                } else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Requests page 1 again, so the response replaces the whole list.
     */
    public void refreshData() {
        // With no context attached, no request is sent.
        if (mContext == null) return;
        pageNo = 1;
        if (page == 0) {
            //请求推荐列表
            presenter.homeRecommend(pageNo, pageSize);
        } else if (page == 1) {
            //请求新人列表
            presenter.homeNewcomer(pageNo, pageSize);
        } else if (page == 2) {
            //请求看过列表
            presenter.homeLooks(pageNo, pageSize);
        }
    }

    //每次切换会自动调用这个方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time this fragment is shown again it reloads page 1, so the list is replaced with
        // current data.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must hold, so that only the instance that opened the user center reacts to
        // isChange. Both are cleared here, so a later resume does not mark the row again.
        if (waitingUserCenter && isChange) {
            isChange = false;
            waitingUserCenter = false;
            homeAdapter.list.get(position).setFriend(true);
            homeAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
