/*
 * Supplies a BaseAdapter over a list of strings for list views, rendering each string centered in
 * a list_item row with the arrow image hidden and a small density-scaled padding. getItem and
 * getItemId both return the position rather than the string, so callers read the text from their
 * own list.
 */
package com.seltavik.ld.dict.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * The initial empty list is replaced by the constructor argument, which is kept by reference.
     */
    private ArrayList<String> items = new ArrayList<String>();
    Context context;
    /**
     * Overwritten on each getView call, so it refers to the layout of the most recently built row.
     */
    RelativeLayout parentLayout;

    /**
     * Instantiates a new adapter.
     * 
     * @param context
     *            the context
     * @param objects
     *            the objects
     */
    public TextListAdapter(Context context, ArrayList<String> objects
    ) {

        this.items = objects;
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the string at that position.
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        /**
         * Each row in the list shows the text of one item
         */

        View vi = inflater.inflate(R.layout.list_item, null);
        // Each call builds its row from a fresh inflation of list_item.
        final TextView textView = (TextView) vi.findViewById(R.id.text_label);
        ImageView arrow_mean_invented = (ImageView) vi.findViewById(R.id.arrow_mean);
        arrow_mean_invented.setVisibility(View.GONE);

        textView.setText(items.get(position));

        parentLayout = (RelativeLayout) vi.findViewById(R.id.main_parent_layout);

        // The 4 dp padding is converted to pixels and truncated: density 1.5 gives 6 px, density
        // 2.625 gives 10 px.
        int paddingPixel = 4;
        float density = context.getResources().getDisplayMetrics().density;
        int paddingDp = (int) (paddingPixel * density);

        parentLayout.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        vi.setBackgroundResource(R.drawable.selection_explistview);
        textView.setGravity(Gravity.CENTER);


        return vi;
    }
}
