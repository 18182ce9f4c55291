/*
 * Runs one timed kegel session, with its length in seconds and the day's list position and id
 * taken from the launching intent. The play button moves a CountDownTimer through start, pause and
 * resume, and in the RU and IT locales it also streams a voice track from Firebase Storage. When
 * the countdown ends, the day is marked done in the Mydata preferences under its list position,
 * end analytics are sent and a dialog leads on to the main menu. The close button pauses and opens
 * the end-of-exercise screen, and back cancels the timer and audio.
 */
package com.meldaNia.meldaNia.ui.kegel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.R;
import com.meldaNia.meldaNia.EndExercisesActivity;
import com.meldaNia.meldaNia.MainMenu;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

/**
 * Implements OnPreparedListener so that prepareAsync in the download callback reports back to
 * onPrepared, which starts playback.
 */
public class KegelActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener {
    Animation anim;
    CountDownTimer timer;
    TextView mTimer, namePose, descPose;
    ImageView MainPicture, Back, Next;
    Button play, close, volume;
    MediaPlayer song;
    String locale;
    long millisInput;
    /**
     * 1 means sound is on; the volume button moves it to 2 for muted and back again.
     */
    int soundState;
    FirebaseAnalytics mFirebaseAnalytics;
    String timeK;
    int position;
    SharedPreferences settings;
    String startEvent;
    StorageReference storageRef;
    /**
     * Remaining milliseconds as of the latest onTick; a resume restarts the countdown from this
     * value.
     */
    long pausemillisInput;
    int id;
    Context context;
    String time;
    /**
     * Sent as the Activ extra both to the end screen and to the main menu.
     */
    String Active = "KegelUPR";
    /**
     * Together with mTimerPause this gives the play button three cases: idle, running and paused.
     */
    private boolean mTimerRunning = false;
    private boolean mTimerPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kegel_activity);

        settings = getSharedPreferences("Mydata", MODE_PRIVATE);
        // The day's list position; onFinish uses it as the preferences key that the adapter reads
        // to mark the row done.
        position = getIntent().getIntExtra("position", 0);
        anim = AnimationUtils.loadAnimation(this, R.anim.ball_scale);
        id = getIntent().getIntExtra("id", 0);

        locale = getString(R.string.locale);


        play = findViewById(R.id.button_start_pause);
        close = findViewById(R.id.openDrawer);
        MainPicture = findViewById(R.id.imageViewKegel);
        song = new MediaPlayer();
        soundState = 1;

        mTimer = findViewById(R.id.text_view_countdown);
        namePose = findViewById(R.id.textView12);
        descPose = findViewById(R.id.textView15);
        timeK = getIntent().getStringExtra("time");

        // The time extra is a whole number of seconds, e.g. "90" gives 90000 ms; if the value is
        // missing or not a number, parseLong throws and the activity cannot be created.
        millisInput = Long.parseLong(timeK) * 1000;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        volume = findViewById(R.id.volume);

        // The volume toggle appears only in the locales that get the voice track.
        if (locale.equals("RU") || locale.equals("IT")) {
            volume.setVisibility(View.VISIBLE);
        } else {
            volume.setVisibility(View.GONE);
        }

        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundState == 1 means sound is on and any other value means muted. The download
                // callback reads the same flag, so muting before the audio arrives keeps it
                // silent.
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


        namePose.setText(getResources().getString(R.string.P37_kegel));
        descPose.setText(getResources().getString(R.string.P37Desc));

        // The day id forms the analytics event name, e.g. id 3 logs kegel_3, and the finish event
        // appends _end.
        startEvent = "kegel" + "_" + id;

        Bundle params = new Bundle();
        params.putString("exercises", startEvent);
        mFirebaseAnalytics.logEvent(startEvent, params);
        YandexMetrica.reportEvent(startEvent);

        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The first press starts from the full length and, in RU and IT, begins loading
                // audio; later presses alternate pause and resume, and a resume does not fetch the
                // audio again.
                if (mTimerRunning) {
                    pauseTimer();
                    play.setBackground(getResources().getDrawable(R.drawable.playbutton));
                    MainPicture.clearAnimation();
                } else if (mTimerPause) {
                    startTimer(pausemillisInput, savedInstanceState);
                    play.setBackground(getResources().getDrawable(R.drawable.pausebutton));
                    MainPicture.startAnimation(anim);

                } else {
                    startTimer(millisInput, savedInstanceState);
                    play.setBackground(getResources().getDrawable(R.drawable.pausebutton));
                    MainPicture.startAnimation(anim);
                    if (locale.equals("RU") || locale.equals("IT")) {
                        fetchAudioUrlFromFirebase();
                    }
                }
            }
        });


        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pauses only if a countdown has been created; this activity is not finished when
                // the end screen opens.
                if (timer != null) {
                    pauseTimer();
                }
                MainPicture.clearAnimation();
                play.setBackground(getResources().getDrawable(R.drawable.playbutton));

                Intent intent = new Intent(KegelActivity.this, EndExercisesActivity.class);
                intent.putExtra("ex", "kegel");
                intent.putExtra("Activ", Active);
                intent.putExtra("end", "no");
                // Passes on the same length, position and id that this activity was started with.
                intent.putExtra("time", timeK);
                intent.putExtra("day", position);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });


    }

    /**
     * Cancels the countdown and pauses the player but keeps pausemillisInput, so the next play
     * press resumes; timer must be non-null.
     */
    private void pauseTimer() {
        timer.cancel();
        song.pause();
        mTimerRunning = false;
        mTimerPause = true;
    }

    void startTimer(long input, final Bundle savedInstanceState) {
        mTimerRunning = true;
        // A new CountDownTimer is built on every call and ticks once a second from input
        // milliseconds down to zero.
        timer = new CountDownTimer(input, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 75000 ms formats as "1:15".
                int millis = (int) (millisUntilFinished);

                time = String.format("%d:%02d",
                        MILLISECONDS.toMinutes(millis),
                        MILLISECONDS.toSeconds(millis) -
                                MINUTES.toSeconds(MILLISECONDS.toMinutes(millis))
                );
                mTimer.setText(time);
                pausemillisInput = millis;
            }

            public void onFinish() {
                mTimerRunning = false;
                SharedPreferences.Editor ed = settings.edit();
                // Stores position+1 under the key position, e.g. key "0" gets "1"; the adapter
                // shows a row as done when this value equals its id.
                ed.putString(String.valueOf(position), String.valueOf(position + 1));
                ed.apply();

                String endEvent = startEvent + "_end";
                Bundle params = new Bundle();
                params.putString("exercises", endEvent);
                mFirebaseAnalytics.logEvent(endEvent, params);
                YandexMetrica.reportEvent(endEvent);

                // Skips the dialog when the activity is already finishing, so no dialog is
                // attached to a window that is going away.
                if (!isFinishing())
                    showKegelEndDialog();
            }
        };
        timer.start();

    }

    /**
     * Acts only if a countdown was ever created; the player is stopped, not paused, so it must be
     * prepared again before it can play.
     */
    void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            song.stop();
        }
    }


    /**
     * Resolves the storage path held in the S37_kegel string to a download URL; on success the
     * player is pointed at it and prepared asynchronously. A failure is only logged, so the
     * session goes on without audio.
     */
    public void fetchAudioUrlFromFirebase() {
        song.setAudioStreamType(AudioManager.STREAM_MUSIC);
        storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(getString(R.string.S37_kegel));

        storageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {

                try {
                    String url = uri.toString();
                    // Reset puts the player back in its idle state so that a data source can be
                    // set even if it was used before.
                    song.reset();
                    song.setDataSource(url);
                    song.setOnPreparedListener(KegelActivity.this);
                    song.prepareAsync();
                    if (soundState == 1) {
                        song.setVolume(1, 1);
                    } else {
                        song.setVolume(0, 0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Log.i("TAG", exception.getMessage());
            }
        });
    }


    /**
     * The OK button opens the main menu; the dialog itself is not dismissed here.
     */
    public void showKegelEndDialog() {
        final Dialog dialog = new Dialog(KegelActivity.this);
        dialog.setContentView(R.layout.dialog_kegel);
        Button ok = dialog.findViewById(R.id.bt_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KegelActivity.this, MainMenu.class);
                intent.putExtra("Activ", Active);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called when prepareAsync has finished; starts the voice track.
        song.start();
    }


    @Override
    public void onBackPressed() {
        // Cancelling after super stops the countdown, which would otherwise keep ticking after the
        // screen closes and could still write progress and log the end event.
        super.onBackPressed();
        cancelTimer();
    }
}
