/*
 * Presents a title-less contact panel with a scale-in transition, whose buttons either start an
 * email chooser or open web pages through AppHelper.openCustomTab. Tapping the factLayout area
 * closes the panel. AppHelper's session tracking is resumed in onStart and paused in onStop, using
 * the application context.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.binding.SocialShareBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class ContactUsOptionsActivity extends Activity {


    private SocialShareBindingBase binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and the pending transition are set before super.onCreate and
        // setContentView, since features must be requested before content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        overridePendingTransition(R.anim.dialog_open_scale,R.anim.disappear);
        super.onCreate(savedInstanceState);
        binding = (SocialShareBindingBase)DataBindingUtil.setContentView(this,R.layout.activity_contact_us_options);
        binding.factLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks connectivity first; AppHelper.checkNetworkAndNotify is passed a no-network
        // message, and the email chooser is started only when the check returns true.
        binding.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkNetworkAndNotify(getApplicationContext(), true,
                        getApplicationContext().getString(R.string.kContentNoNetwork))) {



                    Intent email = new Intent(Intent.ACTION_SEND);
                    // The subject is the prefix string, a space, then the app name.
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@publisher.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_prefix_android_text) + " " + getString(R.string.app_name));
                    // need this to prompts email client only
                    email.setType("message/rfc822");
                    startActivity(Intent.createChooser(email, "Send Email"));

                }

            }
        });

        // Each remaining button opens a fixed web page in a custom tab, with no network check
        // beforehand.
        binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.openCustomTab(ContactUsOptionsActivity.this, "https://www.facebook.com/sample.publisher/");
            }
        });

        binding.twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.openCustomTab(ContactUsOptionsActivity.this, "https://twitter.com/sample_publisher");
            }
        });


        binding.mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.openCustomTab(ContactUsOptionsActivity.this, "https://www.instagram.com/sample_publisher/?hl=en");

            }
        });

        binding.tumblrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AppHelper.openCustomTab(ContactUsOptionsActivity.this, "https://blog.publisher.example/");

            }
        });

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Unlike onStop, super runs before tracking resumes; errors are printed and ignored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            AppHelper.getInstance(this).onResume(getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Tracking is paused before super.onStop, the reverse of the order in onStart.
     */
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onPause(getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStop();
    }
}
