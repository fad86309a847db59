/*
 * Works like CategoryAdapter but for a QuizListViewModel with TickItemBinding rows. One layout id
 * is both the view type and the inflated resource. The view model is attached as listener when a
 * holder is created, and the item and position are set on every bind. setItems keeps the given
 * list by reference and replaces it as a whole.
 */
package com.seltavik.ld.dict.archit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;
import com.seltavik.ld.dict.binding.TickItemBinding;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.SimpleViewHolder> {

    private List<? extends ChoiceItem> items;

    /**
     * Layout resource id shared by all rows; it is also the only view type.
     */
    private int layoutId;

    private QuizListViewModel viewModel;

    private int getLayoutId(int position) {
        return layoutId;
    }

    public CategoryAdapter2(int menuCount, QuizListViewModel viewModel) {
        layoutId = menuCount;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Pending bindings are executed straight away so the listener is in place before the holder is
     * first bound.
     */
    public SimpleViewHolder inflateViewHolder(ViewGroup parent, int menuCount){
        TickItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), menuCount,
                parent, false);
        binding.setListener(viewModel);
        binding.executePendingBindings();
        return new SimpleViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * setItems must have been called first; the position indexes directly into the list.
     */
    public void bindItem(SimpleViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.bindPosition(position);
    }


    /**
     * The first call notifies an insert of every row; a list of 3 gives range (0, 3). Later calls
     * replace the list and refresh all rows. The list must be non-null since its size is read.
     */
    public void setItems(List<? extends ChoiceItem> items) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setItems has been called.
        return items == null ? 0 : items.size();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        final TickItemBinding binding;

        SimpleViewHolder(TickItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Hands the row its position, which a tap passes on to the listener.
         */
        void bindPosition(Integer position){
            binding.setPosition(position);
            binding.executePendingBindings();
        }
    }
}
