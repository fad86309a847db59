/*
 * Adapts a list of feature name strings to RecyclerView rows, each showing an icon and a localized
 * label chosen by matching the name case-insensitively against People, Experiment, event and
 * invention. A tap on a row opens the screen for that feature: PeopleGridActivity for People,
 * TopicsListActivity for Experiment and invention, and EventsForAllActivity for event. Creation
 * and binding go through createFeatureViewHolder and bindFeatureViewHolder, which the RecyclerView
 * overrides call.
 */
package com.seltavik.ld.dict.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.EventsForAllActivity;
import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.TopicsListActivity;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class FeatureListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference; getItemCount reads its size on every call, so the caller's list defines
     * the rows.
     */
    private ArrayList<String> features;
    private Context context;
    private LayoutInflater inflater;

    public FeatureListAdapter(Context context, ArrayList<String> features){
        this.context = context;
        this.features = features;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches the name and icon views found in the inflated row.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView iconView;

        public FeatureViewHolder(View v){
            super(v);
            nameView = (TextView) v.findViewById(R.id.feature_name);
            iconView = (ImageView) v.findViewById(R.id.feature_icon);
        }
    }

    /**
     * Ignores pos; every row uses the same usp_feature_item layout, so only one view type exists.
     */
    public FeatureViewHolder createFeatureViewHolder(ViewGroup parent, int pos){
        View view = inflater.inflate(R.layout.usp_feature_item,parent,false);
        return new FeatureViewHolder(view);
    }

    /**
     * Matching ignores case, so "people" and "PEOPLE" both select the People row. A null or
     * unmatched name leaves the icon and label untouched, so a recycled holder keeps whatever an
     * earlier bind set, and its click does nothing.
     */
    public void bindFeatureViewHolder(FeatureViewHolder holder,int pos){
        final String name = features.get(pos);

        if (name!=null&&name.equalsIgnoreCase("People")){
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.people));
            holder.nameView.setText(context.getResources().getString(R.string.people_name_to_show));

        }else if (name!=null&&name.equalsIgnoreCase("Experiment")){
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.experiment));
            holder.nameView.setText(context.getResources().getString(R.string.experiment_name_to_show));

        }else if (name!=null&&name.equalsIgnoreCase("event")){
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.event));
            holder.nameView.setText(context.getResources().getString(R.string.event_name_to_show));

        }else if (name!=null&&name.equalsIgnoreCase("invention")){
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.invention));
            holder.nameView.setText(context.getResources().getString(R.string.invention_name_to_show));
        }

        // The listener captures the final name for this position and is replaced on every bind, so
        // a recycled row never launches the previous item's screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name!=null&&name.equalsIgnoreCase("People")){
                    // People, Experiment and invention targets get the raw name as
                    // data_set_name_usp_list, the display title as topics_list_title, and fromPage
                    // set to the features page; event gets no extras.
                    Intent i = new Intent(context, PeopleGridActivity.class);
                    i.putExtra("data_set_name_usp_list",name);
                    i.putExtra("topics_list_title",context.getResources().getString(R.string.people_name_to_show));
                    i.putExtra("fromPage","Usp features Page");
                    context.startActivity(i);
                }else if (name!=null&&name.equalsIgnoreCase("Experiment")){
                    Intent i = new Intent(context, TopicsListActivity.class);
                    i.putExtra("topics_list_title",context.getResources().getString(R.string.experiment_name_to_show));
                    i.putExtra("data_set_name_usp_list",name);
                    i.putExtra("fromPage","Usp features Page");
                    context.startActivity(i);
                }else if (name!=null&&name.equalsIgnoreCase("event")){
                    Intent i = new Intent(context, EventsForAllActivity.class);
                    context.startActivity(i);
                }else if (name!=null&&name.equalsIgnoreCase("invention")){
                    Intent i = new Intent(context, TopicsListActivity.class);
                    i.putExtra("topics_list_title",context.getResources().getString(R.string.invention_name_to_show));
                    i.putExtra("data_set_name_usp_list",name);
                    i.putExtra("fromPage","Usp features Page");
                    context.startActivity(i);
                }
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createFeatureViewHolder(parent,i);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns FeatureViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        bindFeatureViewHolder((FeatureViewHolder) viewHolder,pos);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }
}
