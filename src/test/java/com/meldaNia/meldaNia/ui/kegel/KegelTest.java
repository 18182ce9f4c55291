/*
 * Robolectric tests drive the Kegel section from the main menu hub: they open its 26-row day list,
 * play a day's session through its countdown, and follow the intents that lead back. Each test
 * builds the next activity from the intent that the shadow application captured through next().
 * Each test also advances the main looper with idle or idleFor, so that timers and posted work
 * run. Progress lives in the "Mydata" shared preferences, keyed by zero-based row index, with the
 * day number as a string value; tests both seed that store and read what the session wrote. The
 * menu field holds the MainMenu built most recently, and list and row read from it, so
 * openKegelFromHub must run before either is used.
 */
package com.meldaNia.meldaNia.ui.kegel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.meldaNia.meldaNia.MainMenuTest.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.EndExercisesActivity;
import com.meldaNia.meldaNia.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KegelTest {

    /**
     * Set by openKegelFromHub and rebuilt in playingDayOneCountsDownAndMarksItDone after the
     * return intent; list() and row() both read through it.
     */
    private MainMenu menu;

    @Test
    public void hubKegelRowShowsTheDayList() {
        openKegelFromHub();

        assertEquals("Kegel", MainMenu.navCo.getCurrentDestination().getLabel());
        assertEquals(26, list().getAdapter().getItemCount());
        assertEquals("Day 1", ((TextView) row(0).findViewById(R.id.day)).getText().toString());
        assertEquals("Kegel exercises", ((TextView) menu.findViewById(R.id.title)).getText().toString());
        // The banner stays hidden in the default locale; bannerOpensOrder shows that it appears
        // under the "it" qualifier.
        assertEquals(View.GONE, menu.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void playingDayOneCountsDownAndMarksItDone() {
        openKegelFromHub();
        row(0).findViewById(R.id.play_btn).performClick();
        Intent play = next();
        assertEquals(KegelActivity.class.getName(), play.getComponent().getClassName());

        // The session is built from the intent the play button started, so it receives the extras
        // that the list row put in.
        KegelActivity session = Robolectric.buildActivity(KegelActivity.class, play).setup().get();
        session.findViewById(R.id.button_start_pause).performClick();
        // After 30 simulated seconds the countdown reads 0:30; 31 more seconds carry it past its
        // end, when row 0 is stored with value "1".
        idleFor(30);
        assertEquals("0:30", ((TextView) session.findViewById(R.id.text_view_countdown)).getText().toString());
        idleFor(31);
        assertEquals("1", prefs().getString("0", ""));

        // The completion dialog's OK button returns to MainMenu with Activ "KegelUPR", and
        // rebuilding MainMenu from that intent lands on the Kegel destination again.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        Intent back = next();
        assertEquals("KegelUPR", back.getStringExtra("Activ"));
        menu = Robolectric.buildActivity(MainMenu.class, back).setup().get();
        idle();
        assertEquals("Kegel", MainMenu.navCo.getCurrentDestination().getLabel());
        // A second tap on a finished day shows the "already done" dialog instead of starting a
        // session, so the started-activity queue stays empty.
        row(0).findViewById(R.id.play_btn).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("You have already done day 1.", ((TextView) done.findViewById(R.id.day_text)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void reusedRowsKeepTheirPlayButton() {
        openKegelFromHub();
        // Scrolling to the end and back forces the RecyclerView to recycle row views, so the
        // checks below see holders that were bound more than once.
        for (int position = 0; position < 26; position++) {
            list().scrollToPosition(position);
            idle();
        }
        for (int position = 25; position >= 0; position--) {
            list().scrollToPosition(position);
            idle();
            // Rows 5 and 6 (days 6 and 7) must have no play button, and every other day must show
            // one, even in a holder last bound to a hidden row.
            int expected = position == 5 || position == 6 ? View.GONE : View.VISIBLE;
            assertEquals("Day " + (position + 1), expected, row(position).findViewById(R.id.play_btn).getVisibility());
        }
        list().scrollToPosition(10);
        idle();
        row(10).findViewById(R.id.play_btn).performClick();
        Intent play = next();
        assertEquals(KegelActivity.class.getName(), play.getComponent().getClassName());
        // The day id is the position plus one: row 10 starts the session with id 11.
        assertEquals(11, play.getIntExtra("id", 0));
    }

    @Test
    public void instructionScreenOpens() {
        openKegelFromHub();
        menu.findViewById(R.id.instructions).performClick();
        Intent intent = next();
        assertEquals(KegelInstruction.class.getName(), intent.getComponent().getClassName());

        KegelInstruction screen = Robolectric.buildActivity(KegelInstruction.class, intent).setup().get();
        assertEquals(screen.getString(R.string.instructions_kegel), ((TextView) screen.findViewById(R.id.title_kegel)).getText().toString());
    }

    @Test
    @Config(qualifiers = "it")
    public void bannerOpensOrder() {
        openKegelFromHub();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.banner).getVisibility());
        menu.findViewById(R.id.show_btn).performClick();
        Intent order = next();
        assertEquals(Order.class.getName(), order.getComponent().getClassName());
        assertEquals("https://shop.example", order.getStringExtra("URL"));
        // Under the "it" qualifier the banner's button opens Order with the shop URL and offer id
        // 5.
        assertEquals(5, order.getIntExtra("offer_id", 0));
    }

    @Test
    public void lastDayDoneStartsTheProgrammeAgain() {
        // Days 1, 25 and 26 are seeded as done; with the last day done, opening the list clears
        // the stored entries (keys "0" and "25" are checked), so day 1 can be played again.
        prefs().edit().putString("0", "1").putString("24", "25").putString("25", "26").commit();
        openKegelFromHub();

        assertFalse(prefs().contains("0"));
        assertFalse(prefs().contains("25"));
        row(0).findViewById(R.id.play_btn).performClick();
        assertEquals(KegelActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void continueAfterClosingKeepsTheDay() {
        // Opens day 3 directly: position 2 is the zero-based row, id 3 the day, and time "90" is
        // passed as a string.
        Intent day3 = new Intent(RuntimeEnvironment.getApplication(), KegelActivity.class)
                .putExtra("position", 2).putExtra("id", 3).putExtra("time", "90");
        KegelActivity session = Robolectric.buildActivity(KegelActivity.class, day3).setup().get();
        // openDrawer leads to EndExercisesActivity, whose continue button must hand back all three
        // extras unchanged so the same day resumes.
        session.findViewById(R.id.openDrawer).performClick();
        Intent end = next();
        assertEquals(EndExercisesActivity.class.getName(), end.getComponent().getClassName());

        EndExercisesActivity endScreen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        endScreen.findViewById(R.id.continium).performClick();
        Intent again = next();
        assertEquals(KegelActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("position", 0));
        assertEquals(3, again.getIntExtra("id", 0));
        assertEquals("90", again.getStringExtra("time"));
    }

    @Test
    @Config(qualifiers = "it")
    public void theSoundStartsOncePrepared() {
        // Every data source reports a 1000 ms duration with no preparation delay, and EMULATE
        // makes the shadow player treat calls in the wrong state as a device would; STARTED then
        // shows that playback began once the player was prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent day1 = new Intent(RuntimeEnvironment.getApplication(), KegelActivity.class)
                .putExtra("position", 0).putExtra("id", 1).putExtra("time", "30");
        KegelActivity session = Robolectric.buildActivity(KegelActivity.class, day1).setup().get();
        shadowOf(session.song).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        session.findViewById(R.id.button_start_pause).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(session.song).getState());
    }

    /**
     * MainMenu starts with Activ "TEST"; idling lets the hub list lay out before row 2, which
     * leads to the Kegel destination, is tapped, and the second idle lets that navigation finish.
     */
    private void openKegelFromHub() {
        menu = Robolectric.buildActivity(MainMenu.class, new Intent().putExtra("Activ", "TEST")).setup().get();
        idle();
        tapRow(menu.findViewById(R.id.prewx_list), 2);
        idle();
    }

    private RecyclerView list() {
        return menu.findViewById(R.id.list_week);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // scroll to it first where needed.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Mydata", Context.MODE_PRIVATE);
    }

    private static Intent next() {
        // Pops the oldest started-activity intent from the shadow application, or null when none
        // is queued; each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock forward by that many seconds and runs every task due in
        // that window, which is what drives the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

}
