/*
 * Binds one row per weekday for choosing training days and keeps the choice in the "Notification"
 * preferences, where a chosen day is stored as its own name under its name. Tapping a row flips
 * its highlight and DayItem.selectDay and counts the change in sumIndex. It then either schedules
 * that day's training alarm through NotificationManager.createTraining or removes the key and
 * cancels the alarm. The saved training hour and minute are read at tap time, so a time must be
 * saved before days are picked for an alarm to be set.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * DayAdapter - создает объекты элементов списка, заполняет данными каждый элемент и выбирает
 * состояние выбранного элемента
 */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<DayItem> states;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Days turned on minus days turned off through this adapter instance; it starts at 0 and does
     * not count days already saved when the list was built.
     */
    int sumIndex;
    int hourTime;
    int minTime;
    String medname;

    DayAdapter(Context context, List<DayItem> states) {
        this.states = states;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.day_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Context ctx = holder.itemView.getContext();
        // The click listener reads this field, so it uses whichever instance was fetched by the
        // latest bind.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        String language = ctx.getString(R.string.locale);
        final DayItem days = states.get(position);

        final SharedPreferences settings = ctx.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = settings.edit();

        // A missing key returns the empty default, which matches no day name, so the row is drawn
        // unselected.
        String day = settings.getString(days.dayName, "");
        // Padding narrows for the IT and EN locales, taken from the locale string resource.
        if (language.equals("IT") || language.equals("EN")) {
            holder.nameView.setPadding(12, 10, 12, 13);
        } else {
            holder.nameView.setPadding(30, 10, 30, 13);
        }
        holder.nameView.setText(days.dayName);
        if (days.dayName.equals(day)) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white);
            holder.nameView.setTextColor(Color.parseColor("#007AFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#EFF6FA"));
            holder.nameView.setTextColor(Color.parseColor("#333333"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hourTime = settings.getInt("hour train", 0);
                minTime = settings.getInt("minute train", 0);

                // The toggle follows selectDay in memory, not the saved key, so a row drawn
                // selected from preferences whose item has selectDay false is handled as
                // unselected on its first tap.
                if (!days.selectDay) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_white);
                    holder.nameView.setTextColor(Color.parseColor("#007AFF"));
                    days.selectDay = true;
                    sumIndex++;
                    prefEditor.putString(days.dayName, days.dayName);
                    prefEditor.putInt("selectIndex",1);
                    prefEditor.apply();

                    // An hour of 0 counts as no saved time, which is also the default for a
                    // missing key; then nothing is scheduled and no analytics event is sent.
                    if (hourTime != 0) {

                        NotificationManager notificationManager = new NotificationManager();

                        notificationManager.createTraining(ctx, "", days.index
                                , medname, hourTime, minTime, days.intRequest);

                        Bundle params = new Bundle();
                        params.putInt("training_notification",1);
                        mFirebaseAnalytics.logEvent("training_notification", params);
                        YandexMetrica.reportEvent("training_notification");

                        prefEditor.putInt("show_train_switch", 1).apply();
                    }

                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#EFF6FA"));
                    holder.nameView.setTextColor(Color.parseColor("#333333"));
                    days.selectDay = false;
                    sumIndex--;
                    // Deselecting a day removes its key and cancels its alarm; selectIndex goes
                    // once no day toggled on here stays selected.
                    settings.edit().remove(days.dayName).apply();
                    if (sumIndex == 0) settings.edit().remove("selectIndex").apply();
                    Intent intent = new Intent(ctx, AlarmReceiverTrain.class);
                    intent.setAction("package com.meldaNia.meldaNia.ui.feedback.CAT");
                    AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                    // The cancel only matches the scheduled alarm if this intent's action and
                    // target class and the request code days.intRequest equal those used when the
                    // alarm was set.
                    alarmManager.cancel(PendingIntent.getBroadcast(ctx, days.intRequest, intent, PendingIntent.FLAG_UPDATE_CURRENT));

                }
                // Turning on seven days from a count of 0 marks the schedule as daily; the flag is
                // not cleared when a day is later deselected.
                if (sumIndex == 7) {
                    prefEditor.putBoolean("isDaily", true);
                    prefEditor.apply();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;

        ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.day_id);
        }
    }
}
