/*
 * Takes two numbers entered as text in the ImageUrl and Link fields of a ListItem and validates
 * them. It computes the second divided by the square root of the sum of both squares, rounded to
 * four decimals. The result is stored as the item's description, the item is marked active, and it
 * is handed to the DetailCallbacks repository for display. init must provide the context and item
 * first, because validation messages come from string resources through that context. goBack only
 * asks the repository to clear.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.callbacks.DetailCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

public class ImpedanceCalculatorViewModel extends AndroidViewModel {

    private ListItem inputValues;

    private Context context;

    private DetailCallbacks repository;

    public ImpedanceCalculatorViewModel(Application app, DetailCallbacks repo) {
        super(app);
        this.repository = repo;
    }

    public void init(Context context, ListItem inputValues) {
        this.context = context;
        this.inputValues = inputValues;
    }

    public void calculateRatio(){

        // Null, empty, a lone "." and unparsable text are rejected in that order, each with a
        // resource-based toast.
        if (inputValues.getImageUrl() == null || inputValues.getLink() == null ){
            showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
            return;
        }

        if (inputValues.getImageUrl().length() <= 0 || inputValues.getLink().length() <= 0){
            showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
            return;
        }

        if (inputValues.getImageUrl().equalsIgnoreCase(".") || inputValues.getLink().equalsIgnoreCase(".") ){
            showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
            return;
        }

        // The values are parsed only to test them; a NumberFormatException ends the call before
        // the zero check below parses them again.
        try {
            Double.parseDouble(inputValues.getImageUrl());
            Double.parseDouble(inputValues.getLink());
        } catch (NumberFormatException e) {
            showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
            return;
        }

        // A zero in either field is refused, so the denominator in computeRatio is never zero.
        if (Double.parseDouble(inputValues.getImageUrl()) ==0
                || Double.parseDouble(inputValues.getLink()) == 0) {
            showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
            return;

        } else {
            // Setting active before the description means the repository always receives a flagged
            // item together with its result.
            inputValues.setActive(true);
            inputValues.setDescription(computeRatio(inputValues.getImageUrl(),
                    inputValues.getLink()) + "");
            repository.showDetail(inputValues);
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

    private double roundTenThousandths(double b) {
        // Example: 0.123456 × 10000 = 1234.56, which rounds to 1235 and gives 0.1235.
        return (double) (Math.round(b * 10000)) / 10000;
    }

    private double computeRatio(String s1, String s2) {
        double back_resistance = Double.parseDouble(s1);
        double forward_resistance;
        System.out.println("All the fields are mandatory.");
        forward_resistance = Double.parseDouble(s2);
        // Example: s1="3" and s2="4" give 4 / √(9 + 16) = 0.8.
        double returnValue = forward_resistance
                / (Math.sqrt(back_resistance
                * back_resistance + forward_resistance
                * forward_resistance));
        return roundTenThousandths(returnValue);
    }

    /**
     * Either branch ends with the field pointing at the given object.
     */
    public void setInputValues(ListItem inputValues) {
        if (this.inputValues == null)
            this.inputValues = inputValues;
        else {
            this.inputValues = null;
            this.inputValues = inputValues;
        }
    }
}
