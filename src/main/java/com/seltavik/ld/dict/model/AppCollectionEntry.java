/*
 * Holds four strings fixed at construction and turns them into a map whose keys use snake_case
 * field names.
 */
package com.seltavik.ld.dict.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's app_collection document for this app.
 */
public class AppCollectionEntry {
    private final String appId, appName, packageName, addedOn;

    public AppCollectionEntry(String appId, String appName, String packageName, String addedOn) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.addedOn = addedOn;
    }

    /**
     * Builds a new map on each call, so changing the result does not touch the entry; a null
     * argument is stored as a null value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_name", appName);
        map.put("package_name", packageName);
        map.put("added_on", addedOn);
        return map;
    }
}
