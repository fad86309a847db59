package com.seltavik.ld.dict.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The category list of the idioms drawer screen (activity_catlist_idioms); its binding uses it as
 * a plain ExpandableListView.
 */
public class ExpandableListViewAnimated extends ExpandableListView {
    /**
     * With only the XML constructor, the view can be inflated but not built in code.
     */
    public ExpandableListViewAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
