/*
 * Dialog that lets the user pick a gift from pages of eight and confirm it, with an optional
 * backpack tab and a coin balance. onCreate binds the views and calls init, which splits the gift
 * list into GiftFragment pages inside a ViewPager2, keeps a DropAdapter in step with the current
 * page, and records the last gift clicked on any page in the shared fields bean and mPosition. The
 * confirm button checks that selection against the balance given through setCoin before passing it
 * to the GiftListener.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.activity.message.GiftFragment;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.adapter.message.BackpackAdapter;
import com.caltato.qudao.ui.adapter.message.DropAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftShopDialog extends BaseDialog {
    private Context context;
    private TextView back;
    private TextView coin;
    private GridLayoutManager gridLayoutManager;
    private ViewPager2 viewPager;
    public List<GiftListBean.GiftBean> list;
    private BackpackListBean backpackListBean;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private LinearLayoutManager linearLayoutManager;
    private BackpackAdapter backpackAdapter;
    private DropAdapter dropAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private int page;
    private TextView sure;
    private int mPosition;
    private GiftListBean.GiftBean bean;
    private GiftListener giftListener;
    private TextView recharge;
    private String mCoin;
    private LinearLayout gift_ll;
    private LinearLayout backpack_ll;
    private TextView newBt;
    private TextView backpackBt;

    /**
     * Takes effect only after onCreate has bound the coin view; a call made before the dialog is
     * shown is dropped entirely, and mCoin stays null.
     */
    public void setCoin(String coin) {
        if (this.coin != null) {
            mCoin = coin;
            this.coin.setText(coin);
        }
    }

    /**
     * Only stores references, because the views are bound later in onCreate. context must be a
     * BaseActivity, since init casts it to reach the fragment manager, lifecycle and recharge
     * dialog.
     */
    public GiftShopDialog(Context context, List<GiftListBean.GiftBean> list, BackpackListBean backpackListBean) {
        super(context);
        this.context = context;
        this.list = list;
        this.backpackListBean = backpackListBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_shop);
        back = findViewById(R.id.back);
        coin = findViewById(R.id.coin);
        viewPager = findViewById(R.id.viewPager);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView2 = findViewById(R.id.recyclerView2);
        sure = findViewById(R.id.sure);
        recharge = findViewById(R.id.recharge);
        gift_ll = findViewById(R.id.gift_ll);
        backpack_ll = findViewById(R.id.backpack_ll);
        newBt = findViewById(R.id.newBt);
        backpackBt = findViewById(R.id.backpackBt);
        // init uses every view found above, so it must run after setContentView and the lookups.
        init();
    }

    private void init() {
        // Without backpack data the backpack tab button is hidden and recyclerView2 gets no
        // adapter; otherwise the backpack items fill a four-column vertical grid.
        if (backpackListBean == null) {
            backpackBt.setVisibility(View.GONE);
        } else {
            backpackAdapter = new BackpackAdapter(context);
            gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView2.setLayoutManager(gridLayoutManager);
            recyclerView2.setAdapter(backpackAdapter);
            backpackAdapter.setList(backpackListBean.getData());
            backpackAdapter.notifyDataSetChanged();

        }
        // The horizontal DropAdapter list gets one item per gift page and is told the current page
        // on every swipe.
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
        // With an empty gift list no pages are built, and the confirm, recharge and tab buttons
        // receive no click handlers.
        if (list.size() > 0) {
            // Pages hold eight gifts: size / 8 full pages, then one more for any remainder. For 19
            // gifts this gives pages 0 and 1, plus page 2 for the last 3, so three fragments in
            // all. Each fragment gets the whole list and its page index.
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
                        // Every page writes into the same two fields, so the last gift clicked on
                        // any page is the one confirmed.
                        mPosition = position;
                        bean = data;
                    }
                });
                // Placeholder strings only give the DropAdapter one item per page.
                mList.add("");
            }
            dropAdapter.setList(mList);
            dropAdapter.notifyDataSetChanged();

            // The pager's fragments are hosted by the activity's fragment manager and lifecycle,
            // not by the dialog.
            viewPagerAdapter = new ViewPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), ((BaseActivity) context).getLifecycle(), fragments);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    page = position;
                    dropAdapter.setPage(page);
                    // Every page, including the newly selected one, receives -1; bean and
                    // mPosition are not cleared here, so an earlier selection survives a swipe.
                    for (int i = 0; i < fragments.size(); i++) {
                        ((GiftFragment) fragments.get(i)).setPage(-1);
                    }
                }
            });

            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing clicked yet, a toast is shown and the dialog stays open.
                    if (bean == null) {
                        ToastUtil.showMessage("未选中礼物");
                        return;
                    }
                    // From here on the dialog is already dismissed, on both the low-balance path
                    // and the success path.
                    dismiss();
                    // The balance check runs only when StringUtils.isEmpty reports mCoin as
                    // non-empty.
                    if (!StringUtils.isEmpty(mCoin)) {
                        // mCoin must parse as a double. For a balance of "50" and a price of 80,
                        // 50.0 < 80, so a toast and the activity's recharge dialog appear and the
                        // listener is not called.
                        if (Double.valueOf(mCoin) < bean.getPrice()) {
                            ToastUtil.showMessage("余额不足");
                            ((BaseActivity) context).showRechargeDialog();
                            return;
                        }
                    }
                    // The listener is optional; without one, a confirmed gift only closes the
                    // dialog.
                    if (giftListener != null) {
                        giftListener.sure(mPosition, bean);
                    }
                }
            });
            recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the recharge screen without closing this dialog.
                    context.startActivity(new Intent(context, RechargeActivity.class));
                }
            });
            // The two tab buttons swap which panel is visible and which label is white; the
            // confirm button is shown only on the gift panel.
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
            backpackBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure.setVisibility(View.GONE);
                    newBt.setTextColor(context.getResources().getColor(R.color.blackaa));
                    backpackBt.setTextColor(context.getResources().getColor(R.color.white));
                    gift_ll.setVisibility(View.GONE);
                    backpack_ll.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Receives the position reported by the clicking GiftFragment together with the chosen gift.
     */
    public interface GiftListener {
        void sure(int pos, GiftListBean.GiftBean bean);
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }
}
