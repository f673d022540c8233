/*
 * Shows a super-push income report for one time range and exports its per-user rows to a
 * spreadsheet. The summary figures arrive ready-made as intent string extras and are shown with
 * unit suffixes. The per-user list is requested from the presenter for the openTime to closeTime
 * range and kept in superPushDetailsBean, so getExcel can turn it into rows. ExcelExportUtil
 * reports the saved folder through its FileListener, which offers to open that folder, and a
 * write-permission result reruns the export.
 */
package com.caltato.qudao.ui.activity.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.SuperPushDetailsBean;
import com.caltato.qudao.ui.adapter.mine.SuperPushAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.ExcelExportUtil;
import com.caltato.qudao.utils.FileManagerOpener;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperPushIncomeActivity extends BaseActivity implements View.OnClickListener {

    private TextView out;
    private TextView time1;
    private TextView time2;
    private TextView incomeTotal;
    private TextView incomeHand;
    private TextView incomeTxt;
    private TextView incomeVoice;
    private TextView incomeVideo;
    private TextView incomeGift;
    private TextView incomeReward;
    private TextView incomeNum;
    private TextView incomeTotalNum;
    private TextView incomeNewNum;
    private TextView incomeNewTotalNum;
    private RecyclerView recyclerView;

    private SuperPushAdapter superPushAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SuperPushDetailsBean superPushDetailsBean;
    /**
     * Created in initVar so that initAction can register its file listener on it and getExcel can
     * use it.
     */
    private ExcelExportUtil excelExportUtil;

    /**
     * Range bounds taken from the intent; they are shown in time1 and time2 and sent with the
     * details request.
     */
    private String openTime;
    private String closeTime;

    @Override
    public int setLayout() {
        return R.layout.activity_superpush_income;
    }

    @Override
    public void initVar() {
        excelExportUtil = new ExcelExportUtil();
        openTime = getIntent().getStringExtra("openTime");
        closeTime = getIntent().getStringExtra("closeTime");
    }

    @Override
    public void initView() {

        out = findViewById(R.id.out);
        time1 = findViewById(R.id.time1);
        time2 = findViewById(R.id.time2);

        incomeTotal = findViewById(R.id.incomeTotal);
        incomeHand = findViewById(R.id.incomeHand);
        incomeTxt = findViewById(R.id.incomeTxt);
        incomeVoice = findViewById(R.id.incomeVoice);
        incomeVideo = findViewById(R.id.incomeVideo);
        incomeGift = findViewById(R.id.incomeGift);
        incomeReward = findViewById(R.id.incomeReward);
        incomeNum = findViewById(R.id.incomeNum);
        incomeTotalNum = findViewById(R.id.incomeTotalNum);
        incomeNewNum = findViewById(R.id.incomeNewNum);
        incomeNewTotalNum = findViewById(R.id.incomeNewTotalNum);

        recyclerView = findViewById(R.id.recyclerView);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initAttr() {

        time1.setText(openTime);
        time2.setText(closeTime);

        // Each summary value is shown exactly as passed, with only a suffix added: 积分 for
        // revenues, % for the reward ratio and 人 for head counts.
        incomeTotal.setText(getIntent().getStringExtra("totalRevenue")+"积分");
        incomeHand.setText(getIntent().getStringExtra("handRevenue")+"积分");
        incomeTxt.setText(getIntent().getStringExtra("txtRevenue")+"积分");
        incomeVoice.setText(getIntent().getStringExtra("voiceRevenue")+"积分");
        incomeVideo.setText(getIntent().getStringExtra("videoRevenue")+"积分");
        incomeGift.setText(getIntent().getStringExtra("giftRevenue")+"积分");
        incomeReward.setText(getIntent().getStringExtra("rewardRatio")+"%");
        incomeNum.setText(getIntent().getStringExtra("activePeople")+"人");
        incomeTotalNum.setText(getIntent().getStringExtra("contributionNumber")+"人");
        incomeNewNum.setText(getIntent().getStringExtra("newPerson")+"人");
        incomeNewTotalNum.setText(getIntent().getStringExtra("newContributionNumber")+"人");

        superPushAdapter = new SuperPushAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(superPushAdapter);

        // The result comes back in superPushRevenueDetails.
        presenter.superPushRevenueDetails(openTime,closeTime);

    }

    @Override
    public void initAction() {
        out.setOnClickListener(this);
        // Receives the folder path after a save; the dialog's sure() opens that folder in a file
        // manager, and close() is empty.
        excelExportUtil.setFileListener(new ExcelExportUtil.FileListener() {
            @Override
            public void file(String str) {
                TipDialog tipDialog = new TipDialog(SuperPushIncomeActivity.this, "提示", "表格已保存到文件夹"+str
                        , "去查看", "关闭");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        FileManagerOpener.openFolderInFileManager(SuperPushIncomeActivity.this,str);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than this one are ignored.
        switch (requestCode) {
            // When write permission has been granted, the export is retried.
            case PermissionUtils.REQUEST_WRITE_EXTERNAL_PERMISSION:
                if(PermissionUtils.hasWritePermission(this)){
                    getExcel();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.out){

            getExcel();
        }
    }

    @Override
    public void superPushRevenueDetails(SuperPushDetailsBean bean) {
        super.superPushRevenueDetails(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();

                // Keeps the bean for getExcel, so an export made before this runs yields a sheet
                // with headers only.
                superPushDetailsBean = bean;
                superPushAdapter.setList(bean.getData());
                superPushAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getExcel(){

        // Eight column headers; each row below fills its values in this same order.
        String[] title = new String[]{"昵称","ID","总收益","文字收益","语音收益","视频收益","礼物收益","在线时长"};

        List<String[]> dataList = new ArrayList<>();

        if(superPushDetailsBean != null){

            for(int i=0;i<superPushDetailsBean.getData().size();i++){

                SuperPushDetailsBean.DataBean dataBean = superPushDetailsBean.getData().get(i);



                // Online duration is the only value reformatted, through TimeUtils.formatTime; the
                // other values are used as the bean returns them.
                String[] str = new String[]{
                        dataBean.getUserNick(),
                        dataBean.getUserId(),
                        dataBean.getInvitationRevenue(),
                        dataBean.getTxtRevenue(),
                        dataBean.getVoiceRevenue(),
                        dataBean.getVideoRevenue(),
                        dataBean.getGiftRevenue(),
                        TimeUtils.formatTime(dataBean.getOnlineDuration()),
                };

                dataList.add(str);
            }
        }

        // Exports with the file name 数据表 and the sheet name sheet1; the FileListener set in
        // initAction handles the saved path.
        excelExportUtil.exportExcel(this,"数据表","sheet1",title,dataList);

    }

}
