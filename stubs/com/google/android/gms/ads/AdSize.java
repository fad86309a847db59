// Stand-in for Google Mobile Ads' AdSize (pre-v20 API): the banner sizes the code names (a smart
// banner, and a 300 x 250 medium rectangle); the stand-in banner does not size itself by them.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
