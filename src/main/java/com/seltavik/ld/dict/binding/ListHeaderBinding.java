/*
 * Abstract binding for a list header holding an add button, a divider, header and no-match texts,
 * a category EditText and a RecyclerView inside a RelativeLayout root. Subclasses supply the views
 * in constructor order and implement setListViewModel. That setter stores into the protected
 * listViewModel field, which their executeBindings reads to pick the list adapter.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final Button addButton;
    public final View divider;
    public final TextView headerTextView;
    public final RelativeLayout rootLayout;
    public final TextView noMatchFoundText;
    public final EditText categoryEdit;
    public final RecyclerView recyclerView;
    /**
     * Null until a subclass setter stores a model, so subclasses check it before reading the
     * adapter.
     */
    protected CalculatorListViewModel listViewModel;

    protected ListHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button addButton
        , View divider
        , TextView headerTextView
        , RelativeLayout rootLayout
        , TextView noMatchFoundText
        , EditText categoryEdit
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.divider = divider;
        this.headerTextView = headerTextView;
        this.rootLayout = rootLayout;
        this.noMatchFoundText = noMatchFoundText;
        this.categoryEdit = categoryEdit;
        this.recyclerView = recyclerView;
    }
    public abstract void setListViewModel(CalculatorListViewModel listViewModel);
}
