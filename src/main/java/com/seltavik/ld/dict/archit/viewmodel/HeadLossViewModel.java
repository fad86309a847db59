/*
 * Computes a head-loss figure from seven text inputs held in a WordViewModel and pushes the
 * updated model back through a callback. setup must supply the context for toasts and the model
 * before calculate or reset; calculate validates and writes the result, reset blanks every field,
 * and both hand the model to setViewModel.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;

public class HeadLossViewModel extends AndroidViewModel {

    private Context context;
    private WordViewModel input;
    private ListCallbacks listener;

    public HeadLossViewModel(Application application, ListCallbacks listener) {
        super(application);
        this.listener = listener;
    }

    public void setup(Context context, WordViewModel input) {
        this.context = context;
        this.input = input;
    }

    /**
     * Null or empty fields are caught first and a lone "." next, so parsing only sees non-empty
     * strings. Zero values are not rejected: a density of 0 makes the pressure term divide by
     * zero, giving Infinity or NaN in the result.
     */
    public void calculate() {
        if (input.getV1() == null || input.getV1().equalsIgnoreCase("") || input.getV2() == null || input.getV2().equalsIgnoreCase("") || input.getP1() == null || input.getP1().equalsIgnoreCase("") || input.getP2() == null || input.getP2().equalsIgnoreCase("") || input.getG1() == null || input.getG1().equalsIgnoreCase("") || input.getG2() == null || input.getG2().equalsIgnoreCase("") || input.getDensity() == null || input.getDensity().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
        } else if (input.getV1().length() <= 0 || input.getV2().length() <= 0 || input.getP1().length() <= 0 || input.getP2().length() <= 0 || input.getG1().length() <= 0 || input.getG2().length() <= 0 || input.getDensity().length() <= 0) {
            showToast("Fields cannot be left blank");
        } else if (input.getV1().equalsIgnoreCase(".")  || input.getV2().equalsIgnoreCase(".")  || input.getP1().equalsIgnoreCase(".") || input.getP2().equalsIgnoreCase(".")  || input.getG1().equalsIgnoreCase(".")  || input.getG2().equalsIgnoreCase(".")  || input.getDensity().equalsIgnoreCase(".")) {
            showToast("Enter appropriate value");
        } else {
            input.setHeadLoss(computeHeadLoss(Double.parseDouble(input.getV1()), Double.parseDouble(input.getV2()), Double.parseDouble(input.getP1()), Double.parseDouble(input.getP2()), Double.parseDouble(input.getG1()), Double.parseDouble(input.getG2()), Double.parseDouble(input.getDensity().toString())) + " m");
            listener.setViewModel(input);
        }
    }

    /**
     * Every input and the result are blanked and pushed before clear, so the screen receives the
     * empty model first.
     */
    public void reset() {
        input.setV1("");
        input.setV2("");
        input.setP1("");
        input.setP2("");
        input.setG1("");
        input.setG2("");
        input.setDensity("");
        input.setHeadLoss("");
        listener.setViewModel(input);
        listener.clear();
    }

    /**
     * 19.6 is twice the 9.8 used in the pressure term. Example: v1 10, v2 8, p1 2000, p2 1000, g1
     * 4, g2 2, d 1000 gives 2 + 1000 / 9800 + 2 / 19.6, about 2.204; the float cast keeps the
     * printed digits short.
     */
    private String computeHeadLoss(double v1, double v2, double p1, double p2, double g1, double g2, double d) {
        double headLoss = (v1 - v2) + ((p1 - p2) / (d * 9.8)) + ((g1 - g2) / 19.6);
        return (float) headLoss + "";
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context , message , Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER , 0 , 0);
        toast.show();
    }

    /**
     * Either branch leaves this.input pointing at the given model; context stays as setup set it.
     */
    public void setInput(WordViewModel input) {
        if (this.input == null) {
            this.input = input;
        } else {
            this.input = null;
            this.input = input;
        }
    }
}
