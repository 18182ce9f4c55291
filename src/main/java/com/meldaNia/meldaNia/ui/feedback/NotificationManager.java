/*
 * Schedules one-shot exact alarms with AlarmManager; it is the package's own class, not
 * android.app.NotificationManager. All four methods follow one path: put hour, minute, weekday and
 * request code into an explicit Intent, wrap it in a broadcast PendingIntent keyed by the request
 * code, place a Calendar on the given weekday and time, and pick the alarm call by SDK level. The
 * training methods target AlarmReceiverTrain with an action and a day-type extra; the pill methods
 * target AlarmReceiver. With flags 0, a later call with the same request code and a matching
 * Intent reuses the earlier PendingIntent, keeping its first extras, and replaces its alarm.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class NotificationManager {

    AlarmReceiverTrain train = new AlarmReceiverTrain();

    public void createTraining(Context context, String type, int dayOfWeek, String text, int hour, int min, int indexRequest){
        // The extra's key carries the weekday, so weekday 2 stores the request code under
        // request_train2.
        String extra = "request_train"+dayOfWeek;
        Intent intent = new Intent(context, AlarmReceiverTrain.class);
        intent.putExtra("time_hour", hour);
        intent.putExtra("time_min", min);
        intent.putExtra("day_of_week", dayOfWeek);
        intent.putExtra("type_day", type);
        intent.putExtra(extra, indexRequest);
        // Taken before the Calendar is built and used as the current time in the past check below.
        long time = System.currentTimeMillis();
        // Both training methods use this action and receiver, so with the same request code they
        // share one PendingIntent and therefore one alarm.
        intent.setAction("package com.meldaNia.meldaNia.ui.feedback.CAT");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, indexRequest, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The weekday is set within the current week. If that moment is already past, the alarm
        // moves to the same weekday next week. Nothing here repeats the alarm after it fires.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: now Wednesday 10:00 with weekday 4 and time 09:00 gives Wednesday 09:00, which
        // is past, so the alarm moves to next Wednesday 09:00. Using <= also pushes a moment
        // exactly equal to now a week ahead.
        if (calendar.getTimeInMillis() <= time) {
            calendar.add(Calendar.DAY_OF_WEEK, 7);
        }

        // From M, setExactAndAllowWhileIdle fires at the exact time even in Doze. From KitKat,
        // setExact is needed because plain set may be deferred there. Before KitKat, set is
        // already exact.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
    /**
     * Does the same as createTraining but for AlarmReceiver, with the request code stored as
     * request_index and no action. It has no past check: a moment earlier today or earlier this
     * week goes to AlarmManager as is, which fires it at once.
     */
    public void createPills(Context context, int dayOfWeek, String text, int hour, int min, int indexRequest){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("time_hour", hour);
        intent.putExtra("time_min", min);
        intent.putExtra("day_of_week", dayOfWeek);
        intent.putExtra("request_index", indexRequest);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, indexRequest, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The adapter passes today's weekday, so the target is today; for example, hour 8 and
        // minute 30 requested at 10:00 give a moment 90 minutes in the past.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Works like createTraining, but always adds a week after setting the weekday and has no past
     * check, so the alarm lands one week after that weekday in the current week.
     */
    public void createDoubleTraining(Context context, String type, int dayOfWeek, String text, int hour, int min, int indexRequest){
        String extra = "request_train"+dayOfWeek;
        Intent intent = new Intent(context, AlarmReceiverTrain.class);
        intent.putExtra("time_hour", hour);
        intent.putExtra("time_min", min);
        intent.putExtra("day_of_week", dayOfWeek);
        intent.putExtra("type_day", type);
        intent.putExtra(extra, indexRequest);
        intent.setAction("package com.meldaNia.meldaNia.ui.feedback.CAT");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, indexRequest, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        // Example: on Monday with weekday 6 (Friday), this week's Friday becomes the Friday after
        // it; adding the week before setting the time does not change the day.
        calendar.add(Calendar.DAY_OF_WEEK, 7);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
    /**
     * Pill variant that targets the day after the given weekday in the current week, again without
     * checking whether that moment has already passed.
     */
    public void createDoublePills(Context context, int dayOfWeek, String text, int hour, int min, int indexRequest){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("time_hour", hour);
        intent.putExtra("time_min", min);
        intent.putExtra("day_of_week", dayOfWeek);
        intent.putExtra("request_index", indexRequest);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, indexRequest, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        // Adding 1 day targets the day after the given weekday, e.g. day 7 (Saturday) fires on the
        // following Sunday.
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
}
