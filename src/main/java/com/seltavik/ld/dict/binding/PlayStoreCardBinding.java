/*
 * Binds one store-listing card. It shows an AppInfo's name and icon, and turns taps on the card or
 * on its store label into openGame calls on a MoreGamesViewModel with the card's position. Each of
 * the three setters records its value, sets a dirty bit and requests a rebind. executeBindings
 * clears the bits under the lock and updates only the title and icon, because the view model and
 * position are read only when a click arrives. The listeners are attached on the full bind that
 * the constructor requests.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;
import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class PlayStoreCardBinding extends CardItemBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These are built with ids 1 and 2, and handleClick dispatches on those ids.
     */
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener playStoreClickListener;
    /**
     * Bit meanings: 1 is the position, 2 the item, 4 the view model, and 8 a full invalidation.
     */
    private long mDirtyFlags;
    private final LinearLayout cardContainer;

    public PlayStoreCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are mapped: slot 0 is the outer LinearLayout, and slots 5 and 6 are found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, PlayStoreCardBinding.sIncludes, PlayStoreCardBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 8 is set. It matches both the listener mask 8 and the item mask 10, so a
            // full bind attaches the listeners and shows the current item.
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
            // Ids 23, 38 and 39 match the setters' notifyPropertyChanged calls; any other id
            // returns false.
            case 23:
                this.setPlayStoreItem((AppInfo)variable);
                break;
            case 38:
                this.setCardViewModel((MoreGamesViewModel)variable);
                break;
            case 39:
                this.setPosition((Integer)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 1 appears in no mask in executeBindings, so changing the position updates no
            // view and only affects later clicks.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setPlayStoreItem(AppInfo playStoreItem) {
        this.playStoreItem = playStoreItem;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCardViewModel(MoreGamesViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
        synchronized(this) {
            // Bit 4 is likewise in no mask; the new view model is only used by the next click.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String PlaystoreItem_Title = null;
        String PlaystoreItem_IconUrl = null;

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer position = this.position;

        AppInfo playStoreItem = this.playStoreItem;
        MoreGamesViewModel cardViewModel = this.cardViewModel;
        // Mask 10 combines the item bit 2 with the full bit 8. A null item leaves the title and
        // URL null, and those nulls are still applied below.
        if((dirtyFlags & 10L) != 0L) {
            if(playStoreItem != null) {
                PlaystoreItem_Title = playStoreItem.getName();
                PlaystoreItem_IconUrl = playStoreItem.getIconUrl();
            }
        }

        if((dirtyFlags & 8L) != 0L) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.playStoreText.setOnClickListener(this.playStoreClickListener);
        }

        if((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, PlaystoreItem_Title);
            BindingAdapters.loadImageUrl(this.playStoreIcon, PlaystoreItem_IconUrl);
        }

    }

    @Override
    public final void handleClick(int sourceViewId, View clickedView) {
        // Case 1 (the card) and case 2 (the store label) behave the same way. Both pass the stored
        // Integer position unchanged, and both do nothing while no view model is set.
        switch(sourceViewId) {
            case 1:
                Integer position1 = this.position;
                MoreGamesViewModel cardViewModel1 = this.cardViewModel;
                boolean cardViewModel1_CardPresent = false;
                if(cardViewModel1 != null) {
                    cardViewModel1_CardPresent = true;
                }

                if(cardViewModel1_CardPresent) {
                    cardViewModel1.openGame(position1);
                }
                break;
            case 2:
                Integer position2 = this.position;
                MoreGamesViewModel cardViewModel2 = this.cardViewModel;
                boolean cardViewModel2_CardPresent = false;
                if(cardViewModel2 != null) {
                    cardViewModel2_CardPresent = true;
                }

                if(cardViewModel2_CardPresent) {
                    cardViewModel2.openGame(position2);
                }
                break;
            default:
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        PlayStoreCardBinding.sViewsWithIds.put(R.id.play_store_icon, 5);
        PlayStoreCardBinding.sViewsWithIds.put(R.id.play_store_text, 6);
    }

    private PlayStoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. bindings[5] and bindings[6], found through the
        // play_store_icon and play_store_text ids, become arrowIcon and subtitleText.
        // playStoreIcon and playStoreText come from slots 2 and 4.
        super(bindingComponent, root, 0, (CardView)bindings[1], (TextView)bindings[3], (ImageView)bindings[2], (TextView)bindings[4], (ImageView)bindings[5], (TextView)bindings[6]);
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        // Unlike the other views, the icon and the outer container get fixed string tags instead
        // of a cleared tag.
        this.playStoreIcon.setTag("image_tag");
        this.playStoreText.setTag(null);
        this.cardContainer = (LinearLayout)bindings[0];
        this.cardContainer.setTag("cards main container");
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first full bind finds them set
        // and can attach them.
        this.cardClickListener = new ClickHandler((ClickHandler.ClickCallback)this, 1);
        this.playStoreClickListener = new ClickHandler((ClickHandler.ClickCallback)this, 2);
        this.invalidateAll();
    }
}
