/*
 * Runs the in-app purchase screen for a single premium SKU. init shows a locally formatted price
 * and, after two seconds, asks the repository's top cache for in-app SKU details. The answer is
 * filtered down to the premium SKU in skuDetails. purchase launches billing with those details; if
 * they have not arrived yet, it shows a loading state and retries once after another two seconds.
 * A successful purchase, or a confirmed restore in the already-purchased dialog, sets the premium
 * flag, restarts SplashActivity and finishes the current activity. The context passed to init must
 * be an Activity, and the Handlers bind to the calling thread's Looper, so init and purchase need
 * a thread that has one.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.ClueItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PremiumViewModel extends AndroidViewModel {

    /**
     * Holds the details listener built in queryInAppSkus, not a billing client; it is passed to
     * the top cache's querySkuDetails.
     */
    private SkuDetailsResponseListener billingClient;

    private ArchitHostCallbacks repository;

    private Context context;

    private Activity activity;

    private float priceValue;

    private String price;

    private String currencySymbol = "$";

    /**
     * The only SKU that onSkuDetailsResponse keeps and that purchase will launch.
     */
    private String premiumSku;

    /**
     * Stays null until the first details response; afterwards it is an empty or one-element list
     * of the premium SKU.
     */
    private ArrayList<ClueItem> skuDetails;

    private final String logTag = "InApp";

    /**
     * Mirrors the loading indicator; it is true only during purchase's delayed retry.
     */
    public boolean purchasing = false;

    public PremiumViewModel(Application appContext, ArchitHostCallbacks repo) {
        super(appContext);
        this.repository = repo;
        premiumSku = "com.seltavik.ld.dict.premiumuser";
    }

    public void init(Context context) {
        this.context = context;
        activity = (Activity) context;
        repository.setLoading(purchasing);
        priceValue = AppPrefs.getCurrencyPrice(context);
        // A stored price of zero or less falls back to 1 with a dollar symbol, so the shown price
        // becomes "$ 0.99".
        if (priceValue <= 0) {
            priceValue = 1;
            currencySymbol = "$";
        } else {
            currencySymbol = AppPrefs.getCurrencySymbol(context);
        }

        DecimalFormat dec = new DecimalFormat("###.##");
        // The stored price is multiplied by 0.99 and shown with at most two decimals, for example
        // 75 becomes symbol + " 74.25".
        price = currencySymbol + " " + dec.format(priceValue * 0.99);
        ((TextView) activity.findViewById(R.id.key_msg)).setText(price);

        final Handler handler = new Handler();
        // The SKU query starts two seconds after init and runs on the thread whose Looper created
        // this Handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("Handler", "Running Handler");
                delayedStart();
            }
        }, 2000);
    }

    private void delayedStart(){
        queryInAppSkus();
    }

    private void queryInAppSkus() {
        billingClient = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                PremiumViewModel.this.onSkuDetailsResponse(billingResult, list);
            }
        };

        List<String> skuList = repository.getTopCache().getSkus(
                "inapp");
        repository.getTopCache().querySkuDetails(
                "inapp", skuList, billingClient);
    }

    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // The list is replaced on every response, so a failed response leaves an empty list
        // instead of null.
        skuDetails = new ArrayList<>();

        // Response code 0 is the Play Billing OK code; any other code, or a null list, keeps
        // nothing.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (SkuDetails skuDetails : list) {
                Log.i(logTag, "Found sku: " + skuDetails);
                String sku = skuDetails.getSku();
                System.out.println("sku: "+sku);
                // only the premium sku is kept
                if (premiumSku.equals(sku)) {
                    this.skuDetails.add(new ClueItem(skuDetails.getSku(),
                            skuDetails.getTitle(), skuDetails.getPrice(), skuDetails.getDescription(),
                            skuDetails.getType(), skuDetails));
                }
            }
        }
    }

    public void purchase(){
        if (AppHelper.checkNetworkAndNotify(
                context, true, null)) {
            try {
                // With no details yet, the purchase is deferred once; a second failure only shows
                // a toast and does not query again.
                if (skuDetails == null || skuDetails.size() <= 0) {

                    purchasing = true;
                    repository.setLoading(purchasing);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("Handler", "Running Handler");
                            // Loading is switched off before the retry result is known, so the
                            // indicator clears even when the retry fails.
                            purchasing = false;
                            repository.setLoading(purchasing);
                            try {
                                if (skuDetails == null
                                        || skuDetails.size() <= 0) {

                                    Toast toast = Toast.makeText(
                                            context,
                                            "Oops, something went wrong. Please try again later.",
                                            Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    // Launch happens only when the first kept entry is the premium
                                    // SKU, compared without regard to case.
                                    if (skuDetails.size() > 0
                                            && skuDetails.get(
                                            0)
                                            .getSku()
                                            .equalsIgnoreCase(
                                                    premiumSku)) {
                                        repository.getTopCache()
                                                .launchPurchase(
                                                        skuDetails.get(
                                                                0)
                                                                .getDetails());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast toast = Toast
                                        .makeText(
                                                context,
                                                "Oops, something went wrong. Please try again later.",
                                                Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,
                                        0, 0);
                                toast.show();
                            }
                        }
                    }, 2000);
                } else {
                    if (skuDetails.size() > 0
                            && skuDetails.get(0)
                            .getSku()
                            .equalsIgnoreCase(premiumSku)) {
                        repository.getTopCache()
                                .launchPurchase(skuDetails.get(0).getDetails());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(
                        context,
                        "Oops, something went wrong. Please try again later.",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0,
                        0);
                toast.show();
            }
        }
    }

    public void onPurchaseSuccess(){
        // The premium flag is stored before the restart, so the splash screen launched below
        // already sees it.
        AppPrefs.setIsPremium(context, true);
        Toast.makeText(context, context.getResources().getString(R.string.enjoy_premium), Toast.LENGTH_SHORT).show();
        Intent i = new Intent(context
                , SplashActivity.class);
        // CLEAR_TOP removes activities above an existing SplashActivity instead of stacking a new
        // one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppPrefs.setAppiraterAfterInapp(context
                , true);
        context.startActivity(i);
        ((Activity) context).finish();
    }

    public void showAlreadyPurchasedDialog() {
        AlertDialog alertDialog = null;
        AlertDialog.Builder alertDialogBuilderRestore = new AlertDialog.Builder(activity);

        TextView title = new TextView(activity);
        title.setText(R.string.kHeadHey);
        title.setBackgroundColor(activity.getResources().getColor(R.color.headerColor));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);

        // The dialog cannot be dismissed by back or outside taps; only Ok and Cancel close it.
        alertDialogBuilderRestore
                .setCancelable(false)
                .setCustomTitle(title)
                .setMessage(R.string.already_purchased)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Ok restores premium exactly like onPurchaseSuccess but with a
                                // restore message, and it cancels the dialog before finishing.
                                AppPrefs.setIsPremium(activity,
                                        true);
                                Toast.makeText(
                                        activity,
                                        context.getResources()
                                                .getString(
                                                        R.string.settings_restored),
                                        Toast.LENGTH_SHORT).show();

                                AppPrefs.setAppiraterAfterInapp(activity,
                                        true);
                                Intent i = new Intent(activity,
                                        SplashActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(i);
                                dialog.cancel();
                                activity.finish();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Cancel closes both the dialog and the purchase screen without
                                // changing any stored flag.
                                dialog.cancel();
                                activity.finish();
                            }
                        });

        // Showing is skipped while the activity is finishing, which leaves alertDialog null and
        // skips the styling below.
        if (!activity.isFinishing()) {
            alertDialog = alertDialogBuilderRestore.show();
        }

        if (alertDialog != null) {
            Button btnPositive = (Button) alertDialog
                    .findViewById(android.R.id.button1);
            // A null transformation method shows the button text exactly as written, not in
            // capitals.
            btnPositive.setTransformationMethod(null);

            Button btnNegative = (Button) alertDialog
                    .findViewById(android.R.id.button2);
            btnNegative.setTransformationMethod(null);

            TextView alertTv = (TextView) alertDialog
                    .findViewById(android.R.id.message);
            alertTv.setGravity(Gravity.CENTER);

            if (!activity.isFinishing()) {
                alertDialog.show();
            }
        }
    }
}
