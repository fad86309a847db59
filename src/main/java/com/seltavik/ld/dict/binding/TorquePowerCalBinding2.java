/*
 * Keeps the torque and power calculator screen in step with two objects: the WordViewModel in
 * calculation and the MomentViewModel in viewModel. The WordViewModel's strings fill four
 * EditTexts and two TextViews, and user edits flow back into it through four
 * InverseBindingListeners. The MomentViewModel only receives the four button clicks, which reach
 * handleClick through ClickHandler instances tagged 1 to 4. Setters and property-change
 * notifications OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

/**
 * Binds the torque and power calculator layout to a WordViewModel (calculation) and a
 * MomentViewModel: four two-way inputs, two result texts, and four buttons that calculate or
 * reset the moment and the force.
 */
public class TorquePowerCalBinding2 extends TorquePowerCalBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with no binding expression get fixed slots 11 to 15 in the bindings array by id.
        // Slots 0 to 10 are the views found through the layout's binding tags, which the
        // constructor later clears.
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
            // Pushes an edit of forceInput into calculation's force property. When calculation has
            // not been set yet, the edit is dropped and not kept anywhere.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forceInput);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = calculation;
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
            // Same pattern as the first listener, but noteInput feeds setStress. The input name
            // and the property name differ, so keep this pairing in mind when changing the layout.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = calculation;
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
            // distanceInput feeds setArea on calculation; nothing happens while calculation is
            // null.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(distanceInput);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = calculation;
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
            // angleInput feeds setStrain on calculation; nothing happens while calculation is
            // null.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(angleInput);
            com.seltavik.ld.dict.archit.model.WordViewModel viewModel = calculation;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStrain(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Each listener carries the source id that handleClick switches on: 1 resets the moment, 2
     * calculates the moment, 3 resets the force and 4 calculates the force. They are created once
     * and attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    public TorquePowerCalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 16 slots. The size must be one more than
        // the highest slot used, which is 15 for adView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private TorquePowerCalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding registers. Only local field 0, the
        // WordViewModel set through setCalculation, is observed.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.EditText) bindings[7]
            );
        // Removing the binding tags keeps these views from being treated as unbound markers.
        // setRootTag then ties root to this binding so the binding can be found from the view.
        this.momentText.setTag(null);
        this.forceText.setTag(null);
        this.calculateButton.setTag(null);
        this.forceButton.setTag(null);
        this.resultLayout.setTag(null);
        this.resetButton.setTag(null);
        this.momentButton.setTag(null);
        this.forceInput.setTag(null);
        this.noteInput.setTag(null);
        this.distanceInput.setTag(null);
        this.angleInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        mCallback3 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 3);
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        mCallback4 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 4);
        // invalidateAll marks every binding dirty, so the first executeBindings attaches all
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x40 is part of every mask executeBindings tests. Every
        // branch runs on the next pass whatever bits were set before.
        synchronized(this) {
            // 0x40 forces every binding to be applied again
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * @return true if the Binding has unprocessed pending runtime changes. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Sets and notifies dirty flags, only bind if the flags can affect the result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 37 and 18 are the same ids that setViewModel and setCalculation pass to
        // notifyPropertyChanged. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel) variable);
        }
        else if (18 == variableId) {
            setCalculation((com.seltavik.ld.dict.archit.model.WordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel Presenter) {
        // The MomentViewModel is not registered for observation. Its bit 0x2 is in none of the
        // masks in executeBindings, so replacing it refreshes no view. handleClick reads this
        // field at click time instead.
        this.viewModel = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setCalculation(com.seltavik.ld.dict.archit.model.WordViewModel ViewModel) {
        // updateRegistration stops listening to the previous WordViewModel and listens to this one
        // as local field 0, so its property changes arrive in onFieldChange. Bit 0x1 then
        // refreshes every text view, since every text mask includes 0x1.
        updateRegistration(0, ViewModel);
        this.calculation = ViewModel;
        synchronized(this) {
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
        // Every case reads viewModel at click time, so a click before a MomentViewModel is set
        // does nothing.
        switch(sourceId) {
            case 1: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel presenter = viewModel;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.resetMoment();
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel presenter = viewModel;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.calculateMoment();
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel presenter = viewModel;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.resetForce();
                }
                break;
            }
            case 4: {
                boolean presenterJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel presenter = viewModel;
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
        // Only local field 0 is ever registered, so any other id is reported as irrelevant.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.seltavik.ld.dict.archit.model.WordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.seltavik.ld.dict.archit.model.WordViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and maps to bit 0x1. Ids 9, 12, 13 and 14 map
        // to the area, force, strain and stress bits in the flag mapping. Returning true makes the
        // framework schedule a rebind; false ignores the change.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHeader = null;
        java.lang.String viewModelSubHeader = null;
        java.lang.String viewModelStrain = null;
        java.lang.String viewModelForce = null;
        java.lang.String viewModelArea = null;
        java.lang.String viewModelStress = null;

        // The local names swap roles: presenter holds the MomentViewModel field, and the local
        // viewModel holds calculation.
        com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel presenter = viewModel;
        com.seltavik.ld.dict.archit.model.WordViewModel viewModel = calculation;
        boolean viewModelJavaLangObjectNull = false;

        // 0x7d is 0x40, 0x20, 0x10, 0x08, 0x04 and 0x01 together; only 0x2 is missing. A change to
        // the MomentViewModel alone therefore reads no property.
        if ((dirtyFlags & 0x7dL) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // The header and sub-header are read only when the whole object changes (0x1) or on a
            // full pass (0x40). No single-property bit refreshes them.
            if ((dirtyFlags & 0x41L) != 0) {
                    // With calculation null, every string stays null and the views below are set
                    // to null text.
                    if (viewModelJavaLangObjectNull) {
                        viewModelHeader = viewModel.getHeader();
                        viewModelSubHeader = viewModel.getSubHeader();
                    }
            }
            // Example: a force change sets 0x8, so 0x49 matches here and at the forceInput update,
            // while the area, stress and strain masks 0x45, 0x61 and 0x51 do not. Only one
            // EditText is rewritten.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentText, viewModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forceText, viewModelSubHeader);
        }
        // The click listeners and text watchers never change, so they are attached only on a full
        // pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.calculateButton.setOnClickListener(mCallback2);
            this.forceButton.setOnClickListener(mCallback4);
            this.resetButton.setOnClickListener(mCallback1);
            this.momentButton.setOnClickListener(mCallback3);
            // The watcher calls the inverse listener after each text change, which writes the text
            // back to calculation. TextViewBindingAdapter.setText leaves a view alone when its
            // text already matches, so the round trip does not rewrite the field being typed in.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.distanceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.angleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // forceInput shows force, noteInput stress, distanceInput area and angleInput strain,
            // matching the inverse listeners above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forceInput, viewModelForce);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, viewModelStress);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceInput, viewModelArea);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.angleInput, viewModelStrain);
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
