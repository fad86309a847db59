/*
 * Collects a new dictionary word, or an edit of an existing one, and hands it to ContributeTask.
 * The "fromPage" extra picks the mode: the edit-contribution value prefills the word and
 * description and turns on change checking, while "Search Page" or "Terms Page" prefill only the
 * word. A click on contribute validates the fields. contribute then submits at once when a user id
 * exists, or asks whether to log in or go anonymous; a successful login comes back through
 * onActivityResult and submits. Submitting starts the task and closes the screen, and a back press
 * with entered text asks before leaving.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.AddWordBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.ContributeTask;

import java.util.ArrayList;

public class ContributeActivity extends DrawerAdActivity {
	
	/**
	 * word and description hold the trimmed field values read on each click. originalWord and
	 * originalDescription hold the prefilled values that the edit check and onBackPressed compare
	 * against.
	 */
	private String description, originalDescription, word, originalWord, fromPage;
	private boolean isEditing = false;
	private String userId = null;
	private AddWordBindingBase binding;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // App state was lost; restart from the splash screen
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
		binding = DataBindingUtil.setContentView(this, R.layout.activity_contribute);
		setupDrawer(getString(R.string.contribute), null, null , true);
		this.flagFalseA = false;
		flagTrue = false;
		binding.descriptionField.setPadding(10, 10, 10, 10);
		showBannerAd(this, R.id.adViewLayout,  R.id.adView);
		binding.labelView.setVisibility(View.GONE);

		fromPage = this.getIntent().getStringExtra("fromPage");
		System.out.println("fromPage :- " + fromPage);
		// A missing extra becomes empty, so the case-insensitive comparisons below run without a
		// null check and match neither mode.
		if (fromPage == null) {
			fromPage = "";
		}
		// Only this mode sets isEditing, which changes how an unchanged submit and a back press
		// are handled.
		if (fromPage.equalsIgnoreCase(getString(R.string.from_detail_edit_contribution))) {
			this.isEditing = true;
			this.originalWord = this.getIntent().getStringExtra("wordName");
			this.originalDescription = this.getIntent().getStringExtra("WordDesc");
			System.out.println("descFromDetail : - "+ this.originalDescription);
			binding.wordField.setText(this.originalWord);
			binding.descriptionField.setText(this.originalDescription);
		}
		// Here only the word is prefilled. isEditing stays false, so a non-empty word can be
		// submitted unchanged.
		if (fromPage.equalsIgnoreCase("Search Page") || fromPage.equalsIgnoreCase("Terms Page")) {
			this.originalWord = this.getIntent().getStringExtra("wordName");
			binding.wordField.setText(this.originalWord);
		}
		binding.wordField.requestFocus();

		binding.contributeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				word = binding.wordField.getText().toString().trim();
				description = binding.descriptionField.getText().toString().trim();
				System.out.println("word des and name :- "+word+" , "+description);
				// The word is mandatory and the description is not. In edit mode a submit also
				// needs the word or the description to differ from the originals, ignoring case,
				// so "Fossil" edited to "fossil" counts as unchanged and only shows the toast.
				if (word.length() > 0) {
					if(!isEditing)
						contribute();
					else if(!word.equalsIgnoreCase(originalWord) || !description.equalsIgnoreCase(originalDescription)){
						contribute();
					}
					else{
						Toast toast = Toast.makeText(ContributeActivity.this, "You didn't edit anything.", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				} else {
					AppHelper.showToast(ContributeActivity.this,	getString(R.string.kContentMandatory), 0);
				}
			}
		});
		// Forces the keyboard up for the focused word field; onPause hides it again.
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (manager != null)
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void contribute() {
		// With a known user id the word is sent at once. Otherwise a dialog offers login, which
		// submits later from onActivityResult, or anonymous submission right away.
		if (AppHelper.getUserId() != null) {
			submitWord();
		} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.contribute_login_msg)
						.setTitle(R.string.contribute_using);
				builder.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Login starts only when a network is available. The dialog closes either
						// way, and without login nothing is submitted from this button.
						if(AppHelper.checkNetworkAndNotify(ContributeActivity.this, true, null))
							ContributeActivity.this.startFirebaseLogin(null, true);
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(R.string.contribute_anonymous_text,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ContributeActivity.this.submitWord();
						dialog.dismiss();
					}
				});
				builder.show();
		}
	}

	private void submitWord() {
		try {
			// A failure in analytics logging is printed and does not stop the submission.
			AppHelper.getInstance((Context) this).logEvent("Word Contributed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each entry is key=value. title and about are always sent, even when the description is
		// empty, and each optional field is added only when its trimmed text is non-empty. For
		// example, word Fossil, description Bone and era Jurassic give [title=Fossil, about=Bone,
		// era=Jurassic].
		ArrayList<String> queryString = new ArrayList<String>();
		queryString.add("title=" + word);
		queryString.add("about=" + description);
		if(this.binding.phoneticsField.getText().toString().trim().length() > 0)
		queryString.add("phonetics=" + this.binding.phoneticsField.getText().toString().trim());
		if(this.binding.formField.getText().toString().trim().length() > 0)
			queryString.add("form=" + this.binding.formField.getText().toString().trim());
		if(this.binding.originField.getText().toString().trim().length() > 0)
			queryString.add("origin=" + this.binding.originField.getText().toString().trim());
		if(this.binding.eraField.getText().toString().trim().length() > 0)
			queryString.add("era=" + this.binding.eraField.getText().toString().trim());
		if(this.binding.synonymField.getText().toString().trim().length() > 0)
			queryString.add("synonym=" + this.binding.synonymField.getText().toString().trim());
		if(this.binding.antonymField.getText().toString().trim().length() > 0)
			queryString.add("antonym=" + this.binding.antonymField.getText().toString().trim());
		if(this.binding.usageField.getText().toString().trim().length() > 0)
			queryString.add("usage=" + this.binding.usageField.getText().toString().trim());
		if(this.binding.rhymingField.getText().toString().trim().length() > 0)
			queryString.add("rhyming=" + this.binding.rhymingField.getText().toString().trim());
		if(this.binding.rootField.getText().toString().trim().length() > 0)
			queryString.add("root=" + this.binding.rootField.getText().toString().trim());
		// The id sent with the task is the stored email read from preferences at submit time, not
		// the id checked in contribute.
		userId = AppPrefs.getUserEmailId(this);
		ContributeTask mTask = new ContributeTask(getApplicationContext(), word,
				queryString, "", "", "dict",
				getString(R.string.app_name), userId, "");
		mTask.execute();
		// The toast and finish follow right after the task is started, so the screen closes
		// without waiting for any result.
		AppHelper.showToast(ContributeActivity.this, getString(R.string.kContentPleaseWait), 1);
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result for request code 2145, logged as the login callback, is handled. On
		// RESULT_OK the login is recorded before submitting, and an exception from either step is
		// printed and leaves the screen open.
		if (requestCode == 2145) {
			System.out.println("Firebase login callback on contribute page");
			if (resultCode == RESULT_OK) {
				try {
					onFirebaseLoginSuccess();
					submitWord();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	protected void onPause() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard forced open in onCreate, using the word field's window token.
		inputMethodManager.hideSoftInputFromWindow(binding.wordField.getWindowToken(), 0);
		super.onPause();
	}

	protected void onStart() {
		super.onStart();
		try {
			AppHelper.getInstance((Context) this).onResume(this);
			AppHelper.getInstance((Context) this).logSelectContent("Contribute page", word);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onStop() {
		try {
			AppHelper.getInstance((Context) this).onTrackEvent("Contribute page");
			AppHelper.getInstance((Context) this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	public void onBackPressed() {
		// In edit mode the raw, untrimmed field text is compared with the originals, ignoring
		// case. A difference in either field asks for confirmation.
		if(isEditing){
			if ((this.binding.wordField != null && !binding.wordField.getText().toString().equalsIgnoreCase(this.originalWord)) || (this.binding.descriptionField != null
					&& !binding.descriptionField.getText().toString().equalsIgnoreCase(this.originalDescription))) {
				this.confirmDiscard();
			}
			else {
				super.onBackPressed();
			}
		}
		else if (this.binding.wordField.getText().toString().length() > 0
				|| this.binding.descriptionField.getText().toString().length() > 0) {
			// Outside edit mode, any text in the word or description field asks before leaving,
			// even whitespace alone.
			this.confirmDiscard();
		} else {
			super.onBackPressed();
		}
	}

	private void confirmDiscard() {
		// The dialog is cancelable, so dismissing it keeps the screen open, as Not now does.
		new AlertDialog.Builder(ContributeActivity.this).setCancelable(true)
				.setMessage(R.string.contribute_loose_quit_msg)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Calls the superclass back handling directly, so this class's
						// onBackPressed and its confirmation check are skipped.
						ContributeActivity.super.onBackPressed();
					}
				}).setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

}
