/*
 * Holds a subtitle string for data binding.
 */
package com.seltavik.ld.dict.archit.model;

public class SubtitleItem extends androidx.databinding.BaseObservable {

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        // Every set notifies observers of this property id, even when the value is unchanged.
        notifyPropertyChanged(21);
    }
}
