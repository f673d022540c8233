/*
 * Lets the user pick profile labels from tabbed category pages and saves them as one comma-joined
 * string. The presenter's groupedByTypes reply builds one LabelsFragment per category, paired by
 * index with an entry in lists, and names the tabs from the same data. When a fragment reports its
 * picks, the activity rebuilds labelList from every category and shows it in the top LabelsView.
 * Tapping a label there hands it back to its fragment and drops it from the selection. The button
 * sends labelList to updateUserAllInfo, and that reply closes the screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.LabelListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserLabelActivity extends BaseActivity implements View.OnClickListener {

    public static final int MAX_LABEL_NUM = 8;
    private LabelsView labelsView;
    private TextView button;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selected labels per category, kept at the same index as fragments; the fragment click
     * callback replaces an entry wholesale.
     */
    private List<List<String>> lists = new ArrayList<>();
    private int page;
    /**
     * Flattened union of lists in category order; it is what the LabelsView shows and what onClick
     * saves.
     */
    private List<String> labelList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_userlabel;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        labelsView = findViewById(R.id.labelsView);
        button = findViewById(R.id.button);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initAttr() {
        // Only starts the category request; the pages are built when groupedByTypes answers.
        presenter.groupedByTypes();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        // The adapter gets the fragments list while it is still empty; pages appear once
        // groupedByTypes fills it and calls notifyDataSetChanged.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                page = position;
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Looks for the tapped text in every category, returns it to the matching fragment
                // through setLabelData, and removes it from both lists. The break only leaves the
                // inner loop, so the outer loop goes on and a label present in two categories is
                // handed back and removed in each.
                for (int i = 0; i < lists.size(); i++) {
                    List<String> list = lists.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        if (label.getText().toString().equals(list.get(j))) {
                            ((LabelsFragment) fragments.get(i)).setLabelData(label.getText().toString());
                            list.remove(label.getText().toString());
                            labelList.remove(label.getText().toString());
                            break;
                        }
                    }
                }
            }
        });
    }

    public int getCount() {
        return labelList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // An empty selection is refused with a toast before any request is made.
            if (labelList.size() == 0) {
                ToastUtil.showMessage("选择的标签为空");
                return;
            }
            Log.e("传入的图片：", labelList.toString());
            // Joins with commas and no spaces, so [a, b, c] becomes "a,b,c" and a single label
            // stays as is.
            String str = "";
            for (int i = 0; i < labelList.size(); i++) {
                if (i == 0) {
                    str = labelList.get(i);
                } else {
                    str += "," + labelList.get(i);
                }
            }
            // Only the twelfth argument carries data, the labels string; the trailing 11 is passed
            // as the update type.
            presenter.updateUserAllInfo(null, null, null, null,
                    null, null, null, null,
                    null, null, null, str,
                    null, null, null, 11);
            // The loading dialog stays up until the updateUserAllInfo reply dismisses it.
            DialogShow();
        }
    }

    @Override
    public void groupedByTypes(LabelListBean bean) {
        super.groupedByTypes(bean);
        // Moves to the UI thread before touching views, the adapter and the shared lists.
        UserLabelActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserLabelActivity.this.DialogDismiss();
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Fragment i gets index i and its category's labels; its callback's index
                    // addresses lists, which is filled in the same order just below.
                    LabelsFragment labelsFragment = new LabelsFragment(i, bean.getData().get(i).getList(), new LabelsFragment.ClickListener() {
                        @Override
                        public void click(int index, List<String> list) {
                            lists.get(index).clear();
                            lists.get(index).addAll(list);
                            // Rebuilt from scratch on every pick so the order follows the
                            // categories: lists [[a],[b,c]] gives labelList [a,b,c].
                            labelList.clear();
                            for (int i = 0; i < lists.size(); i++) {
                                List<String> list1 = lists.get(i);
                                for (int j = 0; j < list1.size(); j++) {
                                    labelList.add(list1.get(j));
                                }
                            }
                            labelsView.setLabels(labelList);
                        }
                    });
                    fragments.add(labelsFragment);
                    List<String> list = new ArrayList<>();
                    lists.add(list);
                }
                // Each tab takes the category name at its position, and attach links the tabs to
                // the pager.
                new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(bean.getData().get(position).getName());
                    }
                }).attach();
                viewPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void updateUserAllInfo(ResultBean bean, int type) {
        super.updateUserAllInfo(bean, type);
        UserLabelActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserLabelActivity.this.DialogDismiss();
                ToastUtil.showMessage("保存成功");
                // Cached user info is re-requested only when MyApp reports it present, and the
                // screen closes right away without waiting for it.
                if (MyApp.getInstance().isUserInfo()) {
                    presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
                }
                finish();
            }
        });
    }
}
