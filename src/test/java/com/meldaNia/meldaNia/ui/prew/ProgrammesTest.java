/*
 * Tests open MainMenu, navigate through the static navCo to the exercise hub and tap list rows
 * through public helpers that other test classes can reuse. Each preview grid is filled from a
 * JSON config under storage/programmes on the test classpath. In English, starting a programme
 * needs a "date_end" in the "bill_sub" preferences later than now, while under the "it" qualifier
 * it starts without one. The two tests that rename a config away restore it in a finally block, so
 * later tests still find the file.
 */
package com.meldaNia.meldaNia.ui.prew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.ActivityActivity;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.MainMenuTest;
import com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The exercise section as a user walks it: hub, programme lists, preview grid and its start. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

    /** MainMenu on the exercise hub, with the hub row {@code section} tapped. */
    public static MainMenu openSection(int section) throws Exception {
        // setup() runs the full activity lifecycle before navigating to the hub, and idling lets
        // the hub fragment lay out its list so the row tap can find it.
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu.navCo.navigate(R.id.nav_prew_ex);
        idle();
        tapRow(controller.get(), R.id.prewx_list, section);
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row of the list, as RecyclerItemClickListener sees it. */
    public static void tapRow(MainMenu menu, int listId, int position) throws Exception {
        // Looks the list up by id in the menu and delegates the tap to MainMenuTest.tapRow.
        MainMenuTest.tapRow(menu.findViewById(listId), position);
    }

    /** Exercises -> morning, as far as the preview grid. */
    public static MainMenu openMorning() throws Exception {
        MainMenu menu = openSection(0);
        // Row 0 of the programme list is the morning programme, and idling lets its preview screen
        // load.
        tapRow(menu, R.id.ProgrammsView, 0);
        idle();
        return menu;
    }

    @Test
    @Config(qualifiers = "it")
    public void morningShowsItsGridAndStartsThePlayerOnTheFirstStep() throws Exception {
        MainMenu menu = openMorning();
        assertEquals(menu.getString(R.string.UTROUP), ((TextView) menu.findViewById(R.id.textView5)).getText().toString());
        RecyclerView grid = menu.findViewById(R.id.prew);
        // The grid is measured and laid out at 1080×4000 by hand so that its view holders exist
        // for findViewHolderForAdapterPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // programmes/morning.json lists ten exercises, the first one 7:10 long.
        assertEquals(10, grid.getAdapter().getItemCount());
        View tile = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("7:10", ((TextView) tile.findViewById(R.id.time)).getText().toString());

        menu.findViewById(R.id.gotoUpr).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), started.getComponent().getClassName());
        // The player receives "utro" as the exercise and "UPR" as Activ.
        assertEquals("utro", started.getStringExtra("ex"));
        assertEquals("UPR", started.getStringExtra("Activ"));

        ActivityActivity player = Robolectric.buildActivity(ActivityActivity.class, started).setup().get();
        assertEquals(player.getString(R.string.P1_1), ((TextView) player.findViewById(R.id.textView12)).getText().toString());
        assertEquals(player.getString(R.string.P1_1Desc), ((TextView) player.findViewById(R.id.textView15)).getText().toString());
        player.findViewById(R.id.button_start_pause).performClick();
        // P1_1 lasts ten seconds.
        assertEquals("00:10", ((TextView) player.findViewById(R.id.text_view_countdown)).getText().toString());
    }

    @Test
    public void inEnglishStartNeedsASubscriptionThatLastsPastToday() throws Exception {
        MainMenu menu = openMorning();
        View start = menu.findViewById(R.id.gotoUpr);
        // With no stored end date, start opens SubscriptionActivity.
        start.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.getSharedPreferences("bill_sub", Context.MODE_PRIVATE).edit()
                .putLong("date_end", System.currentTimeMillis() + 24 * 3600 * 1000L).commit();
        start.performClick();
        assertEquals(ActivityActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingConfigShowsTheErrorToast() throws Exception {
        // Resolves the config file on the test classpath and renames it; the finally block
        // restores it even when an assertion fails.
        File config = new File(getClass().getClassLoader().getResource("storage/programmes/hronic_eight.json").toURI());
        File away = new File(config.getPath() + ".away");
        assertTrue(config.renameTo(away));
        try {
            MainMenu menu = openSection(1);
            // Row 7 of section 1 is the EIGHTHRONIC programme; without its file the title still
            // shows, a toast naming FileNotFoundException appears, the grid is empty and the
            // activity stays open.
            tapRow(menu, R.id.ProgrammsView, 7);
            idle();
            assertEquals(menu.getString(R.string.EIGHTHRONIC), ((TextView) menu.findViewById(R.id.textView5)).getText().toString());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
            assertEquals(0, ((RecyclerView) menu.findViewById(R.id.prew)).getAdapter().getItemCount());
            assertFalse(menu.isFinishing());
        } finally {
            away.renameTo(config);
        }
    }

    @Test
    public void aHolderReusedAfterTheSoonRowShowsItsButton() throws Exception {
        RecyclerView list = openSection(0).findViewById(R.id.ProgrammsView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound first to row 5, the soon row, and then to row 0, so button5 must not
        // stay hidden from the earlier binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 5);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.button5).getVisibility());
    }

    @Test
    public void leavingBeforeTheConfigFailsDoesNotCrash() throws Exception {
        File config = new File(getClass().getClassLoader().getResource("storage/programmes/hronic_eight.json").toURI());
        File away = new File(config.getPath() + ".away");
        assertTrue(config.renameTo(away));
        try {
            ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
            // Sets MainMenu's static FromActivity and Exersise, then navigates straight to
            // nav_prew; executePendingTransactions makes the preview fragment start at once, the
            // activity is torn down before the config fails, and the test passes if nothing
            // throws.
            MainMenu.FromActivity = "HRN";
            MainMenu.Exersise = "hronic_eight";
            MainMenu.navCo.navigate(R.id.nav_prew);
            controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().executePendingTransactions();
            controller.pause().stop().destroy();
            idle();
        } finally {
            away.renameTo(config);
        }
    }

    @Test
    public void theSoonRowOpensNotAvailable() throws Exception {
        MainMenu menu = openSection(0);
        tapRow(menu, R.id.ProgrammsView, 5);
        // Tapping row 5 leads to the destination labelled "test".
        assertEquals("test", MainMenu.navCo.getCurrentDestination().getLabel());
    }
}
