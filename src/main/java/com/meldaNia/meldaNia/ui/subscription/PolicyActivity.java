/*
 * Shows a WebView that loads a fixed policy page address and adds a back button that closes the
 * activity.
 */
package com.meldaNia.meldaNia.ui.subscription;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.meldaNia.R;

public class PolicyActivity extends AppCompatActivity {
    /**
     * Fixed address loaded into the WebView; the page is always this one, whatever opened the
     * activity.
     */
    String urlPolicy = "https://policy-site.example/en/policy.html";
    Button backBtn;
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.policy_activity);
        backBtn = findViewById(R.id.back_btn);
        web = findViewById(R.id.policy_web);
        // The page is requested once in onCreate, after setContentView has made the WebView
        // available.
        web.loadUrl(urlPolicy);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the SubscriptionActivity that opened this page.
                finish();
            }
        });
    }
}
