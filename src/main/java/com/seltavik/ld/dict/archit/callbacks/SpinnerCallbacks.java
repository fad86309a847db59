package com.seltavik.ld.dict.archit.callbacks;

import android.widget.ArrayAdapter;

import com.seltavik.ld.dict.archit.model.WordDetail;

public interface SpinnerCallbacks {
    /**
     * Four adapters are bound together; the position getters report each spinner's current
     * selection.
     */
    void setAdapters(ArrayAdapter<String> first, ArrayAdapter<String> second, ArrayAdapter<String> sixth, ArrayAdapter<String> eighth);
    void setViewModel(WordDetail word);
    void clear();
    int getFirstPosition();
    int getSecondPosition();
    int getThirdPosition();
    int getFourthPosition();

}
