/*
 * Feeds push message bundles to MessageReceiveService.onMessageReceived and inspects what it posts
 * through the shadow notification manager. Bundles with the gcm.n.title and gcm.n.body keys count
 * as notification messages; the intent a tap would send is read from the notification's
 * PendingIntent. One test posts two messages and then calls MessageResolver directly, to check
 * that each PendingIntent keeps its own URL extra instead of taking one from an earlier intent. A
 * data-only message must post nothing, and its hand-off is confirmed from log lines under the
 * MetricaMessagingService tag.
 */
package com.meldaNia.meldaNia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.meldaNia.Order;
import com.meldaNia.meldaNia.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Push messages handed to MessageReceiveService: a notification whose tap opens Order with the
 * message's URL or Splash without one; a data-only message goes to AppMetrica push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static List<Notification> receive(Bundle message) {
        // The service is created through Robolectric, and the bundle is wrapped as a RemoteMessage
        // the way the messaging library delivers it; the looper is then drained so any posted work
        // finishes.
        Robolectric.setupService(MessageReceiveService.class).onMessageReceived(new RemoteMessage(message));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    static Bundle notification(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        return message;
    }

    static Intent tap(Notification shown) {
        // Gives the intent stored in the notification's content PendingIntent, the one a tap would
        // send.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageWithUrlShowsANotificationThatOpensOrderWithIt() {
        Bundle message = notification("Artrolux+", "Offerta speciale");
        message.putString("URL", "https://landing.example/artrolux");
        List<Notification> shown = receive(message);
        assertEquals(1, shown.size());
        assertEquals("Artrolux+", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Offerta speciale", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The notification has to be posted on the channel named by
        // MessageReceiveService.channelID.
        assertEquals(MessageReceiveService.channelID, shown.get(0).getChannelId());
        Intent open = tap(shown.get(0));
        assertEquals(Order.class.getName(), open.getComponent().getClassName());
        assertEquals("https://landing.example/artrolux", open.getStringExtra("URL"));
    }

    @Test
    public void twoMessagesWithDifferentUrlsEachOpenTheirOwn() {
        Bundle first = notification("A", "a");
        first.putString("URL", "https://landing.example/a");
        receive(first);
        // The clock advances 5 ms between the messages so that the two arrive at different times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        Bundle second = notification("B", "b");
        second.putString("URL", "https://landing.example/b");
        Set<String> opened = new HashSet<>();
        // Both notifications are still shown after the second message, and together they open
        // exactly the URLs a and b.
        for (Notification shown : receive(second)) {
            opened.add(tap(shown).getStringExtra("URL"));
        }
        assertEquals(new HashSet<>(Arrays.asList("https://landing.example/a", "https://landing.example/b")), opened);

        MessageResolver resolver = new MessageResolver();
        resolver.resolve(RuntimeEnvironment.getApplication(), "https://landing.example/c");
        // The first resolve, for c, is ignored; the PendingIntent made next must carry d, not the
        // extras of the one made before it.
        PendingIntent d = resolver.resolve(RuntimeEnvironment.getApplication(), "https://landing.example/d");
        assertEquals("https://landing.example/d", shadowOf(d).getSavedIntent().getStringExtra("URL"));
    }

    @Test
    public void aMessageWithoutUrlOpensSplash() {
        List<Notification> shown = receive(notification("Esercizi", "È ora di allenarsi"));
        assertEquals(1, shown.size());
        // With no URL key, a tap opens Splash instead of Order.
        assertEquals(Splash.class.getName(), tap(shown.get(0)).getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageGoesToAppMetricaAndShowsNothing() {
        Bundle message = new Bundle();
        // Only a yamp key and no gcm.n keys, so there is no notification payload.
        message.putString("yamp", "payload");
        assertTrue(receive(message).isEmpty());
        boolean handed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MetricaMessagingService")) {
            // The message counts as handed off if any log line under the tag starts with
            // processPush and contains yamp=payload.
            handed |= item.msg.startsWith("processPush") && item.msg.contains("yamp=payload");
        }
        assertTrue(handed);
    }
}
