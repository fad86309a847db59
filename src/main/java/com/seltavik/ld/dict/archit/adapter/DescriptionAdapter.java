/*
 * Feeds a two-level ExpandableListView in which each group is a label and its only child is the
 * value at the same index in a parallel list of child texts. Group names are copied into a new
 * list, while the child list is kept by reference. Views are inflated fresh through data binding
 * on every call. Headers are bold, and values are black, with an italic face for the "Scientific
 * Name" group. The constructor that takes only an Activity leaves both lists null, so setData must
 * run before the list asks for its groups.
 */
package com.seltavik.ld.dict.archit.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.binding.ImageListItemBinding;
import com.seltavik.ld.dict.binding.LabelItemBinding;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class DescriptionAdapter extends BaseExpandableListAdapter {

    /**
     * Taken from the activity and reused for every group and child inflation.
     */
    public LayoutInflater inflater;
    private ArrayList<String> groupNames;
    /**
     * Parallel to groupNames: entry i is the value shown under group i, so it needs at least as
     * many entries as there are groups.
     */
    private ArrayList<String> childNames;
    private Activity activity;
    private boolean loaded = false;

    public DescriptionAdapter(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();

    }


    public DescriptionAdapter(Activity activity, ArrayList<String> groupNames, ArrayList<String> childNames) {
        this.groupNames = new ArrayList<String>();
        for (String i : groupNames) {
            this.groupNames.add(i);
        }
        this.activity = activity;
        this.childNames = childNames;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each group has one child, and a group past the end
        // gives null.
        return groupPosition < groupNames.size() ? childNames.get(groupPosition) : null;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, since no group has a second child.
        return childPosition;
    }

    // Each group has exactly one child holding its value
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
        public View getChildView(int groupPosition, int childPosition, boolean arg2, View view,
                                 ViewGroup parent) {
            // The recycled view argument is not reused; a new binding is inflated on every call.
            ImageListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.term_detail_child_view, parent, false);

        System.out.println("expendable trem child value : -" + groupPosition);
        if (groupPosition < groupNames.size()) {
            // Matched without regard to case, so "scientific name" is also shown in italics.
            if (groupNames.get(groupPosition).equalsIgnoreCase("Scientific Name")) {
                binding.textLabel.setTypeface(null, Typeface.ITALIC);
            }
            binding.textLabel.setText(childNames.get(groupPosition));
        }
        binding.textLabel.setSelected(true);

        // Resource 0 removes any background set by the layout.
        binding.getRoot().setBackgroundResource(0);
        binding.textLabel.setTextColor(Color.BLACK);


        return (binding.getRoot());
    }


    //Group Item
    @Override
    public Object getGroup(int groupPosition) {
        // A position past the end yields null instead of throwing.
        return groupPosition < groupNames.size() ? groupNames.get(groupPosition) : null;

    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup arg3) {
        LabelItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.term_detail_group_view, arg3, false);
        System.out.println("expendable trem group header :- " + groupPosition);
        if (groupPosition < groupNames.size()) {
            binding.textLabel.setText(groupNames.get(groupPosition));
        }
        // Keeps the label's current typeface family and adds bold.
        binding.textLabel.setTypeface(binding.textLabel.getTypeface(), Typeface.BOLD);


        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow items when the data changes.
        return false;
    }

    /**
     * Replaces both lists but sends no change notification of its own.
     */
    public void setData(ArrayList<String> data, ArrayList<String> childNames) {
        this.groupNames = new ArrayList<String>();
        for (String i : data) {
            this.groupNames.add(i);
        }
        this.childNames = childNames;
    }

}
