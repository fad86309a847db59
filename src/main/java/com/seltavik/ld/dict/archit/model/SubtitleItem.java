package com.seltavik.ld.dict.archit.model;

public class SubtitleItem extends androidx.databinding.a_2 {

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        a(21);
    }
}
