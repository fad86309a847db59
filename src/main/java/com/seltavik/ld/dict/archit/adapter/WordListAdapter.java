/*
 * Shows AppInfo entries as cards in a RecyclerView, using one layout id as both view type and
 * inflated resource. The MoreGamesViewModel is attached to each card when its holder is created.
 * Every bind sets the card's AppInfo and position and underlines its subtitle. setItems swaps the
 * backing list, announcing an insert the first time and a full refresh afterwards.
 */
package com.seltavik.ld.dict.archit.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;
import com.seltavik.ld.dict.binding.CardItemBinding;
import com.seltavik.ld.dict.model.AppInfo;

import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.LinkViewHolder> {

    private List<? extends AppInfo> items;
    private int layoutId;
    private MoreGamesViewModel viewModel;

    /**
     * The position is ignored, so all cards share one view type.
     */
    private int getLayoutId(int position) {
        return layoutId;
    }

    public WordListAdapter(int menuCount, MoreGamesViewModel viewModel) {
        layoutId = menuCount;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * menuCount here is the layout resource id handed back from getItemViewType.
     */
    public LinkViewHolder inflateViewHolder(ViewGroup parent, int menuCount){
        CardItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), menuCount,
                parent, false);
        binding.setCardViewModel(viewModel);
        return new LinkViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(LinkViewHolder holder, int position) {
        holder.binding.setPlayStoreItem(items.get(position));
        holder.bindPosition(position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The list must be non-null. The first one, say of 5 entries, notifies an insert of range (0,
     * 5).
     */
    public void setItems(List<? extends AppInfo> items) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }



    static class LinkViewHolder extends RecyclerView.ViewHolder {
        final CardItemBinding binding;

        LinkViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPosition(Integer mpos){
            // OR-ing the underline flag into the current paint flags keeps the other flags and
            // changes nothing when a reused card already has it.
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.setVariable(39, mpos);
            binding.executePendingBindings();
        }
    }
}
