/*
 * Binds a fixed array of titles to rows inflated from the caller's layout id. Each row gets the
 * shared view model once, when it is created, and its title and position on every bind. The bound
 * position is what the layout's tap handler passes back to the view model.
 */
package com.seltavik.ld.dict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;
import com.seltavik.ld.dict.binding.ItemHeaderBinding;

/**
 * One row per calculator title; a tap on a row asks the view model to open that calculator.
 */
public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.TitleViewHolder> {

    private Context context;
    private String[] titles;
    private CalculatorListViewModel viewModel;
    private int layoutId;

    public CalculatorAdapter(Context context, String[] titles, CalculatorListViewModel viewModel, int layoutId) {
        this.context = context;
        this.titles = titles;
        this.viewModel = viewModel;
        this.layoutId = layoutId;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated binding is cast to ItemHeaderBinding, so layoutId must name a layout whose
        // generated binding has that type; any other layout fails here with a ClassCastException.
        ItemHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        binding.setItemViewModel(viewModel);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.binding.setText(titles[position]);
        holder.binding.setPosition(position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return titles == null ? 0 : titles.length;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderBinding binding;

        TitleViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
