/*
 * Turns a single numeric field into a result by dividing 299792458 by it, for two separate input
 * and result pairs on one shared WordViewModel. init must supply the context and model before
 * calculate, calculateDistance or the clear methods run, since each reads the model and the toasts
 * need the context. A successful calculation writes the result string into the model and hands the
 * same model back through the callbacks' setViewModel; invalid input only shows a centred long
 * toast. updateModel swaps in another model object later.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;

public class CalculatorViewModel extends AndroidViewModel {
    private WordViewModel wordModel;
    private Context context;
    private TermsListCallbacks callbacks;

    public CalculatorViewModel(Application application, TermsListCallbacks callbacks){
        super(application);
        this.callbacks=callbacks;
    }

    public void init(Context context, WordViewModel wordModel){
        this.context=context;
        this.wordModel = wordModel;

    }

    /**
     * Reads firstValue. Null or empty text gives the blank-field toast, a bare "." gives the
     * valid-value toast, and a parsed value of zero or below gives the zero toast. Example: "1000"
     * gives 299792458 / 1000 = 299792.458, stored as "299792.458 Hertz".
     */
    public void calculate() {

        if (wordModel.getFirstValue() != null && !wordModel.getFirstValue().equalsIgnoreCase("")) {
            if (wordModel.getFirstValue().length() > 0) {
                if (!wordModel.getFirstValue().equalsIgnoreCase(".")) {
                    if (Double.parseDouble(wordModel.getFirstValue())>0){
                        String result = formatWavelength(Double.parseDouble(wordModel.getFirstValue()));
                        wordModel.setResult(String.valueOf(result) + " Hertz");
                        callbacks.setViewModel(wordModel);
                    }else{
                        showToast("Field cannot have zero(0) value.");
                    }
                } else {
                    showToast("Enter a valid value.");
                }
            } else {
                showToast("Field cannot be left blank.");
            }
        } else {
            showToast("Field cannot be left blank.");
        }
    }
    /**
     * Blanks the first input and its result, pushes the model back, then asks the callbacks to
     * clear.
     */
    public void clear(){
        wordModel.setResult("");
        wordModel.setFirstValue("");
        callbacks.setViewModel(wordModel);
        callbacks.clear();
    }

    /**
     * Same checks as calculate but on secondValue, storing into distanceResult with a " meters"
     * suffix; here zero or below gets the valid-value toast. Example: "299792458" yields "1.0
     * meters".
     */
    public void calculateDistance(){
        if (wordModel.getSecondValue() != null && !wordModel.getSecondValue().equalsIgnoreCase("")) {
            if (wordModel.getSecondValue().length()>0) {
                if (!wordModel.getSecondValue().equalsIgnoreCase(".")) {
                    if(Double.parseDouble(wordModel.getSecondValue())>0) {
                        String result = formatWavelength(Double.parseDouble(wordModel.getSecondValue()));
                        wordModel.setDistanceResult(String.valueOf(result) + " meters");callbacks.setViewModel(wordModel);
                    }else{
                        showToast("Enter a valid value.");
                    }
                } else {
                    showToast("Enter a valid value.");
                }
            } else {
                showToast("Field cannot be left blank.");
            }
        } else {
            showToast("Field cannot be left blank.");
        }
    }
    /**
     * Resets only the second input and its result, then calls refreshList rather than clear.
     */
    public void clearDistance() {
        wordModel.setDistanceResult("");
        wordModel.setSecondValue("");
        callbacks.setViewModel(wordModel);
        callbacks.refreshList();
    }

    private void showToast(String message){

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Speed of light in m/s divided by the given value
    private String formatWavelength(double frequency){

        // A value of 0 never arrives here, because both callers require a value above zero.
        double wavelength = 299792458 / frequency;
        System.out.println(wavelength);
        return String.valueOf(wavelength);
    }

    /**
     * Either branch leaves the field pointing at the given model.
     */
    public void updateModel(WordViewModel wordModel) {
        if (this.wordModel ==null){
            this.wordModel = wordModel;
        }else{
            this.wordModel = null;
            this.wordModel = wordModel;
        }
    }
}
