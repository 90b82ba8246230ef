/*
 * Answers the daily alarm broadcast. It first makes sure the notification channel exists, then
 * posts one notification whose tap launches the app's launch screen. Because the id is
 * AppUtils.REMINDER_REQUEST each time, a new day's reminder replaces one that is still showing.
 */
package app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.simple.yoga.home.Workout.R;

/**
 * Posts the daily workout reminder that AppUtils.scheduleDailyReminder sets; a tap opens the app.
 */
public class ReminderReceiver extends BroadcastReceiver {
    static final String CHANNEL = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating an existing channel again leaves a single
        // channel, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification when its tap opens the app.
        manager.notify(AppUtils.REMINDER_REQUEST, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.shape_circle)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_long))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
