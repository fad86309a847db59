/*
 * CategoriesActivity implements these: open a category, park a pending selection, try an
 * interstitial.
 */
package com.seltavik.ld.dict.archit.callbacks;

public interface CategoryCallbacks {
    void onCategoryClicked(String category);

    void setCategory(boolean show, String category);

    boolean clear();
}
