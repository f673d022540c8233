/*
 * Edits the user's photo album in a three-column grid, starting from the album URLs in
 * MyApp.userInfoBean. Newly picked photos are compressed and uploaded one at a time, each upload
 * result triggering the next request, and the returned URLs are appended to oldList. Removing
 * items only edits the local list; the save button sends the whole list through updateUserAllInfo,
 * after which user info is fetched again, the grid is rebuilt from it and the screen finishes.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UriBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.adapter.commentary.AddPicturedAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private AddPicturedAdapter addPicturedAdapter;
    /**
     * Local file paths from the latest picker result, cleared on each new selection.
     */
    private List<String> uriList = new ArrayList<>();
    /**
     * Size of oldList when the current batch began, so oldList.size() - oldNum counts results
     * handled in this batch and indexes the next path in uriList.
     */
    private int oldNum;
    /**
     * Album URLs shown in the grid and sent on save.
     */
    private List<String> oldList = new ArrayList<>();
    private TextView button;

    @Override
    public int setLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        button = findViewById(R.id.button);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        addPicturedAdapter = new AddPicturedAdapter(AlbumActivity.this);
        gridLayoutManager = new GridLayoutManager(AlbumActivity.this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(addPicturedAdapter);
        // Without user info the grid starts empty.
        if (MyApp.getInstance().isUserInfo()){
            for (int i = 0; i < MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().size(); i++) {
                oldList.add(MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
            }
            addPicturedAdapter.setList(oldList);
            addPicturedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        addPicturedAdapter.setOnItemClickListener(new AddPicturedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A position equal to the image count is the slot after the last image and opens
                // the picker, asking for album permission first if it is missing.
                if (postion == oldList.size()) {
                    if (PermissionUtils.hasAlbumPermission(AlbumActivity.this)) {
                        if (MyApp.getInstance().isUserInfo()){
                            openMediaSelectorPhoto(oldList.size());
                        }
                    } else {
                        PermissionUtils.requestAlbumPermission(AlbumActivity.this);
                    }
                } else {
                    // Any other position opens ImagesActivity on a copy of the list, starting at
                    // the tapped image.
                    List<String> imagesList = new ArrayList<>();
                    for (int i = 0; i < oldList.size(); i++) {
                        imagesList.add(oldList.get(i));
                    }
                    Intent intent = new Intent(AlbumActivity.this, ImagesActivity.class);
                    intent.putStringArrayListExtra("uris", (ArrayList<String>) imagesList);
                    intent.putExtra("page", postion);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClose(View view, int postion) {
                // Removal stays local until the save button is pressed.
                oldList.remove(postion);
                addPicturedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.button){
            List<UriBean> uriBeans = new ArrayList<>();
            for (int i = 0; i < oldList.size(); i++) {
                UriBean uriBean = new UriBean();
                uriBean.setMediaUrl(oldList.get(i));
                uriBeans.add(uriBean);
            }
            // Only the album argument is filled and every other field is null; the loading dialog
            // opened here is closed in findUserInfo.
            DialogShow();
            presenter.updateUserAllInfo(null,null,null,null,null,null,null,null,null,null, null,null, uriBeans,null,null, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant the picker opens just as the add slot would; on denial a toast is shown.
        if (requestCode == PermissionUtils.REQUEST_ALBUM_PERMISSION) { // 检查是否是获取相册权限的请求
            if (PermissionUtils.hasAlbumPermission(AlbumActivity.this)) {
                // 获取相册权限成功
                if (MyApp.getInstance().isUserInfo()){
                    openMediaSelectorPhoto(oldList.size());
                }
            } else {
                // 获取相册权限被拒绝
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    public void uploadImg(ResultBean resultBean) {
        super.uploadImg(resultBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the returned URL is already in the album, the path at the current
                        // index is removed from uriList instead of appending, so the batch shrinks
                        // by one and the same index now points at the next path.
                        if (oldList.contains(resultBean.getData())) {
                            uriList.remove(oldList.size() - oldNum);
                            if (uriList.size() == (oldList.size() - oldNum)) {
                                DialogDismiss();
                                addPicturedAdapter.notifyDataSetChanged();
                            }else {
                                DialogShow();
                                File file = PicUtils.compressImage(AlbumActivity.this, uriList.get(oldList.size() - oldNum));
                                presenter.uploadImg(file);
                            }
                        } else {
                            // Example: oldNum 2 and three picks; the first URL makes oldList 3,
                            // index 3 - 2 = 1 is below uriList size 3, so uriList[1] is uploaded
                            // next. After the third URL, 5 - 2 equals 3 and the chain stops.
                            oldList.add(resultBean.getData());
                            if (uriList.size() == (oldList.size() - oldNum)) {
                                DialogDismiss();
                                addPicturedAdapter.notifyDataSetChanged();
                            } else {
                                DialogShow();
                                File file = PicUtils.compressImage(AlbumActivity.this, uriList.get(oldList.size() - oldNum));
                                presenter.uploadImg(file);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updateUserAllInfo(ResultBean resultBean, int text) {
        super.updateUserAllInfo(resultBean, text);
        if (MyApp.getInstance().isUserInfo()){
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }

    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        super.findUserInfo(userInfoBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // Rebuilds oldList from MyApp.userInfoBean rather than the callback argument, then
                // closes the screen.
                oldList.clear();
                for (int i = 0; i < MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().size(); i++) {
                    oldList.add(MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                }
                addPicturedAdapter.setList(oldList);
                addPicturedAdapter.notifyDataSetChanged();
                finish();
            }
        });
    }

    /**
     * size is the current image count; selectCount(9 - size) caps the album at nine, so four
     * existing images allow five more picks.
     */
    private void openMediaSelectorPhoto(int size) {
        Album.image(this) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(9 - size)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        uriList.clear();
                        for (AlbumFile x : result) {
                            uriList.add(x.getPath());
                        }
                        DialogShow();
                        if (uriList.size() > 0) {
                            // Records the album size before this batch and uploads only the first
                            // path here; uploadImg carries on with the rest.
                            oldNum = oldList.size();
                            File file = PicUtils.compressImage(AlbumActivity.this, uriList.get(0));
                            presenter.uploadImg(file);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }
}
