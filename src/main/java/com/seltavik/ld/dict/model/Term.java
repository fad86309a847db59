package com.seltavik.ld.dict.model;

import java.util.ArrayList;

/**
 * One dictionary entry (entity_master row); quotes are entries too, the text being the quote and
 * the name its author.
 */
public class Term {
    public int id;
    /**
     * name and description start as empty strings and freeFlag as 1, so a new Term counts as free.
     */
    public String name = "";
    public int categoryId;
    public String description = "";
    public String imageName;
    public int freeFlag = 1;
    /**
     * Both lists start empty, not null.
     */
    public ArrayList<String> groupTitles = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The quote is kept in description; for a quote, name holds the author.
     */
    public String getQuote() {
        return description;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /** 1 means free to open. */
    public int getFreeFlag() {
        return freeFlag;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<String> getGroupTitles() {
        return groupTitles;
    }

    public ArrayList<String> getDescriptions() {
        return descriptions;
    }
}
