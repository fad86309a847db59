/*
 * Base activity that other screens extend to get a navigation drawer, AdMob ads, cross-app
 * promotion and Firebase sign-in. onCreate opens the "myPref" SharedPreferences that almost every
 * other method reads, so it must run before any of them. A subclass then calls setupDrawer to
 * build the toolbar and menu, and showBannerAd, loadInterstitialAd, showInterstitialAd and
 * showRewardedVideo as its screens need them; all of these do nothing for ads when "ispremium" is
 * true. initCrossAppData feeds the static featured and flyer app lists that fill five drawer slots
 * and can trigger a flyer dialog. startFirebaseLogin and onActivityResult (code 2145) lead to
 * onFirebaseLoginSuccess, which records the user in Firestore and rebuilds the drawer; clear()
 * undoes the login.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.ui.activities.CalculatorsListActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.FetchCallback;
import com.seltavik.ld.dict.listener.RewardListener;
import com.seltavik.ld.dict.listener.SyncCallback;
import com.seltavik.ld.dict.model.AppCollectionEntry;
import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.model.AppListItem;
import com.seltavik.ld.dict.model.DictionaryItem;
import com.seltavik.ld.dict.model.UserProfile;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.services.SyncCrossAppFirebaseService;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;
import com.seltavik.ld.dict.viewmodel.CrossAppViewModel;
import com.firebase.ui.auth.AuthUI;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles drawer menu taps itself through onNavigationItemSelected, and it is also the listener
 * type for the ShareBottomSheet opened from the "get in touch" item.
 */
