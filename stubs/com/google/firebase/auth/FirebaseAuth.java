// Stand-in for Firebase Auth's FirebaseAuth: signed out at the start of the process; the stand-in
// sign-in screen of AuthUI signs a local user in, and signOut clears it.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Signs in the local user of this e-mail (the stand-in sign-in screen calls it; tests may too). */
    public FirebaseUser signInLocalUser(String email) {
        currentUser = new FirebaseUser(email);
        return currentUser;
    }
}
