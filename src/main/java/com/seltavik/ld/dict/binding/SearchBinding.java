package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen views as public fields set once at construction: the search input, the
 * result list, and the no-result panel with its contribute button.
 */
public abstract class SearchBinding extends ViewDataBinding {
    /**
     * The four views are set once in the constructor and never replaced.
     */
    public final TextView contributeButton;
    public final RelativeLayout noResultLayout;
    public final RecyclerView resultsList;
    public final EditText searchInput;

    /**
     * The parameter order is contribute button, no-result panel, list, input. A subclass must pass
     * the views in this order, whatever its slot numbers are.
     */
    protected SearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contributeButton, RelativeLayout noResultLayout
            , RecyclerView resultsList, EditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.contributeButton = contributeButton;
        this.noResultLayout = noResultLayout;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }
}
