/*
 * Lets the signed-in user view and edit their profile: it fetches the profile through the
 * presenter, fills each row, and turns each row tap into a dialog, a picker or another screen.
 * Text choices are sent with presenter.updateUserAllInfo, whose last argument is a type code that
 * the updateUserAllInfo callback uses to decide the follow-up. Media goes through a presenter
 * upload first, and the returned URL is then saved with updateUserAllInfo: avatar via the system
 * crop and uploadAvatar, video via uploadVideo, and album photos one at a time through uploadImg.
 * The status field links each media tap to the permission result, and uriList with urlList tracks
 * a photo batch across upload callbacks.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CityBean;
import com.caltato.qudao.bean.OccupationBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UriBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.adapter.mine.UserPicturedAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.mine.CityDialog;
import com.caltato.qudao.ui.dialog.mine.EducationDialog;
import com.caltato.qudao.ui.dialog.mine.HightDialog;
import com.caltato.qudao.ui.dialog.mine.IncomeDialog;
import com.caltato.qudao.ui.dialog.mine.MaritalDialog;
import com.caltato.qudao.ui.dialog.mine.NickNameDialog;
import com.caltato.qudao.ui.dialog.mine.OccupationDialog;
import com.caltato.qudao.ui.dialog.mine.SelectDateDialog;
import com.caltato.qudao.utils.FileUtils;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.JSONUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.view.UriFileUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorialMaterialActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for the system crop screen; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_CROP = 100;
    /**
     * Content Uri that the crop app writes its output into. It is a field because it is set in
     * startSystemCrop and read later in onActivityResult.
     */
    private Uri mCropImageUri;

    private LinearLayout headImg_ll,signature,album,nike,birthday,hight,income,job,education,marital,hometown,mLabel;

    private ImageView headImg,addVideo,addPhoto,video;

    private TextView signature_tv,nike_tv,birthday_tv,hight_tv,income_tv,job_tv,education_tv,marital_tv,hometown_tv,signature_tip,album_tip;

    private LabelsView labelsView;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private UserPicturedAdapter userPicturedAdapter;

    /**
     * Local path of the video picked in this session. Once set, setUserInfo previews this file
     * instead of the server video.
     */
    private String videoString;

    /**
     * Local paths of the photos picked in the current batch, in selection order.
     */
    private List<String> uriList = new ArrayList<>();
    /**
     * Server URLs returned for uploaded photos. Index i matches uriList index i, and its size is
     * the index of the next photo to upload.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Which media button asked for album permission: 1 avatar, 2 album photos, 3 video, and 0
     * before any of them is tapped.
     */
    private int status = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_editorial_material;
    }

    @Override
    public void initView() {
        headImg_ll = findViewById(R.id.headImg_ll);
        signature = findViewById(R.id.signature);
        addVideo = findViewById(R.id.addVideo);
        album = findViewById(R.id.album);
        album_tip = findViewById(R.id.album_tip);
        addPhoto = findViewById(R.id.addPhoto);
        nike = findViewById(R.id.nike);
        birthday = findViewById(R.id.birthday);
        hight = findViewById(R.id.hight);
        income = findViewById(R.id.income);
        job = findViewById(R.id.job);
        education = findViewById(R.id.education);
        marital = findViewById(R.id.marital);
        hometown = findViewById(R.id.hometown);
        mLabel = findViewById(R.id.mLabel);

        headImg = findViewById(R.id.headImg);
        signature_tv = findViewById(R.id.signature_tv);
        signature_tip = findViewById(R.id.signature_tip);
        nike_tv = findViewById(R.id.nike_tv);
        birthday_tv = findViewById(R.id.birthday_tv);
        hight_tv = findViewById(R.id.hight_tv);
        income_tv = findViewById(R.id.income_tv);
        job_tv = findViewById(R.id.job_tv);
        education_tv = findViewById(R.id.education_tv);
        marital_tv = findViewById(R.id.marital_tv);
        hometown_tv = findViewById(R.id.hometown_tv);
        labelsView = findViewById(R.id.labelsView);
        video = findViewById(R.id.video);

        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        userPicturedAdapter = new UserPicturedAdapter(this);
        // Horizontal list, so the album thumbnails scroll sideways in one row.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userPicturedAdapter);

        // The profile is fetched only when MyApp reports stored user info, because the user id
        // comes from MyApp.userInfoBean.
        if(MyApp.getInstance().isUserInfo()){
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAction() {
        headImg_ll.setOnClickListener(this);
        signature.setOnClickListener(this);
        album.setOnClickListener(this);
        addVideo.setOnClickListener(this);
        addPhoto.setOnClickListener(this);
        nike.setOnClickListener(this);
        birthday.setOnClickListener(this);
        hight.setOnClickListener(this);
        income.setOnClickListener(this);
        job.setOnClickListener(this);
        education.setOnClickListener(this);
        marital.setOnClickListener(this);
        hometown.setOnClickListener(this);
        mLabel.setOnClickListener(this);
        video.setOnClickListener(this);

    }

    @Override
    public void reloadData() {

    }



    @Override
    public void onClick(View view) {
        // Status is set before the permission check, so that if a permission request is made,
        // onRequestPermissionsResult knows which selector to open.
        if(view.getId() == R.id.headImg_ll){
            status = 1;
            if (PermissionUtils.hasAlbumPermission(this)) {
                openMediaSelectorImg();
            } else {
                PermissionUtils.requestAlbumPermission(this);
            }
        }else if(view.getId() == R.id.signature){
            // Signature, album and labels are edited on their own screens. The refetch in onResume
            // redraws this screen's rows when the user comes back.
            goActivity(SignatureActivity.class);
        }else if(view.getId() == R.id.album){
            goActivity(AlbumActivity.class);
        }else if(view.getId() == R.id.addVideo){
            status = 3;
            if (PermissionUtils.hasAlbumPermission(this)) {
                openMediaSelectorVideo();
            } else {
                PermissionUtils.requestAlbumPermission(this);
            }
        }else if(view.getId() == R.id.video){
            // Plays the video URL stored on the server profile, not the local file in videoString.
            if(MyApp.getInstance().isUserInfo()){
                Map<String,String> map = new HashMap<>();
                map.put("uri",MyApp.userInfoBean.getData().getUserVideo());
                goActivity(VideoActivity.class,map);
            }
        }else if(view.getId() == R.id.addPhoto){
            status = 2;
            if (PermissionUtils.hasAlbumPermission(this)) {
                // The selector needs the current album size to cap the new selection, so without
                // user info the tap does nothing.
                if (MyApp.getInstance().isUserInfo()) {
                    openMediaSelectorPhoto(MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().size());
                }
            } else {
                PermissionUtils.requestAlbumPermission(this);
            }
        }else if(view.getId() == R.id.nike){
            NickNameDialog dialog = new NickNameDialog(this);
            dialog.setTipListener(new NickNameDialog.TipListener() {
                @Override
                public void sure(String nickname) {
                    // The nickname takes the fifth slot and every other field is null. Type 4
                    // makes the callback refetch the profile.
                    presenter.updateUserAllInfo(null,null,null,null,nickname,null,null,null,null,null,null,null,null,null,null,4);
                }

                @Override
                public void close() {

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.birthday){
            SelectDateDialog dialog = new SelectDateDialog(this);
            dialog.setSelectListener(new SelectDateDialog.SelectListener() {
                @Override
                public void select(String date) {
                    Log.e("请求",date);
                    birthday_tv.setText(date);
                    // The text view is set before the request is sent, so the row shows the new
                    // date even if the update fails. Type 3 has no follow-up in the callback.
                    presenter.updateUserAllInfo(null,null,null,date,null,null,null,null,null,null,null,null,null,null,null,3);
                }
            });
            dialog.show();
        }else if(view.getId() == R.id.hight){
            HightDialog dialog = new HightDialog(this);
            dialog.setSelectListener(new HightDialog.SelectListener() {
                @Override
                public void select(int cm) {
                    // Height is shown with a "cm" suffix but sent as the bare number as a string.
                    // For example, 170 shows "170cm" and sends "170".
                    hight_tv.setText(cm+"cm");
                    presenter.updateUserAllInfo(null,null,null,null,null,cm+"",null,null,null,null,null,null,null,null,null,5);

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.income){
            IncomeDialog dialog = new IncomeDialog(this);
            dialog.setClickListener(new IncomeDialog.ClickListener() {
                @Override
                public void click(String income) {
                    income_tv.setText(income);
                    presenter.updateUserAllInfo(null,null,null,null,null,null,income,null,null,null,null,null,null,null,null,6);

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.job){
            // The occupation choices are read through JSONUtils on every tap and passed into the
            // dialog.
            OccupationBean occupationBean = JSONUtils.getJSONOccupation(this);
            OccupationDialog dialog = new OccupationDialog(this,occupationBean);
            dialog.setSelectListener(new OccupationDialog.OnSelectListener() {
                @Override
                public void select(String job) {
                    job_tv.setText(job);
                    presenter.updateUserAllInfo(null,null,null,null,null,null,null,job,null,null,null,null,null,null,null,7);
                }
            });
            dialog.show();
        }else if(view.getId() == R.id.education){
            EducationDialog dialog = new EducationDialog(this);
            dialog.setClickListener(new EducationDialog.ClickListener() {
                @Override
                public void click(String education) {
                    education_tv.setText(education);
                    presenter.updateUserAllInfo(null,null,null,null,null,null,null,null,null,null,education,null,null,null,null,10);

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.marital){
            MaritalDialog dialog = new MaritalDialog(this);
            dialog.setClickListener(new MaritalDialog.ClickListener() {
                @Override
                public void click(String marital) {
                    marital_tv.setText(marital);
                    presenter.updateUserAllInfo(null,null,null,null,null,null,null,null,marital,null,null,null,null,null,null,8);

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.hometown){
            // The city data is loaded the same way as occupations and handed to the dialog. The
            // chosen hometown goes in the tenth slot with type 9.
            CityBean cityBean = JSONUtils.getJSONCity(this);
            CityDialog dialog = new CityDialog(this,cityBean);
            dialog.setSelectListener(new CityDialog.OnSelectListener() {
                @Override
                public void select(String hometown) {
                    hometown_tv.setText(hometown);
                    presenter.updateUserAllInfo(null,null,null,null,null,null,null,null,null,hometown,null,null,null,null,null,9);

                }
            });
            dialog.show();
        }else if(view.getId() == R.id.mLabel){
            goActivity(UserLabelActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a dismissed crop leaves the avatar and the
        // server unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CROP:
                    // Any exception while showing or copying the cropped image is only printed,
                    // and the avatar upload is then skipped.
                    try {
                        // 显示裁剪后的图片
                        headImg.setImageURI(mCropImageUri);
                        // 确保裁剪图片的 Uri 不为空
                        if (mCropImageUri != null) {
                            // 调用 UriFileUtils 将 Uri 转换为 File 对象
                            File croppedFile = UriFileUtils.copyUriToPrivateFile(this, mCropImageUri, System.currentTimeMillis()+".jpg");

                            // The crop output is copied into the app's private storage under a
                            // millisecond-based name and uploaded as a File. The server URL comes
                            // back through uploadAvatar.
                            presenter.uploadAvatar(croppedFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // status records which button asked for the permission, so the matching selector can be
        // opened once it is granted.
        if (requestCode == PermissionUtils.REQUEST_ALBUM_PERMISSION) {
            // The check runs again here instead of reading grantResults, so the selector opens
            // only when permission is actually held now.
            if (PermissionUtils.hasAlbumPermission(this)) {
                if(status == 1){
                    openMediaSelectorImg();
                }else if(status == 2){
                    if (MyApp.getInstance().isUserInfo()) {
                        openMediaSelectorPhoto(MyApp.userInfoBean.getData().getAppUsersAlbumsDOList().size());
                    }
                }else if(status == 3){
                    openMediaSelectorVideo();
                }
            } else {
                // A refusal shows a toast and leaves status as it is, so the next grant still
                // opens the last requested selector.
                ToastUtil.showMessage("获取权限被拒绝");}
        }
    }




    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        super.userInfo(userInfoBean);
        // Dialog and view changes are posted with runOnUiThread, so they run on the main thread
        // whatever thread delivered the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                setUserInfo(userInfoBean);
            }
        });
    }

    @Override
    public void uploadAvatar(ResultBean resultBean) {
        super.uploadAvatar(resultBean);
        // The uploaded avatar's URL is in getData().
        Log.e("上传个人资料：",resultBean.getData());
        // Step two of the avatar flow: the URL goes in the first slot with type 0, and the
        // callback for type 0 shows the review-pending toast.
        presenter.updateUserAllInfo(resultBean.getData(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,0);

    }

    /**
     * Called after every profile update. It dismisses the loading dialog and branches on the type
     * code the caller passed in.
     */
    @Override
    public void updateUserAllInfo(ResultBean resultBean,int type) {
        super.updateUserAllInfo(resultBean,type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                Log.e("请求11111",""+type);
                // Type codes here match the final argument given to presenter.updateUserAllInfo. 0
                // is avatar, 2 is video, 4 is nickname (which needs a refetch, because its text is
                // not set locally), and 12 is album photos.
                if(type == 0){
                    ToastUtil.showMessage("头像上传成功，请等待审核");
                }else if(type == 1){


                }else if(type == 2){
                    ToastUtil.showMessage("视频上传成功，请等待审核");

                }else if(type == 4){
                    if(MyApp.getInstance().isUserInfo()){
                        presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
                    }
                }else if(type == 12){
                    ToastUtil.showMessage("照片上传成功，请等待审核");

                }
            }
        });


    }

    @Override
    public void uploadVideo(ResultBean resultBean) {
        super.uploadVideo(resultBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Step two of the video flow: the returned video URL goes in the third slot with
                // type 2, which shows the video toast on success.
                presenter.updateUserAllInfo(null,null,resultBean.getData(),null,null,null,null,null,null,null,null,null,null,null,null,2);
            }
        });
    }

    /**
     * Uploads photos one after another: each result adds its URL, and the next path is taken from
     * uriList at index urlList.size().
     */
    @Override
    public void uploadImg(ResultBean resultBean) {
        super.uploadImg(resultBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Worked case with three photos: the first result makes urlList size 1, so
                // uriList.get(1) is uploaded. The second makes size 2, so uriList.get(2) is
                // uploaded. The third makes size 3, which equals uriList's size, so the batch is
                // saved.
                urlList.add(resultBean.getData());
                if(uriList.size() == urlList.size()){
                    // Each URL is wrapped in a UriBean in upload order. The list goes in the
                    // thirteenth slot with type 12, which shows the photo toast.
                    List<UriBean> listUri = new ArrayList<>();
                    for(int i = 0;i< urlList.size();i++){
                        UriBean uriBean = new UriBean();
                        uriBean.setMediaUrl(urlList.get(i));
                        listUri.add(uriBean);
                    }
                    presenter.updateUserAllInfo(null,null,null,null,null,null,null,null,null,null,null,null,listUri,null,null,12);
                }else{
                    // The loading dialog is shown again before each further upload, since
                    // updateUserAllInfo is the only callback here that dismisses it.
                    DialogShow();
                    presenter.uploadImg(PicUtils.compressImage(EditorialMaterialActivity.this,uriList.get(urlList.size())));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume redraws the rows after returning from SignatureActivity,
        // AlbumActivity, UserLabelActivity or the crop screen.
        if(MyApp.getInstance().isUserInfo()){
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }

    /**
     * Copies a fetched profile into the views. Each empty text field shows the placeholder "去完善"
     * instead of a blank value.
     */
    private void setUserInfo(UserInfoBean userInfoBean) {
        // With no avatar URL, the launcher icon is shown in its place.
        if (StringUtils.isEmpty(userInfoBean.getData().getUserAvatar())) {
            headImg.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageUtils.setImage(this, userInfoBean.getData().getUserAvatar(), headImg);
        }

        signature_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserSignature())?"去完善":userInfoBean.getData().getUserSignature());

        // A video picked in this session takes precedence. Otherwise the server video is loaded as
        // an image, and the view is hidden when there is none.
        if(StringUtils.isEmpty(videoString)){
            if(StringUtils.isEmpty(userInfoBean.getData().getUserVideo())){
                video.setVisibility(View.GONE);
            }else{
                video.setVisibility(View.VISIBLE);
                ImageUtils.setImage(this,userInfoBean.getData().getUserVideo(),video);
            }
        }else{
            video.setVisibility(View.VISIBLE);
            ImageUtils.setVideo(this,videoString,video);
        }

        // The adapter list is replaced with the server album, which also replaces any local
        // previews set by openMediaSelectorPhoto.
        userPicturedAdapter.setList(userInfoBean.getData().getAppUsersAlbumsDOList());
        userPicturedAdapter.notifyDataSetChanged();

        nike_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserNick()) ? "去完善" : userInfoBean.getData().getUserNick());
        birthday_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserBirthday())?"去完善":userInfoBean.getData().getUserBirthday());
        hight_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserHeight())?"去完善":userInfoBean.getData().getUserHeight());
        income_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getMonthlyIncome())?"去完善":userInfoBean.getData().getMonthlyIncome());
        job_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserJob())?"去完善":userInfoBean.getData().getUserJob());
        education_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getUserEducation())?"去完善":userInfoBean.getData().getUserEducation());
        marital_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getMaritalStatus())?"去完善":userInfoBean.getData().getMaritalStatus());
        hometown_tv.setText(StringUtils.isEmpty(userInfoBean.getData().getHometown())?"去完善":userInfoBean.getData().getHometown());
        // A VIP level above zero colours the nickname with vipcolor, and level zero or below uses
        // black11.
        if(userInfoBean.getData().getVipLevel()>0){
            nike_tv.setTextColor(getResources().getColor(R.color.vipcolor));
        }else{
            nike_tv.setTextColor(getResources().getColor(R.color.black11));
        }
        // Tags are stored as one comma-separated string. For example, "a,b,c" gives labels a, b
        // and c. When the string is empty, the labels view is not updated.
        if(!StringUtils.isEmpty(userInfoBean.getData().getUserTags())){
            List<String> strings = Arrays.asList(userInfoBean.getData().getUserTags().split(","));
            labelsView.setLabels(strings);
        }
    }

    /**
     * Picks one image for the avatar and passes it to the system crop. multipleChoice with
     * selectCount(1) allows at most one item.
     */
    private void openMediaSelectorImg() {
        Album.image(this) // Image selection.
                .multipleChoice() // Multi-Mode, Album.checkable(Widget)
                .columnCount(3) // The number of columns in the page list.
                .selectCount(1) // Choose up to a few pictures.
                .camera(true) // Whether the camera appears in the Item.
                .afterFilterVisibility(false) // Show the filtered files, but they are not available. This MUST have a Filter attribute.
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Only an exact single result is cropped, so an empty result does nothing.
                        if (result.size() == 1) {
                            String imageUrl = result.get(0).getPath();
                            // The picked path is turned into a Uri first. If that Uri is null,
                            // startSystemCrop returns without cropping.
                            startSystemCrop(FileUtils.getUriFromCachePath(EditorialMaterialActivity.this,imageUrl));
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

    /**
     * Lets the user pick photos for the album. size is the current album count, so the cap is 9
     * minus that count. For example, an album of 4 allows 5 more.
     */
    private void openMediaSelectorPhoto(int size) {
        Album.image(this) // Image selection.
                .multipleChoice() // Multi-Mode, Album.checkable(Widget)
                .columnCount(3) // The number of columns in the page list.
                .selectCount(9-size) // Choose up to a few pictures.
                .camera(true) // Whether the camera appears in the Item.
                .afterFilterVisibility(false) // Show the filtered files, but they are not available. This MUST have a Filter attribute.
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The loading dialog is posted to the main thread, while the list work
                        // below runs on the thread that delivers the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogShow();
                            }
                        });
                        // uriList is cleared so each selection starts a fresh batch, and the local
                        // previews replace the adapter content until the next profile fetch.
                        uriList.clear();
                        List<UserInfoBean.AppUsersAlbumsDO> previews = new ArrayList<>();
                        for(AlbumFile file:result){
                            uriList.add(file.getPath());
                            previews.add(new UserInfoBean.AppUsersAlbumsDO(file.getPath()));
                        }
                        userPicturedAdapter.setList(previews);
                        userPicturedAdapter.notifyDataSetChanged();
                        // urlList is cleared before the first upload, so urlList.size() is 0 and
                        // the first path is uploaded first. uploadImg then chains the rest.
                        urlList.clear();
                        if(uriList.size()>0){
                            presenter.uploadImg(PicUtils.compressImage(EditorialMaterialActivity.this,uriList.get(urlList.size())));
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

    /**
     * Picks one video, previews it right away, and uploads it if it is within the size limit. The
     * URL is then saved through uploadVideo.
     */
    private void openMediaSelectorVideo() {
        Album.video(this) // Video selection.
                .multipleChoice() // Multi-Mode, Album.checkable(Widget)
                .columnCount(3) // The number of columns in the page list.
                .selectCount(1) // Choose up to a few videos.
                .camera(true) // Whether the camera appears in the Item.
                .afterFilterVisibility(false) // Show the filtered files, but they are not available. This MUST have a Filter attribute.
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if(result.size()>0){
                            // The path is kept in videoString so that later profile redraws keep
                            // showing this local video.
                            videoString = result.get(0).getPath();
                            video.setVisibility(View.VISIBLE);
                            ImageUtils.setVideo(EditorialMaterialActivity.this,videoString,video);
                            Log.e("请求","上传视频");
                            File file = new File(videoString);
                            // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A larger file is
                            // not uploaded, but the preview shown above stays in place.
                            if(file.length()> 50*1024*1024){
                                ToastUtil.showMessage("视频不得大于50M");
                                DialogDismiss();
                                return;
                            }
                            presenter.uploadVideo(file);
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


    /**
     * Launches the system crop for a square 500×500 JPEG. The output goes to a new cache file
     * shared through FileProvider, and the result arrives in onActivityResult with
     * REQUEST_CODE_CROP.
     */
    public void startSystemCrop(Uri sourceUri) {
        // A picture that could not be copied into the cache has no Uri, so nothing is cropped.
        if (sourceUri == null) {
            return;
        }
        // 准备存储裁剪后图片的 Uri
        // 创建一个 File 对象，用于指定裁剪后图片在应用缓存目录中的路径
        File cacheDir = getCacheDir();
        // The file name includes the current milliseconds, so each crop writes to a new file.
        File croppedImageFile = new File(cacheDir, "cropped_"+System.currentTimeMillis()+".jpg");

        // 确保文件创建成功
        try {
            if (!croppedImageFile.exists()) {
                // The file is created before its Uri is handed to the crop app. If creation fails,
                // the method returns before mCropImageUri is changed.
                croppedImageFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 如果文件创建失败则返回
            return;
        }

        // 先将 File 对象转换为 Uri
        mCropImageUri = FileUtils.getUriFromCachePath(this,croppedImageFile);


// 使用 FileProvider 生成安全的 content:// Uri
        mCropImageUri = FileProvider.getUriForFile(this, "com.caltato.qudao.fileprovider", croppedImageFile);

        // 创建一个 Intent 用于启动系统裁剪功能
        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        // 设置要裁剪的图片的 Uri 和 MIME 类型
        cropIntent.setDataAndType(sourceUri, "image/*");

// 获取裁剪应用的包名
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cropIntent, 0);
        // Only the first activity that can handle the crop action is granted read and write access
        // to the output Uri. When none is found, no grant is made.
        if (!resInfoList.isEmpty()) {
            String cropAppPackageName = resInfoList.get(0).activityInfo.packageName;
            // 授予裁剪应用目标 Uri 的读写权限
            grantUriPermission(cropAppPackageName, mCropImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // 设置裁剪相关参数
        cropIntent.putExtra("crop", "true"); // 允许裁剪
        cropIntent.putExtra("aspectX", 1); // 裁剪框的宽高比例
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 500); // 裁剪后的宽度
        cropIntent.putExtra("outputY", 500); // 裁剪后的高度
        cropIntent.putExtra("scale", true); // 保持比例
        cropIntent.putExtra("return-data", false); // 不返回 Bitmap 数据
        // The crop app writes to mCropImageUri, which onActivityResult then displays and copies.
        // No bitmap comes back in the Intent because return-data is false.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);

        // 设置读写权限标志
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 启动系统裁剪功能，并传递请求码
        try {
            // When no activity handles the crop action, ActivityNotFoundException is caught and
            // printed, so the avatar tap ends silently and the empty cache file stays.
            startActivityForResult(cropIntent, REQUEST_CODE_CROP);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
