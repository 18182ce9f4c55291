/*
 * Handles a training alarm by showing the training notification and passing the alarm's day, time
 * and request id to NotificationManager.createDoubleTraining, which schedules the next one. Any
 * missing int extra reads as 0.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldaNia.R;

import java.util.Calendar;

/**
 * AlarmReceiver - посылает уведомление по событию из PendingIntent
 */

public class AlarmReceiverTrain extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int chosenTimeHour = intent.getIntExtra("time_hour", 0);
        int chosenTimeMin = intent.getIntExtra("time_min", 0);
        int chosenDay = intent.getIntExtra("day_of_week", 0);

        // The request id is stored under a key built from the day, so an alarm for day 3 reads
        // "request_train3"; without that extra the id is 0.
        final int idInput = intent.getIntExtra("request_train" + chosenDay, 0);
        intent.setAction("package com.meldaNia.meldaNia.ui.feedback.CAT");
        String isDaily = intent.getStringExtra("type_day");
        String mesString = context.getString(R.string.notification_trainning);

        DisplayNotificationTrain notification = new DisplayNotificationTrain(context);
        notification.createNotification(mesString, mesString, idInput);

        Calendar cal = Calendar.getInstance(); //текущая дата
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.DAY_OF_WEEK, chosenDay);
        cal.add(Calendar.DAY_OF_WEEK, 7);
        
        NotificationManager notificationManager = new NotificationManager();
        // isDaily is null when the intent carries no type_day extra.
        notificationManager.createDoubleTraining(context, isDaily, chosenDay, mesString
                , chosenTimeHour, chosenTimeMin, idInput);
    }

    private void createNotificationChannel() {
    }
}
