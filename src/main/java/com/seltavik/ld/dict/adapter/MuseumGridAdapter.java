/*
 * Cells are inflated from the caller's layout id and get the shared view model once. Each bind
 * sets the name, the image and the position, and the layout's tap handler reports that position to
 * the view model.
 */
package com.seltavik.ld.dict.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.binding.CardItemBinding2;
import com.seltavik.ld.dict.model.SearchResult;

import java.util.List;

/**
 * Museum grid cells: the entry's name and image, a cell as high as the view model's layout
 * params, and a tap that opens the detail through the view model.
 */
public class MuseumGridAdapter extends RecyclerView.Adapter<MuseumGridAdapter.CardViewHolder> {

    private final int layoutId;
    private final MuseumListViewModel viewModel;
    /**
     * Null until setItems is called, and the grid is empty until then. setItems only swaps the
     * reference and does not notify, so the caller must refresh the adapter itself.
     */
    private List<SearchResult> items;

    public MuseumGridAdapter(int layoutId, MuseumListViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    public void setItems(List<SearchResult> items) {
        this.items = items;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // Every cell root gets the very same LayoutParams object from the view model, so all cells
        // share its size.
        binding.getRoot().setLayoutParams(viewModel.layoutParams);
        binding.setItem(viewModel);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        SearchResult item = items.get(position);
        holder.binding.setTitle(item.getName());
        holder.binding.setSubtitle(item.getImage());
        // The position is read at bind time and kept in the binding for the tap handler.
        holder.binding.setPosition(position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final CardItemBinding2 binding;

        CardViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
