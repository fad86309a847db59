/*
 * Computes resistance from two numbers entered as text in a WordInfo's ImageUrl and Word fields,
 * treating them as volts and amperes. After validation the result, rounded to three decimals with
 * an " Ohm" suffix, is stored in the item's AudioUrl field, and the item is passed to the
 * ItemCallbacks repository. init must supply the context and item before calculateResistance or
 * goBack is used.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.callbacks.ItemCallbacks;

public class ResistanceCalculatorViewModel extends AndroidViewModel {

    private ItemCallbacks repository;

    private WordInfo inputValues;

    private Context context;

    public ResistanceCalculatorViewModel(Application app, ItemCallbacks repo) {
        super(app);
        this.repository = repo;
    }

    public void init(Context context, WordInfo inputValues) {
        this.context = context;
        this.inputValues = inputValues;
    }

    public void calculateResistance(){

        // Null, empty and a lone "." are rejected before any parsing, each with a toast.
        if (inputValues.getImageUrl() == null || inputValues.getWord() == null ){
            showToast("All the fields are mandatory.");
            return;
        }

        if (inputValues.getImageUrl().length() <= 0 || inputValues.getWord().length() <= 0){
            showToast("All the fields are mandatory.");
            return;
        }

        if (inputValues.getImageUrl().equalsIgnoreCase(".") || inputValues.getWord().equalsIgnoreCase(".") ){
            showToast("Enter a valid value.");
            return;
        }

        // Values of zero or less are refused, so the division in formatResistance always has a
        // positive divisor.
        if (Double.parseDouble(inputValues.getImageUrl()) <=0
                || Double.parseDouble(inputValues.getWord()) <=0) {
            showToast("Enter a valid value.");
            return;

        } else {
            // The result text is written into the item before the repository sees it, so
            // onWordSelected receives the finished value.
            inputValues.setAudioUrl(formatResistance());
            repository.onWordSelected(inputValues);
        }
    }

    public void goBack(){
        repository.clear();
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context,
                msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private double roundThousandths(double b) {
        // Example: 3.33333 × 1000 = 3333.33, which rounds to 3333 and gives 3.333.
        return (double) (Math.round(b * 1000)) / 1000;
    }

    private String formatResistance(){
        double volt = Double.parseDouble(inputValues.getImageUrl());
        double ampere = Double.parseDouble(inputValues.getWord());
        // Example: 12 V and 5 A give 2.4, returned as "2.4 Ohm"; 10 and 3 give "3.333 Ohm".
        double resistance = volt / ampere;
        return roundThousandths(resistance) + " Ohm";
    }

    /**
     * Either branch leaves the field holding the given object; context is unchanged.
     */
    public void setInputValues(WordInfo inputValues) {
        if (this.inputValues == null)
            this.inputValues = inputValues;
        else {
            this.inputValues = null;
            this.inputValues = inputValues;
        }
    }
}
