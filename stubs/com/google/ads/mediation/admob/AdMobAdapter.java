// Stand-in for Google Mobile Ads' AdMobAdapter: only named as the class whose extras carry "npa".
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
