package com.seltavik.ld.dict.model;

import java.util.ArrayList;

/**
 * One dictionary entry (entity_master row); quotes are entries too, the text being the quote and
 * the name its author. The callers read each field under several names.
 */
public class Term {
    public int id;
    public String name = "";
    public int categoryId;
    public String description = "";
    public String imageName;
    public int freeFlag = 1;
    public ArrayList<String> groupTitles = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getEntityId() {
        return id;
    }

    public int getTermId() {
        return id;
    }

    // bound to BindingAdapters.bindImage(int), which looks the image up by id
    public int getTermOnlineImage() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWord() {
        return name;
    }

    public String getEntityName() {
        return name;
    }

    public String getTermName() {
        return name;
    }

    public String getAuthor() {
        return name;
    }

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

    public int getPremiumFlag() {
        return freeFlag;
    }

    public int getUnlockState() {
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
