/*
 * Binds reminder rows, each with a switch, to a RecyclerView and keeps each row's chosen time in
 * the private preferences file Notification. A row's id, 1 to 3, picks its keys hour medN and
 * minute medN. Binding shows the saved time and turns the switch on, or shows the item's default
 * time when nothing is saved. Turning a switch on opens a time dialog: OK saves the time and
 * passes today's weekday from setDate to forday, which schedules the alarm through
 * NotificationManager.createPills and logs analytics. Cancel, or turning the switch off, cancels
 * the alarm for the row's request code and deletes its keys.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Calendar;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder>{

    private final LayoutInflater inflater;
    private final List<NotificationItem> notes;
    /**
     * Set on every bind and read by forday, which runs only from an OK tap inside a bound row.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * hourM and minuteM are shared by all rows. Opening the time dialog sets them to the time the
     * picker shows, and onTimeChanged follows each move.
     */
    int indexDay;
    String type;
    int hourM;
    int minuteM;

    /**
     * Keeps the given list itself, so getItemCount follows later changes to it; the inflater comes
     * from the passed context.
     */
    public NotificationAdapter(Context context, List<NotificationItem> notes) {
        this.notes = notes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row take its layout params.
        View view = inflater.inflate(R.layout.item_note, parent, false);
        return new NotificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // All three rows share this private file; the keys, not the file, tell the rows apart.
        SharedPreferences settings = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        // The 0 defaults are never shown: a row whose key is absent takes the branch that prints
        // note.time instead.
        int hourMed1 = settings.getInt("hour med1", 0);
        int minuteMed1 = settings.getInt("minute med1", 0);

        int hourMed2 = settings.getInt("hour med2", 0);
        int minuteMed2 = settings.getInt("minute med2", 0);

        int hourMed3 = settings.getInt("hour med3", 0);
        int minuteMed3 = settings.getInt("minute med3", 0);

        // Rows are matched to preference keys by note.id, not by position, so reordering the list
        // keeps each row's saved time.
        final NotificationItem note = notes.get(position);
        holder.flagView.setImageResource(note.icon);
        holder.nameView.setText(note.text);
        // A saved hour 7 and minute 5 print as 07:05 and the switch is turned on; the other two
        // branches do the same with their own keys.
        if(note.id == 1){
            // With no saved hour the row shows note.time and leaves the switch as it is.
            if(!settings.contains("hour med1")){
                holder.timeView.setText(note.time);
            }
            else {
                String hour = String.format("%02d", hourMed1);
                String mytime = ":";
                String minute = String.format("%02d", minuteMed1);
                String complete = hour+mytime+minute;
                holder.timeView.setText(complete);
                holder.switchCompat.setChecked(true);
            }
            holder.aboutView.setText(note.aboutText);
        }
        else if(note.id == 2){
            if(!settings.contains("hour med2")){
                holder.timeView.setText(note.time);
            }
            else {
                String hour = String.format("%02d", hourMed2);
                String mytime = ":";
                String minute = String.format("%02d", minuteMed2);
                String complete = hour+mytime+minute;
                holder.timeView.setText(complete);
                holder.switchCompat.setChecked(true);
            }
            holder.aboutView.setText(note.aboutText);
        }
        else if (note.id == 3){
            // Row id 3 hides its line view; the other rows leave its visibility as it is.
            holder.line.setVisibility(View.GONE);
            if(!settings.contains("hour med3")){
                holder.timeView.setText(note.time);
            }
            else {
                String hour = String.format("%02d", hourMed3);
                String mytime = ":";
                String minute = String.format("%02d", minuteMed3);
                String complete = hour+mytime+minute;
                holder.timeView.setText(complete);
                holder.switchCompat.setChecked(true);
            }
            holder.aboutView.setText(note.aboutText);
        }


        // A new listener is set on each bind, replacing the one from the holder's previous
        // binding. Checked opens the time dialog; unchecked clears the row.
        holder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_time);

                    Button okBtn = dialog.findViewById(R.id.ok_btn);
                    Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
                    TextView picTitle = dialog.findViewById(R.id.pic_title);
                    TimePicker picker = dialog.findViewById(R.id.numberPicker1);
                    // Seeds the shared time with what the picker shows, so pressing OK without
                    // touching the picker saves that time.
                    hourM = picker.getCurrentHour();
                    minuteM = picker.getCurrentMinute();
                    setDate();

                    picTitle.setText(context.getString(R.string.date_picker));

                    // Each move updates the shared hour and minute and writes the time into the
                    // row at once, before OK is pressed; for example 9 and 3 show as 09:03.
                    picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                            hourM = hourOfDay;
                            minuteM = minute;
                            String hour = String.format("%02d", hourOfDay);
                            String mytime = ":";
                            String minut = String.format("%02d", minute);
                            String complete = hour+mytime+minut;
                            holder.timeView.setText(complete);
                        }
                    });

                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // settings is the preferences object read during this bind; the
                            // dialog's handlers capture it because they run after onBindViewHolder
                            // has returned.
                            SharedPreferences.Editor editor = settings.edit();
                            if (note.id == 1){
                                editor.putInt("hour med1", hourM);
                                editor.putInt("minute med1", minuteM);
                                editor.apply();
                                // setDate() supplies today's weekday, so the alarm is placed at
                                // the chosen time today; for example OK at 08:30 on a Wednesday
                                // asks for Wednesday 08:30. apply() has already updated the keys
                                // in memory before scheduling.
                                forday(context, setDate(),
                                        context.getString(R.string.notification_med), hourM,
                                        minuteM, note.indexRequest);
                            }
                            else if(note.id == 2) {
                                editor.putInt("hour med2", hourM);
                                editor.putInt("minute med2", minuteM);
                                editor.apply();
                                forday(context, setDate(),
                                        context.getString(R.string.notification_med), hourM,
                                        minuteM, note.indexRequest);
                            }
                            else if(note.id == 3) {
                                editor.putInt("hour med3", hourM);
                                editor.putInt("minute med3", minuteM);
                                editor.apply();
                                forday(context, setDate(),
                                        context.getString(R.string.notification_med), hourM,
                                        minuteM, note.indexRequest);
                            }
                            // The switch stays checked after OK, and the saved keys make later
                            // binds show it checked too.
                            dialog.dismiss();
                        }
                    });

                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unchecking fires this same listener with isChecked false, whose
                            // branch also sets the text to 0:00, cancels the alarm and removes the
                            // keys.
                            holder.switchCompat.setChecked(false);
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            Intent intent = new Intent(context, AlarmReceiver.class);
                            // Matches the PendingIntent made by createPills because both use
                            // AlarmReceiver with no action and the same request code. Extras take
                            // no part in the match, so cancel removes that alarm.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, note.indexRequest, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            alarmManager.cancel(pendingIntent);
                            if (note.id == 1){
                                settings.edit().remove("hour med1").apply();
                                settings.edit().remove("minute med1").apply();
                            }
                            else if(note.id == 2) {
                                settings.edit().remove("hour med2").apply();
                                settings.edit().remove("minute med2").apply();
                            }
                            else if(note.id == 3) {
                                settings.edit().remove("hour med3").apply();
                                settings.edit().remove("minute med3").apply();
                            }
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                else {
                    // The off state shows 0:00, not the item's default time.
                    holder.timeView.setText("0:00");
                        // The switch is already unchecked at this point, so this call changes
                        // nothing and does not fire the listener again.
                        holder.switchCompat.setChecked(false);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, AlarmReceiver.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, note.indexRequest, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.cancel(pendingIntent);
                    if (note.id == 1){
                        settings.edit().remove("hour med1").apply();
                        settings.edit().remove("minute med1").apply();
                    }
                    else if(note.id == 2) {
                        settings.edit().remove("hour med2").apply();
                        settings.edit().remove("minute med2").apply();
                    }
                    else if(note.id == 3) {
                        settings.edit().remove("hour med3").apply();
                        settings.edit().remove("minute med3").apply();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Looks up each row's views once per inflated row, so rebinding reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        final ImageView flagView;
        final TextView nameView;
        final TextView timeView;
        final TextView aboutView;
        SwitchCompat switchCompat;
        ImageView line;

        ViewHolder(View view){
            super(view);
            flagView = view.findViewById(R.id.icon_note);
            nameView = view.findViewById(R.id.name_note);
            aboutView = view.findViewById(R.id.about_note);
            timeView = view.findViewById(R.id.time_notification);
            switchCompat = view.findViewById(R.id.switch_btn);
            line = view.findViewById(R.id.line_note);
        }
    }

    /**
     * Returns the weekday of the current time in the default Calendar, 1 for Sunday through 7 for
     * Saturday; for example, on a Wednesday it returns 4. Each case maps a day to itself, so the
     * result always equals DAY_OF_WEEK, and it is also stored in indexDay.
     */
    public int setDate()
    {
        Calendar calendar = Calendar.getInstance();

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                indexDay = Calendar.MONDAY;
                break;
            case Calendar.TUESDAY:
                indexDay = Calendar.TUESDAY;
                break;
            case Calendar.WEDNESDAY:
                indexDay = Calendar.WEDNESDAY;
                break;
            case Calendar.THURSDAY:
                indexDay = Calendar.THURSDAY;
                break;
            case Calendar.FRIDAY:
                indexDay = Calendar.FRIDAY;
                break;
            case Calendar.SATURDAY:
                indexDay = Calendar.SATURDAY;
                break;
            case Calendar.SUNDAY:
                indexDay = Calendar.SUNDAY;
        }

        return indexDay;
    }

    /**
     * Schedules one reminder through NotificationManager.createPills, then logs
     * "pill_notification" to both analytics services. dayOfWeek is a Calendar weekday; requestCode
     * is the PendingIntent request code.
     */
    public void forday(Context context, int dayOfWeek, String text, int hour, int min, int requestCode){
        type = "week";
        // This is the package's own NotificationManager, not android.app.NotificationManager; a
        // new one is made on each call.
        NotificationManager med = new NotificationManager();
        med.createPills(context, dayOfWeek, text, hour, min, requestCode);
        Bundle params = new Bundle();
        // Both services receive the same event name; the Firebase event also carries the parameter
        // pill_notification = 1.
        params.putInt("pill_notification", 1);
        mFirebaseAnalytics.logEvent("pill_notification", params);
        YandexMetrica.reportEvent("pill_notification");
    }
}
