/*
 * Rows come from favorite_list_item and show only the term's name. On every bind, both the row and
 * its delete button get fresh click listeners that read the holder's position at the moment of the
 * tap, so the positions stay right after rows are removed or moved.
 */
package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * The EduBank (favourites) rows: the term's word and a delete button. A tap on the row or on the
 * button is handed to the listener with the row's position.
 */
public class TermListAdapter extends RecyclerView.Adapter<TermListAdapter.TermViewHolder> {

    /**
     * Callbacks for the two taps. The adapter removes nothing itself, so on a delete the listener
     * must change the list and notify the adapter.
     */
    public interface TermClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    private final Activity activity;
    private final ArrayList<Term> terms;
    private final TermClickListener listener;

    public TermListAdapter(Activity activity, ArrayList<Term> terms, TermClickListener listener) {
        this.activity = activity;
        this.terms = terms;
        this.listener = listener;
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        return new TermViewHolder(LayoutInflater.from(activity).inflate(R.layout.favorite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TermViewHolder holder, int position) {
        // The name is shown as stored, with no capitalisation.
        holder.termName.setText(terms.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class TermViewHolder extends RecyclerView.ViewHolder {
        final TextView termName;
        /**
         * Typed as View, since only its click is used.
         */
        final View deleteButton;

        TermViewHolder(View itemView) {
            super(itemView);
            termName = itemView.findViewById(R.id.term_name);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
