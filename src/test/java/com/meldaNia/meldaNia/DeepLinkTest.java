/*
 * Tests where a tapped push or a link leads. splashOpens starts Splash with the push intent, idles
 * the main looper and returns the intent Splash started; the tests then start that intent to check
 * the final screen. Splash routes by URL and offer_id extras, or by a payload extra on the push
 * library's open action. MainMenu itself opens Order for a view intent whose URI contains "app".
 * Further tests cover a new push reaching Splash while it runs and returning to Splash after it
 * has already routed.
 */
package com.meldaNia.meldaNia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.meldaNia.Order;
import com.meldaNia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Tapped pushes and deep links: Splash routes by the push's extras or an AppMetrica payload,
 * MainMenu opens Order for a data URI containing "app".
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue and gives null
     * if Splash has started nothing.
     */
    static Intent splashOpens(Intent push) {
        Splash splash = Robolectric.buildActivity(Splash.class, push).setup().get();
        idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aPushForExercisesOpensMainMenuOnTheProgrammes() {
        // "exercises" is a keyword rather than an address; starting MainMenu with the result must
        // land on the Gallery destination.
        Intent next = splashOpens(new Intent().putExtra("URL", "exercises"));
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainMenu.class, next).setup();
        idle();
        assertEquals("Gallery", MainMenu.navCo.getCurrentDestination().getLabel());
    }

    @Test
    public void aPushForKegelOpensMainMenuOnKegel() {
        Intent next = splashOpens(new Intent().putExtra("URL", "kegel"));
        // For "kegel", Splash passes Activ "KegelUPR", which MainMenu must turn into the Kegel
        // destination.
        assertEquals("KegelUPR", next.getStringExtra("Activ"));
        Robolectric.buildActivity(MainMenu.class, next).setup();
        idle();
        assertEquals("Kegel", MainMenu.navCo.getCurrentDestination().getLabel());
    }

    @Test
    public void aPushWithALandingUrlOpensOrderWithItAndItsOffer() {
        // offer_id goes in as the string "77" and must come out as the int 77; read with
        // getIntExtra, an unconverted string would give the default 0.
        Intent next = splashOpens(new Intent().putExtra("URL", "https://landing.example/promo").putExtra("offer_id", "77"));
        assertEquals(Order.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("offer_id", 0));
        Order order = Robolectric.buildActivity(Order.class, next).setup().get();
        assertEquals("https://landing.example/promo", shadowOf((WebView) order.findViewById(R.id.F)).getLastLoadedUrl());
    }

    static ActivityController<Splash> splashOnAPush() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class,
                new Intent().putExtra("URL", "https://landing.example/promo").putExtra("offer_id", "77")).setup();
        idle();
        // Takes Splash's first start out of the queue, so later reads see only what happens after
        // it.
        assertEquals(Order.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void aNewPushWhileSplashRunsOpensItsOwnTarget() {
        ActivityController<Splash> splash = splashOnAPush();
        // newIntent delivers a second push to the running Splash, which must route by the new
        // extras, with offer "5" becoming 5.
        splash.newIntent(new Intent().putExtra("URL", "https://landing.example/other").putExtra("offer_id", "5"));
        idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals("https://landing.example/other", next.getStringExtra("URL"));
        assertEquals(5, next.getIntExtra("offer_id", 0));
    }

    @Test
    public void comingBackToSplashAfterAPushGoesOnToTheMenu() {
        ActivityController<Splash> splash = splashOnAPush();
        // After Splash has opened Order, pausing, stopping and restarting it must lead on to
        // MainMenu.
        splash.pause().stop().restart();
        idle();
        assertEquals(MainMenu.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "it")
    public void anAppMetricaProductPushOpensOrderWithThatProduct() {
        // The payload holds only a product key; under the it qualifier Splash must map it to offer
        // 9 and to the atroplus string as the page URL.
        Intent open = new Intent("com.yandex.metrica.push.action.OPEN").putExtra(".extra.payload", "artrolux");
        Intent next = splashOpens(open);
        assertEquals(Order.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("offer_id", 0));
        Order order = Robolectric.buildActivity(Order.class, next).setup().get();
        assertEquals(order.getString(R.string.atroplus), shadowOf((WebView) order.findViewById(R.id.F)).getLastLoadedUrl());
    }

    @Test
    public void mainMenuOpensOrderForAnAppLink() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://meldania.example/app"))).setup().get();
        idle();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Order.class.getName(), next.getComponent().getClassName());
        assertEquals("https://shop.example", next.getStringExtra("URL"));
    }
}
