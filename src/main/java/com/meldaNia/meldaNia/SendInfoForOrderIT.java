/*
 * Shows an ordering web page inside a WebView. The page address comes from the "url" intent extra.
 * On creation the screen logs one analytics event to both Firebase and YandexMetrica, then loads
 * the page with JavaScript and DOM storage enabled, with OrderWebViewClient handling navigation.
 * The back button opens MainMenu with the extra "Activ" set to "Home".
 */
package com.meldaNia.meldaNia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import base.BaseActivity;

public class SendInfoForOrderIT extends BaseActivity {
    public WebView webView;
    public String url;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_info_for_order_ittwo);
        // The launching intent must supply this extra, because it is passed to loadUrl below
        // without a check.
        url = getIntent().getStringExtra("url");
        AppBarLayout topAppBar = findViewById(R.id.appbar);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleCustomEvent = new Bundle();
        // The event name also serves as the only bundle key, with value 1, and the same name is
        // reported to YandexMetrica.
        bundleCustomEvent.putInt("transition_to_landing_pay_ProstAktive", 1);
        mFirebaseAnalytics.logEvent("transition_to_landing_pay_ProstAktive", bundleCustomEvent);
        YandexMetrica.reportEvent("transition_to_landing_pay_ProstAktive");

        webView = findViewById(R.id.web);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is set before loadUrl, so the first page's links and its finish callback
        // already go through OrderWebViewClient.
        webView.setWebViewClient(new OrderWebViewClient());
        webView.loadUrl(url); //загружаем в WebView
        Button backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new MainMenu instead of finishing, so this screen remains on the
                // back stack underneath it.
                Intent intent = new Intent(SendInfoForOrderIT.this, MainMenu.class);
                intent.putExtra("Activ", "Home");
                startActivity(intent);
            }
        });
    }

}