public class DrawerAdActivity extends AppCompatActivity implements
		ShareBottomSheet.ShareListener,
		NavigationView.OnNavigationItemSelectedListener {

	protected Boolean flagTrue = true;
	protected Boolean flagFalseA = false;
	protected static boolean pendingFlag = false;
	protected Boolean flagFalseB = false;
	protected static boolean pendingFlagAlt = false;

	/**
	 * Static, so one load result is shared by every instance; onResume starts a rewarded-video
	 * load only while this is false, and the video listener sets it to true once an ad has loaded.
	 */
	public static boolean rewardedVideoLoaded = false;
	/**
	 * Folder prefix for local flyer images, set in onCreate and read by the static loadFlyerImage,
	 * so loadFlyerImage gives a usable path only after some instance's onCreate has run.
	 */
	private static String imagePath;

	/**
	 * Counts reloads made from onRewardedVideoAdFailedToLoad on this instance; once it reaches 4
	 * that callback stops reloading.
	 */
	private int videoRetryCount = 0;
	/**
	 * One rewarded-video instance shared across activities, created on demand by
	 * loadRewardedVideoAd from the first activity that asks.
	 */
	public static RewardedVideoAd rewardedVideoAd;
	public static ArrayList<DictionaryItem> dictionaryItems;
	public boolean enabled = true;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private ProgressDialog progressDialog;
	
	private AdView bannerAd;
	/**
	 * Static so a loaded interstitial carries over from one screen to the next; loadInterstitialAd
	 * creates it once and only reloads it while it is not already loaded.
	 */
	private static InterstitialAd interstitialAd;
	/**
	 * videoShown starts true and is set to false at the start of each showRewardedVideo call, so
	 * the "loaded" callback only auto-shows an ad the user actually asked for; rewardGranted
	 * decides whether closing the video triggers a reload.
	 */
	private boolean bannerShown = false, interstitialShown = false,
			videoShown = true, rewardGranted = false;

	private Toolbar toolbar;
	private ActionBar actionBar;
	private String screenTitle;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private Menu navMenu;
	private boolean homeAsUpEnabled;
    private AdView bottomAdView;
	private LinearLayout adContainer;
	private NavigationView navigationView;
	private TextView userNameView;
	private ImageView userImageView;

	/**
	 * The view model and observer are tied to this activity's lifecycle by initCrossAppData; the
	 * observer fills the static app lists below.
	 */
	private CrossAppViewModel crossAppViewModel;
	private Observer<ArrayList<AppInfo>> crossAppObserver;
    /**
     * Both intervals are copied from the first app record of each cross-app result; flyerInterval
     * is the number of eligible calls that are skipped before a flyer is shown.
     */
    private static int factInterval;
    private static int flyerInterval;
    /**
     * Static lists shared across instances: featuredApps feeds the five drawer slots and their tap
     * handlers by index, and flyerApps feeds showFlyerDialog. One app can appear in both lists.
     */
    private static ArrayList<AppInfo> featuredApps;
    private static ArrayList<AppInfo> flyerApps;
    private ArrayList<AppInfo> crossAppList;
	private ArrayList<MenuItem> moreAppItems;
	/**
	 * Per-instance guard, so this activity makes at most one flyer decision, even when both the
	 * observer and the sync callback deliver data.
	 */
	private boolean flyerShown = false;
	/**
	 * Kept for callbacks that outlive the call that set them up, such as the sync FetchCallback,
	 * which must pass an Activity to AppPrefs.
	 */
	private Activity hostActivity;
	/**
	 * Intent to open once a sign-in started by startFirebaseLogin succeeds; it is read in
	 * onActivityResult for request code 2145.
	 */
	private Intent pendingIntent;
	/**
	 * Remembers, between startFirebaseLogin and onFirebaseLoginSuccess, whether the Edubank sync
	 * service should run after login.
	 */
	private boolean syncEdubankOnLogin;

	/**
	 * Sets up the shared preferences, a reusable progress dialog and the static image folder; it
	 * shows no layout of its own, so subclasses set the content view and then call setupDrawer.
	 */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);

        hostActivity = this;
		prefs = this.getSharedPreferences("myPref", MODE_PRIVATE);
		// One editor is kept for the activity's lifetime; every write below goes through it and is
		// persisted by apply or commit at the call site.
		prefsEditor = prefs.edit();

		progressDialog = new ProgressDialog(this);

		// The external database path wins whenever it is non-empty; otherwise the internal one is
		// used, and if both are empty the result is just "/dbimages/".
		if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
			imagePath = prefs.getString("internalDbPath", "");
		} else {
			imagePath = prefs.getString("externalDbPath", "");
		}

		// Example: an internal path "/data/app" gives "/data/app/dbimages/", and loadFlyerImage
		// then appends the image name directly to it.
		imagePath = imagePath + "/dbimages/";


	}

	/**
	 * Shows a smart banner inside the container with id adMobContainerId and makes the view with
	 * id adMobBottomView visible, or collapses the container to zero height for premium users. The
	 * banner object is created only once per activity instance and reused on later calls.
	 */
	public void showBannerAd(Activity activity, int adMobContainerId, int adMobBottomView) {
		if (bannerAd == null) {
			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.SMART_BANNER);
			bannerAd.setAdUnitId(getString(R.string.adUnitBannerId));
		}

		// Both ids are looked up in the current content view, so setContentView must have run; a
		// wrong id gives null and a crash on the next line.
		adContainer = findViewById(adMobContainerId);
		bottomAdView =findViewById(adMobBottomView);
		// Hidden first so that premium users never see it; it is made visible again in the branch
		// below.
		bottomAdView.setVisibility(View.GONE);
		if (!prefs.getBoolean("ispremium", false)) {
			// Resets any zero height left from an earlier premium state or a failed load before
			// the banner is added.
			adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			adContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			bottomAdView.setVisibility(View.VISIBLE);
			// Clearing the container first keeps repeated calls from adding the same banner twice,
			// which would throw because a view can have only one parent.
			adContainer.removeAllViews();
			bannerAd.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			adContainer.addView(bannerAd);
			try {
				if (bannerAd != null) {
					AdRequest.Builder builder = new AdRequest.Builder();
					// With this preference on, the standard "npa" extra asks AdMob for ads that
					// are not personalized; it is applied to every ad request in this class.
					Boolean isNPA = prefs.getBoolean("is_ad_non_personalized", false);
					if (isNPA) {
						// Request non-personalized ad
						Bundle extras = new Bundle();
						extras.putString("npa", "1");
						builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					}
					bannerAd.loadAd(builder.build());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The listener goes on bottomAdView, not on the banner that was just loaded; on a load
			// failure it shrinks the container to zero height.
			bottomAdView.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					adContainer.getLayoutParams().height = 0;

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
				}
			});
		}
		else {
			// Premium: the container takes no space, and bottomAdView stays hidden from the step
			// above.
			adContainer.getLayoutParams().height = 0;
		}

	}


	/**
	 * Builds the action bar and, when a DrawerLayout is given, the drawer header and menu, using
	 * the NavigationView passed in. The arguments are stored in fields so onFirebaseLoginSuccess
	 * can rebuild the drawer later with the four-argument overload, which looks up its own
	 * NavigationView.
	 */
	public void setupDrawer(String screenTitle, Toolbar toolbar, DrawerLayout drawerLayout, boolean homeAsUpEnabled, NavigationView drawerView) {
		this.toolbar = toolbar;
		this.screenTitle = screenTitle;
		this.drawerLayout = drawerLayout;
		this.homeAsUpEnabled = homeAsUpEnabled;
		// With a custom toolbar the title goes into its R.id.title TextView as a one-time marquee;
		// the TextView must be selected and focused for the text to scroll.
		if (toolbar != null) {
			try {
				setSupportActionBar(toolbar);
				TextView textView = toolbar.findViewById(R.id.title);
				textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				textView.setMarqueeRepeatLimit(1);
				textView.setFocusable(true);
				textView.setFocusableInTouchMode(true);
				textView.requestFocus();
				textView.setSingleLine(true);
				textView.setSelected(true);
				textView.setText(this.screenTitle);

				actionBar = getSupportActionBar();

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}else {
			try {
				actionBar = getSupportActionBar();
				actionBar.setTitle(Html.fromHtml("<normal><b>" + screenTitle + "</b></normal>"));
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// Runs outside both try blocks; if getSupportActionBar returned null, this line throws out
		// of setupDrawer.
		actionBar.setDisplayHomeAsUpEnabled(this.homeAsUpEnabled);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headerColor)));

		actionBar.setTitle(screenTitle);

		// Everything below needs a drawer; screens that pass null get only the action bar, and
		// their home button acts as back in onOptionsItemSelected.
		if (this.drawerLayout!=null) {
			drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.nav_open, R.string.nav_close);
			this.drawerLayout.addDrawerListener(drawerToggle);
			// syncState makes the toggle icon match the drawer's current open or closed state.
			// Each call to setupDrawer adds another toggle listener to the same layout.
			drawerToggle.syncState();

			this.navigationView = drawerView;
			this.navMenu = this.navigationView.getMenu();

            // Header view 0 must exist; the name and photo views inside it are optional and each
            // is null-checked.
            View content = this.navigationView.getHeaderView(0);
			userNameView = content.findViewById(R.id.user_name);
			userImageView = content.findViewById(R.id.user_image);

			if (userNameView != null) {
				// Login state comes only from the "is_firebase_login" preference, which
				// onFirebaseLoginSuccess sets and sign-out clears; the sign-out item is shown
				// exactly when the user is logged in.
				if(prefs.getBoolean("is_firebase_login", false)){
					userNameView.setText(prefs.getString("firebase_user_name", ""));
					navMenu.findItem(R.id.sign_out).setVisible(true);
				} else {
					userNameView.setText(getString(R.string.hello_signin_text));
					navMenu.findItem(R.id.sign_out).setVisible(false);
				}

				// A tap on the name starts sign-in only while logged out, and asks for an Edubank
				// sync after login; there is no intent to open afterwards.
				userNameView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!prefs.getBoolean("is_firebase_login", false)) {
							startFirebaseLogin(null, true);
						}
					}
				});
			}

			if (userImageView != null) {
				if(prefs.getBoolean("is_firebase_login", false)){
					// The photo URL comes from AppHelper; when it is null, the default user
					// drawable is shown instead.
					String photoUrl = AppHelper.getUserPhotoUrl();
					if (photoUrl != null) {
						Picasso.get().load(photoUrl).placeholder(R.drawable.user).into(userImageView);
					}
					else {
						Picasso.get().load(R.drawable.user).into(userImageView);
					}
				} else {
					Picasso.get().load(R.drawable.user).into(userImageView);
				}

				// The photo forwards its taps to the name view, so both share one sign-in rule.
				userImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (userNameView != null) {
							userNameView.performClick();
						}
					}
				});
			}

			// Each menu item is optional in the layout; findItem returns null for a missing one,
			// and the checks or try blocks keep a missing item from stopping the rest of the
			// setup.
			try {
				if (this.navMenu.findItem(R.id.cat_box) != null)
					this.navMenu.findItem(R.id.cat_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showCategoryInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.fav_box) != null)
					this.navMenu.findItem(R.id.fav_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showEdubankInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.search) != null)
					this.navMenu.findItem(R.id.search)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showSearchInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}


			// The calculator item is always hidden here, whatever the resources say.
			try {
				if (this.navMenu.findItem(R.id.calculator) != null)
					this.navMenu.findItem(R.id.calculator)
							.setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.quick_box) != null)
					this.navMenu.findItem(R.id.quick_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showQuickGuide));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (this.navMenu.findItem(R.id.feature_box) != null)
					this.navMenu.findItem(R.id.feature_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showFeature));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.more_games) != null) {
					this.navMenu.findItem(R.id.more_games)
							.setVisible(getResources().getBoolean(R.bool.showMoreGames));
				}
				// The runtime preference overrides the resource value set just above it; this line
				// does not check for null, so a missing item throws and is caught here.
				if (AppPrefs.isShowMoreGamesNav(this))
					this.navMenu.findItem(R.id.more_games).setVisible(true);
				else
					this.navMenu.findItem(R.id.more_games).setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The premium upsell is shown only to users whose "ispremium" flag is false.
			try {
				if (this.navMenu.findItem(R.id.upgrade_to_premium) != null) {
					if (prefs.getBoolean("ispremium", false)) {
						this.navMenu.findItem(R.id.upgrade_to_premium).setVisible(false);
					}
					else {
						this.navMenu.findItem(R.id.upgrade_to_premium).setVisible(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If an earlier instance already loaded the static featured list, the slots are filled
			// at once without waiting for initCrossAppData.
			if(featuredApps != null && featuredApps.size() > 0)
				updateCrossAppMenu(featuredApps);
		}


	}

	/**
	 * Same as the five-argument overload, except that the NavigationView is found by R.id.nv in
	 * the current layout; onFirebaseLoginSuccess calls this overload to refresh the header and
	 * menu.
	 */
	public void setupDrawer(String screenTitle, Toolbar toolbar, DrawerLayout drawerLayout, boolean homeAsUpEnabled) {
		this.toolbar = toolbar;
		this.screenTitle = screenTitle;
		this.drawerLayout = drawerLayout;
		this.homeAsUpEnabled = homeAsUpEnabled;
		if (toolbar != null) {
			try {
				setSupportActionBar(toolbar);
				TextView textView = toolbar.findViewById(R.id.title);
				textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				textView.setMarqueeRepeatLimit(1);
				textView.setFocusable(true);
				textView.setFocusableInTouchMode(true);
				textView.requestFocus();
				textView.setSingleLine(true);
				textView.setSelected(true);
				textView.setText(this.screenTitle);

				actionBar = getSupportActionBar();

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}else {
			try {
				actionBar = getSupportActionBar();
				actionBar.setTitle(Html.fromHtml("<normal><b>" + screenTitle + "</b></normal>"));
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		actionBar.setDisplayHomeAsUpEnabled(this.homeAsUpEnabled);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headerColor)));

		actionBar.setTitle(screenTitle);

		if (this.drawerLayout!=null) {
			drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.nav_open, R.string.nav_close);
			this.drawerLayout.addDrawerListener(drawerToggle);
			drawerToggle.syncState();

			// Needs a view with id R.id.nv in the content view, or the getMenu call below throws
			// outside any try block.
			this.navigationView = findViewById(R.id.nv);
			this.navMenu = this.navigationView.getMenu();

			View content = this.navigationView.getHeaderView(0);
			userNameView = content.findViewById(R.id.user_name);
			userImageView = content.findViewById(R.id.user_image);

			if (userNameView != null) {
				if(prefs.getBoolean("is_firebase_login", false)){
					userNameView.setText(prefs.getString("firebase_user_name", ""));
					navMenu.findItem(R.id.sign_out).setVisible(true);
				} else {
					userNameView.setText(getString(R.string.hello_signin_text));
					navMenu.findItem(R.id.sign_out).setVisible(false);
				}

				userNameView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!prefs.getBoolean("is_firebase_login", false)) {
							startFirebaseLogin(null, true);
						}
					}
				});
			}

			if (userImageView != null) {
				if(prefs.getBoolean("is_firebase_login", false)){
					String photoUrl = AppHelper.getUserPhotoUrl();
					if (photoUrl != null) {
						Picasso.get().load(photoUrl).placeholder(R.drawable.user).into(userImageView);
					}
					else {
						Picasso.get().load(R.drawable.user).into(userImageView);
					}
				} else {
					Picasso.get().load(R.drawable.user).into(userImageView);
				}

				userImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (userNameView != null) {
							userNameView.performClick();
						}
					}
				});
			}

			try {
				if (this.navMenu.findItem(R.id.cat_box) != null)
					this.navMenu.findItem(R.id.cat_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showCategoryInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.fav_box) != null)
					this.navMenu.findItem(R.id.fav_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showEdubankInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.search) != null)
					this.navMenu.findItem(R.id.search)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showSearchInNavigation));
			} catch (Exception e) {
				e.printStackTrace();
			}


			try {
				if (this.navMenu.findItem(R.id.calculator) != null)
					this.navMenu.findItem(R.id.calculator)
							.setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.quick_box) != null)
					this.navMenu.findItem(R.id.quick_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showQuickGuide));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (this.navMenu.findItem(R.id.feature_box) != null)
					this.navMenu.findItem(R.id.feature_box)
							.setVisible(
									getResources()
											.getBoolean(
													R.bool.showFeature));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.more_games) != null)
				    this.navMenu.findItem(R.id.more_games)
						.setVisible(getResources().getBoolean(R.bool.showMoreGames));
				if (AppPrefs.isShowMoreGamesNav(this))
					this.navMenu.findItem(R.id.more_games).setVisible(true);
				else
					this.navMenu.findItem(R.id.more_games).setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (this.navMenu.findItem(R.id.upgrade_to_premium) != null) {
					if (prefs.getBoolean("ispremium", false)) {
						this.navMenu.findItem(R.id.upgrade_to_premium).setVisible(false);
					}
					else {
						this.navMenu.findItem(R.id.upgrade_to_premium).setVisible(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The menu must be built before updateCrossAppMenu runs, because that method reads
			// navMenu.
			if(featuredApps != null && featuredApps.size() > 0)
				updateCrossAppMenu(featuredApps);

		}
	}

	/**
	 * Fills the five fixed "more apps" slots from appList in order: it first hides all of them,
	 * then shows one per app up to five. Example: with three apps, slots 1 to 3 get names and
	 * icons and slots 4 and 5 stay hidden. The slot order must match the indexes used for
	 * more_apps1 to more_apps5 in onNavigationItemSelected.
	 */
	private void updateCrossAppMenu(ArrayList<AppInfo> appList) {
		try {
			// Rebuilt on every call; the icon callbacks below keep their own index into this list.
			moreAppItems = new ArrayList<>();
			moreAppItems.add(this.navMenu.findItem(R.id.more_apps1));
			moreAppItems.add(this.navMenu.findItem(R.id.more_apps2));
			moreAppItems.add(this.navMenu.findItem(R.id.more_apps3));
			moreAppItems.add(this.navMenu.findItem(R.id.more_apps4));
			moreAppItems.add(this.navMenu.findItem(R.id.more_apps5));
			// Hiding every slot first removes entries left from a longer earlier list.
			for (int i = 0; i < moreAppItems.size(); i++) {
				if (moreAppItems.get(i) != null) {
					moreAppItems.get(i).setVisible(false);
				}
			}
			if (appList != null) {
				for (int i = 0; i < moreAppItems.size(); i++) {
					// Apps past the fifth are ignored, and slots without a matching app stay
					// hidden.
					if (i < appList.size()) {
						if (moreAppItems.get(i) != null) {
							System.out.println("crossAppMenuItems " + appList.get(i).getName() + " "
									+ appList.get(i).getIconUrl());
							moreAppItems.get(i).setTitle(appList.get(i).getName());
							String imageUrl = appList.get(i).getIconUrl();
							// With no icon URL the slot keeps the icon set in the menu resource.
							if (imageUrl != null && !imageUrl.trim().equalsIgnoreCase("")) {
								final int finalIndex = i;
								// The icon arrives later through a Picasso Target, so the slot
								// becomes visible first with its old icon and changes when the
								// bitmap loads or fails.
								Picasso.get().load(imageUrl).placeholder(R.drawable.nav_more_app).into(new com.squareup.picasso.Target() {
									@Override
									public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
										moreAppItems.get(finalIndex).setIcon(new BitmapDrawable(getResources(), bitmap));
									}

									@Override
									public void onBitmapFailed(Exception e, Drawable errorDrawable) {
										System.out.println("exception: - " + e);
										// On failure the generic "more apps" drawable replaces the
										// placeholder.
										moreAppItems.get(finalIndex).setIcon(R.drawable.nav_more_app);
									}

									@Override
									public void onPrepareLoad(Drawable placeHolderDrawable) {

									}
								});
							}
							moreAppItems.get(i).setVisible(true);
						}
					}
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back closes an open drawer first; only a second press, with the drawer closed, does the
	 * normal back navigation.
	 */
	@Override
	public void onBackPressed() {

		if (drawerLayout!=null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		}
		else {
			super.onBackPressed();
		}
	}

	/**
	 * Adds no items of its own; it returns true so the menu the framework or subclass set up is
	 * displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Starts a rewarded-video load on each resume until one has loaded, so a video is ready before
	 * showRewardedVideo is called.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!rewardedVideoLoaded)
			loadRewardedVideoAd();
	}

	/**
	 * Only the home button is handled; it toggles the drawer when there is one and acts as back
	 * otherwise. It returns true for every item, so no other handler sees the event after this
	 * one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		int itemId = item.getItemId();
		switch (itemId) {

			case android.R.id.home:
				if (drawerLayout != null) {
					if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
						drawerLayout.closeDrawer(GravityCompat.START);
					} else {
						drawerLayout.openDrawer(GravityCompat.START);
					}
				} else
					onBackPressed();
				break;
		}
		return true;
	}

	/**
	 * Shows the image named imageNo in imageView, trying the local copy under imagePath before the
	 * remote copy at url plus imageNo. An empty or null imageNo leaves the view untouched.
	 */
	public static void loadFlyerImage(Context context, String url, String imageNo, final ImageView imageView) {
        if (imageNo != null && !imageNo.equalsIgnoreCase("")) {
            String imageName;
            imageName = imageNo;

            // The local file name is imagePath plus the image name, with no separator added, which
            // is why onCreate ends imagePath with a slash.
            File myImage = new File(imagePath + imageName);
            // The local copy is read in offline mode; if decoding still fails, the same name is
            // fetched from url as a fallback.
            if (myImage.exists()) {
                Picasso.get().load(myImage)
                        .networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (url != null && !url.equalsIgnoreCase("")) {
                            Picasso.get().load(url + imageName).placeholder(R.drawable.default_image).into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.v("Picasso", "Could not fetch image" + imageName);
                                }
                            });
                        }
                    }
                });

            } else {

                // This check only guards the log line; the network load below runs whatever url
                // is.
                if (url != null && !url.equalsIgnoreCase("")) {
                    System.out.println("pageno setpage "
                            + " instantiateItem :- " + imageName);
                }
                // With no local file the remote image is loaded with a placeholder, and the view
                // is shown and enabled only after it succeeds.
                Picasso.get().load(url + imageName).placeholder(R.drawable.default_image).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.v("Picasso", "Could not fetch image" + imageName);
                    }
                });
            }
        }
	}


	/**
	 * Starts an interstitial load for non-premium users, creating the shared static instance the
	 * first time; a request is sent only when no ad is already loaded.
	 */
	public void loadInterstitialAd() {
		if (!prefs.getBoolean("ispremium", false)) {

			if (interstitialAd == null) {
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getResources().getString(R.string.adMobInterstitialId));
			}

			AdRequest.Builder builder = new AdRequest.Builder();
			Boolean isNPA = prefs.getBoolean("is_ad_non_personalized", false);
			if (isNPA) {
				// Request non-personalized ad
				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			}
			if (interstitialAd != null && !interstitialAd.isLoaded())
				interstitialAd.loadAd(builder.build());
		}
	}

	/**
	 * Shows the interstitial if one is ready and returns true; otherwise it starts a load and
	 * returns false. In that case adCloseListener is never called for this request, so the caller
	 * must carry on by itself when false is returned.
	 */
	public boolean showInterstitialAd(AdCloseListener adCloseListener) {
		boolean adShown = false;
		if (!prefs.getBoolean("ispremium", false)) {
			try {
				// An ad that is not yet loaded is never shown later by this call; loading it only
				// prepares the next call.
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					adShown = true;
					interstitialAd.show();
				} else {
					loadInterstitialAd();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The listener is replaced on every call, so only the most recent adCloseListener is
			// told when an ad closes.
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// The caller is told before the next ad starts loading, and the reload keeps
					// an ad ready for the next call.
					adCloseListener.onAdClosed(true);
					loadInterstitialAd();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					loadInterstitialAd();
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					System.out.println("admob onAdLeftApplication ");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();

				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

				}
			});
		}
		return adShown;
	}

	/**
	 * For non-premium users, creates the shared rewarded-video instance on demand and requests an
	 * ad unless one is already loaded.
	 */
	public void loadRewardedVideoAd() {
		if (!prefs.getBoolean("ispremium", false)) {
			if (rewardedVideoAd == null) {
				rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			}
			if (!rewardedVideoAd.isLoaded()) {
				AdRequest.Builder builder = new AdRequest.Builder();
				Boolean isNPA = prefs.getBoolean("is_ad_non_personalized", false);
				if (isNPA) {
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
				}
				rewardedVideoAd.loadAd(getString(R.string.adMobVideoId), builder.build());
			}
		}
	}

	/**
	 * Shows a rewarded video if one is loaded; otherwise it shows a progress dialog, starts a load
	 * and lets the listener show the ad once it arrives. It returns true only when the ad was
	 * shown right away. With no network nothing happens and false is returned.
	 */
	public boolean showRewardedVideo(final RewardListener listener) {
		boolean adShown = false;
		// Cleared here so that onRewardedVideoAdLoaded shows the ad for this request, and set back
		// to true once a video is shown or started.
		videoShown = false;
		progressDialog.setMessage(getString(R.string.loadingMsgForVideo));
		// Passing true lets AppHelper tell the user when there is no connection; in that case the
		// listener below is not installed.
		if (AppHelper.checkNetworkAndNotify(this, true, null)) {
			progressDialog.show();
			// When the ad is already loaded it is shown at once and the progress dialog is removed
			// straight away.
			if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
				rewardedVideoAd.show();
				videoShown = true;
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				adShown = true;
			} else {
				loadRewardedVideoAd();
			}

			// Every callback that ends the wait dismisses the progress dialog, so it never
			// outlives a load, an open, a start, a close or a failure.
			rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
				@Override
				public void onRewardedVideoAdLoaded() {
					// A load during an explicit request shows the ad once, after checking the
					// network again; videoShown then blocks any second automatic show.
					rewardedVideoLoaded = true;
					if (!videoShown) {
						if (rewardedVideoAd != null && AppHelper.checkNetworkAndNotify(DrawerAdActivity.this, true, null)) {
							rewardedVideoAd.show();
						}
						videoShown = true;
					}
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onRewardedVideoAdOpened() {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onRewardedVideoStarted() {
					videoShown = true;
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onRewardedVideoAdClosed() {

					// After a close without a reward the ad is reloaded so another try is
					// possible; after a granted reward no reload happens here.
					if (!rewardGranted) {
						loadRewardedVideoAd();
					}
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onRewarded(RewardItem rewardItem) {
					// terms stay unlocked for one hour
					long rewardTime = System.currentTimeMillis() + 3600000L;
					// The value stored is an absolute time in milliseconds: the current clock plus
					// 3,600,000 ms. commit writes it synchronously before the listener is told
					// about the reward.
					prefsEditor.putLong("terms_unlocked_using_rewarded_video_till", rewardTime);
					prefsEditor.commit();
					rewardGranted = true;
					listener.onVideoRewarded(true);
				}

				@Override
				public void onRewardedVideoAdLeftApplication() {

				}

				@Override
				public void onRewardedVideoAdFailedToLoad(int i) {
					// Retries happen only while no ad has loaded; with the counter at 0, 1, 2 and
					// 3 this gives at most four reloads per activity instance.
					if (!rewardedVideoLoaded && videoRetryCount < 4) {
						loadRewardedVideoAd();
						videoRetryCount++;
					}
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onRewardedVideoCompleted() {

				}

			});
		}
		return adShown;
	}

	/**
	 * Handles two request codes: 306, whose result can ask the app to exit, and 2145, the Firebase
	 * sign-in started by startFirebaseLogin. Any other code only reaches the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 306) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The restart flag is set before finish, so the app can tell on its next start
					// that this exit was requested.
					if (data.getBooleanExtra("is_to_app_exit", false)) {
						AppPrefs.setAppRestart(this, true);
						finish();
					}
				}
			}
			return;
		}
		//firebase implementation

		else if (requestCode == 2145) {

			// On success the login is recorded first, then any intent saved by startFirebaseLogin
			// is opened; a cancelled or failed sign-in clears the login flag instead.
			if (resultCode == RESULT_OK) {

				System.out.println("Firebase login callback on actionbar page");

				onFirebaseLoginSuccess();
				// pendingIntent stays set after use, so a later successful login from this
				// activity without a new intent opens it again.
				if (pendingIntent != null) {
					startActivity(pendingIntent);
				}
			} else {

				prefsEditor.putBoolean("is_firebase_login", false).apply();

				System.out.println("Sign in failed, requestCode = [" +
						requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
			}

			return;
		}
	}

	/**
	 * Routes each drawer item to its screen or action, then closes the drawer; it always returns
	 * true, so the tapped item shows as selected. Items that need the internet check the network
	 * first and do nothing without it.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		Intent intent;
		switch (menuItem.getItemId()) {
			case R.id.cat_box:
				if (getResources().getBoolean(R.bool.useCategoryWithSubCat)) {
					intent = new Intent(
							this,
							CategoriesActivity.class);
				} else {
					intent = new Intent(
							this,
							CategoriesActivity.class);
				}
				intent.putExtra("pagename", "toc");
				startActivity(intent);
				break;
			case R.id.settings:

				startActivity(new Intent(
						this,
						SettingsActivity.class));
				break;

			// The extras tell the premium screen which product title to show and which page opened
			// it.
			case R.id.upgrade_to_premium:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					Intent premiumActivityIntent = new Intent(this, PremiumActivity.class);
					premiumActivityIntent.putExtra("title", "Main Premium");
					premiumActivityIntent.putExtra("fromPage", "Navigation Page");
					startActivity(premiumActivityIntent);
				}
				break;
			case R.id.search:
				// this package has its own search screen, loaded by class name
				if(getPackageName().equalsIgnoreCase("com.ma.ld.vocab.toefl.lite")){
					try {
						// Loaded by name at run time; if the class is not in the build, the
						// exception is caught and nothing opens.
						Class<?> searchActivity = Class.forName("com.seltavik.ld.dict.activity.SearchActivityToefl");
						Intent searchActivityPage = new Intent(this, searchActivity);
						startActivity(searchActivityPage);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
				else
					startActivity(new Intent(
							this,
							SearchActivity.class));
				break;
			case R.id.fav_box:
				intent = new Intent(
						this,
						FavoritesActivity.class);
				intent.putExtra("fromPage", "Home Page");
				startActivity(intent);
				break;
			case R.id.feature_box:
				Intent callFeatureActivity = new Intent(
						this, CallFeatureActivity.class);

				startActivity(callFeatureActivity);
				break;
			case R.id.quick_box:
				Intent quickGuideActivityIntent = new Intent(
						this,
						QuickGuideActivity.class);
				startActivity(quickGuideActivityIntent);
				break;
			case R.id.quiz_box:
				if (getResources().getBoolean(R.bool.showSelectQuizTypeAndCatActivity)) {
					startActivity(new Intent(this, SelectQuizTypeAndCatActivity.class));
				} else {
					startActivity(new Intent(
							this,
							SelectCategoryForQuizActivity.class));
				}
				break;
			case R.id.calculator :
				Intent calculatorIntent = new Intent(this, CalculatorsListActivity.class);
				calculatorIntent.putExtra("pagename", "toc");
				startActivity(calculatorIntent);
				break;
			case R.id.contribute:
				startActivity(new Intent(
						this,
						ContributeActivity.class));
				break;
			// Slots 1 to 5 open featuredApps entries 0 to 4 in the Play Store, the same order
			// updateCrossAppMenu used to label them; a slot whose index is past the end of the
			// list does nothing.
			case R.id.more_apps1:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					try {
						if (featuredApps != null
								&& featuredApps.size() >= 1) {
							AppInfo app = featuredApps
									.get(0);
							intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri.parse(app.getAppUrl()));
							startActivity(intent);
							AppHelper.getInstance(this).logSelectContent("Featured clicked", app.getName());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;

			case R.id.more_apps2:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					try {
						if (featuredApps != null
								&& featuredApps.size() >= 2) {
							AppInfo app = featuredApps
									.get(1);
							intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri.parse(app
									.getAppUrl()));
							startActivity(intent);
							AppHelper.getInstance(this).logSelectContent("Featured clicked", app.getName());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;

			case R.id.more_apps3:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					try {
						if (featuredApps != null
								&& featuredApps.size() >= 3) {
							AppInfo app = featuredApps
									.get(2);
							intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri.parse(app.getAppUrl()));
							startActivity(intent);
							AppHelper.getInstance(this).logSelectContent("Featured clicked", app.getName());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.more_apps4:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					try {
						if (featuredApps != null
								&& featuredApps.size() >= 4) {
							AppInfo app = featuredApps
									.get(3);
							intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri.parse(app.getAppUrl()));
							startActivity(intent);
							AppHelper.getInstance(this).logSelectContent("Featured clicked", app.getName());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.more_apps5:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					try {
						if (featuredApps != null
								&& featuredApps.size() >= 5) {
							AppInfo app = featuredApps
									.get(4);
							intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri.parse(app
									.getAppUrl()));
							startActivity(intent);
							AppHelper.getInstance(this).logSelectContent("Featured clicked", app.getName());
						}else{
							// Only the fifth slot hides itself when its app is missing.
							menuItem.setVisible(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;

			// Opens a fixed developer page in the Play Store and logs the tap as "Other apps".
			case R.id.more_apps:
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					intent = new Intent(
							Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
					startActivity(intent);
					AppHelper.getInstance(this).logSelectContent("Featured clicked","Other apps");
				}
				break;
			case R.id.rate:

				// The market scheme opens this app's own store page in the Play Store app.
				if (AppHelper.checkNetworkAndNotify(this, true, null)) {
					// rate action
					intent = new Intent(
							Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id="
									+ getPackageName()));
					startActivity(intent);
				}

				break;

			case R.id.send_feedback:
				String appName = this.getResources().getString(
						R.string.app_name);
				System.out.println("App name : - " + appName);
				// The break leaves the switch but still closes the drawer below.
				if (!AppHelper.checkNetworkAndNotify(this, true, null)) {
					break;
				}
				Intent email = new Intent(Intent.ACTION_SEND);

				email.putExtra(
						Intent.EXTRA_EMAIL,
						new String[] { "support@company.example" });
				email.putExtra(
						Intent.EXTRA_SUBJECT, "" + appName);

				email.setType("message/rfc822");

				startActivity(Intent.createChooser(email, "Send Email"));
				break;
			// Shares a Play Store link to this package as plain text, with a subject built from
			// three string resources.
			case R.id.share:
				// share action
				if(!AppHelper.checkNetworkAndNotify(this, true, null))
					break;
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);

				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						getString(R.string.subject_prefix_android_text)
								+ " " + getString(R.string.app_share_msg)
								+ getString(R.string.app_name));
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id="
								+ getPackageName());
				startActivity(Intent.createChooser(sharingIntent,
						getString(R.string.share_app_via)));
				break;
			case R.id.get_in_touch:
				ShareBottomSheet.newInstance().show(getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
				break;
			case R.id.more_games:
				if (AppHelper.checkNetworkAndNotify(this, true, null))
					startActivity(new Intent(this,
						MoreGameActivity.class));
				break;
			// clear() asks for confirmation before it signs out.
			case R.id.sign_out:
				clear();
				break;
			default:
				break;
		}
		// Reached for every item, including unknown ones; this line uses drawerLayout without a
		// null check.
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		}
		return true;
	}

	/**
	 * Subscribes to the cross-app list in CrossAppViewModel and, if this instance has no list yet,
	 * starts SyncCrossAppFirebaseService once per process. Both the observer and the sync success
	 * path split the results into featured and flyer apps, refresh the drawer slots and may show a
	 * flyer. A subclass must call it after setupDrawer for the slots to be filled at once.
	 */
	public void initCrossAppData() {
			crossAppViewModel = ViewModelProviders.of(this).get(CrossAppViewModel.class);
			// A raw Observer is used, so the value is cast to ArrayList<AppInfo>; any other type
			// throws a ClassCastException here.
			crossAppObserver = new Observer() {
				@Override
				public void onChanged(Object o) {
					handleCrossAppItems((ArrayList<AppInfo>)o);
				}

				private void handleCrossAppItems(ArrayList<AppInfo> results) {
					System.out.println("Cross app observer called");
					// An empty or null result leaves the earlier lists and intervals as they were.
					if (results != null && results.size() > 0) {
                        factInterval = results.get(0).getFactInterval();
                        flyerInterval = results.get(0).getFlyerInterval();
                        System.out.println("Fact interval:" + factInterval + " : Flyer interval:" + flyerInterval);
                        crossAppList = new ArrayList<>();
                        flyerApps = new ArrayList<>();
                        featuredApps = new ArrayList<>();
						// The incoming list is used as it is, so the fresh list made two lines
						// above is discarded.
						crossAppList = results;
						// Each app is checked for both flags independently, so one app can be both
						// featured and a flyer.
						for (AppInfo info : crossAppList) {
							if (info.isFeatured())
								featuredApps.add(info);
							if (info.isFlyer())
								flyerApps.add(info);
						}
						// The slots are updated only once the drawer menu exists; otherwise
						// setupDrawer fills them later from the static list.
						if (navMenu != null && featuredApps.size() > 0)
							updateCrossAppMenu(featuredApps);
						// the flyer is shown once every flyerInterval launches
						if (flyerApps.size() > 0 && !flyerShown) {
							flyerShown = true;
							if (!prefs.getBoolean("ispremium", false)) {
								System.out.println("Flyer interval count:" + prefs.getInt("sp_app_flyer_counter", 0));
								// Example with flyerInterval 2: calls with the counter at 0 and 1
								// raise it to 1 and 2; the next call finds 2, shows the flyer and
								// resets the counter to 0, so the flyer comes every third eligible
								// call.
								if (prefs.getInt("sp_app_flyer_counter", 0) < flyerInterval) {
									System.out.println("Flyer interval below");
									prefsEditor.putInt("sp_app_flyer_counter", prefs.getInt("sp_app_flyer_counter", 0) + 1).apply();
								} else {
									System.out.println("Flyer called");
									showFlyerDialog(flyerApps);
									prefsEditor.putInt("sp_app_flyer_counter", 0).apply();
								}
							}
						}
                    }
				}
			};
			// Registered with this activity as lifecycle owner, so updates arrive only while it is
			// started, and the observer is removed when it is destroyed.
			crossAppViewModel.getCrossAppList().observe(this, crossAppObserver);
			// Only null for this instance before any data has arrived; the global flags then
			// decide whether a sync may start.
			if (crossAppList == null) {
				// GlobalApplication.crossAppSyncPending is set to true before the sync starts, and it goes
				// back to false only on success. After a no-data or failed fetch it stays true,
				// and later calls in the same process never start another sync.
				if (!GlobalApplication.crossAppDataLoaded && !GlobalApplication.crossAppSyncPending) {
					GlobalApplication.crossAppSyncPending = true;
					Intent syncServiceIntent = new Intent(this, SyncCrossAppFirebaseService.class);
					// "english" is passed as the language for the sync; the callbacks run with
					// this activity as context and change global flags and preferences.
					SyncCrossAppFirebaseService.startSync(this, syncServiceIntent, "english", new FetchCallback() {
						@Override
						public void onNoData() {
							// With no data the "more games" item is turned off in preferences;
							// setupDrawer applies this the next time it runs.
							GlobalApplication.crossAppDataLoaded = false;
							AppPrefs.setShowMoreGamesNav(hostActivity, false);
						}

						@Override
						public void onFetchSuccess() {
							GlobalApplication.crossAppDataLoaded = true;
							GlobalApplication.crossAppSyncPending = false;
							// Stores when the last successful check happened, in milliseconds
							// since the epoch.
							prefsEditor.putLong("sp_cross_app_last_check_time", System.currentTimeMillis()).apply();
							// The synced list is read from FavoritesManager off the main thread,
							// and the menu and flyer are updated in onPostExecute on the main
							// thread.
							new AsyncTask<Void, Void, Void>(){

								@Override
								protected Void doInBackground(Void... voids) {
									crossAppList = new ArrayList<>();
									flyerApps = new ArrayList<>();
									featuredApps = new ArrayList<>();
									crossAppList = FavoritesManager.getInstance().getCrossAppList();
									for (AppInfo info : crossAppList) {
										if (info.isFeatured())
											featuredApps.add(info);
										if (info.isFlyer())
											flyerApps.add(info);
									}
									// Reads the first entry, so this path throws if the stored
									// list is empty.
									factInterval = crossAppList.get(0).getFactInterval();
									flyerInterval = crossAppList.get(0).getFlyerInterval();
									System.out.println("Fact interval:" + factInterval + " : Flyer interval:" + flyerInterval);
									return null;
								}

								// Same flyer counter rule as the observer path, and the same
								// flyerShown guard, so only the first of the two paths to arrive
								// can show a flyer.
								@Override
								protected void onPostExecute(Void result) {
									// A non-empty list turns the "more games" item back on in
									// preferences.
									if (crossAppList.size() > 0) {
										AppPrefs.setShowMoreGamesNav(hostActivity, true);
									}
									if (navMenu != null && featuredApps.size() > 0)
										updateCrossAppMenu(featuredApps);
									if (flyerApps.size() > 0 && !flyerShown) {
										flyerShown = true;
										if (!prefs.getBoolean("ispremium", false)) {
											System.out.println("Flyer interval count:" + prefs.getInt("sp_app_flyer_counter", 0));
											if (prefs.getInt("sp_app_flyer_counter", 0) < flyerInterval) {
												System.out.println("Flyer interval below");
												prefsEditor.putInt("sp_app_flyer_counter", prefs.getInt("sp_app_flyer_counter", 0) + 1).apply();
											} else {
												System.out.println("Flyer called");
												showFlyerDialog(flyerApps);
												prefsEditor.putInt("sp_app_flyer_counter", 0).apply();
											}
										}
									}
									super.onPostExecute(result);
								}
							}.execute();
						}

						@Override
						public void onFetchFailed() {
							System.out.println("Cross app sync failed");
							GlobalApplication.crossAppDataLoaded = false;
						}
					});
				}
			}
	}

	/**
	 * Shows one randomly chosen flyer app in a dialog that cannot be closed with back until its
	 * image has loaded. Tapping the image opens the app's store URL and saves the app in a
	 * background thread; tapping the cross only logs and dismisses. Nothing is shown when the app
	 * has no flyer URL.
	 */
	public void showFlyerDialog(ArrayList<AppInfo> infos) {
		if (hostActivity != null && infos != null && infos.size() > 0) {
			final AppInfo info;
			// The index is drawn between 0 and size minus 1; with one app it is always 0.
			int selectedIndex = AppHelper.randomInt(0,infos.size()-1);
			info = infos.get(selectedIndex);
			// Created with this activity as context, so it must be shown while the activity is
			// alive.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_app_flyer);
			ImageView ib_cross = dialog.findViewById(R.id.cross);
			final ImageView flyerImage = dialog.findViewById(R.id.flyer);
			final ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
			progressBar.setVisibility(View.VISIBLE);
			ib_cross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppHelper.getInstance(DrawerAdActivity.this).logSelectContent("Flyer clicked", "Flyer close");
					dialog.dismiss();
				}
			});

			// The dialog is dismissed before the network check, so it closes even when there is no
			// connection and nothing opens.
			flyerImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
		            try {
		                if (AppHelper.checkNetworkAndNotify(DrawerAdActivity.this,true,null) && info != null) {
		                    Intent intent = new Intent(Intent.ACTION_VIEW);
		                    intent.setData(Uri.parse(info.getAppUrl()));
		                    startActivity(intent);
							AppHelper.getInstance(DrawerAdActivity.this).logSelectContent("Flyer clicked", info.getName());
							dialog.dismiss();
							// Writing the record goes to a new single-thread executor so the
							// database work stays off the main thread.
							final ExecutorService executor = Executors.newSingleThreadExecutor();
							executor.execute(new Runnable() {
								@Override
								public void run() {
									// Call the background task
									saveCrossAppItem(info);
								}
							});
		                }
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
				}
			});

			String url = info.getFlyerUrl();
			if(url!=null && !url.trim().equalsIgnoreCase("")){
                // several flyer images may be given, separated by '|'
                if(url.contains("|")){
                    // split takes a regular expression, so the pipe is escaped; for example
                    // "a.gif|b.gif" gives two entries, and one is picked at random.
                    String[] urls = url.split("\\|");
                    int index = AppHelper.randomInt(0,urls.length-1);
                    url = urls[index];
                }

				// Glide loads the flyer, which may be an animated image, and caches the decoded
				// resource on disk for later shows.
				Glide.with(this)
						.load(url)
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								System.out.println("Flyer gif load failed");
								// A failed image closes the dialog, so the user never sees an
								// empty flyer.
								if (dialog != null) {
									progressBar.setVisibility(View.GONE);
									dialog.dismiss();
								}
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								if (progressBar != null) {
									progressBar.setVisibility(View.GONE);
								}
								// Only after the image is ready can the dialog be cancelled with
								// back or an outside tap.
								if (dialog != null) {
									dialog.setCancelable(true);
								}
								return false;
							}
						})
						.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
						.into(flyerImage);
				// Runs before the image arrives, so the dialog can only be closed with the cross
				// or by tapping the image until loading finishes.
				dialog.setCancelable(false);

				dialog.show();
			}
		}
	}

    /**
     * Records a clicked cross-promoted app in the local list kept by FavoritesManager, with its
     * id, name and store URL; errors are logged and ignored.
     */
    private void saveCrossAppItem(AppInfo info) {
        if (info != null) {
            try {
                AppListItem item = new AppListItem();
                item.setId(info.getId());
                item.setName(info.getName());
                item.setUrl(info.getAppUrl());
                // Deleting by id first means a second click on the same app replaces its record
                // instead of adding a duplicate.
                FavoritesManager.getInstance().deleteAppListItem(item.getId());

                FavoritesManager.getInstance().insertAppListItem(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEmptyHook(){

	}

	/**
	 * Opens the FirebaseUI sign-in screen with Google as the only provider and request code 2145,
	 * which onActivityResult matches. pendingIntent may be null; both arguments are stored only
	 * when the network check passes, otherwise nothing happens.
	 */
	public void startFirebaseLogin(Intent pendingIntent, boolean syncEdubankAfterLogin) {
		if (AppHelper.checkNetworkAndNotify(this, true, null)){

			this.pendingIntent = pendingIntent;
			syncEdubankOnLogin = syncEdubankAfterLogin;

			// Only Google sign-in is offered; to add providers, add more IdpConfig builders to
			// this list.
			List<AuthUI.IdpConfig> providers = Arrays.asList(
					new AuthUI.IdpConfig.GoogleBuilder().build()
			);
			try {
				startActivityForResult(
						AuthUI.getInstance().createSignInIntentBuilder()
								.setAvailableProviders(providers)
								.setTosUrl("http://www.company.example/terms.php")
								.setPrivacyPolicyUrl("http://www.company.example/privacy.php")
								.setLogo(R.mipmap.ic_launcher)
								.setTheme(R.style.MyAppTheme)
								.build(),
						2145);
			} catch (Exception e){
				e.printStackTrace();
			}

		}

	}

	/**
	 * Runs after a successful FirebaseUI result and saves the user's id, name and email in
	 * preferences. It then writes two Firestore documents in one batch, runs the Edubank sync if
	 * startFirebaseLogin asked for it, and rebuilds the drawer so the header and sign-out item
	 * match the new state. With no current user only the sign-out item changes.
	 */
	public void onFirebaseLoginSuccess() {

		FirebaseAuth auth = FirebaseAuth.getInstance();

		if (auth != null){

			FirebaseUser user = auth.getCurrentUser();
			if (this.navMenu != null) {
				this.navMenu.findItem(R.id.sign_out).setVisible(true);
			}

			// apply writes asynchronously, but the in-memory values are visible at once, which the
			// setupDrawer call below relies on.
			if (user != null) {
				prefsEditor.putBoolean("is_firebase_login", true).putString("firebase_user_id", user.getUid())
						.putString("firebase_user_name", user.getDisplayName()).putString("useremailid", user.getEmail());
				prefsEditor.apply();
				String firebaseCollectionEdubank = "user_detail";
				String appId = "243";
				String appuidEdubank = "profile";

				FirebaseFirestore firebaseFirestore = GlobalApplication.getFirestore();

				// A batch makes both documents below be written together or not at all.
				WriteBatch batch = firebaseFirestore.batch();

				// Profile document path: user_detail / uid / profile / login_info.
				DocumentReference registerInfoEdubank = firebaseFirestore.collection(firebaseCollectionEdubank)
						.document(user.getUid()).collection(appuidEdubank).document("login_info");

				// The photo URL is turned into a string only when it exists; a user without a
				// photo is stored with null.
				UserProfile userProfile = new UserProfile(user.getUid(), user.getDisplayName(), user.getEmail(),
						user.getPhoneNumber(), (user.getPhotoUrl()!=null)? user.getPhotoUrl().toString(): null);

				Map<String, Object> userData = userProfile.toMap();

				Map<String, Object> appCollectionEntry = new AppCollectionEntry(appId,
						getString(R.string.app_name), this.getPackageName(), null).toMap();

				// set replaces each whole document, so fields from an earlier login that are
				// missing from the new maps are removed.
				batch.set(registerInfoEdubank, userData);
				DocumentReference appCollection = firebaseFirestore.collection(firebaseCollectionEdubank)
						.document(user.getUid()).collection("app_collection").document(appId);

				batch.set(appCollection, appCollectionEntry);
				try {
					// The commit result is only logged; sign-in goes on whether or not the write
					// succeeds.
					batch.commit()
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                System.out.println("Data saved");
                            } else {
                                System.out.println("Data not saved :" + task.getException());
                            }
                        }
                    });
				} catch (Exception e) {
					e.printStackTrace();
				}
				// On success the global favouritesSynced flag is set; it is cleared again on
				// sign-out.
				if (syncEdubankOnLogin) {
					SyncEdubankWithFirebaseService.startSync(this, new Intent(this, SyncEdubankWithFirebaseService.class),
                            new SyncCallback() {
                                @Override
                                public void onSyncComplete() {
                                    GlobalApplication.favouritesSynced = true;
                                }

                                @Override
                                public void onSyncSkipped() {

                                }

                                @Override
                                public void onSyncFailed() {

                                }
                            });
				}

				try {
					// Rebuilding the drawer rereads the login preferences saved above; the name
					// and photo are then set again from AppHelper.
					setupDrawer(this.screenTitle, toolbar, drawerLayout, homeAsUpEnabled);
					if (userNameView != null) {
						String userName = AppHelper.getUserName();
						if (userName != null) {
							userNameView.setText(userName);
						}
					}

					if (userImageView != null) {
						String photoUrl = AppHelper.getUserPhotoUrl();
						if (photoUrl != null) {
							Picasso.get().load(photoUrl).placeholder(R.drawable.user).into(userImageView);
						} else {
							Picasso.get().load(R.drawable.user).into(userImageView);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Asks a logged-out user to sign in, and passes the sync choice through to startFirebaseLogin;
	 * logged-in users see nothing.
	 */
	public void showSignInDialog(final boolean syncEdubankAfterLogin) {

		if (!prefs.getBoolean("is_firebase_login", false)) {

			new AlertDialog.Builder(DrawerAdActivity.this).setMessage(R.string.sign_in_msg)
					.setCancelable(false)
					.setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startFirebaseLogin(null, syncEdubankAfterLogin);
						}
					})
					.setNegativeButton(R.string.later_button_alert_text, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();

		}
	}

	/**
	 * Confirms and performs sign-out, but only with a connection. Sign-out goes through AuthUI
	 * only when the login preference is true; afterwards the UI and stored user data are reset and
	 * HomeActivity is opened on top of a cleared stack.
	 */
	private void clear() {
		if (AppHelper.checkNetworkAndNotify(DrawerAdActivity.this, true, null)) {

			new AlertDialog.Builder(DrawerAdActivity.this).setTitle(R.string.sign_out_title)
					.setMessage(R.string.sign_out_msg)
					.setPositiveButton(R.string.sign_out_button_text, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (prefs.getBoolean("is_firebase_login", false)) {

								AppHelper.getUserId();

								// onComplete runs whether sign-out succeeded or failed, so the
								// local reset below happens in both cases; the failure listener
								// only logs.
								AuthUI.getInstance().signOut(DrawerAdActivity.this)
										.addOnCompleteListener(DrawerAdActivity.this, new OnCompleteListener<Void>() {
											@Override
											public void onComplete(Task<Void> task) {

												// The email is removed and the login flag cleared,
												// while the stored user id and name are left in
												// preferences.
												prefsEditor.putBoolean("is_firebase_login", false).putString("useremailid", null).apply();
												try {
													if (userNameView != null) {
														userNameView.setText(getString(R.string.hello_signin_text));
													}

													if (userImageView != null) {
														Picasso.get().load(R.drawable.user).into(userImageView);
													}

													navMenu.findItem(R.id.sign_out).setVisible(false);
													// favouritesSynced is reset so that the next login's sync
													// completion can set it again.
													GlobalApplication.favouritesSynced = false;

													// Local user data is cleared on a background thread,
													// in parallel with the navigation below.
													final ExecutorService executor = Executors.newSingleThreadExecutor();
													executor.execute(new Runnable() {
														@Override
														public void run() {
															// Call the background task
															try {
																FavoritesManager.getInstance().clearUserData();
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													});

													// After a 200 ms delay HomeActivity is opened with
													// CLEAR_TOP, which removes the activities above an
													// existing HomeActivity in the task.
													new Handler().postDelayed(new Runnable() {
														@Override
														public void run() {
															System.out.println("Called home Activity");
															Intent intent = new Intent(DrawerAdActivity.this, HomeActivity.class);
															intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
															startActivity(intent);

															System.out.println("User logged out");
														}
													}, 200);
												} catch (Exception e) {
													e.printStackTrace();
												}

											}
										})
										.addOnFailureListener(DrawerAdActivity.this, new OnFailureListener() {
											@Override
											public void onFailure(Exception e) {
												e.printStackTrace();
											}
										})

								;
							}
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();

		}
	}

}
