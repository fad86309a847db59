/*
 * Displays the page named by the intent extra "url" in a WebView inside the drawer layout. A
 * progress dialog stays up until a page first finishes loading. Links followed inside the page
 * load in the same WebView, and load errors show a toast with the WebView's description.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class NewsDetailWebViewActivity extends DrawerAdActivity {
    private WebView webView;
    private ProgressDialog progressDialog2;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        enabled = false;
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webviewhelp);
        // Software rendering for this WebView, matching the software layer used by PagerContainer
        // elsewhere.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // JavaScript is enabled so script-driven pages render.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        progressDialog2 = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog2.setMessage("Loading Data");
        progressDialog2.show();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // The dialog is never re-shown, so later navigations finish without it; the
                // isShowing check makes repeat calls harmless.
                if (progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppHelper.showToast(NewsDetailWebViewActivity.this, "Oh no! " + description, 0);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Here the application context is passed to the analytics session, whereas other
            // screens pass the activity.
            AppHelper.getInstance(this).onResume(getApplicationContext());
            AppHelper.getInstance(this).logEvent("News Detail Page");

        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    protected void onStop() {

        try {
            AppHelper.getInstance(this).onTrackEvent("News Detail Page");
            AppHelper.getInstance(this).onPause(getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onStop();
    }
}
