/*
 * Presents the premium purchase screen: an InAppBilling helper and a PremiumViewModel are created,
 * the view model is bound to the layout, and this activity serves as the host callbacks object
 * that returns them (getTopCache, getPageState) and toggles the loading UI (setLoading). The
 * intent's "title" extra picks the labels used in analytics events for page, stop and cancel. For
 * non-premium users a stored counter grows on each open; from 2 on an interstitial is loaded, a
 * back press shows it, and closing it finishes the screen.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.model.InAppBilling;
import com.seltavik.ld.dict.archit.viewmodel.factory.ModuleViewModelFactory;
import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.PremiumViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ClueViewModel;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.BasePremiumBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class PremiumActivity extends AppCompatActivity implements ArchitHostCallbacks {

    private BasePremiumBinding binding;
    private InterstitialAd interstitialAd;
    public PremiumViewModel viewModel;
    private InAppBilling billing;
    private String titleText;
    private String titlePrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initViewModel();
    }

    private void initPresenter() {
        billing = new InAppBilling(this, this);
        // A window feature must be requested before content is set, which is why initPresenter
        // runs before initViewModel calls setContentView.
        requestWindowFeature(1);
    }

    private void initViewModel() {
        // The view model exists before the binding, and init(this) runs only after the binding has
        // it.
        viewModel = ViewModelProviders.of(this, new ModuleViewModelFactory(getApplication(), this))
                .get(PremiumViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);

        loadInterstitialAd();
        parseTitle();

        binding.setPremiumModel(viewModel);
        viewModel.init(this);
    }

    private void parseTitle() {
        String title = getIntent().getStringExtra("title");
        // Matching is case-insensitive; a missing or unknown title falls back to the Term labels.
        // E.g. "quiz premium" gives prefix "Quiz ", so the cancel event reads "Quiz Premium Cancel
        // Clicked".
        if (title == null) {
            titlePrefix = "Term ";
            titleText = "Term Premium";
        } else if (title.equalsIgnoreCase("Main Premium")) {
            titlePrefix = "";
            titleText = "Premium";
        } else if (title.equalsIgnoreCase("Autoplay Premium")) {
            titlePrefix = "Autoplay ";
            titleText = "Autoplay Premium";
        } else if (title.equalsIgnoreCase("Quiz Premium")) {
            titlePrefix = "Quiz ";
            titleText = "Quiz Premium";
        } else {
            titlePrefix = "Term ";
            titleText = "Term Premium";
        }
    }

    private void loadInterstitialAd() {
        // Raised on every open, including for premium users; onBackPressed resets it to 0 after
        // showing an ad.
        AppPrefs.setInAppInterstitialCounter( this, AppPrefs.getInAppInterstitialCounter( this ) + 1);
        if (! AppPrefs.isPremium( this )) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd( this );
                interstitialAd.setAdUnitId( getResources().getString( R.string.adMobInterstitialId ) );
            }
            // The first counted open (counter 1) loads nothing; from the second (counter 2) an ad
            // request is made each time.
            if (AppPrefs.getInAppInterstitialCounter( this ) >= 2) {
                com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                if (AppPrefs.isAdNonPersonalized( this )) {
                    Bundle bundle = new Bundle();
                    // When the user prefers non-personalized ads, the request carries the "npa"
                    // network extra set to "1".
                    bundle.putString("npa", "1");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                }
                interstitialAd.loadAd(builder.build());
                // Closing the ad finishes this screen, completing the back press that showed it;
                // the other overrides only call the superclass, apart from a log line on load.
                interstitialAd.setAdListener( new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad( errorCode );
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        System.out.println( "interstitial loaded" );
                    }
                } );
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppHelper.getInstance( this ).logEvent(titlePrefix + "Premium Cancel Clicked");
        // The ad is shown only when it is already loaded; showing it resets the counter and
        // returns without finishing, leaving that to the ad listener. If show throws, the normal
        // back behaviour runs.
        if (! AppPrefs.isPremium( this ) && AppPrefs.getInAppInterstitialCounter( this ) >= 2 && interstitialAd != null && interstitialAd.isLoaded()) {
            try {
                interstitialAd.show();
                AppPrefs.setInAppInterstitialCounter( this, 0);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance( this).onResume(this);
            AppHelper.getInstance( this).logEvent(titleText + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance( this).onTrackEvent(titleText + " Page");
            AppHelper.getInstance( this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public InAppBilling getTopCache() {
        return billing;
    }

    @Override
    public PremiumViewModel getPageState() {
        return viewModel;
    }

    @Override
    public void setLoading(boolean loadingInProgress) {
        // While loading, the key image and progress bar are shown and the title stops taking
        // clicks; both are undone when loading ends.
        if (loadingInProgress) {
            binding.keyImage.setVisibility( View.VISIBLE);
            binding.progressBar.setVisibility( View.VISIBLE);
            binding.title.setClickable( false);
        } else {
            binding.keyImage.setVisibility( View.GONE);
            binding.progressBar.setVisibility( View.GONE);
            binding.title.setClickable( true);
        }
    }

    @Override
    public ClueViewModel getHeader() {
        // This screen has no header view model, so callers receive null.
        return null;
    }
}
