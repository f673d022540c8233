/*
 * Gift picker built on the same layout as the gift shop, reduced to choosing a gift for an add
 * action. init hides the recharge row and the backpack tab and relabels the confirm button. It
 * then splits the gift list into GiftFragment pages of eight in a ViewPager2, with a DropAdapter
 * from the mine package following the current page. Clicks on any page store the gift in the
 * shared fields bean and mPosition, and confirming hands them to the GiftListener with no balance
 * check.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.activity.message.GiftFragment;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.adapter.mine.DropAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftShopDialog2 extends BaseDialog {
    private Context context;
    private TextView back;
    private TextView coin;
    private ViewPager2 viewPager;
    public List<GiftListBean.GiftBean> list;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DropAdapter dropAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private int page;
    private TextView sure;
    private int mPosition;
    private GiftListBean.GiftBean bean;
    private GiftListener giftListener;
    private TextView recharge;
    private LinearLayout gift_ll;
    private LinearLayout backpack_ll;
    private TextView newBt;
    private TextView backpackBt;
    private LinearLayout rechargeL;

    /**
     * context must be a BaseActivity, since init casts it to get the fragment manager and
     * lifecycle that host the pages.
     */
    public GiftShopDialog2(Context context, List<GiftListBean.GiftBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the gift shop layout is reused, the views this dialog does not need are hidden
        // in init rather than absent.
        setContentView(R.layout.dialog_gift_shop);
        back = findViewById(R.id.back);
        coin = findViewById(R.id.coin);
        viewPager = findViewById(R.id.viewPager);
        recyclerView = findViewById(R.id.recyclerView);
        sure = findViewById(R.id.sure);
        recharge = findViewById(R.id.recharge);
        gift_ll = findViewById(R.id.gift_ll);
        backpack_ll = findViewById(R.id.backpack_ll);
        newBt = findViewById(R.id.newBt);
        backpackBt = findViewById(R.id.backpackBt);
        rechargeL = findViewById(R.id.rechargeL);
        init();
    }

    private void init() {
        // INVISIBLE, unlike GONE, keeps the recharge row's space in the layout.
        rechargeL.setVisibility(View.INVISIBLE);
        sure.setText("添加");
        backpackBt.setVisibility(View.GONE);
        dropAdapter = new DropAdapter(context);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dropAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty list builds no pages and leaves the confirm and tab buttons without click
        // handlers.
        if (list.size() > 0) {
            // Same paging as the gift shop: 17 gifts give two full pages of eight plus a third
            // page for the 1 left over.
            for (int i = 0; i < list.size() / 8; i++) {
                fragments.add(new GiftFragment(list, i));
            }
            if (list.size() % 8 != 0) {
                fragments.add(new GiftFragment(list, list.size() / 8));
            }
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < fragments.size(); i++) {
                ((GiftFragment) fragments.get(i)).setGiftListener(new GiftFragment.ClickItemListener() {
                    @Override
                    public void click(int position, GiftListBean.GiftBean data) {
                        // All pages share these fields, so the most recent click on any page wins.
                        mPosition = position;
                        bean = data;
                    }
                });
                mList.add("");
            }
            dropAdapter.setList(mList);
            dropAdapter.notifyDataSetChanged();

            viewPagerAdapter = new ViewPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), ((BaseActivity) context).getLifecycle(), fragments);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    page = position;
                    dropAdapter.setPage(page);
                    // Each swipe passes -1 to every page while keeping the stored selection.
                    for (int i = 0; i < fragments.size(); i++) {
                        ((GiftFragment) fragments.get(i)).setPage(-1);
                    }
                }
            });

            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing selection keeps the dialog open and shows a toast.
                    if (bean == null) {
                        ToastUtil.showMessage("未选中礼物");
                        return;
                    }
                    dismiss();
                    // The listener is called directly, so setGiftListener must be called before
                    // the user can confirm.
                    giftListener.sure(mPosition, bean);
                }
            });

            // Only the gift tab gets a handler, because the backpack button is hidden in init.
            newBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure.setVisibility(View.VISIBLE);
                    newBt.setTextColor(context.getResources().getColor(R.color.white));
                    backpackBt.setTextColor(context.getResources().getColor(R.color.blackaa));
                    gift_ll.setVisibility(View.VISIBLE);
                    backpack_ll.setVisibility(View.GONE);
                }
            });
        }
    }


    public interface GiftListener {
        void sure(int pos, GiftListBean.GiftBean bean);
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }
}
