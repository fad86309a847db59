package com.seltavik.ld.dict.listener;

/**
 * Start and end of the bounce animations of AppHelper.shrinkBounce and growBounce.
 */
public interface AnimationCallback {
    /**
     * Runs before the bounce; onAnimationEnd follows when it finishes.
     */
    void onAnimationStart();

    void onAnimationEnd();
}
