/*
 * Runs one exercise routine. onCreate picks a step list from the "ex" and "position" extras and
 * copies it into myImageList. imageIndex walks that list while showExercise loads each step's
 * picture from Firebase Storage through Glide and its texts from string resources. Step lengths
 * come from "<name>time" resources and drive mCountDownTimer through the start/pause button, Back
 * and Next; the Play button runs a separate CountDownTimer in 8-second rounds. In the RU and IT
 * locales one shared MediaPlayer plays a clip per step. onStop saves the step timer to
 * SharedPreferences and onStart restores it; passing the last step logs an end event and opens
 * EndExercisesActivity.
 */
package com.meldaNia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.meldaNia.EndExercisesActivity;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.ArrayList;

public class ActivityActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener {
    Boolean playSong = false;
    View toolbar;
    FirebaseStorage storage;
    /**
     * Play drives the Play timer, Back and Next move imageIndex by one step, and MainPicture
     * receives each step's picture from GetUrlImage.
     */
    ImageView Play, Back,Next, MainPicture, Ex;
    /**
     * Status holds "Start", "Pause" or "Resume" and is the Play button's only state: its click
     * listener compares this text to choose the action. timerText shows the Play timer's seconds.
     */
    TextView Status, TitleUpr, DescpUPR,timerText;
    /**
     * milliLeft is the Play timer's remaining time at its last tick, which timerResume restarts
     * from; StatusTime is that tick's seconds part, and a value of 0 moves imageIndex on.
     */
    long StatusTime,milliLeft;
    /**
     * Full step length in milliseconds, written by the start/pause button's first-start branch
     * from stepTime, for example "20" gives 20000.
     */
    long millisInput;
    /**
     * Length of each Play-timer round, 8000 ms = 8 s. The restart inside timerStart uses it too.
     */
    private static final long START_TIME_IN_MILLIS = 8000;
    /**
     * Shows the step timer as formatted by updateCountDownText, or "0:" plus stepTime after Back
     * and Next.
     */
    private TextView mTextViewCountDown;
    private Button mButtonReset,mButtonSet;
    /**
     * mButtonStartPause runs the step timer; close leaves for the end screen without an end event;
     * volume mutes and unmutes the clips and is shown only in the RU and IT locales.
     */
    Button mButtonStartPause,mButtonStartPause2, close, volume;
    private EditText mEditTextInput;
    /**
     * Copy of steps built in onCreate; every lookup by imageIndex goes through this list, so its
     * size bounds the step walk.
     */
    ArrayList<String> myImageList;
    String eventUPR;
    /**
     * Analytics event name logged when the last step is passed, such as "utro_end"; set by the
     * matching key block in onCreate.
     */
    String eventUPREnd;
    ScrollView sc;
    /**
     * The Play timer from timerStart; each new round replaces it, and timerPause cancels whichever
     * round is stored here.
     */
    CountDownTimer timer;
    Thread thread;
    /**
     * Full length of the current step-timer run; resetTimer copies it into mTimeLeftInMillis, and
     * onStop saves it.
     */
    private long mStartTimeInMillis;
    /**
     * Remaining step time, updated on each tick and read by the display, the step-end check and
     * onStop.
     */
    private long mTimeLeftInMillis;
    /**
     * Wall-clock time in ms at which the running step timer ends; onStart subtracts the current
     * time from it to resume after the activity was stopped.
     */
    private long mEndTime;
    /**
     * 1 while clips are audible, 2 after the volume button muted them; fetchAudioUrlFromFirebase
     * applies it to each new clip.
     */
    int soundState;


    /**
     * The one player for all clips; fetchAudioUrlFromFirebase resets it and loads a new source for
     * each clip, and onPrepared starts it.
     */
    MediaPlayer song;


    /**
     * Value of the "Activ" extra, passed back unchanged to EndExercisesActivity on every exit
     * path.
     */
    String Active = " ";
    /**
     * Storage reference of the last requested clip; fetchAudioUrlFromFirebase keeps the previous
     * one when the name matches none of its branches.
     */
    StorageReference storageRef;
    FrameLayout portrait;
    FrameLayout landscape;
    /**
     * MIL holds the leading digits updateCountDownText shows; orientation holds "Portrait",
     * "Landscape" or null; locale is read from R.string.locale, and only "RU" and "IT" enable
     * clips and the volume button.
     */
    String MIL,orientation,locale;




    /**
     * position comes from the "position" extra and picks the list variant in onCreate;
     * soundForImage later writes 1 or 2 into it for two names, after the list is already chosen.
     */
    int position,startPosition,id;
    /**
     * UPR is the "ex" extra, searched by substring in onCreate, sent as the start event by
     * sendEvent and forwarded to the end screen.
     */
    String image, UPR;

    /**
     * The chosen step list; it stays null when UPR or position matches none of onCreate's cases.
     */
    String[] steps;
    /**
     * Index into myImageList of the step on screen, starting at 0; the step timer, the Play timer,
     * Back and Next all change it.
     */
    int imageIndex = 0;
    /**
     * Time to restart from when the paused start/pause button is tapped: either the last tick's
     * remaining ms or a full step length queued by Back or Next.
     */
    private long pausemillisInput;
    /**
     * mTimerRunning is true between startTimer and a pause, finish or failed restore. mTimerPause
     * becomes true at the first pause and is never cleared, so after that the start/pause button
     * never takes its first-start branch again.
     */
    private boolean mTimerRunning = false, mTimerPause = false ;
    /**
     * The step timer; it stays null until the first setTime call, which is why callers test it
     * before pauseTimer.
     */
    private CountDownTimer mCountDownTimer;

    FirebaseAnalytics mFirebaseAnalytics;



    /**
     * Runs for configuration changes the activity handles itself. It recomputes orientation;
     * portrait shows the toolbar, title and description, while landscape hides them and shows the
     * footer_l view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = getScreenOrientation(newConfig);
        if (orientation.equals("Portrait")) {
            toolbar.setVisibility(View.VISIBLE);
            TitleUpr.setVisibility(View.VISIBLE);
            DescpUPR.setVisibility(View.VISIBLE);
            } else if (orientation.equals("Landscape")) {
            toolbar.setVisibility(View.GONE);
            TitleUpr.setVisibility(View.GONE);
            DescpUPR.setVisibility(View.GONE);
            findViewById(R.id.footer_l).setVisibility(View.VISIBLE);
           }

    }

    // Получить положение экрана
    @SuppressLint("NewApi")
    private String getScreenOrientation(Configuration newConfig) {
        // Maps the configuration's orientation to "Portrait" or "Landscape"; any other value, such
        // as ORIENTATION_UNDEFINED, leaves the result null.
        String orientation = null;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = "Portrait";
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "Landscape";
        }
        return orientation;
    }



    /**
     * Starts the step timer for a length given as whole seconds in text: "12" becomes 12000 ms and
     * goes through setTime. Empty text or zero shows a toast and starts nothing. The text must
     * parse as a long, because Long.parseLong throws on anything else. The step timer's own
     * step-end check calls this with stepTime to begin the next step.
     */
    private void StartNewUPRTIme(String input) {

        // Empty text is rejected before parsing, since Long.parseLong("") would throw.
        if (input.length() == 0) {
            Toast.makeText(this, "Field can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // A local that shadows the millisInput field; the field keeps its own value.
        long millisInput = Long.parseLong(input) * 1000;

        // The product is tested, so "0" and "00" both stop here; only an exact zero is rejected.
        if (millisInput == 0) {
            Toast.makeText(this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
            return;
        }



        setTime(millisInput);


    }


    /**
     * Order matters: the new length is stored first, so resetTimer copies it into
     * mTimeLeftInMillis, and only then does startTimer build a timer from that remaining time.
     * resetTimer also resets the player, so any clip is dropped before the new run starts.
     */
    private void setTime(long milliseconds) {
        mStartTimeInMillis = milliseconds;
        resetTimer();
        closeKeyboard();
        startTimer();
    }

    /**
     * Builds a new timer for the remaining time without cancelling any timer still in
     * mCountDownTimer, so the step-switching paths call pauseTimer first. The 1 ms interval makes
     * onTick run as often as the main looper allows, so the display and the step-end check in
     * updateCountDownText track the time closely.
     */
    private void startTimer() {
        // Wall-clock end, read back by onStart after a stop.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;

        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Written before updateCountDownText, so the display and the step-end check use
                // this tick's value.
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // Kept as the resume point for the start/pause button's paused branch.
                pausemillisInput = (int) millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A natural finish only clears the running flag; moving to the next step happens
                // earlier, in updateCountDownText, once the last second begins.
                mTimerRunning = false;
                updateWatchInterface();

            }
        }.start();

        // Set after start(), so updateWatchInterface hides the input, Set and Reset controls for
        // the running state.
        mTimerRunning = true;
        updateWatchInterface();

    }

    /**
     * Needs a created mCountDownTimer. It cancels the step timer, pauses the clip and sets
     * mTimerPause, which switches the start/pause button to its resume branch.
     */
    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
        updateWatchInterface();
        song.pause();
        mTimerPause = true;
    }

