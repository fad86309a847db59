package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.HelpAdBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class HelpActivity extends DrawerAdActivity {
    private HelpAdBinding binding;

    // Misc

	private WebView helpWebView;
	private ProgressDialog loadingDialog;
	/**
	 * Full path of the loaded page, as built from resolvedDbPath and the filename extra.
	 */
	private Object filePath;

    // Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Go back through the splash screen if the app was not initialised
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }

        // Inflate layout

        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);

        // Misc methods

        String resolvedDbPath =
                AppPrefs.getExternalDbPath(this).equalsIgnoreCase("")
                ? AppPrefs.getInternalDbPath(this) + "/"
                : AppPrefs.getExternalDbPath(this) + "/";
        if (resolvedDbPath == null) {
            resolvedDbPath = "";
        }
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        flagTrue = false;
        loadingDialog = new ProgressDialog(this, 3);
		loadingDialog.setMessage(getResources().getString(R.string.loadingData));
		loadingDialog.show();
		showBannerAd(this, R.id.adViewLayout, R.id.adView);

        // copyrightText

        binding.copyrightText.setMovementMethod(LinkMovementMethod.getInstance());


        String filename = getIntent().getStringExtra("filename");

		// A missing filename becomes "", which makes the WebView load the database folder itself.
		if (filename == null)
			filename = "";

		helpWebView = (WebView) findViewById(R.id.webviewhelp);

		// setting the cache modes
		helpWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// With no cache, an edited help file shows on the next load.
		helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		helpWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// The alpha byte of this colour is 0, so the background is fully transparent.
		helpWebView.setBackgroundColor(0x000000);

		// some other settings
		helpWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link opens in this same WebView rather than handing off to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The dialog is closed once any page finishes; the error handler below only shows
				// a toast.
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				Toast.makeText(HelpActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();

			}
		});

		// Screens whose stored width is at least 600 get larger text.
		if (AppPrefs.getScreenWidth(this) >= 600) {

			helpWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		}
		filePath = resolvedDbPath + filename;
		helpWebView.loadUrl("file://" + filePath);

	}

	@Override
	protected void onStart() {

		// AppHelper errors are printed and ignored, so the call still reaches super.onStart.
		try {
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Help Page");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
			// Tracking uses the page name that onStart logs, and runs before onPause and
			// super.onStop.
			AppHelper.getInstance(this).onTrackEvent("Help Page");
			AppHelper.getInstance(this).onPause(this);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}
}
