/*
 * Drives MainMenu under Robolectric and checks its navigation by reading the current destination's
 * label from the static MainMenu.navCo. The helpers build the activity, drain the main looper
 * after every action so navigation and posted work finish before any assertion, and simulate taps:
 * tapRow sends a touch down and up to a RecyclerView row, while tapDrawerRow fires the drawer
 * ListView's item click directly. Activity launches are checked through the shadow's next started
 * intent, which is removed from the queue once read, so each start can be asserted only once.
 * Under the it qualifier the drawer and home lists gain a Share row, which shifts the later
 * indices by one.
 */
package com.meldaNia.meldaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.rating.RateDialogFeedbackFrag;
import com.meldaNia.meldaNia.ui.feedback.NotificationActivity;
import com.meldaNia.meldaNia.ui.person_trainning.PersonTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start (Splash to the home screen) and MainMenu's navigation: drawer, home rows, the
 * attention card, the exercise hub, Back and the rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Runs every task already due on the main looper, including tasks those tasks post, without
     * moving the clock, so work posted with a delay stays queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the activity through create, start and resume, then drains the looper so the start
     * destination is set before label() is read.
     */
    static MainMenu openMainMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        idle();
        return menu;
    }

    /**
     * Throws NullPointerException when no destination is current yet, so call it only after the
     * looper has been drained.
     */
    static String label() {
        return MainMenu.navCo.getCurrentDestination().getLabel().toString();
    }

    /** Taps a row of a RecyclerView as a finger does. */
    public static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that has not been laid out, so the list
        // scrolls to the row and idles before the row is looked up.
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // Uses the row's centre in the list's own coordinates, because the events go to the list
        // and it routes them to the child beneath that point; a row at left 0 and width 400 gives
        // x = 200.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down so the pair reads as a short tap on the
        // same point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void tapDrawerRow(MainMenu menu, int position) {
        ListView list = menu.findViewById(R.id.list_slidermenu);
        // Inflates a fresh row view from the adapter and passes the position as both position and
        // id, so the list's item click listener runs without any touch handling.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void theIconOpensSplashWhichOpensMainMenuAtHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so Splash gets the same action and
        // categories that a tap on the icon sends.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launch).setup();
        idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        // Splash has to finish itself as well as start MainMenu, so that Back from MainMenu does
        // not return to it.
        assertTrue(splash.get().isFinishing());
        // The intent Splash sent is handed to MainMenu unchanged, so MainMenu sees any extras
        // Splash put on it.
        Robolectric.buildActivity(MainMenu.class, next).setup();
        idle();
        assertEquals("Home", label());
    }

    @Test
    public void drawerRowsOpenTheirSectionsInFiveRowLocales() {
        MainMenu menu = openMainMenu();
        ListView list = menu.findViewById(R.id.list_slidermenu);
        // Five rows in this locale: rows 0 to 3 navigate to the labels below in order, and row 4
        // starts NotificationActivity instead of changing the destination.
        assertEquals(5, list.getAdapter().getCount());
        String[] labels = {"attintion", "Slideshow", "idea", "Tools"};
        for (int i = 0; i < labels.length; i++) {
            tapDrawerRow(menu, i);
            assertEquals(labels[i], label());
        }
        tapDrawerRow(menu, 4);
        assertEquals(NotificationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "it")
    public void drawerHasTheCatalogueInSixRowLocales() {
        MainMenu menu = openMainMenu();
        ListView list = menu.findViewById(R.id.list_slidermenu);
        // The it drawer has a sixth row: Share sits at index 1, which moves the
        // NotificationActivity row from 4 to 5.
        assertEquals(6, list.getAdapter().getCount());
        tapDrawerRow(menu, 1);
        assertEquals("Share", label());
        tapDrawerRow(menu, 5);
        assertEquals(NotificationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRowsOpenTheirSections() {
        String[] labels = {"attintion", "Slideshow", "idea", "Tools"};
        for (int i = 0; i < labels.length; i++) {
            // A new MainMenu is built for each row, because a tap navigates away from Home and the
            // next row has to be tapped from Home again.
            MainMenu menu = openMainMenu();
            tapRow(menu.findViewById(R.id.ProgrammsView), i);
            assertEquals(labels[i], label());
        }
    }

    @Test
    @Config(qualifiers = "it")
    public void homeRowsMatchTheirTitlesAndTheAdOpensOrderInSixRowLocales() {
        String[] labels = {"attintion", "Share", "Slideshow", "idea", "Tools"};
        for (int i = 0; i < labels.length; i++) {
            MainMenu menu = openMainMenu();
            tapRow(menu.findViewById(R.id.ProgrammsView), i);
            assertEquals(labels[i], label());
        }
        MainMenu menu = openMainMenu();
        menu.findViewById(R.id.show_btn).performClick();
        Intent order = shadowOf(menu).getNextStartedActivity();
        assertEquals(Order.class.getName(), order.getComponent().getClassName());
        // The show_btn intent must carry the prostraticumbest string as URL and an offer_id of 5;
        // the default 0 makes a missing extra fail.
        assertEquals(menu.getString(R.string.prostraticumbest), order.getStringExtra("URL"));
        assertEquals(5, order.getIntExtra("offer_id", 0));
    }

    @Test
    public void attentionLeadsToTheHubWhoseRowsOpenTheirSections() {
        MainMenu menu = openMainMenu();
        MainMenu.navCo.navigate(R.id.nav_attantion);
        idle();
        // okbutton on the attention screen leads to the exercise hub, whose destination label is
        // prewx.
        menu.findViewById(R.id.okbutton).performClick();
        idle();
        assertEquals("prewx", label());

        tapRow(menu.findViewById(R.id.prewx_list), 0);
        assertEquals("Gallery", label());
        // Hub row 0 also sets the static MainMenu.FromActivity to UPR and row 1 sets it to HRN;
        // the hub is navigated to again before each of these taps, because each one leaves it.
        assertEquals("UPR", MainMenu.FromActivity);
        MainMenu.navCo.navigate(R.id.nav_prew_ex);
        idle();
        tapRow(menu.findViewById(R.id.prewx_list), 1);
        assertEquals("prehronic", label());
        assertEquals("HRN", MainMenu.FromActivity);
        MainMenu.navCo.navigate(R.id.nav_prew_ex);
        idle();
        tapRow(menu.findViewById(R.id.prewx_list), 2);
        assertEquals("Kegel", label());
        MainMenu.navCo.navigate(R.id.nav_prew_ex);
        idle();
        tapRow(menu.findViewById(R.id.prewx_list), 3);
        // Rows 3 and 4 start activities and leave the hub in place, so row 4 is tapped without
        // navigating back first.
        Intent quiz = shadowOf(menu).getNextStartedActivity();
        assertEquals(test.class.getName(), quiz.getComponent().getClassName());
        assertEquals("TEST", quiz.getStringExtra("TEST"));
        tapRow(menu.findViewById(R.id.prewx_list), 4);
        Intent plan = shadowOf(menu).getNextStartedActivity();
        assertEquals(PersonTActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("person", 0));
        // prewx_back returns to Home from the hub.
        menu.findViewById(R.id.prewx_back).performClick();
        idle();
        assertEquals("Home", label());
    }

    @Test
    public void backFromEachSectionGoesToItsParent() {
        MainMenu menu = openMainMenu();
        // from and to are parallel arrays, each pair a destination and the label Back must lead
        // to; all steps share one activity, so each navigate adds to the same back stack.
        int[] from = {R.id.nav_prehronic, R.id.nav_kegel, R.id.nav_gallery, R.id.nav_prew_ex, R.id.nav_idea,
                R.id.nav_tools, R.id.nav_slideshow, R.id.nav_attantion, R.id.nav_noavalible};
        String[] to = {"prewx", "prewx", "prewx", "Home", "Home", "Home", "Home", "Home", "prewx"};
        for (int i = 0; i < from.length; i++) {
            MainMenu.navCo.navigate(from[i]);
            idle();
            menu.onBackPressed();
            idle();
            assertEquals(to[i], label());
        }
        // Back from nav_prew depends on the static FromActivity flag the hub rows set: with HRN it
        // returns to prehronic.
        MainMenu.FromActivity = "HRN";
        MainMenu.navCo.navigate(R.id.nav_prew);
        idle();
        menu.onBackPressed();
        idle();
        assertEquals("prehronic", label());
    }

    @Test
    public void backFromSendReturnsToTheListAfterTheScreenIsRecreated() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        idle();
        MainMenu.navCo.navigate(R.id.nav_prew_ex);
        idle();
        // Hub row 0 opens Gallery, and Gallery's first ProgrammsView row opens Send.
        tapRow(controller.get().findViewById(R.id.prewx_list), 0);
        tapRow(controller.get().findViewById(R.id.ProgrammsView), 0);
        assertEquals("Send", label());
        // recreate() replaces the activity the way a configuration change does, so
        // controller.get() returns the new instance; Back must still land on Gallery, which shows
        // the back stack is restored.
        controller.recreate();
        idle();
        controller.get().onBackPressed();
        idle();
        assertEquals("Gallery", label());
    }

    static Fragment rateDialog(MainMenu menu) {
        // The rate dialog and the feedback dialog that replaces it are both found under the tag
        // fragment_rate.
        return menu.getSupportFragmentManager().findFragmentByTag("fragment_rate");
    }

    @Test
    public void backAtHomeAsksForARatingUntilOneIsGivenThenExits() {
        MainMenu menu = openMainMenu();
        // The first Back at Home shows the rate dialog instead of finishing the activity.
        menu.onBackPressed();
        idle();
        assertNotNull(rateDialog(menu));
        assertFalse(menu.isFinishing());
        RatingBar stars = rateDialog(menu).getView().findViewById(R.id.rate_bar);
        stars.setRating(5);
        // RatingBar.setRating reports the change with fromUser set to false, so the listener is
        // also called by hand with true, as a touch would report it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        idle();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A five-star rating opens the store page for the package and dismisses the dialog; after
        // that, Back finishes the activity.
        assertEquals("market://details?id=com.meldaNia", store.getDataString());
        assertNull(rateDialog(menu));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aLowRatingShowsTheFeedbackDialogWithThatRating() {
        MainMenu menu = openMainMenu();
        menu.onBackPressed();
        idle();
        RatingBar stars = rateDialog(menu).getView().findViewById(R.id.rate_bar);
        // A rating of 2 starts nothing, swaps in RateDialogFeedbackFrag showing that rating, and
        // stores 1 under rating in the Mydata2 preferences.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2, true);
        idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        Fragment feedback = rateDialog(menu);
        assertTrue(feedback instanceof RateDialogFeedbackFrag);
        assertEquals(2f, ((RatingBar) feedback.getView().findViewById(R.id.rate_bar)).getRating(), 0f);
        assertEquals("1", menu.getSharedPreferences("Mydata2", Context.MODE_PRIVATE).getString("rating", ""));
    }
}