    /**
     * Returns the display to the full length and resets the player, which drops any loaded or
     * playing clip and puts it back in the idle state for a new data source. The timer object
     * itself is not cancelled here.
     */
    private void resetTimer() {
        mTimeLeftInMillis = mStartTimeInMillis;
        updateCountDownText();
        updateWatchInterface();
        song.reset();
    }


    /**
     * Formats mTimeLeftInMillis from its decimal digits in the first two cases, then checks
     * whether a step has ended. Examples: 7450 ms gives "0:07", 23400 ms gives "0:23", 0 gives
     * "0:00", and 90000 ms falls to the last case as "01:30".
     */
    private void updateCountDownText() {
        long millisUntilFinished = mTimeLeftInMillis;

        // Seconds within the current minute; it is 0 for any remaining time under 1000 ms, which
        // is what the step-end check below reacts to.
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        String timeLeftFormatted;
        int MS = (int) millisUntilFinished;
        if (MS < 10000) {

            MIL = String.valueOf(MS).substring(0, 1);

            timeLeftFormatted = String.format("0:0" + MIL);

        } else if (MS > 10000 && MS < 60000) {
            // Reached for 10001 to 59999 ms; the first two digits are the seconds, for example
            // 23400 gives "23". Exactly 10000 ms skips this case, and the last case prints
            // "00:10".
            MIL = String.valueOf(MS).substring(0, 2);
            timeLeftFormatted = String.format("0:" + MIL);
        } else {


            // From 60000 ms on, minutes and seconds come from division: 90000 gives 1 and 30,
            // shown as "01:30".
            timeLeftFormatted = String.format("%02d:%02d", MS / 60000,
                    MS % 60000 / 1000);
        }
        mTextViewCountDown.setText(timeLeftFormatted);
        if ((String.valueOf(MS).length() > 1)) {
            String.valueOf(MS).substring(1, 2);
        }
        // a whole second boundary ends the current exercise and moves on to the next one
        if (seconds == 0 && mTimerRunning) {
            // The index moves before the bounds check, so the else branch below can tell that the
            // list has run out.
            imageIndex++;


            // While entries remain, load the next step's length, show it, request its clip, and
            // restart the step timer with that length.
            if (imageIndex < myImageList.size()) {

                String packageName = getPackageName();
                String name = myImageList.get(imageIndex);

                // Each step name needs a string resource named name plus "time" that holds whole
                // seconds; for example "P1" reads "P1time". getIdentifier gives 0 for a missing
                // name, and getString(0) then throws.
                stepTime = getResources().getString(getResources().getIdentifier(name + "time", "string", packageName));
                showExercise(myImageList.get(imageIndex));
                // Requests the new step's clip; in locales other than RU and IT this does nothing.
                soundForImage(myImageList.get(imageIndex));
                if (imageIndex > 0) {
                    Back.setVisibility(View.VISIBLE);
                }





                // The current timer is cancelled before StartNewUPRTIme builds the next one, so
                // only one step timer ticks. pauseTimer also sets mTimerPause and clears
                // mTimerRunning until startTimer sets it again.
                if (mCountDownTimer != null) {
                    pauseTimer();
                    StartNewUPRTIme(stepTime);
                } else {
                    StartNewUPRTIme(stepTime);
                }
            } else
            {
                // The last entry is done. Stop the step timer, pause the clip, log the routine's
                // end event to both analytics services and open the end screen with "end" = "yes".
                // eventUPREnd is whatever the matching key block in onCreate set. The index goes
                // back to the last entry, the step still on screen.
                pauseTimer();
                imageIndex = myImageList.size() - 1;

                // The bundle carries the event name under "exercises", the same shape sendEvent
                // uses for the start event.
                Bundle bundle = new Bundle();
                bundle.putString("exercises", eventUPREnd);
                mFirebaseAnalytics.logEvent(eventUPREnd, bundle);
                YandexMetrica.reportEvent(eventUPREnd);
                // The end screen gets the routine key, the Activ value and "end" = "yes".
                Intent in = new Intent(this, EndExercisesActivity.class);
                in.putExtra("end", "yes");
                in.putExtra("ex", UPR);
                in.putExtra("Activ", Active);
                startActivity(in);

            }
        }
    }

    /**
     * Only changes visibility. While running, the input, Set and Reset are made invisible. When
     * stopped, start/pause is shown if at least 1000 ms remain, and Reset is hidden while no time
     * has been used, meaning the remaining time is at or above the full length.
     */
    private void updateWatchInterface() {
        if (mTimerRunning) {

            mEditTextInput.setVisibility(View.INVISIBLE);

            mButtonSet.setVisibility(View.INVISIBLE);

            mButtonReset.setVisibility(View.INVISIBLE);


        } else
            {
                if (mTimeLeftInMillis >= 1000) {


                mButtonStartPause.setVisibility(View.VISIBLE);
            }

            if (mTimeLeftInMillis >= mStartTimeInMillis) {


                mButtonReset.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view it does nothing.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Saves the step timer so onStart can resume it. mTimerRunning is written before the cancel
     * below, and cancel leaves the flag unchanged, so a timer running now is seen as running on
     * return and resumed from endTime. apply() writes the values in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Same preference file and keys that onStart reads back.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("startTimeInMillis", mStartTimeInMillis);
        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);
        editor.apply();
        // Stops any clip. The next clip request resets the player before setting a new source,
        // which a stopped MediaPlayer needs before it can play again.
        song.stop();
        // Cancelled only after its state is saved; if no step timer was ever created, this is
        // skipped.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();

        }

    }

