package com.seltavik.ld.dict.listener;

/**
 * Told when the rewarded video that DrawerAdActivity.showRewardedVideo showed has granted its
 * reward.
 */
public interface RewardListener {
    /**
     * rewarded is the result passed when the video reward step ends.
     */
    void onVideoRewarded(boolean rewarded);
}
