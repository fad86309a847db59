/*
 * Loads a page image into the TouchImageView according to a bound progress number. setProgress
 * stores the value, sets bit 0x1 and requests a rebind; executeBindings then unboxes the value and
 * hands it to BindingAdapters.loadPageImage. invalidateAll uses bit 0x2, and both bits fall under
 * the 0x3 mask, so a full pass reloads the image as well.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.TouchImageView;

public class ImageProgressBindingImpl extends ImageProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id; the image view sits in slot 1 and the root in slot
        // 0.
        sViewsWithIds.put(R.id.pbHeaderProgress, 2);
    }

    public ImageProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TouchImageView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The image view and the root, the two views without an id entry, have their tags cleared;
        // the progress bar keeps its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 39 is the only variable. Any other id returns false, and a value that is not an
        // Integer throws ClassCastException.
        if (39 == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progress = this.progress;
        int progressInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null progress into 0, so a pass that runs before setProgress
                // loads with 0.
                progressInt = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setProgress(3) leaves dirty bit 0x1, which meets 0x3, so loadPageImage
            // receives 3.
            com.seltavik.ld.dict.archit.binding.BindingAdapters.loadPageImage(this.imageView, progressInt);
        }
    }
}
