/*
 * Lists the topic names of one data set and opens a detail screen for the tapped topic. The title
 * and data set name arrive as intent extras. The repository supplies both the names shown and the
 * matching term ids. A tap forwards the whole id list, the tapped position, a derived title and
 * the data set name to FeatureDetailActivity.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.dict.adapter.TextListAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class TopicsListActivity extends DrawerAdActivity {

    private TextView subjectNameView;
    private Intent intent;
    private String title;
    private ArrayList<String> topics = null;
    private ListView topicsListView;
    private String dataSetName = null;
    private ArrayList<Integer> termIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // launchState 0 means the app was not started through the splash screen, so the splash is
        // launched and this screen closes before any layout or data work.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;

        }
        setContentView(R.layout.activity_experiment_topics);
        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        intent = getIntent();
        title = intent.getStringExtra("topics_list_title");
        dataSetName = intent.getStringExtra("data_set_name_usp_list");
        setupDrawer(title, null, null, true);
        subjectNameView = findViewById(R.id.subject_name);
        subjectNameView.setText(title);

        // Names and ids come back as two separate lists and the tap handler pairs them only by
        // position, so the repository must return them in the same order.
        topics = DataRepository.getInstance().getTopicNames(dataSetName);
        termIds = DataRepository.getInstance().getTopicTermIds(dataSetName);
        topicsListView = findViewById(R.id.topicsList);
        topicsListView.setAdapter(new TextListAdapter(this, topics));
        topicsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TopicsListActivity.this, FeatureDetailActivity.class);
                intent.putExtra("fromPage", "Experiment Topic List");
                intent.putIntegerArrayListExtra("usp_detail_term_ids", termIds);
                intent.putExtra("usp_detail_term_pos", position);
                // Drops the last character of the title, e.g. "Experiments" becomes "Experiment
                // Detail"; the title extra must be non-null and non-empty or this line throws.
                intent.putExtra("usp_detail_title",title.substring(0, title.length() - 1) + " Detail");
                intent.putExtra("usp_data_set_name",dataSetName);
                startActivity(intent);
            }
        });
    }

}
