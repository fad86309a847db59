/*
 * Rows are inflated from list_item. On each bind the term's name is capitalised word by word, the
 * query is looked for at the start of a word, and the row's click listener is replaced with one
 * that reports the holder's current position.
 */
package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.adapter.TermListAdapter;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Search results: one row per term, its name with the searched text in red, a tap reported with
 * the row's position.
 */
public class TermAdapter extends RecyclerView.Adapter<TermAdapter.TermViewHolder> {
    private final Activity activity;
    private final ArrayList<Term> terms;
    private final String query;
    private final OnItemClickListener listener;

    public TermAdapter(Activity activity, ArrayList<Term> terms, String query, OnItemClickListener listener) {
        this.activity = activity;
        this.terms = terms;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TermViewHolder(activity.getLayoutInflater().inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TermViewHolder holder, int position) {
        // capitalizeWords comes from the archit TermListAdapter, not from the adapter of the same
        // name in this package.
        String name = TermListAdapter.capitalizeWords(terms.get(position).getName());
        SpannableString label = new SpannableString(name);
        // A space is put before both texts so that only a match at a word start counts, and the
        // extra leading space shifts the index onto the match itself. In "Big cat" with query
        // "cat", " big cat" finds " cat" at 4, which is where "cat" begins; with query "ig"
        // nothing is found and no span is set.
        int start = (" " + name.toLowerCase()).indexOf(" " + query.toLowerCase());
        if (start >= 0) {
            label.setSpan(new ForegroundColorSpan(Color.RED), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.label.setText(label);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class TermViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        TermViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text_label);
        }
    }
}
