/*
 * Posts one app notification on a fixed channel; tapping it opens MainActivity, and it can be
 * cancelled. The constructor looks up the NotificationManager and registers the channel before
 * showNotification builds against CHANNEL_ID.
 */
package com.caltato.qudao.manage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.MainActivity;

public class NotificationHelper {

    // 通知渠道ID
    private static final String CHANNEL_ID = "my_channel_id";

    // 通知渠道名称
    private static final String CHANNEL_NAME = "My Channel";

    // 通知渠道描述
    private static final String CHANNEL_DESCRIPTION = "My Notification Channel";

    // 通知ID
    private static final int NOTIFICATION_ID = 1;

    // 上下文
    private Context mContext;

    // 通知管理器
    private NotificationManager notificationManager;

    // 构造函数
    public NotificationHelper(Context context) {
        mContext = context;
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering an existing channel ID only updates its name and description, so
        // constructing several helpers keeps the user's channel settings.
        createNotificationChannel();
    }

    // 创建通知渠道
    private void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        channel.setDescription(CHANNEL_DESCRIPTION);
        notificationManager.createNotificationChannel(channel);
    }

    // 发送普通通知
    public void showNotification(String title, String message) {
        // Every call posts under the fixed NOTIFICATION_ID, so a new notification replaces the
        // previous one rather than stacking.
        Log.e("消息监听","来了一条置顶消息12");

        // 构建通知点击后打开的目标页面意图
        Intent intent = new Intent(mContext, MainActivity.class);
        // Together these flags clear the app's existing task and start MainActivity as its new
        // root when the notification is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, and an explicit
        // mutability flag is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // 发送通知
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    // 取消通知
    public void cancelNotification() {
        // Removes whatever notification was last posted under the shared ID.
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
