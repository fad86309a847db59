/*
 * Shows a small untitled form for renaming a favorites category, whose id comes in the "catId"
 * extra. Submitting trims the name and rejects it if it is empty or matches an existing category
 * name. Otherwise it renames the category through FavoritesManager and closes. Each rejection
 * shows an alert with a custom header and leaves the activity open. The keyboard is forced up on
 * creation and hidden on pause.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.binding.DialogInputBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.WordEntry;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class EditDialogActivity extends Activity {
	
	private DialogInputBinding binding;
	
	/**
	 * Starts at -1, but onCreate replaces it with the "catId" extra, which defaults to 0 when
	 * absent.
	 */
	int categoryId = -1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, which runs later in
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppHelper.installCrashLogger();
        // App state was lost; restart from the splash screen
        if(SplashActivity.launchState == 0){
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
		binding = DataBindingUtil.setContentView(this, R.layout.dialog_edit);
		binding.inputField.requestFocus();

		categoryId = getIntent().getIntExtra("catId", 0);
		binding.cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		binding.submitButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String catName = binding.inputField.getText().toString().trim();

				if (catName.length() > 0) {
					ArrayList<WordEntry> arrCat = FavoritesManager.getInstance().getCategories();
					boolean isCatExists = false;
					// The match ignores case and covers every category, the one being renamed
					// included. A name equal to any existing name apart from case is refused.
					for (int i = 0; i < arrCat.size(); i++) {
						if (catName.equalsIgnoreCase(arrCat.get(i).getName())) {
							isCatExists = true;
							break;
						}
					}
					if ( isCatExists ) {
						AlertDialog.Builder builder = new AlertDialog.Builder(EditDialogActivity.this);

						TextView title = new TextView(EditDialogActivity.this);
						title.setText(R.string.kHeadInstruction);
						title.setBackgroundColor(getResources().getColor(R.color.headerColor));

						title.setPadding(10, 10, 10, 10);
						title.setGravity(Gravity.CENTER);
						title.setTextColor(Color.WHITE);
						title.setTextSize(20);
						builder.setCustomTitle(title);
						builder.setMessage(R.string.cat_exists);
						builder.setPositiveButton("Ok", null);
						// The button and message views exist only after show builds the dialog, so
						// they are looked up afterward. Clearing the transformation method shows
						// the Ok label as written rather than in the button style's text
						// transform, and the message is centered.
						AlertDialog alertDialog = builder.show();
						Button btn1 = (Button) alertDialog
								.findViewById(android.R.id.button1);
						btn1.setTransformationMethod(null);
						TextView textView = (TextView) alertDialog
								.findViewById(android.R.id.message);
						textView.setGravity(Gravity.CENTER);
						alertDialog.show();
					} else {

						FavoritesManager.getInstance().renameCategory(categoryId, catName);
						finish();
					}
				} else {
					// Input that trims to empty, such as only spaces, is cleared from the field
					// before the alert appears.
					binding.inputField.setText("");
					AlertDialog.Builder builder = new AlertDialog.Builder(EditDialogActivity.this);

					TextView title = new TextView(EditDialogActivity.this);
					title.setText(R.string.kHeadInstruction);
					title.setBackgroundColor(getResources().getColor(R.color.headerColor));

					title.setPadding(10, 10, 10, 10);
					title.setGravity(Gravity.CENTER);

					title.setTextColor(Color.WHITE);
					title.setTextSize(20);
					builder.setCustomTitle(title);
					builder.setMessage(R.string.kContentEditCat);
					builder.setPositiveButton("Ok", null);
					AlertDialog alertDialog2 = builder.show();
					Button btn1 = (Button) alertDialog2
							.findViewById(android.R.id.button1);
					btn1.setTransformationMethod(null);
					TextView textView = (TextView) alertDialog2
							.findViewById(android.R.id.message);
					textView.setGravity(Gravity.CENTER);
					alertDialog2.show();

				}
			}
		});
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Forces the keyboard up for the focused input field; onPause hides it.
		manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	protected void onPause() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
		super.onPause();
	}

	protected void onStart() {
		try {
			AppHelper.getInstance((Context) this).onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	protected void onStop() {
		try {
			AppHelper.getInstance((Context) this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
