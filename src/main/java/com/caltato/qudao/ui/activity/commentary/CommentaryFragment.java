package com.caltato.qudao.ui.activity.commentary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.message.MessageDetailsActivity;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments tab: a pager of three lists (recent then history, followed, my own posts) and the count
 * of unread likes on my moments, which opens the likes list.
 */
public class CommentaryFragment extends BaseFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private LinearLayout message;
    private TextView messageNum;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab order here is the index each CommentaryListFragment gets: position 0, 1 or 2.
     */
    private String[] titles = new String[]{"推荐", "关注", "我的"};

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commentary, container, false);
    }

    @Override
    public void initView(View view) {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        message = findViewById(R.id.message);
        messageNum = findViewById(R.id.messageNum);
    }

    @Override
    public void loadData() {
        // Page 2 is any value other than 0 and 1: the current user's posts.
        for (int i = 0; i < titles.length; i++) {
            // Each page gets its index and the shared pager.
            fragments.add(new CommentaryListFragment(i, viewPager));
        }
        // The child fragment manager and this fragment's lifecycle tie the pages to this tab
        // rather than to the activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments));
        // This must come after setAdapter, because TabLayoutMediator refuses to attach to a pager
        // that has no adapter.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Position runs 0 to 2, the same range as the fragments list.
                tab.setText(titles[position]);
            }
        }).attach();
    }

    @Override
    public void initListener() {
        message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message) {
            goActivity(MessageDetailsActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after the likes list, which marks them read.
        if (!isHidden()) {
            // onResume also runs while this tab is hidden behind another one, so only the visible
            // tab asks for the count. onHiddenChanged asks when the tab is shown.
            presenter.momentsLikesUnreadCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden tab takes the players off the rows; showing it puts them back.
        for (Fragment fragment : fragments) {
            // The cast holds because loadData adds only CommentaryListFragment pages.
            if (hidden) {
                ((CommentaryListFragment) fragment).refreshData2();
            } else {
                ((CommentaryListFragment) fragment).refreshData3();
            }
        }
        if (!hidden) {
            presenter.momentsLikesUnreadCount();
        }
    }

    @Override
    public void momentsLikesUnreadCount(ResultBean bean) {
        super.momentsLikesUnreadCount(bean);
        // The reply may arrive off the main thread, and the views must be changed on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // data is the count as text.
                if (bean.getData() != null && !bean.getData().equals("0")) {
                    messageNum.setText(bean.getData());
                    messageNum.setVisibility(View.VISIBLE);
                } else {
                    messageNum.setVisibility(View.GONE);
                    // Nothing unread: the main screen's dot, shown by a "like" push, goes too.
                    getActivity().findViewById(R.id.commentary_dot).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The selected moments tab was tapped again: the list shown scrolls back to the top.
     */
    public void setTop() {
        ((CommentaryListFragment) fragments.get(viewPager.getCurrentItem())).setTop();
    }
}
