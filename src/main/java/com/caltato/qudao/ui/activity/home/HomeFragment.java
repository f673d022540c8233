/*
 * Drives the home tab: a pager of list pages with matching tabs, a two-row gift wall that rotates
 * on a timer, and tips on the video and voice match entries. The page count is three only when
 * user info is present and its gender field is exactly "男", otherwise two, and the tab titles
 * follow the same test. Data arrives through presenter callbacks: loadData asks for the gift wall,
 * homeGiftWall stores it in MyApp and calls setGiftWall, which fills the rows and starts the
 * rotation timer. onResume sets the tips from VideoArrangementActivity.isMacth and asks for the
 * backpack, whose callback updates the video tip and caches the result. Every other method uses
 * the views found in initView, so initView must run first.
 */
package com.caltato.qudao.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.AnimUtils;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout video_arrangement, voice_arrangement, notification1, notification2;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager2 viewPager;
    /**
     * Working queue for the gift wall: the entries at index 0 and 1 are what the two rows show.
     * The rotation trims it from the front and refills it from MyApp.giftWallListBean once two or
     * fewer remain.
     */
    List<GiftWallListBean.GiftWallBean> lists = new ArrayList<>();
    /**
     * Rotation timer. startGiftWall cancels the previous one before making a new one, so at most
     * one is live, and onDestroyView cancels it.
     */
    private Timer timer;
    /**
     * Index into fragments of the current page, written by both the page-change callback and the
     * tab callback. onHiddenChanged reads it, so it must stay below fragments.size().
     */
    private int page;

    private TextView videoTip, voiceTip, name11, name12, name21, name22, giftName1, giftName2;
    private ImageView headImg11, headImg12, headImg21, headImg22, giftImg1, giftImg2;

    /**
     * Filled once in loadData with two or three pages, in the same order as the tab titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The three titles pair with the three-page layout and the two titles with the two-page one.
     * The same gender test picks both, so a tab position never runs past its array.
     */
    private String[] titles1 = new String[]{"推荐", "新人", "颜值"};
    private String[] titles2 = new String[]{"推荐", "新人"};

    private LinearLayout notification;

    /**
     * Last backpack result from purchaseBackpack, reused by onResume to set the video tip before
     * the new request returns. It is null until the first response.
     */
    private BackpackListBean backpackListBean;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initView(View view) {
        video_arrangement = (LinearLayout) findViewById(R.id.video_arrangement);
        voice_arrangement = (LinearLayout) findViewById(R.id.voice_arrangement);
        notification1 = (LinearLayout) findViewById(R.id.notification1);
        notification2 = (LinearLayout) findViewById(R.id.notification2);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager2) findViewById(R.id.viewPager);
        videoTip = (TextView) findViewById(R.id.videoTip);
        voiceTip = (TextView) findViewById(R.id.voiceTip);
        name11 = (TextView) findViewById(R.id.name11);
        name12 = (TextView) findViewById(R.id.name12);
        name21 = (TextView) findViewById(R.id.name21);
        name22 = (TextView) findViewById(R.id.name22);
        headImg11 = (ImageView) findViewById(R.id.headImg11);
        headImg12 = (ImageView) findViewById(R.id.headImg12);
        headImg21 = (ImageView) findViewById(R.id.headImg21);
        headImg22 = (ImageView) findViewById(R.id.headImg22);
        giftName1 = (TextView) findViewById(R.id.giftName1);
        giftName2 = (TextView) findViewById(R.id.giftName2);
        giftImg1 = (ImageView) findViewById(R.id.giftImg1);
        giftImg2 = (ImageView) findViewById(R.id.giftImg2);
        notification = (LinearLayout) findViewById(R.id.notification);
    }

    @Override
    public void loadData() {

        // Any gender other than exactly "男", or no user info at all, gives the two-page layout.
        if (MyApp.getInstance().isUserInfo()) {
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                fragments.add(new HomeListFragment(0));
                fragments.add(new HomeListFragment(1));
                fragments.add(new HomeListFragment2(2));
            } else {
                fragments.add(new HomeListFragment(0));
                fragments.add(new HomeListFragment(1));
            }
        } else {
            fragments.add(new HomeListFragment(0));
            fragments.add(new HomeListFragment(1));
        }
        // The request is asynchronous; its result comes back through homeGiftWall.
        presenter.homeGiftWall();
        // The child fragment manager and this fragment's own lifecycle tie the pages to this
        // fragment rather than to the activity.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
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
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // This also overwrites page while tabs are built. attach configures each position
                // in order, so page ends at the last index until a page is actually selected.
                page = position;
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                        tab.setText(titles1[position]);
                    } else {
                        tab.setText(titles2[position]);
                    }
                } else {
                    tab.setText(titles2[position]);
                }
            }
        }).attach();

        // Only the three-page layout exists for the "男" case, so it opens on its third page (at
        // once: a smooth scroll stalls while the tab is still hidden and unmeasured).
        if (fragments.size() == 3) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public void initListener() {
        video_arrangement.setOnClickListener(this);
        voice_arrangement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows open VideoArrangementActivity and differ only in the "type" extra: "1" for the
        // video row and "0" for the voice row.
        if (v.getId() == R.id.video_arrangement) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            goActivity(VideoArrangementActivity.class, map);
        } else if (v.getId() == R.id.voice_arrangement) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            goActivity(VideoArrangementActivity.class, map);
        }
    }

    @Override
    public void homeGiftWall(GiftWallListBean bean) {
        // The response may arrive off the main thread, so storing it and touching views are posted
        // to the UI thread. The bean is kept in MyApp so the rotation can refill from it later.
        super.homeGiftWall(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApp.giftWallListBean = bean;
                setGiftWall();
            }
        });
    }

    @Override
    public void purchaseBackpack(BackpackListBean backpackListBean) {
        super.purchaseBackpack(backpackListBean);
        // Cached before posting, so onResume can reuse it even before the posted update runs.
        this.backpackListBean = backpackListBean;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loop leaves the free-minute text if any item is titled "视频卡" with a quantity
                // other than "0", and the default text otherwise. For items [other, card with
                // quantity "2"], the first pass writes the default and the second overwrites it
                // and stops.
                if (backpackListBean.getData().size() > 0) {
                    for (int i = 0; i < backpackListBean.getData().size(); i++) {
                        if (backpackListBean.getData().get(i).getTitle().equals("视频卡") && !backpackListBean.getData().get(i).getQuantity().equals("0")) {
                            videoTip.setText("免费1分钟");
                            videoTip.setTextColor(getResources().getColor(R.color.color650));
                            break;
                        }else {
                            videoTip.setText("真人面对面交友");
                            videoTip.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    // With an empty backpack, the video tip shows the matching text only when
                    // isMacth is 2, the same value onResume checks for this tip.
                    if (VideoArrangementActivity.isMacth == 2) {
                        videoTip.setText("正在匹配中…");
                        videoTip.setTextColor(getResources().getColor(R.color.color650));

                    } else {
                        videoTip.setText("真人面对面交友");
                        videoTip.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });
    }

    // Every 5 seconds animates the gift wall and shifts the shown entries by one
    private void startGiftWall() {
        // Cancelling first keeps a refresh through changeGiftWall from leaving two timers rotating
        // the same list.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first tick comes after 5000 ms, then one every 5000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A new animation is built on the timer thread at each tick, and it is only
                // started on the UI thread below.
                Animation animation = AnimUtils.Animation55(mContext, 500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // onAnimationEnd runs on the UI thread, so the rows are rewritten here
                        // once the animation has played.
                        notification1.clearAnimation();

                        // With four entries A, B, C, D, the rows show A,B, then B,C, then C,D.
                        // With two left, the list is refilled from MyApp.giftWallListBean and
                        // shows A,B again. The rows read index 0 and 1, so the refill data must
                        // hold at least two entries.
                        if (lists.size() > 2) {
                            lists.remove(0);
                        } else {
                            lists.clear();
                            for (int i = 0; i < MyApp.giftWallListBean.getData().size(); i++) {
                                lists.add(MyApp.giftWallListBean.getData().get(i));
                            }
                        }

                        name11.setText(" " + lists.get(0).getGiverNick());
                        name12.setText(" " + lists.get(0).getAcceptNick());
                        name21.setText(" " + lists.get(1).getGiverNick());
                        name22.setText(" " + lists.get(1).getAcceptNick());
                        giftName1.setText(lists.get(0).getGiftName());
                        giftName2.setText(lists.get(1).getGiftName());
                        ImageUtils.setImage(mContext, lists.get(0).getGiverAvatar(), headImg11);
                        ImageUtils.setImage(mContext, lists.get(0).getAcceptAvatar(), headImg12);
                        ImageUtils.setImage(mContext, lists.get(1).getGiverAvatar(), headImg21);
                        ImageUtils.setImage(mContext, lists.get(1).getAcceptAvatar(), headImg22);
                        ImageUtils.setImage(mContext, lists.get(0).getGiftIcon(), giftImg1);
                        ImageUtils.setImage(mContext, lists.get(1).getGiftIcon(), giftImg2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Both rows share one animation instance, and its end listener updates both rows
                // together. The timer runs on its own thread, so the rows are animated from the UI
                // thread.
                notification1.post(new Runnable() {
                    @Override
                    public void run() {
                        notification1.startAnimation(animation);
                        notification2.startAnimation(animation);
                    }
                });
            }
        }, 5000, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) mContext).DialogDismiss();

        // Values 0 and 1 derive the video tip from the cached backpack the same way
        // purchaseBackpack does and differ only in voiceTip. Value 2 shows the matching text on
        // videoTip whatever the backpack holds.
        if (VideoArrangementActivity.isMacth == 0) {
            Log.d("无匹配", ": ");
            if (backpackListBean != null && backpackListBean.getData().size() > 0) {
                for (int i = 0; i < backpackListBean.getData().size(); i++) {
                    if (backpackListBean.getData().get(i).getTitle().equals("视频卡") && !backpackListBean.getData().get(i).getQuantity().equals("0")) {
                        videoTip.setText("免费1分钟");
                        videoTip.setTextColor(getResources().getColor(R.color.color650));
                        break;
                    }else {
                        videoTip.setText("真人面对面交友");
                        videoTip.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                videoTip.setText("真人面对面交友");
                videoTip.setTextColor(getResources().getColor(R.color.white));
            }
            voiceTip.setText("遇见心仪的TA");
            voiceTip.setTextColor(getResources().getColor(R.color.white));
        } else if (VideoArrangementActivity.isMacth == 1) {
            Log.d("语音匹配", ": ");
            if (backpackListBean != null && backpackListBean.getData().size() > 0) {
                for (int i = 0; i < backpackListBean.getData().size(); i++) {
                    if (backpackListBean.getData().get(i).getTitle().equals("视频卡") && !backpackListBean.getData().get(i).getQuantity().equals("0")) {
                        videoTip.setText("免费1分钟");
                        videoTip.setTextColor(getResources().getColor(R.color.color650));
                        break;
                    }else {
                        videoTip.setText("真人面对面交友");
                        videoTip.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                videoTip.setText("真人面对面交友");
                videoTip.setTextColor(getResources().getColor(R.color.white));
            }
            voiceTip.setText("正在匹配中…");
            voiceTip.setTextColor(getResources().getColor(R.color.color650));
        } else if (VideoArrangementActivity.isMacth == 2) {
            Log.d("视频匹配", ": ");
            videoTip.setText("正在匹配中…");
            videoTip.setTextColor(getResources().getColor(R.color.color650));
            voiceTip.setText("遇见心仪的TA");
            voiceTip.setTextColor(getResources().getColor(R.color.white));
        }
        // Issued after the tips are set, so the new result wins when it arrives.
        presenter.purchaseBackpack();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, this refreshes the unread like count and passes the visibility
        // change on to the page at index page, so that page can react as if shown again.
        if (!hidden) {
            presenter.momentsLikesUnreadCount();
            fragments.get(page).onHiddenChanged(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before the views go away, so no later tick posts an animation to a detached row.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    public void setGiftWall() {
        // Fewer than two entries hides the whole block, since both rows need an entry and index 0
        // and 1 are read below.
        if (MyApp.giftWallListBean.getData() == null || MyApp.giftWallListBean.getData().size() < 2) {
            notification.setVisibility(View.GONE);
            return;
        } else {
            notification.setVisibility(View.VISIBLE);
            // Copies every entry into lists, shows the first two, then hands over to the rotation
            // timer.
            for (int i = 0; i < MyApp.giftWallListBean.getData().size(); i++) {
                lists.add(MyApp.giftWallListBean.getData().get(i));
            }
            name11.setText(" " + lists.get(0).getGiverNick());
            name12.setText(" " + lists.get(0).getAcceptNick());
            name21.setText(" " + lists.get(1).getGiverNick());
            name22.setText(" " + lists.get(1).getAcceptNick());
            giftName1.setText(lists.get(0).getGiftName());
            giftName2.setText(lists.get(1).getGiftName());
            ImageUtils.setImage(mContext, lists.get(0).getGiverAvatar(), headImg11);
            ImageUtils.setImage(mContext, lists.get(0).getAcceptAvatar(), headImg12);
            ImageUtils.setImage(mContext, lists.get(1).getGiverAvatar(), headImg21);
            ImageUtils.setImage(mContext, lists.get(1).getAcceptAvatar(), headImg22);
            ImageUtils.setImage(mContext, lists.get(0).getGiftIcon(), giftImg1);
            ImageUtils.setImage(mContext, lists.get(1).getGiftIcon(), giftImg2);

            startGiftWall();
        }
    }

    public void changeGiftWall(){
        // Asks for the gift wall again. The response reaches homeGiftWall, which calls setGiftWall
        // and so restarts the timer.
        presenter.homeGiftWall();
    }

}
