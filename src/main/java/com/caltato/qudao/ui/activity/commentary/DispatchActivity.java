/*
 * Taps on the picture grid open the choice dialog, the Album picker for pictures or a video, or a
 * preview screen. Picked local paths go into uriList, so each change is followed by
 * notifyDataSetChanged. Pressing send shows the dialog and then does one of three things: sends
 * the text at once, uploads the one video, or uploads every picture with its slot index. The
 * upload replies arrive in uploadMoments or uploadVideo, which build the media list and call
 * sendMoments, and that reply closes the screen. isVideo, videoFile, urls, imgNum and text carry
 * state from the click to those replies.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UriBean;
import com.caltato.qudao.ui.adapter.commentary.AddPicturedAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.commentary.SelectPictureDialog;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts a moment: text plus up to nine pictures or one video. The media are uploaded first, then
 * the moment is sent with their server URLs (mediaType "1" picture, "2" video).
 */
public class DispatchActivity extends BaseActivity implements View.OnClickListener {
    private EditText content;
    private TextView num;
    private TextView sure;
    private RecyclerView recyclerView;
    private AddPicturedAdapter addPicturedAdapter;
    private SelectPictureDialog selectPictureDialog;

    /**
     * Local paths of the picked pictures, or of the one picked video. The adapter draws from this
     * same list.
     */
    private List<String> uriList = new ArrayList<>();
    /**
     * True once a video is picked, and it stays true until the grid is emptied again; while true,
     * the add cell adds nothing.
     */
    private boolean isVideo;
    /**
     * Kept from the picker so the upload reply can report the video's duration and size.
     */
    private AlbumFile videoFile;
    /**
     * Server URLs by slot, so the moment keeps the picked order whatever order the uploads finish
     * in.
     */
    private String[] urls;
    /**
     * Count of picture upload replies received so far; reset to 0 before each round of uploads.
     */
    private int imgNum;
    /**
     * The trimmed text read on send, held for the sendMoments call that is made later from an
     * upload reply.
     */
    private String text;

    @Override
    public int setLayout() {
        return R.layout.activity_dispatch;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        content = findViewById(R.id.content);
        num = findViewById(R.id.num);
        sure = findViewById(R.id.sure);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        addPicturedAdapter = new AddPicturedAdapter(this);
        // The adapter gets this same list object, so later adds and removes on uriList reach the
        // grid once notifyDataSetChanged is called.
        addPicturedAdapter.setList(uriList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(addPicturedAdapter);

        // Offered only for the first pick and routes to the picture or the video picker; closing
        // it needs no action.
        selectPictureDialog = new SelectPictureDialog(this);
        selectPictureDialog.setClickListener(new SelectPictureDialog.ClickListener() {
            @Override
            public void picture() {
                openImage();
            }

            @Override
            public void video() {
                openVideo();
            }

            @Override
            public void close() {

            }
        });
    }

    @Override
    public void initAction() {
        sure.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the untrimmed text on every change, for example
                // "37/200".
                num.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addPicturedAdapter.setOnItemClickListener(new AddPicturedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The cell after the last item is the add cell.
                if (position == uriList.size()) {
                    // The video check comes first, so a grid that holds a video never opens a
                    // picker, even with album permission.
                    if (isVideo) {
                        ToastUtil.showMessage("只能发布一个视频");
                    } else if (!PermissionUtils.hasAlbumPermission(DispatchActivity.this)) {
                        // Without album permission the tap only asks for it; the user taps the add
                        // cell again after granting it.
                        PermissionUtils.requestAlbumPermission(DispatchActivity.this);
                    } else if (uriList.size() == 0) {
                        // Pictures or a video can be chosen only while nothing is picked.
                        selectPictureDialog.show();
                    } else {
                        // Pictures are already picked, so only more pictures may join and the
                        // picture picker opens directly.
                        openImage();
                    }
                } else if (isVideo) {
                    // A video item opens the player with its local path under "uri".
                    Map<String, String> map = new HashMap<>();
                    map.put("uri", uriList.get(0));
                    goActivity(VideoActivity.class, map);
                } else {
                    // A picture opens the pager at the tapped index; uriList is copied into an
                    // ArrayList because the extra takes that type.
                    Intent intent = new Intent(DispatchActivity.this, ImagesActivity.class);
                    intent.putStringArrayListExtra("uris", new ArrayList<>(uriList));
                    intent.putExtra("page", position);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClose(View v, int position) {
                // Removing by adapter position works because the grid shows uriList in order, with
                // the add cell after it.
                uriList.remove(position);
                if (uriList.size() == 0) {
                    // With the grid empty, the next add offers both pictures and video again.
                    isVideo = false;
                }
                addPicturedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // Trimmed, so text of only spaces with no media counts as empty.
            text = content.getText().toString().trim();
            if (text.length() == 0 && uriList.size() == 0) {
                ToastUtil.showMessage("内容不能为空");
                return;
            }
            // The dialog stays up across the uploads and is dismissed in sendMoments.
            DialogShow();
            if (uriList.size() == 0) {
                // With no media, the moment is sent straight away with an empty media list.
                presenter.sendMoments(text, new ArrayList<UriBean>());
            } else if (isVideo) {
                presenter.uploadVideo(new File(uriList.get(0)));
            } else {
                // A fresh slot array and counter for each send, sized to the picture count; with
                // three pictures, the third reply completes it.
                urls = new String[uriList.size()];
                imgNum = 0;
                for (int i = 0; i < uriList.size(); i++) {
                    // Each upload carries its index i, which uploadMoments uses as the slot for
                    // the returned URL.
                    presenter.uploadMomentsImg(PicUtils.compressImage(this, uriList.get(i)), i);
                }
            }
        }
    }

    private void openImage() {
        // The pick limit is what is left of nine: with four pictures picked, the picker allows
        // five more. Results are appended after the existing paths.
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(9 - uriList.size())
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        for (AlbumFile albumFile : result) {
                            uriList.add(albumFile.getPath());
                        }
                        addPicturedAdapter.notifyDataSetChanged();
                    }
                })
                .start();
    }

