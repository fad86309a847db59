/*
 * Binds a premium screen to a PremiumViewModel, which is used only for a purchase call when the
 * title view is clicked. The binding has no observable slots, so its dirty bits come only from
 * invalidateAll (0x2) and setPremiumModel (0x1). executeBindings attaches the click listener
 * during a full pass and does nothing else.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.PremiumViewModel;
import com.seltavik.ld.dict.palaeontology.R;

public class PremiumBinding extends BasePremiumBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * mapBindings uses 6 slots: the root at 0, the title at 1 as a bound view, and these ids at 2
     * to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.premium_layout, 2);
        sViewsWithIds.put(R.id.key_msg, 3);
        sViewsWithIds.put(R.id.iv_transparent, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * A single ClickHandler with source id 1, attached to the title view.
     */
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;
    public PremiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PremiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[5]
        );
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so only this path attaches the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setPremiumModel((PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPremiumModel(PremiumViewModel PremiumModel) {
            // Sets bit 0x1, which executeBindings never tests, so no view changes. handleClick
            // reads the field at click time and therefore always uses the latest model.
            this.premiumModel = PremiumModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
        PremiumViewModel viewModel = premiumModel;
        // The listener is set once per full pass; model changes alone do not re-attach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // premiumModel
        PremiumViewModel premiumModel = this.premiumModel;
        // premiumModel != null
        boolean premiumModelJavaLangObjectNull = (premiumModel) != (null);
        // sourceId is not checked because this binding creates only one listener; with no model
        // set, the click is ignored.
        if (premiumModelJavaLangObjectNull) {



            premiumModel.purchase();
        }
    }
}
