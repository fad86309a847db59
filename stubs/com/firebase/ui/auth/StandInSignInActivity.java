// Stand-in for FirebaseUI Auth's sign-in screens: a plain screen with an e-mail field; signing in
// makes that e-mail's local user FirebaseAuth's current user and returns RESULT_OK. Backing out
// returns RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Unlike FirebaseUI's provider screens, any non-empty e-mail signs in here, with no password or
 * account check.
 */
public class StandInSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText emailField = new EditText(this);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailField.getText().toString().trim();
                if (email.isEmpty()) {
                    emailField.setError("Enter an e-mail");
                    return;
                }
                FirebaseAuth.getInstance().signInLocalUser(email);
                setResult(RESULT_OK);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(emailField);
        layout.addView(signInButton);
        setContentView(layout);
    }
}
