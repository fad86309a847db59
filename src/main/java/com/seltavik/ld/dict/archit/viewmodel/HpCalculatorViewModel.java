/*
 * Validates numeric text from a shared WordViewModel and computes horsepower figures from a cubic
 * formula. The figures are written back with an " HP" suffix, and the object is passed to the
 * TermsListCallbacks repository. The pair path reads the first two inputs. The triple path reads
 * inputs three to five and reports the change between two computeHp results that share the third
 * input as their first factor. init must supply the context and the model before any calculate or
 * reset call. The two resets differ only in their follow-up repository call: clear after the pair,
 * refreshList after the triple.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;

/**
 * Backs the HP calculator screen: the pair form fills the first result and the triple form fills
 * the second, each reported through setViewModel.
 */
public class HpCalculatorViewModel extends AndroidViewModel {

    private WordViewModel inputValues;

    private Context context;

    /**
     * Set once in the constructor; every calculate and reset reports the shared model through it.
     */
    private TermsListCallbacks repository;

    public HpCalculatorViewModel(Application app, TermsListCallbacks repo) {
        super(app);
        this.repository = repo;
    }

    public void init(Context context, WordViewModel inputValues) {
        this.context = context;
        this.inputValues = inputValues;
    }

    public void calculateHpPair(){
        // Only the first two inputs are checked, so blank fields of the triple form do not block
        // this path.
        if (inputValues.getFirstValue() == null || inputValues.getFirstValue().equalsIgnoreCase("") || inputValues.getSecondValue() == null || inputValues.getSecondValue().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
            return;
        }

        if (inputValues.getFirstValue().length() <= 0 || inputValues.getSecondValue().length() <= 0) {
            showToast("Fields cannot be left blank");
            return;
        }

        // A lone "." is rejected because it passes the emptiness checks but is not a number.
        if (inputValues.getFirstValue().equalsIgnoreCase(".") || inputValues.getSecondValue().equalsIgnoreCase(".")) {
            showToast("Enter appropriate value");
            return;
        }

        double val1 = Double.parseDouble(inputValues.getFirstValue());
        double v2 = Double.parseDouble(inputValues.getSecondValue());
        // Example: val1=3000 and v2=100 give 3000 × 100³ / 234³ = 3e9 / 12,812,904 ≈ 234.14,
        // stored as about "234.14 HP".
        String hp2 = computeHp(val1, v2);
        inputValues.setFirstResult(hp2+" HP");
        repository.setViewModel(inputValues);
    }

    /**
     * Clears only the pair inputs and the first result, leaving the triple inputs and the second
     * result as they were.
     */
    public void resetPair(){
        inputValues.setFirstResult("");
        inputValues.setFirstValue("");
        inputValues.setSecondValue("");
        repository.setViewModel(inputValues);
        repository.clear();
    }

    public void calculateHpTriple(){
        if (inputValues.getThirdValue() == null || inputValues.getThirdValue().equalsIgnoreCase("") || inputValues.getFourthValue() == null || inputValues.getFourthValue().equalsIgnoreCase("") || inputValues.getFifthValue() == null || inputValues.getFifthValue().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
            return;
        }
        if (inputValues.getThirdValue().length() <= 0 || inputValues.getFourthValue().length() <= 0 || inputValues.getFifthValue().length() <= 0) {
            showToast("Fields cannot be left blank");
            return;
        }
        if (inputValues.getThirdValue().equalsIgnoreCase(".") || inputValues.getFourthValue().equalsIgnoreCase(".") || inputValues.getFifthValue().equalsIgnoreCase(".")) {
            showToast("Enter appropriate value");
            return;
        }

        // The third input is the common first factor for both horsepower values compared below.
        double v1 = Double.parseDouble(inputValues.getThirdValue());
        double v2 = Double.parseDouble(inputValues.getFourthValue());
        double v3 = Double.parseDouble(inputValues.getFifthValue());
        String hp2 = computeHpDifference(v1, v2, v3);
        inputValues.setSecondResult(hp2+" HP");
        repository.setViewModel(inputValues);
    }

    /**
     * Mirrors resetPair for the triple fields, but it ends with refreshList instead of clear.
     */
    public void resetTriple(){
        inputValues.setSecondResult("");
        inputValues.setThirdValue("");
        inputValues.setFourthValue("");
        inputValues.setFifthValue("");
        repository.setViewModel(inputValues);
        repository.refreshList();
    }

    private String computeHp(double velocity1, double velocity2){
        // The divisor is 234 cubed, 12,812,904, and is computed on every call.
        double toHP = 234;
        double hp2 = Math.pow(toHP, 3);
        // The float cast limits the returned text to float precision; callers parse it back when
        // they need a number.
        return (float) (velocity1 * (Math.pow(velocity2, 3.0) / hp2)) + "";
    }

    private String computeHpDifference(double velocity1, double velocity2, double velocity3){
        // Each value round-trips through its float string, so the subtraction works on
        // float-rounded numbers. Example: 3000, 100 and 110 give about 311.64 − 234.14 ≈ 77.5.
        double hp1 = Double.parseDouble(computeHp(velocity1, velocity2));
        double hp2 = Double.parseDouble(computeHp(velocity1, velocity3));
        double result = hp2 - hp1;
        return (float) result + "";
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context,
                msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Either branch leaves the field holding the given object.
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
