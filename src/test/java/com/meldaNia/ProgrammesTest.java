package com.meldaNia;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.meldaNia.meldaNia.ui.prew.ProgrammesTest.openSection;
import static com.meldaNia.meldaNia.ui.prew.ProgrammesTest.tapRow;

/** The exercise player and its end screen, started from a programme's preview (IT, with audio). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it")
public class ProgrammesTest {

    @Before
    public void silentClipsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The player as the preview's start button opens it for gallery row {@code row}. */
    private static ActivityActivity play(int row) throws Exception {
        MainMenu menu = openSection(0);
        tapRow(menu, R.id.ProgrammsView, row);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.gotoUpr).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityActivity.class, started).setup().get();
    }

    private static String title(ActivityActivity player) {
        return ((TextView) player.findViewById(R.id.textView12)).getText().toString();
    }

    @Test
    public void nextAndBackMoveBetweenSteps() throws Exception {
        ActivityActivity player = play(0);
        View back = player.findViewById(R.id.imageView7);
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
        for (int i = 0; end == null && i < 100; i++) {
            next.performClick();
            end = shadowOf(player).getNextStartedActivity();
        }
        assertEquals(EndExercisesActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("yes", end.getStringExtra("end"));

        EndExercisesActivity screen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.end_layout).getVisibility());
        screen.findViewById(R.id.ButOk).performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        MainMenu main = Robolectric.buildActivity(MainMenu.class, menu).setup().get();
        assertEquals("Gallery", MainMenu.navCo.getCurrentDestination().getLabel());
    }

    @Test
    public void leavingOpensTheEndScreenToContinueOrFinish() throws Exception {
        ActivityActivity player = play(0);
        player.findViewById(R.id.openDrawer).performClick();
        Intent end = shadowOf(player).getNextStartedActivity();
        assertEquals("no", end.getStringExtra("end"));

        EndExercisesActivity screen = Robolectric.buildActivity(EndExercisesActivity.class, end).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fr).getVisibility());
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
}
