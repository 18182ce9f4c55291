/*
 * Implements both in-app messaging interfaces with callbacks that only write to logcat under the
 * tag MyClickListener: displayMessage logs the message and never calls the display callbacks, and
 * messageClicked logs the action. Nothing is drawn on screen by this class.
 */
package com.meldaNia;

import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * MainMenu's in-app messaging display component and click listener: it records the messages and
 * clicks it is handed.
 */
public class MyClickListener implements FirebaseInAppMessagingDisplay, FirebaseInAppMessagingClickListener {

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        Log.d("MyClickListener", "in-app message: " + inAppMessage);
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        Log.d("MyClickListener", "in-app message clicked: " + action);
    }
}
