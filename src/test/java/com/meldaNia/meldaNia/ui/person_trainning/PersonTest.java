/*
 * Robolectric tests cover the personal training plan: PersonTActivity's 14-day list and
 * PersonActivityActivity's step-by-step player. Plan state lives in the "PersonV1" preferences.
 * There, each zero-based row key holds a string that equals the day id once that day is done,
 * "progress" holds an int, and "ip_V" holds the plan type. A plan is opened either from the hub,
 * which sends person=1, or directly with a position extra. In the player the tests use imageView8
 * as next, imageView7 as back, imageView9 as play and button_start_pause to run the timer. Because
 * that timer ticks every millisecond, play() advances the clock in 100 ms slices, and the frame
 * delay is set to zero first.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.meldaNia.meldaNia.MainMenuTest.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;
import com.meldaNia.meldaNia.EndExercisesActivity;
import com.meldaNia.meldaNia.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Test
    public void hubPlanRowShowsFourteenDaysAtZero() {
        PersonTActivity plan = openPlanFromHub();

        assertEquals(14, list(plan).getAdapter().getItemCount());
        assertEquals("0 %", text(plan, R.id.percent));
        assertEquals("Your 14-day plan", text(plan, R.id.title));
        // Opening the plan from the hub stores plan type 1 under "ip_V".
        assertEquals(1, prefs().getInt("ip_V", 0));
    }

    @Test
    public void playingDayOneToTheEndMarksItDoneAndRaisesProgress() {
        PersonTActivity plan = openPlanFromHub();
        row(plan, 0).findViewById(R.id.play_btn).performClick();
        Intent start = next();
        assertEquals(PersonActivityActivity.class.getName(), start.getComponent().getClassName());

        ShadowChoreographer.setFrameDelay(Duration.ZERO); // frames would otherwise move the clock on each 1 ms tick
        PersonActivityActivity day = Robolectric.buildActivity(PersonActivityActivity.class, start).setup().get();
        String first = text(day, R.id.textView12);
        day.findViewById(R.id.button_start_pause).performClick();
        // Runs the timer for the first step's length, read in seconds from the P34_1time string,
        // so the shown step name must change afterwards.
        play(Long.parseLong(day.getString(R.string.P34_1time)));
        assertNotEquals(first, text(day, R.id.textView12));

        Intent end = null;
        // Clicks next until the player starts an activity; the cap of 200 keeps the loop finite if
        // the end screen is never reached.
        for (int step = 0; step < 200 && end == null; step++) {
            day.findViewById(R.id.imageView8).performClick();
            end = next();
        }
        assertNotNull(end);
        // The end screen is told which flow ended through "end"="persontrain", and its ButOkPerson
        // button leads back to the plan list.
        assertEquals("persontrain", end.getStringExtra("end"));
        EndExercisesActivity endScreen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        endScreen.findViewById(R.id.ButOkPerson).performClick();
        Intent back = next();
        assertEquals(PersonTActivity.class.getName(), back.getComponent().getClassName());

        plan = Robolectric.buildActivity(PersonTActivity.class, back).setup().get();
        idle();
        // One finished day out of 14 is about 7.1 %, shown as "7 %".
        assertEquals("7 %", text(plan, R.id.percent));
        assertTrue(shownDone(plan, 0));
    }

    @Test
    public void dayIsDoneOnlyWhenItsStoredValueIsItsId() {
        // Row 0 stores "1", its own id, while row 1 stores "5" instead of "2", so only row 0 may
        // show as done.
        prefs().edit().putString("0", "1").putString("1", "5").commit();
        PersonTActivity plan = openPlan();

        assertTrue(shownDone(plan, 0));
        assertFalse(shownDone(plan, 1));
    }

    @Test
    public void renewClearsThePlan() {
        // A progress of 1 with row 0 done shows 7 %; renew must bring the percentage back to 0,
        // drop the done mark and remove key "0".
        prefs().edit().putString("0", "1").putInt("progress", 1).commit();
        PersonTActivity plan = openPlan();
        assertEquals("7 %", text(plan, R.id.percent));

        plan.findViewById(R.id.renew_btn).performClick();
        idle();
        assertEquals("0 %", text(plan, R.id.percent));
        assertFalse(shownDone(plan, 0));
        assertFalse(prefs().contains("0"));
    }

    @Test
    public void firstStartTimesTheStepShown() {
        prefs().edit().putInt("ip_V", 1).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivityActivity.class).putExtra("position", 0);
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        PersonActivityActivity day = Robolectric.buildActivity(PersonActivityActivity.class, intent).setup().get();
        // Two next clicks move to the third step, P34; running for P34time seconds must then show
        // P33, which proves the timer used the length of the shown step and not the first one.
        day.findViewById(R.id.imageView8).performClick();
        day.findViewById(R.id.imageView8).performClick();
        assertEquals(day.getString(R.string.P34), text(day, R.id.textView12));

        day.findViewById(R.id.button_start_pause).performClick();
        play(Long.parseLong(day.getString(R.string.P34time)));
        assertEquals(day.getString(R.string.P33), text(day, R.id.textView12));
    }

    @Test
    public void playBeforeStartCountsDown() {
        PersonActivityActivity day = openDay();
        // Play before start shows the countdown on the Timer view right away, as "0:8" with no
        // zero padding.
        day.findViewById(R.id.imageView9).performClick();
        idle();
        assertEquals("0:8", text(day, R.id.Timer));
    }

    @Test
    public void aNewPlayRoundDoesNotEndTheDay() {
        PersonActivityActivity day = openDay();
        // After one next, play and 9 seconds, no activity starts and row 0 stays unset, so a
        // finished play round does not end the day.
        day.findViewById(R.id.imageView8).performClick();
        day.findViewById(R.id.imageView9).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(next());
        assertFalse(prefs().contains("0"));
    }

    @Test
    public void nextWhileTheTimerRunsStartsThatExerciseAtFullLength() {
        PersonActivityActivity day = openDay();
        // The timer runs 2 seconds on the third step, then next and start again must show the new
        // step's full 0:05 instead of any leftover time.
        day.findViewById(R.id.imageView8).performClick();
        day.findViewById(R.id.imageView8).performClick();
        day.findViewById(R.id.button_start_pause).performClick();
        play(2);
        day.findViewById(R.id.imageView8).performClick();
        day.findViewById(R.id.button_start_pause).performClick();
        assertEquals("0:05", text(day, R.id.text_view_countdown));
    }

    @Test
    public void backWhileTheTimerRunsStartsThatExerciseAtFullLength() {
        PersonActivityActivity day = openDay();
        // After three nexts, 2 seconds of timer and one back, P34 is shown again, and starting it
        // must give its full 0:05.
        for (int step = 0; step < 3; step++) {
            day.findViewById(R.id.imageView8).performClick();
        }
        day.findViewById(R.id.button_start_pause).performClick();
        play(2);
        day.findViewById(R.id.imageView7).performClick();
        assertEquals(day.getString(R.string.P34), text(day, R.id.textView12));
        day.findViewById(R.id.button_start_pause).performClick();
        assertEquals("0:05", text(day, R.id.text_view_countdown));
    }

    @Test
    @Config(qualifiers = "it")
    public void theTrackStartsOncePrepared() {
        // As in the Kegel test, a 1000 ms duration with no preparation delay lets the shadow
        // player prepare, and 100 ms of idling is enough for it to reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PersonActivityActivity day = openDay();
        shadowOf(day.song).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        day.findViewById(R.id.button_start_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(day.song).getState());
    }

    @Test
    public void startAfterTheDayEndedKeepsTheLastExercise() {
        PersonActivityActivity day = openDay();
        // From step 0, size minus one next clicks reach the last entry of myImageList; 11 seconds
        // then end the day, which starts an activity, and a further start must keep the last
        // exercise shown.
        for (int step = 1; step < day.myImageList.size(); step++) {
            day.findViewById(R.id.imageView8).performClick();
        }
        String last = text(day, R.id.textView12);
        day.findViewById(R.id.button_start_pause).performClick();
        play(11);
        assertNotNull(next());
        day.findViewById(R.id.button_start_pause).performClick();
        assertEquals(last, text(day, R.id.textView12));
    }

    /** Day 1 of plan type 1, opened directly. */
    private static PersonActivityActivity openDay() {
        // Seeds plan type 1 and removes the frame delay before building day 1, as the other player
        // tests need.
        prefs().edit().putInt("ip_V", 1).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivityActivity.class).putExtra("position", 0);
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        return Robolectric.buildActivity(PersonActivityActivity.class, intent).setup().get();
    }

    private static PersonTActivity openPlanFromHub() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, new Intent().putExtra("Activ", "TEST")).setup().get();
        idle();
        // Hub row 4 must open PersonTActivity with person=1.
        tapRow(menu.findViewById(R.id.prewx_list), 4);
        Intent intent = next();
        assertEquals(PersonTActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("person", 0));
        PersonTActivity plan = Robolectric.buildActivity(PersonTActivity.class, intent).setup().get();
        idle();
        return plan;
    }

    private static PersonTActivity openPlan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonTActivity.class).putExtra("person", 1);
        PersonTActivity plan = Robolectric.buildActivity(PersonTActivity.class, intent).setup().get();
        idle();
        return plan;
    }

    private static boolean shownDone(PersonTActivity plan, int position) {
        View play = row(plan, position).findViewById(R.id.play_btn);
        // A row counts as done when its play button's background was inflated from
        // R.drawable.done.
        return shadowOf(play.getBackground()).getCreatedFromResId() == R.drawable.done;
    }

    private static RecyclerView list(PersonTActivity plan) {
        return plan.findViewById(R.id.list_week);
    }

    private static View row(PersonTActivity plan, int position) {
        return list(plan).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PersonV1", Context.MODE_PRIVATE);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the player's 1 ms countdown run in 100 ms slices, as a clock would. */
    private static void play(long seconds) {
        // Runs seconds × 10 slices of 100 ms each, so play(2) is 20 slices, each running the ticks
        // due in it.
        for (long slice = 0; slice < seconds * 10; slice++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

}
