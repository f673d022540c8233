package com.caltato.qudao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.ui.activity.commentary.CommentaryFragment;
import com.caltato.qudao.ui.activity.home.HomeFragment;
import com.caltato.qudao.ui.activity.mine.MineFragment;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.activity.treehole.TreeHoleFragment;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.UpdataDialog;
import com.caltato.qudao.utils.VersionUtils;

/**
 * Main screen: five tabs whose fragments are all added once and then shown or hidden, never
 * replaced, so each keeps its state and refreshes in onHiddenChanged(false). A tab whose fragment
 * slot is still null is left out of the tab bar.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    // Tab indexes: the fragment slots, the tab views and the values of page all use them.
    private static final int HOME = 0;
    private static final int COMMENTARY = 1;
    private static final int TREE_HOLE = 2;
    private static final int MESSAGE = 3;
    private static final int MINE = 4;

    /**
     * The tab shown. Other screens write it before they finish (SetActivity, TaskActivity), and
     * onResume switches to it. It is static, so a new MainActivity opens on the last tab. It starts
     * on the tree hole: logging out writes 2 back, the tab a new session opens on.
     */
    public static int page = TREE_HOLE;

    /**
     * Set by every call screen and call service when a call ends.
     */
    public static boolean isRecommendGirl;

    private Fragment[] fragments = new Fragment[5];
    private LinearLayout[] trues = new LinearLayout[5];
    private LinearLayout[] falses = new LinearLayout[5];
    private TextView commentaryDot;
    private ImageView commentaryIc;
    private ImageView goVip;
    private HomeFragment homeFragment;
    private CommentaryFragment commentaryFragment;
    private int current;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVar() {
        homeFragment = new HomeFragment();
        fragments[HOME] = homeFragment;
        fragments[COMMENTARY] = commentaryFragment = new CommentaryFragment();
        fragments[TREE_HOLE] = new TreeHoleFragment();
        // fragments[MESSAGE] = new MessageFragment();
        fragments[MINE] = new MineFragment();
    }

    @Override
    public void initView() {
        trues[HOME] = findViewById(R.id.home_true);
        falses[HOME] = findViewById(R.id.home_false);
        trues[COMMENTARY] = findViewById(R.id.commentary_true);
        falses[COMMENTARY] = findViewById(R.id.commentary_false);
        trues[TREE_HOLE] = findViewById(R.id.tree_hole_true);
        falses[TREE_HOLE] = findViewById(R.id.tree_hole_false);
        trues[MESSAGE] = findViewById(R.id.message_true);
        falses[MESSAGE] = findViewById(R.id.message_false);
        trues[MINE] = findViewById(R.id.mine_true);
        falses[MINE] = findViewById(R.id.mine_false);
        commentaryDot = findViewById(R.id.commentary_dot);
        commentaryIc = findViewById(R.id.commentary_ic);
        goVip = findViewById(R.id.goVip);
    }

    @Override
    public void initAttr() {
        // A page that names an absent tab falls back to home.
        if (!hasTab(page)) {
            page = HOME;
        }
        current = page;
        // All fragments are added in one transaction and only the current one stays visible, so
        // the first showing does not call onHiddenChanged before the views exist.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // The tab's cell (both states and its dot) leaves the bar.
                ((View) trues[i].getParent()).setVisibility(View.GONE);
                continue;
            }
            transaction.add(R.id.frame, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        setTabViews();
    }

    @Override
    public void initAction() {
        for (int i = 0; i < falses.length; i++) {
            falses[i].setOnClickListener(this);
        }
        goVip.setOnClickListener(this);
        // The selected moments tab, tapped again, takes its list back to the top.
        trues[COMMENTARY].setOnClickListener(this);

        // Loads no other screen is sure to make before they are needed: the balance reply, the
        // gift list, the price config and the intimacy levels (the last three are kept in MyApp by
        // NetActivity), then the update check.
        presenter.getUserCoin();
        presenter.systemConfigGift();
        presenter.configPrice();
        presenter.privilegeLevels();
        presenter.findConfigInitialization();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasTab(page) && page != current) {
            showTab(page);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < falses.length; i++) {
            if (v == falses[i]) {
                showTab(i);
                return;
            }
        }
        if (v == trues[COMMENTARY]) {
            commentaryFragment.setTop();
        } else if (v.getId() == R.id.goVip) {
            goActivity(VipCenterActivity.class);
        }
    }

    private boolean hasTab(int index) {
        return index >= 0 && index < fragments.length && fragments[index] != null;
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[current]);
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        current = index;
        page = index;
        setTabViews();
    }

    private void setTabViews() {
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                trues[i].setVisibility(i == current ? View.VISIBLE : View.GONE);
                falses[i].setVisibility(i == current ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Called after a greeting from a home list, so the conversation list shows the new chat.
     * Forwards to the message tab once it exists.
     */
    public void refreshMessageFragment() {
    }

    /**
     * A websocket "like" on one of my moments: shows the commentary tab's dot. Called off the
     * main thread.
     */
    public void unCommentaryRead() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentaryDot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A websocket gift-wall push: the home tab asks for the wall again and restarts its ticker.
     */
    public void setGiftWall() {
        homeFragment.changeGiftWall();
    }

    /**
     * The moments list scrolled far down: the selected commentary tab shows a back-to-top icon.
     */
    public void setCommentTopBtV() {
        commentaryIc.setImageResource(R.drawable.ic_top);
    }

    /**
     * The moments list is near the top or moving: the tab shows its normal icon again.
     */
    public void setCommentTopBtG() {
        commentaryIc.setImageResource(R.drawable.ic_commentary_true);
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The floating VIP entry is offered only to users without VIP.
                goVip.setVisibility("0".equals(bean.getData().getVipLevel()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void findConfigInitialization(FindConfigInitializationBean bean) {
        super.findConfigInitialization(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same test as AboutActivity, but silent when the app is up to date. Cancelling a
                // forced update ("1") in the dialog finishes this screen.
                if (bean.getData().getConfigVersion() != null
                        && bean.getData().getConfigVersion().getVersionNumber() > VersionUtils.getVersionCode(MainActivity.this)) {
                    UpdataDialog updataDialog = new UpdataDialog(MainActivity.this, bean);
                    updataDialog.setCancelable(false);
                    updataDialog.show();
                }
            }
        });
    }
}
