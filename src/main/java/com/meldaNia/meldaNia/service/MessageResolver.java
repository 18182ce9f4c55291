/*
 * Builds a one-shot PendingIntent that opens Order with the landing URL as the "URL" extra,
 * clearing any activities above an existing Order, and uses the URL's hashCode as the request
 * code.
 */
package com.meldaNia.meldaNia.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldaNia.Order;

import java.nio.file.Paths;

public class MessageResolver {
    public PendingIntent resolve(Context context, String landingUrl) {
        Uri uri = Uri.parse(landingUrl);
        // Paths.get throws if the parsed path is null or not a valid path, so such URLs fail here
        // before any intent is built.
        Paths.get(uri.getPath());

        Intent next_intent = new Intent(context, Order.class);
        next_intent.putExtra("URL", landingUrl);
        next_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, landingUrl.hashCode(), next_intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
