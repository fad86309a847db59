/*
 * Drives the premium purchase flow through the app's screens under Robolectric and checks what
 * each billing answer leaves behind. Every test opens Home, triggers the upgrade item in the
 * drawer menu, moves to PremiumActivity and taps Buy, all through the buy helper. It then reads
 * the "ispremium" flag in the "myPref" preferences, whether the offer screen is finishing, the
 * upgrade item's visibility and the ad banner. A purchase that goes through must restart the app
 * through SplashActivity, after which Home hides the offer, collapses the banner and shows a
 * rating dialog.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Buying premium from the drawer's offer; the billing stand-in answers unpaid unless a test buys. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Context context = AppStart.afterSplash();
        // The app keeps its "ispremium" flag in this file, so the asserts read purchase state
        // straight from it.
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    private static Menu drawer(HomeActivity home) {
        // The drawer's items live in the menu of the NavigationView with id nv; hiding the offer
        // shows up here as an invisible item.
        return ((NavigationView) home.findViewById(R.id.nv)).getMenu();
    }

    /** Opens the offer from Home's drawer and taps Buy. */
    private PremiumActivity buy(HomeActivity home) {
        // Runs the upgrade item's action as a tap would, with no flags, so Home starts
        // PremiumActivity.
        drawer(home).performIdentifierAction(R.id.upgrade_to_premium, 0);
        PremiumActivity premium = AppStart.next(home, PremiumActivity.class);
        AppStart.tapBuy(premium);
        return premium;
    }

    @Test
    public void anUnpaidPurchaseLeavesAdsAndTheOfferInPlace() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PremiumActivity premium = buy(home);
        // With no purchase response set, the flag stays unset; the default false is what the
        // assert sees.
        assertFalse(prefs.getBoolean("ispremium", false));
        assertFalse(premium.isFinishing());
        assertTrue(drawer(home).findItem(R.id.upgrade_to_premium).isVisible());
        // The banner container must still hold exactly one child, and that child must be visible
        // on screen.
        ViewGroup banner = home.findViewById(R.id.adViewLayout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0).isShown());
    }

    @Test
    public void aBoughtPremiumRestartsTheAppWithoutAdsAndAsksForARating() {
        // Response 0 must be set before buy runs, because the purchase answer is read during the
        // tap.
        BillingClient.setPurchaseResponse(0);
        PremiumActivity premium = buy(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertTrue(prefs.getBoolean("ispremium", false));
        assertTrue(premium.isFinishing());
        // The offer screen both finishes and starts a new activity; that intent must name
        // SplashActivity, the restart.
        Intent restart = shadowOf(premium).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // The restart intent is handed to a fresh SplashActivity so it sees the same extras the
        // app would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Runs the tasks already queued on the main looper, so the splash's work runs before
        // AppStart.next looks for Home.
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = AppStart.next(splash, HomeActivity.class);
        assertFalse(drawer(home).findItem(R.id.upgrade_to_premium).isVisible());
        // Ads are hidden by giving the banner container a layout height of 0, not by removing it.
        assertEquals(0, home.findViewById(R.id.adViewLayout).getLayoutParams().height);
        // The latest dialog must be the rating prompt, found by its btnRate view, and it must be
        // showing.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.btnRate));
        assertTrue(rate.isShowing());
    }

    @Test
    public void anItemAlreadyOwnedIsRestored() {
        BillingClient.setPurchaseResponse(7);
        PremiumActivity premium = buy(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Response 7 does not set the flag at once; it shows an alert that asks the user to
        // restore the purchase.
        AlertDialog restore = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(prefs.getBoolean("ispremium", false));
        restore.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button queued, after which the flag is set and the offer
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("ispremium", false));
        assertTrue(premium.isFinishing());
    }
}
