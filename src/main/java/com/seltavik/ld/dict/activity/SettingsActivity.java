/*
 * Settings screen backed by the "myPref" SharedPreferences. onCreate first sends the user to the
 * splash screen when the app has not been launched normally, then reads each stored value to set
 * up the toggles, the question-count radio group and the preference label. Each control writes
 * back through one shared editor as soon as it is used. It also shows the premium entry and, for
 * non-premium users, an ad-consent option. Rows open help pages, web pages and other screens.
 * onStart and onStop report the screen to AppHelper's analytics.
 */
package com.seltavik.ld.dict.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.WordOfTheDayScheduler;
import com.google.ads.consent.ConsentInformation;

public class SettingsActivity extends DrawerAdActivity {

	private RelativeLayout premiumLayout, changePrefLayout;
	private LinearLayout quizQuesLayout;
	private TextView faqView, audioSettingsView, notificationSettingsView;
	private SharedPreferences prefs5;
	private Button audioToggle, notificationToggle;
	/**
	 * A single editor taken from prefs5 is reused by every listener and by the consent dialog. The
	 * toggles persist with commit, the consent buttons with apply.
	 */
	private SharedPreferences.Editor prefEditor;
	private TextView disclaimerView, preferenceView;
	private TextView termsView, privacyView;
	private RadioGroup questionsGroup;
	private LayoutInflater layoutInflater;
	private String fromPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.installCrashLogger();
		// A launchState of 0 means the app was not started through the splash screen; the activity
		// redirects there, finishes, and returns before any layout is built.
		if (SplashActivity.launchState == 0) {
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}
		setContentView(R.layout.activity_setting);
		fromPage = getIntent().getStringExtra("fromPage");
		if (fromPage == null) {
			fromPage = "";
		}
		prefs5 = getSharedPreferences("myPref", 0);
		prefEditor = prefs5.edit();
		setupDrawer("Settings", null, null, true);

		flagTrue = false;
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		disclaimerView = (TextView) findViewById(R.id.tv_disclaimer);
		faqView = (TextView) findViewById(R.id.tv_faq);
		termsView = (TextView) findViewById(R.id.tv_terms);
		privacyView = (TextView) findViewById(R.id.tv_privacy);
		premiumLayout = (RelativeLayout) findViewById(R.id.beprolayout);
		quizQuesLayout = (LinearLayout) findViewById(R.id.quizqueslayout);
		changePrefLayout = (RelativeLayout) findViewById(R.id.change_pref_layout);
		preferenceView = (TextView) findViewById(R.id.tvpreference);
		// Maps the stored food-group code to its label, defaulting to 16. Unknown codes keep
		// "All". For example 14 gives "Change Preference (Vegetarian)".
		int user_pref_food = prefs5.getInt("user_pref_food", 16);
		String user_pref_food_text = "All";
		switch (user_pref_food) {
			case 13:
				user_pref_food_text = "Vegan";
				break;
			case 14:
				user_pref_food_text = "Vegetarian";
				break;
			case 15:
				user_pref_food_text = "Non-Vegetarian";
				break;
			case 16:
				user_pref_food_text = "All";
				break;
			default:
				break;
		}
		preferenceView.setText("Change Preference (" + user_pref_food_text + ")");
		// The preference row only appears under the package name that Select_Categories also
		// checks before filtering by this code.
		if ("com.ma.ld.dict.ingredients".equalsIgnoreCase(getPackageName())) {
			changePrefLayout.setVisibility(View.VISIBLE);
		} else {
			changePrefLayout.setVisibility(View.GONE);
		}

		final TextView consentView = (TextView) findViewById(R.id.eea_consent);
		consentView.setVisibility(View.GONE);

