/*
 * Lets the user pick categories: choices come from a QuizListViewModel, those already saved in
 * FavoritesManager are flipped on, and a header checkbox selects or clears every item. Selection
 * lives in the selected flag of each ChoiceItem in categories, and the adapter is notified after
 * each change. Tapping quizMeText runs SaveCategoriesTask behind a progress dialog, which saves
 * the trimmed labels of checked items and closes the screen only when at least one was checked.
 * initUi must run before syncSelection because it fills categories and adapter.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.adapter.CategoryAdapter2;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.factory.DensityViewModelFactory;
import com.seltavik.ld.dict.archit.callbacks.RefreshCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;
import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.binding.ListScreenBinding;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCategories extends DrawerAdActivity implements RefreshCallbacks {

    /**
     * Tracks whether the header checkbox shows the tick; toggleSelectAll flips it and
     * syncSelection recomputes it.
     */
    private boolean allSelected = false;
    private ArrayList<ChoiceItem> categories;
    private ArrayList<String> selectedNames;
    private ListScreenBinding binding;
    private QuizListViewModel viewModel;
    private ProgressDialog progressDialog;
    private CategoryAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initUi();
        syncSelection();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void readIntentExtras() {
        getIntent().getStringExtra("fromPage");
    }

    private void observeCategories(QuizListViewModel viewModel) {

        // Later list updates are passed to viewModel.updateItems; a null value is ignored.
        viewModel.getQuizzes().observe(this, new Observer() {

            @Override
            public void onChanged(Object object) {

                List categoryData = (List) object;
                updateCategories(categoryData);
            }

            public void updateCategories(List<ChoiceItem> latestData) {

                if (latestData != null) {
                    viewModel.updateItems(latestData);
                }
            }

        });

    }

    private void initUi() {
        viewModel = ViewModelProviders.of(this, new DensityViewModelFactory(getApplication(), this))
                .get(QuizListViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_catlist);

        viewModel.loadQuizzes();
        binding.setVariable(37, viewModel);
        // categories is taken from the LiveData's current value right after loadQuizzes; later
        // updates reach the view model through the observer.
        categories = (ArrayList<ChoiceItem>) viewModel.getQuizzes().getValue();
        adapter = viewModel.getAdapter();
        observeCategories(viewModel);

        binding.quizMeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new SaveCategoriesTask().execute();
            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    private void syncSelection() {
        ArrayList arrayList = FavoritesManager.getInstance().getSelectedCategories();
        // Each category whose label is in the saved list has its selected flag flipped and the
        // header reset to unticked; it is ticked again only if every item is then selected. E.g.
        // saved [A, B] with A, B, C all unselected: A and B become selected, C stays off, so the
        // header stays unticked.
        for (int i = 0; i < categories.size(); i++) {
            ChoiceItem item = categories.get(i);
            if (arrayList.contains(item.getLabel())) {
                allSelected = false;
                binding.checkBoxImage.setBackgroundResource(R.drawable.select_untick);
                if (item.getSelected()) {
                    item.setSelected(Boolean.valueOf(false));
                } else {
                    item.setSelected(Boolean.valueOf(true));
                }
                Boolean bool = Boolean.valueOf(true);
                // bool ends false if any item is unselected, true only when all are selected.
                for (int j = 0; j < categories.size(); j++) {
                    ChoiceItem choiceItem = categories.get(j);
                    if (!choiceItem.getSelected().booleanValue()) {
                        bool = choiceItem.getSelected();
                    }
                }
                if (bool.booleanValue()) {
                    allSelected = true;
                    binding.checkBoxImage.setBackgroundResource(R.drawable.select_tick);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void toggleSelectAll() {
        // Flips the header state, applies it to every item, then shows the matching tick or untick
        // image.
        if (allSelected) {
            allSelected = false;
            setAllSelected(allSelected);
        } else {
            allSelected = true;
            setAllSelected(allSelected);
        }
        if (allSelected) {
            binding.checkBoxImage.setBackgroundResource(R.drawable.select_tick);
        } else {
            binding.checkBoxImage.setBackgroundResource(R.drawable.select_untick);
        }
    }

    private void setAllSelected(boolean selected) {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(Boolean.valueOf(selected));
        }
        adapter.notifyDataSetChanged();
    }

    class SaveCategoriesTask extends AsyncTask<Void, Void, String> {

        protected void onPreExecute() {
            // The dialog is kept in a field so onDestroy can dismiss it; back cancels it but
            // touches outside don't.
            progressDialog = ProgressDialog.show(SelectCategories.this, null, getText(R.string.fetchData), true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }

        protected String doInBackground(Void... voids) {
            return saveSelectedCategories(voids);
        }

        protected String saveSelectedCategories(Void... voids) {
            // Collects trimmed labels of checked items; an empty selection saves nothing, so the
            // previously saved categories stay as they were.
            selectedNames = new ArrayList();
            for (int i = 0; i < categories.size(); i++) {
                ChoiceItem item = categories.get(i);
                if (item.getSelected().booleanValue()) {
                    selectedNames.add(item.getLabel().trim());
                }
            }
            if (selectedNames.size() > 0) {
                FavoritesManager.getInstance().setSelectedCategories(selectedNames);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            onSaveDone(s);
        }

        protected void onSaveDone(String s) {
            progressDialog.dismiss();
            // With at least one category chosen the screen closes; otherwise a long centred toast
            // asks the user to select a category and the screen stays open.
            if (selectedNames.size() > 0) {
                finish();
                return;
            }
            Toast t = Toast.makeText( SelectCategories.this.getApplicationContext(), getResources().getString( R.string.select_category) , Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }

    }

}
