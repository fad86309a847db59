/*
 * Holds a title string for data binding; each set notifies observers of its property id.
 */
package com.seltavik.ld.dict.archit.model;

public class TitleItem extends androidx.databinding.BaseObservable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(42);
    }
}
