/*
 * Posts the training reminder as a system notification whose tap opens NoteSettingsActivity. On
 * Android 8.0 and later it first registers a high-importance channel with lights and vibration and
 * builds the notification on that channel. On older versions it sets priority, vibration and sound
 * on the notification itself. Both paths post under id 1, so a new reminder replaces the one still
 * shown.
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
 * DisplayNotificationTrain - показывает системное уведомление о тренировке
 */

public class DisplayNotificationTrain extends ContextWrapper {


    public DisplayNotificationTrain(Context base) {
        super(base);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotification(String CHANNEL_ONE_NAME, String aTitle, int requestIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "my_channel_01";
            String name = "Remedaily";
            String Description = "The Channel Remedaily uses notifications acccess for ring and vibrate.";

            // Creating a channel whose id already exists does not change its importance, lights or
            // vibration, so edits to these settings reach only fresh installs or a new channel id.
            int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setSound(mChannel.getSound(), mChannel.getAudioAttributes());
            mChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: wait 100, buzz 400,
            // three times.
            mChannel.setVibrationPattern(new long[]{100, 400, 100, 400, 100, 400});
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            // The second setSound call overrides the first, leaving the channel's sound.
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle("Dr. Prost")
                    .setContentText(getString(R.string.notification_trainning))
                    .setSmallIcon(R.drawable.logo)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setAutoCancel(true)
                    .setSound(mChannel.getSound(), mChannel.getAudioAttributes());
            Notification notification = builder.build();

            // The request code keeps the tap intents of different reminders apart as separate
            // pending intents.
            PendingIntent contentIntent = PendingIntent.getActivity(this, requestIndex, new Intent(this, NoteSettingsActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK);
            notification.contentIntent = contentIntent;
            notificationManager.notify(1, notification);
        } else {
            // Before Android 8.0 there are no channels, so priority and vibration are set on each
            // notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext()).
                    setSmallIcon(R.drawable.logo).
                    setContentTitle("Dr. Prost").
                    setContentText(getString(R.string.notification_trainning)).
                    setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).
                    setVibrate(new long[]{100, 400, 100, 400, 100, 400}).
                    setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            Notification notification = builder.build();

            PendingIntent contentIntent = PendingIntent.getActivity(this, requestIndex, new Intent(this, NoteSettingsActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK);
            notification.contentIntent = contentIntent;
            // Add as notification
            android.app.NotificationManager manager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1, notification);

        }
    }
}
