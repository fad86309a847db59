/*
 * Drives a series or parallel resistor or capacitor calculator. The variant is picked by comparing
 * the "title" intent extra with string resources. onCountChanged turns a typed count from 1 to 100
 * into that many EditText rows added through the navigator. onCalculate reads those rows back
 * through computeResult and shows the combined value with its unit. The inputFields array built by
 * buildInputFields and the hasError flag set by computeResult are the state shared between these
 * steps. attach must run before any other call, and a count must have produced rows before
 * onCalculate reads them.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.SubtitleItem;
import com.seltavik.ld.dict.archit.callbacks.LayoutCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

public class SeriesParallelViewModel extends AndroidViewModel {

    /**
     * Holds one EditText per row, indexed from 0; it stays null until the first valid count.
     */
    private EditText inputFields[] = null;
    private Context context;
    private LayoutCallbacks navigator;
    private String title = "";
    /**
     * computeResult sets this on every path that visits a row, and onCalculate reads it right
     * after to decide whether the result is shown.
     */
    private boolean hasError = false;
    public String inputValue = "";
    /**
     * Carries a corrected count text back to the navigator for display.
     */
    private SubtitleItem values;

    public SeriesParallelViewModel(Application application, LayoutCallbacks navigator) {
        super(application);
        this.navigator = navigator;
        values = new SubtitleItem();
    }

    public void attach(Context context, Intent parentIntent) {
        this.context = context;
        title = parentIntent.getStringExtra("title");
    }

    /**
     * Only counts from 1 to 100 build rows. An empty text clears the rows, and a zero or negative
     * count does nothing.
     */
    public void onCountChanged(String newText) {
        if (newText.length() > 0 && Integer.parseInt(newText) > 0 && Integer.parseInt(newText) <= 100) {
            // A padded value such as "0050" parses to 50 but is four characters long. The shown
            // count is replaced by "100" and a toast appears, while rows are still built for 50.
            if (newText.length() > 3) {
                values.setSubtitle("100");
                navigator.showValues(values);
                if (title.contains("Resistor"))
                    showToast("Number of resistors can't be greater than 100");
                else
                    showToast("Number of capacitors can't be greater than 100");
            }
            buildInputFields(Integer.parseInt(newText));
        } else {
            if (newText.length() == 0)
                navigator.clear();
            // For counts above 100 the last typed digit is dropped, so "150" becomes "15", and
            // that text is sent back for display with a warning toast.
            if (newText.length() > 0 && Integer.parseInt(newText) > 0 && Integer.parseInt(newText) > 100) {
                newText = newText.substring(0, newText.length() - 1);
                values.setSubtitle(newText);
                navigator.showValues(values);
                if (title.contains("Resistor"))
                    showToast("Number of resistors can't be greater than 100");
                else
                    showToast("Number of capacitors can't be greater than 100");
            }

        }
    }

    /**
     * editText is the row count. It also bounds the loop in computeResult, so it must not exceed
     * the number of rows built.
     */
    public void onCalculate(View view, String editText) {
        if (editText != null && !editText.equalsIgnoreCase("")) {
            if (editText.length() > 0 && Integer.parseInt(editText) > 0) {
                navigator.setResultVisible(true);
                String seriesUnit = "";
                if (title.contains("Resistor"))
                    seriesUnit = "Ohms";
                else
                    seriesUnit = "nF";

                navigator.setResultVisible(true);
                String resultText = "";
                // Only the series resistor total is rounded to a whole number here; for example,
                // 1.4 + 2.3 totals about 3.7 and is shown as "4 Ohms". The other variants show the
                // three-decimal double from computeResult.
                if (title.equalsIgnoreCase(context.getString(R.string.series_resistor_calculator)))
                    resultText = (long) Math.round(computeResult(editText)) + " " + seriesUnit;
                else
                    resultText = computeResult(editText) + " " + seriesUnit;


                // When hasError is set, computeResult has already shown a toast, so this branch
                // only hides the result area.
                if (!hasError)
                    navigator.showResult(resultText);
                else
                    navigator.setResultVisible(false);

            } else {
                if (title.contains("Resistor"))
                    showToast("Enter number of resistors");
                else
                    showToast("Enter number of capacitors");

            }
        } else {
            if (title.contains("Resistor"))
                showToast("Enter number of resistors");
            else
                showToast("Enter number of capacitors");

        }
    }

    public void reset() {
        navigator.resetLayout();
    }

    /**
     * Rounds half up to three decimals: 0.3333… becomes 333.33…, rounds to 333 and returns 0.333.
     */
    private double round3(double value) {
        long factor = (long) Math.pow(10, 3);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Each variant loops over the first count rows and stops at the first bad row, returning 0
     * with hasError set. An empty row is marked 0 and gets the mandatory-fields toast. A lone dot,
     * a zero or unparsable text is marked -1 and gets the invalid-value toast. Because -1 is that
     * marker, a row holding exactly -1 also takes the invalid path. A title matching no variant
     * returns 0.
     */
    private double computeResult(String editText) {
        double value1 = 0;
        double value2 = 0;
        double result = 0;
        if (title.equalsIgnoreCase(context.getString(R.string.series_capacitor_calculator))) {
            result = 0;
            // Series capacitors combine as the reciprocal of summed reciprocals: rows 3 and 6 give
            // 1/3 + 1/6 = 0.5, so the result is 2.0 nF.
            for (int i = 0; i < Integer.parseInt(editText); i++) {

                if (inputFields[i] == null || inputFields[i].getText().toString().equalsIgnoreCase("")) {
                    value1 = 0;
                } else {
                    try {
                        if (inputFields[i].getText().toString().equalsIgnoreCase(".") || Double.parseDouble(inputFields[i].getText().toString()) == 0)
                            value1 = -1;
                        else
                            value1 = Double.parseDouble(inputFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        value1 = -1;
                    }
                }

                if (value1 == 0) {
                    showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
                    hasError = true;
                    return 0;
                } else if (value1 == -1) {
                    showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
                    hasError = true;
                    return 0;

                } else {
                    hasError = false;

                    value2 = 1 / value1;
                    result = result + value2;

                }

            }
            result = 1 / result;

            result = round3(result);
            return result;
        }

        // Series resistors are summed directly. This branch skips round3 because onCalculate
        // rounds its result to a whole number.
        if (title.equalsIgnoreCase(context.getString(R.string.series_resistor_calculator))) {

            for (int i = 0; i < Integer.parseInt(editText); i++) {

                if (inputFields[i] == null || inputFields[i].getText().toString().equalsIgnoreCase("")) {
                    value1 = 0;
                } else {
                    try {
                        if (inputFields[i].getText().toString().equalsIgnoreCase(".") || Double.parseDouble(inputFields[i].getText().toString()) == 0)
                            value1 = -1;
                        else
                            value1 = Double.parseDouble(inputFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        value1 = -1;

                    }
                }


                if (value1 == 0) {
                    showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
                    hasError = true;
                    return 0;
                } else if (value1 == -1) {
                    showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
                    hasError = true;
                    return 0;
                } else {
                    hasError = false;
                    // running total keeps the fractional part of each value
                    result = value1 + result;
                }

            }
        }

        // Parallel capacitors are summed and then rounded: 1.5 and 2.25 give 3.75.
        if (title.equalsIgnoreCase(context.getString(R.string.parallel_capacitor_calculator))) {
            result = 0;
            for (int i = 0; i < Integer.parseInt(editText); i++) {

                if (inputFields[i] == null || inputFields[i].getText().toString().equalsIgnoreCase("")) {
                    value1 = 0;
                } else {
                    try {
                        if (inputFields[i].getText().toString().equalsIgnoreCase(".") || Double.parseDouble(inputFields[i].getText().toString()) == 0)
                            value1 = -1;
                        else
                            value1 = Double.parseDouble(inputFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        value1 = -1;

                    }
                }


                if (value1 == 0) {
                    showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
                    hasError = true;
                    return 0;
                } else if (value1 == -1) {
                    showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
                    hasError = true;
                    return 0;

                } else {
                    hasError = false;

                    value2 = value1;
                    result = result + value2;

                }

            }
            result = round3(result);
            return result;
        }
        // Parallel resistors use the same reciprocal sum as series capacitors: 3 and 6 Ohms give
        // 2.0 Ohms.
        if (title.equalsIgnoreCase(context.getString(R.string.parallel_resistor_calculator))) {

            result = 0;
            for (int i = 0; i < Integer.parseInt(editText); i++) {

                if (inputFields[i] == null || inputFields[i].getText().toString().equalsIgnoreCase("")) {
                    value1 = 0;
                } else {
                    try {
                        if (inputFields[i].getText().toString().equalsIgnoreCase(".") || Double.parseDouble(inputFields[i].getText().toString()) == 0)
                            value1 = -1;
                        else
                            value1 = Double.parseDouble(inputFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        value1 = -1;
                    }
                }


                if (value1 == 0) {
                    showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
                    hasError = true;
                    return 0;

                } else if (value1 == -1) {
                    showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
                    hasError = true;
                    return 0;

                } else {
                    hasError = false;
                    value2 = 1 / value1;
                    result = result + value2;


                }

            }
            result = 1 / result;

            result = round3(result);
        }


        return result;
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Clears the old rows first and then creates a fresh array, so text typed into earlier rows is
     * discarded on each count change.
     */
    private void buildInputFields(int numFields) {

        navigator.clear();
        inputFields = null;
        if (numFields != 0)
            inputFields = new EditText[numFields];

        for (int i = 0; i < numFields; i++) {

            LinearLayout linearLayout = new LinearLayout(context);
            // Row ids run from numFields up to 2 × numFields − 1; for example, three rows get 3, 4
            // and 5.
            linearLayout.setId(numFields + i);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            configureField(linearLayout, i);

            navigator.addRow(linearLayout);
        }
    }

    /**
     * The field is stored in inputFields before it is added to the row, and computeResult later
     * reads its text from that array.
     */
    private void configureField(LinearLayout linearLayout, int idx) {
        inputFields[idx] = new EditText(context);
        // The decimal and signed flags let the keyboard offer a dot and a minus sign;
        // computeResult still rejects zero and a lone dot.
        inputFields[idx].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (title.equalsIgnoreCase(context.getString(R.string.series_capacitor_calculator))) {
            // Hints count from 0, so the first row reads "Capacitor C0 (nF)".
            inputFields[idx].setHint("Capacitor C" + idx + " (nF)");
        }

        if (title.equalsIgnoreCase(context.getString(R.string.series_resistor_calculator))) {
            inputFields[idx].setHint("Resistor R" + idx + " (Ohms)");
        }

        if (title.equalsIgnoreCase(context.getString(R.string.parallel_capacitor_calculator))) {
            inputFields[idx].setHint("Capacitor C" + idx + " (nF)");
        }

        if (title.equalsIgnoreCase(context.getString(R.string.parallel_resistor_calculator))) {
            inputFields[idx].setHint("Resistor R" + idx + " (Ohms)");
        }
        inputFields[idx].setLayoutParams(editTextLayoutParams);
        InputFilter[] editFilters = new InputFilter[1];
        // Caps each entry at 10 characters.
        editFilters[0] = new InputFilter.LengthFilter(10);
        inputFields[idx].setFilters(editFilters);
        linearLayout.addView(inputFields[idx]);

    }
}
