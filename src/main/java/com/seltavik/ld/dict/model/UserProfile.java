/*
 * Holds five strings fixed at construction and turns them into a map of snake_case field names.
 */
package com.seltavik.ld.dict.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's login_info document.
 */
public class UserProfile {
    private final String uid, displayName, email, phone, photoUrl;

    public UserProfile(String uid, String displayName, String email, String phone, String photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phone = phone;
        this.photoUrl = photoUrl;
    }

    /**
     * A new map on each call; a null argument, such as a missing phone, is stored as a null value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("display_name", displayName);
        map.put("email", email);
        map.put("phone", phone);
        map.put("photo_url", photoUrl);
        return map;
    }
}
