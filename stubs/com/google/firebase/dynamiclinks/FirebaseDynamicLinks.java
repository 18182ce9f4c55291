// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): no link service,
// so every intent carries no pending link (a Task with a null result, as the real one gives).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Log.d("FirebaseDynamicLinks", "getDynamicLink " + intent);
        return Tasks.forResult(null);
    }
}
