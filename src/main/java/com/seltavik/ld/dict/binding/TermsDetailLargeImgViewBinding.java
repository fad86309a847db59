/*
 * Binds a term detail screen from five state objects: icon visibility, button enablement,
 * background flags, term data and a view model. Each setter records a dirty bit and requests a
 * rebind. executeBindings then copies and clears those bits and updates only the views whose
 * inputs changed. Clicks on eight views pass through ClickHandler instances, which call
 * handleClick with a fixed source id; handleClick forwards each click to the matching view model
 * method. invalidateAll must run at the end of construction, because the full pass it schedules is
 * the only pass that attaches the click listeners.
 */
package com.seltavik.ld.dict.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class TermsDetailLargeImgViewBinding extends AbstractTermDetailBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings finds views only by their binding tags and by the id
     * table below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps view ids to slots 12 to 24 of the 25-slot bindings array; these views are found by id
     * and get no bound values in executeBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 12);
        VIEWS_WITH_IDS.put(R.id.detaillayout, 13);
        VIEWS_WITH_IDS.put(R.id.termimagelayout, 14);
        VIEWS_WITH_IDS.put(R.id.termnameLayout, 15);
        VIEWS_WITH_IDS.put(R.id.linearTopHeader, 16);
        VIEWS_WITH_IDS.put(R.id.termDetaillist, 17);
        VIEWS_WITH_IDS.put(R.id.fav_iconLayout, 18);
        VIEWS_WITH_IDS.put(R.id.nutrient, 19);
        VIEWS_WITH_IDS.put(R.id.middle_line, 20);
        VIEWS_WITH_IDS.put(R.id.buttonslayout, 21);
        VIEWS_WITH_IDS.put(R.id.spk_layout, 22);
        VIEWS_WITH_IDS.put(R.id.adViewLayout, 23);
        VIEWS_WITH_IDS.put(R.id.adView, 24);
    }

    /**
     * Slot 1 of the bindings array; it is held only by this class and gets no binding in
     * executeBindings.
     */
    private final RelativeLayout contentLayout;
    private final View.OnClickListener contributeListener;
    private final View.OnClickListener autoplayListener;
    private final View.OnClickListener favoriteListener;
    private final View.OnClickListener autoplayPauseListener;
    private final View.OnClickListener toggleListListener;
    private final View.OnClickListener previousListener;
    private final View.OnClickListener speakToggleListener;
    private final View.OnClickListener nextListener;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the five variables as changed, and 0x20 marks a full
     * rebind. The field starts with every bit set until the constructor's invalidateAll replaces
     * it with 0x20.
     */
    private long dirtyFlags = -1;

    public TermsDetailLargeImgViewBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 25 slots, one for each index from 0 to 24 used in the casts of the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private TermsDetailLargeImgViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast expects the
        // layout to put that view type in that slot; a mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (AdView) bindings[24]
                , (LinearLayout) bindings[23]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[16]
                , (DrawerLayout) bindings[0]
                , (LinearLayout) bindings[20]
                , (Button) bindings[11]
                , (ImageView) bindings[19]
                , (Button) bindings[7]
                , (ListView) bindings[4]
                , (ToggleButton) bindings[10]
                , (RelativeLayout) bindings[22]
                , (ExpandableListView) bindings[17]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[15]
                , (View) bindings[12]
        );
        // The tags held the binding markers used to find these views; clearing them leaves each
        // view's tag free once mapping is done.
        this.addButton.setTag(null);
        this.playButton.setTag(null);
        this.audioButton.setTag(null);
        this.favButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.speakButton.setTag(null);
        this.speakToggle.setTag(null);
        this.termImage.setTag(null);
        this.termTextView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each ClickHandler passes its number to handleClick as sourceId, so these numbers must
        // match the switch cases there; for example 2 reaches onEditClicked and 8 reaches
        // onNextClicked.
        this.contributeListener = new ClickHandler(this, 2);
        this.autoplayListener = new ClickHandler(this, 5);
        this.favoriteListener = new ClickHandler(this, 3);
        this.autoplayPauseListener = new ClickHandler(this, 6);
        this.toggleListListener = new ClickHandler(this, 1);
        this.previousListener = new ClickHandler(this, 4);
        this.speakToggleListener = new ClickHandler(this, 7);
        this.nextListener = new ClickHandler(this, 8);
        // Must come after the listeners are created, since the full pass it schedules is where
        // they get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 is part of every mask tested in executeBindings,
        // so any narrower pending bits would add nothing.
        synchronized (this) {
            // 0x20 forces every binding to be applied again
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction when only 0x20 is set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was not applied. A known id paired with a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        // ids of the layout's binding variables
        if (4 == variableId) {
            setTermUiState((IconVisibility) variable);
        } else if (1 == variableId) {
            setSpeakState((ButtonVisibility) variable);
        } else if (37 == variableId) {
            setViewModel((TermDetailViewModel) variable);
        } else if (19 == variableId) {
            setActionState((BackgroundFlags) variable);
        } else if (41 == variableId) {
            setTermData((Term) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTermUiState(IconVisibility TermUiState) {
        // Every setter follows the same order: store the value, set its own bit under the lock,
        // notify observers with the same id that setVariable uses, then request a rebind.
        this.uiState = TermUiState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSpeakState(ButtonVisibility SpeakState) {
        // Bit 0x2 drives click handling and the enabled state of the add, play, next, previous and
        // speak buttons.
        this.speakState = SpeakState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TermDetailViewModel ViewModel) {
        // Bit 0x4 only rebuilds the list adapter; handleClick reads the current view model on each
        // click regardless.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setActionState(BackgroundFlags ActionState) {
        // Bit 0x8 selects the drawables of the action buttons.
        this.actionState = ActionState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTermData(Term TermData) {
        // Bit 0x10 reloads the term image and the term name.
        this.termData = TermData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass marks
            // its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local, so a setter running partway through cannot mix old
        // and new values within one pass.
        IconVisibility termUiState = this.uiState;
        ButtonVisibility speakState = this.speakState;
        TermDetailViewModel viewModel = this.viewModel;
        BackgroundFlags actionState = this.actionState;
        Term termData = this.termData;

        // Each mask pairs one variable's bit with 0x20; 0x21 means icon visibility changed or a
        // full rebind is due.
        long uiStateDirty = dirtyFlags & 0x21L;
        int autoplayPauseVisibility;
        int contributeVisibility;
        int autoplayVisibility;
        int nextVisibility;
        int previousVisibility;
        if (uiStateDirty != 0L) {
            boolean contributeEnabled;
            boolean autoplayEnabled;
            boolean nextEnabled;
            boolean previousEnabled;
            boolean autoplayPauseEnabled;
            // A null state hides all five views: every flag becomes false, so each visibility
            // below becomes GONE.
            if (termUiState != null) {
                contributeEnabled = termUiState.isContributeEnabled();
                autoplayEnabled = termUiState.isAutoplayEnabled();
                nextEnabled = termUiState.isNextEnabled();
                previousEnabled = termUiState.isPreviousEnabled();
                autoplayPauseEnabled = termUiState.isAutoplayPauseEnabled();
            } else {
                autoplayPauseEnabled = false;
                contributeEnabled = false;
                autoplayEnabled = false;
                nextEnabled = false;
                previousEnabled = false;
            }
            if (uiStateDirty != 0L) {
                // Branch bits are ORed into the local copy only, so they never reach the field and
                // are gone after this pass.
                if (contributeEnabled) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (autoplayEnabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (nextEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (previousEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (autoplayPauseEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            autoplayPauseVisibility = View.GONE;
            // For example, nextEnabled true and previousEnabled false give VISIBLE for nextButton
            // and GONE for previousButton.
            contributeVisibility = contributeEnabled ? View.VISIBLE : View.GONE;
            autoplayVisibility = autoplayEnabled ? View.VISIBLE : View.GONE;
            nextVisibility = nextEnabled ? View.VISIBLE : View.GONE;
            previousVisibility = previousEnabled ? View.VISIBLE : View.GONE;
            if (autoplayPauseEnabled) {
                autoplayPauseVisibility = View.VISIBLE;
            }
        } else {
            // Placeholders only: the values are applied under the same 0x21 test, which is false
            // on this path.
            previousVisibility = 0;
            autoplayPauseVisibility = 0;
            contributeVisibility = 0;
            nextVisibility = 0;
            autoplayVisibility = 0;
        }

        boolean favouriteEnabled;
        boolean autoPlayEnabled;
        boolean previousButtonEnabled;
        boolean speakEnabled;
        boolean nextButtonEnabled;
        // The dirty test and the null check share one condition here, so all five flags fall back
        // to false when speakState is null or unchanged; they are applied only under the same 0x22
        // test.
        if ((dirtyFlags & 0x22L) != 0L && speakState != null) {
            favouriteEnabled = speakState.isAddToFavoriteEnabled();
            autoPlayEnabled = speakState.isAutoplayEnabled();
            previousButtonEnabled = speakState.isPreviousEnabled();
            speakEnabled = speakState.isSpeakEnabled();
            nextButtonEnabled = speakState.isNextEnabled();
        } else {
            autoPlayEnabled = false;
            previousButtonEnabled = false;
            speakEnabled = false;
            nextButtonEnabled = false;
            favouriteEnabled = false;
        }

        // 0x28 means the background flags changed or a full rebind is due.
        long actionStateDirty = dirtyFlags & 0x28L;
        boolean speakActive;
        Drawable autoplayDrawable;
        Drawable favouriteDrawable;
        Drawable nextDrawable;
        Drawable previousDrawable;
        if (actionStateDirty != 0L) {
            boolean playActive;
            boolean favouriteAdded;
            boolean nextActive;
            boolean previousActive;
            // With null background flags every button takes its disabled or not-added drawable,
            // and the speak toggle falls through to audiodisable1.
            if (actionState != null) {
                playActive = actionState.isAutoplayBgEnabled();
                speakActive = actionState.isSpeakEnabled();
                favouriteAdded = actionState.isEnabled();
                nextActive = actionState.isNextBgEnabled();
                previousActive = actionState.isPreviousBgEnabled();
            } else {
                playActive = false;
                speakActive = false;
                favouriteAdded = false;
                nextActive = false;
                previousActive = false;
            }
            if (actionStateDirty != 0L) {
                if (playActive) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                // The 0x40 bit set here is tested again further down to pick the inactive speak
                // drawable.
                if (speakActive) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (favouriteAdded) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (nextActive) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (previousActive) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Each drawable is resolved against the button it will be applied to; for example,
            // playActive false gives play_disable as the play button's background.
            if (playActive) {
                autoplayDrawable = getDrawableFromResource(playButton, R.drawable.play);
            } else {
                autoplayDrawable = getDrawableFromResource(playButton, R.drawable.play_disable);
            }
            if (favouriteAdded) {
                favouriteDrawable = getDrawableFromResource(addButton, R.drawable.added_edu);
            } else {
                favouriteDrawable = getDrawableFromResource(addButton, R.drawable.add_edu);
            }
            if (nextActive) {
                nextDrawable = getDrawableFromResource(nextButton, R.drawable.next_arrow);
            } else {
                nextDrawable = getDrawableFromResource(nextButton, R.drawable.next_disable);
            }
            if (previousActive) {
                previousDrawable = getDrawableFromResource(previousButton, R.drawable.previous_arrow);
            } else {
                previousDrawable = getDrawableFromResource(previousButton, R.drawable.previous_disable);
            }
        } else {
            autoplayDrawable = null;
            nextDrawable = null;
            favouriteDrawable = null;
            previousDrawable = null;
            speakActive = false;
        }

        String termName;
        int termOnlineImage;
        // The term id is the key passed to the image loader; with null termData the image is
        // loaded with id 0 and the name text is cleared.
        if ((dirtyFlags & 0x30L) != 0L && termData != null) {
            termName = termData.getName();
            termOnlineImage = termData.getId();
        } else {
            termName = null;
            termOnlineImage = 0;
        }

        // 0x40 is set above when the speak button is not active
        long speakInactiveDirty = dirtyFlags & 0x40L;
        Drawable speakDrawable;
        // Runs only in a pass where the background flags were evaluated and speak came out
        // inactive; isSpeakDefaultEnabled then chooses audiodisable over audiodisable1.
        if (speakInactiveDirty != 0L) {
            boolean useAudioDisableIcon;
            if (actionState != null) {
                useAudioDisableIcon = actionState.isSpeakDefaultEnabled();
            } else {
                useAudioDisableIcon = false;
            }
            if (speakInactiveDirty != 0L) {
                if (useAudioDisableIcon) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (useAudioDisableIcon) {
                speakDrawable = getDrawableFromResource(speakToggle, R.drawable.audiodisable);
            } else {
                speakDrawable = getDrawableFromResource(speakToggle, R.drawable.audiodisable1);
            }
        } else {
            speakDrawable = null;
        }
        // An active speak state replaces the drawable with speak. When the background flags were
        // not evaluated it resets to null, and the 0x28 test below then skips applying it.
        if (actionStateDirty != 0L) {
            if (speakActive) {
                speakDrawable = getDrawableFromResource(speakToggle, R.drawable.speak);
            }
        } else {
            speakDrawable = null;
        }

        if (actionStateDirty != 0L) {
            // The favourite drawable is set as image content; the play, next, previous and speak
            // drawables are set as backgrounds.
            ImageViewBindingAdapter.setImageDrawable(addButton, favouriteDrawable);
            ViewBindingAdapter.setBackground(playButton, autoplayDrawable);
            ViewBindingAdapter.setBackground(nextButton, nextDrawable);
            ViewBindingAdapter.setBackground(previousButton, previousDrawable);
            ViewBindingAdapter.setBackground(speakToggle, speakDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The add and play flags go to the binding adapter together with the listener as the
            // clickable state; next, previous and speak use the plain enabled state.
            ViewBindingAdapter.setOnClick(addButton, favoriteListener, favouriteEnabled);
            ViewBindingAdapter.setOnClick(playButton, autoplayListener, autoPlayEnabled);
            nextButton.setEnabled(nextButtonEnabled);
            previousButton.setEnabled(previousButtonEnabled);
            speakToggle.setEnabled(speakEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            playButton.setVisibility(autoplayVisibility);
            audioButton.setVisibility(autoplayPauseVisibility);
            favButton.setVisibility(contributeVisibility);
            nextButton.setVisibility(nextVisibility);
            previousButton.setVisibility(previousVisibility);
        }
        // These listeners are final and never replaced, so they are attached only on a full
        // rebind; none of the setters sets 0x20.
        if ((dirtyFlags & 0x20L) != 0L) {
            audioButton.setOnClickListener(autoplayPauseListener);
            favButton.setOnClickListener(contributeListener);
            nextButton.setOnClickListener(nextListener);
            previousButton.setOnClickListener(previousListener);
            speakToggle.setOnClickListener(speakToggleListener);
            termImage.setOnClickListener(toggleListListener);
        }
        // Rebuilds the expandable list adapter whenever the view model is replaced, and also when
        // it is replaced with null.
        if ((dirtyFlags & 0x24L) != 0L) {
            BindingAdapters.setExpandableAdapter(termList, viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapters.loadImageById(termImage, termOnlineImage);
            TextViewBindingAdapter.setText(termTextView, termName);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the current view model at click time; if none is set, the click does nothing.
        TermDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Case ids match the ClickHandler numbers from the constructor: 1 image, 2 contribute, 3
        // favourite, 4 previous, 5 autoplay, 6 pause, 7 speak toggle, 8 next.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onImageClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFavoriteClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPreviousClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAutoplayClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStopClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSpeakToggled(callbackArg_0);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNextClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }
}
