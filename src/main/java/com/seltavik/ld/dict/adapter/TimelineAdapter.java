/*
 * Each page binds a fresh CardItemBinding2 from the museum card layout. Live pages are tracked by
 * position, so setCurrentPage can change their alpha without rebuilding them, and a page created
 * later takes its alpha from currentPage.
 */
package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.seltavik.ld.dict.binding.CardItemBinding2;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Timeline pages, one card (name and image) per item; the current page is shown in full and its
 * neighbours at the pager's edges are dimmed.
 */
public class TimelineAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<SearchResult> items;
    /**
     * Holds only the pages between instantiateItem and destroyItem, keyed by position.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    /**
     * Starts at 0, so the first page is the bright one until setCurrentPage is called.
     */
    private int currentPage;

    public TimelineAdapter(Activity activity, ArrayList<SearchResult> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CardItemBinding2 binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.griedviewlayout_list_item_palaeontology, container, false);
        binding.setTitle(items.get(position).getName());
        binding.setSubtitle(items.get(position).getImage());
        binding.executePendingBindings();
        View page = binding.getRoot();
        page.setAlpha(position == currentPage ? 1f : 0.5f);
        pages.put(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped before removal so that setCurrentPage never touches a detached view.
        pages.remove(position);
        container.removeView((View) object);
    }

    /**
     * Example: with pages 2, 3 and 4 alive, setCurrentPage(3) sets page 3 to alpha 1 and pages 2
     * and 4 to 0.5.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setAlpha(pages.keyAt(i) == page ? 1f : 0.5f);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
