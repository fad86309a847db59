package com.seltavik.ld.dict.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

/**
 * Rows of the quiz type dialog: each type's name, with a tick on the type chosen now.
 */
public class QuizTypeAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> quizTypes;
    private final String selectedQuizType;

    public QuizTypeAdapter(Activity activity, ArrayList<String> quizTypes, String selectedQuizType) {
        this.activity = activity;
        this.quizTypes = quizTypes;
        this.selectedQuizType = selectedQuizType;
    }

    @Override
    public int getCount() {
        return quizTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return quizTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        ((TextView) row.findViewById(R.id.text_label)).setText(quizTypes.get(position));
        ((ImageView) row.findViewById(R.id.arrow_mean)).setImageResource(
                quizTypes.get(position).equalsIgnoreCase(selectedQuizType) ? R.drawable.select_tick : R.drawable.select_untick);
        return row;
    }
}
