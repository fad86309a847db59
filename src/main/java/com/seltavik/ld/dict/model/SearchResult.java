package com.seltavik.ld.dict.model;

/**
 * One grid or timeline entry: id, name and image file name.
 */
public class SearchResult {
    /**
     * All three fields are final and set only by the constructor.
     */
    private final int id;
    private final String name;
    private final String image;

    public SearchResult(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
