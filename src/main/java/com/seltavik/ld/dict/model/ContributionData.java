/*
 * Collects one favourite's fields through setters and turns them into a map ready to be written as
 * a document. Unset ints stay 0 and unset strings stay null in the map.
 */
package com.seltavik.ld.dict.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A favourite as a Firestore document; entity_id is the field the sync reads back.
 */
public class ContributionData {
    private int entityId, categoryId;
    private String entityName, collectionName, emailId, appId;

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A new map on each call; the two int fields are boxed to Integer, and keys are the snake_case
     * names the server side reads.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("entity_name", entityName);
        map.put("category_id", categoryId);
        map.put("collection_name", collectionName);
        map.put("email_id", emailId);
        map.put("app_id", appId);
        return map;
    }
}
