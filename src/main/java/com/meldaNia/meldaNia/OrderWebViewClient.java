/*
 * A WebView client that makes its WebView visible once a page finishes loading, and keeps link
 * navigation inside that same view.
 */
package com.meldaNia.meldaNia;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OrderWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The view is made visible after each finished load, so a view that starts hidden shows
        // nothing until its first page is done.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The link is loaded in this view, and returning false lets the WebView go ahead with the
        // URL instead of handing it to another app.
        view.loadUrl(url);
        return false;
    }
}
