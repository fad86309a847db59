/*
 * Lists other apps from MoreGamesViewModel in a data-bound recycler. onCreate first runs clear,
 * which handles deep links and the splash redirect, then setupViewModel. setupViewModel binds the
 * view model, initialises it and observes its game list. Each non-null list the LiveData emits is
 * pushed back into the view model through setGames, and the drawer is set up last.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;
import com.seltavik.ld.dict.binding.RecyclerLayoutBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.List;

public class MoreGameActivity extends DrawerAdActivity

{
    private RecyclerLayoutBinding binding;
    private MoreGamesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its return only exits clear, so setupViewModel still runs after finish() when the splash
        // redirect happens.
        clear();
        setupViewModel();
        flagFalseA = true;
    }
    /**
     * An ACTION_VIEW intent with data sets SplashActivity.launchState to 1, so deep links open this screen
     * without the splash redirect.
     */
    private void clear() {
        Intent check1 = getIntent();
        final String action = check1.getAction();
        final String data = check1.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            SplashActivity.launchState = 1;
        }
        AppHelper.installCrashLogger();

        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(MoreGamesViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_game);
        binding.setModel(viewModel);
        // Lets the recycler resize as the list content changes.
        binding.recyclerView.setHasFixedSize(false);
        viewModel.init(this);
        // Observing with this activity as owner means updates arrive only while it is started and
        // the observer is removed on destroy.
        observeGames(viewModel);
        setupDrawer("More Games", null, null,true);
    }

    private void observeGames(final MoreGamesViewModel viewModel) {
        viewModel.getGameList().observe(this, new Observer<List<AppInfo>>() {
            @Override
            public void onChanged(List<AppInfo> wordList) {
                applyGames(wordList);
            }

            private void applyGames(List<AppInfo> wordList) {
                // Null emissions are ignored, so the previously shown list stays in place.
                if (wordList != null) {
                    viewModel.setGames(wordList);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("More Games Detail Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            AppHelper.getInstance(this).onTrackEvent("More Games Detail Page stop");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStop();

    }

}
