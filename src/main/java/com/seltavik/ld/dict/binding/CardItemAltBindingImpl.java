/*
 * Keeps a card row's views in step with four bound values: the title text, an image loaded from
 * the subtitle string, a click target, and the item and position used when the card is tapped.
 * Each setter stores its value in a field inherited from CardItemBinding2, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and touches
 * only the views whose bits are set. The item and position change no view; they are read only on a
 * click, when handleClick passes them to the item's openDetail.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class CardItemAltBindingImpl extends CardItemBinding2 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the upperView id to slot 4 of the array that mapBindings fills, so that view is found
     * by its id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The card's single click listener, built once with this binding as its callback and 1 as its
     * id.
     */
    private final View.OnClickListener mCallback7;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upperView, 4);
    }

    public CardItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 holds the root layout, 1 to 3 the card, image and title, and 4 upperView.
        // The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Views not listed in sViewsWithIds have their tags cleared once they are mapped;
        // upperView, found by id, keeps its tag.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first binding pass, which
        // attaches it under bit 0x10, has it ready.
        mCallback7 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings includes it, so a full pass redoes the click listener, the image
                // and the title.
                mDirtyFlags = 0x10L;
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
        // Ids 26, 37, 28 and 39 select title, item, subtitle and position. A value of the wrong
        // type throws ClassCastException, and any other id returns false without storing anything.
        if (26 == variableId) {
            setTitle((String) variable);
        }
        else if (37 == variableId) {
            setItem((MuseumListViewModel) variable);
        }
        else if (28 == variableId) {
            setSubtitle((String) variable);
        }
        else if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 marks the title, and notifyPropertyChanged reports id 26 before the rebind
            // is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(MuseumListViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new item changes no view; it is
            // read only when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x8 likewise triggers no view update, because position is read only by
            // handleClick.
            mDirtyFlags |= 0x8L;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass marks a fresh bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        String title = this.title;
        MuseumListViewModel item = this.item;
        String subtitle = this.subtitle;
        Integer position = this.position;

        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback7);
        }
        // Mask 0x14 means subtitle or a full pass. For example, setSubtitle alone leaves 0x4,
        // which reloads the image but skips the title, since 0x4 & 0x11 is 0.
        if ((dirtyFlags & 0x14L) != 0) {
            com.seltavik.ld.dict.image.ImageBindingAdapter.loadImage(this.image, subtitle);
        }
        // Mask 0x11 means title or a full pass; a null title is passed to the adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // card click: hands the clicked view and the bound position to the item
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        MuseumListViewModel item = this.item;
        Integer position = this.position;
        // With no item bound the click does nothing. The position may still be null and is handed
        // over as it is.
        boolean item1 = item != null;
        if (item1) {

            item.openDetail(callbackArg_1, position);
        }
    }
}
