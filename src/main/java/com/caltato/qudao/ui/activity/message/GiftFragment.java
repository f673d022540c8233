package com.caltato.qudao.ui.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.adapter.message.GiftAdapter;
import com.caltato.qudao.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of gifts from a shared list in a 4-column grid, eight per page. Clicks are
 * reported through ClickItemListener with the gift's index in the whole list rather than in the
 * page.
 */
public class GiftFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private List<GiftListBean.GiftBean> list;
    private GiftAdapter giftAdapter;
    private GridLayoutManager gridLayoutManager;
    private int page;

    /**
     * The no-argument constructor starts with an empty list, so a recreated page shows no gifts.
     */
    public GiftFragment() {
        this.list = new ArrayList<>();
    }

    /**
     * page is zero-based; page 0 shows entries 0 to 7 of list.
     */
    public GiftFragment(List<GiftListBean.GiftBean> list, int page) {
        this.list = list;
        this.page = page;
    }


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift, container, false);
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void loadData() {
        giftAdapter = new GiftAdapter(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(giftAdapter);
        Log.e("数组大小",list.size()+"");
        Log.e("数组位置",page+"");
        // 8 gifts per page
        List<GiftListBean.GiftBean> giftBeans=null;
        // The slice is clamped to the list's end. With 19 gifts, page 2 fails 19 >= 24 but passes
        // 19 > 16, so it shows subList(16, 19), which is 3 gifts. Page 3 gets an empty list.
        if(list.size()>=(page+1)*8){
            giftBeans=list.subList(page*8,(page+1)*8);
        }else if(list.size()>page*8){
            giftBeans=list.subList(page*8,list.size());
        }else{
            giftBeans=new ArrayList<>();
        }
        giftAdapter.setList(giftBeans);
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        giftAdapter.setOnItemClickListener(new GiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, GiftListBean.GiftBean sizeBean) {
                if (clickItemListener != null) {
                    // Maps the position within the page back to the full list, so item 1 on page 2
                    // is reported as 17.
                    clickItemListener.click(pos+page*8, sizeBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private ClickItemListener clickItemListener;

    /**
     * Passed on to the adapter only after loadData has created it; calls made earlier have no
     * effect.
     */
    public void setPage(int pages){
        if(giftAdapter!=null){
            giftAdapter.setPage(pages);
        }
    }

    public void setGiftListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ClickItemListener {
        void click(int pos,GiftListBean.GiftBean sizeBean);
    }

}
