/*
 * Covers NotificationActivity and the screens it leads to, checking each row and back button by
 * the intent it starts. It also covers the reminders: switches and time dialogs in
 * NoteSettingsActivity schedule alarms through AlarmManager, which ShadowAlarmManager records, and
 * firing an alarm runs AlarmReceiver, which posts a notification and sets the next alarm. Expected
 * trigger times are built with at() in the device's local time. NotificationManager without a
 * package is the app's class from this package; the Android service is named in full where it is
 * used.
 */
package com.meldaNia.meldaNia.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The settings hub (issue 11): its rows, the feedback screens, the reminders and their alarms. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new instance is made for each test, and alarms is the record read to see what the code has
     * scheduled or cancelled.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the next intent waiting in the queue, or null if nothing was started; reading it
        // removes it from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Picks the time in the open time dialog and presses OK. */
    private void pickTime(int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.numberPicker1);
        picker.setHour(hour);
        // Sets a different minute first and then the wanted one, so the minute listener fires even
        // when the picker already shows that minute; for 59 it goes to 0 and then to 59.
        picker.setMinute((minute + 1) % 60);
        picker.setMinute(minute);
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK in the open time dialog without moving the picker; gives the minute of day it showed. */
    private int okAsShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.numberPicker1);
        // Minute of the day, so 8:30 gives 510.
        int shown = picker.getHour() * 60 + picker.getMinute();
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static long at(int dayOffset, int hour, int minute) {
        // Today's date moved by dayOffset days, at the given local hour and minute, with seconds
        // and milliseconds set to zero; at(1, 8, 30) is tomorrow at 08:30.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void hubRowsOpenTheirScreensAndTheRateCardAsksForTheStorePage() {
        NotificationActivity hub = open(NotificationActivity.class);
        RecyclerView rows = hub.findViewById(R.id.note_list);
        // Three rows, opened in order: feedback, note settings and literature.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertOpens(FeedBackMainActivity.class, click(row(rows, 0)));
        assertOpens(NoteSettingsActivity.class, click(row(rows, 1)));
        assertOpens(LiteratureActivity.class, click(row(rows, 2)));
        assertOpens(SubscriptionActivity.class, click(hub.findViewById(R.id.go_btn)));

        // The rate card opens the store page for the package as an ACTION_VIEW intent.
        Intent store = click(hub.findViewById(R.id.card_rate));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.meldaNia", store.getDataString());

        Intent back = click(hub.findViewById(R.id.back_btn));
        assertOpens(MainMenu.class, back);
        // Back from the hub returns to MainMenu with Activ set to feedback.
        assertEquals("feedback", back.getStringExtra("Activ"));
    }

    @Test
    public void feedbackRowsOpenTheirScreensAndEachBackReturns() {
        FeedBackMainActivity feedback = open(FeedBackMainActivity.class);
        RecyclerView rows = feedback.findViewById(R.id.feedback_list);
        assertOpens(ErrorNotification.class, click(row(rows, 0)));
        // Feedback rows 1 and 2 both open SurveyActivity.
        assertOpens(SurveyActivity.class, click(row(rows, 1)));
        assertOpens(SurveyActivity.class, click(row(rows, 2)));
        assertOpens(NotificationActivity.class, click(feedback.findViewById(R.id.back_btn)));

        SurveyActivity survey = open(SurveyActivity.class);
        // The survey screen's WebView must load the survey_url string.
        assertEquals(app.getString(R.string.survey_url),
                shadowOf((WebView) survey.findViewById(R.id.survey_web)).getLastLoadedUrl());
        assertOpens(NotificationActivity.class, click(survey.findViewById(R.id.back_btn)));

        LiteratureActivity literature = open(LiteratureActivity.class);
        assertEquals(9, ((RecyclerView) literature.findViewById(R.id.source_list)).getAdapter().getItemCount());
        assertOpens(NotificationActivity.class, click(literature.findViewById(R.id.back_btn)));

        assertOpens(NotificationActivity.class, click(open(NoteSettingsActivity.class).findViewById(R.id.back_btn)));
    }

    @Test
    public void modelGridOpensItsInstruction() {
        ErrorNotification help = open(ErrorNotification.class);
        assertEquals(5, ((RecyclerView) help.findViewById(R.id.list_rules)).getAdapter().getItemCount());
        // Model row 1 sends id_model 2 to InstructionForModels.
        Intent started = click(row(help.findViewById(R.id.list_model), 1));
        assertOpens(InstructionForModels.class, started);
        assertEquals(2, started.getIntExtra("id_model", 0));

        InstructionForModels instruction = open(InstructionForModels.class, started);
        // id_model 2 selects the strings named main_text_instruction_samsung_three and
        // text_instruction_samsung_three.
        assertEquals(app.getString(R.string.main_text_instruction_samsung_three),
                ((TextView) instruction.findViewById(R.id.text_instruction)).getText().toString());
        assertEquals(app.getString(R.string.text_instruction_samsung_three),
                ((TextView) instruction.findViewById(R.id.instruction_list)).getText().toString());
        assertOpens(ErrorNotification.class, click(instruction.findViewById(R.id.back_btn)));
        // Back from the help screen goes to NoteSettingsActivity, not to the feedback list.
        assertOpens(NoteSettingsActivity.class, click(help.findViewById(R.id.back_btn)));
    }

    @Test
    public void dailyReminderFiresWithItsTextRearmsForTomorrowAndSwitchesOff() {
        NoteSettingsActivity settings = open(NoteSettingsActivity.class);
        SwitchCompat morning = row(settings.settingsList, 0).findViewById(R.id.switch_btn);
        morning.setChecked(true);
        // Checking the first row's switch opens the time dialog, which pickTime then fills in.
        pickTime(8, 30);

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // Exactly one alarm, set for today at 8:30 as at(0, 8, 30) works it out.
        assertEquals(at(0, 8, 30), scheduled.get(0).triggerAtTime);

        // Firing the alarm runs its receiver, which posts the notification_med text.
        alarms.fireAlarm(scheduled.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(app.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_med),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The fired alarm is replaced by one at the same time tomorrow, so there is still exactly
        // one alarm.
        assertEquals(at(1, 8, 30), alarms.getScheduledAlarms().get(0).triggerAtTime);

        morning.setChecked(false);
        // Switching the reminder off cancels its alarm at once, with no idle needed.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void reminderArmedOnAnEarlierDayRearmsForTomorrow() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        Intent armedYesterday = new Intent(app, AlarmReceiver.class)
                .putExtra("time_hour", 21).putExtra("time_min", 0).putExtra("request_index", 33)
                .putExtra("day_of_week", today == Calendar.SUNDAY ? Calendar.SATURDAY : today - 1);
        // The receiver is called directly, with no alarm behind it, and must set the next alarm
        // for tomorrow at 21:00.
        new AlarmReceiver().onReceive(app, armedYesterday);
        assertEquals(at(1, 21, 0), alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void trainingDaysScheduleOneAlarmADayAndSwitchingOffCancelsThem() {
        NoteSettingsActivity settings = open(NoteSettingsActivity.class);
        settings.switchCompat.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        row(settings.listDate, 0).performClick();
        row(settings.listDate, 3).performClick();
        // listDate rows 0 and 3 are selected, and then the card opens the time dialog.
        settings.card.performClick();
        pickTime(19, 15);

        Set<Integer> days = new HashSet<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar when = Calendar.getInstance();
            when.setTimeInMillis(alarm.triggerAtTime);
            days.add(when.get(Calendar.DAY_OF_WEEK));
            // Every alarm must fall at 19:15, which is minute 1155 of the day.
            assertEquals(19 * 60 + 15, when.get(Calendar.HOUR_OF_DAY) * 60 + when.get(Calendar.MINUTE));
        }
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Two alarms, one per selected day; listDate row 0 becomes MONDAY and row 3 becomes
        // THURSDAY.
        assertEquals(new HashSet<>(Arrays.asList(Calendar.MONDAY, Calendar.THURSDAY)), days);

        settings.switchCompat.setChecked(false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void okWithoutMovingThePickerSchedulesTheTimeItShows() {
        NoteSettingsActivity settings = open(NoteSettingsActivity.class);
        ((SwitchCompat) row(settings.settingsList, 0).findViewById(R.id.switch_btn)).setChecked(true);
        // The reminder dialog's default time is taken first; the training dialog must then show
        // the same minute.
        int shown = okAsShown();
        settings.switchCompat.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        row(settings.listDate, 0).performClick();
        settings.card.performClick();
        assertEquals(shown, okAsShown());
        // One alarm for the reminder and one for the single training day, both at the minute the
        // dialogs showed.
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar when = Calendar.getInstance();
            when.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(shown, when.get(Calendar.HOUR_OF_DAY) * 60 + when.get(Calendar.MINUTE));
        }
    }

    @Test
    public void trainingReminderForATimeAlreadyPastIsSetForNextWeek() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Today's day at 00:00 has already passed, so the training alarm is set for the same day
        // next week, at(7, 0, 0).
        new NotificationManager().createTraining(app, "", today, "", 0, 0, 111);
        assertEquals(at(7, 0, 0), alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void deselectingATrainingDayCancelsItsAlarm() {
        NoteSettingsActivity settings = open(NoteSettingsActivity.class);
        settings.switchCompat.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        row(settings.listDate, 0).performClick();
        settings.card.performClick();
        pickTime(19, 15);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Tapping a selected day a second time deselects it and cancels its alarm.
        row(settings.listDate, 0).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void rateCardWithoutAStoreKeepsTheHubOpen() {
        NotificationActivity hub = open(NotificationActivity.class);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent; the click must still not throw, and the hub must not
        // finish.
        shadowOf(app).checkActivities(true);
        hub.findViewById(R.id.card_rate).performClick();
        assertFalse(hub.isFinishing());
    }
}
