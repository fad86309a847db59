package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.binding.CardItemBinding2;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Grid of one data set's entries, in the museum grid's cards: name and image, a tap handed to the
 * listener with the cell's position.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.CardViewHolder> {

    private final Activity activity;
    private final ArrayList<SearchResult> items;
    private final OnItemClickListener listener;

    public GridAdapter(Activity activity, ArrayList<SearchResult> items, OnItemClickListener listener) {
        this.activity = activity;
        // The list is held as given; the owner changes it and notifies the adapter.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CardItemBinding2 binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.griedviewlayout_list_item_palaeontology, parent, false);
        // The first binding pass sets the card's own click handler, so the listener goes on after it.
        binding.executePendingBindings();
        final CardViewHolder holder = new CardViewHolder(binding);
        // The position is read at tap time, because the holder is later reused for other rows. It
        // is NO_POSITION (-1) while the list is being changed.
        binding.cardView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.binding.setTitle(items.get(position).getName());
        holder.binding.setSubtitle(items.get(position).getImage());
        // Binds at once, so a recycled card does not show the previous entry for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final CardItemBinding2 binding;

        CardViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
