/*
 * Binds a meaning row. The label text comes from the ChoiceItem, a one-character initial beside it
 * depends on the selected and highlighted flags, and a click on the root layout reports the bound
 * index to the ItemListViewModel. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings reads and clears the bits, derives further bits for the initial, and
 * updates only the views that the set bits affect. Index and listener change no view and are read
 * only when the row is clicked.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class MeaningItemBindingImpl extends MeaningItemBinding2 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback13;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrow_mean and textView5 are found by id into slots 3 and 4; slot 4 is passed to the
        // superclass as detailText.
        sViewsWithIds.put(R.id.arrow_mean, 3);
        sViewsWithIds.put(R.id.textView5, 4);
    }

    public MeaningItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MeaningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The three views without an id entry have their tags cleared; arrowMean and detailText
        // keep theirs.
        this.initialText.setTag(null);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // It is built before invalidateAll so that the first pass, under bit 0x20, can attach it
        // to the root layout.
        mCallback13 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 24, 7, 39, 38 and 8 select highlighted, selected, index, listener and item. Unboxing
        // a null for the two boolean ids throws NullPointerException, and an unknown id returns
        // false.
        if (24 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (7 == variableId) {
            setSelected((boolean) variable);
        }
        else if (39 == variableId) {
            setIndex((Integer) variable);
        }
        else if (38 == variableId) {
            setListener((ItemListViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((ChoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIndex(Integer index) {
        this.index = index;
        synchronized(this) {
            // Bit 0x4, like the listener's 0x8, lies in no mask of executeBindings; it only
            // records that the index changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setListener(ItemListViewModel listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(ChoiceItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x10 lies in both 0x30 and 0x32, so a new item refreshes both the label and the
            // initial.
            mDirtyFlags |= 0x10L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = this.highlighted;
        boolean selected = this.selected;
        Integer index = this.index;
        ItemListViewModel listener = this.listener;
        ChoiceItem item = this.item;
        int initialTextVisibility;
        String itemLabel;
        String itemLabelInitial;
        String initialTextValue;

        // Mask 0x21 covers highlighted or a full pass. With default values the first pass, under
        // bit 0x20, finds highlighted false and hides the initial.
        if ((dirtyFlags & 0x21L) != 0) {
                boolean notHighlighted = !highlighted;
                if((dirtyFlags & 0x21L) != 0) {
                    if(notHighlighted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // the initial is hidden (View.GONE) unless highlighted
            initialTextVisibility = notHighlighted ? 8 : 0;
        }
        else {
            initialTextVisibility = 0;
        }
        // Mask 0x32 covers selected, item or a full pass, and which bit it adds depends on
        // selected alone: 0x200 if selected, otherwise 0x100.
        if ((dirtyFlags & 0x32L) != 0) {
                // bit 0x100 asks for the label's first letter
                if((dirtyFlags & 0x32L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // The label is read only when the item or a full pass is flagged, so after a lone
        // setSelected it is still null at this point.
        if ((dirtyFlags & 0x30L) != 0 && item != null) {
            itemLabel = item.getLabel();
        }
        else {
            itemLabel = null;
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // Reading the label again here covers a change to selected without a change to
                // item. For example, setSelected(false) alone gives 0x2 and then 0x100, and
                // itemLabel is null from above, so it is fetched again and "Ammonite" yields "A".
                if (item != null) {
                    itemLabel = item.getLabel();
                }

            // An empty label makes substring(0, 1) throw StringIndexOutOfBoundsException; a null
            // item or label leaves the initial null.
            itemLabelInitial = itemLabel != null ? itemLabel.substring(0, 1) : null;
        }
        else {
            itemLabelInitial = null;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // A selected row shows a single space in place of the initial. For example,
            // setSelected(true) gives 0x2 and then 0x200, so the text becomes " ".
            initialTextValue = selected ? " " : itemLabelInitial;
        }
        else {
            initialTextValue = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.initialText, initialTextValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Changing highlighted alone reaches only this visibility call and never the initial's
            // text.
            this.initialText.setVisibility(initialTextVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The label view is updated only for the item bit or a full pass, so a lone
            // setSelected rewrites the initial but leaves the label as it was.
            TextViewBindingAdapter.setText(this.labelText, itemLabel);
        }
    }

    // row click: reports the bound index to the listener
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        Integer index = this.index;
        ItemListViewModel listener = this.listener;
        boolean listener1 = listener != null;
        // With no listener bound the click is dropped; a null index is passed through unchanged.
        if (listener1) {

            listener.onItemClicked(index);
        }
    }
}
