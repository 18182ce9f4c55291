/*
 * Runs one day of a personal training plan as a list of named exercises, showing each exercise's
 * picture, title, description and countdown. onCreate chooses the name array from the plan number
 * stored in "PersonV1" and the day from the "position" extra, then wires every button. The index i
 * into myImageList is the shared cursor that the Next and Back handlers, the exercise countdown in
 * updateCountDownText and the Play timer all move. Each name resolves to string resources for
 * title, description and seconds, to a Firebase Storage picture and, in RU and IT builds, to an
 * audio track. Two independent CountDownTimers run here: mCountDownTimer for the per-exercise
 * countdown, saved in onStop and rebuilt in onStart, and timer for the Play button's 8-second
 * cycles. Moving past the last entry by any of these paths stores the day as done, logs the end
 * event and opens EndExercisesActivity.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.R;
import com.meldaNia.meldaNia.EndExercisesActivity;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements OnPreparedListener so fetchAudioUrlFromFirebase can register this activity on the
 * shared player, and onPrepared can start playback once asynchronous preparation ends.
 */
public class PersonActivityActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener {

    /**
     * Next and Back step i through myImageList, while Play drives the Status text machine that
     * starts, pauses and resumes the 8-second timer.
     */
    ImageView Next,Back,Play;
    /**
     * soundForImage sets position to 1 for P1_1 and to 2 for P3L_1, and leaves it unchanged for
     * every other name.
     */
    int position;
    /**
     * Both names are chosen together with the day in onCreate; the first is logged once at start,
     * and the second on each completion path.
     */
    String eventPerson, eventPersonEnd;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the last audio reference chosen by fetchAudioUrlFromFirebase; a name with no branch
     * there reuses whatever reference was set before.
     */
    StorageReference storageRef;
    TextView Status, timerText;
    /**
     * Remaining time of the Play timer at its last one-second tick, which timerResume restarts
     * from.
     */
    long milliLeft;
    /**
     * Whole seconds reported by the Play timer's last tick; the value 1 is the trigger that moves
     * to the next entry.
     */
    long StatusTime;
    /**
     * One MediaPlayer serves every track: fetchAudioUrlFromFirebase resets and reloads it, and
     * timerPause, pauseTimer and onStop stop it.
     */
    MediaPlayer song;
    ScrollView sc;
    Boolean playSong = false;
    /**
     * timer is the Play button's countdown and is replaced by each call to timerStart.
     */
    CountDownTimer timer, timerEvent;
   /**
    * Remaining milliseconds of the exercise countdown, written on every tick and replaced with a
    * full exercise length when Next or Back changes exercise; the start/pause button restarts from
    * it after a pause.
    */
   private long pausemillisInput;
    /**
     * pos is the day index from the intent and personIndex the plan from preferences; together
     * they pick steps, and pos also serves as the completion key and the "day" extra.
     */
    int pos, personIndex;
    ImageView MainPicture;
    /**
     * i is the index of the current entry in myImageList and starts at 0 with the activity;
     * soundState 1 means sound on, any other value muted.
     */
    int soundState, i;
    TextView DescpUPR, TitleUpr;
    /**
     * Length of each Play timer cycle; with 1000 ms ticks a cycle shows seconds counting down from
     * about 7.
     */
    private static final long START_TIME_IN_MILLIS = 8000;
    FirebaseStorage storage;
    Button close,volume;
    private CountDownTimer mCountDownTimer;
    /**
     * mTimerRunning is true from startTimer until a pause or finish, and can be restored from
     * "prefs" in onStart; mTimerPause becomes true on the first pause and no code in this class
     * sets it back to false.
     */
    private boolean mTimerRunning = false, mTimerPause = false;
    private EditText mEditTextInput;
    private TextView mTextViewCountDown;
    Button mButtonStartPause, mButtonStartPause2 ;
    private Button mButtonSet,mButtonReset;
    /**
     * Holds the length used by the first start of an exercise; the Set handler declares a local of
     * the same name and does not touch this field.
     */
    long millisInput;
    /**
     * The length last passed to setTime, which resetTimer copies back into mTimeLeftInMillis.
     */
    private long mStartTimeInMillis;
    /**
     * Live remainder of the exercise countdown, updated on every tick and read to format the
     * display.
     */
    private long mTimeLeftInMillis;
    /**
     * Wall-clock time at which the running exercise countdown should end; onStop saves it so
     * onStart can work out what is left.
     */
    private long mEndTime;
    /**
     * The "PersonV1" preferences: read for "ip_V" and written with the day number as key each time
     * a day completes.
     */
    SharedPreferences sPref;
    /**
     * A copy of steps built once in onCreate; i indexes this list, and its size() marks the end of
     * the day.
     */
    ArrayList<String> myImageList;
    /**
     * The current entry's "<name>time" string resource in whole seconds; it stays empty until
     * Next, Back, the first start or an automatic advance fills it.
     */
    String stepTime = "";
    String[] steps;
    /**
     * secondsText keeps the leading digits cut from the millisecond count in updateCountDownText.
     */
    String UPR, secondsText;
    /**
     * Holds "Portrait", "Landscape" or null as returned by getScreenOrientation.
     */
    String orientation;
    /**
     * Sent as the "Activ" extra to EndExercisesActivity; onCreate sets it to "PersonTrain" before
     * any handler can run.
     */
    String Active =" ";
    View toolbar;
    /**
     * Value of R.string.locale; only "RU" and "IT" enable the volume button and the audio tracks.
     */
    String locale;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super . onCreate (savedInstanceState);
        setContentView(R.layout.activity_activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // FLAG_KEEP_SCREEN_ON stops the display from timing out while this window is visible; a
        // screen timeout would call onPause, which cancels the Play timer and stops the audio.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sPref = getSharedPreferences("PersonV1", MODE_PRIVATE);
        // When "ip_V" was never written the default 0 is read, which matches none of the plan
        // branches below.
        personIndex = sPref.getInt("ip_V", 0);
        // The player is created once and reused for every track; fetchAudioUrlFromFirebase calls
        // reset before each new source.
        song = new MediaPlayer();
        locale = getString(R.string.locale);

        Intent intent = getIntent();
        toolbar = findViewById(R.id.toolbar3);
        mTextViewCountDown = findViewById(R.id.text_view_countdown);
        Next = findViewById(R.id.imageView8);
        Back = findViewById(R.id.imageView7);
        soundState = 1;
        // Without a "position" extra the day defaults to 0, the first day.
        pos =  intent.getIntExtra("position", 0);
        // This instance is used by loadImage; fetchAudioUrlFromFirebase looks up its own.
        storage = FirebaseStorage.getInstance();
        MainPicture = findViewById(R.id.imageView6);
        TitleUpr = findViewById(R.id.textView12);
        DescpUPR = findViewById(R.id.textView15);
        mButtonStartPause = findViewById(R.id.button_start_pause);
        volume = findViewById(R.id.volume);

        // The volume button appears only in the builds where soundForImage fetches audio, because
        // other locales have no track to mute.
        if (locale.equals("RU")||locale.equals("IT")) {
            volume.setVisibility(View.VISIBLE);
        } else {
            volume.setVisibility(View.GONE);
        }
        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundState == 1 means sound is on. The toggle sets the current player's volume, and
                // fetchAudioUrlFromFirebase reads soundState again for every later track.
                if (soundState == 1) {
                    soundState++;
                    volume.setBackgroundResource(R.drawable.volume);
                    song.setVolume(0, 0);
                } else {
                    song.setVolume(1, 1);
                    volume.setBackgroundResource(R.drawable.vol_blue);
                    soundState = 1;
                }
            }
        });

        // personIndex (from "PersonV1", key "ip_V") picks one of three sets of 14 day arrays,
        // and pos (the intent extra "position") picks the day, 0 to 13. Any other personIndex or pos leaves
        // steps null, and steps[0] below then throws a NullPointerException.
        if (personIndex == 1) {
            switch (pos) {
                case 0:
                    steps = TypeOneDay1;
                    // Event names depend only on pos, not on personIndex, so every plan type reports day
                    // pos + 1 the same way, for example pos 4 gives "person_training_5".
                    eventPerson = "person_training_1";
                    eventPersonEnd = "person_training_1_end";
                    break;
                case 1:
                    steps = TypeOneDay2;
                    eventPerson = "person_training_2";
                    eventPersonEnd = "person_training_2_end";
                    break;
                case 2:
                    steps = TypeOneDay3;
                    eventPerson = "person_training_3";
                    eventPersonEnd = "person_training_3_end";
                    break;
                case 3:
                    steps = TypeOneDay4;
                    eventPerson = "person_training_4";
                    eventPersonEnd = "person_training_4_end";
                    break;
                case 4:
                    steps = TypeOneDay5;
                    eventPerson = "person_training_5";
                    eventPersonEnd = "person_training_5_end";
                    break;
                case 5:
                    steps = TypeOneDay6;
                    eventPerson = "person_training_6";
                    eventPersonEnd = "person_training_6_end";
                    break;
                case 6:
                    steps = TypeOneDay7;
                    eventPerson = "person_training_7";
                    eventPersonEnd = "person_training_7_end";
                    break;
                case 7:
                    steps = TypeOneDay8;
                    eventPerson = "person_training_8";
                    eventPersonEnd = "person_training_8_end";
                    break;
                case 8:
                    steps = TypeOneDay9;
                    eventPerson = "person_training_9";
                    eventPersonEnd = "person_training_9_end";
                    break;
                case 9:
                    steps = TypeOneDay10;
                    eventPerson = "person_training_10";
                    eventPersonEnd = "person_training_10_end";
                    break;
                case 10:
                    steps = TypeOneDay11;
                    eventPerson = "person_training_11";
                    eventPersonEnd = "person_training_11_end";
                    break;
                case 11:
                    steps = TypeOneDay12;
                    eventPerson = "person_training_12";
                    eventPersonEnd = "person_training_12_end";
                    break;
                case 12:
                    steps = TypeOneDay13;
                    eventPerson = "person_training_13";
                    eventPersonEnd = "person_training_13_end";
                    break;
                case 13:
                    steps = TypeOneDay14;
                    eventPerson = "person_training_14";
                    eventPersonEnd = "person_training_14_end";
                    break;
            }
        } else if (personIndex == 2) {
            switch (pos) {
                case 0:
                    steps = TypeTwoDay1;
                    eventPerson = "person_training_1";
                    eventPersonEnd = "person_training_1_end";
                    break;
                case 1:
                    steps = TypeTwoDay2;
                    eventPerson = "person_training_2";
                    eventPersonEnd = "person_training_2_end";
                    break;
                case 2:
                    steps = TypeTwoDay3;
                    eventPerson = "person_training_3";
                    eventPersonEnd = "person_training_3_end";
                    break;
                case 3:
                    steps = TypeTwoDay4;
                    eventPerson = "person_training_4";
                    eventPersonEnd = "person_training_4_end";
                    break;
                case 4:
                    steps = TypeTwoDay5;
                    eventPerson = "person_training_5";
                    eventPersonEnd = "person_training_5_end";
                    break;
                case 5:
                    steps = TypeTwoDay6;
                    eventPerson = "person_training_6";
                    eventPersonEnd = "person_training_6_end";
                    break;
                case 6:
                    steps = TypeTwoDay7;
                    eventPerson = "person_training_7";
                    eventPersonEnd = "person_training_7_end";
                    break;
                case 7:
                    steps = TypeTwoDay8;
                    eventPerson = "person_training_8";
                    eventPersonEnd = "person_training_8_end";
                    break;
                case 8:
                    steps = TypeTwoDay9;
                    eventPerson = "person_training_9";
                    eventPersonEnd = "person_training_9_end";
                    break;
                case 9:
                    steps = TypeTwoDay10;
                    eventPerson = "person_training_10";
                    eventPersonEnd = "person_training_10_end";
                    break;
                case 10:
                    steps = TypeTwoDay11;
                    eventPerson = "person_training_11";
                    eventPersonEnd = "person_training_11_end";
                    break;
                case 11:
                    steps = TypeTwoDay12;
                    eventPerson = "person_training_12";
                    eventPersonEnd = "person_training_12_end";
                    break;
                case 12:
                    steps = TypeTwoDay13;
                    eventPerson = "person_training_13";
                    eventPersonEnd = "person_training_13_end";
                    break;
                case 13:
                    steps = TypeTwoDay14;
                    eventPerson = "person_training_14";
                    eventPersonEnd = "person_training_14_end";
                    break;
            }
        }else if (personIndex == 3) {
            switch (pos) {
                case 0:
                    steps = TypeThreeDay1;
                    eventPerson = "person_training_1";
                    eventPersonEnd = "person_training_1_end";
                    break;
                case 1:
                    steps = TypeThreeDay2;
                    eventPerson = "person_training_2";
                    eventPersonEnd = "person_training_2_end";
                    break;
                case 2:
                    steps = TypeThreeDay3;
                    eventPerson = "person_training_3";
                    eventPersonEnd = "person_training_3_end";
                    break;
                case 3:
                    steps = TypeThreeDay4;
                    eventPerson = "person_training_4";
                    eventPersonEnd = "person_training_4_end";
                    break;
                case 4:
                    steps = TypeThreeDay5;
                    eventPerson = "person_training_5";
                    eventPersonEnd = "person_training_5_end";
                    break;
                case 5:
                    steps = TypeThreeDay6;
                    eventPerson = "person_training_6";
                    eventPersonEnd = "person_training_6_end";
                    break;
                case 6:
                    steps = TypeThreeDay7;
                    eventPerson = "person_training_7";
                    eventPersonEnd = "person_training_7_end";
                    break;
                case 7:
                    steps = TypeThreeDay8;
                    eventPerson = "person_training_8";
                    eventPersonEnd = "person_training_8_end";
                    break;
                case 8:
                    steps = TypeThreeDay9;
                    eventPerson = "person_training_9";
                    eventPersonEnd = "person_training_9_end";
                    break;
                case 9:
                    steps = TypeThreeDay10;
                    eventPerson = "person_training_10";
                    eventPersonEnd = "person_training_10_end";
                    break;
                case 10:
                    steps = TypeThreeDay11;
                    eventPerson = "person_training_11";
                    eventPersonEnd = "person_training_11_end";
                    break;
                case 11:
                    steps = TypeThreeDay12;
                    eventPerson = "person_training_12";
                    eventPersonEnd = "person_training_12_end";
                    break;
                case 12:
                    steps = TypeThreeDay13;
                    eventPerson = "person_training_13";
                    eventPersonEnd = "person_training_13_end";
                    break;
                case 13:
                    steps = TypeThreeDay14;
                    eventPerson = "person_training_14";
                    eventPersonEnd = "person_training_14_end";
                    break;
            }
        }
        // The start event is logged before the first exercise is shown; sendEvent sends both the
        // generic name and this day-specific one.
        sendEvent(eventPerson);

        // The first entry is displayed at once, but stepTime stays empty and no countdown starts
        // until a start button is pressed.
        showExercise(steps[0]);
        // UPR leaves this activity only with the close handler's intent, as the "ex" extra.
        UPR = "person";
        Active = "PersonTrain";

        // The close button pauses both timers and opens the end screen with "end" set to "no" plus
        // the current day and plan; finish is not called, so this activity is not ended here.
        close = findViewById(R.id.openDrawer);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCountDownTimer stays null until the exercise countdown is first started, and
                // pauseTimer needs it.
                if (mCountDownTimer != null) {
                    pauseTimer();
                }
                // timerPause cancels the Play timer and stops the audio whether or not Play was
                // ever pressed.
                timerPause();
                Intent intent = new Intent(PersonActivityActivity.this, EndExercisesActivity.class);
                intent.putExtra("ex", UPR);
                intent.putExtra("Activ", Active);
                intent.putExtra("person",personIndex);
                intent.putExtra("end", "no");
                intent.putExtra("day", pos);
                startActivity(intent);
            }
        });

        timerText =  findViewById(R.id.Timer);
        Play = findViewById(R.id.imageView9);
        Status = findViewById(R.id.Status);
        // The Status text is the state of the Play machine, so this exact string must match the
        // checks in the Play handler.
        Status.setText("Start");

        myImageList = new ArrayList<>();
        // The list gives Next, Back and the timers a size() to test before each get(i).
        for (int index = 0; index < steps.length; index++) {
            myImageList.add(steps[index]);
        }

        // i starts at 0, so there is no earlier entry to go back to.
        Back.setVisibility(View.INVISIBLE);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // i is decreased before the check; if it falls to -1 the else branch only hides
                // Back, and the next Next press brings i back to 0.
                i--;
                // Changing exercise leaves the exercise countdown paused or idle, so the
                // start/pause button shows its play icon again.
                mButtonStartPause.setBackground(PersonActivityActivity.this.getResources().getDrawable(R.drawable.playbutton));

                if (i > 0 || i == 0) {


                    String PACKAGE_NAME = getPackageName();

                    if (i == 0) {
                        Back.setVisibility(View.GONE);
                    } else {
                        Back.setVisibility(View.VISIBLE);
                    }

                    String Name = myImageList.get(i);
                    // getIdentifier returns 0 for a missing resource and getString then throws
                    // Resources.NotFoundException, so every entry needs a "<name>time" string, and
                    // the parse calls on stepTime need it to be a plain integer.
                    stepTime = getResources().getString(getResources().getIdentifier(Name  +"time", "string", PACKAGE_NAME));
                    // Only the picture and texts change here; the entry's audio is fetched when
                    // its countdown is started.
                    showExercise(myImageList.get(i));


                    // While the timer is paused, or is about to be paused just below, switching
                    // exercise replaces the saved remainder with the new exercise's full length,
                    // so the next start runs it from the beginning, for example "20" becomes
                    // 20000 ms.
                    if (mTimerPause == true || mCountDownTimer != null) {
                        pausemillisInput = Long.parseLong( stepTime) * 1000;

                    }

                    // An existing countdown is paused rather than left running, which sets
                    // mTimerPause, so the next start takes the resume branch with the length just
                    // stored.
                    if (mCountDownTimer != null) {

                        pauseTimer();

                        // A one-digit time gets a padding zero, so "5" shows "0:05"; longer
                        // strings go after "0:" as they are, so "30" shows "0:30".
                        if (stepTime.length()>1 ) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }

                    } else {

                        if (stepTime.length()>1 ) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }

                    }
                } else {
                    Back.setVisibility(View.GONE);
                }
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mButtonStartPause.setBackground(PersonActivityActivity.this.getResources().getDrawable(R.drawable.playbutton));
                // i moves forward first; a press while on the last entry takes it to
                // myImageList.size(), which the else branch below treats as the end of the day.
                i++;

                if (i > 0) {
                    Back.setVisibility(View.VISIBLE);
                }

                if (i < myImageList.size()) {
                    String PACKAGE_NAME = getPackageName();
                    String Name = myImageList.get(i);
                    // The same lookup rule as in the Back handler applies: a missing "<name>time"
                    // resource throws.
                    stepTime = getResources().getString(getResources().getIdentifier(Name  +"time", "string", PACKAGE_NAME));
                    showExercise(myImageList.get(i));


                    if (mTimerPause == true || mCountDownTimer != null) {
                        pausemillisInput = Long.parseLong( stepTime) * 1000;

                    }
                    // With a countdown object present it is paused, so the new entry waits for the
                    // start/pause button instead of inheriting the old countdown.
                    if (mCountDownTimer != null) {

                        pauseTimer();

                        if (stepTime.length()>1 ) {
                            mTextViewCountDown.setText("0:" +  stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" +  stepTime);
                        }


                    } else {

                        if (stepTime.length()>1 ) {
                            mTextViewCountDown.setText("0:" +  stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" +  stepTime);
                        }

                    }
                    } else {
                    // i is clamped back to the last entry so a return to this activity still finds
                    // a valid index.
                    i = myImageList.size() - 1;
                    SharedPreferences.Editor ed = sPref.edit();
                    // Completion is stored under the day index as key with the next day number as
                    // value, for example pos 4 writes key "4" with value "5".
                    ed.putString(String.valueOf(pos),  String.valueOf(pos + 1));
                    ed.apply();

                    Bundle params = new Bundle();
                    params.putString( "person", eventPersonEnd);
                    // The end event goes to Firebase Analytics with a "person" parameter holding
                    // its own name, and to Yandex Metrica under the same name.
                    mFirebaseAnalytics.logEvent(eventPersonEnd, params);
                    YandexMetrica.reportEvent(eventPersonEnd);

                    // The extra "end" = "persontrain" marks a completed list. The close handler
                    // sends "no" instead.
                    Intent intent = new Intent(PersonActivityActivity.this, EndExercisesActivity.class);
                    intent.putExtra("end", "persontrain");
                    // The day and plan travel with the intent so the end screen can tell which day
                    // of which plan ended.
                    intent.putExtra("day", pos);
                    intent.putExtra("person", personIndex);
                    intent.putExtra("Activ", Active);
                    startActivity(intent);

                }
            }
        });

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status cycles Start, Pause, Resume, Pause: the first tap starts an 8-second
                // cycle, the next cancels it, and the one after restarts from milliLeft.
                if (Status.getText().equals("Start")) {
                    Status.setText("Pause");
                    playSong = true;
                    Play.setImageDrawable(PersonActivityActivity.this.getResources().getDrawable(R.drawable.pausebutton));
                    // The Play cycle always starts from the fixed 8000 ms, not from the entry's
                    // own time resource.
                    timerStart(START_TIME_IN_MILLIS);
                } else if (Status.getText().equals("Pause")) {
                    Play.setImageDrawable(PersonActivityActivity.this.getResources().getDrawable(R.drawable.playbutton));
                    Status.setText("Resume");
                    playSong = false;
                    // timerPause cancels the Play timer and stops any track, leaving milliLeft at
                    // its last tick for the resume.
                    timerPause();
                } else if (Status.getText().equals("Resume")) {
                    Play.setImageDrawable(PersonActivityActivity.this.getResources().getDrawable(R.drawable.pausebutton));
                    Status.setText("Pause");
                    playSong = true;
                    // timerResume builds a new Play timer from milliLeft; the cancelled one is not
                    // reused.
                    timerResume();
                }
            }
        });




        mEditTextInput = findViewById(R.id.edit_text_input);
        // The countdown text starts at "0:00"; onStart and onResume write it again once the
        // activity becomes visible.
        mTextViewCountDown.setText("0:00");
        mButtonSet = findViewById(R.id.button_set);

        mButtonReset = findViewById(R.id.button_reset);

        mButtonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Set button reads a number of minutes from the text field.
                String input = mEditTextInput.getText().toString();
                if (input.length() == 0) {
                    Toast.makeText(PersonActivityActivity.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Minutes become milliseconds, so "2" gives 2 × 60000 = 120000; Long.parseLong
                // throws NumberFormatException for text that is not an integer.
                long millisInput = Long.parseLong(input) * 60000;
                // Only an exact zero is refused by this check.
                if (millisInput == 0) {
                    Toast.makeText(PersonActivityActivity.this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setTime restarts the exercise countdown at the new length, and the field is
                // cleared for the next entry.
                setTime(millisInput);
                mEditTextInput.setText("");
            }
        });

        mButtonStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three states: a running countdown is paused, a past pause restarts from
                // pausemillisInput, and otherwise the current entry starts from its full length.
                if (mTimerRunning) {
                    // pauseTimer also stops the audio and sets mTimerPause, which selects the
                    // middle branch on the next press.
                    pauseTimer();
                    playSong = false;
                    mButtonStartPause.setBackground(PersonActivityActivity.this.getResources().getDrawable(R.drawable.playbutton));

                } else if (mTimerPause) {
                    // Since mTimerPause stays true once set, every later start of a stopped
                    // countdown comes here; for example, paused with 12400 ms left, the restart
                    // runs 12400 ms, unless Next or Back replaced the value with a full length.
                    setTime(pausemillisInput);
                    mButtonStartPause.setBackground(PersonActivityActivity.this.getResources().getDrawable(R.drawable.pausebutton));
                    // The track is fetched again, so a resumed exercise plays its audio from the
                    // beginning.
                    soundForImage(myImageList.get(i));

                } else {

                    String PACKAGE_NAME = getPackageName();
                    String Name = myImageList.get(i);
                    mButtonStartPause.setBackground(PersonActivityActivity.this.getResources().getDrawable(R.drawable.pausebutton));
                    // The same "<name>time" lookup as in Next and Back; a missing resource throws.
                    stepTime = getResources().getString(getResources().getIdentifier(Name  +"time", "string", PACKAGE_NAME));

                    // The first start reads entry i's time in seconds, so "25" becomes 25000 ms.
                    millisInput = Long.parseLong( stepTime) * 1000;
                    // setTime sets the length, refreshes the display and starts the countdown,
                    // after which soundForImage fetches the track for names it knows.
                    setTime(millisInput);
                    soundForImage(myImageList.get(i));
                }
            }

        });


        mButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetTimer restores the last start length and redraws without cancelling a
                // running countdown, whose next tick writes its own remainder again.
                resetTimer();

            }
        });

        }

        @Override
        public void onConfigurationChanged (@NonNull Configuration newConfig){

            // onConfigurationChanged is called only when the manifest declares that the activity
            // handles these changes itself; otherwise Android recreates the activity instead.
            super.onConfigurationChanged(newConfig);

            // Landscape hides the toolbar, title and description and shows footer_l; portrait
            // shows the first three again and leaves footer_l as it was.
            orientation = getScreenOrientation(newConfig);
            if(orientation.equals("Portrait"))
            {
                toolbar.setVisibility(View.VISIBLE);
                TitleUpr.setVisibility(View.VISIBLE);
                DescpUPR.setVisibility(View.VISIBLE);
            }else if (orientation.equals("Landscape")){
                toolbar.setVisibility(View.GONE);
                TitleUpr.setVisibility(View.GONE);
                DescpUPR.setVisibility(View.GONE);
                findViewById(R.id.footer_l).setVisibility(View.VISIBLE);
            }

        }

        /**
         * Maps the configuration's orientation to "Portrait" or "Landscape", and returns null for
         * any other value such as ORIENTATION_UNDEFINED.
         */
        private String getScreenOrientation (Configuration newConf){

        if(newConf.orientation == Configuration.ORIENTATION_PORTRAIT)
            return "Portrait";
        else if(newConf.orientation == Configuration.ORIENTATION_LANDSCAPE)
            return "Landscape";

        return null;
    }

        /**
         * Starts the exercise countdown from a seconds string as read from a "<name>time"
         * resource, for example "15" becomes 15000 ms; empty input or a zero shows a toast and
         * starts nothing.
         */
        private void startExerciseTime (String timeFor){

        String input = timeFor;

        if (input.length() == 0) {
            Toast.makeText(this, "Field can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // Long.parseLong throws NumberFormatException for text that is not an integer, before
        // either toast check can help.
        long millisInput = Long.parseLong(input) * 1000;

        if (millisInput == 0) {
            Toast.makeText(this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
            return;
        }

        setTime(millisInput);
    }

        /**
         * Order matters: mStartTimeInMillis is set before resetTimer copies it into
         * mTimeLeftInMillis, and startTimer then counts down from that copy; an earlier countdown
         * is not cancelled here.
         */
        private void setTime (long milliseconds){

        mStartTimeInMillis = milliseconds;
        resetTimer();
        closeKeyboard();
        startTimer();
    }

        private void startTimer () {

        // mEndTime records when this run should end in wall-clock time, the value onStop saves so
        // onStart can compute what is left.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;

        // An interval of 1 ms asks for a tick as often as the main thread can deliver one, so the
        // display and the end-of-exercise check in updateCountDownText run many times per second.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // Every tick saves the remainder so a pause can later restart from it; the cast to
                // int is enough for the lengths in use here.
                pausemillisInput = (int) millisUntilFinished;

            }

            @Override
            public void onFinish() {
                // onFinish only clears the running flag; the move to the next entry happens in
                // updateCountDownText when a tick finds less than a second left.
                mTimerRunning = false;
                updateWatchInterface();
            }
        }.start();

        // The flag is set after start() returns; CountDownTimer delivers its first tick through a
        // handler message, so the tick code already sees the countdown as running.
        mTimerRunning = true;
        updateWatchInterface();
    }


        /**
         * Stops the exercise countdown and the audio and marks the state as paused;
         * mTimeLeftInMillis and pausemillisInput keep the last tick's values for the resume
         * branch.
         */
        private void pauseTimer () {

        // Callers must make sure mCountDownTimer exists; the close, Back and Next handlers check
        // for null first.
        mCountDownTimer.cancel();
        mTimerRunning = false;
        updateWatchInterface();
        // Stopping the player also silences a track still playing for the exercise being left.
        song.stop();
        mTimerPause = true;


        }

        /**
         * Puts the display back at the last start length without stopping a countdown; setTime
         * relies on it to load mTimeLeftInMillis before startTimer.
         */
        private void resetTimer () {

        mTimeLeftInMillis = mStartTimeInMillis;
        updateCountDownText();
        updateWatchInterface();
    }

        private void updateCountDownText () {

        // Whole seconds modulo 60: 25300 ms gives 25, 900 ms gives 0, and 60500 ms also gives 0
        // because 60 % 60 is 0.
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        // The display text is built from the leading digits of this full millisecond count rather
        // than from seconds.
        int milliseconds = (int) (mTimeLeftInMillis);
        String timeLeftFormatted;



        // Below 10000 ms the first digit is used, so 7420 ms gives "7" and the text "0:07".
        if (milliseconds < 10_000) {
            secondsText = String.valueOf(milliseconds).substring(0, 1);
            timeLeftFormatted = "0:0" + secondsText;
        } else if (milliseconds > 10_000 && milliseconds < 60_000) {
            secondsText = String.valueOf(milliseconds).substring(0, 2);
            timeLeftFormatted = "0:" + secondsText;

        } else {
            // From 60000 ms, and at exactly 10000 ms, minutes and seconds are formatted: 90000 ms
            // gives "01:30", 60000 ms "01:00" and 10000 ms "00:10".
            timeLeftFormatted = String.format("%02d:%02d",milliseconds / 60000, (milliseconds % 60000) / 1000);
        }


        // A finished exercise moves on to the next one or ends the training.
        if (seconds == 0 && mTimerRunning) {

            // The check needs mTimerRunning, so calls from resetTimer or onStart with a stopped
            // countdown only redraw; a running countdown reaches here once under 1000 ms remain,
            // and for lengths over a minute also between 60000 and 60999 ms.
            i++;

            // Back is shown before the bounds check, so it is also visible on the end-of-day path.
            Back.setVisibility(View.VISIBLE);

            if (i < myImageList.size()) {
                String PACKAGE_NAME = getPackageName();
                String Name = myImageList.get(i);
                // The next entry's seconds are read first, then its picture, texts and audio are
                // loaded before its countdown starts.
                stepTime = getResources().getString(getResources().getIdentifier(Name  +"time", "string", PACKAGE_NAME));
                showExercise(myImageList.get(i));
                soundForImage(myImageList.get(i));
                if (i > 0) {
                    Back.setVisibility(View.VISIBLE);
                }


                if (mCountDownTimer != null) {

                    // pauseTimer clears mTimerRunning before startExerciseTime runs. resetTimer
                    // inside it calls updateCountDownText again, and with the flag false that
                    // nested call cannot advance i a second time.
                    pauseTimer();

                    // startExerciseTime converts the new seconds and restarts through setTime,
                    // which sets mTimerRunning again for the next entry.
                    startExerciseTime(stepTime);

                } else {

                    // Without a countdown object, as when onStart restores a running flag in a new
                    // instance, the next entry starts directly.
                    startExerciseTime(stepTime);
                }
            } else {
                // The last entry has run out, so the countdown and audio stop before the day is
                // recorded and the end screen opens. i goes back to the last entry, still shown.
                pauseTimer();
                i = myImageList.size() - 1;
                // Same completion record as the Next handler: the key is pos and the value pos +
                // 1.
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(String.valueOf(pos),  String.valueOf(pos + 1));
                ed.apply();
                Bundle params = new Bundle();
                params.putString( "person", eventPersonEnd);
                mFirebaseAnalytics.logEvent(eventPersonEnd, params);
                YandexMetrica.reportEvent(eventPersonEnd);

                Intent intent = new Intent(PersonActivityActivity.this, EndExercisesActivity.class);
                intent.putExtra("end", "persontrain");
                intent.putExtra("Activ", Active);
                intent.putExtra("day", pos);
                intent.putExtra("person", personIndex);
                startActivity(intent);

            }
        }
        // The text computed at the top from the old remainder is written last, after any advance
        // above; the next tick of the new countdown replaces it.
        mTextViewCountDown.setText(timeLeftFormatted);

    }

        /**
         * Shows or hides the timer controls from the running flag and the remainder; while
         * running, the input field and the Set and Reset buttons are hidden, and no code in this
         * class makes the field or Set visible again.
         */
        private void updateWatchInterface () {

        if (mTimerRunning) {
            mEditTextInput.setVisibility(View.INVISIBLE);
            mButtonSet.setVisibility(View.INVISIBLE);
            mButtonReset.setVisibility(View.INVISIBLE);

        } else {

            // The start/pause button is shown again only when at least a second remains, so 1500
            // ms shows it and 400 ms does not change it.
            if (mTimeLeftInMillis >= 1000) {
                mButtonStartPause.setVisibility(View.VISIBLE);
            }

            // Reset stays hidden while nothing has been counted down, that is while the remainder
            // still equals the start length.
            if (mTimeLeftInMillis >= mStartTimeInMillis) {
                mButtonReset.setVisibility(View.INVISIBLE);
            }
        }
    }

        /**
         * Hides the soft keyboard left open by the minutes field; with no focused view there is no
         * window token and nothing is done.
         */
        private void closeKeyboard () {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

        /**
         * Saves the exercise countdown to "prefs" and stops the audio and the countdown;
         * mTimerRunning is saved as it stands, so a countdown running at this point is rebuilt by
         * onStart from mEndTime.
         */
        @Override
        protected void onStop () {
        super.onStop();

        // "prefs" is a separate file from "PersonV1" and nothing here clears it, so a later
        // instance of this activity reads the values saved by an earlier one.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("startTimeInMillis", mStartTimeInMillis);
        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);
        editor.apply();
        song.stop();

        // The countdown object is cancelled but kept, so pauseTimer and the null checks in the
        // handlers still find it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

        /**
         * Restores the countdown saved by onStop; it also runs right after onCreate on a first
         * launch.
         */
        @Override
        protected void onStart () {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // With nothing saved the start length defaults to 600000 ms, ten minutes, and the
        // remainder to the same value; onResume then replaces the text with "0:00".
        mStartTimeInMillis = prefs.getLong("startTimeInMillis", 600000);
        mTimeLeftInMillis = prefs.getLong("millisLeft", mStartTimeInMillis);
        mTimerRunning = prefs.getBoolean("timerRunning", false);
        // The display is redrawn from the saved remainder before the elapsed time is taken off;
        // with a restored running flag, this call can already advance i if fewer than 1000 ms were
        // saved.
        updateCountDownText();
        updateWatchInterface();

        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0);
            // The remainder is the saved end time minus now: with the end saved at T + 20000 ms
            // and a return at T + 5000 ms, 15000 ms are left and the countdown restarts from
            // there.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

            // A negative remainder means the exercise would have ended while stopped; it is
            // clamped to 0 and the flag cleared, so the redraw below does not advance i.
            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                mTimerRunning = false;
                updateCountDownText();
                updateWatchInterface();
            } else {
                startTimer();
            }
        }
    }

        /**
         * Cancels the Play timer if one was started and stops the audio; the close button, the
         * Play pause state, onPause, onPostResume and onDestroy all call it, and it leaves the
         * exercise countdown alone.
         */
        public void timerPause () {
        if (timer != null) {
            timer.cancel();
        }

        song.stop();
    }

        /**
         * Restarts the Play timer from milliLeft, the last tick's value, so a pause between ticks
         * repeats part of a second: a tick at 5000 ms, a pause at 4400 ms and a resume from 5000
         * ms run 600 ms again.
         */
        private void timerResume () {
        timerStart(milliLeft);
    }


        /**
         * Starts a Play timer of the given length with one-second ticks; each tick shows its
         * seconds in timerText, and the tick reporting one second moves i on and starts another
         * 8-second cycle while entries remain.
         */
        public void timerStart ( long timeLengthMilli){
        // Start the new count down timer
        timer = new CountDownTimer(timeLengthMilli, 1000) {
            // 1000 means, onTick function will be called at every 1000 milliseconds

            @Override
            public void onTick(long milliseconds) {
                // Keeps this tick's remainder for timerResume.
                milliLeft = milliseconds;
                // Whole minutes and the seconds left over, so 7400 ms gives 0 and 7, and 75000 ms
                // would give 1 and 15.
                long min = milliseconds / (60 * 1000);
                long sec = (milliseconds / 1000) - (min * 60);
                StatusTime = sec;
                // A toast with the seconds value is shown on every tick.
                Toast.makeText(PersonActivityActivity.this, "IMG " + StatusTime, Toast.LENGTH_SHORT).show();
                // Both branches write the same text, "0:" followed by unpadded seconds, so 7 shows
                // "0:7".
                if (stepTime.length() > 1) {
                    timerText.setText("0:" + Long.toString(sec));
                } else {
                    timerText.setText("0:" + Long.toString(sec));
                }


                // Only the tick reporting one second moves on; this path changes i without calling
                // showExercise or reading stepTime, so the picture and texts stay on the entry
                // shown before.
                if (StatusTime == 1) {
                    i++;
                    if (i < myImageList.size()) {
                        // The timer is cancelled from inside its own tick and replaced by a new
                        // 8-second one, so a cycle that moves on never reaches onFinish.
                        cancel();
                        timerStart(START_TIME_IN_MILLIS);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Reached when the one-second tick found no entry left or a cycle ended without
                // such a tick; i is clamped to the last valid index before the day is recorded.
                i = Math.min(i, myImageList.size() - 1);
                SharedPreferences.Editor ed = sPref.edit();
                // Same completion record as the other end paths: the key is pos and the value pos
                // + 1.
                ed.putString(String.valueOf(pos),  String.valueOf(pos + 1));
                ed.apply();
                Bundle params = new Bundle();
                params.putString( "person", eventPersonEnd);
                mFirebaseAnalytics.logEvent(eventPersonEnd, params);
                YandexMetrica.reportEvent(eventPersonEnd);

                // The end screen gets the same "persontrain" marker, day and plan as after the
                // exercise countdown or Next.
                Intent intent = new Intent(PersonActivityActivity.this, EndExercisesActivity.class);
                intent.putExtra("end", "persontrain");
                intent.putExtra("Activ", Active);
                intent.putExtra("day", pos);
                intent.putExtra("person", personIndex);
                startActivity(intent);



            }
        }.start();
    }

        /**
         * Cancels the Play timer and stops the audio whenever the activity leaves the foreground;
         * the exercise countdown keeps running until onStop.
         */
        @Override
        protected void onPause () {
        super.onPause();
        timerPause();

    }

        /**
         * Fetches the audio for an entry, in RU and IT builds only; ".png" is appended to match
         * the case labels, so "P10R_1" becomes "P10R_1.png", and names without the "_1" suffix
         * such as "P10R" match no case and play nothing.
         */
        private void soundForImage (String Name){


        Name = Name + ".png";

        // Other locales skip audio entirely, in line with the hidden volume button.
        if (locale.equals("RU")||locale.equals("IT")) {

        // Each case name has its own branch in fetchAudioUrlFromFirebase, so every name accepted
        // here gets its own reference there.
        switch (Name) {
            case "P1_1.png":
                fetchAudioUrlFromFirebase(Name);
                position = 1;
                break;
            case "P2_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P3L_1.png":
                fetchAudioUrlFromFirebase(Name);
                position = 2;
                break;
            case "P3R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P4L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P4R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P5_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P6_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P7_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P8_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P9_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P10R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P10L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P11_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P12_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P13_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P14_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P15_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P16_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P17_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P18_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P19R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P19L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P20_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P21_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P22R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P22L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P23_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P24_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P25_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P26_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P27_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P28_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P29R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P29L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P30_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P31R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P31L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P32_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P33_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P34_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P35L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P36_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P37_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P38_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P39_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P40_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P41_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P42_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P43_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P44_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P45R_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P45L_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P46_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P47_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P48_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P49_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P50_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P51_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P52_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;
            case "P53_1.png":
                fetchAudioUrlFromFirebase(Name);
                break;

        }
        }
    }

        /**
         * Runs after every resume, so the Play timer and audio are stopped each time the activity
         * comes to the front; Status keeps its text, so after returning from "Pause" the next Play
         * tap takes the pause branch and only the tap after it resumes.
         */
        @Override
        protected void onPostResume () {
        super.onPostResume();
        timerPause();

    }

        /**
         * Shows one entry: whichever of R and L the name contains, leftImage ends up as the name
         * plus ".png", so "P10R" loads "P10R.png" and "P30" loads "P30.png"; the title comes from
         * the string named after the entry and the description from name + "Desc".
         */
        private
        void showExercise (String nameImg){

        String rightImage, leftImage;
        if (nameImg.contains("R")) {
            rightImage = nameImg + ".png";
        } else {
            rightImage = "";
        }
        if (nameImg.contains("L")) {
            leftImage = nameImg + ".png";
        } else {
            leftImage = rightImage;
        }
        if (!nameImg.contains("L") && !nameImg.contains("R")) {
            leftImage = nameImg + ".png";
        }

        // Only leftImage is loaded; rightImage matters only when the name has an R and no L, where
        // it is copied into leftImage.
        loadImage(leftImage);
        String PACKAGE_NAME = getPackageName();
        // getString throws Resources.NotFoundException when no string has this name, so the
        // fallback below covers only an existing empty string.
        String title = getResources().getString(getResources().getIdentifier(nameImg, "string", PACKAGE_NAME));

            if (title != null && !title.isEmpty()) {
                TitleUpr.setText(title);
            } else {
                TitleUpr.setText("Postura:  squat con le braccia tese");
            }

            // The description lookup follows the same rule and throws for a missing "<name>Desc"
            // resource.
            String description = getResources().getString(getResources().getIdentifier(nameImg + "Desc", "string", PACKAGE_NAME));

            if (title != null && !title.isEmpty()) {
                DescpUPR.setText(description);
            } else {
                DescpUPR.setText("Stai in piedi con le mani lungo i fianchi guardando dritto davanti a te");
            }

        }

        /**
         * Picks the Storage reference for an audio name from a string resource holding its URL,
         * asks Storage for a download URL, and streams that URL into the shared player, which
         * starts in onPrepared.
         */
        public void fetchAudioUrlFromFirebase (String Name){


        // The stream type is set before a new data source is given to the player.
        song.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A local instance is used here, separate from the field that loadImage reads.
        FirebaseStorage storage = FirebaseStorage.getInstance();

            // Names arrive with the ".png" ending added by soundForImage; a name with no branch
            // leaves storageRef as the previous call set it.
            if (Name.equals("P30_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S30_1));

        } else if (Name.equals("P23_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S23_1));

        } else if (Name.equals("P13_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S13_1));

        } else if (Name.equals("P44_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S44_1));

        } else if (Name.equals("P50_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S50_1));

        } else if (Name.equals("P51_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S51_1));

        } else if (Name.equals("P52_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S52_1));

        } else if (Name.equals("P53_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S53_1));

        } else if (Name.equals("P1_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S1_1));

        } else if (Name.equals("P2_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S2_1));

        } else if (Name.equals("P3R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S3R_1));

        } else if (Name.equals("P3L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S3L_1));

        } else if (Name.equals("P4R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S4R_1));

        } else if (Name.equals("P4L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S4L_1));

        } else if (Name.equals("P5_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S5_1));

        } else if (Name.equals("P6_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S6_1));

        } else if (Name.equals("P7_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S7_1));

        } else if (Name.equals("P8_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S8_1));

        } else if (Name.equals("P9_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S9_1));

        } else if (Name.equals("P10R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S10R_1));

        } else if (Name.equals("P10L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S10L_1));

        }else  if (Name.equals("P11_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S11_1));

        } else if (Name.equals("P12_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S12_1));

        } else if (Name.equals("P14_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S14_1));

        } else if (Name.equals("P15_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S15_1));

        } else if (Name.equals("P16_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S16_1));

        } else if (Name.equals("P17_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S17_1));

        } else if (Name.equals("P18_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S18_1));

        } else if (Name.equals("P19R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S19R_1));

        } else if (Name.equals("P19L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S19L_1));

        } else if (Name.equals("P20_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S20_1));

        } else if (Name.equals("P21_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S21_1));

        } else if (Name.equals("P22R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S22R_1));

        } else if (Name.equals("P22L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S22L_1));

        } else if (Name.equals("P24_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S24_1));

        } else if (Name.equals("P25_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S25_1));

        } else if (Name.equals("P26_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S26_1));

        } else if (Name.equals("P27_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S27_1));

        } else if (Name.equals("P28_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S28_1));

        } else if (Name.equals("P29R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S29R_1));

        } else if (Name.equals("P29L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S29L_1));

        } else if (Name.equals("P31R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S31R_1));

        } else if (Name.equals("P31L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S31L_1));

        } else if (Name.equals("P32_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S32_1));

        } else if (Name.equals("P33_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S33_1));

        } else if (Name.equals("P34_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S34_1));

        } else if (Name.equals("P35L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S35L_1));

        } else if (Name.equals("P36_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S36_1));

        }else if (Name.equals("P37_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S37_1));

        } else if (Name.equals("P38_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S38_1));

        } else if (Name.equals("P39_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S39_1));

        } else if (Name.equals("P40_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S40_1));

        } else if (Name.equals("P41_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S41_1));

        } else if (Name.equals("P42_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S42_1));

        } else if (Name.equals("P43_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S43_1));

        } else if (Name.equals("P45R_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S45R_1));

        } else if (Name.equals("P45L_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S45L_1));

        } else if (Name.equals("P46_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S46_1));

        } else if (Name.equals("P47_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S47_1));

        } else if (Name.equals("P48_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S48_1));

        } else if (Name.equals("P49_1.png")) {

            storageRef = storage.getReferenceFromUrl(getResources().getString(R.string.S49_1));

        }


        // The download URL arrives later on the main thread; if two requests are pending, the one
        // that completes last takes over the player, since both reset the same object.
        storageRef.getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess (Uri downloadUrl) {

                        String audioUrl = downloadUrl.toString();

                        try {
                            // reset returns the player to its idle state from any state, including
                            // the stopped or playing state of the previous track, which
                            // setDataSource requires.
                            song.reset();
                            song.setDataSource(audioUrl);
                            song.setOnPreparedListener(PersonActivityActivity.this);
                            // prepareAsync returns at once, and onPrepared starts playback when
                            // the stream is ready.
                            song.prepareAsync();

                            // soundState == 1 means sound on. Applying it to every new track keeps the
                            // volume button's mute in force across exercises.
                            if (soundState == 1) {
                                song.setVolume(1, 1);
                            } else {
                                song.setVolume(0, 0);
                            }
                        } catch (IOException e) {
                            // An IOException from setDataSource is only printed, leaving the
                            // player without a playable source until the next track.
                            e.printStackTrace();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed URL lookup is only logged, so that exercise runs without audio.
                Log.i("TAG", e.getMessage());
            }
        });
    }

        /**
         * Stops the Play timer and audio when the activity is destroyed; the exercise countdown
         * has already been cancelled in onStop.
         */
        @Override
        protected void onDestroy () {
        super.onDestroy();
        timerPause();
    }

        /**
         * Clears the countdown text on every resume, replacing what onStart drew from saved
         * values; the next tick of a restored countdown draws it again.
         */
        @Override
        protected void onResume () {
            super.onResume();
            mTextViewCountDown.setText("0:00");
    }
        /**
         * Resolves "assets/<name>" in the default Storage bucket to a download URL and lets Glide
         * load it into the main picture, scaled with fitCenter; failures are ignored, so the
         * previous picture stays.
         */
        public void loadImage ( final String namesImage){
        storage.getReference().child("assets/").child(namesImage)
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUrl) {
                        String imageUrl = downloadUrl.toString();
                            // The application context ties the request to the app's lifetime, so
                            // Glide does not cancel it when this activity stops.
                            Glide.with(getApplicationContext())
                                    .load(imageUrl)
                                    .fitCenter()
                                    .into(MainPicture);

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {

            }
        });
    }

        /**
         * Called when prepareAsync completes; playback starts at the volume chosen from soundState
         * when the source was set.
         */
        @Override
        public void onPrepared (MediaPlayer player){
        song.start();
    }

        /**
         * Logs the generic "person_training" event and the day-specific one, each to Firebase
         * Analytics with person_training = 1 and to Yandex Metrica.
         */
        public void sendEvent (String event){
        Bundle params = new Bundle();
        params.putInt("person_training", 1);
        mFirebaseAnalytics.logEvent("person_training", params);
        mFirebaseAnalytics.logEvent(event, params);
        YandexMetrica.reportEvent(event);
        YandexMetrica.reportEvent("person_training");
    }

        /**
         * Plan 2, day 1 (pos 0); each entry names a title, a "Desc" and a "time" string resource
         * plus a Storage picture, and names ending in "_1" are the ones soundForImage fetches
         * audio for. Instance initializers fill these arrays when the activity object is built,
         * before onCreate reads them.
         */
        String[] TypeTwoDay1 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1",
                "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 2, day 2 (pos 1); most blocks open with a pair of "_1" names followed by
         * alternating plain entries of the same two names.
         */
        String[] TypeTwoDay2 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30",
                "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30_1",
                "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
                "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P39_1", "P30",
                "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
                "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R",
                "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
                "P30_1", "P42_1", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30",
                "P42", "P30", "P42", "P30", "P42", "P30_1", "P27_1", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
                "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};

        /**
         * Plan 2, day 3 (pos 2); here two "_1" pairs, "P1_1" with "P3L_1" and "P1_1" with "P3R_1",
         * come back to back before the alternating blocks.
         */
        String[] TypeTwoDay3 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P3L_1", "P1_1", "P3R_1", "P1", "P3L", "P1", "P3R", "P1", "P3L",
                "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1", "P3L",
                "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1", "P3L", "P1", "P3R", "P1_1", "P4L_1",
                "P1_1", "P4R_1", "P1", "P4L", "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1", "P4L",
                "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1", "P4L",
                "P1", "P4R", "P1", "P4L", "P1", "P4R", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1", "P8", "P7", "P8", "P7", "P8", "P7",
                "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 2, day 4 (pos 3); the shortest plan 2 list, so its completion key is written after
         * fewer entries.
         */
        String[] TypeTwoDay4 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
                "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
                "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
                "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};

        /**
         * Plan 2, day 5 (pos 4); it opens with four "_1" entries in a row, each shown once before
         * the first alternating block.
         */
        String[] TypeTwoDay5 = {"P13_1", "P14_1", "P30_1", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P32_1", "P30",
                "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
                "P30", "P32", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
                "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};

        /**
         * Plan 2, day 6 (pos 5); its last entry is "P1", so the final countdown runs on that entry
         * before the end screen.
         */
        String[] TypeTwoDay6 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41",
                "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P1_1", "P5_1", "P1", "P5",
                "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P41_1",
                "P15_1", "P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
                "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L",
                "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
                "P1_1", "P43_1", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43",
                "P1", "P43", "P1", "P43", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
                "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 2, day 7 (pos 6); "P13_1" and "P14_1" appear as a stand-alone pair between two
         * alternating blocks.
         */
        String[] TypeTwoDay7 = {"P30_1", "P42_1", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42",
                "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P13_1", "P14_1",
                "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L",
                "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R",
                "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P40_1",
                "P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
                "P28", "P27", "P28", "P27", "P28", "P27", "P28"};

        /**
         * Plan 2, day 8 (pos 7); one of the longest lists, with several blocks each led by its own
         * "_1" pair.
         */
        String[] TypeTwoDay8 = {"P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17",
                "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1", "P19R_1", "P17", "P19R", "P17",
                "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
                "P19R", "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23",
                "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23",
                "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P17_1",
                "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18",
                "P17", "P18", "P17", "P18", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
                "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16",
                "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P1_1", "P7_1", "P8_1",
                "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 2, day 9 (pos 8); it ends with the "P46_1", "P47_1", "P48_1" group and an
         * alternating "P47", "P48" block.
         */
        String[] TypeTwoDay9 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P34_1", "P33_1",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P13_1", "P14_1", "P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34",
                "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P46_1", "P47_1", "P48_1",
                "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
                "P48", "P47", "P48"};

        /**
         * Plan 2, day 10 (pos 9); like the others, every name used here needs all three string
         * resources, or the lookups throw when it is reached.
         */
        String[] TypeTwoDay10 = {"P1_1", "P43_1", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1",
                "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1",
                "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P41_1", "P10R_1", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L",
                "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R",
                "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R", "P1_1",
                "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 2, day 11 (pos 10); the "P30" blocks here are short, with four or five alternations
         * each.
         */
        String[] TypeTwoDay11 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30",
                "P40", "P30", "P40", "P30", "P40", "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P27_1",
                "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
                "P27", "P28", "P27", "P28"};

        /**
         * Plan 2, day 12 (pos 11); it ends on "P26", so the last countdown belongs to that entry.
         */
        String[] TypeTwoDay12 = {"P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18",
                "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17_1", "P19L_1", "P17", "P19L", "P17", "P19L",
                "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L",
                "P17_1", "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R",
                "P17", "P19R", "P17", "P19R", "P17", "P19R", "P20_1", "P21_1", "P20", "P21", "P20", "P21", "P20", "P21",
                "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P23_1", "P22L_1",
                "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L",
                "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
                "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P25_1", "P26_1", "P25",
                "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26",
                "P25", "P26"};

        /**
         * Plan 2, day 13 (pos 12); the first block alternates "P11" and "P12" for twelve pairs
         * before the "P13_1", "P14_1" pair.
         */
        String[] TypeTwoDay13 = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
                "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P13_1", "P14_1",
                "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L",
                "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R",
                "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R", "P46_1", "P47_1",
                "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48",
                "P47", "P48", "P47", "P48"};

        /**
         * Plan 2, day 14 (pos 13), the last day this activity accepts for plan 2.
         */
        String[] TypeTwoDay14 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
                "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R",
                "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P6_1",
                "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
                "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
                "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};


        /**
         * Plan 1, day 1 (pos 0); the plan 1 arrays are picked when "ip_V" holds 1.
         */
        String[] TypeOneDay1 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30",
                "P40", "P30", "P40", "P30", "P40", "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P27_1",
                "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
                "P27", "P28", "P27", "P28"};

        /**
         * Plan 1, day 2 (pos 1); it ends with the "P46_1", "P47_1", "P48_1" group.
         */
        String[] TypeOneDay2 = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
                "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P13_1", "P14_1",
                "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L",
                "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R",
                "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R", "P46_1", "P47_1",
                "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48",
                "P47", "P48", "P47", "P48"};

        /**
         * Plan 1, day 3 (pos 2); the "P41_1", "P15_1" pair stands between the "P5" block and the
         * final "P7", "P8" block.
         */
        String[] TypeOneDay3 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
                "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R",
                "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P6_1",
                "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
                "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
                "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

        /**
         * Plan 1, day 4 (pos 3); it opens with a "P41", "P9" block led by "P41_1" and "P9_1".
         */
        String[] TypeOneDay4 = {"P41_1", "P9_1", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41",
                "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41_1", "P10R_1", "P41", "P10R",
                "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
                "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
                "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16",
                "P41", "P16", "P41", "P16", "P41", "P16", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1",
                "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1",
                "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R"};

        /**
         * Plan 1, day 5 (pos 4); the last block opens with "P30_1" and "P37_1" followed by
         * alternating "P38" and "P37" entries.
         */
        String[] TypeOneDay5 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
                "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
                "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
                "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};

        /**
         * Plan 1, day 6 (pos 5); it shares its opening blocks with the plan 1 day 4 list but ends
         * with a "P7", "P8" block and "P1".
         */
        String[] TypeOneDay6 = {"P41_1", "P9_1", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41",
                "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41_1", "P10R_1", "P41", "P10R",
                "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
                "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
                "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
                "P8", "P1"};

        /**
         * Plan 1, day 7 (pos 6); the "P44", "P45L" and "P44", "P45R" blocks here have five
         * alternations each.
         */
        String[] TypeOneDay7 = {"P30_1", "P42_1", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42",
                "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P1_1", "P43_1", "P1", "P43", "P1", "P43", "P1",
                "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P44_1", "P45L_1",
                "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44_1", "P45R_1", "P44", "P45R",
                "P44", "P45R", "P44", "P45R", "P44", "P45R", "P44", "P45R", "P46_1", "P49_1", "P46_1", "P47_1", "P48_1",
                "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
                "P48", "P47", "P48"};

        /**
         * Plan 1, day 8 (pos 7); it holds the same sequence as the plan 1 day 7 list, so both days
         * run the same exercises.
         */
        String[] TypeOneDay8 = {"P30_1", "P42_1", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42",
                "P30", "P42", "P30", "P42", "P30", "P42", "P30", "P42", "P1_1", "P43_1", "P1", "P43", "P1", "P43", "P1",
                "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P1", "P43", "P44_1", "P45L_1",
                "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44_1", "P45R_1", "P44", "P45R",
                "P44", "P45R", "P44", "P45R", "P44", "P45R", "P44", "P45R", "P46_1", "P49_1", "P46_1", "P47_1", "P48_1",
                "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
                "P48", "P47", "P48"};

        /**
         * Plan 1, day 9 (pos 8); it ends with an alternating "P30", "P39" block.
         */
        String[] TypeOneDay9 = {"P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36",
                "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1",
                "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
                "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P31L_1", "P30",
                "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30",
                "P31L", "P30", "P31L", "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30",
                "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P39_1", "P30", "P39", "P30",
                "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

        /**
         * Plan 1, day 10 (pos 9); one of the longest lists, and the only plan 1 day that uses
         * "P24_1".
         */
        String[] TypeOneDay10 = {"P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18",
                "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17_1", "P19L_1", "P17", "P19L", "P17", "P19L",
                "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L",
                "P17_1", "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R",
                "P17", "P19R", "P17", "P19R", "P17", "P19R", "P20_1", "P21_1", "P20", "P21", "P20", "P21", "P20", "P21",
                "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P23_1", "P22L_1",
                "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L",
                "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
                "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P24_1", "P23", "P24",
                "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
                "P24", "P23_1", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26",
                "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};

        /**
         * Plan 1, day 11 (pos 10); it ends on "P1" after the "P7", "P8" block.
         */
        String[] TypeOneDay11 = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
                "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P13_1", "P14_1",
                "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
                "P32", "P30", "P32", "P30", "P32", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
                "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R",
                "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P5_1",
                "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
                "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8",
                "P1"};


        /**
         * Plan 1, day 12 (pos 11); its last two entries are "P30_1" and "P40_1", each shown once
         * before the day ends.
         */
        String[] TypeOneDay12 = {"P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1",
                "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P13_1", "P14_1", "P30_1",
                "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
                "P30", "P32", "P30", "P32", "P30_1", "P40_1"};

        /**
         * Plan 1, day 13 (pos 12); it ends with the "P37", "P38" block led by "P37_1" and "P38_1".
         */
        String[] TypeOneDay13 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
                "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
                "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
                "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};

        /**
         * Plan 1, day 14 (pos 13), the last day this activity accepts for plan 1.
         */
        String[] TypeOneDay14 = {"P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
                "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P44_1", "P45L_1", "P44", "P45L", "P44",
                "P45L", "P44", "P45L", "P44", "P45L", "P44", "P45L", "P44_1", "P45R_1", "P44", "P45R", "P44", "P45R", "P44",
                "P45R", "P44", "P45R", "P44", "P45R", "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30",
                "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
                "P29R", "P30", "P29R", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
                "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P41_1", "P15_1", "P30_1", "P37_1", "P38_1",
                "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38"};

        /**
         * Plan 3, day 1 (pos 0); the plan 3 arrays are picked when "ip_V" holds 3.
         */
        String[] TypeThreeDay1 = {"P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P41_1", "P15_1", "P1_1", "P5_1",
                "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
                "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41",
                "P16", "P41", "P16", "P41", "P16", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8",
                "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 3, day 2 (pos 1); it ends on "P26" after the "P25", "P26" block.
         */
        String[] TypeThreeDay2 = {"P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17",
                "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1", "P19R_1", "P17", "P19R", "P17",
                "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
                "P19R", "P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17",
                "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23",
                "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1",
                "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23",
                "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26",
                "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};

        /**
         * Plan 3, day 3 (pos 2); it opens with the "P29L" and "P29R" blocks, each led by "P30_1".
         */
        String[] TypeThreeDay3 = {"P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30",
                "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
                "P29R", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38",
                "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1",
                "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
                "P28", "P27", "P28", "P27", "P28"};

        /**
         * Plan 3, day 4 (pos 3); the shortest plan 3 list, ending with the "P41", "P10L" block.
         */
        String[] TypeThreeDay4 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P41", "P10L"};

        /**
         * Plan 3, day 5 (pos 4); the "P29L" and "P29R" blocks here are short, with four
         * alternations each.
         */
        String[] TypeThreeDay5 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P27_1", "P28_1", "P27", "P28", "P27",
                "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
                "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30_1", "P29L_1",
                "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R",
                "P30", "P29R", "P30", "P29R", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

        /**
         * Plan 3, day 6 (pos 5); it ends on "P1" after the "P7", "P8" block.
         */
        String[] TypeThreeDay6 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
                "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R",
                "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P6_1",
                "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
                "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
                "P8", "P7", "P8", "P1"};

        /**
         * Plan 3, day 7 (pos 6); it opens with a twelve-pair "P11", "P12" block.
         */
        String[] TypeThreeDay7 = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
                "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P13_1", "P14_1",
                "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L",
                "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R",
                "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R", "P46_1", "P47_1",
                "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48",
                "P47", "P48", "P47", "P48"};

        /**
         * Plan 3, day 8 (pos 7); its final block alternates "P1" with "P3R".
         */
        String[] TypeThreeDay8 = {"P41_1", "P9_1", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41",
                "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41_1", "P10R_1", "P41", "P10R",
                "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
                "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
                "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16",
                "P41", "P16", "P41", "P16", "P41", "P16", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1",
                "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1",
                "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P3R"};

        /**
         * Plan 3, day 9 (pos 8); it ends with the "P25", "P26" block led by "P25_1" and "P26_1".
         */
        String[] TypeThreeDay9 = {"P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17",
                "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1", "P19R_1", "P17", "P19R", "P17",
                "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
                "P19R", "P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17",
                "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23",
                "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1",
                "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23",
                "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26",
                "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};

        /**
         * Plan 3, day 10 (pos 9); it opens with "P30_1" followed by the "P27_1", "P28_1" pair.
         */
        String[] TypeThreeDay10 = {"P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
                "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P30_1", "P29L_1", "P30", "P29L", "P30",
                "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
                "P29R", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
                "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48",
                "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};

        /**
         * Plan 3, day 11 (pos 10); it ends with the "P37", "P38" block.
         */
        String[] TypeThreeDay11 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
                "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
                "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
                "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
                "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
                "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};

        /**
         * Plan 3, day 12 (pos 11); the "P41", "P16" block sits between the "P4R" and "P3L" blocks.
         */
        String[] TypeThreeDay12 = {"P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P41_1", "P16_1", "P41", "P16", "P41", "P16",
                "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P1_1",
                "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1",
                "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1",
                "P3R", "P1", "P3R", "P1", "P3R", "P3R"};

        /**
         * Plan 3, day 13 (pos 12); it ends on "P1" after the "P7", "P8" block.
         */
        String[] TypeThreeDay13 = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
                "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
                "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1",
                "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P4R_1", "P1",
                "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
                "P4R", "P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
                "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41",
                "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1",
                "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

        /**
         * Plan 3, day 14 (pos 13), the last day this activity accepts for plan 3; it ends on
         * "P28".
         */
        String[] TypeThreeDay14 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
                "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30",
                "P40", "P30", "P40", "P30", "P40", "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
                "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P27_1",
                "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
                "P27", "P28", "P27", "P28"};

    }
