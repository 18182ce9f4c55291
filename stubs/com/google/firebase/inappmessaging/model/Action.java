// Stand-in for Firebase In-App Messaging's Action model (com.google.firebase:firebase-inappmessaging):
// the URL a tapped message leads to.
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
