/*
 * Checks the article screens inside MainMenu, reached through MainMenuTest's helpers for opening
 * the menu and tapping drawer and home rows. Each screen is found as the nav host's primary
 * navigation fragment, and its title TextView and ExpandableListView are read from that fragment's
 * view. The content comes from JSON under storage/config on the test classpath, so renaming that
 * file takes it away. The tests cover navigation and analytics events, one open group at a time, a
 * missing file, and the order banner that shows only under the it qualifier.
 */
package com.meldaNia.meldaNia;

import static com.meldaNia.meldaNia.MainMenuTest.idle;
import static com.meldaNia.meldaNia.MainMenuTest.label;
import static com.meldaNia.meldaNia.MainMenuTest.openMainMenu;
import static com.meldaNia.meldaNia.MainMenuTest.tapDrawerRow;
import static com.meldaNia.meldaNia.MainMenuTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.ui.slideshow.FullAticleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The article screens (idea for "useful to know" and tools, SlideshowFragment for questions and
 * answers): their Storage file shown as a title and an expandable list.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    static View screen(MainMenu menu) {
        // Takes the nav host's primary navigation fragment, so this always reads the destination
        // shown last rather than one fixed fragment.
        return menu.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    static String title(MainMenu menu) {
        return ((TextView) screen(menu).findViewById(R.id.textView5)).getText().toString();
    }

    static ExpandableListView list(MainMenu menu) {
        return screen(menu).findViewById(R.id.listView);
    }

    static void assertGroups(MainMenu menu, String... names) {
        ExpandableListAdapter adapter = list(menu).getExpandableListAdapter();
        assertEquals(names.length, adapter.getGroupCount());
        for (int i = 0; i < names.length; i++) {
            // Groups are FullAticleConfig entries, and only their names are compared, in order.
            assertEquals(names[i], ((FullAticleConfig) adapter.getGroup(i)).name);
        }
    }

    static boolean logged(String event) {
        // Events are found among logcat lines tagged FirebaseAnalytics that start with "logEvent
        // <name> "; the trailing space keeps a name from matching a longer event name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("logEvent " + event + " ")) return true;
        }
        return false;
    }

    static void tapGroup(ExpandableListView list, int group) {
        // Turns the group index into a flat list position and then into an index among the visible
        // rows, because getChildAt counts only views on screen.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        idle();
    }

    @Test
    public void drawerAndHomeRowsShowTheArticlesAndBackGoesHome() {
        MainMenu menu = openMainMenu();
        tapDrawerRow(menu, 1);
        assertEquals("Questions and answers", title(menu));
        assertGroups(menu, "Can I train every day?", "How do I find the right muscles?", "What if I miss a day?");
        // Each article screen logs its own event when it opens.
        assertTrue(logged("article_question_answer"));
        screen(menu).findViewById(R.id.back_btn).performClick();
        idle();
        assertEquals("Home", label());

        tapRow(menu.findViewById(R.id.ProgrammsView), 2);
        assertEquals("Useful to know", title(menu));
        assertGroups(menu, "What the pelvic floor is", "Why train it", "How often to train", "When to see a doctor");
        // Without the it qualifier the Rekl block stays hidden.
        assertEquals(View.GONE, screen(menu).findViewById(R.id.Rekl).getVisibility());
        assertTrue(logged("article_useful_to_know"));
        screen(menu).findViewById(R.id.back_btn).performClick();
        idle();
        assertEquals("Home", label());
    }

    @Test
    public void tappingAGroupOpensItsTextAndClosesTheOneOpenBefore() {
        MainMenu menu = openMainMenu();
        tapDrawerRow(menu, 2);
        ExpandableListView list = list(menu);
        tapGroup(list, 0);
        assertTrue(list.isGroupExpanded(0));
        tapGroup(list, 2);
        // Opening group 2 must collapse group 0, so no more than one group is expanded at a time.
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(2));
        // The group's text is its first child, found by flat position in the same way as a group.
        int child = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        assertEquals("Short daily sessions give better results than long rare ones. Most people notice a change after"
                        + " four to six weeks of regular training.",
                ((TextView) list.getChildAt(child - list.getFirstVisiblePosition())).getText().toString());
        tapGroup(list, 2);
        assertFalse(list.isGroupExpanded(2));
    }

    @Test
    public void aMissingFileShowsNoListAndNoCrash() throws Exception {
        File file = new File(getClass().getClassLoader().getResource("storage/config/article_answer.json").toURI());
        File hidden = new File(file.getPath() + ".hidden");
        // The file is renamed rather than deleted, and the finally block renames it back so later
        // tests still find it.
        assertTrue(file.renameTo(hidden));
        try {
            MainMenu menu = openMainMenu();
            tapDrawerRow(menu, 1);
            assertEquals("Slideshow", label());
            // With no file the screen still opens, showing an empty title and no groups.
            assertEquals("", title(menu));
            assertEquals(0, list(menu).getExpandableListAdapter().getGroupCount());
        } finally {
            hidden.renameTo(file);
        }
    }

    @Test
    @Config(qualifiers = "it")
    public void inItalyTheAdOfUsefulToKnowOpensOrderWithTheArticleUrl() {
        MainMenu menu = openMainMenu();
        tapDrawerRow(menu, 3);
        assertEquals("idea", label());
        assertEquals(View.VISIBLE, screen(menu).findViewById(R.id.Rekl).getVisibility());
        screen(menu).findViewById(R.id.show_btn).performClick();
        Intent order = shadowOf(menu).getNextStartedActivity();
        assertEquals(Order.class.getName(), order.getComponent().getClassName());
        // The banner passes the article's shop URL and offer 77 on to Order.
        assertEquals("https://shop.example/prostatricum", order.getStringExtra("URL"));
        assertEquals(77, order.getIntExtra("offer_id", 0));
    }
}
