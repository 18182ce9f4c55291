// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging-display): keeps
// the display component and click listeners it is given; no campaign server, so no message is shown.
package com.google.firebase.inappmessaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static final String TAG = "FirebaseInAppMessaging";
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay display;
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        Log.d(TAG, "setMessageDisplayComponent " + messageDisplay);
        display = messageDisplay;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        Log.d(TAG, "addClickListener " + listener);
        clickListeners.add(listener);
    }

    public void setAutomaticDataCollectionEnabled(boolean isAutomaticCollectionEnabled) {
        // Only logged; the setting is not kept, unlike Firebase, which stores it.
        Log.d(TAG, "setAutomaticDataCollectionEnabled " + isAutomaticCollectionEnabled);
    }
}
