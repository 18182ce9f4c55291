/*
 * Launcher screen that sends locale and release analytics events, asks for any pending dynamic
 * link, starts a one-time install-referrer lookup and then decides where to go. A Yandex Metrica
 * push-open action is sent to handlePayload. Extras carrying a URL open a MainMenu section or the
 * Order screen. Otherwise an anonymous Firebase sign-in runs and loadMainUserActivity chooses
 * between Order and MainMenu. onRestart feeds the stored intent back through onNewIntent, which
 * repeats the routing and also drives MainMenu's static navigation fields. A Handler schedules the
 * fullscreen hide and show runnables, which share the mVisible flag.
 */
package com.meldaNia.meldaNia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Splash extends AppCompatActivity {
    BroadcastReceiver br;
    private FirebaseAnalytics mFirebaseAnalytics;
    public String savedmail;
    public String savedpassword;
    public String savedname;
    String bundleD;
    private View mContentView;
    private View mControlsView;
    private boolean mVisible;
    private FirebaseAuth mAuth;
    /**
     * Bound to the thread that builds the activity (the main thread), so posted runnables may
     * touch views; removeCallbacks before each post keeps at most one pending runnable of each
     * kind.
     */
    private final Handler mHideHandler = new Handler();
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    SharedPreferences sPref;

    private FirebaseAuth Ath;
    /**
     * Second half of show(): it runs UI_ANIMATION_DELAY (300 ms) after show() and reveals the
     * action bar and the controls view.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Each touch on a view that uses this listener restarts the 3000 ms hide countdown; returning
     * false leaves the touch unconsumed, so the view still handles its own click.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };
    SharedPreferences sPrefSettings;
    final String SAVED_mail = "saved_mail";
    final String SAVED_password = "saved_password";
    final String SAVED_name = "saved_name";


    /**
     * Holds the intent that was last routed, so that onRestart can replay it through onNewIntent.
     */
    Intent currentIntent;
    String DeepLinks = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        Ath = FirebaseAuth.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        final TextView tv = findViewById(R.id.textView22);
        // "MyData" is the same preferences file that LogIn and loadData read saved credentials
        // from.
        sPref = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        String currentLocale = getResources().getString(R.string.locale);

        tv.setText(getResources().getString(R.string.HELLO));
        Bundle bundle = new Bundle();
        bundle.putString("locale", currentLocale);
        // The locale string itself serves as the event name, and the bundle repeats it under
        // "locale"; the same bundle later gains a "push" entry.
        mFirebaseAnalytics.logEvent(currentLocale, bundle);
        YandexMetrica.reportEvent(currentLocale);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_country", currentLocale);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), currentLocale, eventValue);

        // bundleD is assigned just above the check, so the "Release" AppsFlyer event is sent on
        // every launch.
        bundleD = "release";
        AppsFlyerLib.getInstance().startTracking(this);
        if (bundleD.equals("release")) {
            Map<String, Object> startmessage = new HashMap<String, Object>();
            startmessage.put("af_content", "Release");
            startmessage.put("af_country", currentLocale);
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Release", startmessage);
        }
        // The listeners are registered with this activity, so the Tasks API drops them if the
        // activity stops before the lookup finishes.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            pendingDynamicLinkData.getLink();
                            pendingDynamicLinkData.getExtensions().toString();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("MainActivity", "getDynamicLink:onFailure", e);
                    }
                });

        // Only schedules work on backgroundExecutor, so the routing below does not wait for the
        // referrer result.
        checkInstallReferrer();

        currentIntent = getIntent();
        Bundle extras = currentIntent.getExtras();

        // Order of checks: a push-open action comes first, then any extras, and the anonymous
        // sign-in path runs only when neither applies.
        if ("com.yandex.metrica.push.action.OPEN".equals(currentIntent.getAction())) {
            handlePayload(getIntent());
        } else if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
            }
            String title = extras.getString("title");
            String url = extras.getString("URL");
            String offerId = extras.getString("offer_id");
            String body = extras.getString("body");
            // A missing or empty URL falls through to anonymous sign-in, just as having no extras
            // does.
            if (url != null && url.length() > 0) {

                // Removing URL from the intent means a later replay of the same intent (onRestart
                // → onNewIntent) finds no URL and does not open the same target twice.
                getIntent().removeExtra("body");
                getIntent().removeExtra("URL");

                String open = currentLocale + " - push_open";
                bundle.putString("push", open);
                // The three keywords map to "Activ" values for MainMenu; none of these branches
                // calls finish(), so Splash stays on the back stack below the new screen.
                if (url.equals("exercises")) {
                    Intent Upr = new Intent(this, MainMenu.class);
                    Upr.putExtra("Activ", "UPR");
                    mFirebaseAnalytics.logEvent(open, bundle);
                    startActivity(Upr);
                } else if (url.equals("hronic")) {
                    Intent Hrn = new Intent(this, MainMenu.class);
                    Hrn.putExtra("Activ", "HRN");
                    mFirebaseAnalytics.logEvent(open, bundle);
                    startActivity(Hrn);
                } else if (url.equals("kegel")) {
                    Intent Keg = new Intent(this, MainMenu.class);
                    Keg.putExtra("Activ", "KegelUPR");
                    mFirebaseAnalytics.logEvent(open, bundle);
                    startActivity(Keg);
                } else {
                    // Any other URL is taken as an order page, and offer_id must be a decimal
                    // string such as "42", which becomes the int 42; a null or non-numeric value
                    // makes parseInt throw NumberFormatException.
                    int intValue = Integer.parseInt(offerId);
                    Intent intent = new Intent(this, Order.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("offer_id", intValue);
                    intent.putExtra("transition_fromPush_toOrder", "transition_fromPush_toOrder");
                    mFirebaseAnalytics.logEvent(open, bundle);
                    startActivity(intent);
                }
            } else signInAnonymously();
        } else signInAnonymously();
    }

    /**
     * Maps a known push payload to a URL string resource and a numeric offer id for Order; a
     * payload matching none of the branches still opens Order, with URL null and offer_id 0.
     */
    private void handlePayload(Intent currentIntent) {
        String payload = currentIntent.getStringExtra(".extra.payload");
        // Nothing opens when the payload is null or empty, or when the activity's own intent has
        // no extras.
        if (!TextUtils.isEmpty(payload) && getIntent().getExtras() != null) {
            String URL = null;
            int offerId = 0;
            if (payload.equals("prostatricum")) {
                URL = getString(R.string.prostraticumbest);
                offerId = 5;
            } else if (payload.equals("prostatricumPlus")) {
                URL = getString(R.string.prostraticumplus);
                offerId = 77;
            } else if (payload.equals("artrolux")) {
                URL = getString(R.string.atroplus);
                offerId = 9;
            } else if (payload.equals("artroluxcream")) {
                URL = getString(R.string.atrocream);
                offerId = 42;
            } else if (payload.equals("urogun")) {
                URL = getString(R.string.urogun);
                offerId = 111;
            } else if (payload.equals("eretron")) {
                URL = getString(R.string.active);
                offerId = 6;
            } else if (payload.equals("cystinorm")) {
                URL = getString(R.string.cystinorm);
                offerId = 117;
            } else if (payload.equals("prostatix")) {
                URL = getString(R.string.prostraticumultra);
                offerId = 78;
            }
            Intent intent = new Intent(this, Order.class);
            intent.putExtra("URL", URL);
            intent.putExtra("offer_id", offerId);
            intent.putExtra("transition_fromPush_toOrder", "transition_fromPush_toOrder");
            startActivity(intent);
        }
    }

    /**
     * Sends the intent stored at creation or on the last onNewIntent back through routing, so
     * returning to this screen repeats the push handling when the intent still carries a URL.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onNewIntent(currentIntent);
    }

    /**
     * setIntent makes later getIntent calls, including the one in loadMainUserActivity, see this
     * intent instead of the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        currentIntent = getIntent();
        Bundle extras = currentIntent.getExtras();
        if (extras != null) {
            Object value;
            for (String key : extras.keySet()) {
                value = extras.get(key);
            }
            String title = extras.getString("title");
            String body = extras.getString("body");
            String url = extras.getString("URL");
            String offerId = extras.getString("offer_id");
            if (url != null && url.length() > 0) {
                if (url != null && url.length() > 0) {
                    getIntent().removeExtra("body");
                    getIntent().removeExtra("URL");

                    // Unlike onCreate, this path builds a fresh bundle that holds only the "push"
                    // entry, with no "locale" entry.
                    String locale = getResources().getString(R.string.locale);
                    String open = locale + " - push_open";
                    Bundle bundle = new Bundle();
                    bundle.putString("push", open);
                    if (url.equals("exercises")) {
                        Intent intent1 = new Intent(this, MainMenu.class);
                        intent1.putExtra("Activ", "UPR");
                        mFirebaseAnalytics.logEvent(open, bundle);
                        this.startActivity(intent1);
                        // startActivity returns at once, so navigate runs on whatever controller
                        // MainMenu.navCo holds now; the call needs a MainMenu to have set navCo
                        // earlier, or it fails with a NullPointerException.
                        MainMenu.navCo.navigate(R.id.nav_gallery);
                        MainMenu.HronicORnot = "not";
                        MainMenu.FromActivity = "UPR";
                    } else if (url.equals("hronic")) {
                        Intent intent1 = new Intent(this, MainMenu.class);
                        intent1.putExtra("Activ", "HRN");
                        mFirebaseAnalytics.logEvent(open, bundle);
                        this.startActivity(intent1);
                        MainMenu.navCo.navigate(R.id.nav_prehronic);
                        MainMenu.HronicORnot = "yes";
                        MainMenu.FromActivity = "HRN";
                    }
                    else if (url.equals("kegel")) {
                        // The kegel branch sets the same destination and static fields as the
                        // hronic branch; only the "Activ" extra differs.
                        Intent intent1 = new Intent(this, MainMenu.class);
                        intent1.putExtra("Activ", "KegelUPR");
                        mFirebaseAnalytics.logEvent(open, bundle);
                        this.startActivity(intent1);
                        MainMenu.navCo.navigate(R.id.nav_prehronic);
                        MainMenu.HronicORnot = "yes";
                        MainMenu.FromActivity = "HRN";
                    }
                    else {
                        int intValue = Integer.parseInt(offerId);
                        Intent intent1 = new Intent(this, Order.class);
                        intent1.putExtra("URL", url);
                        intent1.putExtra("offer_id", intValue);
                        intent1.putExtra("transition_fromPush_toOrder", "transition_fromPush_toOrder");
                        mFirebaseAnalytics.logEvent(open, bundle);
                        this.startActivity(intent1);
                    }
                } else signInAnonymously();
            } else signInAnonymously();
        }
    }

    /**
     * Both outcomes call loadMainUserActivity, so the app moves on whether the sign-in succeeds or
     * fails (for example with no network).
     */
    private void signInAnonymously() {
        Ath.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            loadMainUserActivity();
                        } else {
                            loadMainUserActivity();
                        }
                    }
                });
    }

    /**
     * With a stored mail key it signs in with the saved pair and moves on only when that succeeds;
     * without one it opens MainScreen and finishes.
     */
    private void LogIn() {
        sPref = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        sPrefSettings = getSharedPreferences("MySettings", Context.MODE_PRIVATE);
        loadData();
        mVisible = true;
        mAuth = FirebaseAuth.getInstance();
        if (sPref.contains(SAVED_mail)) {
            mAuth.signInWithEmailAndPassword(savedmail, savedpassword)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                loadMainUserActivity();
                            }
                        }
                    });
        } else {
            loadMainUserActivity_Auth();
        }
    }

    /**
     * Hides the action bar and controls 100 ms after creation instead of the usual 3000 ms.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delayedHide(100);
    }

    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Cancels a pending second half of show, so a hide that follows a show quickly leaves the
     * controls hidden.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        mVisible = false;
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    private void show() {
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mVisible = true;
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Each call resets the timer, so only the latest delay counts; for example, delayedHide(100)
     * followed by delayedHide(3000) hides once, after 3000 ms.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * Keys that are absent come back as empty strings, never null.
     */
    void loadData() {
        savedmail = sPref.getString(SAVED_mail, "");
        savedpassword = sPref.getString(SAVED_password, "");
        savedname = sPref.getString(SAVED_name, "");
    }

    /**
     * An extra named PACKAGE_NAME opens Order with a fixed URL and no offer_id, and Splash is not
     * finished; every other case goes to MainMenu and finishes Splash.
     */
    public void loadMainUserActivity() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("PACKAGE_NAME")) {
            Intent intent = new Intent(this, Order.class);
            intent.putExtra("URL", "https://landing.example");
            intent.putExtra("transition_fromPush_toOrder", "transition_fromPush_toOrder");
            startActivity(intent);
        } else {
            loadMainUserActivity_MAINMENU();
        }
    }

    /**
     * finish() takes Splash off the back stack, so Back from the next screen does not return here.
     */
    public void loadMainUserActivity_Auth() {
        Intent intent = new Intent(this, MainScreen.class);
        startActivity(intent);
        finish();
    }

    public void loadMainUserActivity_MAINMENU() {
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * The flag lives in getPreferences, the activity's own preferences file, not in "MyData".
     */
    private static final String prefKey = "ProsttitisInstallReferrer";
    void checkInstallReferrer() {
        // Once a referrer has been handled, every later launch returns here without connecting to
        // the referrer service again.
        boolean isReferrerReceived = getPreferences(Context.MODE_PRIVATE).getBoolean(prefKey, false);
        if (isReferrerReceived) {
            return;
        }
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        backgroundExecutor.execute(() -> getInstallReferrerFromClient(referrerClient));
    }
    /**
     * Field initialisers run when the activity object is built, before onCreate, so the executor
     * already exists when checkInstallReferrer uses it.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    void getInstallReferrerFromClient(InstallReferrerClient referrerClient) {
        // Only the OK response sets the flag; a RemoteException, FEATURE_NOT_SUPPORTED or
        // SERVICE_UNAVAILABLE leaves it false, so the lookup runs again on the next launch.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            return;
                        }
                        final String referrerUrl = response.getInstallReferrer();
                        trackInstallReferrer(referrerUrl);
                        // commit writes to disk before it returns, so the flag is saved before the
                        // connection is closed.
                        getPreferences(Context.MODE_PRIVATE).edit()
                                .putBoolean(prefKey, true)
                                .commit();
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        break;
                }

            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * The referrer value may arrive off the main thread, so it is moved to the main looper; there
     * it is wrapped in an INSTALL_REFERRER intent and given straight to the receiver's onReceive,
     * with no system broadcast.
     */
    private void trackInstallReferrer(String referrerUrl) {
        new Handler(getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
                        Intent referrerIntent = new Intent("com.android.vending.INSTALL_REFERRER");
                        referrerIntent.putExtra("referrer", referrerUrl);
                        receiver.onReceive(getApplicationContext(), referrerIntent);
                    }
                });
    }
}
