/*
 * Shows the user's charm level card and a list of charm levels. loadData fills the name, title,
 * badge and progress toward the next level from the profile cached in MyApp. It then paints text1
 * with a gradient and requests the level table. charmLevels passes that table to LevelAdapter on
 * the UI thread and closes the host activity's progress dialog. The profile part is skipped when
 * MyApp has no user info.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WealthListBean;
import com.caltato.qudao.ui.adapter.mine.LevelAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;

public class CharmFragment extends BaseFragment {
    private TextView name;
    private TextView designation;
    private ImageView chenghaoImg;
    private TextView level1;
    private TextView exp;
    private TextView level2;
    private TextView text1;
    private SeekBar customSeekBar;
    private RecyclerView recyclerView;
    private LevelAdapter levelAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_charm,container,false);
        return rootView;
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

        // The adapter's rows come from charmLevels, which calls setList and then
        // notifyDataSetChanged.
        levelAdapter = new LevelAdapter(mContext,1);
        linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(levelAdapter);
    }

    @Override
    public void loadData() {
        if (MyApp.getInstance().isUserInfo()){
            // The friend remark is shown in place of the nickname whenever it is non-empty.
            if (StringUtils.isEmpty(MyApp.userInfoBean.getData().getFriendRemark())){
                name.setText(MyApp.userInfoBean.getData().getUserNick());
            }else {
                name.setText(MyApp.userInfoBean.getData().getFriendRemark());
            }
            if (MyApp.userInfoBean.getData().getVipLevel() > 0){
                name.setTextColor(getResources().getColor(R.color.vipcolor));
            }else {
                name.setTextColor(getResources().getColor(R.color.black));
            }
            // Entry 0 of getLevelCharm is read as the current level and entry 1 as the next level,
            // so this block needs at least two entries.
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")){
                designation.setText(MyApp.userInfoBean.getData().getLevelCharm().get(0).getTitleBoy());
            }else {
                designation.setText(MyApp.userInfoBean.getData().getLevelCharm().get(0).getTitleGirl());
            }
            // Levels fall into bands of ten. Level 25 fails the <11 and <21 checks and passes <31,
            // so it gets label3. Levels up to 40 share the first background, 41 to 80 the second,
            // and 81 and above the third. Level 95 gets label10 with the third background.
            if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 11){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label1);
                designation.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 21){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label2);
                designation.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 31){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label3);
                designation.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 41){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label4);
                designation.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 51){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label5);
                designation.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 61){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label6);
                designation.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 71){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label7);
                designation.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 81){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label8);
                designation.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            }else if (MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel() < 91){
                chenghaoImg.setImageResource(R.drawable.ic_charm_label9);
                designation.setBackgroundResource(R.drawable.radius_100_colorf22_colorfff);
            }else {
                chenghaoImg.setImageResource(R.drawable.ic_charm_label10);
                designation.setBackgroundResource(R.drawable.radius_100_colorf22_colorfff);
            }
            level1.setText("LV."+MyApp.userInfoBean.getData().getLevelCharm().get(0).getLevel());
            level2.setText("LV."+MyApp.userInfoBean.getData().getLevelCharm().get(1).getLevel());
            // Remaining charm is the next level's charm value minus the user's charm. For example,
            // 500 − 320 shows 180.
            exp.setText("距离升级还差："+(MyApp.userInfoBean.getData().getLevelCharm().get(1).
                    getCharmValue() - MyApp.userInfoBean.getData().getUserCharm()));
            // The bar uses absolute charm, not progress within the level. With max 500 and
            // progress 320 it is 64% full, even though the current level's own threshold may be
            // above zero.
            customSeekBar.setMax(MyApp.userInfoBean.getData().getLevelCharm().get(1).getCharmValue());
            customSeekBar.setProgress(MyApp.userInfoBean.getData().getUserCharm());
        }
        // The gradient is applied whether or not user info is present.
        chatBian();

        // The level table is requested again on every loadData.
        presenter.charmLevels();
    }

    @Override
    public void charmLevels(WealthListBean bean) {
        super.wealthLevels(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LevelActivity)mContext).DialogDismiss();
                levelAdapter.setList(bean.getData());
                levelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {

    }

    // Paints text1 with a horizontal colour gradient across its text width.
    private void chatBian(){
        int[] colors = {mContext.getColor(R.color.colorff4),
                mContext.getColor(R.color.colorffc)};
        float[] positions = {0f, 1f};
        // The gradient spans x from 0 to the width of the current text, and CLAMP holds the end
        // colour beyond that. Text set later is not measured again.
        float textWidth = text1.getPaint().measureText(text1.getText().toString());
        LinearGradient gradient = new LinearGradient(0f, 0f, textWidth, 0f, colors, positions, Shader.TileMode.CLAMP);
        text1.getPaint().setShader(gradient);
        text1.invalidate();
    }
}
