/*
 * Shows one of three paged user feeds in a pull-to-refresh list and lets the user open a profile
 * or greet someone. The page index picks which presenter request is sent by loadData,
 * pull-to-refresh, load-more and refreshData. Each answer comes back through the matching
 * override, which switches to the UI thread and replaces the rows on page one or appends them on
 * later pages. Greeting a non-friend shows a dialog and sends a greet request, and the greet
 * answer marks that row as a friend. A row whose profile was opened is marked as a friend on the
 * next resume if the static isChange flag is set by then.
 */
package com.caltato.qudao.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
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
import com.caltato.qudao.bean.HomePageListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.adapter.home.HomeAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one feed, chosen by page; it receives presenter answers through overrides of
 * BaseFragment callbacks.
 */
public class HomeListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Feed index from the constructor or saved state: 0 is recommend, 1 is newcomer, 2 is looks.
     * Any other value sends no request at all.
     */
    private int page;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomeAdapter homeAdapter;
    private ClassicsHeader classicsHeader;
    /**
     * Cleared when the last page is reached or a response has no list, and set back to true only
     * by pull-to-refresh.
     */
    private boolean more = true;
    /**
     * One-based page number sent with each request. The response handlers replace the rows when it
     * is 1 and append otherwise, so it must be set before the request goes out.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private LinearLayout empty_bg;
    private LinearLayoutManager linearLayoutManager;
    private SendMessageManager sendMessageManager;
    /**
     * Public and static, so every instance shares it; each response handler resets it to false.
     */
    public static  boolean loading = false;
    private TagManager tagManager;
    /**
     * Static flag read together with position in onResume; when it is set, the row opened last is
     * marked as a friend and the flag is cleared.
     */
    public static boolean isChange = false;
    /**
     * Adapter index of the row whose profile was opened last; -1 means none.
     */
    private int position = -1;

    /**
     * Leaves page at 0, the recommend feed, unless onCreate restores a saved value.
     */
    public HomeListFragment(){

    }
    public HomeListFragment(int page) {
        this.page =page;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list,container,false);
    }

    @Override
    public void initView(View view) {
        sendMessageManager =new SendMessageManager();
        recyclerView =(RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        empty_bg = (LinearLayout) findViewById(R.id.empty_bg);
        tagManager =new TagManager();
    }

    @Override
    public void loadData() {
        // The adapter is created here and not in initView; initListener dereferences homeAdapter,
        // so loadData must run before it.
        homeAdapter =new HomeAdapter(mContext);
        linearLayoutManager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeAdapter);

        // Requests the first page of the chosen feed; the rows arrive later through the matching
        // override below.
        if (page==0){
            presenter.homeRecommend(pageNo,pageSize);
        }else if (page==1){
            presenter.homeNewcomer(pageNo,pageSize);
        }else if (page==2){
            presenter.homeLooks(pageNo,pageSize);
        }
    }

    @Override
    public void initListener() {
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,String userId,boolean isFriend) {
                // Remembered so onResume can update this row after the profile screen closes.
                HomeListFragment.this.position =position;
                Map<String,String> map=new HashMap<>();
                map.put("userId",userId);
                // Position and friend flag travel as strings because the map holds only String
                // values.
                map.put("position",""+position);
                map.put("friend",""+isFriend);
                goActivity(UserCenterActivity.class,map);
            }

            @Override
            public void onItemHello(View view, int position, HomePageListBean.DataBean data) {
                Log.e("请求",data.isFriend()+"");
                // Friends go straight to a chat: the chat target id is the app user id with a
                // "user_" prefix, while AppUserId carries the bare id.
                if (data.isFriend()){
                    Map<String,String> map=new HashMap<>();
                    map.put("userId","user_"+data.getUserId());
                    map.put("AppUserId",data.getUserId());
                    goActivity(ConversationActivity.class,map);
                }else {
                    ((MainActivity)mContext).DialogShow();
                    Log.e("请求222","user_"+data.getUserId());
                    tagManager.getFriendAllTag("user_"+data.getUserId());
                    sendMessageManager.sendInfoMessage("user_"+data.getUserId());
                    presenter.chatOneClickGreet(data.getUserId(),position);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 // Resets paging so the answer replaces all rows instead of appending to them.
                 more = true;
                 pageNo = 1;
                if (page==0){
                    presenter.homeRecommend(pageNo,pageSize);
                }else if (page==1){
                    presenter.homeNewcomer(pageNo,pageSize);
                }else if (page==2){
                    presenter.homeLooks(pageNo,pageSize);
                }
                // The indicator closes at once, before the response has arrived.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the handler sees a page above 1 and appends.
                // Example: after the first 20 rows, pageNo becomes 2 and the next 20 go after
                // them.
                pageNo++;
                if (page==0){
                    presenter.homeRecommend(pageNo,pageSize);
                }else if (page==1){
                    presenter.homeNewcomer(pageNo,pageSize);
                }else if (page==2){
                    presenter.homeLooks(pageNo,pageSize);
                }
                refreshLayout.finishLoadMore();
            }
        });

        // Only greeting success and failure are logged; the other callbacks do nothing here.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void getUserInfo(UserProfile users) {

            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void sendSuccess(String targetId, boolean isFirst) {
                Log.e("请求","搭讪成功");
            }

            @Override
            public void sendFail(boolean isFirst, String targetId) {
                Log.e("请求","发送失败"+targetId);
            }

            @Override
            public void historyMessage(List<Message> list, int lastMessagePosition, int currentPosition) {

            }
        });

        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void homeRecommend(HomePageListBean bean) {
        super.homeRecommend(bean);
        // The response may arrive after the fragment is detached; getActivity is then null and the
        // result is dropped.
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Adapter and view changes are made on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Counts the rows already shown plus the new ones against the server total.
                // Example: total 45, 40 rows shown and 20 arriving gives 60, which is at least 45,
                // so the header is told there is no more data.
                if(bean.getData().getList()!=null && bean.getData().getTotal()<=(homeAdapter.list.size()+bean.getData().getList().size())){
                    more=false;
                    classicsHeader.setNoMoreData(true);
                }

                // Row count before the append, used as the insert start. Example: 20 rows plus 20
                // new ones gives notifyItemRangeInserted(20, 20).
                int position = homeAdapter.list.size();
                // A null list ends paging; the empty view is shown only when no rows exist at all.
                if (bean.getData().getList()==null){
                    more = false;
                    if (homeAdapter.list.size()==0){
                        empty_bg.setVisibility(View.VISIBLE);
                    }else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                // Page one replaces every row and rebinds the whole list.
                if (pageNo==1){
                    homeAdapter.setList(bean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                }else {
                    homeAdapter.addList(bean.getData().getList());
                    homeAdapter.notifyItemRangeInserted(position,homeAdapter.list.size()-position);

                }
                // The empty view follows the final row count, so an empty first page shows it.
                if (homeAdapter.list.size()==0){
                    empty_bg.setVisibility(View.VISIBLE);
                }else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void homeNewcomer(HomePageListBean bean) {
        super.homeNewcomer(bean);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if(bean.getData().getList()!=null && bean.getData().getTotal()<=(homeAdapter.list.size()+bean.getData().getList().size())){
                    more=false;
                    classicsHeader.setNoMoreData(true);
                }

                int position = homeAdapter.list.size();
                if (bean.getData().getList()==null){
                    more = false;
                    if (homeAdapter.list.size()==0){
                        empty_bg.setVisibility(View.VISIBLE);
                    }else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                if (pageNo==1){
                    homeAdapter.setList(bean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                }else {
                    homeAdapter.addList(bean.getData().getList());
                    homeAdapter.notifyItemRangeInserted(position,homeAdapter.list.size()-position);

                }
                if (homeAdapter.list.size()==0){
                    empty_bg.setVisibility(View.VISIBLE);
                }else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void homeLooks(HomePageListBean bean) {
        super.homeLooks(bean);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if(bean.getData().getList()!=null && bean.getData().getTotal()<=(homeAdapter.list.size()+bean.getData().getList().size())){
                    more=false;
                    classicsHeader.setNoMoreData(true);
                }

                int position = homeAdapter.list.size();
                if (bean.getData().getList()==null){
                    more = false;
                    if (homeAdapter.list.size()==0){
                        empty_bg.setVisibility(View.VISIBLE);
                    }else {
                        empty_bg.setVisibility(View.GONE);
                    }
                    return;
                }
                if (pageNo==1){
                    homeAdapter.setList(bean.getData().getList());
                    homeAdapter.notifyDataSetChanged();
                }else {
                    homeAdapter.addList(bean.getData().getList());
                    homeAdapter.notifyItemRangeInserted(position,homeAdapter.list.size()-position);

                }
                if (homeAdapter.list.size()==0){
                    empty_bg.setVisibility(View.VISIBLE);
                }else {
                    empty_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void chatOneClickGreet(ResultBean bean,int position) {
        super.chatOneClickGreet(bean,position);
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity)mContext).DialogDismiss();
                ToastUtil.showMessage("搭讪成功");
                ((MainActivity)mContext).refreshMessageFragment();
                ((HomePageListBean.DataBean) homeAdapter.list.get(position)).setFriend(true);
                homeAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Reloads page one of the current feed; it does nothing while mContext is null.
     */
    public void refreshData() {
        // 重新显示时刷新
        if (mContext == null) {
            return;
        }

        // Starts again from the first page, so the callback replaces the rows.
        pageNo = 1;
        if (page==0){
            presenter.homeRecommend(pageNo,pageSize);
        }else if (page==1){
            presenter.homeNewcomer(pageNo,pageSize);
        }else if (page==2){
            presenter.homeLooks(pageNo,pageSize);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the feed each time the fragment becomes visible again.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: the flag is set, and a row was opened since the last resume.
        if (isChange && position >= 0){
            isChange = false;
            ((HomePageListBean.DataBean) homeAdapter.list.get(position)).setFriend(true);
            homeAdapter.notifyItemChanged(position);
        }
        // A row counts only for the resume right after it was opened.
        position = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the feed index before super.onCreate, so an instance recreated through the
        // no-argument constructor loads the right feed.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page", page);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here so onCreate can restore it after recreation.
        outState.putInt("page", page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
