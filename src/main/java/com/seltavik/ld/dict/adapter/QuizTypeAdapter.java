package com.seltavik.ld.dict.adapter;

import android.app.Activity;

import com.seltavik.ld.dict.archit.model.ChoiceItem;

import java.util.ArrayList;

/**
 * Rows of the quiz type dialog: each type's name, with a tick on the type chosen now.
 */
public class QuizTypeAdapter extends CategoryAdapter {

    public QuizTypeAdapter(Activity activity, ArrayList<String> quizTypes, String selectedQuizType) {
        super(activity, choices(quizTypes, selectedQuizType), false);
    }

    private static ArrayList<ChoiceItem> choices(ArrayList<String> quizTypes, String selectedQuizType) {
        ArrayList<ChoiceItem> choices = new ArrayList<>();
        for (String quizType : quizTypes) {
            ChoiceItem choice = new ChoiceItem(quizType);
            // Case is ignored, so "Easy" matches "easy". A null selection ticks nothing, and
            // duplicate names are all ticked.
            choice.setSelected(quizType.equalsIgnoreCase(selectedQuizType));
            choices.add(choice);
        }
        return choices;
    }
}
