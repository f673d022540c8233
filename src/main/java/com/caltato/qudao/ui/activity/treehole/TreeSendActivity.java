/*
 * Lets the user write a short text post with at most one optional picture and submit it through
 * the presenter. The picked image path is kept in uri, which also decides whether addImg or the
 * img and closeImg pair is visible. Without a picture, submitting calls presenter.send directly.
 * With a picture, it first compresses and uploads the file, and the uploadAvatar callback then
 * sends the text with the upload's returned data. The send callback closes the progress dialog and
 * finishes the screen.
 */
package com.caltato.qudao.ui.activity.treehole;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TreeSendActivity extends BaseActivity implements View.OnClickListener {

    private EditText content;
    private TextView num;
    private ImageView addImg,img,closeImg;
    private Button button;
    /**
     * uri holds the local path of the chosen picture; null or empty means no picture, which both
     * the add button and the submit step test through StringUtils.isEmpty.
     */
    private String url,uri;

    @Override
    public int setLayout() {
        return R.layout.activity_tree_send;
    }

    @Override
    public void initView(){
        content = findViewById(R.id.content);
        num = findViewById(R.id.num);
        addImg = findViewById(R.id.addImg);
        img = findViewById(R.id.img);
        closeImg = findViewById(R.id.closeImg);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAction() {
        addImg.setOnClickListener(this);
        img.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        button.setOnClickListener(this);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length, so typing "  hi" shows 4/150 even though
                // the submit check, which trims, sees only 2 characters.
                num.setText(s.length()+"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.addImg){
            // Picking is only offered while no picture is attached; once one is set, addImg is
            // hidden and the picture must be removed with closeImg first.
            if (StringUtils.isEmpty(uri)){
                if (PermissionUtils.hasAlbumPermission(this)){
                    openMediaSelectorImg();
                }else {
                    // Without album permission only the request is made here; the picker is opened
                    // from this branch only when hasAlbumPermission returns true.
                    PermissionUtils.requestAlbumPermission(this);
                }
            }

        }else if (view.getId()==R.id.img){
            Map<String,String> map = new HashMap<String, String>();
            // ImageActivity receives the picked local path under the key "uri".
            map.put("uri",uri);
            goActivity(ImageActivity.class,map);
        }else if (view.getId()==R.id.closeImg){
            // Clearing uri to an empty string makes the next submit take the text-only path and
            // lets addImg open the picker again.
            uri="";
            addImg.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.ic_launcher);
        }else if (view.getId()==R.id.button){
            String c = content.getText().toString().trim();
            // The minimum is checked on trimmed text, so five spaces followed by "abc" counts as 3
            // characters and is rejected.
            if (c.length()<5){
                ToastUtil.showMessage("发布内容至少需要5个字");
                return;
            }
            // The dialog opened here is closed in send's callback, or in onResume when the screen
            // comes back to the foreground.
            DialogShow();
            if (StringUtils.isEmpty(uri)){
                presenter.send(c,"");
            }else {
                // With a picture the text is not sent yet; the compressed file is uploaded first
                // and the text goes out from uploadAvatar once the upload returns.
                File file = PicUtils.compressImage(this,uri);
                presenter.uploadAvatar(file);
            }
        }
    }

    @Override
    public void uploadAvatar(ResultBean bean) {
        super.uploadDriftBottle(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text is read again here rather than captured at submit time, so edits made
                // during the upload are what gets sent, and bean.getData() from the upload becomes
                // the image argument of send.
                String c = content.getText().toString().trim();
                presenter.send(c,bean.getData());
            }
        });
    }

    @Override
    public void send(ResultBean bean) {
        super.send(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("秘密发送成功");
                finish();
            }
        });
    }


    private void openMediaSelectorImg(){
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // selectCount(1) limits the picker to one file, so the loop leaves uri at
                        // that single path; with several results only the last one would remain.
                        for (AlbumFile f:result) {
                            Log.e("返回的图片",f.getPath());
                            uri=f.getPath();
                        }
                        addImg.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        closeImg.setVisibility(View.VISIBLE);
                        ImageUtils.setImage(TreeSendActivity.this,uri,img);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }
                })
                .start();
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog when the screen resumes, for example after returning from the
        // album picker or ImageActivity.
        DialogDismiss();
    }
}
