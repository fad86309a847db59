/*
 * Shows a list of ChoiceItem rows in a RecyclerView, each inflated from one layout resource whose
 * id is given at construction and also reported as the view type, so onCreateViewHolder receives
 * that id and inflates it. Settings that are the same for every row are applied once, when a
 * holder is created: the unselected state, the highlight flag and the view model as listener. The
 * item and its position are bound each time a row is shown. Until setItems is called the adapter
 * reports zero rows.
 */
package com.seltavik.ld.dict.archit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;
import com.seltavik.ld.dict.binding.MeaningItemBinding2;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemViewHolder> {

    private List<? extends ChoiceItem> items;
    /**
     * Passed to every row as its highlighted flag, so it never varies between items.
     */
    private final Boolean showLabels;

    /**
     * Layout resource id, also used as the single view type for every position.
     */
    private int layoutId;

    private ItemListViewModel viewModel;

    /**
     * The position is ignored, so all rows share one view type and any holder can be reused for
     * any row.
     */
    private int getLayoutId(int position) {
        return (layoutId);
    }

    private Context context;

    public CategoryAdapter(Boolean showLabels, int menuCount, ItemListViewModel viewModel, Context context) {
        this.showLabels = showLabels;
        layoutId = menuCount;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The second parameter is the layout resource to inflate, which RecyclerView supplies from
     * getItemViewType.
     */
    public ItemViewHolder inflateViewHolder(ViewGroup parent, int menuCount){
        MeaningItemBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), menuCount,
                parent, false);
        binding.setSelected(false);
        binding.setHighlighted(showLabels);
        binding.setListener(viewModel);
        return new ItemViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holders are reused for other positions, so the item and position must be set here rather
     * than when the holder is created.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.bindPosition(position);
    }


    /**
     * The first list announces all its rows as inserted from position 0; for example, a list of 4
     * notifies range (0, 4). Any later list replaces the old one and refreshes every row, since no
     * difference is computed. The list must be non-null because its size is read.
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
        return items == null ? 0 : items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final MeaningItemBinding2 binding;

        ItemViewHolder(MeaningItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new values at once, so a reused row shows its new
         * item as soon as it is bound.
         */
        void bindPosition(Integer position){
            binding.setVariable(39, position);
            binding.executePendingBindings();
        }
    }
}
