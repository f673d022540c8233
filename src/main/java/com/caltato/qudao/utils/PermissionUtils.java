/*
 * Checks and requests Android runtime permissions for the album, camera, microphone, notifications
 * and storage writing. Each has or check method reads the current grant through ContextCompat and
 * returns at once. Each request method first shows a TipDialog and calls
 * ActivityCompat.requestPermissions only from the dialog's sure() callback. The user's answer then
 * arrives later in the activity's onRequestPermissionsResult, matched by the request code passed
 * here. close() does nothing, except in requestAudioCameraPermission2, where it finishes the
 * activity.
 */
package com.caltato.qudao.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caltato.qudao.ui.dialog.TipDialog;

public class PermissionUtils {

    /**
     * Request codes passed to requestPermissions and returned with the result. A result handler
     * can tell requests apart only by these values.
     */
    public static final int REQUEST_ALBUM_PERMISSION = 101;
    public static final int REQUEST_CAMERA_PERMISSION = 103;
    public static final int REQUEST_AUDIO_PERMISSION = 105;
    public static final int REQUEST_AUDIO_CAMERA_PERMISSION = 106;
    public static final int REQUEST_AUDIO_CAMERA_PERMISSION2 = 107;
    public static final int REQUEST_NOTIFICATIONS_CAMERA_PERMISSION = 107;
    public static final int REQUEST_WRITE_EXTERNAL_PERMISSION = 108;

    /**
     * 相册权限
     */
    @SuppressLint("InlinedApi")
    public static boolean hasAlbumPermission(Activity activity) {
        // From API 33 the album needs both the image and the video read permissions, so granting
        // images alone still returns false. Older versions need only READ_EXTERNAL_STORAGE. The
        // InlinedApi suppression covers the API 33 constants, which are read only inside the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查是否有读取图片的权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            // 检查是否有读取视频的权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            // Android 13 之前，检查读取外部存储的权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * 相册权限
     */
    public static void requestAlbumPermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示", "即将获取相机权限", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // Asks for the same permissions hasAlbumPermission checks on each version, so a
                // full grant makes that check pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 以上，请求访问图片和视频的权限
                    ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO},
                            REQUEST_ALBUM_PERMISSION);
                } else {
                    // Android 13 之前，请求访问外部存储的权限
                    ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_ALBUM_PERMISSION);
                }
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }

    /**
     * 相机权限2
     */
    public static boolean checkCameraPermission(Activity activity) {
        // Only reads the current grant and does not prompt; pair it with requestCameraPermission
        // when it returns false.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 相机权限
     */
    public static void requestCameraPermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示", "即将获取相机权限", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // The result comes back with REQUEST_CAMERA_PERMISSION (103).
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }


    /**
     * 录音权限
     */
    public static boolean hasAudioPermission(Activity activity) {
        // Only reads the current grant; requestAudioPermission asks for it under
        // REQUEST_AUDIO_PERMISSION (105).
        return ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 录音权限
     */
    public static void requestAudioPermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示", "即将获取录音权限", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_AUDIO_PERMISSION);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }


    /**
     * 录音和相机权限
     */
    public static boolean hasAudioCameraPermission(Activity activity) {
        int mic = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // Both the microphone and the camera must be granted; either one alone gives false.
        return (mic == PackageManager.PERMISSION_GRANTED) && (camera == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 录音和相机权限
     */
    public static void requestAudioCameraPermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示", "录音及相机权限用于接打语音和视频，\n拒绝后将无法接收到对方拨打的语音和视频", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // Both permissions are asked for in one request, reported under
                // REQUEST_AUDIO_CAMERA_PERMISSION (106). The user may grant one and deny the
                // other, so the handler should check each result entry.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        REQUEST_AUDIO_CAMERA_PERMISSION);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }

    /**
     * 录音和相机权限2
     */
    public static void requestAudioCameraPermission2(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示", "录音及相机权限用于接打语音和视频，\n拒绝后将无法接收到对方拨打的语音和视频", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void close() {
                // Declining the tip dialog finishes the calling activity without ever asking the
                // system for the permissions.
                activity.finish();
            }

            @Override
            public void sure() {
                // Uses the same code, 106, as requestAudioCameraPermission, so its result can't be
                // told apart from that method's by request code.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        REQUEST_AUDIO_CAMERA_PERMISSION);
            }
        });
        tipDialog.show();
    }

    /**
     * 录音和相机权限3
     */
    public static void requestAudioCameraPermission3(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "收到好友视频或语音通话", "录音及相机权限用于接打语音和视频，\n拒绝后将无法接收到对方拨打的语音和视频", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // Asks for the same permissions as requestAudioCameraPermission, but with a
                // different dialog title and under REQUEST_AUDIO_CAMERA_PERMISSION2 (107).
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        REQUEST_AUDIO_CAMERA_PERMISSION2);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }

    /**
     * 悬浮窗口权限
     */
    public static boolean hasOverlayPermission(Context context) {
        // Settings.canDrawOverlays reports the overlay grant, which is changed in system settings
        // rather than through requestPermissions.
        return Settings.canDrawOverlays(context);
    }

    /**
     * 通知权限
     */
    public static void requestNotificationPermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示",
                "为了更及时的接收消息，我们将获取通知权限,\n拒绝后可在设置中更改。", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // Asks for POST_NOTIFICATIONS together with CAMERA and reports under
                // REQUEST_AUDIO_CAMERA_PERMISSION2 (107), the same code
                // requestAudioCameraPermission3 uses.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA},
                        REQUEST_AUDIO_CAMERA_PERMISSION2);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }

    /**
     * 通知权限
     */
    public static boolean hasNotificationPermission(Activity activity) {
        // Callers that check this first never reach the notification dialog on versions below API
        // 33.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // 检查通知权限
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // 对于低于 API 33 的设备，不需要检查通知权限
            return true;
        }
    }

    /**
     * 读写权限
     */
    public static void requestWritePermission(Activity activity) {
        TipDialog tipDialog = new TipDialog(activity, "温馨提示",
                "生成表格需要获取读写权限", "立即授权", "再等等");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                // The result is reported under REQUEST_WRITE_EXTERNAL_PERMISSION (108).
                // hasWritePermission returns true from API 33 on, so callers that check it first
                // show this dialog only on older versions.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_PERMISSION);
            }

            @Override
            public void close() {
            }
        });
        tipDialog.show();
    }

    /**
     * 读写权限
     */
    public static boolean hasWritePermission(Activity activity) {
        // From API 33 on this always reports true without checking.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            // 检查读写权限
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // 对于 API 33 及以上的设备，不检查读写权限
            return true;
        }
    }
}
