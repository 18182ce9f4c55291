/*
 * Starts the analytics and attribution services when the application is created, and keeps install
 * attribution text in static fields. onCreate activates AppMetrica with activity tracking and
 * push, and gets the Google Analytics instance that getDefaultTracker later uses. It then
 * registers an AppsFlyer listener before starting tracking. Successful conversion data is logged
 * and passed to setInstallData.
 */
package com.meldaNia.meldaNia;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import java.util.Map;

public class MyApplication extends Application {

    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    /**
     * Accumulated install report text, appended to by setInstallData. It is static, so it starts
     * empty in each new process.
     */
    public static String InstallConversionData="";
    /**
     * Guard for setInstallData: once it reaches 1, later conversion callbacks in the same process
     * are ignored.
     */
    public static int sessionCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        YandexMetricaPush.init(getApplicationContext());

        sAnalytics = GoogleAnalytics.getInstance(this);


        AppsFlyerConversionListener mConversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("AppsFlyer_5.4.3", "attribute: " + attrName + " = " + conversionData.get(attrName));

                setInstallData(conversionData);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("AppsFlyer_5.4.3", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Open attribution is only logged, not stored.
                for (String attrName : attributionData.keySet())
                    Log.d("AppsFlyer_5.4.3", "attribute : " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer_5.4.3", "error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_id), mConversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }


    /**
     * Creates the tracker from R.xml.global_tracker on the first call and reuses it afterwards.
     * The method is synchronized so concurrent first calls build only one tracker, and it needs
     * onCreate to have set sAnalytics.
     */
    synchronized public Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }
    public static void setInstallData(Map<String, Object> conversionData){
        if (sessionCount==0) {
            // Builds five labelled lines from the conversion map. A missing key prints as "null",
            // because Map.get returns null and string concatenation renders it as that text.
            String appsFlyerPreInfo = "Install Type: " + conversionData.get("af_status") + "\n";
            appsFlyerPreInfo = appsFlyerPreInfo + "Media Source: " + conversionData.get("media_source") + "\n";
            appsFlyerPreInfo = appsFlyerPreInfo + "Install Time(GMT): " + conversionData.get("install_time") + "\n";
            appsFlyerPreInfo = appsFlyerPreInfo + "Click Time(GMT): " + conversionData.get("click_time") + "\n ";
            appsFlyerPreInfo = appsFlyerPreInfo + "Is First Launch: " + conversionData.get("is_first_launch") + "\n";
            InstallConversionData = InstallConversionData + appsFlyerPreInfo;
            sessionCount++;
        }
    }
}
