/*
 * Checks MainMenu's catalogue destination, labelled "Share", under Robolectric. Each test builds
 * MainMenu and drains the main looper with idle. It then reads the static nav controller
 * MainMenu.navCo, the action bar or the product lists. Product rows are tapped through
 * MainMenuTest's tapRow, and each tap is judged by the next Intent the activity started: its
 * target class, its "URL" string extra and its "offer_id" int extra.
 */
package com.meldaNia.meldaNia.ui.share;

import static org.junit.Assert.assertEquals;
import static com.meldaNia.meldaNia.MainMenuTest.tapDrawerRow;
import static com.meldaNia.meldaNia.MainMenuTest.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;


import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The product catalogue: each row opens Order with its product page and offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Runs the tasks queued on the main looper, so navigation and view work posted by MainMenu
     * finish before a test reads the destination or the views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    @Config(qualifiers = "it")
    public void eachRowOpensOrderWithItsPageAndOffer() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class,
                new Intent().putExtra("Activ", "Product")).setup().get();
        idle();
        assertEquals("Share", MainMenu.navCo.getCurrentDestination().getLabel());
        // Parallel arrays, one tap per index: list, row position, expected page string and
        // expected offer id; for example, index 1 taps row 1 of ProgrammsView and expects
        // prostraticumplus with offer 77.
        int[] lists = {R.id.ProgrammsView, R.id.ProgrammsView, R.id.ProgrammsView4, R.id.ProgrammsView_eretron,
                R.id.ProgrammsView_eretron, R.id.newViewTwo, R.id.newViewTwo, R.id.newView};
        int[] rows = {0, 1, 0, 0, 1, 0, 1, 0};
        int[] pages = {R.string.prostraticumbest, R.string.prostraticumplus, R.string.prostraticumultra, R.string.active,
                R.string.urogun, R.string.atroplus, R.string.atrocream, R.string.cystinorm};
        int[] offers = {5, 77, 78, 6, 111, 9, 42, 117};
        for (int i = 0; i < rows.length; i++) {
            tapRow(menu.findViewById(lists[i]), rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // one its own tap started.
            Intent order = shadowOf(menu).getNextStartedActivity();
            assertEquals(Order.class.getName(), order.getComponent().getClassName());
            assertEquals(menu.getString(pages[i]), order.getStringExtra("URL"));
            assertEquals(offers[i], order.getIntExtra("offer_id", 0));
        }
    }

    @Test
    public void theTitleGreetsTheSavedName() {
        // The name is stored with commit, which writes synchronously, before MainMenu is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyData", 0).edit()
                .putString("saved_name", "Marco").commit();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class,
                new Intent().putExtra("Activ", "Product")).setup().get();
        idle();
        assertEquals("CIAO Marco", menu.getSupportActionBar().getTitle().toString());
    }

    @Test
    @Config(qualifiers = "it")
    public void comingBackWithUpShowsEachProductOnce() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        idle();
        tapDrawerRow(menu, 1);
        tapDrawerRow(menu, 0);
        assertEquals("attintion", MainMenu.navCo.getCurrentDestination().getLabel());
        menu.onSupportNavigateUp();
        idle();
        assertEquals("Share", MainMenu.navCo.getCurrentDestination().getLabel());
        int[] lists = {R.id.ProgrammsView, R.id.ProgrammsView4, R.id.newViewTwo, R.id.ProgrammsView_eretron};
        // Counts in list order; they match the rows the first test taps, for example 2 for
        // ProgrammsView, whose rows 0 and 1 are both used there.
        int[] counts = {2, 1, 2, 2};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(counts[i], ((RecyclerView) menu.findViewById(lists[i])).getAdapter().getItemCount());
        }
        tapRow(menu.findViewById(R.id.newViewTwo), 1);
        Intent order = shadowOf(menu).getNextStartedActivity();
        assertEquals(Order.class.getName(), order.getComponent().getClassName());
        assertEquals(42, order.getIntExtra("offer_id", 0));
    }
}
