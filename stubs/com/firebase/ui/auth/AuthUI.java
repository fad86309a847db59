// Stand-in for FirebaseUI Auth's AuthUI: the sign-in intent opens StandInSignInActivity, a plain
// screen that signs a local user in from the e-mail typed there; signOut signs FirebaseAuth out.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class AuthUI {

    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        // Already complete here; FirebaseUI's task also waits for provider sign-outs.
        return Tasks.forResult(null);
    }

    public static final class IdpConfig {

        public static final class GoogleBuilder {

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    /** The providers, legal links, logo and theme do not change the plain stand-in screen. */
    public final class SignInIntentBuilder {

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setTosUrl(String tosUrl) {
            return this;
        }

        public SignInIntentBuilder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public Intent build() {
            // Like FirebaseUI, which knows the app's context without being given one.
            return new Intent(ActivityThread.currentApplication(), StandInSignInActivity.class);
        }
    }
}
