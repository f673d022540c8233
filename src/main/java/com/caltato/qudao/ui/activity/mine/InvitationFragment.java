/*
 * Shows one of three paged lists inside InvitationFriendActivity, chosen by the page value given
 * at construction. A page of 0 lists invitations, 1 lists invitation income details, and any other
 * value lists super-push revenue. loadData creates only the adapter for that page, attaches it and
 * requests page 1. initListener then wires the item click, pull-to-refresh and load-more, each
 * branching on page the same way. Each presenter result arrives in its own callback. On the main
 * thread, that callback marks the header as having no more data once the total is reached,
 * replaces or appends rows based on pageNo, and toggles the empty view.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.InvitationIncomeListBean;
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.bean.RevenueIncomeListBean;
import com.caltato.qudao.ui.adapter.mine.InvitationAdapter1;
import com.caltato.qudao.ui.adapter.mine.InvitationAdapter2;
import com.caltato.qudao.ui.adapter.mine.InvitationAdapter3;
import com.caltato.qudao.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class InvitationFragment extends BaseFragment implements  View.OnClickListener{
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private InvitationAdapter1 invitationAdapter1;
    private InvitationAdapter2 invitationAdapter2;
    private InvitationAdapter3 invitationAdapter3;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pageNo is 1-based and shared by the request code and the three callbacks; pageSize asks for
     * ten rows per request.
     */
    private int pageNo=1,pageSize=10;
    /**
     * Selects the list: 0 for invitations, 1 for income details, and any other value for
     * super-push revenue.
     */
    private int page=0;
    /**
     * Placeholder view shown instead of the list when no rows have been loaded.
     */
    private LinearLayout empty;
    public InvitationFragment(int page){
        this.page=page;
    }

    /**
     * Leaves page at 0, so a fragment built this way shows the invitation list.
     */
    public InvitationFragment(){
    }
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_invitation,container,false);
        return view;
    }

    @Override
    public void initView(View view) {
        refreshLayout=findViewById(R.id.refreshLayout);
        classicsHeader=findViewById(R.id.classicsHeader);
        recyclerView=findViewById(R.id.recyclerView);
        empty=findViewById(R.id.empty);
    }

    @Override
    public void loadData() {
        // Only the adapter for the current page is created here; the other two adapter fields stay
        // null for the life of the fragment, which is why every later use branches on page first.
        if(page==0){
            invitationAdapter1=new InvitationAdapter1(mContext);
            linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(invitationAdapter1);
            presenter.inviteCodeMy(pageNo,pageSize);
        }else if (page==1){
            invitationAdapter2=new InvitationAdapter2(mContext);
            linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(invitationAdapter2);
            presenter.invitationmyIncomeDetails(pageNo,pageSize);
        }else {
            Log.e("超推奖励：",page+"=-------");
            invitationAdapter3=new InvitationAdapter3(mContext);
            linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(invitationAdapter3);
            presenter.superPushRevenue(pageNo,pageSize);
        }
    }

    /**
     * Dereferences the adapter made in loadData, so loadData must already have run for the same
     * page, or the setOnItemClickListener call fails on a null field.
     */
    @Override
    public void initListener() {
        if(page==0){
            invitationAdapter1.setOnItemClickListener(new InvitationAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String id) {

                }

                @Override
                public void onItemCancelBlock(View view, int position, String id) {

                }
            });
        }else if (page==1){
            invitationAdapter2.setOnItemClickListener(new InvitationAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String id) {

                }

                @Override
                public void onItemCancelBlock(View view, int position, String id) {

                }
            });
        }else {
            invitationAdapter3.setOnItemClickListener(new InvitationAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, RevenueIncomeListBean.DataBean dataBean) {
                    // Copies the clicked period's fields into string extras for
                    // SuperPushIncomeActivity. The keys mostly follow the getter names, but the
                    // inHand value is stored under handRevenue.
                    Map<String,String> map1=new HashMap<>();
                    map1.put("openTime",dataBean.getOpenTime());
                    map1.put("closeTime",dataBean.getCloseTime());

                    map1.put("totalRevenue",dataBean.getTotalRevenue());
                    map1.put("handRevenue",dataBean.getInHand());
                    map1.put("txtRevenue",dataBean.getTxtRevenue());
                    map1.put("voiceRevenue",dataBean.getVoiceRevenue());
                    map1.put("videoRevenue",dataBean.getVideoRevenue());
                    map1.put("giftRevenue",dataBean.getGiftRevenue());
                    map1.put("rewardRatio",dataBean.getRewardRatio());

                    map1.put("activePeople",dataBean.getActivePeople());
                    map1.put("contributionNumber",dataBean.getContributionNumber());
                    map1.put("newPerson",dataBean.getNewPerson());
                    map1.put("newContributionNumber",dataBean.getNewContributionNumber());

                    goActivity(SuperPushIncomeActivity.class,map1);
                }
            });
        }
        // Refresh restarts at page 1 for whichever list this fragment shows, so the matching
        // callback replaces the adapter's rows instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                if(page==0){
                    presenter.inviteCodeMy(pageNo,pageSize);
                }else if (page==1){
                    presenter.invitationmyIncomeDetails(pageNo,pageSize);
                }else {
                    presenter.superPushRevenue(pageNo,pageSize);
                }
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback sees a pageNo above 1
                // and appends the result.
                pageNo++;
                if(page==0){
                    presenter.inviteCodeMy(pageNo,pageSize);
                }else if (page==1){
                    presenter.invitationmyIncomeDetails(pageNo,pageSize);
                }else {
                    presenter.superPushRevenue(pageNo,pageSize);
                }
                refreshLayout.finishLoadMore();
            }
        });
        // Hides the last-update time line in the pull-down header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void inviteCodeMy(InvitationListBean bean) {
        super.inviteCodeMy(bean);
        // UI work is posted to the main thread. Inside, mContext is cast to
        // InvitationFriendActivity to call DialogDismiss, so this fragment must only be hosted by
        // that activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((InvitationFriendActivity)mContext).DialogDismiss();
                // When the rows already in the adapter plus this page reach the server's total,
                // the header is told there is no more data; for example, a total of 25 with 20
                // shown and 5 returned gives 25 <= 25. The count uses the adapter size before this
                // page is applied.
                if(bean.getData().getList()!=null){
                    if(bean.getData().getTotal()<=invitationAdapter1.list.size()+bean.getData().getList().size()){
                        classicsHeader.setNoMoreData(true);
                    }
                }
                // A null or empty page leaves the adapter untouched and only sets the empty view.
                // The view is shown when nothing has loaded yet and hidden when earlier rows are
                // still on screen; a third page with no rows after twenty shown keeps the list
                // visible.
                if(bean.getData().getList()==null||bean.getData().getList().size()==0){
                    if(invitationAdapter1.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                    return;
                }else {
                    // This is the size before the change and becomes the start of the inserted
                    // range; with pageSize 10, having 10 rows and receiving page 2 with 10 more
                    // inserts 10 items at position 10.
                    int oldSize=invitationAdapter1.list.size();
                    // Page 1 covers both the first load and a refresh, and replaces everything, so
                    // a full data-set change is signalled.
                    if(pageNo==1){
                        invitationAdapter1.setList(bean.getData().getList());
                        invitationAdapter1.notifyDataSetChanged();
                    }else {
                        invitationAdapter1.addList(bean.getData().getList());
                        invitationAdapter1.notifyItemRangeInserted(oldSize,invitationAdapter1.list.size()-oldSize);
                    }
                    // Rechecked after the update so the empty view matches the rows now displayed.
                    if(invitationAdapter1.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Follows the same steps as inviteCodeMy, using the income-detail adapter: the total check,
     * replace-or-append choice and empty-view rules are identical.
     */
    @Override
    public void invitationmyIncomeDetails(InvitationIncomeListBean bean) {
        super.invitationmyIncomeDetails(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((InvitationFriendActivity)mContext).DialogDismiss();
                if(bean.getData().getList()!=null){
                    if(bean.getData().getTotal()<=invitationAdapter2.list.size()+bean.getData().getList().size()){
                        classicsHeader.setNoMoreData(true);
                    }
                }
                if(bean.getData().getList()==null||bean.getData().getList().size()==0){
                    if(invitationAdapter2.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                    return;
                }else {
                    // The append range is the difference between the new and old adapter sizes;
                    // for example, 10 rows followed by 4 returned gives an insert of 4 at position
                    // 10.
                    int oldSize=invitationAdapter2.list.size();
                    if(pageNo==1){
                        invitationAdapter2.setList(bean.getData().getList());
                        invitationAdapter2.notifyDataSetChanged();
                    }else {
                        invitationAdapter2.addList(bean.getData().getList());
                        invitationAdapter2.notifyItemRangeInserted(oldSize,invitationAdapter2.list.size()-oldSize);
                    }
                    if(invitationAdapter2.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Follows the same steps as inviteCodeMy, using the super-push adapter, whose rows also feed
     * the item click that opens the revenue detail.
     */
    @Override
    public void superPushRevenue(RevenueIncomeListBean bean) {
        super.superPushRevenue(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((InvitationFriendActivity)mContext).DialogDismiss();
                if(bean.getData().getList()!=null){
                    if(bean.getData().getTotal()<=invitationAdapter3.list.size()+bean.getData().getList().size()){
                        classicsHeader.setNoMoreData(true);
                    }
                }
                if(bean.getData().getList()==null||bean.getData().getList().size()==0){
                    if(invitationAdapter3.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                    return;
                }else {
                    // Size before the change; the inserted range starts here and covers exactly
                    // the rows this page added.
                    int oldSize=invitationAdapter3.list.size();
                    if(pageNo==1){
                        invitationAdapter3.setList(bean.getData().getList());
                        invitationAdapter3.notifyDataSetChanged();
                    }else {
                        invitationAdapter3.addList(bean.getData().getList());
                        invitationAdapter3.notifyItemRangeInserted(oldSize,invitationAdapter3.list.size()-oldSize);
                    }
                    // The empty view is hidden whenever at least one super-push row is now in the
                    // adapter.
                    if(invitationAdapter3.list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
