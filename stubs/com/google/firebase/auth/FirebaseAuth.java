// Stand-in for Firebase Auth: no sign-in service is here, so it keeps the credential it was signed in with.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public GoogleAuthCredential credential;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void signInWithCredential(GoogleAuthCredential credential) {
        this.credential = credential;
    }
}
