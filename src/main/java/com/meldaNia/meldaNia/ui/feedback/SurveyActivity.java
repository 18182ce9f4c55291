/*
 * Loads the survey_url string resource in a WebView with JavaScript on, and exposes
 * SurveyFormBridge to pages under the name "myWebviewInterface". After each page load, injected
 * script calls the bridge if the page contains an element with a certain class. The bridge then
 * logs a completion event and stores "survey_done" = "1" in the private "Notification"
 * preferences. Link clicks stay inside the WebView: an intent URI with a browser_fallback_url
 * loads that fallback, and every other link is cancelled. Back opens NotificationActivity.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import base.BaseActivity;

import java.net.URISyntaxException;

public class SurveyActivity extends BaseActivity {
    public WebView surveyWebView;
    public FirebaseAnalytics mFirebaseAnalytics;
    public SharedPreferences prefs;
    public String surveyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_layout);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // prefs is assigned before loadUrl at the end of onCreate, so the bridge, which writes to
        // it, cannot run before it is set.
        prefs = getSharedPreferences("Notification", MODE_PRIVATE);
        getResources().getString(R.string.locale);
        surveyUrl = getResources().getString(R.string.survey_url);
        Bundle bundleCustomEvent = new Bundle();
        bundleCustomEvent.putInt("screen_survey", 1);
        mFirebaseAnalytics.logEvent("screen_survey", bundleCustomEvent);
        YandexMetrica.reportEvent("screen_survey");

        surveyWebView = findViewById(R.id.survey_web);
        Button backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.getString("survey_done", "");
                Intent notification = new Intent(SurveyActivity.this, NotificationActivity.class);
                startActivity(notification);
            }
        });
        WebSettings webSettings = surveyWebView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // The name becomes visible to pages loaded after this call. Bridge methods run on a
        // WebView background thread, not the UI thread.
        surveyWebView.addJavascriptInterface(new SurveyFormBridge(), "myWebviewInterface");

        surveyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with "intent" are parsed. If the parsed intent carries a
                // browser_fallback_url extra, that address is loaded in this same view.
                if (url.startsWith("intent")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        final String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                        if (fallbackUrl != null) {
                            surveyWebView.loadUrl(fallbackUrl);
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // malformed intent URI: ignore it
                    }
                }
                // Returning true cancels the navigation. Ordinary http or https links, intent URIs
                // without a fallback and malformed ones are therefore not loaded.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished page. It calls the bridge only when at least one
                // element with that class exists; otherwise it does nothing.
                final String jsCode = "( function() { if(document.getElementsByClassName('vHW8K').length > 0) {myWebviewInterface.googleFormSubmitted();}}) ()";
                // With a null callback, the script's return value is ignored.
                surveyWebView.evaluateJavascript(jsCode, null);
            }
        });
        surveyWebView.loadUrl(surveyUrl);
    }

    /**
     * This is an inner class so it can reach the activity's mFirebaseAnalytics and prefs. Each
     * call logs "screen_survey_done" again, but only rewrites the same "1" value in the
     * preferences.
     */
    public final class SurveyFormBridge {
        @JavascriptInterface
        public void googleFormSubmitted() {
            Log.d("TAG", "this form is ok");
            Bundle bundleCustomEvent = new Bundle();
            bundleCustomEvent.putInt("screen_survey_done", 1);
            mFirebaseAnalytics.logEvent("screen_survey_done", bundleCustomEvent);
            YandexMetrica.reportEvent("screen_survey_done");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("survey_done", "1");
            // apply updates the in-memory preferences at once and writes to disk in the background
            // without reporting failure.
            editor.apply();
        }
    }
}
