/*
 * Drives a power calculator form from three variables. A ListItem gives the input field's text,
 * the caption text and whether the caption shows. A WattCalViewModel provides both spinner
 * adapters and the work behind two buttons, and a HorsePowerWattCal activity listens to prefix
 * spinner selections. Setters and ListItem notifications only set dirty bits and request a rebind.
 * The next executeBindings pass takes those bits and refreshes just the matching views, while an
 * inverse text watcher copies typed input back into the ListItem's name.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class PowerCalcBindingImpl extends CalculatorBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each edit of the input field is written to the list item through setName; when no list item
     * is bound, nothing receives it.
     */
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputField);
            ListItem powerCalcViewModel = PowerCalcBindingImpl.this.powerCalcViewModel;
            if (powerCalcViewModel != null) {
                powerCalcViewModel.setName(text);
            }
        }
    };
    /**
     * Dirty bits guarded by the instance lock. 0x1 is a new or wholly changed list item, 0x2 a new
     * watt model, 0x4 a new activity, 0x8 list item property 11, and 0x10 a full rebind. Starting
     * at -1 reports pending work until a pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views used only by id sit in slots 8 to 13, after the bound views in slots 0 to 7.
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.allViews, 9);
        sViewsWithIds.put(R.id.toTextView, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
        sViewsWithIds.put(R.id.adViewLayout, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;


    private PowerCalcBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings
    ) {
        // A single observable slot is reserved for the list item. The casts put the root at 0, the
        // input field at 1, the unit and prefix spinners at 2 and 3, the caption container and
        // caption at 4 and 5, and the buttons at 6 and 7.
        super(bindingComponent, view, 1
                , (AdView) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[11]
                , (Button) bindings[6]
                , (Spinner) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[7]
                , (ScrollView) bindings[8]
                , (TextView) bindings[10]
                , (Spinner) bindings[2]
                , (EditText) bindings[1]
        );
        this.label.setTag(null);
        this.labelContainer.setTag(null);
        this.firstButton.setTag(null);
        this.spinner.setTag(null);
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.unitSpinner.setTag(null);
        this.inputField.setTag(null);
        setRootTag(view);
        clickListener2 = new ClickHandler(this, 2);
        clickListener1 = new ClickHandler(this, 1);
        // The initial pass carries only 0x10, enough to fill every view and wire every listener.
        invalidateAll();
    }

    public PowerCalcBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0x19, 0x11, 0x10, 0x12, 0x14) contains 0x10, so this
            // one bit forces a complete refresh.
            dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare.
        if (37 == variableId) {
            setWattViewModel((WattCalViewModel) variable);
        } else if (31 == variableId) {
            setPowerCalcViewModel((ListItem) variable);
        } else if (2 == variableId) {
            setActivity((HorsePowerWattCal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWattViewModel(WattCalViewModel wattViewModel) {
        // Not registered for notifications: only assigning a new watt model sets 0x2, which
        // matches the 0x12 mask alone, so just the spinner adapters are rebuilt.
        this.wattViewModel = wattViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setPowerCalcViewModel(ListItem powerCalcViewModel) {
        // Slot 0 is moved from any previous list item to this one; a null item only unregisters.
        updateRegistration(0, powerCalcViewModel);
        this.powerCalcViewModel = powerCalcViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setActivity(HorsePowerWattCal powerCalcActivity) {
        this.powerCalcActivity = powerCalcActivity;
        synchronized (this) {
            // 0x4 only matches 0x14, so the pass just reattaches the spinner selection listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean eventHandled = false;
        if (localFieldId == 0) {
            eventHandled = onChangeItemViewModel((ListItem) object, fieldId);
        }
        return eventHandled;
    }

    private boolean onChangeItemViewModel(ListItem ItemViewModel, int fieldId) {
        // Id 0 marks every property as changed and shares the bit for a replaced item; ids other
        // than 0 and 11 return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step means bits set while this pass runs are
        // not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WattCalViewModel wattViewModel = this.wattViewModel;
        ListItem powerCalcViewModel = this.powerCalcViewModel;
        HorsePowerWattCal powerCalcActivity = this.powerCalcActivity;

        String listItemViewName = null;
        String listItemInputValue = null;
        boolean editTextVisible = false;
        int editTextVisibleViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x19L) != 0) {

            if (powerCalcViewModel != null) {
                listItemViewName = powerCalcViewModel.getName();

            }
            // Caption text and visibility come from getDescription and isActive, read only for 0x1
            // or 0x10.
            if ((dirtyFlags & 0x11L) != 0) {
                if (powerCalcViewModel != null) {
                    listItemInputValue = powerCalcViewModel.getDescription();
                    editTextVisible = powerCalcViewModel.isActive();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (editTextVisible) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // With a null list item the flag stays false, so the caption container becomes
                // INVISIBLE, which hides it but keeps its space, and the caption is cleared.
                editTextVisibleViewVISIBLEViewINVISIBLE = (editTextVisible) ? View.VISIBLE : View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.label, listItemInputValue);
            this.labelContainer.setVisibility(editTextVisibleViewVISIBLEViewINVISIBLE);
        }
        // Click listeners and the text watcher are fixed objects, wired once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstButton.setOnClickListener(clickListener1);
            this.secondButton.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputWatcher);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setPrefixAdapter(this.spinner, wattViewModel);
            BindingAdapters.setUnitAdapter(this.unitSpinner, wattViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setSpinnerSelectionListener(this.spinner, powerCalcActivity);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, listItemViewName);
        }
    }

    /**
     * The watt model is read at click time: id 1 from the first button calls calculate, and id 2
     * from the second calls clear. With no watt model set, nothing happens.
     */
    @Override
    public final void handleClick(int id, View view) {
        switch(id) {
            case 1: {
                WattCalViewModel wattViewModel = this.wattViewModel;
                boolean wattViewModelJavaLangObjectNull = false;
                wattViewModelJavaLangObjectNull = (wattViewModel) != (null);
                if (wattViewModelJavaLangObjectNull) {
                    wattViewModel.calculate();
                }
                break;
            }
            case 2: {
                WattCalViewModel wattViewModel = this.wattViewModel;
                boolean wattViewModelJavaLangObjectNull = false;
                wattViewModelJavaLangObjectNull = (wattViewModel) != (null);
                if (wattViewModelJavaLangObjectNull) {
                    wattViewModel.clear();
                }
                break;
            }
        }
    }
}
