/*
 * Builds a pager of group conversation lists, one MessageListFragment for each entry of TAG_IDS,
 * and labels each tab with the TITLES entry at the same position. The fragments list is kept so
 * refresh can reach every page. All pages reload whenever this tab is shown again.
 */
package com.caltato.qudao.ui.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab: one conversation list per TagManager group, in a pager with matching tabs.
 */
public class MessageFragment extends BaseFragment {
    // Tag ids and names as TagManager creates them.
    private static final String[] TAG_IDS = new String[]{"1", "2", "3", "10", "11"};
    /**
     * Parallel to TAG_IDS: the tab at position i shows TITLES[i] over the list for TAG_IDS[i].
     * Both arrays must keep the same length and order, or onConfigureTab indexes out of range.
     */
    private static final String[] TITLES = new String[]{"朋友", "亲密", "视频", "情侣", "树洞"};

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Filled in loadData and handed to the pager adapter. Only MessageListFragment instances are
     * added, which the cast in refresh relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initView(View rootView) {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void loadData() {
        for (String tagId : TAG_IDS) {
            fragments.add(new MessageListFragment(tagId));
        }
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments));
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // position is the pager index, from 0 to 4.
                tab.setText(TITLES[position]);
            }
        }).attach();
    }

    @Override
    public void initListener() {
    }

    /**
     * Reloads every group list that has its views (a new message, a greeting, the tab shown again).
     */
    public void refresh() {
        for (Fragment fragment : fragments) {
            ((MessageListFragment) fragment).refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads when the tab becomes visible, not when it is hidden.
            refresh();
        }
    }
}
