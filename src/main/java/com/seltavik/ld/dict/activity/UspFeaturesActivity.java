/*
 * Shows the feature names from the repository in a vertical RecyclerView with divider lines, under
 * a drawer titled from a string resource. When the app was not started through the splash screen,
 * it redirects there and closes instead.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.adapter.FeatureListAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class UspFeaturesActivity extends DrawerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;

        }
        setContentView(R.layout.usp_common_features);
        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        String title = getString(R.string.usp_features_list_title);
        setupDrawer(title, null, null, true);
        RecyclerView mList = findViewById(R.id.features_list);
        ArrayList<String> strings =  DataRepository.getInstance().getUspFeatureNames();
        // The default LinearLayoutManager is vertical, and the divider takes the same orientation
        // so lines are drawn between rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mLayoutManager);
        mList.setAdapter(new FeatureListAdapter(this,strings));
        mList.addItemDecoration(new DividerItemDecoration(mList.getContext(), mLayoutManager.getOrientation()));
    }
}
