/*
 * Fills a wealth-level page from the shared MyApp.userInfoBean and from a level list the presenter
 * supplies. initView finds the views and attaches a LevelAdapter to the RecyclerView. loadData
 * then writes the name, title, badge, levels and progress into those views, so it relies on
 * initView having run first. It ends by tinting text1 with a gradient and requesting the level
 * list, which returns through wealthLevels and reaches the adapter on the UI thread. Entry 0 of
 * the user's level list is read as the current level and entry 1 as the next one.
 */
package com.caltato.qudao.ui.activity.mine;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.WealthListBean;
import com.caltato.qudao.ui.adapter.mine.LevelAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;

public class WealthFragment extends BaseFragment {

    private TextView name, designation, level1, exp, level2,text1;
    private SeekBar customSeekBar;
    private ImageView chenghaoImg;
    private RecyclerView recyclerView;
    private LevelAdapter levelAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wealth, container, false);
    }

    @Override
    public void initView(View view) {
        name = findViewById(R.id.name);
        designation = findViewById(R.id.designation);
        chenghaoImg = findViewById(R.id.chenghaoImg);
        level1 = findViewById(R.id.level1);
        exp = findViewById(R.id.exp);
        level2 = findViewById(R.id.level2);
        text1 = findViewById(R.id.text1);
        customSeekBar = findViewById(R.id.customSeekBar);
        recyclerView = findViewById(R.id.recyclerView);

        // The adapter is attached here, but its rows are supplied only later, when wealthLevels
        // calls setList.
        levelAdapter = new LevelAdapter(mContext, 0);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(levelAdapter);
    }

    @Override
    public void loadData() {
        // Every line in this block reads MyApp.userInfoBean; when isUserInfo() is false the views
        // keep their layout defaults, while the gradient and the level request below still run.
        if (MyApp.getInstance().isUserInfo()) {
            if (StringUtils.isEmpty(MyApp.userInfoBean.getData().getFriendRemark())) {
                name.setText(MyApp.userInfoBean.getData().getUserNick());
            } else {
                name.setText(MyApp.userInfoBean.getData().getFriendRemark());
            }
            // Any VIP level above zero colours the name with vipcolor; zero or less falls back to
            // black.
            if (MyApp.userInfoBean.getData().getVipLevel() > 0) {
                name.setTextColor(getResources().getColor(R.color.vipcolor));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
            }

            // Only the exact string "男" selects the boy title; any other gender value gets the
            // girl title.
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                designation.setText(MyApp.userInfoBean.getData().getLevelWealth().get(0).getTitleBoy());
            } else {
                designation.setText(MyApp.userInfoBean.getData().getLevelWealth().get(0).getTitleGirl());
            }
            // Levels fall into buckets of ten: below 11 gives label1, 11–20 label2, up to 81–90
            // label9, and 91 or more label10. For level 35 the tests < 11, < 21 and < 31 fail and
            // < 41 passes, giving label4. Labels 1–4 share one background, 5–8 a second and 9–10 a
            // third.
            if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 11) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label1);
                designation.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 21) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label2);
                designation.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 31) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label3);
                designation.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 41) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label4);
                designation.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 51) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label5);
                designation.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 61) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label6);
                designation.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 71) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label7);
                designation.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 81) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label8);
                designation.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel() < 91) {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label9);
                designation.setBackgroundResource(R.drawable.radius_100_colorfda_colorfee);
            } else {
                chenghaoImg.setImageResource(R.drawable.ic_wealth_label10);
                designation.setBackgroundResource(R.drawable.radius_100_colorfda_colorfee);
            }

            // level1 comes from entry 0 and level2 from entry 1, so the list must hold at least
            // two entries.
            level1.setText("LV." + MyApp.userInfoBean.getData().getLevelWealth().get(0).getLevel());
            level2.setText("LV." + MyApp.userInfoBean.getData().getLevelWealth().get(1).getLevel());

            // The gap is the next level's wealthValue minus the user's total wealth, with no
            // clamping: a threshold of 5000 and wealth of 3200 shows 1800.
            exp.setText("距离升级还差：" + (MyApp.userInfoBean.getData().getLevelWealth().get(1).getWealthValue() - MyApp.userInfoBean.getData().getUserWealth()));

            // The bar runs from zero to the next threshold and its progress is total wealth, not
            // wealth gained inside the current level; 3200 of 5000 fills it to 64%.
            customSeekBar.setMax(MyApp.userInfoBean.getData().getLevelWealth().get(1).getWealthValue());

            customSeekBar.setProgress(MyApp.userInfoBean.getData().getUserWealth());
        }

        // chatBian runs on every load, signed in or not, and the list requested next comes back
        // through wealthLevels.
        chatBian();
        presenter.wealthLevels();
    }

    @Override
    public void initListener() {

    }

    /**
     * Work is posted to the UI thread before the dialog and adapter are touched. The cast requires
     * the host context to be a LevelActivity, whose loading dialog is closed before the list is
     * shown.
     */
    @Override
    public void wealthLevels(WealthListBean bean) {
        super.wealthLevels(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LevelActivity) mContext).DialogDismiss();
                // A full notifyDataSetChanged follows setList so every row is redrawn.
                levelAdapter.setList(bean.getData());
                levelAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Paints text1 with a two-colour gradient sized to the text as it reads now; text set later
     * keeps this shader, and characters past the measured width take the end colour because of
     * CLAMP.
     */
    private void chatBian() {
        // 定义渐变颜色数组
        int[] colors = {mContext.getColor(R.color.colorff4), mContext.getColor(R.color.colorffc)};

        // 定义颜色渐变的起始位置
        float[] positions = new float[]{0.0f, 1.0f}; // 从开始到结束位置

        // 计算文本宽度，用于设置 LinearGradient 的宽度
        float width = text1.getPaint().measureText(text1.getText().toString());
        // A height of zero, with both y coordinates at zero, makes the gradient run purely left to
        // right.
        float height = 0;

        // 创建 LinearGradient 对象
        LinearGradient gradient = new LinearGradient(0, 0, width, height, colors, positions, Shader.TileMode.CLAMP);

        // 设置 TextView 的文本渐变着色
        text1.getPaint().setShader(gradient);

        // 重绘 TextView 以应用渐变效果
        text1.invalidate();
    }

}
