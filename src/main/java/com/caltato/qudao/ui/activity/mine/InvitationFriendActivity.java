/*
 * Shows the signed-in user's invitation code and reward terms, and hosts a tab pager of invitation
 * fragments. The global user info in MyApp drives everything: initAttr fills the code, reward text
 * and fragment list, and initAction builds the pager adapter from that list and names each tab.
 * The promotion flag decides whether there are two or three pages, and the tab titles use the same
 * flag. Buttons open the invite-image dialog, share the invite link to WeChat, show the rules
 * dialog, or copy the code.
 */
package com.caltato.qudao.ui.activity.mine;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.message.InvitationDialog;
import com.caltato.qudao.ui.dialog.mine.RuleDialog;
import com.caltato.qudao.utils.ClipboardUtils;
import com.caltato.qudao.utils.ShareUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitationFriendActivity extends BaseActivity implements View.OnClickListener {

    private TextView invitationCode;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Filled in initAttr and handed as-is to the ViewPager adapter, so its size sets the number of
     * pages and tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private TextView button1;
    private TextView button2;
    private TextView rewared;

    private ImageView rule;
    /**
     * Index of the page currently shown, updated by the page-change callback.
     */
    private int page;


    private ImageView copy;

    /**
     * Two titles for the standard pager; titles2 adds a third tab that is used only when the user
     * has promotion enabled.
     */
    private String[] titles = {"邀请记录", "收益明细"};
    private String[] titles2 = {"邀请记录", "收益明细", "超推奖励"};

    @Override
    public int setLayout() {
        return R.layout.activity_invitation_friend;
    }

    @Override
    public void initView() {
        invitationCode = findViewById(R.id.invitationCode);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        rule = findViewById(R.id.rule);
        copy = findViewById(R.id.copy);
        rewared = findViewById(R.id.rewared);
    }

    @Override
    public void initAttr() {
        // Without user info nothing is filled, so the fragment list stays empty and the pager
        // shows no pages.
        if (MyApp.getInstance().isUserInfo()) {
            invitationCode.setText(MyApp.userInfoBean.getData().getUserInviteCode());

            // A top-up rate of "0" shows only the withdrawal reward, a revenue of "0" shows only
            // the top-up reward, and otherwise both show on two lines. For example, topUp "5" with
            // revenue "0" gives just the 5% top-up line. If both are "0", the first branch wins
            // and a 0% withdrawal line appears.
            if (MyApp.userInfoBean.getData().getTopUp().equals("0")) {
                rewared.setText("奖励一：好友每次提现金额的" + MyApp.userInfoBean.getData().getRevenue() + "%");
            } else if (MyApp.userInfoBean.getData().getRevenue().equals("0")) {
                rewared.setText("奖励一：好友每次充值金额的" + MyApp.userInfoBean.getData().getTopUp() + "%");
            } else {
                rewared.setText("奖励一：好友每次充值金额的" + MyApp.userInfoBean.getData().getTopUp() + "%" + "\n" +
                        "奖励二：好友每次提现金额的" + MyApp.userInfoBean.getData().getRevenue() + "%");
            }

            // The fragment count must match the title array chosen in onConfigureTab: three
            // fragments pair with titles2, and two pair with titles.
            if (MyApp.userInfoBean.getData().isPromotion()) {
                fragments.add(new InvitationFragment(0));
                fragments.add(new InvitationFragment(1));
                fragments.add(new InvitationFragment(2));

            } else {
                fragments.add(new InvitationFragment(0));
                fragments.add(new InvitationFragment(1));
            }
        }
    }

    @Override
    public void initAction() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        rule.setOnClickListener(this);
        copy.setOnClickListener(this);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps page in step with swipes and tab taps alike.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                page = position;
            }
        });
        //连接 tablayout和viewpager
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Checks the same promotion flag used to build the fragments, so position never
                // runs past the chosen title array.
                if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().isPromotion()) {
                    tab.setText(titles2[position]);
                } else {
                    tab.setText(titles[position]);
                }
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1) {
            // Guards against a missing user, since the code and URL both come from userInfoBean.
            if (MyApp.userInfoBean == null) {
                return;
            }
            // The invite link is the URL template with the literal "${userInviteCode}" replaced by
            // the user's code. For example, a template ending "=${userInviteCode}" with code AB12
            // ends "=AB12".
            InvitationDialog invitationDialog = new InvitationDialog(this, MyApp.userInfoBean.getData().getUserInviteCode(), MyApp.userInfoBean.getData().getUserInviteCodeUrlNew().replace("${userInviteCode}", MyApp.userInfoBean.getData().getUserInviteCode()));
            invitationDialog.setPictrueListener(new InvitationDialog.PictrueListener() {
                @Override
                public void baocun(Uri imageUri) {
                    // The toast is posted to the main thread so it works whichever thread reports
                    // the save; a null Uri means the image was not saved.
                    InvitationFriendActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageUri == null) {
                                ToastUtil.showMessage("保存失败");
                            } else {
                                ToastUtil.showMessage("保存成功");
                            }
                        }
                    });
                }
            });
            invitationDialog.show();

        } else if (v.getId() == R.id.button2) {
            if (MyApp.userInfoBean == null) {
                return;
            }
            // Shares the same substituted invite link and the code to WeChat, with the app
            // launcher icon decoded as the thumbnail.
            ShareUtils.shareImageToWeChat(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), MyApp.userInfoBean.getData().getUserInviteCodeUrlNew().replace("${userInviteCode}", MyApp.userInfoBean.getData().getUserInviteCode()), MyApp.userInfoBean.getData().getUserInviteCode());

        } else if (v.getId() == R.id.rule) {
            RuleDialog ruleDialog = new RuleDialog(this);
            ruleDialog.show();

        } else if (v.getId() == R.id.copy) {
            // Skips the clipboard when the code view is empty, for example when no user info was
            // loaded.
            if (invitationCode.getText().toString().length() > 0) {
                ClipboardUtils.getInstance(this).clip(invitationCode.getText().toString(), "邀请码");
            }
        }
    }

    @Override
    public void initVar() {

    }

    @Override
    public void reloadData() {

    }
}
