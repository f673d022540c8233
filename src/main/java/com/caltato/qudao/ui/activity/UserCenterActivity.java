/*
 * Shows one user's profile screen: header media pager, info tab, photo album and a paged list of
 * that user's posts, plus follow, block, remark, report and chat actions. initAttr fires the
 * profile and first post-page requests, and the presenter answers through the overridden callbacks
 * findUserInfo2 and userPage, which switch to the UI thread before touching views. userInfoBean2
 * holds the latest profile and must be non-null before the menu, follow and chat handlers act.
 * Each follow, unfollow, block, unblock or remark result asks for the profile again, so the screen
 * is redrawn from the reply rather than patched locally. The setup hooks depend on order: initVar
 * must set userId and the managers, and initView must find the views, before initAttr and
 * initAction use them.
 */
package com.caltato.qudao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesVideoActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.home.HomeListFragment;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.ImageFragment;
import com.caltato.qudao.ui.activity.mine.VideoFragment;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.adapter.mine.DropAdapter;
import com.caltato.qudao.ui.adapter.mine.UserAlbumAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.EditDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.SelectMoreDialog;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as click listener for its own buttons and as the view that receives presenter results,
 * overriding the result callbacks inherited from BaseActivity.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "userId" extra; sent with every presenter request and, with a "user_" prefix,
     * used as the chat and tag target.
     */
    private String userId;
    /**
     * Stays -1 unless a non-empty "position" extra is given; it is only tested for >= 0 after a
     * successful greeting, to set HomeListFragment.isChange.
     */
    private int position = -1;
    /**
     * One-based page of the post list: reset to 1 on pull-to-refresh, incremented on load-more,
     * and read in userPage to decide whether the reply replaces or extends the list.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private NestedScrollView nestedScrollView;
    private LinearLayout followBt, chatBt, wealthLevelL, charmLevelL;
    private ImageView more, vipLabel, gender, caifuLevel, meiliLevel, shiming, zhenren;
    private TextView info, commentary, titleBg, charmLevel, wealthLevel, address, followTv, chatTv, year;
    private LinearLayout info_ll, gender_ll, line;
    private RecyclerView recyclerView, recyclerViewDot, recyclerViewImg;
    private LinearLayout empty, albumL;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private UserCenterCommentaryAdapter userCenterCommentaryAdapter;
    /**
     * Reassigned for each RecyclerView in initAttr, so after setup it refers to the album's
     * manager; each RecyclerView keeps the manager it was given.
     */
    private LinearLayoutManager linearLayoutManager;
    private UserAlbumAdapter userAlbumAdapter;

    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private DropAdapter dropAdapter;
    private LabelsView labelsView;
    /**
     * Pages of the header pager, handed to viewPagerAdapter in initAttr and to dropAdapter in
     * findUserInfo2; cleared and rebuilt on every profile load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * URLs in the same order as fragments, avatar first and then the optional video, so a pager
     * index is also an index into this list for the full-screen viewer.
     */
    private List<String> imgList = new ArrayList<>();
    private TextView name, user_id, yearLabel, hight, income, occupation, education, marital, city, signature, wealth, charm;
    /**
     * Index of the selected header page, written by the page-change callback and passed to
     * dropAdapter and to the full-screen viewer as the starting page.
     */
    private int page = 1;
    private TagManager tagManager;
    private SendMessageManager sendMessageManager;
    /**
     * Latest profile reply; null until the first findUserInfo2 result arrives, replaced on each
     * reload.
     */
    private UserInfoBean userInfoBean2;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by findUserInfo2 three seconds after a video page is added, and
            // moves the header pager to that second page.
            if (msg.what == 1) {
                viewPager.setCurrentItem(1);
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_user_center2;
    }

    @Override
    public void initVar() {
        // Integer.valueOf throws NumberFormatException for a non-numeric "position" extra; the
        // isEmpty check only skips a missing or empty value.
        userId = getIntent().getStringExtra("userId");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("position")))
            position = Integer.valueOf(getIntent().getStringExtra("position"));
        sendMessageManager = new SendMessageManager();
        tagManager = new TagManager();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        shiming = findViewById(R.id.shiming);
        zhenren = findViewById(R.id.zhenren);
        gender_ll = findViewById(R.id.gender_ll);
        gender = findViewById(R.id.gender);
        year = findViewById(R.id.year);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        more = findViewById(R.id.more);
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
        hight = findViewById(R.id.hight);
        income = findViewById(R.id.income);
        occupation = findViewById(R.id.occupation);
        education = findViewById(R.id.education);
        marital = findViewById(R.id.marital);
        city = findViewById(R.id.city);
        signature = findViewById(R.id.signature);
        wealthLevel = findViewById(R.id.wealthLevel);
        followBt = findViewById(R.id.followBt);
        followTv = findViewById(R.id.followTv);
        chatBt = findViewById(R.id.chatBt);
        chatTv = findViewById(R.id.chatTv);
        wealthLevelL = findViewById(R.id.wealthLevelL);
        charmLevelL = findViewById(R.id.charmLevelL);
        wealth = findViewById(R.id.wealth);
        charm = findViewById(R.id.charm);
        charmLevel = findViewById(R.id.charmLevel);
        caifuLevel = findViewById(R.id.caifuLevel);
        meiliLevel = findViewById(R.id.meiliLevel);
        line = findViewById(R.id.line);
        address = findViewById(R.id.address);
        albumL = findViewById(R.id.albumL);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initAttr() {
        userCenterCommentaryAdapter = new UserCenterCommentaryAdapter(this);
        // Vertical list of the user's posts; the two horizontal managers below serve the page dots
        // and the album strip.
        linearLayoutManager = new LinearLayoutManager(UserCenterActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterCommentaryAdapter);

        dropAdapter = new DropAdapter(this);
        linearLayoutManager = new LinearLayoutManager(UserCenterActivity.this, RecyclerView.HORIZONTAL, false);
        recyclerViewDot.setLayoutManager(linearLayoutManager);
        recyclerViewDot.setAdapter(dropAdapter);

        userAlbumAdapter = new UserAlbumAdapter(this);
        linearLayoutManager = new LinearLayoutManager(UserCenterActivity.this, RecyclerView.HORIZONTAL, false);
        recyclerViewImg.setLayoutManager(linearLayoutManager);
        recyclerViewImg.setAdapter(userAlbumAdapter);

        // The pager starts with no pages, since fragments stays empty until the profile reply
        // rebuilds it.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeping page in step with the pager lets the dot adapter and the full-screen
                // viewer both start from the page the user is on.
                page = position;
                dropAdapter.setPage(page);
                dropAdapter.notifyDataSetChanged();
            }
        });


        // Both requests go out together and their replies arrive separately in findUserInfo2 and
        // userPage, in no fixed order.
        presenter.findUserInfo2(userId);
        presenter.userPage(userId, pageNo, pageSize);
    }

    @Override
    public void initAction() {
        info.setOnClickListener(this);
        commentary.setOnClickListener(this);
        more.setOnClickListener(this);
        followBt.setOnClickListener(this);
        chatBt.setOnClickListener(this);
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title background fades in over the first 400 px of scroll, for example scrollY
                // 100 gives alpha 0.25.
                titleBg.setAlpha(scrollY / 400.0f);
                // Under 200 px the white icons fade out, e.g. scrollY 100 gives alpha 0.5; from
                // 200 to 400 the black icons fade in, e.g. scrollY 300 gives alpha 0.5. From 400
                // on neither branch runs, so the icons keep what the last smaller scroll value
                // set.
                if (scrollY < 200) {
                    // back is a view field inherited from BaseActivity.
                    back.setAlpha(1 - (scrollY / 200.0f));
                    back.setImageResource(R.drawable.ic_back_white);
                    more.setAlpha(1 - (scrollY / 200.0f));
                    more.setImageResource(R.drawable.ic_more_white);
                } else if (scrollY < 400) {
                    back.setAlpha((scrollY - 200) / 200.0f);
                    back.setImageResource(R.drawable.ic_back_black);
                    more.setAlpha((scrollY - 200) / 200.0f);
                    more.setImageResource(R.drawable.ic_more_black);
                }
            }
        });
        userCenterCommentaryAdapter.setOnItemClickListener(new UserCenterCommentaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemClickDelect(View view, String id) {
            }

            @Override
            public void onItemClickPic(View view, CommentaryListBean.DataBean dataBean, int position) {
                // Collects the post's media URLs in order and passes the tapped index as "page" so
                // ImagesActivity opens at that image.
                List<String> uris = new ArrayList<>();
                for (int i = 0; i < dataBean.getAppMomentsMediaDOList().size(); i++) {
                    uris.add(dataBean.getAppMomentsMediaDOList().get(i).getMediaUrl());
                }
                Intent intent = new Intent(UserCenterActivity.this, ImagesActivity.class);
                intent.putStringArrayListExtra("uris", (ArrayList<String>) uris);
                intent.putExtra("page", position);
                startActivity(intent);
            }

            @Override
            public void onItemClickVideo(View view, String uri) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", uri);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickLike(View view, int position, String id) {
                // The like is applied locally right after the request is sent: the count is moved
                // by one and the flag flipped without waiting for the server reply.
                CommentaryListBean.DataBean dataBean = userCenterCommentaryAdapter.list.get(position);
                if (dataBean.isLike()) {
                    presenter.unlike(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() - 1);
                } else {
                    presenter.like(dataBean.getId());
                    dataBean.setLikeSum(dataBean.getLikeSum() + 1);
                }
                // Flipped after the branch so the branch above still sees the old state when
                // choosing like or unlike.
                dataBean.setLike(!dataBean.isLike());
                userCenterCommentaryAdapter.notifyDataSetChanged();
            }
        });
        userAlbumAdapter.setOnItemClickListener(new UserAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Album taps before the profile has loaded are ignored; the URLs are rebuilt from
                // the stored profile so the viewer shows the whole album starting at the tapped
                // photo.
                if (userInfoBean2 != null) {
                    List<String> uris = new ArrayList<>();
                    for (int i = 0; i < userInfoBean2.getData().getAppUsersAlbumsDOList().size(); i++) {
                        uris.add(userInfoBean2.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                    }
                    Intent intent = new Intent(UserCenterActivity.this, ImagesActivity.class);
                    intent.putStringArrayListExtra("uris", (ArrayList<String>) uris);
                    intent.putExtra("page", position);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes userPage replace the list instead of appending.
                pageNo = 1;
                presenter.userPage(userId, pageNo, pageSize);
                // The refresh animation is ended immediately, without waiting for the page reply.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, so userPage sees the new number and
                // appends.
                pageNo++;
                presenter.userPage(userId, pageNo, pageSize);
                refreshLayout.finishLoadMore();
            }
        });

        // Listener for the info message sent when greeting a non-friend; its outcome is only
        // logged.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void sendSuccess(String targetId, boolean status) {
                Log.e("请求", "搭讪成功");
            }

            @Override
            public void sendFail(boolean noFilter, String content) {
                Log.e("请求", "发送失败" + content);
            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void historyMessage(List<io.rong.imlib.model.Message> messages, int total, int page) {

            }

            @Override
            public void getUserInfo(UserProfile userProfile) {

            }
        });
        // Hides the last-refresh time line in the pull-to-refresh header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void onClick(View v) {
        // The info and posts tabs swap emphasis (18 dp black for the active tab, 14 dp faded for
        // the other) and show either info_ll or the post list.
        if (v.getId() == R.id.info) {
            info.setTextColor(getResources().getColor(R.color.black));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            commentary.setTextColor(getResources().getColor(R.color.black11_apha66));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            info_ll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.commentary) {
            info.setTextColor(getResources().getColor(R.color.black11_apha66));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            commentary.setTextColor(getResources().getColor(R.color.black));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            info_ll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.more) {
            if (userInfoBean2 != null) {
                // The dialog is built with the current followed and blocked flags. Its positions
                // map to 0 unfollow, 1 follow, 2 remark, 3 report, 4 block, 5 unblock; each
                // network action shows the loading dialog, which findUserInfo2 dismisses when the
                // reloaded profile arrives.
                SelectMoreDialog selectMoreDialog = new SelectMoreDialog(this, userInfoBean2.getData().isFollowed(), userInfoBean2.getData().isBlocked());
                selectMoreDialog.setClickListener(new SelectMoreDialog.ClickListener() {
                    @Override
                    public void click(int position) {
                        if (position == 0) {
                            DialogShow();
                            presenter.unfollow(userInfoBean2.getData().getUserId());
                        } else if (position == 1) {
                            DialogShow();
                            presenter.follow(userInfoBean2.getData().getUserId());
                        } else if (position == 2) {
                            EditDialog editDialog = new EditDialog(UserCenterActivity.this, "添加备注", "请输入备注信息");
                            editDialog.setTipListener(new EditDialog.TipListener() {
                                @Override
                                public void close() {

                                }

                                @Override
                                public void sure(String content) {
                                    DialogShow();
                                    // The remark is saved for userId; setFriendRemark then reloads
                                    // the profile, and findUserInfo2 shows a non-empty remark in
                                    // place of the nickname.
                                    presenter.setFriendRemark(userId, content);
                                }
                            });
                            editDialog.show();
                        } else if (position == 3) {
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", userId);
                            // Report screen receives the raw userId under "userId".
                            goActivity(ReportActivity.class, map);
                        } else if (position == 4) {
                            DialogShow();
                            presenter.block(userInfoBean2.getData().getUserId());
                        } else if (position == 5) {
                            DialogShow();
                            presenter.unblock(userInfoBean2.getData().getUserId());
                        }
                    }
                });
                selectMoreDialog.show();
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }
        } else if (v.getId() == R.id.headImg) {
            if (userInfoBean2 != null) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", userInfoBean2.getData().getUserAvatar());
                goActivity(ImageActivity.class, map);
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }

        } else if (v.getId() == R.id.followBt) {
            // Needs both the app's user info and the loaded profile; otherwise the tap does
            // nothing and shows no message.
            if (MyApp.getInstance().isUserInfo() && userInfoBean2 != null) {
                // Unfollowing asks for confirmation first, following does not; both reload the
                // profile through the follow or unfollow callback, which updates the button text.
                if (userInfoBean2.getData().isFollowed()) {
                    TipDialog tipDialog = new TipDialog(this, "提示", "是否取消关注？", "确定", "取消");
                    tipDialog.setTipListener(new TipDialog.TipListener() {
                        @Override
                        public void close() {

                        }

                        @Override
                        public void sure() {
                            DialogShow();
                            presenter.unfollow(userInfoBean2.getData().getUserId());
                        }
                    });
                    tipDialog.show();
                } else {
                    DialogShow();
                    presenter.follow(userInfoBean2.getData().getUserId());
                }
            }

        } else if (v.getId() == R.id.chatBt) {
            if (userInfoBean2 != null) {
                // Friends go straight to ConversationActivity, with the "user_"-prefixed id as the
                // conversation target and the raw id as "AppUserId".
                if (userInfoBean2.getData().isFriend()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", "user_" + userId);
                    map.put("AppUserId", userId);
                    goActivity(ConversationActivity.class, map);
                } else {
                    // For a non-friend the tap greets instead: tags are fetched, an info message
                    // is sent and chatOneClickGreet is requested. The button stays disabled until
                    // chatOneClickGreet's reply enables it again, so repeated taps cannot send
                    // several greetings.
                    tagManager.getFriendAllTag("user_" + userId);
                    DialogShow();
                    chatBt.setEnabled(false);
                    sendMessageManager.sendInfoMessage("user_" + userId);
                    presenter.chatOneClickGreet(userId);
                }
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }
        }
    }

    @Override
    public void findUserInfo2(UserInfoBean bean) {
        // The base handling runs on the calling thread before the view work is posted to the UI
        // thread.
        super.findUserInfo2(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // View updates are skipped once the activity is finishing or destroyed, since the
                // reply can arrive after the screen is closed.
                if (!isFinishing() && !isDestroyed()) {
                    DialogDismiss();
                    userInfoBean2 = bean;
                    // A non-empty friend remark takes precedence over the nickname.
                    if (StringUtils.isEmpty(bean.getData().getFriendRemark())) {
                        name.setText(bean.getData().getUserNick());
                    } else {
                        name.setText(bean.getData().getFriendRemark());
                    }
                    user_id.setText("ID：" + bean.getData().getUserId());
                    // Each optional field shows "未知" when empty; age is computed from the birthday
                    // and height gets a "cm" suffix. The signature uses its own fallback text.
                    year.setText(StringUtils.isEmpty(bean.getData().getUserBirthday()) ? "未知" : TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "岁");
                    hight.setText(StringUtils.isEmpty(bean.getData().getUserHeight()) ? "未知" : bean.getData().getUserHeight() + "cm");
                    income.setText(StringUtils.isEmpty(bean.getData().getMonthlyIncome()) ? "未知" : bean.getData().getMonthlyIncome());
                    occupation.setText(StringUtils.isEmpty(bean.getData().getUserJob()) ? "未知" : bean.getData().getUserJob());
                    education.setText(StringUtils.isEmpty(bean.getData().getUserEducation()) ? "未知" : bean.getData().getUserEducation());
                    marital.setText(StringUtils.isEmpty(bean.getData().getMaritalStatus()) ? "未知" : bean.getData().getMaritalStatus());
                    city.setText(StringUtils.isEmpty(bean.getData().getHometown()) ? "未知" : bean.getData().getHometown());
                    signature.setText(StringUtils.isEmpty(bean.getData().getUserSignature()) ? "这个人很懒" : bean.getData().getUserSignature());

                    // The VIP badge and coloured name appear only when the VIP level is non-zero
                    // and the gender is not "女".
                    if (bean.getData().getVipLevel() == 0 || "女".equals(bean.getData().getUserGender())) {
                        vipLabel.setVisibility(View.GONE);
                        name.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        vipLabel.setVisibility(View.VISIBLE);
                        name.setTextColor(getResources().getColor(R.color.vipcolor));
                    }
                    // Tags arrive as one comma-separated string, e.g. "a,b,c" becomes three
                    // labels; when empty, labelsView keeps whatever labels it showed before.
                    if (!StringUtils.isEmpty(bean.getData().getUserTags())) {
                        String[] tags = bean.getData().getUserTags().split(",");
                        List<String> lable1 = Arrays.asList(tags);
                        labelsView.setLabels(lable1);
                    }
                    if (bean.getData().isFollowed()) {
                        followTv.setText("取消关注");
                    } else {
                        followTv.setText("关注");
                    }
                    if (!StringUtils.isEmpty(bean.getData().getUserCity())) {
                        address.setVisibility(View.VISIBLE);
                        address.setText("IP:" + bean.getData().getUserCity());
                    } else {
                        address.setVisibility(View.GONE);
                    }
                    // Unlike year above, yearLabel calls calculateAge without first checking for
                    // an empty birthday.
                    yearLabel.setText(TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "");
                    // Only the value "男" picks the boy background and icon; empty or any other
                    // value picks the girl style.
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

                    // With wealth hidden, both titles and levels are masked and the level icons
                    // are made INVISIBLE, which keeps their space in the layout.
                    if (bean.getData().isHideWealth()) {
                        wealth.setText("****");
                        charm.setText("****");
                        wealthLevel.setText("财富等级\n LV.*");
                        charmLevel.setText("魅力等级\n LV.*");
                        caifuLevel.setVisibility(View.INVISIBLE);
                        meiliLevel.setVisibility(View.INVISIBLE);
                    } else {
                        // Titles and levels come from element 0 of the level lists, using the boy
                        // or girl title by gender.
                        if ("男".equals(bean.getData().getUserGender())) {
                            wealth.setText(bean.getData().getLevelWealth().get(0).getTitleBoy() + "");
                            charm.setText(bean.getData().getLevelCharm().get(0).getTitleBoy() + "");
                        } else {
                            wealth.setText(bean.getData().getLevelWealth().get(0).getTitleGirl() + "");
                            charm.setText(bean.getData().getLevelCharm().get(0).getTitleGirl() + "");
                        }

                        wealthLevel.setText("财富等级\n LV." + bean.getData().getLevelWealth().get(0).getLevel());
                        charmLevel.setText("魅力等级\n LV." + bean.getData().getLevelCharm().get(0).getLevel());
                        // Level icons are chosen from ranges of ten by setCaifuLevel and
                        // setMeiliLevel.
                        setCaifuLevel(bean.getData().getLevelWealth().get(0).getLevel());
                        setMeiliLevel(bean.getData().getLevelCharm().get(0).getLevel());
                    }
                    // The chat button reads "私信" for friends and "搭讪" otherwise, matching the two
                    // paths in onClick.
                    if (userInfoBean2.getData().isFriend()) {
                        chatTv.setText("私信");
                    } else {
                        chatTv.setText("搭讪");
                    }
                    // Pager and imgList are rebuilt together so their orders match: avatar at
                    // index 0 and, when the profile has a video, the video at index 1.
                    fragments.clear();
                    imgList.clear();
                    imgList.add(bean.getData().getUserAvatar());
                    ImageFragment imageFragment = new ImageFragment(0, bean.getData().getUserAvatar());
                    imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(UserCenterActivity.this, ImagesVideoActivity.class);
                            // Both page listeners open ImagesVideoActivity with the full imgList
                            // and the currently selected page.
                            intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                            intent.putExtra("page", page);
                            startActivity(intent);
                        }
                    });
                    fragments.add(imageFragment);
                    if (!StringUtils.isEmpty(bean.getData().getUserVideo())) {
                        imgList.add(bean.getData().getUserVideo());
                        VideoFragment videoFragment = new VideoFragment(0, bean.getData().getUserVideo());
                        videoFragment.setOnClickListener(new VideoFragment.onClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserCenterActivity.this, ImagesVideoActivity.class);
                                intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                                intent.putExtra("page", page);
                                startActivity(intent);
                            }
                        });
                        fragments.add(videoFragment);
                        // Each reload with a video posts another delayed switch, so after three
                        // seconds the pager moves to the video page.
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }

                    // The album strip and its header appear only for a non-empty album list;
                    // size() is called, so the list is expected to be non-null.
                    if (bean.getData().getAppUsersAlbumsDOList().size() != 0) {
                        userAlbumAdapter.setList(bean.getData().getAppUsersAlbumsDOList());
                        userAlbumAdapter.notifyDataSetChanged();
                        recyclerViewImg.setVisibility(View.VISIBLE);
                        albumL.setVisibility(View.VISIBLE);
                    } else {
                        recyclerViewImg.setVisibility(View.GONE);
                        albumL.setVisibility(View.GONE);
                    }
                    // The dot adapter receives the rebuilt fragments list and the current page
                    // before the pager is told its data changed.
                    dropAdapter.setList(fragments);
                    dropAdapter.setPage(page);
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void userPage(CommentaryListBean bean) {
        super.userPage(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The no-more-data check runs before the empty-list return and counts the rows
                // already shown (none when page 1 replaces the list) plus this page. For example,
                // with total 23, 20 rows shown and 3 new, 23 <= 23 marks the end. A null list
                // never marks the end.
                if (bean.getData().getList() != null && bean.getData().getTotal() <= ((pageNo == 1 ? 0 : userCenterCommentaryAdapter.list.size()) + bean.getData().getList().size())) {
                    classicsHeader.setNoMoreData(true);
                }
                // Size taken before appending, so the insert notice gets the start and count, e.g.
                // 10 shown and 10 new gives notifyItemRangeInserted(10, 10).
                int num = userCenterCommentaryAdapter.list.size();
                // A null list leaves the adapter and the empty view unchanged.
                if (bean.getData().getList() == null) {
                    return;
                }
                if (pageNo == 1) {
                    userCenterCommentaryAdapter.setList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyDataSetChanged();
                } else {
                    userCenterCommentaryAdapter.addList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyItemRangeInserted(num, userCenterCommentaryAdapter.list.size() - num);
                }
                // The empty view reflects the whole list after replacing or appending, not just
                // the latest page.
                if (userCenterCommentaryAdapter.list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void follow(ResultBean resultBean) {
        // Re-fetching the profile refreshes the follow text and the flags the menu dialog is built
        // with; the same holds for the unfollow, block, unblock and remark callbacks below.
        super.follow(resultBean);
        presenter.findUserInfo2(userId);
    }

    @Override
    public void unfollow(ResultBean resultBean) {
        super.unfollow(resultBean);
        presenter.findUserInfo2(userId);
    }

    @Override
    public void block(ResultBean resultBean) {
        super.block(resultBean);
        presenter.findUserInfo2(userId);
    }

    @Override
    public void unblock(ResultBean resultBean) {
        super.unblock(resultBean);
        presenter.findUserInfo2(userId);
    }

    @Override
    public void chatOneClickGreet(ResultBean resultBean) {
        super.chatOneClickGreet(resultBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a greeting succeeds the button is re-enabled and the profile is marked as
                // a friend locally, so the next tap opens the conversation without a reload.
                DialogDismiss();
                chatBt.setEnabled(true);
                ToastUtil.showMessage("搭讪成功");
                chatTv.setText("私信");
                userInfoBean2.getData().setFriend(true);
                // Set only when the screen was opened with a "position" extra of 0 or more.
                if (position >= 0) {
                    HomeListFragment.isChange = true;
                }
            }
        });
    }

    @Override
    public void setFriendRemark(ResultBean resultBean) {
        super.setFriendRemark(resultBean);
        presenter.findUserInfo2(userId);
    }


    @Override
    public void reloadData() {

    }

    /**
     * Levels fall into tens: 1 to 10 gives label1, 11 to 20 label2, up to 81 to 90 label9 and 91
     * or more label10; e.g. 35 gives label4, and 0 or negative gives label1.
     */
    private void setCaifuLevel(int level) {//判断用户等级图标标签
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
     * Same tens as setCaifuLevel applied to the charm icons, e.g. level 90 gives label9 and 91
     * gives label10.
     */
    private void setMeiliLevel(int level) {//判断用户等级图标标签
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
