// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
