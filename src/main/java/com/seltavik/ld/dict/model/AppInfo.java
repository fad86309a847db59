/*
 * Carries one cross-promoted app as public fields that FavoritesManager fills straight from an
 * app_info row. The setters give a writer the same fields under their own names, and the getters
 * read a subset back under other names: getId is appId, getIconUrl is appLogoUrl, getAppUrl is
 * playStoreUrl, getFactInterval is factfileInterval, isFeatured is inFeaturedList and isFlyer is
 * inFlyerList.
 */
package com.seltavik.ld.dict.model;

/**
 * One cross-promoted app (app_info row). AppHelper writes it under the Firestore field names, the
 * drawer and the More Games list read it under their own.
 */
public class AppInfo {
    /**
     * Public so FavoritesManager.apps() can assign each column directly.
     */
    public int appId;
    public String appName, appLogoUrl, playStoreUrl, playStoreLogoUrl, factfile, featured, flyer;
    public int featuredInterval, factfileInterval, flyerInterval;
    /**
     * Saved to app_info as 1 or 0 and read back as true only for 1.
     */
    public boolean playStoreLive, inFeaturedList, inFactfileList, inFlyerList, inMoreGamesList;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public void setPlayStoreLogoUrl(String playStoreLogoUrl) {
        this.playStoreLogoUrl = playStoreLogoUrl;
    }

    public void setFactfile(String factfile) {
        this.factfile = factfile;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setFlyer(String flyer) {
        this.flyer = flyer;
    }

    public void setFeaturedInterval(int featuredInterval) {
        this.featuredInterval = featuredInterval;
    }

    public void setFactfileInterval(int factfileInterval) {
        this.factfileInterval = factfileInterval;
    }

    public void setFlyerInterval(int flyerInterval) {
        this.flyerInterval = flyerInterval;
    }

    public void setPlayStoreLive(boolean playStoreLive) {
        this.playStoreLive = playStoreLive;
    }

    public void setInFeaturedList(boolean inFeaturedList) {
        this.inFeaturedList = inFeaturedList;
    }

    public void setInFactfileList(boolean inFactfileList) {
        this.inFactfileList = inFactfileList;
    }

    public void setInFlyerList(boolean inFlyerList) {
        this.inFlyerList = inFlyerList;
    }

    public void setInMoreGamesList(boolean inMoreGamesList) {
        this.inMoreGamesList = inMoreGamesList;
    }

    /**
     * Returns appId under another name.
     */
    public int getId() {
        return appId;
    }

    public String getName() {
        return appName;
    }

    /**
     * Returns appLogoUrl; playStoreLogoUrl is a separate field that this class reads through no
     * getter.
     */
    public String getIconUrl() {
        return appLogoUrl;
    }

    public String getAppUrl() {
        return playStoreUrl;
    }

    /** One or more image URLs separated by '|'. */
    public String getFlyerUrl() {
        return flyer;
    }

    /**
     * Returns factfileInterval, not featuredInterval.
     */
    public int getFactInterval() {
        return factfileInterval;
    }

    public int getFlyerInterval() {
        return flyerInterval;
    }

    /**
     * Returns inFeaturedList, not the featured string field.
     */
    public boolean isFeatured() {
        return inFeaturedList;
    }

    public boolean isFlyer() {
        return inFlyerList;
    }
}
