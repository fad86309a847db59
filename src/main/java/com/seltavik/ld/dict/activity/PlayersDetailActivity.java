/*
 * Shows one term's attribute values from a list of ids passed in the intent and steps through them
 * with previous and next buttons. showTerm reads the current position, loads attribute names and
 * values, drops rows without a value and fills an expandable list that stays fully expanded.
 * clear() then sets each button's enabled state and artwork for the first and last positions. A
 * tap on the image opens a full-screen view. Without an id list in the intent no term is loaded.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.adapter.DescriptionAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.AttributeDao;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class PlayersDetailActivity extends DrawerAdActivity {
    ImageView termImage;
    Button previousButton, nextButton;
    TextView termName;
    ArrayList<String> termDetails;
    ArrayList<String> termNames;
    ExpandableListView detailList;
    int position;
    private ArrayList<Integer> allPlayerIds;
    private SharedPreferences prefs4;
    private String dbPath;
    private String fromPage = "";
    private String imageUrl;
    private ArrayList<String> groupNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // The app was not started through the splash screen, so restart from there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_marvel_detail);
        // The images directory comes from the external database path when that preference is
        // non-empty, otherwise from the internal one, with "/dbimages/" appended.
        prefs4 = getSharedPreferences("myPref", 0);
        if (prefs4.getString("externalDbPath", "").equalsIgnoreCase("")) {
            dbPath = prefs4.getString("internalDbPath", "");

        } else {
            dbPath = prefs4.getString("externalDbPath", "");
        }
        dbPath = dbPath + "/dbimages/";
        setupDrawer("Museum Details", null, null,true);
        termName = (TextView) findViewById(R.id.termname);
        termImage = (ImageView) findViewById(R.id.term_image);
        prefs4 = getSharedPreferences("myPref",  Context.MODE_PRIVATE);
        previousButton = (Button) findViewById(R.id.previous);
        nextButton = (Button) findViewById(R.id.next);
        showBannerAd(this,R.id.adViewLayout, R.id.adView);
        detailList = (ExpandableListView) findViewById(R.id.termDetaillist);
        allPlayerIds = new ArrayList<Integer>();
        // The ids and the starting index come from the launching screen; the list created just
        // above is replaced by the extra, which can be null.
        allPlayerIds = getIntent().getIntegerArrayListExtra("allPlayersId");
        position = getIntent().getIntExtra("pos", 0);
        fromPage = getIntent().getStringExtra("fromPage");
        // A null id list leaves the screen without a term and the buttons in their layout state.
        if (allPlayerIds != null) {
            showTerm(position);
            clear();
        }

        nextButton.setVisibility(View.VISIBLE);
        previousButton.setVisibility(View.VISIBLE);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back stops at index 0; clear() runs before showTerm so the button states
                // match the new position.
                if (position > 0) {
                    position--;
                    clear();
                    showTerm(position);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving forward first checks that the list exists and that the index is below its
                // size.
                if (allPlayerIds != null && position < allPlayerIds.size()) {
                    position++;
                    clear();
                    showTerm(position);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Analytics errors are printed and swallowed so onStart still reaches super.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(PlayersDetailActivity.this).logEvent("Museum Details");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(PlayersDetailActivity.this).onTrackScreen("Museum Detail");
            AppHelper.getInstance(PlayersDetailActivity.this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Reads the position field for its lookups; every caller passes that same value as pos.
     */
    public void showTerm(int pos) {
        termDetails = AttributeDao.getInstance().getRowValues(allPlayerIds.get(position));
        // Attribute names and row values are index-aligned: name i labels value i.
        termNames = AttributeDao.getInstance().getUsedAttributeValues();
        imageUrl = DataRepository.getInstance().getTermImage(allPlayerIds.get(position));
        termImage.setVisibility(View.GONE);
        if (imageUrl != null) {
            termImage.setVisibility(View.GONE);
            // Spaces in the stored image path are percent-encoded before it joins the base
            // address; the full-screen view gets the unencoded path.
            loadFlyerImage(this,"https://storage.googleapis.com/sample_bucket/",imageUrl.replace(" ", "%20"), termImage);
            termImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bun = new Bundle();
                    bun.putString("imageurl", imageUrl);
                    Intent i2 = new Intent(PlayersDetailActivity.this, FullScreenViewActivity.class);
                    i2.putExtras(bun);
                    startActivity(i2);
                }
            });
        } else {
            termImage.setVisibility(View.GONE);
        }
        // The first entry of the row's fields becomes the heading shown above the list.
        groupNames = AttributeDao.getInstance().getRowFields(allPlayerIds.get(position));
        termName.setText("nameHere");
        ArrayList<String> usedTermNames = new ArrayList<String>();
        ArrayList<String> usedTermDetails = new ArrayList<String>();
        // Rows whose value is null are skipped, so an attribute without a value gets no group;
        // e.g. names A, B, C with values x, null, z yield groups A and C.
        for (int i = 0; i < termNames.size(); i++) {
            if (termDetails.get(i) != null) {
                usedTermNames.add(termNames.get(i));
                usedTermDetails.add(termDetails.get(i));
            }
        }
        termName.setText(groupNames.get(0));
        DescriptionAdapter adapter = new DescriptionAdapter(PlayersDetailActivity.this, usedTermNames, usedTermDetails);
        detailList.setAdapter(adapter);
        // Groups stay expanded; clicks on group headers are consumed
        detailList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        detailList.setSelection(0);
        // Every group is expanded after the adapter is set, because taps on headers are consumed
        // and cannot expand them.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            detailList.expandGroup(i);
    }

    /**
     * Enables both buttons first, then disables the one at an end; with three ids, index 0
     * disables previous, index 2 disables next, and a single id disables both.
     */
    private void clear() {
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.next_arrow);
        previousButton.setEnabled(true);
        previousButton.setBackgroundResource(R.drawable.previous_arrow);
        if (position == 0) {
            previousButton.setEnabled(false);
            previousButton.setBackgroundResource(R.drawable.previous_disable);
        }
        if (position == allPlayerIds.size() - 1) {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.next_disable);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
    }
}
