// Stand-in for Google Mobile Ads' RewardItem (pre-v20 API): the reward a video grants; the code
// reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
