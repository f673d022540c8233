/*
 * Collects a new account's avatar, nickname, gender, birthday and optional invitation code, then
 * submits them through the presenter. The gender buttons reset the form: male fetches a random
 * avatar and nickname, while female clears everything so the user must pick a photo. A picked
 * photo goes through the album picker and the system crop activity into mCropImageUri. On submit,
 * a cropped image is uploaded first and its returned URL is passed to updateUserInfo; otherwise
 * the random avatar URL in headImgStr is sent directly. Presenter callbacks switch to the UI
 * thread, and the last one opens MainActivity.
 */
package com.caltato.qudao.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.mine.SelectDateDialog;
import com.caltato.qudao.utils.ClipboardUtils;
import com.caltato.qudao.utils.FileUtils;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.view.UriFileUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 完善信息
 */
public class ImproveInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText nick_et,invitation_code;
    private TextView girl_tv,boy_tv,birthday;
    private ImageView getNick,headImg;
    private Button button,button2;
    private LinearLayout boy,girl;
    /**
     * Gender value sent to the server, either "女" or "男"; initAttr calls setBoy, so the form
     * starts as male despite this initial value.
     */
    private String gender = "女";
    /**
     * Ties onActivityResult to the crop launched in startSystemCrop.
     */
    private static final int REQUEST_CODE_CROP2 = 101;
    /**
     * Set just before the crop starts and cleared on cancel, crop failure or gender change; when
     * it is non-null, submit uploads this image instead of using headImgStr.
     */
    private Uri mCropImageUri; // 用于存储裁剪后的图片路径
    /**
     * Remote avatar URL delivered by randomAvatar; it is used as the avatar whenever no cropped
     * image exists.
     */
    private String headImgStr;

    @Override
    public int setLayout() {
        return R.layout.activity_improve_info;
    }

    @Override
    public void initView() {

        button = findViewById(R.id.button);
        button2=findViewById(R.id.button2);
        girl = findViewById(R.id.girl);
        boy = findViewById(R.id.boy);
        girl_tv = findViewById(R.id.girl_tv);
        boy_tv = findViewById(R.id.boy_tv);
        headImg = findViewById(R.id.headImg);
        nick_et = findViewById(R.id.nick_et);
        getNick = findViewById(R.id.getNick);
        birthday = findViewById(R.id.birthday);
        invitation_code = findViewById(R.id.invitation_code);
    }

    @Override
    public void initAttr() {
        // Defaults the form to male, which requests a random avatar and nickname and fills in the
        // default birthday.
        setBoy();
        setBirthday();
        presenter.randomNick();
        // Reads the clipboard one second later for an invitation code; see handler below.
        handler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        girl.setOnClickListener(this);
        boy.setOnClickListener(this);
        headImg.setOnClickListener(this);
        getNick.setOnClickListener(this);
        birthday.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.button){
            // Either a cropped image or a random avatar URL satisfies the avatar check; the checks
            // run in order (avatar, nickname, birthday) and stop at the first empty field.
            if (mCropImageUri==null&&StringUtils.isEmpty(headImgStr)){
                ToastUtil.showMessage("头像不能为空");
                return;
            }
            if (StringUtils.isEmpty(nick_et.getText().toString().trim())){
                ToastUtil.showMessage("昵称不能为空");
                return;
            }
            if (StringUtils.isEmpty(birthday.getText().toString().trim())){
                ToastUtil.showMessage("出生年月不能为空");
                return;
            }

            // Nothing is sent until sure() is chosen, because the message warns that gender cannot
            // be changed after registration.
            TipDialog tipDialog = new TipDialog(this,"温馨提示","注册后性别不可更改，请确认性别是否正确。","确认","取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {
                    // The loading dialog stays up until updateUserInfo succeeds or onResume
                    // dismisses it.
                    DialogShow();
                    // Without a cropped image, the random avatar URL goes straight to
                    // updateUserInfo. With one, the image is copied to a private file named by the
                    // current millisecond and uploaded, and the uploadAvatar callback continues
                    // the chain.
                    if (mCropImageUri==null){
                        presenter.updateUserInfo(headImgStr,
                                nick_et.getText().toString().trim(),
                                gender,
                                birthday.getText().toString().trim(),
                                invitation_code.getText().toString().trim());
                    }else {
                        Log.e("图片地址：",mCropImageUri.toString());
                       File file =  UriFileUtils.copyUriToPrivateFile(ImproveInfoActivity.this,mCropImageUri,System.currentTimeMillis()+".jpg");

                        presenter.uploadAvatar(file);
                    }

                }

                @Override
                public void close() {

                }
            });
            tipDialog.show();

        }
        else if (v.getId()==R.id.button2){goActivity(LoginActivity.class);finish();}

        else if (v.getId()==R.id.girl){
            setGirl();
        }
        else if (v.getId()==R.id.boy){
            setBoy();
        }
        else if (v.getId()==R.id.headImg){
            // If album access is missing, the answer arrives in onRequestPermissionsResult, which
            // opens the picker once access is granted.
            if (PermissionUtils.hasAlbumPermission(ImproveInfoActivity.this)) {
               openMediaSelectorImg();
            } else {
                // 请求媒体资源权限
                PermissionUtils.requestAlbumPermission(ImproveInfoActivity.this);
            }
        }
        else if (v.getId()==R.id.getNick){
            presenter.randomNick();
        }
        else if (v.getId()==R.id.birthday){
            // The picked date string replaces the birthday text unchanged, so its format is
            // whatever SelectDateDialog passes.
            SelectDateDialog selectDateDialog = new SelectDateDialog(this);
            selectDateDialog.setSelectListener(new SelectDateDialog.SelectListener() {
                @Override
                public void select(String date) {
                    Log.e("请求",date);
                    birthday.setText(date);
                }
            });
            selectDateDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_CODE_CROP2){
            if (data==null||resultCode!=RESULT_OK){
                mCropImageUri=null;
                return;
            }
            else {
                try {

                    // Shows the image from mCropImageUri, which startSystemCrop set before
                    // launching the crop. A null Intent or a non-OK result is treated as cancelled
                    // and clears the URI, so submit falls back to headImgStr.
                    headImg.setImageURI(mCropImageUri);

                }catch (Exception e){
                    // A failed display is only logged; mCropImageUri stays set, so submit still
                    // uploads the cropped file.
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_ALBUM_PERMISSION) {
            /**
             * 判断是否授权了媒体资源读写权限
             */
            if (PermissionUtils.hasAlbumPermission(ImproveInfoActivity.this)) {
                // Permission is checked again instead of reading grantResults, and on success the
                // picker opens right away.
                openMediaSelectorImg();
                ToastUtil.showMessage("获取权限成功");
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }

        }
    }

    @Override
    public void randomAvatar(ResultBean bean) {
        super.randomAvatar(bean);
        // Posting to the UI thread keeps the view changes on the main thread, whichever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Storing the URL lets submit use this avatar when no photo was cropped.
                headImgStr = bean.getData();
                ImageUtils.setImage(ImproveInfoActivity.this,bean.getData(),headImg);
            }
        });
    }


    @Override
    public void randomNick(ResultBean bean) {
        super.randomNick(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Overwrites whatever the user typed, both at start and on each getNick tap.
                nick_et.setText(bean.getData());
            }
        });
    }

    @Override
    public void uploadAvatar(ResultBean bean) {
        super.uploadAvatar(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bean.getData() is the uploaded image's URL. The other fields are read again at
                // this point, so edits made during the upload are included.
                presenter.updateUserInfo(bean.getData(),
                        nick_et.getText().toString().trim(),
                        gender,
                        birthday.getText().toString().trim(),
                        invitation_code.getText().toString().trim());

            }
        });
    }

    @Override
    public void updateUserInfo(ResultBean bean) {
        super.updateUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registration is finished, so the form closes and MainActivity is shown.
                DialogDismiss();
                goActivity(MainActivity.class);
                finish();
            }
        });
    }

    /**
     * Selecting female clears the avatar, cropped image, nickname and birthday and hides the
     * random-nickname button, so every field must be filled in by hand; unlike setBoy, no birthday
     * default is written.
     */
    private void setGirl(){
        gender = "女";
        girl.setBackgroundResource(R.drawable.radius_100_colorf7a_colorff4);
        girl_tv.setTextColor(getResources().getColor(R.color.white));
        boy.setBackgroundResource(R.drawable.radius_100_f7);
        boy_tv.setTextColor(getResources().getColor(R.color.blackaa));
        getNick.setVisibility(View.GONE);
        headImgStr = null;
        mCropImageUri = null;
        // Resource id 0 clears the displayed avatar.
        headImg.setImageResource(0);
        nick_et.setText("");
        birthday.setText("");
    }

    /**
     * Choosing male requests a random avatar and nickname again and resets the birthday, which
     * also discards any cropped image kept in mCropImageUri.
     */
    public void setBoy(){
        gender = "男";
        mCropImageUri = null;
        girl.setBackgroundResource(R.drawable.radius_100_f7);
        girl_tv.setTextColor(getResources().getColor(R.color.blackaa));
        boy.setBackgroundResource(R.drawable.radius_100_colorf7a_colorff4);
        boy_tv.setTextColor(getResources().getColor(R.color.white));
        getNick.setVisibility(View.VISIBLE);
        // Both requests answer through randomAvatar and randomNick above.
        presenter.randomAvatar();
        presenter.randomNick();
        setBirthday();
    }

    @Override
    public void reloadData() {

    }
    /**
     * Writes the date thirty years before today into the birthday field, formatted yyyy-MM-dd in
     * the default locale.
     */
    private void setBirthday(){
        // 默认生日为当前日期往前30年
        Calendar maxDate = Calendar.getInstance();

        maxDate.add(Calendar.YEAR,-30);


        // 格式化显示日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String minDateStr = sdf.format(maxDate.getTime());

        birthday.setText(minDateStr);
    }
    /**
     * 延迟读取剪贴板中的邀请码
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 1, posted by initAttr after one second, is handled.
            if (msg.what==1){
                String s =ClipboardUtils.getInstance(ImproveInfoActivity.this).getClipboardText();
                if (!StringUtils.isEmpty(s)){
                    // The prefix tksy-invitationCode: is removed, so tksy-invitationCode:AB12
                    // fills in AB12; text that contains invitationCode without that prefix is
                    // copied whole.
                    if (s.contains("invitationCode")){
                        invitation_code.setText(s.replace("tksy-invitationCode:",""));
                    }
                }
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Clears a loading dialog left from earlier, for example when returning from the picker or
        // crop screens.
        DialogDismiss();

    }


    private void openMediaSelectorImg() {

        // Multiple-choice mode capped at one selection, with the camera offered.
        Album.image(ImproveInfoActivity.this) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {

                        // Only a result of exactly one file is used; its path is turned into a Uri
                        // before cropping.
                        if (result.size()==1){
                            startSystemCrop(FileUtils.getUriFromCachePath(ImproveInfoActivity.this,result.get(0).getPath()));
                        }

                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the picker leaves the form unchanged.
                    @Override
                    public void onAction(@NonNull String result) {


                    }
                })
                .start();
    }


    /**
     * 调用系统裁剪功能
     *
     * @param uri 原始图片的Uri
     */
    public  void startSystemCrop(Uri uri) {
        // A picture that could not be copied into the cache has no Uri, so nothing is cropped.
        if (uri == null) {
            return;
        }
        // 裁剪后图片的临时存储文件
        File tempFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try {
            // The crop writes into an empty cache file named by the current millisecond; if the
            // file cannot be created, no crop starts.
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 创建文件URI
        mCropImageUri = FileUtils.getUriFromCachePath(ImproveInfoActivity.this,tempFile);
        // The FileProvider Uri with this authority is the one kept and passed as the crop's output
        // target.
        mCropImageUri = FileProvider.getUriForFile(ImproveInfoActivity.this, "com.caltato.qudao.fileprovider", tempFile);

        // 设置裁剪Intent
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        // 设置权限
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cropIntent, 0);
        // Read and write access to the output Uri is granted only to the first activity that
        // answers the crop action.
        if (!resInfoList.isEmpty()) {
            ResolveInfo resolveInfo = resInfoList.get(0);
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mCropImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Square 1:1 crop scaled to 500 by 500 and written as JPEG to mCropImageUri, not returned
        // in the result Intent, which is why onActivityResult reads mCropImageUri and not data.
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 500);
        cropIntent.putExtra("outputY", 500);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 开始裁剪
        try {
            startActivityForResult(cropIntent, REQUEST_CODE_CROP2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // With no crop activity available, mCropImageUri is cleared so that submit falls back
            // to headImgStr.
            mCropImageUri = null;
        }
    }
}
