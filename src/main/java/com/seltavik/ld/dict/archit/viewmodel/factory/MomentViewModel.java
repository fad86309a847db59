/*
 * Turns two pairs of text values on a WordViewModel into computed results and passes the updated
 * model to a TermsListCallbacks. Set the model before any calculate or reset call, through
 * setContextAndCalculation or setCalculation, since each reads it immediately. showToast relies on
 * the Context that only setContextAndCalculation stores. calculateMoment multiplies a() by b() and
 * stores the text with " Nm" through h(). calculateForce divides c() by d() and stores it with "
 * N" through i(). Each reset empties its own pair and result before handing the model to the
 * repository.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.model.WordViewModel;

public class MomentViewModel extends AndroidViewModel {
    /**
     * Null until setContextAndCalculation runs; read only by showToast.
     */
    private Context context;
    private TermsListCallbacks repository;
    private WordViewModel calculation;

    public MomentViewModel(Application application, TermsListCallbacks repository) {
        super(application);
        this.repository = repository;
    }


    public void setContextAndCalculation(Context context, WordViewModel calculation) {
        this.context = context;
        this.calculation = calculation;
    }

    /**
     * Blank values or a lone "." only show a toast and leave the model unchanged. Any other text
     * is parsed with Double.parseDouble, which throws NumberFormatException on non-numeric text.
     * Example: a()="2" and b()="5" store "10.0 Nm".
     */
    public void calculateMoment() {
        if (calculation.a() == null || calculation.a().equalsIgnoreCase("") || calculation.b() == null || calculation.b().equalsIgnoreCase(""))
            showToast("Fields cannot be left blank");
        else if (calculation.a().length() > 0 && calculation.b().length() > 0) {
            // "." is not empty, so it passes the blank check and has to be rejected separately
            // before parsing.
            if(calculation.a().equalsIgnoreCase(".") || calculation.b().equalsIgnoreCase("."))
                showToast("Enter appropriate value");
            else {
                double strain = Double.parseDouble(calculation.a());
                double temp = Double.parseDouble(calculation.b());
                calculation.h(multiply(strain, temp) + " Nm");
                repository.setViewModel(calculation);
            }
        } else
            showToast("Fields cannot be left blank");
    }

    /**
     * Clears the inputs and the result, then hands the emptied model to repository.setViewModel() before
     * calling clear().
     */
    public void resetMoment() {
        calculation.a("");
        calculation.b("");
        calculation.h("");
        repository.setViewModel(calculation);
        repository.clear();
    }

    /**
     * Example: c()="9" and d()="2" store "4.5 N". With d()="0", double division gives "Infinity N"
     * instead of throwing.
     */
    public void calculateForce() {
        if (calculation.c() == null || calculation.c().equalsIgnoreCase("") || calculation.d() == null || calculation.d().equalsIgnoreCase(""))
            showToast("Fields cannot be left blank");
        else if (calculation.c().length() > 0 && calculation.d().length() > 0) {
            if(calculation.c().equalsIgnoreCase(".") || calculation.d().equalsIgnoreCase("."))
                showToast("Enter appropriate value");
            else {
                double force = Double.parseDouble(calculation.c());
                double arm = Double.parseDouble(calculation.d());
                calculation.i(divide(force, arm) + " N");
                repository.setViewModel(calculation);
            }
        } else
            showToast("Fields cannot be left blank");
    }

    /**
     * Clears the inputs and the result, then hands the emptied model to repository.setViewModel() before
     * calling refreshList().
     */
    public void resetForce() {
        calculation.c("");
        calculation.d("");
        calculation.i("");
        repository.setViewModel(calculation);
        repository.refreshList();
    }

    /**
     * The double product is narrowed to float before printing, so 0.1 times 0.2, which is
     * 0.020000000000000004 as a double, prints as "0.02".
     */
    private String multiply(double num1, double num2) {
        float ans = (float) (num1 * num2);
        return ans + "";
    }

    /**
     * The float cast keeps about seven significant digits, so 1/3 prints as "0.33333334".
     */
    private String divide(double num1, double num2) {
        float ans = (float) (num1 / num2);
        return ans + "";
    }


    /**
     * Shows the message as a long toast centered on screen with zero offsets, using the Context
     * from setContextAndCalculation.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Either branch leaves the given model stored. context is untouched, so showToast still uses
     * whatever setContextAndCalculation stored earlier.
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
