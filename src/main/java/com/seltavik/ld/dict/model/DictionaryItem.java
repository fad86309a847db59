package com.seltavik.ld.dict.model;

/**
 * One news item shown by the flyer screen.
 */
public class DictionaryItem {
    /**
     * The fields are public and set directly; only getters are given.
     */
    public String title, detail, url;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
