/*
 * Turns two pairs of text values on a WordViewModel into computed results and hands the updated
 * model to a TermsListCallbacks. Set the model first, through setContextAndCalculation or
 * setCalculation, because every calculate and reset method reads it at once. showToast also uses
 * the Context that only setContextAndCalculation stores. calculateStress divides a() by b() and
 * stores the text through h(). calculateForce multiplies c() by d() and stores it through i().
 * Each reset empties one pair and its result, then passes the model back to the repository.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.model.WordViewModel;

public class StressViewModel extends AndroidViewModel {
    /**
     * Stays null until setContextAndCalculation runs; only showToast reads it.
     */
    private Context context;
    private TermsListCallbacks repository;
    private WordViewModel calculation;

    public StressViewModel(Application application, TermsListCallbacks repository) {
        super(application);
        this.repository = repository;
    }

    public void setContextAndCalculation(Context context, WordViewModel calculation) {
        this.context = context;
        this.calculation = calculation;
    }

    /**
     * Blank input only shows a toast and leaves the model unchanged. Other text goes straight to
     * Double.parseDouble, which throws NumberFormatException for non-numeric text such as "1..2".
     * Example: a()="10" and b()="4" store "2.5 N/m^2".
     */
    public void calculateStress() {
        if (calculation.a() == null || calculation.a().equalsIgnoreCase("") || calculation.b() == null || calculation.b().equalsIgnoreCase(""))
            showToast("Fields cannot be left blank");
        else if (calculation.a().length() > 0 && calculation.b().length() > 0) {
            // A lone "." gets past the blank check but is not a number, so it is rejected here
            // before parsing.
            if (calculation.a().equalsIgnoreCase(".") || calculation.b().equalsIgnoreCase("."))
                showToast("Enter appropriate value");
            else {
                double force = Double.parseDouble(calculation.a());
                double area = Double.parseDouble(calculation.b());
                calculation.h(divide(force, area) + " N/m^2");
                repository.setViewModel(calculation);
            }
        } else
            showToast("Fields cannot be left blank");
    }

    /**
     * Clears the inputs and the result, then hands the emptied model to repository.setViewModel() before
     * calling clear().
     */
    public void resetStress() {
        calculation.h("");
        calculation.a("");
        calculation.b("");
        repository.setViewModel(calculation);
        repository.clear();
    }

    public void calculateForce() {
        if (calculation.c() == null || calculation.c().equalsIgnoreCase("") || calculation.d() == null || calculation.d().equalsIgnoreCase(""))
            showToast("Fields cannot be left blank");
        else if (calculation.c().length() > 0 && calculation.d().length() > 0) {
            if (calculation.c().equalsIgnoreCase(".") || calculation.d().equalsIgnoreCase("."))
                showToast("Enter appropriate value");
            else {
                double strain = Double.parseDouble(calculation.c());
                double temp = Double.parseDouble(calculation.d());
                // Example: c()="3" and d()="2" store "6.0 N/m^2", because the float result is
                // printed with a decimal point.
                calculation.i(multiply(strain, temp) + " N/m^2");
                repository.setViewModel(calculation);
            }
        } else
            showToast("Fields cannot be left blank");
    }

    public void resetForce() {
        calculation.i("");
        calculation.c("");
        calculation.d("");
        repository.setViewModel(calculation);
        repository.refreshList();
    }


    /**
     * Narrows the double quotient to float before printing, so 1/3 becomes "0.33333334". A zero
     * divisor gives "Infinity" or "NaN" rather than an exception.
     */
    private String divide(double num1, double num2) {
        float ans = (float) (num1 / num2);
        return ans + "";
    }

    private String multiply(double num1, double num2) {
        float ans = (float) (num1 * num2);
        return ans + "";
    }


    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Both branches end with the given model stored. Unlike setContextAndCalculation, this leaves
     * context unchanged.
     */
    public void setCalculation(WordViewModel calculation) {
        if (this.calculation == null)
            this.calculation = calculation;
        else {
            this.calculation = null;
            this.calculation = calculation;
        }
    }
}
