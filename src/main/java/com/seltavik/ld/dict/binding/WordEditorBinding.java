/*
 * Binds a form to a WordViewModel and a StressViewModel presenter. The form has header and
 * subheader text, four two-way text fields and four action buttons. Setters and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then pushes only the view-model values whose bits are set. Edits in the
 * four fields flow back through InverseBindingListeners into the matching view-model setters.
 * Button clicks arrive through ClickHandler callbacks at handleClick, which forwards them to the
 * presenter as read at click time.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.StressViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class WordEditorBinding extends FormBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each inverse listener copies one EditText's text into one WordViewModel setter. The
     * listeners are built in the constructor and attached to their fields only on a full bind.
     */
    private InverseBindingListener firstTextListener;
    /**
     * The number each ClickHandler is built with is the id that handleClick switches on.
     * executeBindings pairs these listeners with the buttons out of numeric order.
     */
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener3;
    private InverseBindingListener secondTextListener;
    private InverseBindingListener thirdTextListener;
    private InverseBindingListener fourthTextListener;
    /**
     * Bit meanings: 1 is a new view model or a whole-object change (field 0), 2 the presenter, 4
     * field 9, 8 field 12, 16 field 13, 32 field 14, and 64 a full invalidation.
     */
    private long mDirtyFlags;

    public WordEditorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array that the private constructor unpacks by index; slots
        // 11 to 15 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, WordEditorBinding.sIncludes, WordEditorBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 64 is set. Every mask used in executeBindings includes it, so a full
            // invalidation refreshes all texts and attaches every listener and watcher.
            this.mDirtyFlags = 64L;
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
            // Ids 18 and 37 are the same ids the two setters pass to notifyPropertyChanged. Any
            // other id returns false, so the caller knows the variable is not part of this form.
            case 18:
                this.setViewModel((WordViewModel)variable);
                break;
            case 37:
                this.setPresenter((StressViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresenter(StressViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 2 appears in no mask in executeBindings, so a new presenter changes no view;
            // handleClick reads mPresenter when a button is pressed.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WordViewModel viewModel) {
        // Moves the observation of local field 0 to the new view model. Its property changes then
        // reach onFieldChange with localFieldId 0, and the previous object stops reporting.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFieldChange((WordViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each observed property id of the view model to its own dirty bit, so only the affected
     * field is rebound. Returning true tells the base class a rebind is needed. Id 0 sets bit 1,
     * which every text mask contains, so all texts refresh. For example, property 12 sets bit 8,
     * which only mask 73 (64+8+1) matches, so only editText1 is rebound. Unknown ids return false
     * and schedule nothing.
     */
    private boolean onFieldChange(WordViewModel ViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if(fieldId == 9) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if(fieldId == 12) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if(fieldId == 13) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if(fieldId == 14) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StressViewModel presenter = this.mPresenter;
        WordViewModel viewModel = this.mViewModel;
        String FirstInputText = null;
        String SubheaderString = null;
        String SecondInputText = null;

        String HeaderText = null;
        String thirdInputText = null;
        String fourthInputText = null;
        // Mask 125 is every bit except the presenter bit 2. Values are read only when something
        // other than a presenter change is pending, and they stay null while no view model is
        // bound, so the views are then given null.
        if((dirtyFlags & 125L) != 0L) {
            if((dirtyFlags & 65L) != 0L) {
                if(viewModel != null) {
                    HeaderText = viewModel.getTitle();
                    SubheaderString = viewModel.getSubtitle();
                }
            }

            if((dirtyFlags & 73L) != 0L) {
                if(viewModel != null) {
                    SecondInputText = viewModel.getFirstInput();
                }
            }

            if((dirtyFlags & 69L) != 0L) {
                if(viewModel != null) {
                    thirdInputText = viewModel.getThirdInput();
                }
            }

            // The names cross over here: getSecondInput feeds editText2 through the local
            // FirstInputText, while getFirstInput feeds editText1 through SecondInputText.
            if((dirtyFlags & 97L) != 0L) {
                if(viewModel != null) {
                    FirstInputText = viewModel.getSecondInput();
                }
            }

            if((dirtyFlags & 81L) != 0L) {
                if(viewModel != null) {
                    fourthInputText = viewModel.getFourthInput();
                }
            }
        }

        if((dirtyFlags & 65L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, HeaderText);
            TextViewBindingAdapter.setText(this.subheaderText, SubheaderString);
        }

        // Click listeners and text watchers are attached only on the initial full bind.
        if((dirtyFlags & 64L) != 0L) {
            // Button pairing: firstButton gets handler 2 (calculateStress), secondButton gets 4
            // (calculateForce), thirdButton gets 1 (resetStress), and fourthButton gets 3
            // (resetForce).
            this.firstButton.setOnClickListener(this.clickListener2);
            this.secondButton.setOnClickListener(this.clickListener4);
            this.thirdButton.setOnClickListener(this.clickListener1);
            this.fourthButton.setOnClickListener(this.clickListener3);
            // Each watcher reports only through its InverseBindingListener; the before, during and
            // after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.editText1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editText3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editText4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.fourthTextListener);
        }

        // Example: the user types in editText1 and firstTextListener calls setFirstInput. If the
        // view model then reports property 12, bit 8 is set and mask 73 writes the value back into
        // editText1.
        if((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.editText1, SecondInputText);
        }

        if((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.editText2, FirstInputText);
        }

        if((dirtyFlags & 69L) != 0L) {
            TextViewBindingAdapter.setText(this.editText3, thirdInputText);
        }

        if((dirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.editText4, fourthInputText);
        }

    }

    @Override
    public final void handleClick(int viewId, View clickedView) {
        // A null presenter makes every click a no-op; the presenter is read afresh for each click,
        // not captured when binding.
        switch(viewId) {
            case 1:
                StressViewModel presenter1 = this.mPresenter;
                boolean presenter1_ClickPresent = false;
                if(presenter1 != null) {
                    presenter1_ClickPresent = true;
                }

                if(presenter1_ClickPresent) {
                    presenter1.resetStress();
                }
                break;
            case 2:
                StressViewModel presenter2 = this.mPresenter;
                boolean presenter2_ClickPresent = false;
                if(presenter2 != null) {
                    presenter2_ClickPresent = true;
                }

                if(presenter2_ClickPresent) {
                    presenter2.calculateStress();
                }
                break;
            case 3:
                StressViewModel presenter3 = this.mPresenter;
                boolean presenter3_ClickPresent = false;
                if(presenter3 != null) {
                    presenter3_ClickPresent = true;
                }

                if(presenter3_ClickPresent) {
                    presenter3.resetForce();
                }
                break;
            case 4:
                StressViewModel presenter4 = this.mPresenter;
                boolean presenter4_ClickPresent = false;
                if(presenter4 != null) {
                    presenter4_ClickPresent = true;
                }

                if(presenter4_ClickPresent) {
                    presenter4.calculateForce();
                }
                break;
            default:
                break;
        }

        return;
    }

    static {
        // Views found by id fill slots 11 to 15 (scroll view, content layout, button layout, ad
        // layout, ad view).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        WordEditorBinding.sViewsWithIds.put(R.id.scrollview, 11);
        WordEditorBinding.sViewsWithIds.put(R.id.allViews, 12);
        WordEditorBinding.sViewsWithIds.put(R.id.btnLayout, 13);
        WordEditorBinding.sViewsWithIds.put(R.id.adViewLayout, 14);
        WordEditorBinding.sViewsWithIds.put(R.id.adView, 15);
    }

    private WordEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed by position to the superclass, so the
        // argument order must follow that constructor's parameter list. localFieldCount is 1
        // because only the view model is observed.
        super(bindingComponent, root, 1, (AdView)bindings[15], (LinearLayout)bindings[14], (LinearLayout)bindings[12], (TextView)bindings[3], (TextView)bindings[8], (LinearLayout)bindings[13], (Button)bindings[5], (Button)bindings[10], (RelativeLayout)bindings[0], (Button)bindings[4], (Button)bindings[9], (ScrollView)bindings[11], (EditText)bindings[2], (EditText)bindings[7], (EditText)bindings[1], (EditText)bindings[6]);
        // The inverse listeners are created before invalidateAll, so the first full bind, which
        // attaches them, finds them set.
        this.firstTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String FirstTextString = TextViewBindingAdapter.getTextString(WordEditorBinding.this.editText1);
                WordViewModel viewModel = WordEditorBinding.this.mViewModel;
                // The edited text reaches the view model only while one is bound; without one, the
                // edit stays in the field alone.
                if((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setFirstInput(FirstTextString);
                }

                return;
            }
        };
        this.secondTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String SecondTextString = TextViewBindingAdapter.getTextString(WordEditorBinding.this.editText2);
                WordViewModel viewModel = WordEditorBinding.this.mViewModel;
                if((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setSecondInput(SecondTextString);
                }

                return;
            }
        };
        this.thirdTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String ThirdTextString = TextViewBindingAdapter.getTextString(WordEditorBinding.this.editText3);
                WordViewModel ViewModel = WordEditorBinding.this.mViewModel;
                if((ViewModel != null ? 1 : 0) != 0) {
                    ViewModel.setThirdInput(ThirdTextString);
                }

                return;
            }
        };
        this.fourthTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String FourthTextString = TextViewBindingAdapter.getTextString(WordEditorBinding.this.editText4);
                WordViewModel viewModel = WordEditorBinding.this.mViewModel;
                if((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setFourthInput(FourthTextString);
                }

                return;
            }
        };
        // This value is overwritten by invalidateAll below, which leaves only the full-bind bit
        // 64.
        this.mDirtyFlags = -1L;

        this.headerText.setTag(null);

        this.subheaderText.setTag(null);

        this.firstButton.setTag(null);

        this.secondButton.setTag(null);

        // The root slot is not kept as a field in this class; only its tag is cleared.
        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);

        this.thirdButton.setTag(null);

        this.fourthButton.setTag(null);

        this.editText1.setTag(null);

        this.editText2.setTag(null);

        this.editText3.setTag(null);

        this.editText4.setTag(null);

        setRootTag(root);
        this.clickListener4 = new ClickHandler((ClickHandler.ClickCallback)this, 4);
        this.clickListener2 = new ClickHandler((ClickHandler.ClickCallback)this, 2);
        this.clickListener1 = new ClickHandler((ClickHandler.ClickCallback)this, 1);
        this.clickListener3 = new ClickHandler((ClickHandler.ClickCallback)this, 3);
        this.invalidateAll();
    }
}
