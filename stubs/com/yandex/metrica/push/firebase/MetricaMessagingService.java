// Stand-in for AppMetrica Push's Firebase bridge (com.yandex.android:mobmetricapushlib):
// records the token and the pushes it is handed with android.util.Log and shows nothing.
package com.yandex.metrica.push.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MetricaMessagingService";

    public void processToken(Context context, String token) {
        Log.d(TAG, "processToken " + token);
    }

    public void processPush(Context context, RemoteMessage message) {
        Log.d(TAG, "processPush " + message.getData());
    }
}
