/*
 * Two-way binding between a calculator form and a ListItem, with button clicks routed to an
 * ImpedanceCalculatorViewModel. Setters and property-change callbacks OR bits into dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views those bits select. Text typed into the two inputs goes back through the inverse
 * listeners into the item's imageUrl and link. The item's description and isActive drive the
 * result label and the answer layout's visibility. Both buttons share one ClickHandler callback
 * and are told apart by source id.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.viewmodel.ImpedanceCalculatorViewModel;
import com.seltavik.ld.dict.palaeontology.R;

public class ImpedanceCalcBinding extends BaseCalcBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Layout ids take slots 7 to 10; slots 1 to 6 are the views bound to expressions, and slot 0
     * is the root, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.allViews, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
        sViewsWithIds.put(R.id.adViewLayout, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }
    /**
     * ClickHandler with source id 1; it is attached to calculateButton and handleClick turns it
     * into calculateRatio.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Source id 2; it is attached to resetButton and handleClick turns it into goBack.
     */
    private final View.OnClickListener secondClickListener;

    // listeners
    private androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set the value
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            ListItem control = calculator;
            boolean controlJavaNull = (control) != (null);
            if (controlJavaNull) {

                control.setImageUrl(value);

            }
        }
    };
    /**
     * Same as firstWatcher but for secondInput, writing into the item's link; edits made while no
     * item is set are dropped.
     */
    private androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set the value
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            ListItem control = calculator;
            boolean controlJavaNull = (control) != (null);
            if (controlJavaNull) {

                control.setLink(value);

            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
     * pass runs.
     */
    private long dirtyFlags = -1;
    public ImpedanceCalcBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 11 slots, one more than the highest slot index 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; note that firstInput comes from
     * slot 2 and secondInput from slot 1. The 1 reserves the single observable slot used for the
     * item.
     */
    private ImpedanceCalcBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (Button) bindings[5]
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (Button) bindings[6]
        );
        // Tags on the bound views and the root are cleared before setRootTag ties the root view to
        // this binding.
        this.resultLabel.setTag(null);
        this.answerLayout.setTag(null);
        this.calculateButton.setTag(null);
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        secondClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 falls inside every mask executeBindings tests (0x1d, 0x11, 0x19, 0x15,
            // 0x10), so one full pass refreshes every view and attaches all listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true while any bit waits for executeBindings, including bit 0x2, which no
            // mask reads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 37 goes to the view model and id 18 to the item; any other id returns false, telling
        // the caller the variable was not taken.
        if (37 == variableId) {
            setImpedanceModel((ImpedanceCalculatorViewModel) variable);
        }
        else if (18 == variableId) {
            setCalculator((ListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImpedanceModel(ImpedanceCalculatorViewModel PowerModel) {
            // The model is not observed, and bit 0x2 is tested by no mask in executeBindings, so a
            // new model rebinds no view. Clicks simply read the latest reference.
            this.powerModel = PowerModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCalculator(ListItem Calculator) {
        // Registration comes before assignment. It moves slot 0's observation to the new item, so
        // that item's property changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Calculator);
        this.calculator = Calculator;
        synchronized(this) {
            // Bit 0x1 lies in masks 0x11, 0x19 and 0x15, so a new item refreshes the label, the
            // layout visibility and both inputs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalculator((ListItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCalculator(ListItem Calculator, int fieldId) {
        // Field id 0 marks the whole item as changed. Id 34 sets 0x4, which only mask 0x15 uses,
        // so only secondInput is refreshed from getLink. Id 27 sets 0x8, so firstInput is
        // refreshed from getImageUrl through mask 0x19. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so bits set while the views are updating
        // wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImpedanceCalculatorViewModel viewModel = powerModel;
        ListItem calculator = this.calculator;
        boolean measurementResultType = false;
        java.lang.String image = null;
        java.lang.String link = null;
        java.lang.String calculatorDescription = null;
        int calculatorIsActive = 0;
        // 0x1d is the union of bits 0x1, 0x4, 0x8 and 0x10; when only 0x2 is set, no getter is
        // called.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x11 means the item was replaced or a full pass is running. With a null item, the
            // description stays null and isActive stays false, so the answer layout becomes
            // INVISIBLE.
            if (((dirtyFlags & 0x11L) != 0)) {
                        if (calculator != null) {
                            // read calculator.description
                            calculatorDescription = calculator.getDescription();

                            // read calculator.isActive()
                            measurementResultType = calculator.isActive();
                        }
                // These bits go only into the local copy, and nothing later tests 0x20 or 0x40.
                if((dirtyFlags & 0x11L) != 0) {
                    if(measurementResultType) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read calculator.isActive() ? View.VISIBLE : View.INVISIBLE
                        calculatorIsActive = ((measurementResultType) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: field id 27 alone gives 0x8. Here 0x8 & 0x19 is non-zero while 0x8 & 0x15
            // and 0x8 & 0x11 are zero, so only imageUrl is read and only firstInput is updated.
            if (((dirtyFlags & 0x19L) != 0)) {
                        if (calculator != null) {
                            // read calculator.imageUrl
                            image = calculator.getImageUrl();
                        }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                        if (calculator != null) {
                            // read calculator.link
                            link = calculator.getLink();
                        }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultLabel, calculatorDescription);
            this.answerLayout.setVisibility(calculatorIsActive);
        }
        // Listeners and text watchers are attached only on a full pass, since bit 0x10 comes only
        // from invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.calculateButton.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondWatcher);
            this.resetButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // firstInput shows imageUrl, the same property firstWatcher writes back to, which
            // closes the two-way loop; secondInput pairs with link the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, image);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, link);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickHandler. If no model is set, either click does
        // nothing, and an unknown id also does nothing.
        switch(sourceId) {
            case 1: {
                // powerModel
                ImpedanceCalculatorViewModel powerModel = this.powerModel;
                // powerModel != null
                boolean powerModelJavaLangObjectNull = (powerModel) != (null);
                if (powerModelJavaLangObjectNull) {


                    powerModel.calculateRatio();
                }
                break;
            }
            case 2: {
                // powerModel
                ImpedanceCalculatorViewModel powerModel = this.powerModel;
                // powerModel != null
                boolean powerModelJavaLangObjectNull = (powerModel) != (null);
                if (powerModelJavaLangObjectNull) {


                    powerModel.goBack();
                }
                break;
            }
        }
    }
}
