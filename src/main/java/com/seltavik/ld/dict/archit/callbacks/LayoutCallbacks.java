package com.seltavik.ld.dict.archit.callbacks;

import android.widget.LinearLayout;

import com.seltavik.ld.dict.archit.model.SubtitleItem;

/**
 * Lets a view model fill a host layout with title, subtitle and loading state.
 */
public interface LayoutCallbacks {
    void setLayout(LinearLayout layout);
    void setSubtitle(SubtitleItem subItem);
    void setTitle(String title);
    void setLoadingVisible(boolean visible);
    void clear();
    void reset();
}
