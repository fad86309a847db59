/*
 * Holds final references to the seventeen views of the add-word layout, so callers reach them as
 * fields. The views are input fields, a label, a button, the ad views and the root. AddWordBinding
 * resolves the views and hands them to the protected constructor in one call, and after that the
 * references never change. localFieldCount is passed straight through to ViewDataBinding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AddWordBindingBase extends ViewDataBinding {
    /**
     * Ad widget and the LinearLayout that contains it; both come from the ad ids in
     * AddWordBinding's id map.
     */
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout adViewLayout;
    public final android.widget.EditText antonymField;
    /**
     * The only Button in the layout, taken from slot 14 (R.id.contribute); no click listener is
     * attached by the binding itself.
     */
    public final android.widget.Button contributeButton;
    public final android.widget.EditText descriptionField;
    public final android.widget.EditText eraField;
    public final android.widget.EditText formField;
    public final android.widget.TextView labelView;
    /**
     * The RelativeLayout at the top of the layout. It is distinct from rootField, which is the
     * EditText bound to R.id.root.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.EditText meaningField;
    public final android.widget.EditText originField;
    public final android.widget.EditText phoneticsField;
    public final android.widget.EditText rhymingField;
    public final android.widget.EditText rootField;
    public final android.widget.EditText synonymField;
    public final android.widget.EditText usageField;
    public final android.widget.EditText wordField;

    /**
     * Views arrive positionally. Swapping two EditText parameters here without changing the caller
     * would still compile and would put views in the wrong fields.
     */
    protected AddWordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , android.widget.EditText antonymField
        , android.widget.Button contributeButton
        , android.widget.EditText descriptionField
        , android.widget.EditText eraField
        , android.widget.EditText formField
        , android.widget.TextView labelView
        , android.widget.RelativeLayout rootLayout
        , android.widget.EditText meaningField
        , android.widget.EditText originField
        , android.widget.EditText phoneticsField
        , android.widget.EditText rhymingField
        , android.widget.EditText rootField
        , android.widget.EditText synonymField
        , android.widget.EditText usageField
        , android.widget.EditText wordField
    ) {
        // Must run before the assignments. ViewDataBinding uses localFieldCount to size its array
        // of field observers, and that count is zero for this layout.
        super(bindingComponent,root,localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.antonymField = antonymField;
        this.contributeButton = contributeButton;
        this.descriptionField = descriptionField;
        this.eraField = eraField;
        this.formField = formField;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.meaningField = meaningField;
        this.originField = originField;
        this.phoneticsField = phoneticsField;
        this.rhymingField = rhymingField;
        this.rootField = rootField;
        this.synonymField = synonymField;
        this.usageField = usageField;
        this.wordField = wordField;
    }

}
