package com.meldaNia.meldaNia.ui.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldaNia.R;

/**
 * AlarmReceiver - посылает уведомление по событию из PendingIntent
 */

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Reads the alarm extras, shows the medication notification under request_index, and passes
     * the same day, time and id to createDoublePills. Any missing extra reads as 0.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        int chosenTimeHour = intent.getIntExtra("time_hour", 0);
        int chosenTimeMin = intent.getIntExtra("time_min", 0);
        int chosenDay = intent.getIntExtra("day_of_week", 0);
        final int idInput = intent.getIntExtra("request_index", 0);
        String isDaily = intent.getStringExtra("type_day");
        String mesString = Integer.toString(R.string.notification_med);

        DisplayNotification notification = new DisplayNotification(context);
        notification.createNotification(Integer.toString(R.string.notification_med), Integer.toString(R.string.notification_med), idInput);

        NotificationManager notificationManager = new NotificationManager();

        notificationManager.createDoublePills(context, chosenDay, mesString
                , chosenTimeHour, chosenTimeMin, idInput);

    }

    private void createNotificationChannel() {
    }
}
