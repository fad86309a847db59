package com.seltavik.ld.dict.archit;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.WordOfTheDayScheduler;

/**
 * The launcher: opens the database (made on the first start), saves the screen size, schedules the
 * word of the day the first time, marks the start-up as done and opens Home, handing on the
 * notification extras (fromWOD/wordsid, fromGcm/entityId).
 */
public class SplashActivity extends AppCompatActivity {
    /** 0 until the splash has run in this process; every screen sends the user here while it is 0. */
    public static int launchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Posted so the splash layout is drawn before the start-up work runs on the main thread.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance(SplashActivity.this);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Height is passed first, then width.
                AppPrefs.saveScreenSize(SplashActivity.this, metrics.heightPixels, metrics.widthPixels);
                new WordOfTheDayScheduler(SplashActivity.this).schedule();
                // Set before Home opens, so Home does not send the user back here.
                launchState = 1;
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                // Extras are copied only when present, so a plain launch starts Home without the
                // notification keys.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                // Finished, so that Back from Home does not return to the splash.
                finish();
            }
        });
    }
}
