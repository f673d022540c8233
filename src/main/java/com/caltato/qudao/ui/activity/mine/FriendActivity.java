/*
 * Shows three FriendFragment tabs, numbered 0 to 2, in a ViewPager2 with a TabLayout. The tabs are
 * titled from titles, in the same order. The starting tab comes from the "page" intent extra.
 * initAttr builds the fragments, and initAction then wires up the adapter, the page callback and
 * the tab mediator before selecting that starting tab.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
import android.view.View;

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

public class FriendActivity extends BaseActivity implements View.OnClickListener {

    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Each title's index matches the fragment index given to FriendFragment, which the mediator
     * uses to label each tab.
     */
    private String[] titles = new String[]{"关注", "粉丝", "好友"};
    private int page;

    @Override
    public int setLayout() {
        return R.layout.activity_friend;
    }

    @Override
    public void initVar() {
        // The extra must be integer text from 0 to 2. A missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        page = Integer.valueOf(getIntent().getStringExtra("page"));
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initAttr() {
        fragments.add(new FriendFragment(0));
        fragments.add(new FriendFragment(1));
        fragments.add(new FriendFragment(2));
    }

    @Override
    public void initAction() {
        // The adapter takes the fragments list, so initAttr must have filled it before this runs.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps page in step with the visible tab.
                page = position;
                Log.e("viewpager", position + "");
            }
        });

        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();  //将tablayout和viewpager2进行关联，同步切换

        // The starting tab is selected only after the adapter and mediator are attached, so the
        // pager has pages to move to and the tab strip follows it.
        viewPager.setCurrentItem(page);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headImg_ll:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any open dialog each time the screen resumes.
        DialogDismiss();
    }
}
