/*
 * Turns four spinner selections (two digit bands, a multiplier band and a tolerance band) into a
 * resistance text and a tolerance percentage. The constructor fills the lookup lists. attach
 * stores the context and result model and hands four adapters to the navigator. Each
 * onSelectionChanged reads the selected positions back from the navigator, writes both values into
 * the shared result model and asks the navigator to display it. attach must run before
 * onSelectionChanged or reset, because both write into the model it supplies.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.callbacks.SpinnerCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class ColorCodeViewModel extends AndroidViewModel {

    private SpinnerCallbacks navigator;
    private Context context;
    private WordViewModel resultModel;
    /**
     * Each spinner list starts with a placeholder label at position 0, so a real choice at
     * position p maps to entry p - 1 of digits or multipliers.
     */
    private ArrayList<String> strip1Colors;
    private ArrayList<String> strip2Colors;
    private ArrayList<String> strip3Colors;
    private ArrayList<String> toleranceNames;
    private ArrayList<String> digits;
    private ArrayList<Integer> multipliers;
    private ArrayList<String> tolerancePercents;


    public ColorCodeViewModel(Application application, SpinnerCallbacks navigator) {
        super(application);
        this.navigator = navigator;
        loadBandData();
    }

    public void attach(Context context, WordViewModel values) {
        this.context = context;
        this.resultModel = values;
        // The adapters are built here rather than in the constructor because ArrayAdapter needs
        // the context that only attach supplies.
        populateSpinners();
    }

    private void populateSpinners() {
        ArrayAdapter<String> strip1SpinnerAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text_view,
                strip1Colors);

        ArrayAdapter<String> strip2SpinnerAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text_view,
                strip2Colors);
      
        ArrayAdapter<String> multiplierSpinnerAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text_view,
                strip3Colors);

        ArrayAdapter<String> toleranceSpinnerAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text_view,
                toleranceNames);

        navigator.setSpinnerAdapters(
                strip1SpinnerAdapter,
                strip2SpinnerAdapter,
                multiplierSpinnerAdapter,
                toleranceSpinnerAdapter);
    }

    public void onSelectionChanged() {
        calculateResistance();
    }

    /**
     * Empties both result strings and pushes them to the display before asking the navigator to
     * clear its own controls.
     */
    public void reset() {
        resultModel.setFirstValue("");
        resultModel.setSecondValue("");
        navigator.displayResult(resultModel);
        navigator.clear();
    }

    private void calculateResistance() {
        String resistance = "";
        int band1Selection = navigator.getStrip1Selection();
        int band2Selection = navigator.getStrip2Selection();
        int multiplierSelection = navigator.getMultiplierSelection();
        int toleranceSelection = navigator.getToleranceSelection();
       
        // A band left on its placeholder adds no digit; for example Brown (position 2) then Black
        // (position 1) gives "1" + "0" = "10".
        if (band1Selection > 0) {
            resistance = resistance + digits.get(band1Selection - 1);
        }
        if (band2Selection > 0) {
            resistance = resistance + digits.get(band2Selection - 1);
        }
        // The multiplier applies only once at least one digit exists. With Red (position 3) the
        // factor is multipliers.get(2) = 100, so "10" becomes "1000". Gold (9) and Silver (10)
        // exceed size - 2 = 8 and take the last two entries, 10 and 100, so "47" with Gold gives
        // 4.7.
        if (multiplierSelection > 0) {
            if (resistance.length() > 0) {
                int baseValue = Integer.parseInt(resistance);
                // gold and silver bands divide instead of multiply
                if (multiplierSelection > multipliers.size() - 2)
                    resistance = baseValue / multipliers.get(multiplierSelection - 1).doubleValue() + "";
                else
                    resistance = baseValue * multipliers.get(multiplierSelection - 1) + "";
            }
        }
        // With no digit band chosen the text falls back to "0", whatever the multiplier is.
        if (resistance.length() == 0) {
            resistance = "0";
        }
        resultModel.setFirstValue(resistance + " ohms");
        // The tolerance position indexes tolerancePercents directly, without the minus one, so the
        // placeholder and "None" both yield 20%, Silver 10% and Gold 5%.
        resultModel.setSecondValue(tolerancePercents.get(toleranceSelection));
        navigator.displayResult(resultModel);
    }


    /**
     * These lists must stay aligned. Each colour list has 11 entries (a placeholder plus ten
     * colours) against 10 digits and 10 multipliers, and toleranceNames and tolerancePercents both
     * have 4.
     */
    private void loadBandData() {
        strip1Colors = new ArrayList<String>();
        strip1Colors.add("Strip 1");
        strip1Colors.add("Black ");
        strip1Colors.add("Brown");
        strip1Colors.add("Red");
        strip1Colors.add("Orange");
        strip1Colors.add("Yellow");
        strip1Colors.add("Green");
        strip1Colors.add("Blue");
        strip1Colors.add("Violet");
        strip1Colors.add("Gray");
        strip1Colors.add("White");

        strip2Colors = new ArrayList<String>();
        strip2Colors.add("Strip 2");
        strip2Colors.add("Black ");
        strip2Colors.add("Brown");
        strip2Colors.add("Red");
        strip2Colors.add("Orange");
        strip2Colors.add("Yellow");
        strip2Colors.add("Green");
        strip2Colors.add("Blue");
        strip2Colors.add("Violet");
        strip2Colors.add("Gray");
        strip2Colors.add("White");

        strip3Colors = new ArrayList<String>();
        strip3Colors.add("Strip 3");
        strip3Colors.add("Black ");
        strip3Colors.add("Brown");
        strip3Colors.add("Red");
        strip3Colors.add("Orange");
        strip3Colors.add("Yellow");
        strip3Colors.add("Green");
        strip3Colors.add("Blue");
        strip3Colors.add("Violet");
        strip3Colors.add("Gold");
        strip3Colors.add("Silver");


        toleranceNames = new ArrayList<String>();
        toleranceNames.add("Tolerance");
        toleranceNames.add("None");
        toleranceNames.add("Silver");
        toleranceNames.add("Gold");

        digits = new ArrayList<String>();
        digits.add("0");
        digits.add("1");
        digits.add("2");
        digits.add("3");
        digits.add("4");
        digits.add("5");
        digits.add("6");
        digits.add("7");
        digits.add("8");
        digits.add("9");

        multipliers = new ArrayList<Integer>();
        multipliers.add(1);
        multipliers.add(10);
        multipliers.add(100);
        multipliers.add(1000);
        multipliers.add(10000);
        multipliers.add(100000);
        multipliers.add(1000000);
        multipliers.add(10000000);
        // These two entries line up with Gold and Silver at spinner positions 9 and 10 of
        // strip3Colors, and calculateResistance uses their values 10 and 100 as divisors.
        multipliers.add(10);
        multipliers.add(100);

        tolerancePercents = new ArrayList<String>();
        tolerancePercents.add("20%");
        tolerancePercents.add("20%");
        tolerancePercents.add("10%");
        tolerancePercents.add("5%");

    }

    /**
     * Replaces the model that later calculations and reset write into; both branches end holding
     * the new reference.
     */
    public void setResultModel(WordViewModel resultModel) {
        if(this.resultModel==null)
        {
            this.resultModel = resultModel;
        }else{
            this.resultModel = null;
            this.resultModel = resultModel;

        }
    }

}
