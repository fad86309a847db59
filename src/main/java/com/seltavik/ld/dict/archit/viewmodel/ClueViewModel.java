/*
 * Starts in-app purchases for one of three clue products and credits points when a purchase is
 * finished. Each unlock method records a product id and point amount in shared fields, then
 * searches clueItems for entries whose sku matches ignoring case and hands their details to the
 * top cache from the callbacks. If the list is null or empty it shows the loading state, waits
 * 2000 ms on a Handler, clears the loading state and tries once more, toasting on failure.
 * finishWithPoints reads pendingPoints, so it credits whichever unlock method ran last.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.ClueItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;
import com.seltavik.ld.dict.database.AppHelper;

import java.util.ArrayList;

public class ClueViewModel extends AndroidViewModel {
    private Context context;
    private ArchitHostCallbacks callbacks;
    /**
     * Read when the delayed retry runs, not when it was posted, so a second unlock call within the
     * 2 s window changes which product the pending retry looks for.
     */
    private String productId;

    private ArrayList<ClueItem> clueItems;
    /**
     * Mirrors the value passed to callbacks.setLoading: true while a retry is pending, false once
     * it runs.
     */
    public boolean loading = false;
    public String titleText;
    public String subtitleText;
    public String bodyText;
    public String footerText;

    /**
     * Points credited by finishWithPoints: 100, 300 or 800, set by the last unlock method called.
     */
    private int pendingPoints;
    /**
     * Running sum this instance has credited; each finishWithPoints adds pendingPoints and stores
     * the new total.
     */
    private int totalPoints;

    /**
     * Does nothing when the network check returns false. Otherwise sets the first clue product and
     * 100 pending points before searching the list.
     */
    public void unlockFirstClue() {
        if (AppHelper.checkNetworkAndNotify(context, true, null)) {
            try {
                productId = "com.seltavik.ld.dict.premiumclue1";
                pendingPoints = 100;
                // If the list is loaded, every entry with a matching product id launches its
                // purchase through the top cache. If it is not loaded, the code tries once more
                // after 2 s.
                if (clueItems != null && clueItems.size() > 0) {
                    // Every matching entry launches a purchase, so duplicate skus in the list
                    // would each launch one.
                    for (int i = 0; i < clueItems.size(); i++) {
                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                        }
                    }
                } else {
                    // Only reached when clueItems is null or empty at the time of the call.
                    loading = true;
                    callbacks.setLoading(loading);
                    // Give the purchase list time to load, then retry
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("Handler", "Running Handler");
                            // The loading flag is cleared before the retry, whether or not the
                            // retry finds the product.
                            loading = false;
                            callbacks.setLoading(loading);
                            try {
                                if (clueItems != null && clueItems.size() > 0) {
                                    for (int i = 0; i < clueItems.size(); i++) {
                                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                                        }
                                    }
                                } else {
                                    // A list still empty after 2 s ends the attempt with a short
                                    // toast; there is no further retry.
                                    Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // Any exception in the retry, such as one from a null sku, is
                                // printed and reported with the same toast.
                                e.printStackTrace();
                                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 2000);

                }

            } catch (Exception e) {
                // Catches failures of the immediate search, including those thrown by
                // launchPurchase, and shows the generic toast.
                e.printStackTrace();
                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as unlockFirstClue with the second clue product and 300 points; both fields are
     * set before any search, so their order here makes no difference.
     */
    public void unlockSecondClue() {
        if (AppHelper.checkNetworkAndNotify(context, true, null)) {
            pendingPoints = 300;
            productId = "com.seltavik.ld.dict.premiumclue2";
            try {

                if (clueItems != null && clueItems.size() > 0) {
                    for (int i = 0; i < clueItems.size(); i++) {
                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                        }
                    }
                } else {
                    loading = true;
                    callbacks.setLoading(loading);
                    // Give the purchase list time to load, then retry
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("Handler", "Running Handler");
                            loading = false;
                            callbacks.setLoading(loading);
                            try {
                                if (clueItems != null && clueItems.size() > 0) {
                                    for (int i = 0; i < clueItems.size(); i++) {
                                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                                        }
                                    }
                                } else {
                                    Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 2000);

                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as unlockFirstClue with the third clue product and 800 points.
     */
    public void unlockThirdClue() {

        if (AppHelper.checkNetworkAndNotify(context, true, null)) {
            pendingPoints = 800;
            productId = "com.seltavik.ld.dict.premiumclue3";
            try {
                if (clueItems != null && clueItems.size() > 0) {
                    for (int i = 0; i < clueItems.size(); i++) {
                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                        }
                    }
                } else {
                    loading = true;
                    callbacks.setLoading(loading);
                    // Give the purchase list time to load, then retry
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("Handler", "Running Handler");
                            loading = false;
                            callbacks.setLoading(loading);
                            try {
                                if (clueItems != null && clueItems.size() > 0) {
                                    for (int i = 0; i < clueItems.size(); i++) {
                                        if (clueItems.size()>0 && clueItems.get(i).getSku().equalsIgnoreCase(productId)) {
                                            callbacks.getTopCache().launchPurchase(clueItems.get(i).getDetails());
                                        }
                                    }
                                } else {
                                    Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 2000);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context,  "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Passes null as the application to AndroidViewModel.
     */
    protected ClueViewModel() {
        super(null);
    }

    /**
     * Adds the pending points to the total, saves it with AppPrefs.setQuille and reads it back for
     * footerText and a long toast. Example: after unlockSecondClue and a first call, 0 + 300 = 300
     * is stored and shown as "count 300". A second call without a new unlock adds the same amount
     * again. The context must be an Activity, since it is cast and finished at the end.
     */
    public void finishWithPoints() {

        totalPoints = totalPoints + pendingPoints;
        AppPrefs.setQuille(context, totalPoints);
        footerText = "" + AppPrefs.getQuille(context);
        Toast.makeText(context, "count " + AppPrefs.getQuille(context), Toast.LENGTH_LONG).show();
        ((Activity) context).finish();
    }
}
