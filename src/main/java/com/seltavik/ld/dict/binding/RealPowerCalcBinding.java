/*
 * Binding for a real-power calculator layout that maps its views into BaseCalcBinding and keeps
 * the bound variables without reacting to them. Its setters only store references, and
 * executeBindings only clears dirty flags. As a result, this binding never sets any text,
 * visibility or click listener on these views.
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

public class RealPowerCalcBinding extends BaseCalcBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ten non-root views are all mapped by id into slots 1 to 10, with the root at slot 0,
     * which gives 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.allViews, 1);
        sViewsWithIds.put(R.id.realpowerval, 2);
        sViewsWithIds.put(R.id.reactivepowerval, 3);
        sViewsWithIds.put(R.id.answer_layout, 4);
        sViewsWithIds.put(R.id.answerEditTxt, 5);
        sViewsWithIds.put(R.id.btnLayout, 6);
        sViewsWithIds.put(R.id.calculate, 7);
        sViewsWithIds.put(R.id.reset, 8);
        sViewsWithIds.put(R.id.adViewLayout, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    private long dirtyFlags = -1;
    public RealPowerCalcBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RealPowerCalcBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order here. resultLabel is answerEditTxt
        // (slot 5), firstInput is reactivepowerval (slot 3) and secondInput is realpowerval (slot
        // 2). The 1 reserves one observable slot.
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (Button) bindings[7]
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (Button) bindings[8]
        );
        // Only the root's tag is cleared before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full pass; only hasPendingBindings looks at it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as ImpedanceCalcBinding, 37 for the model and 18 for the
        // item; other ids return false.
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
        // The model is only stored: no dirty bit, notification or rebind follows.
        this.powerModel = PowerModel;
    }
    @Override
    public void setCalculator(ListItem Calculator) {
        // Unlike ImpedanceCalcBinding, this setter does not register the item in slot 0, so it
        // starts no observation of the item's property changes.
        this.calculator = Calculator;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCalculator((ListItem) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1. Since executeBindings tests no bits, this only keeps
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeCalculator(ListItem Calculator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags without touching any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
