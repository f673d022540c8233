/*
 * Shows the user's points with an approximate cash value, two exchange lists in swipeable tabs,
 * and links to the income, exchange and today-data screens. Points are fetched by
 * presenter.getUserCoin on every resume or through getCoin, and are shown in getUserCoin. initAttr
 * builds the two fragments, and they must exist before initAction hands them to the ViewPager2
 * adapter. TabLayoutMediator then names each tab from titles using the same index.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class MineIncomeActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Indexes 0 and 1 of this list line up with the two titles below, so adding a page also needs
     * a matching title, since onConfigureTab indexes titles by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"兑换现金", "兑换金币"};
    /**
     * Index of the selected tab, kept current by the page change callback.
     */
    private int page;

    private TextView record, exchange_record, todayData, points, money;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_income;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        record = findViewById(R.id.record);
        exchange_record = findViewById(R.id.exchange_record);
        todayData = findViewById(R.id.todayData);
        points = findViewById(R.id.points);
        money = findViewById(R.id.money);
    }

    @Override
    public void initAttr() {
        fragments.add(new ExchangeListFragment(0));
        fragments.add(new ExchangeListFragment(1));

        if (MyApp.getInstance().isUserInfo()) {
            // The today-data link shows only when user info exists and its gender equals the
            // string 女; without user info it is hidden too.
            if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
                todayData.setVisibility(View.VISIBLE);
            } else {
                todayData.setVisibility(View.GONE);
            }
        } else {
            todayData.setVisibility(View.GONE);
        }


    }

    @Override
    public void initAction() {
        record.setOnClickListener(this);
        exchange_record.setOnClickListener(this);
        todayData.setOnClickListener(this);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                page = position;
            }
        });

        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record) {
            goActivity(IncomeRecordActivity.class);
        } else if (v.getId() == R.id.exchange_record) {
            goActivity(ExchangeRecordActivity.class);
        } else if (v.getId() == R.id.todayData) {
            goActivity(TodayDataActivity.class);
        } else if (v.getId() == R.id.agreement) {

        }
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // Points arrive as text, and NumberUtils.getMoney turns them into the amount shown
                // after the 约： prefix.
                points.setText(bean.getData().getPoints());
                money.setText("约：" + NumberUtils.getMoney(bean.getData().getPoints()) + "元");
            }
        });
    }


    /**
     * Public entry that reloads points through the same presenter call as onResume, ending in
     * getUserCoin.
     */
    public void getCoin() {
        presenter.getUserCoin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads points each time the screen comes back, so values changed elsewhere appear.
        presenter.getUserCoin();
    }
}
