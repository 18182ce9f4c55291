// Stand-in for Firebase In-App Messaging's display callbacks (com.google.firebase:firebase-inappmessaging):
// handed to a display component with each message; no message is ever delivered here.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
