/*
 * Builds the signed-in user's own profile screen. The header has an avatar and optional video
 * pager, profile fields, wealth and charm badges, an album strip, and a paged list of the user's
 * posts where likes can be toggled. onResume asks the presenter for the profile, and findUserInfo2
 * fills the views and rebuilds the pager fragments. initAttr, pull-to-refresh and load-more
 * request pages of posts, which userPage merges into the list adapter. The callbacks share state
 * through page, pageNo, fragments and imgList. Every request is skipped while MyApp reports no
 * user info.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesVideoActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.adapter.mine.DropAdapter;
import com.caltato.qudao.ui.adapter.mine.UserAlbumAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen has two tabs: info shows info_ll, and commentary shows the refreshable post list.
 * onClick switches between them by swapping which of the two is visible.
 */
public class MyUserCenterActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerViewDot;
    private RecyclerView recyclerViewImg;
    private LinearLayout gender_ll;
    private ImageView gender;
    private TextView titleBg;
    private TextView info;
    private TextView commentary;
    private LinearLayout info_ll;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private UserCenterCommentaryAdapter userCenterCommentaryAdapter;
    private LinearLayout empty;
    private SmartRefreshLayout refreshLayout;
    private LabelsView labelsView;
    private TextView name;
    private TextView yearLabel;
    private TextView year;
    private TextView hight;
    private TextView income;
    private TextView occupation;
    private TextView education;
    private TextView marital;
    private TextView city;
    private TextView signature;
    private LinearLayout wealthLevelL, charmLevelL;
    private TextView wealth;
    private TextView wealthLevel;
    private TextView charm;
    private TextView charmLevel;
    private TextView button;
    /**
     * Backing list handed to ViewPagerAdapter and DropAdapter. findUserInfo2 clears and refills it
     * in place, so both adapters keep seeing the same list object.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private NestedScrollView nestedScrollView;
    private ImageView shiming, zhenren, caifuLevel, meiliLevel;
    private TextView address;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Last profile received in findUserInfo2. It stays null until the first response, which is why
     * the album and avatar click handlers check it before use.
     */
    private UserInfoBean userInfoBean2;
    private TextView user_id;
    private LinearLayout albumL;
    private ClassicsHeader classicsHeader;
    private DropAdapter dropAdapter;
    /**
     * Index of the pager page now shown. It is passed to DropAdapter and used as the start index
     * when ImagesVideoActivity is opened.
     */
    private int page = 1;
    private UserAlbumAdapter userAlbumAdapter;
    private ViewPager2 viewPager;
    /**
     * URLs in the same order as fragments: the avatar first, then the video if there is one. This
     * lets page index both lists. It is declared as an ArrayList, so the casts to
     * ArrayList<String> for the intent extra succeed.
     */
    private List<String> imgList = new ArrayList<>();
    private ImageView vipLabel;
    /**
     * One-based page number for the post list. Refresh resets it to 1 and load-more raises it
     * before the request, so userPage reads the page that was just requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_my_user_center2;
    }

    @Override
    public void initView() {
        // Binds every view used later. It has to run before initAttr and initAction, which attach
        // adapters and listeners to these fields.
        viewPager = findViewById(R.id.viewPager);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        shiming = findViewById(R.id.shiming);
        zhenren = findViewById(R.id.zhenren);
        gender_ll = findViewById(R.id.gender_ll);
        gender = findViewById(R.id.gender);
        year = findViewById(R.id.year);
        titleBg = findViewById(R.id.titleBg);
        info = findViewById(R.id.info);
        commentary = findViewById(R.id.commentary);
        info_ll = findViewById(R.id.info_ll);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewDot = findViewById(R.id.recyclerViewDot);
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        empty = findViewById(R.id.empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        labelsView = findViewById(R.id.labelsView);
        vipLabel = findViewById(R.id.vipLabel);
        name = findViewById(R.id.name);
        user_id = findViewById(R.id.user_id);
        yearLabel = findViewById(R.id.yearLabel);
        year = findViewById(R.id.year);
        hight = findViewById(R.id.hight);
        income = findViewById(R.id.income);
        occupation = findViewById(R.id.occupation);
        education = findViewById(R.id.education);
        marital = findViewById(R.id.marital);
        city = findViewById(R.id.city);
        signature = findViewById(R.id.signature);
        wealthLevelL = findViewById(R.id.wealthLevelL);
        charmLevelL = findViewById(R.id.charmLevelL);
        wealth = findViewById(R.id.wealth);
        wealthLevel = findViewById(R.id.wealthLevel);
        charm = findViewById(R.id.charm);
        charmLevel = findViewById(R.id.charmLevel);
        caifuLevel = findViewById(R.id.caifuLevel);
        meiliLevel = findViewById(R.id.meiliLevel);
        button = findViewById(R.id.button);
        address = findViewById(R.id.address);
        albumL = findViewById(R.id.albumL);
    }

    @Override
    public void initAttr() {
        // Three RecyclerViews get their own LinearLayoutManager. The linearLayoutManager field is
        // reassigned each time, so after this method it holds the horizontal one given to
        // recyclerViewImg.
        userCenterCommentaryAdapter = new UserCenterCommentaryAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterCommentaryAdapter);

        dropAdapter = new DropAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewDot.setLayoutManager(linearLayoutManager);
        recyclerViewDot.setAdapter(dropAdapter);
        userAlbumAdapter = new UserAlbumAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewImg.setLayoutManager(linearLayoutManager);
        recyclerViewImg.setAdapter(userAlbumAdapter);
        // The pager adapter gets the shared fragments list, which is empty until findUserInfo2
        // fills it. The notifyDataSetChanged there is what makes the pages appear.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps page in step with swipes so the dot adapter and the full-screen viewer
                // both start from the page in view.
                page = position;
                dropAdapter.setPage(page);
                dropAdapter.notifyDataSetChanged();
            }
        });
        // Loads the first page of posts once at setup, with pageNo still at 1. Later pages come
        // only from the refresh and load-more listeners.
        if (MyApp.getInstance().isUserInfo()) {
            presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
        }
    }

    @Override
    public void initAction() {
        info.setOnClickListener(this);
        commentary.setOnClickListener(this);
        button.setOnClickListener(this);
        wealthLevelL.setOnClickListener(this);
        charmLevelL.setOnClickListener(this);
        // Fade in the title background and swap the back icon while scrolling
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // The title background reaches full opacity at 400 px; at 200 px it is 0.5.
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At 100 px, the branch below gives the white back icon an alpha of 0.5. At 300 px
                // the black icon shows at 0.5. At 400 px and beyond neither branch runs, so the
                // icon keeps the state from the last event under 400.
                titleBg.setAlpha(scrollY / 400f);

                if (scrollY < 200) {
                    back.setAlpha(1.0f - scrollY / 200f);
                    back.setImageResource(R.drawable.ic_back_white);
                } else if (scrollY < 400) {
                    back.setAlpha((scrollY - 200f) / 200f);
                    back.setImageResource(R.drawable.ic_back_black);
                }
            }
        });
        userCenterCommentaryAdapter.setOnItemClickListener(new UserCenterCommentaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemClickDelect(View view, String incomeId) {

            }

            @Override
            public void onItemClickPic(View view, CommentaryListBean.DataBean dataBean, int positions) {
                // Collects every media URL of the tapped post in list order, so positions lines up
                // with the index of the tapped picture when ImagesActivity opens.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < dataBean.getAppMomentsMediaDOList().size(); i++) {
                    arrayList.add(dataBean.getAppMomentsMediaDOList().get(i).getMediaUrl());
                }
                Intent intent = new Intent(MyUserCenterActivity.this, ImagesActivity.class);
                intent.putStringArrayListExtra("uris", arrayList);
                intent.putExtra("page", positions);
                startActivity(intent);
            }

            @Override
            public void onItemClickVideo(View view, String uri) {
                // The video URL goes through goActivity as a string map under the key "uri", not
                // as a direct intent extra.
                Map<String, String> map = new HashMap<>();
                map.put("uri", uri);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickLike(View view, int position, String incomeId) {
                // The toggle is applied locally right after the request is sent, without waiting
                // for a reply. For a liked post with 5 likes, unlike is sent, the count becomes 4
                // and the flag turns false.
                CommentaryListBean.DataBean dataBean = userCenterCommentaryAdapter.list.get(position);
                if (dataBean.isLike()) {
                    presenter.unlike(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() - 1);
                } else {
                    presenter.like(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() + 1);
                }
                // The flag is flipped after the count so the branch above tests the state from
                // before the tap.
                dataBean.setLike(!dataBean.isLike());
                // notifyDataSetChanged rebinds every row, even though only the row at position
                // changed.
                userCenterCommentaryAdapter.notifyDataSetChanged();
            }
        });

        userAlbumAdapter.setOnItemClickListener(new UserAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (userInfoBean2 != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Builds the full album URL list, so the viewer can swipe through all album
                    // images starting from the tapped position.
                    for (int i = 0; i < userInfoBean2.getData().getAppUsersAlbumsDOList().size(); i++) {
                        arrayList.add(userInfoBean2.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                    }
                    Intent intent = new Intent(MyUserCenterActivity.this, ImagesActivity.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    intent.putExtra("page", position);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()) {
                    // Refresh restarts at page 1. userPage then replaces the adapter list instead
                    // of appending to it.
                    pageNo = 1;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    // The refresh spinner is closed as soon as the request is issued, before
                    // userPage receives the result.
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()) {
                    // pageNo goes up before the request. userPage compares it with 1 to choose
                    // between replacing and appending.
                    pageNo++;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Hides the last-updated time line in the refresh header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View view) {
        // The selected tab gets black 18 dp text and the other gets the dimmed colour at 14 dp.
        // Only one of info_ll and refreshLayout is visible at a time.
        if (view.getId() == R.id.info) {
            info.setTextColor(getResources().getColor(R.color.black));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            commentary.setTextColor(getResources().getColor(R.color.black11_apha66));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            info_ll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.commentary) {
            info.setTextColor(getResources().getColor(R.color.black11_apha66));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            commentary.setTextColor(getResources().getColor(R.color.black));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            info_ll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.headImg) {
            // Opens the avatar full screen only once a profile has loaded.
            if (userInfoBean2 != null) {
                Map<String, String> map3 = new HashMap<>();
                map3.put("uri", userInfoBean2.getData().getUserAvatar());
                goActivity(ImageActivity.class, map3);
            }
        } else if (view.getId() == R.id.wealthLevelL) {
            Map<String, String> map = new HashMap<>();
            // LevelActivity receives type "0" for the wealth panel and "1" for the charm panel.
            map.put("type", "0");
            goActivity(LevelActivity.class, map);
        } else if (view.getId() == R.id.charmLevelL) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            goActivity(LevelActivity.class, map);
        } else if (view.getId() == R.id.button) {
            goActivity(EditorialMaterialActivity.class);
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void findUserInfo2(UserInfoBean bean) {
        super.findUserInfo2(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The response can arrive after the screen has closed, and then no view is
                // touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                DialogDismiss();
                userInfoBean2 = bean;

                name.setText(bean.getData().getUserNick());
                user_id.setText("ID：" + bean.getData().getUserId());
                // Each empty field falls back to a fixed placeholder text. Age is worked out from
                // the birthday string by TimeUtils, and height gets a "cm" suffix.
                year.setText(StringUtils.isEmpty(bean.getData().getUserBirthday()) ? "未知" : (TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "岁"));
                hight.setText(StringUtils.isEmpty(bean.getData().getUserHeight()) ? "未知" : bean.getData().getUserHeight() + "cm");
                income.setText(StringUtils.isEmpty(bean.getData().getMonthlyIncome()) ? "未知" : bean.getData().getMonthlyIncome());
                occupation.setText(StringUtils.isEmpty(bean.getData().getUserJob()) ? "未知" : bean.getData().getUserJob());
                education.setText(StringUtils.isEmpty(bean.getData().getUserEducation()) ? "未知" : bean.getData().getUserEducation());
                marital.setText(StringUtils.isEmpty(bean.getData().getMaritalStatus()) ? "未知" : bean.getData().getMaritalStatus());
                city.setText(StringUtils.isEmpty(bean.getData().getHometown()) ? "未知" : bean.getData().getHometown());
                signature.setText(StringUtils.isEmpty(bean.getData().getUserSignature()) ? "这个人很懒" : bean.getData().getUserSignature());

                // A VIP level of 0 hides the VIP label and keeps the name black. Any other value
                // shows the label and uses vipcolor.
                if (bean.getData().getVipLevel() == 0) {
                    vipLabel.setVisibility(View.GONE);
                    name.setTextColor(getResources().getColor(R.color.black));
                } else {
                    vipLabel.setVisibility(View.VISIBLE);
                    name.setTextColor(getResources().getColor(R.color.vipcolor));
                }
                // Tags are split on commas into labels. When the tag string is empty the labels
                // are not reset, so earlier labels stay on screen.
                if (!StringUtils.isEmpty(bean.getData().getUserTags())) {
                    String[] userTags = bean.getData().getUserTags().split(",");
                    List list = Arrays.asList(userTags);
                    labelsView.setLabels(list);
                }

                yearLabel.setText(TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "");
                Log.e("请求性别：", String.valueOf(bean.getData().getUserGender()));
                // Only the exact value "男" gets the boy background and icon. An empty, null or any
                // other gender gets the girl styling.
                if (!StringUtils.isEmpty(bean.getData().getUserGender()) && bean.getData().getUserGender().equals("男")) {
                    gender_ll.setBackgroundResource(R.drawable.radius_100_color7a8);
                    gender.setImageResource(R.drawable.ic_boy);
                } else {
                    gender_ll.setBackgroundResource(R.drawable.radius_100_main);
                    gender.setImageResource(R.drawable.ic_girl);
                }

                if (bean.getData().isReal()) {
                    shiming.setVisibility(View.VISIBLE);
                } else {
                    shiming.setVisibility(View.GONE);
                }
                if (bean.getData().isFace()) {
                    zhenren.setVisibility(View.VISIBLE);
                } else {
                    zhenren.setVisibility(View.GONE);
                }

                // The address line appears only when userCity is set, with an "IP:" prefix.
                if (!StringUtils.isEmpty(bean.getData().getUserCity())) {
                    address.setVisibility(View.VISIBLE);
                    address.setText("IP:" + bean.getData().getUserCity());
                } else {
                    address.setVisibility(View.GONE);
                }
                // The gender check uses "男".equals, so a null gender falls through to the girl
                // titles. Only the first entry of each level list is read, so both lists must hold
                // at least one entry.
                if ("男".equals(bean.getData().getUserGender())) {
                    wealth.setText(bean.getData().getLevelWealth().get(0).getTitleBoy() + "");
                    charm.setText(bean.getData().getLevelCharm().get(0).getTitleBoy() + "");
                } else {
                    wealth.setText(bean.getData().getLevelWealth().get(0).getTitleGirl() + "");
                    charm.setText(bean.getData().getLevelCharm().get(0).getTitleGirl() + "");
                }
                wealthLevel.setText("财富等级\n LV." + bean.getData().getLevelWealth().get(0).getLevel());
                charmLevel.setText("魅力等级\n LV." + bean.getData().getLevelCharm().get(0).getLevel());

                setCaifuLevel(bean.getData().getLevelWealth().get(0).getLevel());
                setMeiliLevel(bean.getData().getLevelCharm().get(0).getLevel());
                // Pager content is rebuilt from scratch on each response. Because onResume
                // requests the profile every time, returning to the screen replaces the fragments
                // and imgList.
                fragments.clear();
                imgList.clear();
                imgList.add(bean.getData().getUserAvatar());
                // The avatar is always page 0. Its click opens ImagesVideoActivity over imgList,
                // starting at the current page.
                ImageFragment imageFragment = new ImageFragment(0, bean.getData().getUserAvatar());
                imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyUserCenterActivity.this, ImagesVideoActivity.class);
                        intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                        intent.putExtra("page", page);
                        startActivity(intent);
                    }
                });

                fragments.add(imageFragment);
                // A video page is added only when a video URL is present, so the pager has one or
                // two pages.
                if (!StringUtils.isEmpty(bean.getData().getUserVideo())) {
                    imgList.add(bean.getData().getUserVideo());
                    VideoFragment videoFragment = new VideoFragment(0, bean.getData().getUserVideo());
                    videoFragment.setOnClickListener(new VideoFragment.onClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyUserCenterActivity.this, ImagesVideoActivity.class);
                            intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                            intent.putExtra("page", page);
                            startActivity(intent);
                        }
                    });
                    fragments.add(videoFragment);
                }

                // An empty album hides both the strip and its section title, and the album adapter
                // then keeps its previous list.
                if (bean.getData().getAppUsersAlbumsDOList().size() != 0) {
                    userAlbumAdapter.setList(bean.getData().getAppUsersAlbumsDOList());
                    userAlbumAdapter.notifyDataSetChanged();
                    recyclerViewImg.setVisibility(View.VISIBLE);
                    albumL.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewImg.setVisibility(View.GONE);
                    albumL.setVisibility(View.GONE);
                }

                // The dot adapter gets the same fragments list and the current page before the
                // pager is told its data changed.
                dropAdapter.setList(fragments);
                dropAdapter.setPage(page);
                viewPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void userPage(CommentaryListBean bean) {
        super.userPage(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Decides whether more posts exist. It counts the posts already held (0 when
                // pageNo is 1) plus this response. With total 15, 10 posts held and 5 received on
                // page 2, 15 <= 15, so no more data is flagged. With total 20, 15 < 20 and loading
                // continues.
                if (bean.getData().getList() != null && bean.getData().getTotal() <= (pageNo == 1 ? 0 : userCenterCommentaryAdapter.list.size()) + bean.getData().getList().size()) {
                    classicsHeader.setNoMoreData(true);
                }
                // The adapter size is read before appending, so the inserted range below starts at
                // the first new row.
                int shang = userCenterCommentaryAdapter.list.size();
                // When the list is null, nothing else changes, and the empty view keeps its
                // previous visibility.
                if (bean.getData().getList() == null) {
                    return;
                }
                if (pageNo == 1) {
                    userCenterCommentaryAdapter.setList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyDataSetChanged();
                } else {
                    userCenterCommentaryAdapter.addList(bean.getData().getList());
                    // Only the new rows are announced. With 10 rows before and 5 appended, the
                    // range is from 10 with a count of 5.
                    userCenterCommentaryAdapter.notifyItemRangeInserted(shang, userCenterCommentaryAdapter.list.size() - shang);
                }
                // The empty placeholder depends on the total rows held after the merge, not on the
                // size of this page.
                if (userCenterCommentaryAdapter.list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the profile each time the screen resumes, so edits made elsewhere, such as in
        // EditorialMaterialActivity, show up on return.
        if (MyApp.getInstance().isUserInfo()) {
            presenter.findUserInfo2(MyApp.userInfoBean.getData().getUserId());
        }
    }

    /**
     * Picks one of ten badges in bands of ten levels: up to 10 gives label1, 11 to 20 gives
     * label2, and so on, and 91 or more gives label10. For example, level 35 fails the tests for
     * 11, 21 and 31 and passes < 41, so it gets label4. Zero or negative levels get label1.
     */
    private void setCaifuLevel(int level) {
        if (level < 11) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label1);
        } else if (level < 21) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label2);
        } else if (level < 31) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label3);
        } else if (level < 41) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label4);
        } else if (level < 51) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label5);
        } else if (level < 61) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label6);
        } else if (level < 71) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label7);
        } else if (level < 81) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label8);
        } else if (level < 91) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label9);
        } else {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label10);
        }
    }

    /**
     * Uses the same ten-level bands as setCaifuLevel but with the charm badges. For example, level
     * 90 passes < 91 and gets label9, and level 100 gets label10.
     */
    private void setMeiliLevel(int level) {
        if (level < 11) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label1);
        } else if (level < 21) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label2);
        } else if (level < 31) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label3);
        } else if (level < 41) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label4);
        } else if (level < 51) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label5);
        } else if (level < 61) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label6);
        } else if (level < 71) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label7);
        } else if (level < 81) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label8);
        } else if (level < 91) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label9);
        } else {
            meiliLevel.setImageResource(R.drawable.ic_charm_label10);
        }
    }
}
