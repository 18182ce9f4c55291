/*
 * Drives ActivityActivity, the exercise player, and EndExercisesActivity under Robolectric with
 * the it qualifier. play opens MainMenu on the first section using helpers from the ui.prew
 * ProgrammesTest, taps a gallery row and presses the preview's start button. It then builds the
 * player from the intent that button started. Every media source is reported as a one-second clip,
 * so preparation succeeds without real audio. Timer tests move the main looper or the system clock
 * by hand, so each test decides exactly how much time passes.
 */
package com.meldaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldaNia.meldaNia.EndExercisesActivity;
import com.meldaNia.meldaNia.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.meldaNia.meldaNia.ui.prew.ProgrammesTest.openSection;
import static com.meldaNia.meldaNia.ui.prew.ProgrammesTest.tapRow;

/** The exercise player and its end screen, started from a programme's preview (IT, with audio). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it")
public class ProgrammesTest {

    @Before
    public void silentClipsPlay() {
        // Runs before each test: every data source reports a 1000 ms duration and a 0 ms
        // preparation delay, so the player's clips prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The player as the preview's start button opens it for gallery row {@code row}. */
    private static ActivityActivity play(int row) throws Exception {
        // openSection and tapRow come from the same-named test class in the ui.prew package,
        // imported statically above.
        MainMenu menu = openSection(0);
        tapRow(menu, R.id.ProgrammsView, row);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.gotoUpr).performClick();
        // The started intent is taken from the shadow and built into a new activity, so the player
        // gets the same extras the preview set.
        Intent started = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityActivity.class, started).setup().get();
    }

    /** Lets the step timer's 1 ms ticks run in 100 ms slices, as a clock would. */
    private static void run(long millis) {
        // Zero frame delay stops Choreographer callbacks from adding time of their own to each
        // slice.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // Integer division drops any remainder, so run(2050) idles for 2000 ms and run(50) idles
        // for none.
        for (long slice = 0; slice < millis / 100; slice++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String countdown(ActivityActivity player) {
        return ((TextView) player.findViewById(R.id.text_view_countdown)).getText().toString();
    }

    private static String title(ActivityActivity player) {
        return ((TextView) player.findViewById(R.id.textView12)).getText().toString();
    }

    @Test
    public void nextAndBackMoveBetweenSteps() throws Exception {
        ActivityActivity player = play(0);
        View back = player.findViewById(R.id.imageView7);
        // The back arrow is hidden on the first step; one step forward shows it, and returning to
        // step one hides it again.
        assertEquals(View.GONE, back.getVisibility());
        player.findViewById(R.id.imageView8).performClick();
        assertEquals(player.getString(R.string.P2_1), title(player));
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(player.getString(R.string.P1_1), title(player));
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void theFirstStartTimesTheStepShown() throws Exception {
        ActivityActivity player = play(0);
        // Two presses forward reach P1, and the countdown must use P1's length rather than that of
        // the first step.
        player.findViewById(R.id.imageView8).performClick();
        player.findViewById(R.id.imageView8).performClick();
        assertEquals(player.getString(R.string.P1), title(player));
        player.findViewById(R.id.button_start_pause).performClick();
        // P1 lasts five seconds (P1_1, the first entry, ten).
        assertEquals("0:05", ((TextView) player.findViewById(R.id.text_view_countdown)).getText().toString());
    }

    @Test
    public void finishingOpensTheEndScreenWhoseOkGoesBackToTheProgrammes() throws Exception {
        ActivityActivity player = play(4);
        View next = player.findViewById(R.id.imageView8);
        Intent end = null;
        // Presses next up to 100 times and stops on the press that starts an activity, so the loop
        // works whatever number of steps the routine has.
        for (int i = 0; end == null && i < 100; i++) {
            next.performClick();
            end = shadowOf(player).getNextStartedActivity();
        }
        assertEquals(EndExercisesActivity.class.getName(), end.getComponent().getClassName());
        // "yes" marks a routine that was finished; leaving early sends "no", as the next test
        // checks.
        assertEquals("yes", end.getStringExtra("end"));

        EndExercisesActivity screen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.end_layout).getVisibility());
        screen.findViewById(R.id.ButOk).performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        MainMenu main = Robolectric.buildActivity(MainMenu.class, menu).setup().get();
        // OK on the end screen must bring MainMenu up on the Gallery destination.
        assertEquals("Gallery", MainMenu.navCo.getCurrentDestination().getLabel());
    }

    @Test
    public void leavingOpensTheEndScreenToContinueOrFinish() throws Exception {
        ActivityActivity player = play(0);
        // Pressing openDrawer during a routine leaves it early and opens the end screen with end
        // set to "no".
        player.findViewById(R.id.openDrawer).performClick();
        Intent end = shadowOf(player).getNextStartedActivity();
        assertEquals("no", end.getStringExtra("end"));

        EndExercisesActivity screen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fr).getVisibility());
        // continium restarts the player with ex "utro" for row 0; termina then returns to MainMenu
        // with Activ "UPR" and finishes the end screen.
        screen.findViewById(R.id.continium).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("utro", again.getStringExtra("ex"));

        screen.findViewById(R.id.termina).performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals("UPR", menu.getStringExtra("Activ"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playBeforeAnyStepCountsDown() throws Exception {
        ActivityActivity player = play(0);
        player.findViewById(R.id.imageView9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Timer shows "0:8", with the seconds not padded, whereas text_view_countdown shows
        // "0:05".
        assertEquals("0:8", ((TextView) player.findViewById(R.id.Timer)).getText().toString());
    }

    @Test
    public void aNewPlayRoundDoesNotEndTheRoutine() throws Exception {
        ActivityActivity player = play(0);
        player.findViewById(R.id.imageView8).performClick();
        player.findViewById(R.id.imageView9).performClick();
        // Each tick runs half a second late, as on a busy device, so one shows a zero second.
        for (int i = 0; i < 6; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Six advances of 1500 ms move the clock nine seconds in total, and still no activity may
        // have started, so the routine has not ended.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void theClipStartsOncePrepared() throws Exception {
        ActivityActivity player = play(0);
        // EMULATE makes an out-of-order call put the player into its error state, as real hardware
        // would, so seeing STARTED shows that start came after preparation.
        shadowOf(player.song).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.findViewById(R.id.button_start_pause).performClick();
        run(100);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.song).getState());
    }

    @Test
    public void backWhileTheTimerRunsStartsThatStepAtFullLength() throws Exception {
        ActivityActivity player = play(0);
        // Three presses go one step past P1; two seconds into that step's timer, back returns to
        // P1, whose countdown must start again at the full five seconds.
        for (int i = 0; i < 3; i++) {
            player.findViewById(R.id.imageView8).performClick();
        }
        player.findViewById(R.id.button_start_pause).performClick();
        run(2000);
        player.findViewById(R.id.imageView7).performClick();
        assertEquals(player.getString(R.string.P1), title(player));
        player.findViewById(R.id.button_start_pause).performClick();
        assertEquals("0:05", countdown(player));
    }

    @Test
    public void startAfterTheRoutineEndedKeepsTheLastStep() throws Exception {
        ActivityActivity player = play(4);
        // size() minus one presses move from the first image to the last, so last holds the final
        // step's title.
        for (int i = 1; i < player.myImageList.size(); i++) {
            player.findViewById(R.id.imageView8).performClick();
        }
        String last = title(player);
        player.findViewById(R.id.button_start_pause).performClick();
        // Eleven seconds let the final step's timer run out, which starts the end screen; pressing
        // start again afterwards must keep that step's title.
        run(11000);
        assertNotNull(shadowOf(player).getNextStartedActivity());
        player.findViewById(R.id.button_start_pause).performClick();
        assertEquals(last, title(player));
    }
}
