/*
 * Computes one value from four text fields of a WordViewModel with the formula in computeValue and
 * pushes the model back through ListCallbacks. init must run first to supply the context for
 * toasts and the model that calculate and clear read. Invalid input shows a centred long toast and
 * leaves the model untouched.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;

public class DetailPresenter extends AndroidViewModel {
    private WordViewModel wordModel;
    private Context context;
    private ListCallbacks callbacks;

    public DetailPresenter(Application application, ListCallbacks callbacks){
        super(application);
        this.callbacks=callbacks;
    }

    public void init(Context context, WordViewModel wordModel){
        this.context=context;
        this.wordModel = wordModel;

    }

    /**
     * All four fields must be non-null and non-empty, else "Fields cannot be left blank"; if any
     * one is a bare "." the check fails with "Enter appropriate value". Zero and negative numbers
     * are accepted.
     */
    public void calculate() {

        if (wordModel.getFirstValue() != null && !wordModel.getFirstValue().equalsIgnoreCase("") &&
                wordModel.getSecondValue() != null && !wordModel.getSecondValue().equalsIgnoreCase("") &&
                wordModel.getThirdValue() != null && !wordModel.getThirdValue().equalsIgnoreCase("") &&
                wordModel.getFourthValue() != null && !wordModel.getFourthValue().equalsIgnoreCase("")){
            if (wordModel.getFirstValue().length()>0 && wordModel.getSecondValue().length()>0 &&
                    wordModel.getThirdValue().length()>0 && wordModel.getFourthValue().length()>0)
            {
                if (!wordModel.getFirstValue().equalsIgnoreCase(".") && !wordModel.getSecondValue().equalsIgnoreCase(".") &&
                        !wordModel.getThirdValue().equalsIgnoreCase(".") && !wordModel.getFourthValue().equalsIgnoreCase(".")){
                    String result = computeValue(Double.parseDouble(wordModel.getFirstValue()), Double.parseDouble(wordModel.getSecondValue())
                            ,Double.parseDouble(wordModel.getThirdValue()), Double.parseDouble(wordModel.getFourthValue()));
                    wordModel.setResult(String.valueOf(result));
                    callbacks.setViewModel(wordModel);
                }else {
                    showToast("Enter appropriate value");
                }
            }
            else {
                showToast("Fields cannot be left blank");
            }
        }
        else {
            showToast("Fields cannot be left blank");
        }
    }
    /**
     * Empties all four inputs and the result before handing the model back, then asks the
     * callbacks to clear.
     */
    public void clear(){
        wordModel.setFirstValue("");
        wordModel.setSecondValue("");
        wordModel.setThirdValue("");
        wordModel.setFourthValue("");
        wordModel.setResult("");
        callbacks.setViewModel(wordModel);
        callbacks.clear();
    }

    /**
     * Computes 1.59923 * lt * h^4 * b / Nf^2 in double, then narrows to float before formatting.
     * Example: lt 1, h 2, b 1, Nf 2 gives 1.59923 * 16 / 4 = 6.39692. An Nf of 0 gives Infinity,
     * or NaN when the numerator is also 0, and that text becomes the result.
     */
    private String computeValue(double lt, double h, double b, double Nf){

        float Pc = (float)(1.59923 * lt * Math.pow(h, 4.000) * b / Math.pow(Nf, 2.000));
        return String.valueOf(Pc);
    }

    private void showToast(String message){

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Either branch leaves the field pointing at the given model.
     */
    public void setWordModel(WordViewModel wordModel) {
        if (this.wordModel ==null) {
            this.wordModel=wordModel;
        }
        else {
            this.wordModel=null;
            this.wordModel=wordModel;
        }

    }
}