		boolean isPremium = prefs5.getBoolean("ispremium", false);
		// The consent link is offered only to non-premium users whose location ConsentInformation
		// reports as in the EEA or unknown.
		if (!isPremium && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
			consentView.setVisibility(View.VISIBLE);
			consentView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					showConsentDialog();
				}
			});
		}

		showBannerAd(this, R.id.adViewLayout, R.id.adView);

		// The premium row is shown unless ispremium is stored as true.
		if (!prefs5.getBoolean("ispremium", false)) {
			premiumLayout.setVisibility(View.VISIBLE);
		} else {
			premiumLayout.setVisibility(View.GONE);
		}
		audioSettingsView = (TextView) findViewById(R.id.tv_audio_settings);
		notificationSettingsView = (TextView) findViewById(R.id.tv_notification_settings);
		audioToggle = (Button) findViewById(R.id.audio_toggle);
		notificationToggle = (Button) findViewById(R.id.notification_toggle);
		questionsGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		// The stored question count defaults to 5. A value other than 5, 10, 15, 20 or 25 leaves
		// no radio button checked.
		int ques = prefs5.getInt("ques", 5);
		switch (ques) {
			case 5:
				// These check calls run before the change listener is attached further down, so
				// setting the initial state does not write the preference again.
				questionsGroup.check(R.id.radioGroupButton0);
				break;
			case 10:
				questionsGroup.check(R.id.radioGroupButton1);
				break;
			case 15:
				questionsGroup.check(R.id.radioGroupButton2);
				break;
			case 20:
				questionsGroup.check(R.id.radioGroupButton3);
				break;
			case 25:
				questionsGroup.check(R.id.radioGroupButton4);
				break;
			default:
				break;
		}
		boolean isSoundOn = prefs5.getBoolean("sound", true);
		if (isSoundOn) {
			audioToggle.setBackgroundResource(R.drawable.on);
		} else {
			audioToggle.setBackgroundResource(R.drawable.off);
		}
		// Tapping the text row forwards to the button, so both share one handler.
		audioSettingsView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				audioToggle.performClick();
			}
		});
		audioToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The branch reads the stored value rather than the button's look, so each tap
				// inverts whatever is persisted. The default is true, as when reading.
				if (prefs5.getBoolean("sound", true)) {
					audioToggle.setBackgroundResource(R.drawable.off);
					prefEditor.putBoolean("sound", false);
					prefEditor.commit();
				} else {
					audioToggle.setBackgroundResource(R.drawable.on);
					prefEditor.putBoolean("sound", true);
					prefEditor.commit();
				}
			}
		});

		boolean isShowWordOfTheDay = prefs5.getBoolean("showWordOfTheDay", true);
		if (isShowWordOfTheDay) {
			notificationToggle.setBackgroundResource(R.drawable.select_tick);
		} else {
			notificationToggle.setBackgroundResource(R.drawable.notification_unselected);
		}
		notificationSettingsView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				notificationToggle.performClick();
			}
		});
		notificationToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning word-of-the-day notifications on also stores wod_call_for_first_time as
				// true. In both branches the scheduler is called after the commit.
				if (prefs5.getBoolean("showWordOfTheDay", true)) {
					notificationToggle.setBackgroundResource(R.drawable.notification_unselected);
					prefEditor.putBoolean("showWordOfTheDay", false);
					prefEditor.commit();
				} else {
					notificationToggle.setBackgroundResource(R.drawable.select_tick);
					prefEditor.putBoolean("wod_call_for_first_time", true);
					prefEditor.putBoolean("showWordOfTheDay", true);
					prefEditor.commit();
				}
				new WordOfTheDayScheduler(SettingsActivity.this).schedule();
			}
		});
		questionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each button maps back to the same counts the read switch above uses: 5, 10, 15,
				// 20 or 25.
				switch (checkedId) {
					case R.id.radioGroupButton0:
						prefEditor.putInt("ques", 5);
						prefEditor.commit();
						break;
					case R.id.radioGroupButton1:
						prefEditor.putInt("ques", 10);
						prefEditor.commit();
						break;
					case R.id.radioGroupButton2:
						prefEditor.putInt("ques", 15);
						prefEditor.commit();
						break;
					case R.id.radioGroupButton3:
						prefEditor.putInt("ques", 20);
						prefEditor.commit();
						break;
					case R.id.radioGroupButton4:
						prefEditor.putInt("ques", 25);
						prefEditor.commit();
						break;
					default:
						break;
				}
			}
		});
		// The question-count section is hidden, although its radio group is still set up and
		// listening.
		quizQuesLayout.setVisibility(View.GONE);

		disclaimerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// HelpActivity receives the name of the HTML page to show and a localized title.
				Intent intent = new Intent(SettingsActivity.this, HelpActivity.class);
				intent.putExtra("filename", "disclaimer.html");
				intent.putExtra("title", getString(R.string.disclaimer));
				startActivity(intent);
			}
		});
		faqView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this, HelpActivity.class);
				intent.putExtra("filename", "help.html");
				intent.putExtra("title", getString(R.string.faq));
				startActivity(intent);
			}
		});
		premiumLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this, PremiumActivity.class);
				intent.putExtra("title", "Main Premium");
				intent.putExtra("fromPage", "Settings Page");
				startActivity(intent);
			}
		});
		termsView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppHelper.openCustomTab(SettingsActivity.this, "http://www.appmaker.example/terms.php");
			}
		});
		privacyView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppHelper.openCustomTab(SettingsActivity.this, "http://www.appmaker.example/privacy.php");
			}
		});
		changePrefLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The preference screen is resolved by class name at runtime. If the class
					// cannot be loaded, the exception is printed and the tap does nothing.
					Intent intent = new Intent(getApplicationContext(),Class.forName("com.seltavik.ld.dict.activity.PreferenceActivity"));
					intent.putExtra("fromPage", "settingsPage");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void showConsentDialog() {
		// Shows the consent prompt as a full-screen light dialog without a title bar.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_eea_consent);
		Button consentYesButton = (Button) dialog.findViewById(R.id.btn_consent_yes);
		Button consentNoButton = (Button) dialog.findViewById(R.id.btn_consent_no);
		TextView privacyText = (TextView) dialog.findViewById(R.id.tv_privacy_text);
		consentYesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Agreeing stores personalized ads (is_ad_non_personalized false) and declining
				// stores true. Both record that consent was asked.
				prefEditor.putBoolean("is_ad_non_personalized", false)
						.putBoolean("is_consent_asked", true)
						.apply();
				dialog.dismiss();
			}
		});
		consentNoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				prefEditor.putBoolean("is_ad_non_personalized", true)
						.putBoolean("is_consent_asked", true)
						.apply();
				dialog.dismiss();
			}
		});
		privacyText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppHelper.openCustomTab(SettingsActivity.this, "http://www.appmaker.example/privacy.php");
			}
		});
		dialog.show();
	}

    @Override
    protected void onStart() {
        // Analytics calls are wrapped so that a failure there is printed and the lifecycle still
        // reaches super.onStart. The screen name is logged together with the calling page from the
        // intent.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logSelectContent("Settings Page", fromPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        try {
            // The screen is tracked before AppHelper's pause hook. Any exception is printed so
            // super.onStop still runs.
            AppHelper.getInstance(this).onTrackScreen("Settings Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
