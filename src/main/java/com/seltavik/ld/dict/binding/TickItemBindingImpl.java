/*
 * Draws a choice row: the item's label, trimmed, and a tick or untick icon chosen by its selected
 * state. A click on the row is passed to the view model with the row's position. Each setter
 * stores its variable, sets its dirty bit under the lock and requests a rebind. executeBindings
 * consumes the bits and updates the icon and text only when the item changed or after a full
 * invalidate.
 */
package com.seltavik.ld.dict.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class TickItemBindingImpl extends TickItemBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener callback;
    public TickItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots (container 0, icon 1, text 2); each of these views has a bound
        // expression, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
private TickItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.text.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full rebind can attach it to the container.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit: on its own it attaches the click listener, and
                // through mask 0xc it also draws the item.
                dirtyFlags = 0x8L;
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
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (38 == variableId) {
            setListener((QuizListViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((ChoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            // The position bit (0x1) and the listener bit (0x2) trigger no view update; both
            // values are read only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable QuizListViewModel Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ChoiceItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc, so a new item redraws both the icon and the text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
        Integer position = this.position;
        boolean FlagBoolean0 = false;
        Drawable IconDrawableFlagSelectTickSelectUntick = null;
        QuizListViewModel listener = this.listener;
        ChoiceItem item = this.item;
        String itemLabel = null;
        Boolean flag = null;
        // Example: an item labelled "  Femur " with selected true gives the text "Femur" and the
        // tick drawable. A null item, or a null selected state, gives no text or the untick
        // drawable.
        if ((dirtyFlags & 0xcL) != 0) {

        if (item != null) {
            itemLabel = item.getLabel();
            flag = item.getSelected();
        }
        if (itemLabel != null) {
            itemLabel = itemLabel.trim();
        }
        // safeUnbox turns a null selected state into false.
        FlagBoolean0 = ViewDataBinding.safeUnbox(flag);
        if ((dirtyFlags & 0xcL) != 0) {
            if (FlagBoolean0) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        IconDrawableFlagSelectTickSelectUntick = getDrawableFromResource(this.icon,
                FlagBoolean0 ? R.drawable.select_tick : R.drawable.select_untick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, because only invalidateAll sets 0x8.
            this.container.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, IconDrawableFlagSelectTickSelectUntick);
            TextViewBindingAdapter.setText(this.text, itemLabel);
        }
    }
    @Override
    public final void handleClick(int flag, View callbackArg_0) {
        boolean viewmodelJavaLangObjectNull = false;
        QuizListViewModel listener = this.listener;
        Integer position = this.position;

        viewmodelJavaLangObjectNull = (listener) != (null);
        if (viewmodelJavaLangObjectNull) {
            listener.showItemToast(position.intValue());
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
