/*
 * Validates five text inputs held in a shared WordViewModel and turns them into numbers. It
 * derives four engine figures from them, writes those back into the same object as strings, and
 * hands the object to the ListCallbacks repository. init must run before calculateEngine or
 * resetEngine, because both read the inputValues field and showToast needs the stored context. A
 * reset blanks every input and result, pushes the blanked object, then asks the repository to
 * clear.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;

public class EngineCalculatorViewModel extends AndroidViewModel {

    /**
     * Supplied once by the constructor; it receives the mutated WordViewModel after every
     * successful calculation and every reset.
     */
    private ListCallbacks repository;

    private WordViewModel inputValues;

    /**
     * Used only to build toasts; stays null until init runs.
     */
    private Context context;

    public EngineCalculatorViewModel(Application app, ListCallbacks repo) {
        super(app);
        this.repository = repo;
    }

    public void init(Context context, WordViewModel inputValues) {
        this.context = context;
        this.inputValues = inputValues;
    }

    public void calculateEngine(){
        // A null or empty value in any of the five fields stops the calculation with a toast
        // before any parsing, so later steps can call methods on every value.
        if (inputValues.getFirstValue() == null || inputValues.getFirstValue().equalsIgnoreCase("") || inputValues.getSecondValue() == null || inputValues.getSecondValue().equalsIgnoreCase("") || inputValues.getThirdValue() == null || inputValues.getThirdValue().equalsIgnoreCase("") || inputValues.getFourthValue() == null || inputValues.getFourthValue().equalsIgnoreCase("") || inputValues.getFifthValue() == null || inputValues.getFifthValue().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
            return;
        }

        if (inputValues.getFirstValue().length() <= 0 || inputValues.getSecondValue().length() <= 0 || inputValues.getThirdValue().length() <= 0 || inputValues.getFourthValue().length() <= 0 || inputValues.getFifthValue().length() <= 0) {
            showToast("Fields cannot be left blank");
            return;
        }

        // A lone "." passes the emptiness checks but cannot be parsed as a number, so it is
        // rejected here with its own message.
        if (inputValues.getFirstValue().equalsIgnoreCase(".") || inputValues.getSecondValue().equalsIgnoreCase(".") || inputValues.getThirdValue().equalsIgnoreCase(".") || inputValues.getFourthValue().equalsIgnoreCase(".") || inputValues.getFifthValue().equalsIgnoreCase(".")) {
            showToast("Enter appropriate value");
            return;
        }

        double d = Double.parseDouble(inputValues.getFirstValue());
        // The second input is parsed as a double and then truncated toward zero, so "6.9" becomes
        // 6 cylinders.
        int z = (int) Double.parseDouble(inputValues.getSecondValue());
        double tb = Double.parseDouble(inputValues.getThirdValue());
        double od = Double.parseDouble(inputValues.getFourthValue());
        double accel = Double.parseDouble(inputValues.getFifthValue());

        computeEngineResults(d, z, tb, od, accel);
    }

    public void resetEngine(){
        inputValues.setFirstValue("");
        inputValues.setSecondValue("");
        inputValues.setThirdValue("");
        inputValues.setFourthValue("");
        inputValues.setFifthValue("");
        inputValues.setFirstResult("");
        inputValues.setSecondResult("");
        inputValues.setThirdResult("");
        inputValues.setFourthResult("");
        repository.setViewModel(inputValues);
        repository.clear();
    }

    private void computeEngineResults(double d, int z, double tb, double od, double accel) {
        // 22/7 (about 3.142857) is used as pi, so results differ slightly from ones based on
        // Math.PI.
        double pi = 22.0 / 7.0;
        double noOfCylinders = (double) z;
        double cubicInch = tb * noOfCylinders;
        // Example: d=4, z=6, tb=10, od=8, accel=100 gives cubicInch 60, boreBy 96 / (88/7) ≈
        // 7.636, engine ≈ 458.18 and press = 100 / 458.18 ≈ 0.2183.
        double boreBy = od * 12.0 / (d * pi);
        double engine = cubicInch * boreBy;
        // The second result repeats boreBy unchanged.
        double disp = boreBy;
        double press = accel / engine;
        // Each value is narrowed to float before string concatenation, so results show float
        // precision, for example "60.0" for 60.
        inputValues.setFirstResult((float) cubicInch+"");
        inputValues.setSecondResult((float) disp+"");
        inputValues.setThirdResult((float) engine+"");
        inputValues.setFourthResult((float) press+"");
        // The repository receives the same object this class mutates, so it sees all four results
        // at once.
        repository.setViewModel(inputValues);
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context,
                msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Either branch ends with the field pointing at the given object; unlike init, this leaves
     * context unchanged.
     */
    public void setInputValues(WordViewModel inputValues) {
        if (this.inputValues == null)
            this.inputValues = inputValues;
        else {
            this.inputValues = null;
            this.inputValues = inputValues;
        }
    }

}
