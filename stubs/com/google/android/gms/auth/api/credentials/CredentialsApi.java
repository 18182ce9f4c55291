// Stand-in for the Credentials API (com.google.android.gms:play-services-auth): there are no Play
// services here, so the phone-number hint picker can't be opened; asking for it throws.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class CredentialsApi {

    public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
        Log.d("CredentialsApi", "getHintPickerIntent " + client + " " + request);
        throw new IllegalStateException("The hint picker is unavailable: no Google Play services");
    }
}
