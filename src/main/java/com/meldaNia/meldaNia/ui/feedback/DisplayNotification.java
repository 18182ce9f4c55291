/*
 * createNotification builds a PendingIntent that opens NoteSettingsActivity, then posts the
 * reminder under the id requestIndex. From Android O it first registers the high-importance
 * channel my_channel_01 and builds with the platform Notification.Builder; below O it uses
 * NotificationCompat and sets priority, vibration and the default sound on the notification
 * itself. Both branches use a fixed title and the logo drawable as the small icon, and auto-cancel
 * on tap.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.meldaNia.R;

/**
 * DisplayNotification - показывает системное уведомление ежедневного напоминания
 */

public class DisplayNotification extends ContextWrapper {

    public DisplayNotification(Context base) {
        super(base);
    }

    /**
     * Shows aTitle as the reminder's text. requestIndex is the notification id, so the three
     * daily reminders do not replace each other.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createNotification(String CHANNEL_ONE_NAME, String aTitle, int requestIndex) {
        // requestIndex is also the request code, so each reminder gets its own PendingIntent
        // instead of sharing one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestIndex, new Intent(this, NoteSettingsActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "my_channel_01";
            // Creating a channel whose id already exists is allowed on every call; once it exists
            // the system keeps the user's settings, so changing the lights or vibration here does
            // not alter a channel already created.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, "Remedaily", android.app.NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate in milliseconds: 100 off, 400 on, three
            // times.
            mChannel.setVibrationPattern(new long[]{100, 400, 100, 400, 100, 400});
            notificationManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("Dr. Prost")
                    .setContentText(aTitle)
                    .setSmallIcon(R.drawable.logo)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .build();
            notificationManager.notify(requestIndex, notification);
        } else {
            Notification notification = new NotificationCompat.Builder(getApplicationContext()).
                    setSmallIcon(R.drawable.logo).
                    setContentTitle("Dr. Prost").
                    setContentText(aTitle).
                    setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).
                    setVibrate(new long[]{100, 400, 100, 400, 100, 400}).
                    setSound(Settings.System.DEFAULT_NOTIFICATION_URI).
                    setContentIntent(contentIntent).build();
            notificationManager.notify(requestIndex, notification);
        }
    }
}
