/*
 * Binds one list row. It shows a text, colours the row background by the parity of its position,
 * and on a tap anywhere in the container asks a CalculatorListViewModel to open the calculator for
 * that position. Each setter records its value, sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and updates the background, click listener and
 * text only where their bits say so. The view model and position are read again at click time, so
 * a tap uses the latest bound values.
 */
package com.seltavik.ld.dict.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class MeaningItemBinding extends ItemHeaderBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener onClickListener;
    /**
     * Bit meanings: 1 is the view model, 2 the text, 4 the position, and 8 a full invalidation.
     */
    private long mDirtyFlags;

    public MeaningItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 is the container, 1 the meaning text, and 2 to 4 are found by
        // id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, MeaningItemBinding.sIncludes, MeaningItemBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 8 is set, and every mask in executeBindings includes it, so a full
            // invalidation refreshes the background, the listener and the text.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 30, 37 and 39 are the same ids the setters pass to notifyPropertyChanged. Any
            // other id returns false, so the caller knows the variable does not belong to this
            // row.
            case 30:
                this.setText((String)variable);
                break;
            case 37:
                this.setItemViewModel((CalculatorListViewModel)variable);
                break;
            case 39:
                this.setPosition((Integer)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItemViewModel(CalculatorListViewModel itemViewModel) {
        this.getItemViewModel = itemViewModel;
        synchronized(this) {
            // Bit 1 appears in no mask in executeBindings, so a new view model changes no view;
            // handleClick reads it when the row is tapped.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.getText = text;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.getPosition = position;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean getPosition_Item;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CalculatorListViewModel getItemViewModel = this.getItemViewModel;
        String getText = this.getText;
        Integer getPosition = this.getPosition;
        Drawable containerDrawable = null;
        // Mask 12 combines the position bit 4 with the full bit 8.
        if((dirtyFlags & 12L) != 0L) {
            // Rows alternate between grey and white backgrounds by position.
            int getPosition_ModX = ViewDataBinding.safeUnbox(getPosition);
            // safeUnbox turns a null position into 0. For example, position 0 or null gives grey
            // and 3 gives white. A negative odd value such as -1 leaves a remainder of -1 and also
            // gives white.
            getPosition_Item = getPosition_ModX % 2 == 0;

            if((dirtyFlags & 12L) != 0L) {
                if(getPosition_Item) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if(getPosition_Item) {
                containerDrawable = getDrawableFromResource(this.container, R.drawable.selection_grey);
            } else {
                containerDrawable = getDrawableFromResource(this.container, R.drawable.selection_white);
            }
        }

        if((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, containerDrawable);
        }

        if((dirtyFlags & 8L) != 0L) {
            // The listener is attached only on a full bind; taps reach handleClick through
            // ClickHandler id 1.
            this.container.setOnClickListener(this.onClickListener);
        }

        // Mask 10 combines the text bit 2 with the full bit 8.
        if((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.meaningText, getText);
        }

    }

    @Override
    public final void handleClick(int position, View clickedView) {
        // The id argument is not consulted because there is a single listener; the row's position
        // comes from the bound field, not from the tapped view.
        CalculatorListViewModel itemViewModel = this.getItemViewModel;
        Integer getPosition = this.getPosition;
        boolean itemViewModel_ItemPresent = (itemViewModel != null ? 1 : 0) != 0;

        if(itemViewModel_ItemPresent) {
            int getPosition_Position = getPosition.intValue();
            itemViewModel.openCalculator(getPosition_Position);
        }

    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        MeaningItemBinding.sViewsWithIds.put(R.id.label_icon, 2);
        MeaningItemBinding.sViewsWithIds.put(R.id.arrow_mean, 3);
        MeaningItemBinding.sViewsWithIds.put(R.id.textView5, 4);
    }

    private MeaningItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to header fields by index: container 0, meaningText 1, arrowImage 2, icon 3,
        // numberText 4.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[2], (RelativeLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[4]);

        // This value is overwritten by invalidateAll below, which leaves only bit 8.
        this.mDirtyFlags = -1L;

        this.container.setTag(null);

        this.meaningText.setTag(null);

        setRootTag(root);
        this.onClickListener = new ClickHandler((ClickHandler.ClickCallback)this, 1);
        this.invalidateAll();
    }
}
