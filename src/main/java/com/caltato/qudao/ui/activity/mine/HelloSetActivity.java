/*
 * Lists the user's saved greetings, with audio playback, image viewing, deletion, and a link to
 * the add screen. The list is fetched through the presenter on every resume, so returning from the
 * add screen shows new entries. A deletion sends the batch-delete request and refetches the list
 * when it completes. One AudioPlayManager serves all rows, and its current URL decides whether a
 * tap plays or pauses.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PickupListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.AudioPlayManager;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.adapter.mine.HelloSetAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelloSetActivity extends BaseActivity implements View.OnClickListener {

    private TextView add,editData;
    private RecyclerView recyclerView;
    private HelloSetAdapter helloSetAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout empty;

    private AudioPlayManager audioPlayManager;

    @Override
    public int setLayout() {
        return R.layout.activity_hello_set;
    }

    @Override
    public void initVar() {
        audioPlayManager = new AudioPlayManager(this);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        empty = findViewById(R.id.empty);
        add = findViewById(R.id.add);
        editData = findViewById(R.id.editData);
    }

    @Override
    public void initAttr() {
        helloSetAdapter = new HelloSetAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(helloSetAdapter);
    }

    @Override
    public void initAction() {
        add.setOnClickListener(this);
        editData.setOnClickListener(this);
        helloSetAdapter.setOnItemClickListener(new HelloSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClickAudio(View view, int position, String url) {
                // A tap plays when nothing has played yet, when another row's clip was tapped, or
                // when the same clip is not playing. Only a tap on the clip now playing pauses it
                // and stops the row animation. For example, tapping A starts A, tapping A again
                // pauses it, and tapping B then starts B.
                if (StringUtils.isEmpty(audioPlayManager.getUrl())||(!url.equals(audioPlayManager.getUrl()))||
                        (url.equals(audioPlayManager.getUrl())&&!audioPlayManager.isPlaying())){
                    audioPlayManager.initNetworkPlayer(url,position);
                }
                else{
                    audioPlayManager.pausePlay();
                    helloSetAdapter.shopAnim();
                }
            }

            @Override
            public void onItemClickImg(View view, int position, String url) {
                Map<String,String> params = new HashMap<>();
                params.put("uri",url);
                goActivity(ImageActivity.class,params);
            }

            @Override
            public void onItemClickDelect(View view, int position, String id) {
                // Deletion asks for confirmation first. Only sure() sends the request, with the
                // single id wrapped in a list for the batch call.
                TipDialog dialog = new TipDialog(HelloSetActivity.this,"温馨提示","确认删除这条搭讪？",
                        "确定","取消");
                dialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        DialogShow();
                        List<String> ids = new ArrayList<>();
                        ids.add(id);
                        presenter.chatPickupSettingsBatch(ids);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            }
        });

        audioPlayManager.setOnNetworkAudioPlayListener(new AudioPlayManager.OnNetworkAudioPlayListener() {
            @Override
            public void onPlayStart(int duration) {

            }

            @Override
            public void onPlayComplete(int duration) {
                // Stops the row animation when a clip ends on its own.
                helloSetAdapter.shopAnim();
            }

            @Override
            public void onPlayError(String message) {
                Log.e("播放：",message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.add){
            goActivity(HelloAddActivity.class);
        }
        else if (v.getId() == R.id.editData){
            // Switches the adapter between normal and edit mode on each tap.
            if (helloSetAdapter.isEdit()){
                helloSetAdapter.setEdit(false);
            }
            else{
                helloSetAdapter.setEdit(true);
            }
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void chatPickupSettings(final PickupListBean bean) {
        super.chatPickupSettings(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // Replaces the adapter data with the fetched entries and redraws. The empty
                // placeholder is shown only when the adapter's list ends up with zero items.
                helloSetAdapter.setList(bean.getData());
                helloSetAdapter.notifyDataSetChanged();
                if (helloSetAdapter.list.size()==0) {
                    empty.setVisibility(View.VISIBLE);
                }
                else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void chatPickupSettingsBatch(ResultBean bean) {
        super.chatPickupSettingsBatch(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a delete completes, the whole list is refetched rather than the row being
                // removed locally.
                presenter.chatPickupSettings();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not once at creation, refreshes the list each time the screen comes back,
        // such as after HelloAddActivity closes.
        presenter.chatPickupSettings();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops any row animation still running.
        if(audioPlayManager!=null){
            audioPlayManager.destroy();
        }
        if(helloSetAdapter!=null){
            helloSetAdapter.shopAnim();
        }
    }
}