    private void openVideo() {
        // Only one video is taken. A result over 52,428,800 bytes (50 × 1024 × 1024) is refused
        // and leaves the grid unchanged.
        Album.video(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result.size() > 0) {
                            // Same 50 MB cap as the profile video.
                            if (result.get(0).getSize() > 50 * 1024 * 1024) {
                                ToastUtil.showMessage("视频不得大于50M");
                                return;
                            }
                            videoFile = result.get(0);
                            isVideo = true;
                            uriList.add(videoFile.getPath());
                            addPicturedAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .start();
    }

    /**
     * Wraps a server URL and a media type into the UriBean form that sendMoments takes.
     */
    private UriBean media(String url, String type) {
        UriBean uriBean = new UriBean();
        uriBean.setMediaUrl(url);
        uriBean.setMediaType(type);
        return uriBean;
    }

    /**
     * Each reply fills its own slot. The moment is sent once every picture has a URL.
     */
    @Override
    public synchronized void uploadMoments(ResultBean bean, int index) {
        super.uploadMoments(bean, index);
        urls[index] = bean.getData();
        // The method is synchronized so two replies arriving together cannot read the same imgNum
        // and lose a count, which would keep the moment from ever being sent.
        imgNum++;
        // Only the reply that brings the count up to urls.length sends, so the moment goes out
        // once.
        if (imgNum == urls.length) {
            List<UriBean> list = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                // Built from the slots in index order, so the media list follows the picked order.
                list.add(media(urls[i], "1"));
            }
            presenter.sendMoments(text, list);
        }
    }

    @Override
    public void uploadVideo(ResultBean bean) {
        super.uploadVideo(bean);
        // The single reply carries the video's URL; nothing is counted as with pictures.
        UriBean uriBean = media(bean.getData(), "2");
        // Seconds and bytes.
        uriBean.setVideoDuration(String.valueOf(videoFile.getDuration() / 1000));
        // The duration above is truncated by integer division, so 15,300 ms is sent as "15"; the
        // size goes as the raw byte count.
        uriBean.setFileSize(String.valueOf(videoFile.getSize()));
        List<UriBean> list = new ArrayList<>();
        list.add(uriBean);
        presenter.sendMoments(text, list);
    }

    @Override
    public void sendMoments(ResultBean bean) {
        super.sendMoments(bean);
        // The dialog, toast and finish are posted to the UI thread before they touch the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("发布成功");
                finish();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, such as from the picker or a preview, calls DialogDismiss.
        DialogDismiss();
    }
}
