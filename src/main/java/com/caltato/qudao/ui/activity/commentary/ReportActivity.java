/*
 * Runs a report form for the user whose id arrives in the "userId" extra: the user picks a reason
 * from a two-column grid, types a description with a live length counter, and attaches pictures
 * through an album picker. Submitting checks that there is at least one picture and some text,
 * then compresses each picture and hands it to the presenter for upload. Each upload result
 * arrives in uploadMoments, which gathers the returned URLs. Once the number of results equals the
 * number of pictures, it sends the report with the chosen reason, the trimmed text and the URLs.
 * The report callback then clears the form on the main thread.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.adapter.commentary.AddPicturedAdapter;
import com.caltato.qudao.ui.adapter.commentary.ReportAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//举报
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * recyclerView lists the reasons; recyclerViewPic lists the picked pictures followed by an add
     * cell.
     */
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewPic;
    private GridLayoutManager gridLayoutManager;
    private ReportAdapter reportAdapter;
    private AddPicturedAdapter addPicturedAdapter;

    private EditText contentEt;
    private TextView num;
    private TextView button;
    /**
     * Reason labels; an adapter position indexes this list directly, so the two must stay in the
     * same order.
     */
    private List<String> contentList = new ArrayList<>();
    /**
     * uriList holds local paths of the picked pictures, and urlList holds server URLs in the order
     * their upload callbacks arrive.
     */
    private List<String> uriList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();

    private String userId;
    /**
     * Label of the selected reason, as sent to presenter.report.
     */
    private String content;



    @Override
    public int setLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initVar() {
        // Null when the extra is missing; it is passed on unchanged as the reported user's id.
        userId=getIntent().getStringExtra("userId");
    }

    @Override
    public void initView() {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerViewPic=(RecyclerView)findViewById(R.id.recyclerViewPic);
        contentEt=(EditText)findViewById(R.id.contentEt);
        num=(TextView)findViewById(R.id.num);
        button=(TextView)findViewById(R.id.button);
    }

    @Override
    public void initAttr() {
        // Relies on initView having assigned both RecyclerViews.
        reportAdapter=new ReportAdapter(this);
        gridLayoutManager=new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(reportAdapter);

        addPicturedAdapter=new AddPicturedAdapter(this);
        // The field is reassigned here, so it keeps only the picture grid's manager; each
        // RecyclerView still holds its own.
        gridLayoutManager=new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        recyclerViewPic.setLayoutManager(gridLayoutManager);
        recyclerViewPic.setAdapter(addPicturedAdapter);

        contentList.add("政治敏感内容");
        contentList.add("色情、暴力");
        contentList.add("恶意骚扰");
        contentList.add("广告营销");
        contentList.add("诈骗信息");
        contentList.add("其他");

        reportAdapter.setList(contentList);
        reportAdapter.notifyDataSetChanged();

        // Default reason, so a submit without tapping any reason sends the first label.
        content= contentList.get(0);

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. 12 typed characters display "12/100";
                // this listener does not limit input.
                num.setText(s.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        reportAdapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                content= contentList.get(position);
                Log.e("选中的：", content);
            }
        });

        addPicturedAdapter.setOnItemClickListener(new AddPicturedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A position equal to uriList.size() is the add cell after the pictures, e.g. with
                // two pictures positions 0 and 1 are images and 2 opens the picker.
                if (position==uriList.size()){
                    if (PermissionUtils.hasAlbumPermission(ReportActivity.this)) {
                        openMediaSelectorImg();
                    } else {
                        // The picker is not opened after a grant here, so the user taps the add
                        // cell again.
                        PermissionUtils.requestAlbumPermission(ReportActivity.this);
                    }
                }else {
                    // putStringArrayListExtra needs an ArrayList, so the paths are copied; "page"
                    // tells the viewer which picture to open first.
                    ArrayList<String> list=new ArrayList<>();
                    for (int i=0;i<uriList.size();i++){
                        list.add(uriList.get(i));
                    }
                    Intent intent = new Intent(ReportActivity.this, ImagesActivity.class);
                    intent.putStringArrayListExtra("uris", list);
                    intent.putExtra("page", position);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClose(View v, int position) {
                // Removes the path at the tapped position and redraws the grid.
                uriList.remove(position);
                addPicturedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts upload callbacks for the current submission; it is compared with uriList.size() to
     * detect the last one.
     */
    private int imgNum;

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.button){
            if (uriList==null||uriList.size()==0){
                ToastUtil.showMessage("图片不能为空");
                return;
            }
            // Checks the untrimmed text, so whitespace alone passes here while the trimmed text is
            // what gets sent.
            if (contentEt.getText().toString().length()==0){
                ToastUtil.showMessage("投诉内容不能为空");
                return;
            }
            DialogShow();
            Log.e("请求", "上传图片");
            imgNum=0;
            for (int i=0;i<uriList.size();i++){
                File file = PicUtils.compressImage(this, uriList.get(i));
                // The loop index goes with each upload; results may still arrive in any order.
                presenter.uploadMomentsImg(file,i);
            }
            // Drops URLs from any earlier submission so uploadMoments collects only this round.
            urlList.clear();
        }
    }

    @Override
    public void uploadMoments(ResultBean bean, int size) {
        super.uploadMoments(bean, size);
        // Example: with three pictures the report is sent on the third callback, when imgNum
        // reaches 3.
        imgNum++;
        urlList.add( bean.getData());
        if (imgNum==uriList.size()){
            List<String> list=new ArrayList<>();
            for (int i=0;i<urlList.size();i++){
                list.add(urlList.get(i));
            }
            for (int i=0;i<list.size();i++){
                Log.e("请求",list.get(i).toString());
            }

            // Sends the reason label, the trimmed description and a copy of the collected URLs.
            presenter.report(userId, content, contentEt.getText().toString().trim(),list);

        }
    }

    @Override
    public void report(ResultBean bean) {
        super.report(bean);

        // Views are updated through runOnUiThread whatever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets pictures, URLs, counter and text; the selected reason is kept.
                uriList.clear();
                urlList.clear();
                addPicturedAdapter.notifyDataSetChanged();
                imgNum=0;
                contentEt.setText("");
                ToastUtil.showMessage("举报成功");
                // Closes the progress dialog opened by DialogShow in onClick.
                DialogDismiss();
            }
        });
    }

    private void openMediaSelectorImg() {
        // Limits the picker to the free slots out of five, e.g. with two pictures already chosen
        // at most three more can be picked; picked paths are appended to uriList.
        Album.image(this) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(5-uriList.size())
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {

                        for (AlbumFile albumFile : result) {
                            uriList.add(albumFile.getPath());
                            Log.e("返回的图片",albumFile.getPath());
                        }

                        // Hands the adapter the same uriList that the rest of the activity edits.
                        addPicturedAdapter.setList(uriList);
                        addPicturedAdapter.notifyDataSetChanged();

                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves the picture list unchanged.
                    @Override
                    public void onAction(String result) {
                    }
                })
                .start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still showing when the screen resumes.
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }
}
