/*
 * Solves a four-quantity relation from any two of its values. The four text fields of a WordInfo
 * (imageUrl, word, meaning, example) serve as numeric slots one to four. The slots obey third =
 * first / second and fourth = first × second, so first 12 and second 2 give third 6 and fourth 24.
 * calculate parses the slots, requires exactly two nonzero numbers, fills in the missing pair and
 * hands all four back through the navigator. updateButtonStates reads the same slots to enable or
 * disable inputs. attach must run before either.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.callbacks.SettingsCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

public class OhmsLawViewModel extends AndroidViewModel {
    private Context context;
    private WordInfo inputModel;
    /**
     * Parsed slot values; the solve branches treat 0 as an unused slot.
     */
    private double firstValue = 0;
    private double secondValue = 0;
    private double thirdValue = 0;
    private double fourthValue = 0;
    private SettingsCallbacks navigator;

    public OhmsLawViewModel(Application application, SettingsCallbacks navigator) {
        super(application);
        this.navigator = navigator;
    }

    public void attach(Context context, WordInfo inputModel) {
        this.context = context;
        this.inputModel = inputModel;
    }

    public void calculate() {
        solve();
    }

    public void reset() {
        navigator.clear();
    }

    /**
     * Counts the filled slots. Once two or more are filled, every empty slot is disabled; all four
     * are re-enabled only when the count drops below two.
     */
    public void updateButtonStates() {
        int irCount = 0;
        int wordCount = 0;
        int meaningCount = 0;
        int exampleCount = 0;

        if (inputModel.getImageUrl()!=null && inputModel.getImageUrl().length() > 0) {
            irCount = 1;
        }
        if (inputModel.getWord()!=null && inputModel.getWord().length() > 0) {
            wordCount = 1;
        }
        if (inputModel.getMeaning()!=null && inputModel.getMeaning().length() > 0) {
            meaningCount = 1;
        }
        if (inputModel.getExample()!=null && inputModel.getExample().length() > 0) {
            exampleCount = 1;
        }

        int count = irCount + wordCount + meaningCount + exampleCount;
        System.out.println("count of edittext click: - " + count);
        // Disabling is one way here: no single slot is re-enabled, so a slot stays disabled until
        // fewer than two are filled.
        if (count >= 2) {
            if (inputModel.getImageUrl().equalsIgnoreCase(""))
                navigator.setFirstEnabled(false);
            if (inputModel.getWord().equalsIgnoreCase(""))
                navigator.setSecondEnabled(false);
            if (inputModel.getMeaning().equalsIgnoreCase(""))
                navigator.setThirdEnabled(false);
            if (inputModel.getExample().equalsIgnoreCase(""))
                navigator.setFourthEnabled(false);
        } else {
            navigator.setFirstEnabled(true);
            navigator.setSecondEnabled(true);
            navigator.setThirdEnabled(true);
            navigator.setFourthEnabled(true);
        }
    }

    /**
     * The values are reset to 0 on each run so that numbers left from the previous result don't
     * affect which pair branch is taken below.
     */
    private void solve() {
        boolean invalidValueFlag = false;
        firstValue = 0;
        secondValue = 0;
        thirdValue = 0;
        fourthValue = 0;
        int counter = 0;
        if (inputModel.getImageUrl()!=null && inputModel.getImageUrl().length() > 0) {


            // A lone dot, or a value that parses to zero, marks the input invalid instead of
            // counting it, since zero would read as an unused slot. Negative numbers count as
            // given.
            if (inputModel.getImageUrl().equalsIgnoreCase(".") || Double.parseDouble(inputModel.getImageUrl()) == 0)
                invalidValueFlag = true;
            else {
                counter++;
                firstValue = Double.parseDouble(inputModel.getImageUrl());
            }
        }

        if (inputModel.getWord()!=null && inputModel.getWord().length() > 0) {


            if (inputModel.getWord().equalsIgnoreCase(".") || Double.parseDouble(inputModel.getWord()) == 0)
                invalidValueFlag = true;
            else {
                counter++;
                secondValue = Double.parseDouble(inputModel.getWord());
            }
        }

        if (inputModel.getMeaning()!=null && inputModel.getMeaning().length() > 0) {


            if (inputModel.getMeaning().equalsIgnoreCase(".") || Double.parseDouble(inputModel.getMeaning()) == 0)
                invalidValueFlag = true;
            else {
                counter++;
                thirdValue = Double.parseDouble(inputModel.getMeaning());
            }
        }

        if (inputModel.getExample()!=null && inputModel.getExample().length() > 0) {
            if (inputModel.getExample().equalsIgnoreCase(".") || Double.parseDouble(inputModel.getExample()) == 0)
                invalidValueFlag = true;
            else {
                counter++;
                fourthValue = Double.parseDouble(inputModel.getExample());
            }
        }


        // An invalid entry takes priority over a wrong count, so "." plus three numbers still
        // shows the invalid-value message.
        if (invalidValueFlag) {
            showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
            return;
        } else {
            if (counter != 2) {
                showToast("Enter two values");
                return;
            } else {
                // The first matching pair decides, and each branch rearranges the same two
                // relations. For example, third 6 and fourth 24 give second = √(24 / 6) = 2 and
                // first = √(24 × 6) = 12.
                if (firstValue != 0 && secondValue != 0) {
                    thirdValue = firstValue / secondValue;
                    fourthValue = firstValue * secondValue;

                } else if (firstValue != 0 && thirdValue != 0) {
                    secondValue = firstValue / thirdValue;
                    fourthValue = (firstValue * firstValue) / thirdValue;

                } else if (firstValue != 0 && fourthValue != 0) {

                    secondValue = fourthValue / firstValue;
                    thirdValue = ((firstValue * firstValue) / fourthValue);

                } else if (secondValue != 0 && thirdValue != 0) {

                    firstValue = secondValue * thirdValue;
                    fourthValue = secondValue * secondValue * thirdValue;

                } else if (secondValue != 0 && fourthValue != 0) {

                    firstValue = fourthValue / secondValue;
                    thirdValue = fourthValue / (secondValue * secondValue);

                } else if (thirdValue != 0 && fourthValue != 0) {

                    secondValue = Math.sqrt(fourthValue / thirdValue);
                    firstValue = Math.sqrt(fourthValue * thirdValue);
                }
                publishResults();
            }
        }
    }

    /**
     * Writes back by string concatenation, so whole results appear with a trailing ".0", such as
     * "6.0".
     */
    private void publishResults()
    {
        inputModel.setImageUrl(firstValue + "");
        inputModel.setWord(secondValue + "");
        inputModel.setMeaning(thirdValue + "");
        inputModel.setExample(fourthValue + "");
        navigator.showInputs(inputModel);
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Swaps in the model that later calls read and write; both branches end holding the new
     * reference.
     */
    public void setInputModel(WordInfo inputModel) {
        if(this.inputModel == null)
        {
            this.inputModel = inputModel;
        }else{
            this.inputModel= null;
            this.inputModel = inputModel;

        }
    }
}
