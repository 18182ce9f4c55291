package com.meldaNia.meldaNia.ui.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldaNia.R;

import java.util.Calendar;

/**
 * AlarmReceiver - посылает уведомление по событию из PendingIntent
 */

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Reads the alarm extras, shows the medication notification under request_index, and passes
     * today, the time and the id to createDoublePills. Any missing extra reads as 0.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        int chosenTimeHour = intent.getIntExtra("time_hour", 0);
        int chosenTimeMin = intent.getIntExtra("time_min", 0);
        // The alarm fires on its own day, so today is the day the next one is counted from.
        int chosenDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        final int idInput = intent.getIntExtra("request_index", 0);
        String isDaily = intent.getStringExtra("type_day");
        String mesString = context.getString(R.string.notification_med);

        DisplayNotification notification = new DisplayNotification(context);
        notification.createNotification(mesString, mesString, idInput);

        NotificationManager notificationManager = new NotificationManager();

        notificationManager.createDoublePills(context, chosenDay, mesString
                , chosenTimeHour, chosenTimeMin, idInput);

    }

    private void createNotificationChannel() {
    }
}
