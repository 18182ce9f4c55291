/*
 * Runs a notification settings screen with a list of three fixed daily reminders and a training
 * section whose days and time are stored in the "Notification" preferences file. onCreate builds
 * both lists. It restores the training section only when the stored switch flag is 1 and the two
 * selection flags add up to 2. Tapping the card opens a time dialog through showD, or through
 * showTime when no day is stored. Confirming showD saves the time and, through forday, schedules
 * one alarm per stored day under codes 111 to 777. Turning the main switch off cancels those
 * alarms and removes the stored keys.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Calendar;

public class NoteSettingsActivity extends AppCompatActivity implements
        NumberPicker.OnValueChangeListener {

    /**
     * Rows for the vertical list, filled once by setInitialData before the adapter is built.
     */
    ArrayList<NotificationItem> notesList= new ArrayList<>();
    TextView dayTrain;
    SwitchCompat switchCompat;
    SwitchCompat trainSwitch;
    TextView nameTrain;
    TextView mainText;
    TextView aboutText;
    TextView timeTrain;
    TextView dateTrain;
    TextView notificationText;
    CardView card;
    Button backBtn;
    TextView mainTitle;

    RecyclerView settingsList;

    Calendar cal, calSet;

    NotificationAdapter adapter;

    /**
     * Nothing in this class assigns indexDay1 to indexDay3, so setInitialData passes each field as
     * it stands, which is Java's default 0 here.
     */
    int indexDay1, indexDay2, indexDay3, sumID;
    String timeTextOne, timeTextTwo, timeTextThree;

    SharedPreferences settings;
    AlarmManager alarmManager;

    private FirebaseAnalytics mFirebaseAnalytics;
    String key;
    RecyclerView listDate;
    DayAdapter dayAdapter;
    ArrayList<DayItem> daysList = new ArrayList<>();
    /**
     * Stored day labels, one per day key, where an empty string means the day is not selected.
     * They are read from preferences in onCreate and again on each card tap. showD's OK reads
     * these copies, not the file, to decide which days to schedule.
     */
    String mondayS, tuesdayS, wednesdayS, thusdayS, fridayS, satturdayS, sundayS;
    /**
     * Time held by the open dialog. It is saved on OK and formatted with two digits per part.
     */
    int hourM, minuteM;
    String type;

    int sumWeekEnd, idWeekend, idWeekendSun;

    /**
     * These decide the type that forday passes on. isDaily is reloaded from preferences on each
     * forday call, and isWeekend is reset on each card tap.
     */
    boolean isWeekend, isWeekdays, isDaily;
    View containerDay;

    /**
     * Labels of the selected days, each followed by a space, so two days give "A B ". It is shown
     * under the card and saved as "titleDay".
     */
    String titleDay="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_two_layout);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        settings =  getSharedPreferences("Notification", Context.MODE_PRIVATE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // Reads 1 once showD's OK has confirmed days and a time, and 0 after the main switch is
        // turned off. A missing key also reads as 0.
        int showTrainSwitch = settings.getInt("show_train_switch", 0);

        // setInitialData puts these three strings into the rows, so they must be set before it
        // runs.
        timeTextOne = "9:00";
        timeTextTwo = "15:00";

        timeTextThree = "21:00";

        setInitialData();
        setInitialDays();

        containerDay = findViewById(R.id.container_day);


        listDate = findViewById(R.id.timeEntriesListView);

        card = findViewById(R.id.day_train_settings);

        timeTrain = findViewById(R.id.name_note);

        dateTrain = findViewById(R.id.about_note);

        trainSwitch = findViewById(R.id.switch_btn_train);

        // The training card stays hidden unless the restore check below or the main switch shows
        // it.
        card.setVisibility(View.GONE);

        backBtn = findViewById(R.id.back_btn);

        // Opens NotificationActivity; this listener does not call finish.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent trainIntent = new Intent(NoteSettingsActivity.this, NotificationActivity.class);

                startActivity(trainIntent);
            }
        });

        switchCompat = findViewById(R.id.switch_btn);

        mainText = findViewById(R.id.support_title);
        aboutText = findViewById(R.id.textView6);

        mainTitle = findViewById(R.id.title_settings);
        notificationText = findViewById(R.id.title_note);
        dayTrain = findViewById(R.id.about_train);
        nameTrain = findViewById(R.id.name_train);


        settingsList = findViewById(R.id.note_list);

        settingsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, notesList);

        settingsList.setAdapter(adapter);

        adapter.notifyDataSetChanged();


        // The day list runs horizontally, one item per day in Monday-to-Sunday order.
        LinearLayoutManager linearHorizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listDate.setLayoutManager(linearHorizontalLayoutManager);

        dayAdapter = new DayAdapter(this, daysList);
        listDate.setNestedScrollingEnabled(false);
        listDate.setAdapter(dayAdapter);

        dayAdapter.notifyDataSetChanged();

        mainTitle.setText(getString(R.string.notification_title));
        mainText.setText(getString(R.string.notification_note));
        aboutText.setText(getString(R.string.description_note));
        notificationText.setText(getString(R.string.title_tab));


        // This final local copy of the same preference file is captured by the listeners below,
        // and inside onCreate it shadows the field.
        final SharedPreferences settings = getSharedPreferences("Notification", Context.MODE_PRIVATE);
        mondayS = settings.getString(getString(R.string.MON), "");
        tuesdayS = settings.getString(getString(R.string.TUE), "");
        wednesdayS = settings.getString(getString(R.string.WED), "");
        thusdayS = settings.getString(getString(R.string.THU), "");
        fridayS = settings.getString(getString(R.string.FRI), "");
        satturdayS = settings.getString(getString(R.string.SAT), "");
        sundayS = settings.getString(getString(R.string.SUN), "");

        // Saved training time, which defaults to 0 and 0 when never set.
        final int hourTrain = settings.getInt("hour train", 0);
        final int minuteTrain = settings.getInt("minute train", 0);
        final String title = settings.getString("titleDay", "");
        String hT = String.format("%02d", hourTrain);
        String mT = String.format("%02d", minuteTrain);
        final String timeTxt = hT + ":" + mT;

        // showD and showTime both write selectIndexTime as 1. The section is restored only when it
        // and selectIndex add up to 2, for example when both are 1.
        int selectIndex = settings.getInt("selectIndex", 0);
        int selectIndexTime = settings.getInt("selectIndexTime", 0);
        int selectIndexSum = selectIndex + selectIndexTime;
       // The switch listeners are attached further down, so the setChecked calls in this block
       // restore state without running those handlers. Running them here would reset the label to
       // 0:00 or wipe the stored keys.
       if (showTrainSwitch == 1 && selectIndexSum ==2) {
            switchCompat.setChecked(true);
            if(switchCompat.isChecked()) {
                containerDay.setVisibility(View.VISIBLE);
                trainSwitch.setChecked(true);
                card.setVisibility(View.VISIBLE);
                listDate.setVisibility(View.VISIBLE);
                // Shows the saved list of day labels under the card.
                dayTrain.setText(title);
            } else {
                containerDay.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
                listDate.setVisibility(View.GONE);
                trainSwitch.setChecked(false);
            }

           // When the stored hour and minute are both 0, the label reads "0:00". Otherwise both
           // parts are zero-padded, e.g. 7 and 5 give "07:05".
           if (hourTrain ==0 && minuteTrain == 0) {
               nameTrain.setText("0:00");
           }else {
               nameTrain.setText(timeTxt);
           }
        } else {
            containerDay.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            listDate.setVisibility(View.GONE);
            // Without a complete saved choice, the section starts hidden and any day keys already
            // stored are removed.
            cleanDay();
        }
       // Each tap re-reads the seven day keys and opens one dialog for the first stored day in
       // Monday-to-Sunday order. With no day stored, it opens showTime, which saves a time but
       // schedules nothing.
       card.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mondayS = settings.getString(getString(R.string.MON), "");
               tuesdayS = settings.getString(getString(R.string.TUE), "");
               wednesdayS = settings.getString(getString(R.string.WED), "");
               thusdayS = settings.getString(getString(R.string.THU), "");
               fridayS = settings.getString(getString(R.string.FRI), "");
               satturdayS = settings.getString(getString(R.string.SAT), "");
               sundayS = settings.getString(getString(R.string.SUN), "");
               // isWeekend becomes true only when no weekday from Monday to Friday is stored and
               // both Saturday and Sunday are, so forday reports the weekend type.
               isWeekend = false;


               if(!mondayS.equals("")) {
                   showD(mondayS, 2);
                   // showD only shows the dialog and returns, so this append runs before the user
                   // answers. Pressing OK resets titleDay and rebuilds it from every stored day.
                   titleDay = titleDay + mondayS +" ";
               }else if(!tuesdayS.equals("")) {
                   showD(tuesdayS, 3);
                   titleDay = titleDay + tuesdayS+" ";
               }else if(!wednesdayS.equals("")) {
                   showD(wednesdayS, 4);
                   titleDay = titleDay + wednesdayS+" ";
               }else if(!thusdayS.equals("")) {
                   showD(thusdayS, 5);
                   titleDay = titleDay + thusdayS+" ";
               }else if(!fridayS.equals("")) {
                   showD(fridayS, 6);
                   titleDay = titleDay + fridayS+" ";
               }else if(!satturdayS.equals("")) {
                   showD(satturdayS, 7);
                   titleDay = titleDay + satturdayS+" ";
                   if(!sundayS.equals("")) {
                       isWeekend = true;
                   }
               }else if(!sundayS.equals("")) {
                   showD(sundayS, 1);
                   titleDay = titleDay + sundayS+" ";
                   if(!satturdayS.equals("")) {
                       isWeekend = true;
                   }
               }else {
                   showTime();
               }

           }
       });

        // Checking shows the section with a 0:00 label but stores nothing until a dialog's OK.
        // Unchecking hides the section, removes every training key and cancels the seven day
        // alarms.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    containerDay.setVisibility(View.VISIBLE);
                    card.setVisibility(View.VISIBLE);
                    listDate.setVisibility(View.VISIBLE);
                    trainSwitch.setChecked(true);

                    // The label reads 0:00 until a time is confirmed in a dialog.
                    nameTrain.setText("0:00");
                } else {
                    containerDay.setVisibility(View.GONE);
                    card.setVisibility(View.GONE);
                    listDate.setVisibility(View.GONE);
                    cleanDay();
                    // Each remove uses its own editor, and apply updates the in-memory values at
                    // once. So the later put of 0 for show_train_switch is the value that remains.
                    settings.edit().remove("show_train_switch").apply();
                    settings.edit().remove( "hour train").apply();
                    settings.edit().remove( "minute train").apply();
                    settings.edit().remove( "titleDay").apply();
                    settings.edit().remove("selectIndexTime").apply();
                    settings.edit().remove("selectIndex").apply();

                    dayAdapter.notifyDataSetChanged();

                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent trainIntent = new Intent(getApplicationContext(), AlarmReceiverTrain.class);
                    // All seven PendingIntents share one Intent and differ only in request code.
                    // Cancelling matches on that code and on the action createTraining sets, so
                    // 111 to 777 must stay equal to the ids passed to forday in showD and given to
                    // the DayItem list.
                    trainIntent.setAction("package com.meldaNia.meldaNia.ui.feedback.CAT");
                    PendingIntent monday = PendingIntent.getBroadcast(getApplicationContext(), 111, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent tuesday = PendingIntent.getBroadcast(getApplicationContext(), 222, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent wednesday = PendingIntent.getBroadcast(getApplicationContext(), 333, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent thusday = PendingIntent.getBroadcast(getApplicationContext(), 444, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent friday = PendingIntent.getBroadcast(getApplicationContext(), 555, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent satturday = PendingIntent.getBroadcast(getApplicationContext(), 666, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent sunday = PendingIntent.getBroadcast(getApplicationContext(), 777, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT);



                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("show_train_switch",0);
                    editor.apply();

                    // All seven codes are cancelled whether or not each was scheduled, and a code
                    // with no alarm matches nothing.
                    alarmManager.cancel(monday);
                    alarmManager.cancel(tuesday);
                    alarmManager.cancel(wednesday);
                    alarmManager.cancel(thusday);
                    alarmManager.cancel(friday);
                    alarmManager.cancel(satturday);
                    alarmManager.cancel(sunday);
                }

            }
        });

        trainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }



    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Removes the seven day keys, one editor each, and then asks the day list to rebind its rows.
     * It runs when onCreate does not restore the section and when the main switch is turned off.
     */
    public void  cleanDay(){
        settings.edit().remove( getString(R.string.MON)).apply();
        settings.edit().remove( getString(R.string.TUE)).apply();
        settings.edit().remove( getString(R.string.WED)).apply();
        settings.edit().remove( getString(R.string.THU)).apply();
        settings.edit().remove( getString(R.string.FRI)).apply();
        settings.edit().remove( getString(R.string.SAT)).apply();
        settings.edit().remove( getString(R.string.SUN)).apply();

        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Three fixed rows: morning at 9:00, day at 15:00 and evening at 21:00, with ids 1 to 3 and
     * codes 11, 22 and 33.
     */
    private void setInitialData() {

        notesList.add(new NotificationItem(getString(R.string.morning_note),
                getString(R.string.every_day), 1, R.drawable.m_test, timeTextOne, indexDay1,11));
        notesList.add(new NotificationItem(getString(R.string.day_note),
                getString(R.string.every_day), 2, R.drawable.d_test, timeTextTwo, indexDay2,22));

        notesList.add(new NotificationItem(getString(R.string.evening_note),
                getString(R.string.every_day), 3, R.drawable.e_test, timeTextThree, indexDay3,33));

    }







    /**
     * Seven day rows in Monday-to-Sunday order. The third number is the day value that the card
     * tap and showD pass for that day: Monday 2 through Saturday 7 and Sunday 1, as in
     * java.util.Calendar's DAY_OF_WEEK. The last number is the request code that forday schedules
     * under and the switch-off path cancels.
     */
    private void setInitialDays() {

        daysList.add(new DayItem(getString(R.string.MON), 1,2, false, 111));
        daysList.add(new DayItem(getString(R.string.TUE),2, 3, false, 222));
        daysList.add(new DayItem(getString(R.string.WED), 3,4, false, 333));
        daysList.add(new DayItem(getString(R.string.THU), 4,5, false, 444));
        daysList.add(new DayItem(getString(R.string.FRI), 5,6, false, 555));
        daysList.add(new DayItem(getString(R.string.SAT),6, 7, false, 666));
        daysList.add(new DayItem(getString(R.string.SUN), 7,1, false, 777));

    }

    /**
     * Opens the time dialog for a stored day. On OK it saves the tapped day, the time and the
     * selection flag, then schedules every stored day, not only the tapped one. Cancel unchecks
     * trainSwitch and saves nothing.
     */
    public void showD(String day, int index){
        final String dayClick=day;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_time);
        Button okBtn = dialog.findViewById(R.id.ok_btn);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        TextView titlePic = dialog.findViewById(R.id.pic_title);

        TimePicker picker = dialog.findViewById(R.id.numberPicker1);
        hourM = picker.getCurrentHour();
        minuteM = picker.getCurrentMinute();
        titlePic.setText(getString(R.string.date_picker));

        picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // hourM and minuteM start at the time the picker shows and follow each move.
                hourM = hourOfDay;
                minuteM = minute;

            }

        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = settings.edit();
                titleDay = "";
                // Stores the tapped day with its label as both key and value, next to the chosen
                // time.
                editor.putString(dayClick, dayClick);
                editor.putInt("hour train", hourM);
                editor.putInt("minute train", minuteM);
                // titleDay starts empty on each OK; it is saved and shown again once the appends
                // below have listed every selected day.
                editor.putString("titleDay", titleDay);
                // This 1 is one half of the sum that onCreate checks before restoring the section.
                editor.putInt("selectIndexTime", 1);
                editor.apply();


                String hT = String.format("%02d", hourM);
                String mT = String.format("%02d", minuteM);

                String timeTxt = hT + ":" + mT;

                nameTrain.setText(timeTxt);
                dayTrain.setText(titleDay);


                // For example, with Monday and Wednesday stored and the picker at 7:05, forday
                // runs twice: with day 2 and code 111, then with day 4 and code 333. The label
                // shows "07:05", and titleDay becomes both labels, each followed by a space.
                if(!mondayS.equals("")) {
                    forday(NoteSettingsActivity.this, 2, getString(R.string.notification_trainning), hourM, minuteM, 111);

                    titleDay = titleDay + mondayS+" ";
                }
                if(!tuesdayS.equals("")) {
                    forday(NoteSettingsActivity.this, 3, getString(R.string.notification_trainning), hourM, minuteM, 222);

                    titleDay = titleDay + tuesdayS+" ";
                }
                if(!wednesdayS.equals("")) {
                    forday(NoteSettingsActivity.this, 4, getString(R.string.notification_trainning), hourM, minuteM, 333);

                    titleDay = titleDay + wednesdayS+" ";
                }
                if(!thusdayS.equals("")) {
                    forday(NoteSettingsActivity.this, 5, getString(R.string.notification_trainning), hourM, minuteM, 444);

                    titleDay = titleDay + thusdayS+" ";
                }
                if(!fridayS.equals("")) {
                    forday(NoteSettingsActivity.this, 6, getString(R.string.notification_trainning), hourM, minuteM, 555);

                    titleDay = titleDay + fridayS+" ";
                }
                if(!satturdayS.equals("")) {

                    forday(NoteSettingsActivity.this, 7, getString(R.string.notification_trainning), hourM, minuteM, 666);

                    titleDay = titleDay + satturdayS+" ";
                }
                if(!sundayS.equals("")) {
                    forday(NoteSettingsActivity.this, 1, getString(R.string.notification_trainning), hourM, minuteM, 777);

                    titleDay = titleDay + sundayS+" ";
                }

                dayTrain.setText(titleDay);
                editor.putString("titleDay", titleDay);
                // This reuses the editor that was already applied above. The second apply commits
                // titleDay and show_train_switch = 1.
                editor.putInt("show_train_switch", 1);
                editor.apply();

                dialog.dismiss();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only unchecks trainSwitch. Nothing is written, and alarms already set
                // stay in place.
                trainSwitch.setChecked(false);
                dialog.dismiss();

            }
        });


        dialog.show();


    }

    /**
     * Used when no day is stored. OK saves the time, the current titleDay and selectIndexTime 1
     * and updates the label, but forday is not called, so no alarm is set. show_train_switch is
     * not written here, so onCreate's restore check depends on the value already stored.
     */
    public void showTime(){

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_time);
        Button okBtn = dialog.findViewById(R.id.ok_btn);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        TextView titlePic = dialog.findViewById(R.id.pic_title);

        TimePicker picker = dialog.findViewById(R.id.numberPicker1);
        hourM = picker.getCurrentHour();
        minuteM = picker.getCurrentMinute();
        titlePic.setText(getString(R.string.date_picker));


        picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hourM = hourOfDay;
                minuteM = minute;
            }

        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("hour train", hourM);
                editor.putInt("minute train", minuteM);
                editor.putString("titleDay", titleDay);
                editor.putInt("selectIndexTime", 1);
                editor.apply();

                String hT = String.format("%02d", hourM);
                String mT = String.format("%02d", minuteM);

                String timeTxt = hT + ":" + mT;

                nameTrain.setText(timeTxt);
                dialog.dismiss();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trainSwitch.setChecked(false);
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    /**
     * Chooses the type in order of precedence: the stored "isDaily" flag first, then isWeekend,
     * then isWeekdays, otherwise an empty string. It passes the type with the day, message, time
     * and request code to NotificationManager.createTraining.
     */
    public void forday(Context context, int dayWeek, String msg, int hourTraining, int minuteTraining, int requestCode) {

        isDaily = settings.getBoolean("isDaily", false);
        if (isDaily) type = "week";
        else if (isWeekend) type = "weekend";
        else if (isWeekdays) type = "weekday";
        else type ="";

        // This schedules the alarm under requestCode, which the switch-off path cancels
        // using the same codes.
        new NotificationManager().createTraining(context, type, dayWeek, msg, hourTraining, minuteTraining, requestCode);

        // Each call logs one Firebase event and one YandexMetrica event. A save that covers three
        // days therefore logs three of each.
        Bundle bundle = new Bundle();
        bundle.putInt("training_notification", 1);

        mFirebaseAnalytics.logEvent("training_notification", bundle);
        YandexMetrica.reportEvent("training_notification");
    }


}
