/*
 * Host operations for a result layout: add a LinearLayout row, show SubtitleItem values or a
 * title, toggle visibility, clear, reset.
 */
package com.seltavik.ld.dict.archit.callbacks;

import android.widget.LinearLayout;

import com.seltavik.ld.dict.archit.model.SubtitleItem;

public interface LayoutCallbacks {
    void addRow(LinearLayout layout);
    void showValues(SubtitleItem subItem);
    void showResult(String title);
    void setResultVisible(boolean visible);
    void clear();
    void resetLayout();
}
