package com.seltavik.ld.dict.model;

/**
 * An EduBank folder (favourite_category row).
 */
public class WordEntry {
    /**
     * id is the favourite_category id that addFavorite takes as categoryId.
     */
    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
