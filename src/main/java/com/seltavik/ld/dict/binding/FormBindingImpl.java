/*
 * Connects a form layout to a WordViewModel and a StressViewModel in both directions. The setters
 * and property-change callbacks only OR bits into dirtyFlags and schedule a rebind. Later,
 * executeBindings takes and clears those bits, reads only the view-model values that a set bit can
 * affect, and writes them into the header texts and the four edit texts. Typing flows back through
 * one InverseBindingListener per edit text into the matching view-model setter. The four buttons
 * go through ClickHandler ids into handleClick, which calls the presenter. Listeners are attached
 * only on a full pass, and the constructor forces one through invalidateAll.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class FormBindingImpl extends FormBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings resolves only tagged views and the ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 11 to 15 of the bindings array; slots 0 to 10 are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 11);
        viewsWithIds.put(R.id.allViews, 12);
        viewsWithIds.put(R.id.btnLayout, 13);
        viewsWithIds.put(R.id.adViewLayout, 14);
        viewsWithIds.put(R.id.adView, 15);
    }
    // listeners
    private androidx.databinding.InverseBindingListener editText1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user edits editText1: it reads the text as a String and pushes it
            // into force. If no view model is bound, the edit stays only in the view.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setForce(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText2, which feeds stress.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStress(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText3, which feeds area.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setArea(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText4, which feeds strain.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStrain(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Each ClickHandler carries the id that handleClick switches on. executeBindings assigns them
     * to the buttons out of id order.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    public FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 16-slot array of views. The private
        // constructor casts each slot to the type the base class expects, so a layout whose view
        // changes type fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only slot 0, for the WordViewModel, is ever
        // registered.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.headerText.setTag(null);
        this.subheaderText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        mCallback3 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 3);
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        mCallback4 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 4);
        // Overwrites the all-ones initial value with the 0x40 bit alone. That bit still selects
        // every branch of executeBindings, so the first pass attaches all listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the flags under this same lock, so a change that
        // arrives while a pass is clearing them is not lost.
        synchronized(this) {
            // 0x40 forces every binding to be applied again
            dirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now, so several changes can be applied
        // in one pass.
        requestRebind();
    }

    /**
     * @return true if the Binding has unprocessed pending runtime changes. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only the presenter bit is set, although that bit alone
            // updates no view.
            return dirtyFlags != 0;
        }
    }
    /**
     * Sets and notifies dirty flags, only bind if the flags can affect the result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // id 37 binds the presenter and id 18 binds the view model.
        boolean variableSet = true;
        if (37 == variableId) {
            setPresenter((com.seltavik.ld.dict.archit.viewmodel.StressViewModel) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.model.WordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(com.seltavik.ld.dict.archit.viewmodel.StressViewModel Presenter) {
        // The presenter gets no registration: handleClick reads mPresenter only at click time, and
        // the 0x2 bit alone matches no mask in executeBindings.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know the presenter variable changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.model.WordViewModel ViewModel) {
        // Moves the property-change registration at slot 0 to the new view model, replacing any
        // earlier one, so that model's notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new model refreshes the header texts and
            // all four edit texts. With null, every one of them is set to null.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * @param sourceId  Id of the callback that was triggered.
     * @param callbackArg_0
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mPresenter when the click happens, so a presenter set after the
        // listeners were attached is used without rebinding; with no presenter the click does
        // nothing. firstButton sends 2, secondButton 4, thirdButton 1 and fourthButton 3.
        switch(sourceId) {
            case 1: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.StressViewModel presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.resetStress();
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.StressViewModel presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.calculateStress();
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.StressViewModel presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.resetForce();
                }
                break;
            }
            case 4: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.StressViewModel presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.calculateForce();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.seltavik.ld.dict.archit.model.WordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.seltavik.ld.dict.archit.model.WordViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and sets the same bit as replacing the
        // model. The other ids set one bit per property: 9 for area, 12 for force, 13 for strain
        // and 14 for stress.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other field ids return false and schedule nothing; header and subheader are reread only
        // when bit 0x1 or 0x40 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // this pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The values default to null, so a missing view model clears the bound texts instead of
        // leaving old ones.
        java.lang.String viewModelHeader = null;
        java.lang.String viewModelSubHeader = null;
        java.lang.String viewModelStrain = null;
        java.lang.String viewModelForce = null;
        java.lang.String viewModelArea = null;
        java.lang.String viewModelStress = null;

        com.seltavik.ld.dict.archit.viewmodel.StressViewModel presenter = mPresenter;
        com.seltavik.ld.dict.archit.model.WordViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // 0x7d is every bit except the presenter's 0x2, so the view model is read only when
        // something besides the presenter changed.
        if ((dirtyFlags & 0x7dL) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each mask is 0x40 plus 0x1 plus at most one property bit. For example, if only area
            // changed, the flags are 0x4; only 0x45 matches, so area is read and the other reads
            // are skipped.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelHeader = viewModel.getHeader();
                        viewModelSubHeader = viewModel.getSubHeader();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelForce = viewModel.getForce();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelArea = viewModel.getArea();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelStress = viewModel.getStress();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelStrain = viewModel.getStrain();
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheaderText, viewModelSubHeader);
        }
        // Listeners are attached only on a full pass. They read the current model or presenter
        // field when they fire, so a later change of model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback4);
            this.thirdButton.setOnClickListener(mCallback1);
            this.fourthButton.setOnClickListener(mCallback3);
            // Hooks the inverse listener so typing in editText1 reaches setForce; the three null
            // callbacks mean no other text-change hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
        }
        // Each edit text is written only when its own property bit, 0x1 or 0x40 is set: force goes
        // to editText1, stress to editText2, area to editText3 and strain to editText4.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, viewModelForce);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelStress);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewModelArea);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, viewModelStrain);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.area
        flag 3 (0x8L): viewModel.force
        flag 4 (0x10L): viewModel.strain
        flag 5 (0x20L): viewModel.stress
        flag 6 (0x40L): all
    flag mapping end*/
}
