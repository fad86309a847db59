/*
 * Copies the title and subtitle strings into their two text views. Each setter stores its string,
 * sets its bit under the lock (title 0x1, subtitle 0x2) and requests a rebind. executeBindings
 * then updates only the view whose string changed, or both views after invalidateAll (0x4).
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBindingImpl extends TitleBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public TitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: container 0, subtitle 1, title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks, 0x5 and 0x6, include 0x4, so a full invalidate refreshes both texts.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 is the title and id 5 the subtitle; any other id returns false.
        if (29 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        boolean flag = false;
        String titleText = null;
        boolean flag_1 = false;
        String subtitleText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title leaves titleText null, which clears the view; any other title is shown
            // as it is.
            flag = (title) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            if (flag) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            flag_1 = (subtitle) != (null);
        if ((dirtyFlags & 0x6L) != 0) {
            if (flag_1) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        }
        // Example: setSubtitle("Jurassic") on its own sets 0x2. Mask 0x5 does not match, so the
        // title view is left alone and only the subtitle view gets the text.
        if ((dirtyFlags & 0x5L) != 0 && flag) {
            titleText = title;
        }
        if ((dirtyFlags & 0x6L) != 0 && flag_1) {
            subtitleText = subtitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
