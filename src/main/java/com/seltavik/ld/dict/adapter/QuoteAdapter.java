/*
 * Rows are inflated from quote_list_item, and both click listeners are set once per holder; each
 * looks up the row's current adapter position when tapped. The favourite state is never kept here:
 * each bind and each toggle asks the FavoritesManager singleton by quote id, and a toggle rebinds
 * only its own row.
 */
package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Quote rows: the quote, its author and a favourite toggle that saves the quote in the given
 * favourites folder. Search results have the query marked in red.
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder> {

    private final Activity activity;
    private final ArrayList<Term> quotes;
    private final boolean fromSearch;
    private final String query;
    /**
     * The folder that a newly added favourite is filed under; removal does not use it.
     */
    private final int categoryId;
    private final OnItemClickListener listener;

    public QuoteAdapter(Activity activity, ArrayList<Term> quotes, boolean fromSearch, String query, int categoryId, OnItemClickListener listener) {
        this.activity = activity;
        this.quotes = quotes;
        this.fromSearch = fromSearch;
        this.query = query;
        this.categoryId = categoryId;
        this.listener = listener;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final QuoteViewHolder holder = new QuoteViewHolder(activity.getLayoutInflater().inflate(R.layout.quote_list_item, parent, false));
        // The row tap is forwarded with the position at tap time, not the position the row was
        // bound with.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        holder.favoriteView.setOnClickListener(v -> {
            int id = quotes.get(holder.getAdapterPosition()).getId();
            if (FavoritesManager.getInstance().isFavorite(id)) {
                FavoritesManager.getInstance().removeFavorite(id);
            } else {
                FavoritesManager.getInstance().addFavorite(categoryId, id);
            }
            // Runs onBindViewHolder again for this row, which reads FavoritesManager afresh and
            // swaps the icon between added_edu and add_edu.
            notifyItemChanged(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        Term quote = quotes.get(position);
        // The quote and the author name both go through mark, so a search hit in either one is
        // highlighted.
        holder.quoteView.setText(mark(quote.getQuote()));
        holder.authorView.setText(mark(quote.getName()));
        holder.favoriteView.setImageResource(FavoritesManager.getInstance().isFavorite(quote.getId()) ? R.drawable.added_edu : R.drawable.add_edu);
    }

    /** In search results, the first match of the query in the text is coloured red. */
    private CharSequence mark(String text) {
        // The match ignores case, and only the first match counts. Outside search the query is
        // never read, so it may then be null. Example: "Time flies" with query "FLI" gives start 5
        // and a red span over characters 5 to 8, which is "fli".
        int start = fromSearch ? text.toLowerCase().indexOf(query.toLowerCase()) : -1;
        if (start < 0) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        marked.setSpan(new ForegroundColorSpan(Color.RED), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marked;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    static class QuoteViewHolder extends RecyclerView.ViewHolder {
        final TextView quoteView;
        final TextView authorView;
        final ImageView favoriteView;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        QuoteViewHolder(View view) {
            super(view);
            quoteView = view.findViewById(R.id.quote_text);
            authorView = view.findViewById(R.id.quote_author);
            favoriteView = view.findViewById(R.id.quote_favorite);
        }
    }
}
