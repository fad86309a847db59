package com.seltavik.ld.dict.model;

/**
 * An app whose flyer was opened (app_list row).
 */
public class AppListItem {
    /**
     * id is the key that insertAppListItem and deleteAppListItem use.
     */
    public int id;
    public String name, url;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }
}
