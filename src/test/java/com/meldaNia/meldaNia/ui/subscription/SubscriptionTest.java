/*
 * Tests SubscriptionActivity against the Play Billing stub. There, each purchase flow ends
 * cancelled, and a purchase arrives only through BillingClient.deliverPurchaseForTests, which
 * reports to the listener of the client built last. The helpers open the paywall, pick a card and
 * press buy, and draining the main looper lets the stub's posted callbacks run. Outcomes are read
 * from the "bill_sub" preferences (sub_index, date_end, sub_yes) and from startExercises, which
 * names the activity MainMenu's preview opens for the morning programme.
 */
package com.meldaNia.meldaNia.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.meldaNia.ActivityActivity;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The paywall (issue 12): plans from its JSON, the purchase through billing, the saved end date. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Robolectric gives each test a fresh application, so reads with default 0 see nothing left by
     * an earlier test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences billSub = app.getSharedPreferences("bill_sub", Context.MODE_PRIVATE);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SubscriptionActivity openPaywall() {
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Draining lets the stub's posted setup and SKU-details callbacks reach the paywall before
        // its cards are read.
        idle();
        return paywall;
    }

    /** Picks the plan card at position and presses the buy button. */
    private void buy(SubscriptionActivity paywall, int position) {
        RecyclerView plans = paywall.findViewById(R.id.list_sub);
        plans.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container_bill).performClick();
        idle();
        paywall.findViewById(R.id.blue_btn_bill_two).performClick();
        // This drain runs the stub's posted USER_CANCELED result, so once buy returns the flow has
        // ended without a purchase.
        idle();
    }

    /** The exercise preview's start button, in EN, as MainMenu shows it for the morning programme. */
    private String startExercises() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Exersise is static and is set before navigating to the preview.
        MainMenu.Exersise = "utro";
        MainMenu.navCo.navigate(R.id.nav_prew);
        idle();
        menu.findViewById(R.id.gotoUpr).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Shifts time by a calendar amount; Calendar.MONTH with 6 adds six calendar months, so the
     * span follows real month lengths, not a fixed count of milliseconds.
     */
    private static long plus(long time, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    @Test
    public void paywallShowsItsPlansAndBuyingEndsUnpaidSoExercisesStayLocked() {
        SubscriptionActivity paywall = openPaywall();
        assertEquals("Dr. Prost Plus: every programme without limits",
                ((TextView) paywall.findViewById(R.id.main_title)).getText().toString());
        assertEquals(3, ((RecyclerView) paywall.findViewById(R.id.list_sub)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) paywall.findViewById(R.id.list_info)).getAdapter().getItemCount());
        assertEquals(View.GONE, paywall.findViewById(R.id.toolbar_down).getVisibility());

        buy(paywall, 1);
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.toolbar_down).getVisibility());
        // Card 1 is stored as sub_index 2, yet date_end and sub_yes keep their default 0, because
        // the stub's cancel brings no purchase.
        assertEquals(2, billSub.getInt("sub_index", 0));
        assertEquals(0, billSub.getLong("date_end", 0));
        assertEquals(0, billSub.getInt("sub_yes", 0));
        assertEquals(SubscriptionActivity.class.getName(), startExercises());
    }

    @Test
    public void eachPlanWritesItsOwnEndDateAndTheExercisesOpen() {
        SubscriptionActivity paywall = openPaywall();
        // Cards in the JSON's order: 12 months, 1 month, 6 months.
        String[] skus = {"dr_prost_12_months", "dr_prost_1_month", "dr_prost_6_months"};
        // Pairs of Calendar field and amount, parallel to skus.
        int[][] periods = {{Calendar.YEAR, 1}, {Calendar.MONTH, 1}, {Calendar.MONTH, 6}};
        for (int card = 0; card < 3; card++) {
            buy(paywall, card);
            // before and after bracket the delivery, so the end date must lie between before plus
            // the plan's period and after plus it; for the 1-month card, both bounds move one
            // month on.
            long before = System.currentTimeMillis();
            BillingClient.deliverPurchaseForTests(skus[card]);
            idle();
            long after = System.currentTimeMillis();
            long end = billSub.getLong("date_end", 0);
            assertTrue(skus[card], end >= plus(before, periods[card][0], periods[card][1])
                    && end <= plus(after, periods[card][0], periods[card][1]));
            // sub_yes becomes 2 after a delivered purchase, against 0 after the cancelled flow.
            assertEquals(2, billSub.getInt("sub_yes", 0));
            Intent next = shadowOf(paywall).getNextStartedActivity();
            assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        }
        assertEquals(ActivityActivity.class.getName(), startExercises());
    }

    @Test
    public void policyPageOpensAndReturns() {
        SubscriptionActivity paywall = openPaywall();
        paywall.findViewById(R.id.policy_text).performClick();
        Intent started = shadowOf(paywall).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        assertEquals("https://policy-site.example/en/policy.html",
                shadowOf((WebView) policy.findViewById(R.id.policy_web)).getLastLoadedUrl());
        policy.findViewById(R.id.back_btn).performClick();
        // Back only finishes PolicyActivity and starts nothing.
        assertTrue(policy.isFinishing());
        assertNull(shadowOf(policy).getNextStartedActivity());
    }
}
