/*
 * Shows two level pages in a ViewPager2 with tabs named from titles, opening at the page chosen by
 * the "type" extra. The fragments are created in initAttr and handed to the pager in initAction.
 * The mediator then labels each tab by its position.
 */
package com.caltato.qudao.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wealth and charm level tables in two tabs. The "type" extra picks the first one shown: "0"
 * wealth, "1" charm. The pages close the loading dialog through DialogDismiss when their table
 * arrives.
 */
public class LevelActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"财富等级", "魅力等级"};
    private int page;

    @Override
    public int setLayout() {
        return R.layout.activity_level;
    }

    @Override
    public void initVar() {
        // Anything other than "1", a missing extra included, opens the wealth page.
        page = "1".equals(getIntent().getStringExtra("type")) ? 1 : 0;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initAttr() {
        // Order matters: index 0 is wealth and index 1 is charm, matching titles and the values of
        // page.
        fragments.add(new WealthFragment());
        fragments.add(new CharmFragment());
    }

    @Override
    public void initAction() {
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        // Jumps straight to the chosen page without a scroll animation. It runs after attach, so
        // the selected tab follows the page.
        viewPager.setCurrentItem(page, false);
    }

    @Override
    public void reloadData() {

    }
}
