/*
 * Validates three numeric text inputs held in a WordViewModel. It then stores the square root of
 * their product, and that root times 3.281, back into the same model as text and passes the model
 * to the navigator. A failed check shows a centred long toast instead and leaves the model
 * untouched. attach must run first, since calculate reads the model and the toasts need the
 * context.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;

public class ConversionViewModel extends AndroidViewModel {

    private Context context;
    private ListCallbacks navigator;
    private WordViewModel values;
    private double areaResult;
    private double feetResult;

    public ConversionViewModel(Application application, ListCallbacks navigator) {
        super(application);
        this.navigator = navigator;
    }

    public void attach(Context context, WordViewModel values) {
        this.context = context;
        this.values = values;
    }

    public void calculate() {

        // A null or empty field stops the calculation before any parsing is attempted.
        if (values.getFirstInput() == null || values.getFirstInput().equalsIgnoreCase("") ||
                values.getSecondInput() == null || values.getSecondInput().equalsIgnoreCase("") ||
                values.getThirdInput() == null || values.getThirdInput().equalsIgnoreCase(""))

        {
            showToast("All the fields are mandatory.");
            return;
        }

        if (values.getFirstInput().length() > 0 &&
                values.getSecondInput().length() > 0 &&
                values.getThirdInput().length() > 0) {

            // A lone dot passes the emptiness check but Double.parseDouble cannot read it, so it
            // is rejected here.
            if (values.getFirstInput().equalsIgnoreCase(".") ||
                    values.getSecondInput().equalsIgnoreCase(".") ||
                    values.getThirdInput().equalsIgnoreCase(".")) {
                showToast("Enter a valid value.");
                return;
            }
               
            // Zero and negative values are refused; only all-positive inputs reach
            // computeDimensions.
            if (Double.parseDouble(values.getFirstInput()) > 0 &&
                    Double.parseDouble(values.getSecondInput()) > 0 &&
                    Double.parseDouble(values.getThirdInput()) > 0) {

                computeDimensions();

                values.setFirstValue(String.valueOf(areaResult));
                values.setSecondValue(String.valueOf(feetResult));
                navigator.setViewModel(values);
            } else {
                showToast("Value should be greater than 0.");
                return;
            }
        } else {
            showToast("All the fields are mandatory.");
            return;
        }
    }

    public void reset() {
        navigator.clear();
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    /**
     * Rounds half up to three decimals by scaling by 1000: 1.23456 becomes 1234.56, rounds to 1235
     * and returns 1.235.
     */
    private double round3(double value) {
        long factor = (long) Math.pow(10, 3);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
    
    /**
     * For inputs 2, 3 and 6 the product is 36, its square root is 6, and the second figure is 6 ×
     * 3.281 = 19.686. Rounding happens only after both are computed, so the second figure comes
     * from the unrounded root.
     */
    private void computeDimensions() {
    
        double lengthCentimeters = Double.parseDouble(values.getFirstInput());
        double widthCentimeters = Double.parseDouble(values.getSecondInput());
        double depthCentimeters = Double.parseDouble(values.getThirdInput());

        areaResult = (lengthCentimeters * widthCentimeters * depthCentimeters);
        areaResult = Math.pow(areaResult, 0.5);

        feetResult = (3.281) * areaResult;

        areaResult = round3(areaResult);
        feetResult = round3(feetResult);
    }
    

    /**
     * Swaps in the model that calculate reads and writes; both branches end holding the new
     * reference.
     */
    public void setValues(WordViewModel values) {
        if(this.values==null)
        {
            this.values = values;
        }else{
            this.values = null;
            this.values = values;
        }
    }
}
