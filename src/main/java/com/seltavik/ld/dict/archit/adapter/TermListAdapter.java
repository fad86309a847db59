/*
 * Lists dictionary terms in a RecyclerView, with one layout id serving as both view type and
 * inflated resource. Each bind capitalises the term name and, when highlighting is on, colours the
 * first case-insensitive match of the search text red. It also marks the row available or not,
 * from the premium flag and the unlock time stored in AppPrefs. setHighlight stores the search
 * text and the on/off switch that later binds read, and setWords swaps the list that binds index
 * into.
 */
package com.seltavik.ld.dict.archit.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.binding.IconRowBinding;
import com.seltavik.ld.dict.model.Term;

import java.util.List;
import java.util.Scanner;

public class TermListAdapter extends RecyclerView.Adapter<TermListAdapter.WordViewHolder> {

    private List<? extends Term> words;
    private int layoutId;
    /**
     * Shared across rows and recomputed on every bind just before it is passed to the row.
     */
    private boolean isAvailable;
    private ItemPresenter viewModel;
    /**
     * Read during bind, so changes only reach rows bound after setHighlight is called.
     */
    private boolean highlightEnabled = false;
    private String searchText = "";

    public TermListAdapter(int menuCount, ItemPresenter viewModel2) {
        layoutId = menuCount;
        viewModel = viewModel2;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public WordViewHolder inflateViewHolder(ViewGroup parent, int menuCount) {
        IconRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), menuCount,
                parent, false);
        return new WordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(WordViewHolder holder, int position) {
        System.out.println("word termlite :- " + position + "  " + words.get(position).getId());
        holder.binding.labelText.setTextColor(Color.BLACK);
        // The name must be non-empty, since capitalizeWords reads its first character
        // unconditionally.
        String wordLabel = capitalizeWords(words.get(position).getName());
        if (highlightEnabled) {
            SpannableString spned = highlightMatch(searchText, wordLabel);
            holder.binding.labelText.setText(spned);
        } else {
            holder.binding.labelText.setText(wordLabel);
        }

        holder.binding.setDataSource(words.get(position));
        // A row is available when the user is premium or the current time has not passed the
        // unlock-until time. For example, a non-premium user with an unlock time of 1000 and a
        // clock of 1500 gets false.
        if (!AppPrefs.isPremium(viewModel.getApplication())
                && System.currentTimeMillis() > AppPrefs.getTermsUnlockedUntil(viewModel.getApplication())) {
            isAvailable = false;
        } else {
            isAvailable = true;
        }
        holder.binding.setFlag(isAvailable);
        holder.binding.setHandler(viewModel);
        holder.bindPosition(position);
        holder.binding.labelText.setSelected(true);
    }


    @Override
    public int getItemCount() {
        return words == null ? 0 : words.size();
    }

    /**
     * The first list announces all its rows as inserted from 0, and later lists trigger a full
     * refresh. The list must not be null.
     */
    public void setWords(List<? extends Term> words) {
        if (this.words == null) {
            this.words = words;
            notifyItemRangeInserted(0, words.size());
        } else {
            this.words = words;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh any rows itself; visible rows take the new highlight only when they are
     * bound again.
     */
    public void setHighlight(String searchText, boolean isFadeUnwanted) {
        this.highlightEnabled = isFadeUnwanted;
        this.searchText = searchText;
    }

    /**
     * Colours only the first match. For example, searching "ab" in "Cabin" finds index 1 in the
     * lower-cased label and, with length 2, colours characters 1 to 3. A one-letter search ends at
     * index + 1, the same as index + length. An empty search gives index 0 and end 0. No match
     * (index -1) leaves the label plain.
     */
    private SpannableString highlightMatch(String searchString, String label) {
        int hiLightLength = searchString.length();
        int hiLightIndex = label.toLowerCase().indexOf(searchString.toLowerCase());
        int hiLightEndIndex = hiLightLength > 1 ? hiLightIndex + hiLightLength : hiLightLength == 1 ? hiLightIndex + 1 : 0;
        SpannableString spannableString = new SpannableString(label);
        if (hiLightIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), hiLightIndex, hiLightEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Uppercases the first character and every character that follows a space, leaving the rest as
     * it is: "fossil leaf bed" becomes "Fossil Leaf Bed". Only the space character marks the start
     * of a word. The input must not be empty.
     */
    public static String capitalizeWords(String strWords) {
        Scanner ss = new Scanner(System.in);
        System.out.print("Enter a sentence: ");
        String strWord = "" + Character.toUpperCase(strWords.charAt(0));
        for (int i = 1;
             i < strWords.length();
             i++) {
            if (strWords.charAt(i - 1) == ' ') {
                strWord = strWord + Character.toUpperCase(strWords.charAt(i));
            } else {
                strWord = strWord + strWords.charAt(i);
            }
        }
        System.out.println(strWord);
        return strWord;
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        final IconRowBinding binding;

        WordViewHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the position and the other values set during bind
         * immediately.
         */
        void bindPosition(Integer position) {
            binding.setVariable(39, position);
            binding.executePendingBindings();
        }
    }
}
