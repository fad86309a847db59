package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Rows of choices, such as quiz categories, each with its label and a tick that shows whether it is
 * selected. The rows read the caller's list, so after changing a selection the caller calls
 * refresh().
 */
public class CategoryAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<ChoiceItem> categories;

    /** Every caller passes false for the flag, which changes nothing here. */
    public CategoryAdapter(Activity activity, ArrayList<ChoiceItem> categories, boolean flag) {
        this.activity = activity;
        this.categories = categories;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its label and its tick are both set again below, so
        // nothing from its earlier position remains.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        ChoiceItem category = categories.get(position);
        ((TextView) row.findViewById(R.id.text_label)).setText(category.getLabel());
        ((ImageView) row.findViewById(R.id.arrow_mean)).setImageResource(category.getSelected() ? R.drawable.select_tick : R.drawable.select_untick);
        return row;
    }
}
