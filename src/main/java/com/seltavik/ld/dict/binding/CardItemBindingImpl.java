/*
 * Binds a card row to a title, a subtitle used as the image source, a MuseumListViewModel item and
 * a position. Each setter writes its inherited field, ORs in its own dirty bit and requests a
 * rebind. executeBindings then applies only the view updates whose masks meet the collected bits.
 * The item and position feed no view and are used only on a tap, when handleClick forwards the
 * clicked view and the position to openDetail.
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

public class CardItemBindingImpl extends CardItemBinding2 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The card's click listener, created once with this binding as callback and 1 as its id.
     */
    private final View.OnClickListener mCallback7;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // upperView is located by id into slot 4; the other four views fill slots 0 to 3 without
        // an id entry.
        sViewsWithIds.put(R.id.upperView, 4);
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has five slots, in the order root layout, card, image, title and upperView;
        // the private constructor casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Tags are cleared on the four views not listed in sViewsWithIds, after mapping; upperView
        // keeps its tag.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This must exist before invalidateAll schedules the first pass, because bit 0x10 attaches
        // it to the card.
        mCallback7 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10. That bit lies in all three masks of
                // executeBindings, so every view binding runs on the next pass.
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
        // Id 26 selects title, 37 item, 28 subtitle and 39 position. A mistyped value throws
        // ClassCastException, and an unknown id returns false.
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
            // The title's bit is 0x1, and property id 26 is reported before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(MuseumListViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 lies in no mask of executeBindings, so setting the item updates nothing
            // visible; handleClick reads it later.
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
            // Bit 0x8 also lies outside every mask, and position matters only at click time.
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
            // The flags are read and reset together under the lock, so bits set by a setter during
            // the pass are kept for the following rebind.
            mDirtyFlags = 0;
        }
        String title = this.title;
        MuseumListViewModel item = this.item;
        String subtitle = this.subtitle;
        Integer position = this.position;

        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 covers subtitle or a full pass. For example, setTitle alone gives 0x1, and
            // 0x1 & 0x14 is 0, so the image is not reloaded.
            com.seltavik.ld.dict.image.ImageBindingAdapter.loadImage(this.image, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11 covers title or a full pass, and a null title goes to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // card click: hands the clicked view and the bound position to the item
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        MuseumListViewModel item = this.item;
        Integer position = this.position;
        // A click with no item bound is ignored; a null position is passed on as it is.
        boolean item1 = item != null;
        if (item1) {

            item.openDetail(callbackArg_1, position);
        }
    }
}
