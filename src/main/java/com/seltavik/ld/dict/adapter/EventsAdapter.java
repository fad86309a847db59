/*
 * Each page is a plain TextView built in code for one string of the event list, and no view is
 * reused: instantiateItem adds it to the pager, destroyItem removes it, and the page view itself
 * is the key the pager checks.
 */
package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

/**
 * One page per event of a month (1..12); the tab strip shows the month and the event's number.
 */
public class EventsAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> events;
    private final int month;

    public EventsAdapter(Activity activity, ArrayList<String> events, int month) {
        this.activity = activity;
        this.events = events;
        this.month = month;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(activity);
        // 16 dp in pixels; at density 2.0 this is 32, so the text gets 32 px at the sides and
        // bottom and 96 px at the top.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding * 3, padding, padding);
        page.setTextSize(18);
        page.setText(events.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // DateFormatSymbols months are zero-based, hence month - 1; month 3 at position 0 of four
        // events gives "March 1/4" in an English default locale.
        return new DateFormatSymbols().getMonths()[month - 1] + " " + (position + 1) + "/" + events.size();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
