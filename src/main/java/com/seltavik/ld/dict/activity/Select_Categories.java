/*
 * Shows a list of quiz categories that the user ticks one by one or all at once, then saves the
 * ticked ones as the quiz selection. onCreate loads the categories from DataRepository, binds them
 * to a CategoryAdapter, wires the click handlers and finally re-applies the selection previously
 * stored in FavoritesManager. Each ChoiceItem's selected flag is the shared state: row clicks, the
 * select-all control and the restore step flip it, and the adapter redraws from the same list.
 * Tapping "quiz me" runs SaveCategoriesTask, which gathers the ticked labels off the main thread,
 * stores them if there are any, and either closes the screen or asks the user to pick a category.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.adapter.CategoryAdapter;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class Select_Categories extends Activity {

	private Button seekBarButton;
	private TextView quizMeView;
	private RelativeLayout selectAllLayout;
	private ArrayList<String> categoryNames,answerModes;
	private CategoryAdapter categoryAdapter;
	private TextView labelView;
	private ArrayList<ChoiceItem> categoryItems;
	private ArrayList<String> selectedCategories;
	private ProgressDialog progressDialog;
	private ImageView checkBoxImage;
	private TextView questionCountView;
	/**
	 * Mirrors whether every category is ticked; it drives the select-all tick image and decides
	 * which way toggleSelectAll flips all items.
	 */
	private boolean allSelected = false;
	private ListView categoryList;
	private SharedPreferences prefs;
	private boolean extraFlag = false;
	private String fromPage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_category);
		prefs = getSharedPreferences("myPref", 0);
		prefs.getBoolean("ispremium", false);
		categoryList = (ListView)findViewById(R.id.quizcategorylistview);
		quizMeView = (TextView)findViewById(R.id.quizme);
		selectAllLayout = (RelativeLayout)findViewById(R.id.select_all);
		labelView = (TextView)findViewById(R.id.label);
		labelView.setTextColor(getResources().getColor(R.color.textColor));
		labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
		checkBoxImage = (ImageView)findViewById(R.id.chkboximg);
		seekBarButton = (Button) findViewById(R.id.seekbarbutton);
		seekBarButton.setVisibility(View.INVISIBLE);
		fromPage= getIntent().getStringExtra("fromPage");
		if(fromPage==null){
			fromPage = "";
		}
		questionCountView=(TextView)findViewById(R.id.ques_numbers);
		// Under this package name (compared case-insensitively) the list is filtered by the stored
		// food-group code, defaulting to 16, the same key and default SettingsActivity shows as
		// "Change Preference".
		if("com.ma.ld.dict.ingredients".equalsIgnoreCase(getPackageName())){
			int userPref = prefs.getInt("user_pref_food",16);
			categoryItems = DataRepository.getInstance().getCategoriesByGroup(userPref);
		}else{
			categoryItems = DataRepository.getInstance().getCategories();
		}
		categoryNames = FavoritesManager.getInstance().getCategoryNames();
		answerModes = new ArrayList<String>();
		answerModes.add(getString(R.string.multiple_answer));
		answerModes.add(getString(R.string.knockout));
		// The adapter holds the same categoryItems list, so flipping an item's flag and then
		// refreshing is enough to redraw the rows.
		categoryAdapter = new CategoryAdapter(this, categoryItems, extraFlag);
		categoryList.setAdapter(categoryAdapter);
		selectAllLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelectAll();
			}
		});

		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ChoiceItem categoryItem = categoryItems.get(position);
				// The tick is cleared first and only set again if the rescan below finds no
				// unticked item.
				allSelected = false;
				checkBoxImage.setBackgroundResource(R.drawable.select_untick);
				if (categoryItem.getSelected()) {
					categoryItem.setSelected(false);
				} else {
					categoryItem.setSelected(true);
				}
				// Any unticked item turns this false. Example: three items with two ticked;
				// tapping the third leaves all three ticked, so the select-all tick comes back. An
				// empty list also leaves it true.
				Boolean allvalue = true;
				for (int i = 0; i < categoryItems.size(); i++) {
					ChoiceItem category = categoryItems.get(i);
					if (category.getSelected() == false) {
						allvalue = category.getSelected();
					}
				}
				if (allvalue) {
					allSelected = true;
					checkBoxImage.setBackgroundResource(R.drawable.select_tick);
				}
				categoryAdapter.refresh();
			}

		});

		quizMeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new task is created per tap because an AsyncTask instance can be executed only
				// once.
				new SaveCategoriesTask().execute();
			}
		});

		// Runs last so the adapter it refreshes and the tick image it updates are already set up.
		restoreSelections();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		// Dismisses a dialog still showing from SaveCategoriesTask so it is not left attached to a
		// destroyed activity.
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}
	private void toggleSelectAll() {
		if (allSelected) {
			allSelected = false;
			setAllSelected(allSelected);
		} else {
			allSelected = true;
			setAllSelected(allSelected);
		}
		if (allSelected) {
			checkBoxImage.setBackgroundResource(R.drawable.select_tick);
		} else {
			checkBoxImage.setBackgroundResource(R.drawable.select_untick);
		}
	}

	private void setAllSelected(boolean select) {
		for (int i = 0; i < categoryItems.size(); i++) {
			ChoiceItem category = categoryItems.get(i);
			category.setSelected(select);
		}
		categoryAdapter.notifyDataSetChanged();
	}

	// Toggles the categories that were saved earlier and updates the select-all tick
	private void restoreSelections() {
		// Items are matched on their exact label. Each match flips its current flag, so an item
		// the repository already returned as selected would end up unticked.
		ArrayList<String> list = FavoritesManager.getInstance().getSelectedCategories();
		for (int i = 0; i < categoryItems.size(); i++) {
			ChoiceItem categoryItem = categoryItems.get(i);
			if (list.contains(categoryItem.getLabel())) {
				allSelected = false;
				checkBoxImage.setBackgroundResource(R.drawable.select_untick);
				if (categoryItem.getSelected()) {
					categoryItem.setSelected(false);
				} else {
					categoryItem.setSelected(true);
				}
				Boolean allvalue = true;
				for (int j = 0; j < categoryItems.size(); j++) {
					ChoiceItem category = categoryItems.get(j);
					if (category.getSelected() == false) {
						allvalue = category.getSelected();
					}
				}
				if (allvalue) {
					allSelected = true;
					checkBoxImage.setBackgroundResource(R.drawable.select_tick);
				}
				categoryAdapter.refresh();
			}
		}
	}

	/**
	 * Shows a blocking progress dialog, builds the label list in doInBackground, then dismisses
	 * the dialog in onPostExecute, which reads the list the background step just assigned.
	 */
	class SaveCategoriesTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Select_Categories.this, null,	getText(R.string.fetchData), true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			selectedCategories = new ArrayList<String>();
			for (int i = 0; i < categoryItems.size(); i++) {
				ChoiceItem categoryItem = categoryItems.get(i);
				if (categoryItem.getSelected()) {
					// Labels are trimmed before they are saved.
					selectedCategories.add(categoryItem.getLabel().trim());
				}
			}
			// An empty selection leaves the previously saved categories untouched.
			if (selectedCategories.size() > 0) {
				FavoritesManager.getInstance().setSelectedCategories(selectedCategories);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// A non-empty selection closes the screen; with nothing ticked the screen stays open
			// and a centred toast asks the user to choose a category.
			if(selectedCategories.size() > 0){
				finish();
			}else{
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.select_category),Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}
}
