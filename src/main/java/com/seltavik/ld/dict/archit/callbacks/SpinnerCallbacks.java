/*
 * Installs four String ArrayAdapters in the host, shows a WordViewModel result, clears, and reads
 * four int selections: two strips, multiplier and tolerance.
 */
package com.seltavik.ld.dict.archit.callbacks;

import android.widget.ArrayAdapter;

import com.seltavik.ld.dict.archit.model.WordViewModel;

public interface SpinnerCallbacks {
    void setSpinnerAdapters(ArrayAdapter<String> first, ArrayAdapter<String> second, ArrayAdapter<String> sixth, ArrayAdapter<String> eighth);
    void displayResult(WordViewModel word);
    void clear();
    int getStrip1Selection();
    int getStrip2Selection();
    int getMultiplierSelection();
    int getToleranceSelection();

}