    /**
     * Restores the step timer saved by onStop. With no saved values, the start length defaults to
     * 600000 ms (ten minutes) and the remaining time defaults to that length. onResume runs after
     * this and sets the countdown text to "0:00".
     */
    @Override
    protected void onStart() {
        super.onStart();


        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        mStartTimeInMillis = prefs.getLong("startTimeInMillis", 600000);
        mTimeLeftInMillis = prefs.getLong("millisLeft", mStartTimeInMillis);
        mTimerRunning = prefs.getBoolean("timerRunning", false);

        // The display is first refreshed with the saved values, before the running case below
        // recomputes them.
        updateCountDownText();
        updateWatchInterface();


        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0);
            // The remaining time is recomputed from the saved end time: an end 5000 ms from now
            // resumes with 5000 ms, and one already past sets 0 and stops.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                mTimerRunning = false;
                updateCountDownText();
                updateWatchInterface();
            } else {
                // startTimer sets a fresh mEndTime from the recomputed remaining time, so the two
                // values stay consistent.
                startTimer();
            }
        }

    }

    /**
     * Stops the Play timer if one exists, then stops the clip. It is called by the Play button's
     * Pause state, onPause, onPostResume and onDestroy. milliLeft is left as it was, so a later
     * Resume continues from the last tick.
     */
    public void timerPause() {
        if (timer != null) {
            timer.cancel();
        }
        // stop rather than pause, so the clip does not continue later; the next clip request
        // resets and prepares the player again.
        song.stop();
    }

    /**
     * Continues the Play timer from the remaining time of its last tick.
     */
    private void timerResume() {
        timerStart(milliLeft);
    }

    /**
     * Runs the Play timer in 1000 ms ticks. start() returns the timer itself, and it is stored in
     * timer so timerPause cancels the latest round.
     */
    public void timerStart(long timeLengthMilli) {
        timer = new CountDownTimer(timeLengthMilli, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long milliTillFinish) {

                // Splits the time into minutes and seconds: 7998 ms gives min 0 and sec 7.
                // StatusTime keeps sec for the zero check below.
                milliLeft = milliTillFinish;
                long min = (milliTillFinish / (1000 * 60));
                long sec = (milliTillFinish / 1000) - (min * 60);
                StatusTime = sec;
                Toast.makeText(ActivityActivity.this, "IMG " + StatusTime, Toast.LENGTH_SHORT).show();
                // Either branch writes the seconds without padding, for example "0:7".
                if (stepTime.length() > 1) {
                    timerText.setText("0:" + Long.toString(sec));
                } else {
                    String strsec = (Long.toString(sec));
                    timerText.setText("0:" + strsec);
                }

                // When a whole zero second is shown, this timer moves imageIndex on and, while
                // entries remain, stops itself and starts another 8000 ms round. It does not
                // change the picture, the texts or the clip.
                if (StatusTime == 0) {
                    imageIndex++;
                    if (imageIndex < myImageList.size()) {
                        cancel();
                        timerStart(START_TIME_IN_MILLIS);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The tick at zero may already have moved imageIndex to the list size, so it is
                // clamped back to the last entry. Then the end event is logged and the end screen
                // opens with "end" = "yes".
                imageIndex = Math.min(imageIndex, myImageList.size() - 1);
                Bundle bundle = new Bundle();
                bundle.putString("exercises", eventUPREnd);
                mFirebaseAnalytics.logEvent(eventUPREnd, bundle);
                YandexMetrica.reportEvent(eventUPREnd);
                Intent in = new Intent(ActivityActivity.this, EndExercisesActivity.class);
                in.putExtra("end", "yes");
                in.putExtra("ex", UPR);
                in.putExtra("Activ", Active);
                startActivity(in);
            }
        }.start();


    }

    /**
     * Stops the Play timer and the clip whenever the activity leaves the foreground; the step
     * timer is left for onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timerPause();
    }
    /**
     * Also runs timerPause after each resume, so the Play timer and clip are stopped whenever the
     * screen returns.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        timerPause();
    }



    /**
     * Requests a clip only in the RU and IT locales, and only for names listed in the switch, all
     * of which end in "_1". Plain names such as "P1" match no case and leave the current clip as
     * it is. The name plus ".png" is the key that fetchAudioUrlFromFirebase maps to a Storage URL.
     */
    private void soundForImage(String imageName) {

        // For example "P3L_1" becomes "P3L_1.png", the form that both this switch and
        // fetchAudioUrlFromFirebase match on.
        String photoFormat = imageName + ".png";

        // locale is set in onCreate before any step is shown, so it is filled in here.
        if (locale.equals("RU") || locale.equals("IT")) {

            switch (photoFormat) {
                case ("P1_1.png"):
                    fetchAudioUrlFromFirebase(photoFormat);
                    // Besides requesting the clip, this case and the P3L_1 case write position.
                    // The step list was chosen in onCreate before any clip is requested, so the
                    // list does not change.
                    position = 1;
                    break;
                case ("P2_1.png"):
                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P3L_1.png"):
                    fetchAudioUrlFromFirebase(photoFormat);
                    position = 2;
                    break;
                case ("P3R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P4R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P4L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P5_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P6_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P7_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P8_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P9_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P10R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P10L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P11_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P12_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P13_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P14_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P15_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P16_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P17_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P18_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P19R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P19L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P20_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P21_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P22R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P22L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P23_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P24_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P25_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P26_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P27_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P28_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P29R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P29L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P31R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P31L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P32_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P33_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P34_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P35L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P36_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P37_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P38_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P39_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P40_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P41_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P42_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P43_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P45R_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P45L_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P46_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P47_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P48_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P49_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P50_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P51_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P52_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P53_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P30_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;
                case ("P44_1.png"):

                    fetchAudioUrlFromFirebase(photoFormat);
                    break;

            }


        }
    }


    /**
     * Shows one step. The picture file is always the name plus ".png" ("P3L" becomes "P3L.png"),
     * because the three checks below cover names with R, with L and with neither. The title comes
     * from the string resource named exactly like the step, and the description from name plus
     * "Desc". The fixed fallback texts are used only when the title resource is empty.
     */
    @SuppressLint("SetTextI18n")
    private void showExercise(String imageName) {
        String UPRimageName;
        if (imageName.contains("R")) {
            UPRimageName = imageName + ".png";
        } else {
            UPRimageName = "";
        }
        if (imageName.contains("L")) {
            UPRimageName = imageName + ".png";
        }
        if (!imageName.contains("L") && !imageName.contains("R")) {
            UPRimageName = imageName + ".png";
        }
        // Loads asynchronously; the old picture stays until the download URL arrives and Glide
        // finishes.
        GetUrlImage(UPRimageName);
        String packageName = getPackageName();


        // getIdentifier looks the name up at run time in this package's string resources. A name
        // with no resource yields 0, and getString(0) then throws Resources.NotFoundException.
        String UPRname = getResources().getString(getResources().getIdentifier(imageName, "string", packageName));
        if (UPRname != null && !UPRname.isEmpty()) {
            TitleUpr.setText(UPRname);
        } else {
            TitleUpr.setText("Postura:  squat con le braccia tese");
        }
        // The description resource is the step name plus "Desc", for example "P3L" reads
        // "P3LDesc".
        String UPRdescpiption = getResources().getString(getResources().getIdentifier(imageName + "Desc", "string", packageName));
        if (UPRname != null && !UPRname.isEmpty()) {
            DescpUPR.setText(UPRdescpiption);
        } else {
            DescpUPR.setText("Stai in piedi con le mani lungo i fianchi guardando dritto davanti a te");
        }

    }



    /**
     * Maps a step's ".png" key to a string resource holding the clip's Storage URL, then asks
     * Storage for a download URL. On success it loads the URL into the player and prepares it
     * asynchronously; onPrepared then starts playback, at the volume chosen by soundState.
     */
    public void fetchAudioUrlFromFirebase(String photoFormat) {
        // STREAM_MUSIC sends the clip through the media volume stream.
        song.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A local instance, separate from the storage field used for pictures; both come from
        // getInstance.
        FirebaseStorage storage = FirebaseStorage.getInstance();

        // Each key maps to the string resource with the same stem: "P3L_1.png" reads
        // R.string.S3L_1, and "P30_1.png" reads R.string.S30_1.
        if(photoFormat.equals("P30_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S30_1));
        } else if(photoFormat.equals("P23_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S23_1));
        } else if(photoFormat.equals("P13_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S13_1));
        } else if(photoFormat.equals("P44_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S44_1));
        } else if(photoFormat.equals("P50_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S50_1));
        } else if(photoFormat.equals("P51_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S51_1));
        } else if(photoFormat.equals("P52_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S52_1));
        } else if(photoFormat.equals("P53_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S53_1));
        } else if(photoFormat.equals("P1_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S1_1));
        } else if(photoFormat.equals("P2_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S2_1));
        } else if(photoFormat.equals("P3R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S3R_1));
        } else if(photoFormat.equals("P3L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S3L_1));
        } else if(photoFormat.equals("P4R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S4R_1));
        } else if(photoFormat.equals("P4L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S4L_1));
        } else if(photoFormat.equals("P5_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S5_1));
        } else if(photoFormat.equals("P6_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S6_1));
        } else if(photoFormat.equals("P7_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S7_1));
        } else if(photoFormat.equals("P8_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S8_1));
        } else if(photoFormat.equals("P9_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S9_1));
        } else if(photoFormat.equals("P10R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S10R_1));
        } else if(photoFormat.equals("P10L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S10L_1));
        } else if(photoFormat.equals("P11_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S11_1));
        } else if(photoFormat.equals("P12_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S12_1));
        } else if(photoFormat.equals("P14_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S14_1));
        } else if(photoFormat.equals("P15_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S15_1));
        } else if(photoFormat.equals("P16_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S16_1));
        } else if(photoFormat.equals("P17_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S17_1));
        } else if(photoFormat.equals("P18_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S18_1));
        } else if(photoFormat.equals("P19R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S19R_1));
        } else if(photoFormat.equals("P19L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S19L_1));
        } else if(photoFormat.equals("P20_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S20_1));
        } else if(photoFormat.equals("P21_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S21_1));
        } else if(photoFormat.equals("P22R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S22R_1));
        } else if(photoFormat.equals("P22L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S22L_1));
        } else if(photoFormat.equals("P24_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S24_1));
        } else if(photoFormat.equals("P25_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S25_1));
        } else if(photoFormat.equals("P26_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S26_1));
        } else if(photoFormat.equals("P27_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S27_1));
        } else if(photoFormat.equals("P28_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S28_1));
        } else if(photoFormat.equals("P29R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S29R_1));
        } else if(photoFormat.equals("P29L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S29L_1));
        } else if(photoFormat.equals("P31R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S31R_1));
        } else if(photoFormat.equals("P31L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S31L_1));
        } else if(photoFormat.equals("P32_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S32_1));
        } else if(photoFormat.equals("P33_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S33_1));
        } else if(photoFormat.equals("P34_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S34_1));
        } else if(photoFormat.equals("P35L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S35L_1));
        } else if(photoFormat.equals("P36_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S36_1));
        } else if(photoFormat.equals("P37_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S37_1));
        } else if(photoFormat.equals("P38_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S38_1));
        } else if(photoFormat.equals("P39_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S39_1));
        } else if(photoFormat.equals("P40_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S40_1));
        } else if(photoFormat.equals("P41_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S41_1));
        } else if(photoFormat.equals("P42_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S42_1));
        } else if(photoFormat.equals("P43_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S43_1));
        } else if(photoFormat.equals("P45R_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S45R_1));
        } else if(photoFormat.equals("P45L_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S45L_1));
        } else if(photoFormat.equals("P46_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S46_1));
        } else if(photoFormat.equals("P47_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S47_1));
        } else if(photoFormat.equals("P48_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S48_1));
        } else if(photoFormat.equals("P49_1.png")) {
            storageRef = storage.getReferenceFromUrl(getString(R.string.S49_1));
        }

        // Every name soundForImage passes has a branch above, so for those calls storageRef is set
        // to that clip's reference before the download URL is requested.
        storageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                try {
                    String musicUrl = uri.toString();
                    // reset comes before setDataSource because the player may still be playing or
                    // prepared from an earlier clip, and setDataSource is only allowed in the idle
                    // state.
                    song.reset();
                    song.setDataSource(musicUrl);
                    // Registers this activity, so onPrepared starts playback when prepareAsync
                    // finishes.
                    song.setOnPreparedListener(ActivityActivity.this);
                    // prepareAsync returns at once; playback begins only in onPrepared.
                    song.prepareAsync();
                    // soundState == 1 means sound on; it is set in onCreate and toggled by the volume
                    // button. Any other value mutes this clip at volume 0 while it keeps playing,
                    // so a later tap on the volume button can bring it back.
                    if(soundState == 1) {
                        song.setVolume(1,1);

                    } else {
                        song.setVolume(0,0);

                    }
                } catch (IOException e) {
                    // A failing setDataSource is only printed, and no clip plays for this step.
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Failures are only logged; the player keeps whatever state it had.
                Log.i("TAG", exception.getMessage());
            }
        });
    }



    /**
     * Seconds of the step on screen as resource text, for example "15". It is set by the step-end
     * check, Back, Next and the start/pause button, and parsed with Long.parseLong. Back and Next
     * use its length to choose between the "0:" and "0:0" prefixes.
     */
    String stepTime = "";
    String timeK;

    /**
     * Step lists. Each entry names a step and builds the picture file (name plus ".png"), the
     * title and description resources (name, name plus "Desc") and the length resource (name plus
     * "time"). Names ending in "_1" usually head a block and are the only ones listed in
     * soundForImage's switch; plain names follow in alternating pairs. Step lengths come from
     * resources, so the array length alone does not give the routine's duration.
     */
    String[] Morning = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1",
            "P2", "P1", "P2", "P1", "P2", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1",
            "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1",
            "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
            "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1",
            "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

    /**
     * Opens at Morning's "P3L_1" block; each higher-numbered variant opens one block further on,
     * up to Morning8 at the "P7_1", "P8_1" block.
     */
    String[] Morning2 = {"P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L",
            "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R",
            "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R",
            "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1",
            "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
            "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
            "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

    String[] Morning3 = {"P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R",
            "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R",
            "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L",
            "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1",
            "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
            "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1",
            "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

    String[] Morning4 = {"P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R",
            "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
            "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5",
            "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P6_1", "P1",
            "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
            "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

    String[] Morning5 = {"P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
            "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6",
            "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8"};

    String[] Morning6 = {"P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6",
            "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};
    String[] Morning7 = {"P1_1", "P6_1", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1", "P6", "P1",
            "P6", "P1", "P6", "P1", "P6", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};
    String[] Morning8 = {"P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};
    /**
     * Most Vecher blocks alternate "P41" with the block's exercise. Vecher2 to Vecher7 each open
     * one block further into this list, ending with Vecher7 at the "P16_1" block.
     */
    String[] Vecher = {"P41_1", "P9_1", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9",
            "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41_1", "P10R_1", "P41", "P10R", "P41",
            "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
            "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
            "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P11_1", "P12_1", "P11", "P12", "P11", "P12",
            "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11",
            "P12", "P11", "P12", "P11", "P13_1", "P14_1", "P41_1", "P15_1", "P41_1", "P16_1", "P41", "P16", "P41",
            "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16"};

    String[] Vecher2 = {"P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
            "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L",
            "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
            "P41", "P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
            "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P13_1", "P14_1", "P41_1",
            "P15_1", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41",
            "P16", "P41", "P16", "P41", "P16", "P41", "P16"};

    String[] Vecher3 = {"P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
            "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P11_1", "P12_1", "P11", "P12", "P11",
            "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
            "P11", "P12", "P11", "P12", "P11", "P13_1", "P14_1", "P41_1", "P15_1", "P41_1", "P16_1", "P41", "P16",
            "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41",
            "P16"};

    String[] Vecher4 = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11",
            "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P13_1", "P14_1",
            "P41_1", "P15_1", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16",
            "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16"};
    String[] Vecher5 = {"P13_1", "P14_1", "P41_1", "P15_1", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16",
            "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16"};

    String[] Vecher6 = {"P41_1", "P15_1", "P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16",
            "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16"};

    String[] Vecher7 = {"P41_1", "P16_1", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41", "P16", "P41",
            "P16", "P41", "P16", "P41", "P16", "P41", "P16"};


    /**
     * Krovat blocks mostly alternate "P30" with the block's exercise. Krovat2 to Krovat12 each
     * open one block further into this list, ending with Krovat12 at the "P39_1" block.
     */
    String[] Krovat = {"P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
            "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P30_1", "P29L_1", "P30", "P29L", "P30", "P29L",
            "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L",
            "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R",
            "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L", "P30", "P31L",
            "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30_1", "P31R_1",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P30_1", "P35L_1", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};



    String[] Krovat2 = {"P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L",
            "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R",
            "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R",
            "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
            "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P32_1",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
            "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P35L_1", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34",
            "P36", "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
            "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
            "P30", "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat3 = {"P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R",
            "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
            "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
            "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P30_1", "P35L_1", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P34_1", "P36_1", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1",
            "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat4 = {"P30_1", "P31L_1", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
            "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
            "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P35L_1", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1",
            "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};


    String[] Krovat5 = {"P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P32_1", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1",
            "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P30_1", "P35L_1", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P34_1", "P36_1", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34",
            "P36", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
            "P30", "P39"};


    String[] Krovat6 = {"P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
            "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P35L_1",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30", "P40", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat7 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P35L_1", "P30", "P35L", "P30", "P35L", "P30",
            "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P34_1",
            "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37",
            "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat8 = {"P30_1", "P35L_1", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L",
            "P30", "P35L", "P30", "P35L", "P30", "P35L", "P30", "P35L", "P34_1", "P36_1", "P34", "P36", "P34", "P36",
            "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1",
            "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat9 = {"P34_1", "P36_1", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P34",
            "P36", "P34", "P36", "P34", "P36", "P34", "P36", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40",
            "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
            "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
            "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};


    String[] Krovat10 = {"P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
            "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1",
            "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39"};


    String[] Krovat11 = {"P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
            "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39",
            "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

    String[] Krovat12 = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30",
            "P39", "P30", "P39", "P30", "P39", "P30", "P39"};

    /**
     * Styl2 to Styl8 each open one block further into Styl, from the "P19L_1" block down to the
     * "P25_1", "P26_1" block.
     */
    String[] Styl = {"P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17",
            "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17",
            "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1",
            "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
            "P19R", "P17", "P19R", "P17", "P19R", "P17", "P20_1", "P21_1", "P20", "P21", "P20", "P21", "P20", "P21",
            "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P23_1", "P22L_1",
            "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L",
            "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
            "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P24_1", "P23", "P24",
            "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P24", "P23", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26"};


    String[] Styl2 = {"P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L",
            "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1", "P19R_1", "P17", "P19R", "P17", "P19R",
            "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R",
            "P17", "P20_1", "P21_1", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21",
            "P20", "P21", "P20", "P21", "P20", "P21", "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23", "P22L",
            "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1",
            "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
            "P23", "P22R", "P23", "P22R", "P23_1", "P24_1", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24",
            "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P25_1", "P26_1", "P25", "P26",
            "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26"};

    String[] Styl3 = {"P17_1", "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R",
            "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P20_1", "P21_1", "P20", "P21", "P20",
            "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21",
            "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L",
            "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R",
            "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P24_1",
            "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P24", "P23", "P24", "P23", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};

    String[] Styl4 = {"P20_1", "P21_1", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P20",
            "P21", "P20", "P21", "P20", "P21", "P20", "P21", "P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23",
            "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1",
            "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23",
            "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P24_1", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P25_1", "P26_1", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26",
            "P25", "P26"};


    String[] Styl5 = {"P23_1", "P22L_1", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L",
            "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23", "P22L", "P23_1", "P22R_1", "P23", "P22R", "P23", "P22R",
            "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
            "P23_1", "P24_1", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P24", "P23", "P24", "P23", "P24", "P23", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};


    String[] Styl6 = {"P23_1", "P22R_1", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R",
            "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23", "P22R", "P23_1", "P24_1", "P23", "P24", "P23", "P24",
            "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26"};


    String[] Styl7 = {"P23_1", "P24_1", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23",
            "P24", "P23", "P24", "P23", "P24", "P23", "P24", "P23", "P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26"};


    String[] Styl8 = {"P25_1", "P26_1", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25", "P26", "P25",
            "P26", "P25", "P26", "P25", "P26", "P25", "P26"};


    String[] Kegel = {
            "P371"
    };



    /**
     * Ball blocks have six entries each: a header pair, then two alternating pairs. Ball2, Ball3
     * and Ball4 each drop one more leading block, so their sizes are 18, 12 and 6.
     */
    String[] Ball = {"P30_1", "P50_1", "P30", "P50", "P30", "P50", "P23_1", "P51_1", "P23", "P51", "P23", "P51",
            "P13_1", "P52_1", "P13", "P52", "P13", "P52", "P44_1", "P53_1", "P44", "P53", "P44", "P53"};



    String[] Ball2 = {"P23_1", "P51_1", "P23", "P51", "P23", "P51", "P13_1", "P52_1", "P13", "P52", "P13", "P52",
            "P44_1", "P53_1", "P44", "P53", "P44", "P53"};




    String[] Ball3 = {"P13_1", "P52_1", "P13", "P52", "P13", "P52", "P44_1", "P53_1", "P44", "P53", "P44", "P53"};




    String[] Ball4 = {"P44_1", "P53_1", "P44", "P53", "P44", "P53"};




    /**
     * First_hronic2 to First_hronic6 each open one block further into this list, and all of them
     * end with the same single "P1" entry.
     */
    String[] First_hronic = {"P41_1", "P9_1", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41",
            "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41", "P9", "P41_1", "P10R_1", "P41", "P10R",
            "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R",
            "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L",
            "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
            "P8", "P1"};

    String[] First_hronic2 = {"P41_1", "P10R_1", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41",
            "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41", "P10R", "P41_1", "P10L_1", "P41", "P10L", "P41",
            "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
            "P10L", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8",
            "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] First_hronic3 = {"P41_1", "P10L_1", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41",
            "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P41", "P10L", "P1_1", "P4R_1", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1",
            "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8",
            "P7", "P8", "P7", "P8", "P1"};

    String[] First_hronic4 = {"P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P7_1", "P8_1", "P7", "P8",
            "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};


    String[] First_hronic5 = {"P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8",
            "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] First_hronic6 = {"P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
            "P8", "P7", "P8", "P1"};





    /**
     * Second_hronic2 to Second_hronic5 each open one block further into this list, ending with
     * Second_hronic5 at the "P46_1", "P47_1", "P48_1" block.
     */
    String[] Second_hronic = {"P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P30_1", "P29L_1", "P30", "P29L", "P30",
            "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
            "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
            "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P46_1", "P47_1",
            "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48",
            "P47", "P48", "P47", "P48"};

    String[] Second_hronic2 = {"P30_1", "P29L_1", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30",
            "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30", "P29L", "P30_1", "P29R_1", "P30", "P29R", "P30",
            "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
            "P29R", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48",
            "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};

    String[] Second_hronic3 = {"P30_1", "P29R_1", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30",
            "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P30", "P29R", "P34_1", "P33_1", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48", "P47", "P48"};


    String[] Second_hronic4 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};


    String[] Second_hronic5 = {"P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};





    /**
     * Three_hronic2 to Three_hronic7 each open one block further into this list; Three_hronic6
     * begins at the "P41_1", "P15_1" pair.
     */
    String[] Three_hronic = {"P17_1", "P18_1", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18",
            "P17", "P18", "P17", "P18", "P17", "P18", "P17", "P18", "P17_1", "P19L_1", "P17", "P19L", "P17", "P19L",
            "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L",
            "P17_1", "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R",
            "P17", "P19R", "P17", "P19R", "P17", "P19R", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P41_1",
            "P15_1", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8",
            "P7", "P8", "P1"};

    String[] Three_hronic2 = {"P17_1", "P19L_1", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17",
            "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17", "P19L", "P17_1", "P19R_1", "P17", "P19R", "P17",
            "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
            "P19R", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P7",
            "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] Three_hronic3 = {"P17_1", "P19R_1", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17",
            "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P17", "P19R", "P1_1", "P4R_1", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1",
            "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
            "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] Three_hronic4 = {"P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P41_1", "P15_1", "P1_1", "P7_1",
            "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};


    String[] Three_hronic5 = {"P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7",
            "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] Three_hronic6 = {"P41_1", "P15_1", "P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8",
            "P7", "P8", "P7", "P8", "P7", "P8", "P1"};

    String[] Three_hronic7 = {"P1_1", "P7_1", "P8_1", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7", "P8", "P7",
            "P8", "P7", "P8", "P1"};




    /**
     * Four_hronic2 to Four_hronic5 each open one block further into this list, ending with
     * Four_hronic5 at the "P30_1", "P27_1", "P28_1" block.
     */
    String[] Four_hronic = {"P11_1", "P12_1", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12",
            "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P11", "P12", "P13_1", "P14_1",
            "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
            "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P27_1", "P28_1", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
            "P27", "P28"};

    String[] Four_hronic2 = {"P13_1", "P14_1", "P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28"};

    String[] Four_hronic3 = {"P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P27_1",
            "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
            "P27", "P28", "P27", "P28"};

    String[] Four_hronic4 = {"P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P27_1", "P28_1", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};


    String[] Four_hronic5 = {"P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};


    /**
     * Five_hronic2 to Five_hronic4 each open one block further into this list, ending with
     * Five_hronic4 at the "P37_1", "P38_1" block.
     */
    String[] Five_hronic = {"P30_1", "P39_1", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39",
            "P30", "P39", "P30", "P39", "P30", "P39", "P30", "P39", "P30_1", "P31L_1", "P30", "P31L", "P30", "P31L",
            "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L",
            "P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R",
            "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37",
            "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};


    String[] Five_hronic2 = {"P30_1", "P31L_1", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30",
            "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30", "P31L", "P30_1", "P31R_1", "P30", "P31R", "P30",
            "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30",
            "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};

    String[] Five_hronic3 = {"P30_1", "P31R_1", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30",
            "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30", "P31R", "P30_1", "P37_1", "P38_1", "P37", "P38",
            "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
            "P38"};

    String[] Five_hronic4 = {"P30_1", "P37_1", "P38_1", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37",
            "P38", "P37", "P38", "P37", "P38", "P37", "P38", "P37", "P38"};


    /**
     * Six_hronic2 drops the leading "P13_1", "P14_1" pair; Six_hronic3 and Six_hronic4 each open
     * one block further on.
     */
    String[] Six_hronic = {"P13_1", "P14_1", "P30_1", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P32_1", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30",
            "P32", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48",
            "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};

    String[] Six_hronic2 = {"P30_1", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P30_1", "P32_1", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P46_1",
            "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48"};

    String[] Six_hronic3 = {"P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P46_1", "P47_1", "P48_1", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};


    String[] Six_hronic4 = {"P46_1", "P47_1", "P48_1", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47",
            "P48", "P47", "P48", "P47", "P48", "P47", "P48", "P47", "P48"};


    /**
     * The first block alternates "P31L" and "P31R" with "P30", and its "P31R_1" header appears
     * inside that block rather than at its start.
     */
    String[] Seven_hronic = {"P30_1", "P31L_1", "P30", "P31R_1", "P30", "P31L", "P30", "P31R", "P30", "P31L", "P30",
            "P31R", "P30", "P31L", "P30", "P31R", "P30", "P31L", "P30", "P31R", "P30", "P31L", "P30", "P31L", "P30",
            "P31R", "P30", "P31L", "P30", "P31R", "P30", "P31L", "P30", "P31R", "P30", "P31L", "P30_1", "P32_1", "P30",
            "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30_1", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P13_1", "P14_1", "P30_1", "P40_1", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28",
            "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};


    String[] Seven_hronic2 = {"P30_1", "P32_1", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32",
            "P30", "P32", "P30", "P32", "P30", "P32", "P30", "P32", "P30_1", "P34_1", "P33_1", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33",
            "P13_1", "P14_1", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30_1",
            "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28"};


    String[] Seven_hronic3 = {"P30_1", "P34_1", "P33_1", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34",
            "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P34", "P33", "P13_1", "P14_1", "P30_1", "P40_1", "P30",
            "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28",
            "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};

    String[] Seven_hronic4 = {"P13_1", "P14_1", "P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30",
            "P40", "P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28",
            "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};


    String[] Seven_hronic5 = {"P30_1", "P40_1", "P30", "P40", "P30", "P40", "P30", "P40", "P30", "P40", "P30_1",
            "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28"};

    String[] Seven_hronic6 = {"P30_1", "P27_1", "P28_1", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27",
            "P28", "P27", "P28", "P27", "P28", "P27", "P28", "P27", "P28"};





    /**
     * Eight_hronic2 to Eight_hronic7 each open one block further into this list, ending with
     * Eight_hronic7 at the "P7_1", "P8_1" block.
     */
    String[] Eight_hronic = {"P1_1", "P2_1", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2", "P1", "P2",
            "P1", "P2", "P1", "P2", "P1", "P2", "P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L",
            "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R",
            "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1",
            "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R",
            "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L",
            "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};



    String[] Eight_hronic2 = {"P1_1", "P3L_1", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1",
            "P3L", "P1", "P3L", "P1", "P3L", "P1", "P3L", "P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1",
            "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1",
            "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
            "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};



    String[] Eight_hronic3 = {"P1_1", "P3R_1", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1",
            "P3R", "P1", "P3R", "P1", "P3R", "P1", "P3R", "P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1",
            "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
            "P1", "P5", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};




    String[] Eight_hronic4 = {"P1_1", "P4R_1", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1",
            "P4R", "P1", "P4R", "P1", "P4R", "P1", "P4R", "P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1",
            "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1",
            "P7", "P8", "P1", "P7", "P8"};

    String[] Eight_hronic5 = {"P1_1", "P4L_1", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1",
            "P4L", "P1", "P4L", "P1", "P4L", "P1", "P4L", "P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1",
            "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8",
            "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};

    String[] Eight_hronic6 = {"P1_1", "P5_1", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5", "P1", "P5",
            "P1", "P5", "P1", "P5", "P1", "P5", "P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};


    String[] Eight_hronic7 = {"P1_1", "P7_1", "P8_1", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7",
            "P8", "P1", "P7", "P8", "P1", "P7", "P8", "P1", "P7", "P8"};








    /**
     * Sets up views, reads the extras, picks the step list, shows the first step and wires every
     * button. Apart from a step timer that onStart may resume from saved state and the delayed
     * sendEvent, nothing starts timing until a button is pressed.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_activity);
        // Used by every end-event path and by sendEvent.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Keeps the display on while this window is visible, so the screen timeout does not cut
        // long timed steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The locale comes from a string resource, so it follows the app's resource configuration;
        // only "RU" and "IT" turn on clips and the volume button.
        locale = this.getString(R.string.locale);
        // Created once and reused for every clip. The lifecycle methods and timers call it without
        // a null test, so it must exist before they run.
        song = new MediaPlayer();
        Intent i = getIntent();
        toolbar = findViewById(R.id.toolbar3);

        mTextViewCountDown = findViewById(R.id.text_view_countdown);
        Next = findViewById(R.id.imageView8);
        Back = findViewById(R.id.imageView7);
        // Hidden at the first step; Back, Next and the step-end check show it again once
        // imageIndex moves above 0.
        Back.setVisibility(View.GONE);
        // Clips start out audible.
        soundState = 1;
        Active = i.getStringExtra("Activ");

        // Defaults to 0, which selects the full list for every key.
        position = i.getIntExtra("position", 0);
        // Firebase instance
        storage = FirebaseStorage.getInstance();
        // Must be present, because the key checks below call contains on it.
        UPR = i.getStringExtra("ex");

        MainPicture = findViewById(R.id.imageView6);

        TitleUpr = findViewById(R.id.textView12);
        DescpUPR = findViewById(R.id.textView15);
        mButtonStartPause = findViewById(R.id.button_start_pause);
        volume = findViewById(R.id.volume);

// The volume button is shown only where soundForImage requests clips.
if(locale.equals("RU") || locale.equals("IT")) {
    volume.setVisibility(View.VISIBLE);
} else {
    volume.setVisibility(View.GONE);
}
        // A tap while audible sets soundState to 2, shows the "volume" icon and mutes the player.
        // Another tap sets soundState back to 1, shows "vol_blue" and restores full volume.
        // fetchAudioUrlFromFirebase applies the same flag to each new clip, so the choice holds
        // across steps.
        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(soundState == 1) {
                    soundState = soundState + 1;
                    volume.setBackgroundResource(R.drawable.volume);
                    song.setVolume(0,0);
                } else {
                    song.setVolume(1,1);
                        volume.setBackgroundResource(R.drawable.vol_blue);
                    soundState = 1;
                }
            }
        });



        // These key checks are separate ifs, not else-ifs, so when UPR contains several keys the
        // last matching block wins. position must be one of the values handled for the matched
        // key: utro 0–9, vesher 0–9, styl 0–11, krovat 0–15, ball 0–7, hronic_one 0–8, hronic_two
        // 0–9, hronic_three 0–10, hronic_four 0–9, hronic_five 0–5, hronic_six 0–8, hronic_seven
        // 0–10, hronic_eight 0–8. Any other value leaves steps null, and
        // showExercise(steps[0]) then throws NullPointerException. Positions 0 and 1 always
        // give the full list.
        if (UPR.contains("utro")) {
            // The end event name is set as soon as the key matches, before position is checked.
            eventUPREnd = "utro_end";

            if (position == 0) {
                steps = Morning;

            } else if (position == 1) {


                steps = Morning;

            } else if (position == 2) {


                steps = Morning2;

            } else if (position == 3) {


                steps = Morning3;

            } else if (position == 4) {


                steps = Morning4;

            } else if (position == 5) {


                steps = Morning5;

            } else if (position == 6) {


                steps = Morning6;

            } else if (position == 7) {


                steps = Morning7;

            } else if (position == 8) {


                steps = Morning8;

            } else if (position == 9) {


                steps = Morning8;

            }

        }

        if (UPR.contains("vesher")) {
            eventUPREnd = "vesher_end";

            if (position == 0) {
                steps = Vecher;

            } else if (position == 1) {


                steps = Vecher;

            } else if (position == 2) {


                steps = Vecher2;

            } else if (position == 3) {


                steps = Vecher3;

            } else if (position == 4) {


                steps = Vecher4;

            } else if (position == 5) {


                // Positions 5 and 6 both give Vecher5, and 7 and 8 both give Vecher6.
                steps = Vecher5;

            } else if (position == 6) {


                steps = Vecher5;

            } else if (position == 7) {



                steps = Vecher6;

            } else if (position == 8) {


                steps = Vecher6;

            } else if (position == 9) {


                steps = Vecher7;

            }

        }

        if (UPR.contains("styl")) {
            eventUPREnd = "styl_end";

            if (position == 0) {
                steps = Styl;

            } else if (position == 1) {


                steps = Styl;

            } else if (position == 2) {


                steps = Styl2;

            } else if (position == 3) {


                steps = Styl3;

            } else if (position == 4) {


                steps = Styl4;

            } else if (position == 5) {


                steps = Styl4;

            } else if (position == 6) {


                steps = Styl5;

            } else if (position == 7) {


                steps = Styl5;

            } else if (position == 8) {


                steps = Styl6;

            } else if (position == 9) {


                steps = Styl7;

            } else if (position == 10) {


                steps = Styl8;

            } else if (position == 11) {


                steps = Styl8;

            }

        }

        if (UPR.contains("krovat")) {
            eventUPREnd = "krovat_end";
            // Positions 0 to 2 all give the full Krovat list; 8 and 9 share Krovat7, and 13 and 14
            // share Krovat11.
            if (position == 0) {
                steps = Krovat;

            } else if (position == 1) {


                steps = Krovat;

            } else if (position == 2) {


                steps = Krovat;

            } else if (position == 3) {


                steps = Krovat2;

            } else if (position == 4) {


                steps = Krovat3;

            } else if (position == 5) {


                steps = Krovat4;

            } else if (position == 6) {


                steps = Krovat5;

            } else if (position == 7) {


                steps = Krovat6;

            } else if (position == 8) {


                steps = Krovat7;

            } else if (position == 9) {


                steps = Krovat7;

            } else if (position == 10) {


                steps = Krovat8;

            } else if (position == 11) {


                steps = Krovat9;

            } else if (position == 12) {


                steps = Krovat10;

            } else if (position == 13) {


                steps = Krovat11;

            }
            else if (position == 14) {


                steps = Krovat11;

            } else if (position == 15) {


                steps = Krovat12;

            }

        }


        if (UPR.contains("ball")) {
            eventUPREnd = "ball_end";
            // Pairs of positions share a list: 0–1 Ball, 2–3 Ball2, 4–5 Ball3, 6–7 Ball4.
            if (position == 0) {
                steps = Ball;

            } else if (position == 1) {


                steps = Ball;

            } else if (position == 2) {


                steps = Ball2;

            } else if (position == 3) {


                steps = Ball2;

            } else if (position == 4) {


                steps = Ball3;

            } else if (position == 5) {


                steps = Ball3;

            } else if (position == 6) {


                steps = Ball4;

            } else if (position == 7) {


                steps = Ball4;

            }


        }


        if (UPR.contains("hronic_one")) {
            eventUPREnd = "hronic_one_end";

            if (position == 0) {
                steps = First_hronic;

            } else if (position == 1) {


                steps = First_hronic;

            } else if (position == 2) {


                steps = First_hronic2;

            } else if (position == 3) {


                steps = First_hronic3;

            } else if (position == 4) {


                steps = First_hronic4;

            } else if (position == 5) {


                steps = First_hronic4;

            } else if (position == 6) {


                steps = First_hronic5;

            } else if (position == 7) {



                steps = First_hronic6;

            } else if (position == 8) {


                steps = First_hronic6;

            }


        }


        if (UPR.contains("hronic_two")) {
            eventUPREnd = "hronic_two_end";

            // Positions 0 to 2 give the full list, and 7 to 9 give Second_hronic5.
            if (position == 0) {
                steps = Second_hronic;

            } else if (position == 1) {


                steps = Second_hronic;

            } else if (position == 2) {


                steps = Second_hronic;

            } else if (position == 3) {


                steps = Second_hronic2;

            } else if (position == 4) {


                steps = Second_hronic3;

            } else if (position == 5) {


                steps = Second_hronic4;

            } else if (position == 6) {


                steps = Second_hronic4;

            } else if (position == 7) {



                steps = Second_hronic5;

            } else if (position == 8) {


                steps = Second_hronic5;

            } else if (position == 9) {


                steps = Second_hronic5;

            }


        }


        if (UPR.contains("hronic_three")) {
            eventUPREnd = "hronic_three_end";

            if (position == 0) {
                steps = Three_hronic;

            } else if (position == 1) {


                steps = Three_hronic;

            } else if (position == 2) {


                steps = Three_hronic2;

            } else if (position == 3) {


                steps = Three_hronic3;

            } else if (position == 4) {


                steps = Three_hronic4;

            } else if (position == 5) {


                steps = Three_hronic4;

            } else if (position == 6) {


                steps = Three_hronic5;

            } else if (position == 7) {



                steps = Three_hronic6;

            } else if (position == 8) {


                steps = Three_hronic6;

            } else if (position == 9) {


                steps = Three_hronic7;

            } else if (position == 10) {


                steps = Three_hronic7;

            }


        }


        if (UPR.contains("hronic_four")) {
            eventUPREnd = "hronic_four_end";

            if (position == 0) {
                steps = Four_hronic;

            } else if (position == 1) {


                steps = Four_hronic;

            } else if (position == 2) {


                steps = Four_hronic2;

            } else if (position == 3) {


                steps = Four_hronic2;

            } else if (position == 4) {


                steps = Four_hronic3;

            } else if (position == 5) {


                steps = Four_hronic3;

            } else if (position == 6) {


                steps = Four_hronic4;

            } else if (position == 7) {



                steps = Four_hronic4;

            } else if (position == 8) {


                steps = Four_hronic5;

            } else if (position == 9) {


                steps = Four_hronic5;

            }


        }
        if (UPR.contains("hronic_five")) {
            eventUPREnd = "hronic_five_end";

            if (position == 0) {
                steps = Five_hronic;

            } else if (position == 1) {


                steps = Five_hronic;

            } else if (position == 2) {


                steps = Five_hronic2;

            } else if (position == 3) {


                steps = Five_hronic3;

            } else if (position == 4) {


                steps = Five_hronic4;

            } else if (position == 5) {


                steps = Five_hronic4;

            }

        }

        if (UPR.contains("hronic_six")) {
            eventUPREnd = "hronic_six_end";

            // Positions 2 to 4 share Six_hronic2, and 6 to 8 share Six_hronic4.
            if (position == 0) {
                steps = Six_hronic;

            } else if (position == 1) {


                steps = Six_hronic;

            } else if (position == 2) {


                steps = Six_hronic2;

            } else if (position == 3) {


                steps = Six_hronic2;

            } else if (position == 4) {


                steps = Six_hronic2;

            } else if (position == 5) {


                steps = Six_hronic3;

            } else if (position == 6) {


                steps = Six_hronic4;

            } else if (position == 7) {


                steps = Six_hronic4;

            } else if (position == 8) {


                steps = Six_hronic4;

            }

        }


        if (UPR.contains("hronic_seven")) {
            eventUPREnd = "hronic_seven_end";

            // Positions 0 to 2 give the full list; 4 and 5 share Seven_hronic3, and 9 and 10 share
            // Seven_hronic6.
            if (position == 0) {
                steps = Seven_hronic;

            } else if (position == 1) {


                steps = Seven_hronic;

            } else if (position == 2) {


                steps = Seven_hronic;

            } else if (position == 3) {


                steps = Seven_hronic2;

            } else if (position == 4) {


                steps = Seven_hronic3;

            } else if (position == 5) {


                steps = Seven_hronic3;

            } else if (position == 6) {


                steps = Seven_hronic4;

            } else if (position == 7) {


                steps = Seven_hronic4;

            } else if (position == 8) {


                steps = Seven_hronic5;

            } else if (position == 9) {


                steps = Seven_hronic6;

            } else if (position == 10) {


                steps = Seven_hronic6;

            }

        }


        if (UPR.contains("hronic_eight")) {
            eventUPREnd = "hronic_eight_end";

            if (position == 0) {
                steps = Eight_hronic;

            } else if (position == 1) {


                steps = Eight_hronic;

            } else if (position == 2) {


                steps = Eight_hronic2;

            } else if (position == 3) {


                steps = Eight_hronic3;

            } else if (position == 4) {


                steps = Eight_hronic4;

            } else if (position == 5) {


                steps = Eight_hronic5;

            } else if (position == 6) {


                steps = Eight_hronic6;

            } else if (position == 7) {


                steps = Eight_hronic7;

            } else if (position == 8) {


                steps = Eight_hronic7;

            }


        }



        // Entry 0 is shown immediately, before any timer starts. stepTime stays empty until a step
        // is loaded.
        showExercise(steps[0]);

        // close pauses the step timer if one was ever created and opens the end screen with "end"
        // = "no". Unlike the finish paths, it logs no end event.
        close = findViewById(R.id.openDrawer);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountDownTimer != null) {

                    pauseTimer();
                }
                Intent in = new Intent(ActivityActivity.this, EndExercisesActivity.class);
                in.putExtra("ex", UPR);
                in.putExtra("Activ",Active);
                in.putExtra("end","no");
                startActivity(in);

            }
        });


        // timerText shows the Play timer, and Status holds its state text.
        timerText = findViewById(R.id.Timer);
        Play = findViewById(R.id.imageView9);
        Status = findViewById(R.id.Status);
        Status.setText("Start");
        // Everything after this reads the steps through myImageList, so its size is the step
        // count.
        myImageList = new ArrayList<String>();
        for (int i0 = 0; i0 < steps.length; i0++) {
            myImageList.add(steps[i0]);
        }

        // Moves one step back and queues that step without starting it. The index drops, the
        // start/pause icon becomes play, the new step's picture, texts and length load, and the
        // countdown label shows its full length: "5" shows "0:05" and "15" shows "0:15". No clip
        // is requested here; the start/pause button does that.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageIndex--;
                // The start/pause icon switches to play because the step timer is either paused
                // below or not yet started after this tap.
                mButtonStartPause.setBackground(getResources().getDrawable(R.drawable.playbutton));
                // Equivalent to imageIndex >= 0; below 0, only Back is hidden.
                if (imageIndex > 0 || imageIndex == 0) {
                    String packageName = getPackageName();

                    if (imageIndex == 0) {
                        Back.setVisibility(View.GONE);
                    } else {
                        Back.setVisibility(View.VISIBLE);
                    }
                    String name = myImageList.get(imageIndex);

                    // Same "<name>time" resource rule as in the step-end check.
                    stepTime = getResources().getString(getResources().getIdentifier(name + "time", "string", packageName));

                    showExercise(myImageList.get(imageIndex));



                    // Queues the new step's full length, for example "15" gives 15000 ms. The
                    // start/pause button reads pausemillisInput only in its paused branch, so this
                    // is set once a pause has happened or is about to happen just below.
                    if (mTimerPause || mCountDownTimer != null) {
                        pausemillisInput = Long.parseLong(stepTime) * 1000;
                    }

                    // An existing step timer is paused, which sets mTimerPause, so the next
                    // start/pause tap restarts from the pausemillisInput set above rather than
                    // from the old remaining time.
                    if (mCountDownTimer != null) {
                        pauseTimer();
                        if (stepTime.length() > 1) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }
                    } else {
                        if (stepTime.length() > 1) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }


                    }

                } else {
                    // Reached only when the index went below 0; Back is hidden again.
                    Back.setVisibility(View.GONE);
                }

            }
        });

        // Moves one step forward the same way Back moves back. Passing the last entry runs the end
        // sequence instead: the index is clamped, eventUPREnd goes to both analytics services, and
        // the end screen opens with "end" = "yes".
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to play because any running step timer is paused below.
                mButtonStartPause.setBackground(getResources().getDrawable(R.drawable.playbutton));
                imageIndex++;
                if (imageIndex > 0) {
                    Back.setVisibility(View.VISIBLE);
                }

                if (imageIndex < myImageList.size()) {
                    String packageName = getPackageName();
                    String name = myImageList.get(imageIndex);

                    stepTime = getResources().getString(getResources().getIdentifier(name + "time", "string", packageName));
                    showExercise(myImageList.get(imageIndex));

                    // pausemillisInput is queued only once a step timer exists or a pause has
                    // happened. While neither holds, start/pause takes its first-start branch and
                    // reads stepTime itself, so nothing needs queueing.
                    if (mTimerPause || mCountDownTimer != null) {

                        pausemillisInput = Long.parseLong(stepTime) * 1000;
                    }

                    if (mCountDownTimer != null) {

                        pauseTimer();
                        if (stepTime.length() > 1) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }
                    } else {
                        if (stepTime.length() > 1) {
                            mTextViewCountDown.setText("0:" + stepTime);
                        } else {
                            mTextViewCountDown.setText("0:0" + stepTime);
                        }


                    }
                } else {
                    // Clamped so later reads of imageIndex stay inside the list.
                    imageIndex = myImageList.size() - 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("exercises", eventUPREnd);
                    mFirebaseAnalytics.logEvent(eventUPREnd, bundle);
                    YandexMetrica.reportEvent(eventUPREnd);
                    Intent in = new Intent(ActivityActivity.this, EndExercisesActivity.class);
                    in.putExtra("end", "yes");
                    in.putExtra("ex", UPR);
                    in.putExtra("Activ", Active);
                    startActivity(in);


                }
            }
        });

        // Cycles the Play button through Start, Pause and Resume, using Status's text as the
        // state. Start begins an 8000 ms round, Pause stops the timer and clip and shows the play
        // icon, and Resume continues from milliLeft.
        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Status.getText().equals("Start")) {
                    Status.setText("Pause");
                    Play.setImageDrawable(getResources().getDrawable(R.drawable.pausebutton));
                    // Every round starts at 8000 ms, whatever the step's own length is.
                    timerStart(START_TIME_IN_MILLIS);

                } else if (Status.getText().equals("Pause")) {
                    Play.setImageDrawable(getResources().getDrawable(R.drawable.playbutton));
                    Status.setText("Resume");
                    timerPause();
                } else if (Status.getText().equals("Resume")) {
                    Play.setImageDrawable(getResources().getDrawable(R.drawable.pausebutton));
                    Status.setText("Pause");
                    timerResume();
                }
            }
        });

        mEditTextInput = findViewById(R.id.edit_text_input);
        // Initial step-timer label before any step length is loaded; onResume sets the same text
        // again.
        mTextViewCountDown.setText("0:00");

        mButtonSet = findViewById(R.id.button_set);

        mButtonReset = findViewById(R.id.button_reset);

        // Takes whole minutes, unlike StartNewUPRTIme's seconds: "2" becomes 120000 ms. Empty or
        // zero input shows a toast. Otherwise the timer restarts at that length and the field is
        // cleared. The input view is hidden while a step timer runs.
        mButtonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = mEditTextInput.getText().toString();

                if (input.length() == 0) {
                    Toast.makeText(ActivityActivity.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A local that shadows the millisInput field.
                long millisInput = Long.parseLong(input) * 60000;

                if (millisInput == 0) {
                    Toast.makeText(ActivityActivity.this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
                    return;
                }

                setTime(millisInput);
                // Cleared only after a valid entry; rejected input stays in the field.
                mEditTextInput.setText("");
            }
        });

        // The button has three states. Running: pause and show the play icon. Paused: restart from
        // pausemillisInput, which is either the time left at the last tick or the full time queued
        // by Back/Next, and request the current step's clip. Never started: use the length of
        // the step shown (for example "30" gives 30000 ms) and start. The clip is requested after
        // setTime because setTime resets the player.
        mButtonStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimerRunning)

                {
                    pauseTimer();
                    playSong = false;
                    mButtonStartPause.setBackground(getResources().getDrawable(R.drawable.playbutton));
                } else if (mTimerPause) {
                    // Resumes from pausemillisInput. setTime resets the player, so the clip is
                    // requested again afterwards and plays from its beginning.
                    setTime(pausemillisInput);
                    mButtonStartPause.setBackground(getResources().getDrawable(R.drawable.pausebutton));
                    soundForImage(myImageList.get(imageIndex));
                } else {
                    String packageName = getPackageName();
                    // imageIndex must be a valid index here, since get throws
                    // IndexOutOfBoundsException otherwise.
                    String name = myImageList.get(imageIndex);
                    mButtonStartPause.setBackground(getResources().getDrawable(R.drawable.pausebutton));
                    stepTime = getResources().getString(getResources().getIdentifier(name + "time", "string", packageName));
                    // This writes the field millisInput, not a local, so the length of the step
                    // shown is kept on the activity.
                    millisInput = Long.parseLong(stepTime) * 1000;
                    setTime(millisInput);
                    soundForImage(myImageList.get(imageIndex));

                }

            }
        });

        // Restores the full length on the display and resets the player; a running timer is not
        // cancelled and overwrites the remaining time on its next tick.
        mButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimer();

            }
        });


        // Logs the routine key itself as an event one second from now; onDestroy cancels it if the
        // activity goes away first.
        sendEvent(UPR);
    }


    /**
     * Stops the Play timer and clip, then cancels the delayed start event; timerEvent is set at
     * the end of onCreate, so it exists here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        timerPause();
        timerEvent.cancel();
    }

    /**
     * Runs after onStart each time the activity returns, so the label reads "0:00" until the next
     * tick or step change rewrites it.
     */
    @Override
    protected void onResume() {
        super.onResume();



        mTextViewCountDown.setText("0:00");
    }

    /**
     * Called for the clip whose prepareAsync has completed, as registered in
     * fetchAudioUrlFromFirebase, where its volume was already set; song and mp are the same
     * player.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        song.start();
    }

    /**
     * Resolves "assets/<filename>" in the default Storage bucket to a download URL, then has Glide
     * load it into MainPicture. Glide is bound to the application context, so the load is not tied
     * to this activity's lifecycle. On failure nothing happens, and the previous picture stays.
     */
    public void GetUrlImage(String filename) {

        // Create a reference with an initial file path and name
        StorageReference pathReference = storage.getReference().child("assets/").child(filename);

        pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {

                String imageUrl = uri.toString();
                // fitCenter scales the image to fit the view while keeping its aspect ratio.
                RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(imageUrl).fitCenter();

                requestBuilder.into(MainPicture);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Handle of the one-shot timer from sendEvent, kept so onDestroy can cancel it.
     */
    CountDownTimer timerEvent;
    /**
     * Logs event to Firebase Analytics, with the same name under "exercises" in the bundle, and to
     * YandexMetrica, once a single countdown finishes; the tick does nothing.
     */
    public void sendEvent(String event) {
        // Total and interval are both 1000 ms, so onFinish fires once, about one second after
        // start.
        timerEvent = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {

                Bundle bundle = new Bundle();
                bundle.putString("exercises", event);
                mFirebaseAnalytics.logEvent(event, bundle);
                YandexMetrica.reportEvent(event);
            }
        }.start();
    }
}
