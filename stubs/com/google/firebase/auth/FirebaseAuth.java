// Stand-in for Firebase Auth: no sign-in service is here, so it keeps the credential it was signed in with.
package com.google.firebase.auth;

import n3.o_2;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public o_2 credential;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void signInWithCredential(o_2 credential) {
        this.credential = credential;
    }
}
