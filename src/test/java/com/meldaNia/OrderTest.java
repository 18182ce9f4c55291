/*
 * Drives the Order activity under Robolectric with the it qualifier. setUp starts a local
 * LeadServer and passes its address through the lead.base.url system property. It also empties the
 * Firebase database and signs in anonymously, so each test starts as a user with no stored phone
 * number. Helpers open Order with the catalogue's extras, press its order button and then poll the
 * server's leads list, because the lead arrives outside the main-looper idling. The tests cover a
 * first order through the phone card, an empty number, a stored number sent at once, failed sends
 * that bring the card back, and the THX button.
 */
package com.meldaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.service.SendInfoForOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import leadserver.LeadServer;

/**
 * The order screen as a new user in IT meets it, with the lead server stand-in running: the phone
 * card, the empty-number toast, the stored number and the lead, a second order, and THX.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it")
public class OrderTest {

    LeadServer lead;
    String uid;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports which one it took; tearDown
        // clears the property so that port does not carry over into another test.
        lead = LeadServer.start(0);
        System.setProperty("lead.base.url", lead.baseUrl());
        // Clearing the root removes any PhoneNumber left by an earlier test, so the first-order
        // path begins with an empty user.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        FirebaseAuth.getInstance().signInAnonymously();
        // The uid is read straight after sign-in, so phoneNode points under the user this test
        // signed in as.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @After
    public void tearDown() {
        System.clearProperty("lead.base.url");
        lead.stop();
    }

    /**
     * Runs everything queued on the main looper, including Firebase callbacks and posted view
     * updates; the tests call it after each click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Order as the catalogue's Artrolux+ row does and presses the order button. */
    static Order orderArtrolux() {
        // The extras match what the catalogue row passes: the page URL loaded into WebView F,
        // offer_id 9 checked later in the lead query, and the transition marker.
        Order order = Robolectric.buildActivity(Order.class, new Intent()
                .putExtra("URL", "https://artrolux-plus.example/")
                .putExtra("offer_id", 9)
                .putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder")).setup().get();
        idle();
        order.findViewById(R.id.ordina2).performClick();
        idle();
        return order;
    }

    String awaitOneLead() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, for the first lead, then waits
        // another 200 ms so that a duplicate send would also be counted and fail the check for
        // exactly one.
        for (int i = 0; i < 100 && lead.leads.isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        assertEquals(1, lead.leads.size());
        return lead.leads.get(0);
    }

    DatabaseReference phoneNode() {
        // The node where the user's number is kept; tests write it to act as a returning user and
        // read it to check what the phone card stored.
        return FirebaseDatabase.getInstance().getReference().child("NewDatabase/Users/" + uid + "/PhoneNumber");
    }

    @Test
    public void firstOrderShowsThePhoneCardStoresTheNumberAndSendsTheLead() throws Exception {
        Order order = orderArtrolux();
        assertEquals("https://artrolux-plus.example/", shadowOf((WebView) order.findViewById(R.id.F)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, order.findViewById(R.id.GetNumberPhone).getVisibility());

        ((EditText) order.findViewById(R.id.urPhone)).setText("3331234567");
        order.findViewById(R.id.ConfemareNumber).performClick();
        idle();
        // A one-element array lets the anonymous listener hand the value back, since a captured
        // local must be effectively final.
        final String[] stored = new String[1];
        phoneNode().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        // The typed 3331234567 is stored as "+3331234567", so a plus sign is put in front of the
        // entered digits.
        assertEquals("+3331234567", stored[0]);
        String query = awaitOneLead();
        assertTrue(query, query.contains("&offer_id=9&"));
        // The phone parameter is matched with & on both sides, so a longer or shorter number would
        // not pass.
        assertTrue(query, query.contains("&phone=+%2B3331234567&"));
        // CALLOPERATOR shows once the lead has been accepted.
        assertEquals(View.VISIBLE, order.findViewById(R.id.CALLOPERATOR).getVisibility());
    }

    @Test
    public void anEmptyNumberShowsTheToastAndSendsNothing() throws Exception {
        Order order = orderArtrolux();
        order.findViewById(R.id.ConfemareNumber).performClick();
        idle();
        // The Italian text is compared literally because the class runs under the it qualifier.
        assertEquals("Inserisci il numero di telefono", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, order.findViewById(R.id.GetNumberPhone).getVisibility());
        // Waits 300 ms so that a lead sent in the background would have time to reach the server
        // before the test asserts that none did.
        Thread.sleep(300);
        assertTrue(lead.leads.isEmpty());
    }

    @Test
    public void aSecondOrderSendsTheStoredNumberAtOnce() throws Exception {
        // With a number already stored, the order button sends the lead immediately and the phone
        // card stays hidden.
        phoneNode().setValue("+3331234567");
        Order order = orderArtrolux();
        String query = awaitOneLead();
        assertTrue(query, query.contains("&offer_id=9&"));
        assertTrue(query, query.contains("&phone=+%2B3331234567&"));
        assertEquals(View.GONE, order.findViewById(R.id.GetNumberPhone).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.CALLOPERATOR).getVisibility());
    }

    @Test
    public void aStoredNumberOpensNoHintPicker() throws Exception {
        phoneNode().setValue("+3331234567");
        orderArtrolux();
        awaitOneLead();
        // An empty log for the CredentialsApi tag shows that no phone-number hint request was made
        // when a number was already stored.
        assertTrue(ShadowLog.getLogsForTag("CredentialsApi").isEmpty());
    }

    /** Waits for the lead's answer and idles until the given view shows. */
    static void awaitVisible(android.app.Activity screen, int id) throws InterruptedException {
        // Polls for about five seconds and idles the main looper each round, so the callback
        // posted after the send can change the views.
        for (int i = 0; i < 100 && screen.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void aLeadThatFailsBringsThePhoneCardBack() throws Exception {
        System.setProperty("lead.base.url", "http://127.0.0.1:1/");
        phoneNode().setValue("+3331234567");
        Order order = orderArtrolux();
        awaitVisible(order, R.id.GetNumberPhone);
        assertEquals(View.VISIBLE, order.findViewById(R.id.GetNumberPhone).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.CALLOPERATOR).getVisibility());
    }

    @Test
    public void aLeadThatFailsFromTheFormBringsThePhoneCardBack() throws Exception {
        System.setProperty("lead.base.url", "http://127.0.0.1:1/");
        // SendInfoForOrder is started directly, without a page URL; its failure must restore the
        // card the same way and also show the order_not_sent toast.
        SendInfoForOrder send = Robolectric.buildActivity(SendInfoForOrder.class, new Intent()
                .putExtra("offer_id", 9)
                .putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder")).setup().get();
        ((EditText) send.findViewById(R.id.urPhone)).setText("3331234567");
        send.findViewById(R.id.ConfemareNumber).performClick();
        awaitVisible(send, R.id.GetNumberPhone);
        assertEquals(View.VISIBLE, send.findViewById(R.id.GetNumberPhone).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.CALLOPERATOR).getVisibility());
        assertEquals(send.getString(R.string.order_not_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thxReturnsToTheCatalogue() {
        phoneNode().setValue("+3331234567");
        Order order = orderArtrolux();
        // THX must finish Order and start MainMenu; the intent it starts is then launched to see
        // which destination it selects.
        order.findViewById(R.id.THX).performClick();
        assertTrue(order.isFinishing());
        Intent back = shadowOf(order).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), back.getComponent().getClassName());
        Robolectric.buildActivity(MainMenu.class, back).setup();
        idle();
        // The returning intent has to land on the destination labelled Share.
        assertEquals("Share", MainMenu.navCo.getCurrentDestination().getLabel());
    }
}
