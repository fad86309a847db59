/*
 * Sizes copper and aluminium conductors from three numeric inputs and hands the chosen sizes back
 * to the screen through a callback. setup must run first: it supplies the context used for toasts
 * and the WordInfo whose word, pronunciation and partOfSpeech strings carry the inputs. The
 * callback reports the voltage spinner position and the checked phase radio button. calculate
 * validates the inputs, computeWireSizes turns them into two areas and walks four parallel 30-row
 * tables built once in the constructor, and the resulting labels are written back into the same
 * WordInfo before setItems publishes it. Problems are reported only as centered toasts.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.callbacks.PagerCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class CableSizeViewModel extends AndroidViewModel {

    /**
     * Phase multiplier applied to both areas: 1.0 for single phase, 0.866 for three phase.
     */
    private double factor;
    /**
     * Aluminium current limits, one per row; a row fits aluminium only if powerLength does not
     * exceed its value, while ratings plays the same part for copper.
     */
    private int[] ampacities;
    /**
     * Area thresholds per row, ascending from 1620 to 2000000; both computed areas are compared
     * with them.
     */
    private int[] ampacityLimits;
    private int[] ratings;
    private String[] wireSizes;
    /**
     * Outputs of the last computeWireSizes: a size label, "Invalid Result", or null after an
     * oversize area.
     */
    private String aluminiumSize, copperSize;
    private double copperResistivity, aluminiumResistivity;
    private PagerCallbacks listener;
    /**
     * Carries the inputs in and, after a successful calculate, the two sizes out.
     */
    private WordInfo input;
    private ArrayList<String> voltages;
    private ArrayAdapter<String> adapter;

    private Context context;

    /**
     * The arrays must exist before populateTables fills them, and the voltage labels follow the
     * spinner positions that computeWireSizes maps to 120, 240 and 480 volts.
     */
    public CableSizeViewModel(Application application, PagerCallbacks listener) {
        super(application);
        wireSizes = new String[30];
        ampacityLimits = new int[30];
        ampacities = new int[30];
        ratings = new int[30];
        copperResistivity = 11.2;
        aluminiumResistivity = 17.4;
        this.listener = listener;
        populateTables();
        voltages = new ArrayList<>();
        voltages.add("120 Volt");
        voltages.add("240 Volt");
        voltages.add("480 Volt");
    }

    /**
     * Must run before calculate, getAdapter or any toast, since those read the context and
     * WordInfo stored here.
     */
    public void setup(Context context, WordInfo input) {
        this.context = context;
        this.input = input;
        createAdapter();
    }

    private void createAdapter() {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, voltages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    /**
     * Checks run in order so each can rely on the earlier ones: null fields, then empty fields,
     * then a lone "." or a value that parses to zero. Double.parseDouble is therefore only reached
     * with non-null, non-empty strings.
     */
    public void calculate() {
        if (input.getWord() == null || input.getPronunciation() == null || input.getPartOfSpeech() == null) {
            showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
        } else if (input.getWord().length() <= 0 || input.getPronunciation().length() <= 0 || input.getPartOfSpeech().length() <= 0) {
            showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
        } else if (input.getWord().equalsIgnoreCase(".")  || input.getPronunciation().equalsIgnoreCase(".")  || input.getPartOfSpeech().equalsIgnoreCase(".")
                || Double.parseDouble(input.getWord()) == 0 || Double.parseDouble(input.getPronunciation()) == 0 || Double.parseDouble(input.getPartOfSpeech()) == 0) {
            showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
        } else {
            // copperSize is null here after the oversize path in computeWireSizes, which has
            // already shown its own toast, so returning skips publishing.
            computeWireSizes();
            if (copperSize == null) {
                return;
            }
            input.setSource(copperSize);//store copper size in source field
            input.setCategory(aluminiumSize);//store aluminium size in category field
            input.setFavorite(true);
            listener.setItems(input);
        }
    }

    /**
     * Clearing is left entirely to the callback; the stored input fields are not touched here.
     */
    public void reset() {
        listener.clear();
    }

    /**
     * Picks, for each metal, the first table row whose area threshold and current limit both hold.
     * Results land in copperSize and aluminiumSize rather than being returned, and calculate reads
     * them right after.
     */
    private void computeWireSizes() {
        int voltage = 120;
        // Positions outside 0 to 2 match no case and keep the 120 volt default.
        switch (listener.getStartIndex()) {
            case 0:
                voltage = 120;//120 Volt
                break;
            case 1:
                voltage = 240;//240 Volt
                break;
            case 2:
                voltage = 480;//480 Volt
                break;
        }
        System.out.println("Enter phase 1 or 3");
        int phase = 1;
        // The value is compared with radio button ids, not with 1 or 3; any other id keeps single
        // phase.
        switch (listener.getCount()) {

            case R.id.radioGroupButton0:
                phase = 1;//Single Phase
                break;
            case R.id.radioGroupButton1:
                phase = 3;//Three Phase
                break;
        }
        double powerLength = Double.parseDouble(input.getWord());
        double conductorLength = Double.parseDouble(input.getPronunciation());
        double voltageDrop = Double.parseDouble(input.getPartOfSpeech());

        double kWRating = voltage;
        // Because loadCurrent is voltageDrop / voltage and the formulas below divide by
        // loadCurrent * kWRating, the voltage cancels, so each area is 2 * resistivity *
        // powerLength * conductorLength / voltageDrop, times factor.
        double loadCurrent = (voltageDrop / kWRating);
        double cMils_Cp = 0;
        double cMils_Al = 0;

        // Voltage and phase always have nonzero defaults and calculate rejects zero inputs; if
        // this branch ran, copperSize and aluminiumSize would keep whatever the previous call
        // left.
        if (voltage == 0 || phase == 0 || powerLength == 0 || conductorLength == 0 || loadCurrent == 0) {
            System.out.println("Enter Fields");
        } else {
            if (phase == 1) {
                factor = 1.0;
            }
            if (phase == 3) {
                factor = 0.866;
            }
            // Example, single phase, powerLength 20, conductorLength 100, voltageDrop 3: copper is
            // 2 * 11.2 * 20 * 100 / 3, about 14933, and aluminium is 2 * 17.4 * 20 * 100 / 3 =
            // 23200.
            cMils_Cp = (2 * copperResistivity * powerLength * conductorLength) / (loadCurrent * kWRating);
            cMils_Cp *= factor;
            cMils_Al = (2 * aluminiumResistivity * powerLength * conductorLength) / (loadCurrent * kWRating);
            cMils_Al *= factor;
            // Results above 2,000,000 fall past the largest table entry, so no size is picked.
            // copperSize and aluminiumSize are cleared so that no result is published.
            if (!(cMils_Cp <= 2000000) || !(cMils_Al < 2000000.0)) {
                showToast("Try with a Smaller Distance");
                copperSize = null;
                aluminiumSize = null;
                return;
            } else {
                // Every failing row moves the choice to the next row, so the last failing row
                // decides; as the tables ascend, failing rows form a prefix and the result is the
                // first row that fits. In the example copper fails rows 0 to 4 (14933 > 10380) and
                // gets 8 AWG; aluminium fails rows 0 to 5 (23200 > 15510) and gets 6 AWG.
                copperSize = wireSizes[0];
                aluminiumSize = wireSizes[0];
                for (int i = 0; i < wireSizes.length; i++) {
                    if (cMils_Cp > ampacityLimits[i] || powerLength > ratings[i]) {
                        // 30 is the table length; a failure at the last row leaves no larger size,
                        // so the result becomes null.
                        if (i + 1 < 30) {
                            copperSize = wireSizes[i + 1];
                        } else {
                            copperSize = null;
                        }
                    }
                    if (cMils_Al > ampacityLimits[i] || powerLength > ampacities[i]) {
                        if (i + 1 < 30) {
                            aluminiumSize = wireSizes[i + 1];
                        } else {
                            aluminiumSize = null;
                        }
                    }
                }
            }
            // The area check above keeps both areas within the last threshold, so null here means
            // powerLength exceeded the last row's current limit, 665 for copper or 560 for
            // aluminium.
            if (copperSize == null) {
                copperSize = "Invalid Result";
            }
            if (aluminiumSize == null) {
                aluminiumSize = "Invalid Result";
            }
            System.out.println("Copper Wire Size" + copperSize);
            System.out.println("Aluminium Wire Size" + aluminiumSize);
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context , message , Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER , 0 , 0);
        toast.show();
    }

    /**
     * Fills four tables indexed by the same row, smallest conductor first. Every numeric table
     * ascends (ampacities only without decreasing), which computeWireSizes relies on to treat the
     * row after the last failing one as the first that fits.
     */
    private void populateTables() {
        /*Ampacity limits*/
        ampacityLimits[0] = 1620;//18 AWG
        ampacityLimits[1] = 2580;//16 AWG
        ampacityLimits[2] = 4110;//14 AWG
        ampacityLimits[3] = 6530;//12 AWG
        ampacityLimits[4] = 10380;//10 AWG
        ampacityLimits[5] = 15510;//8 AWG
        ampacityLimits[6] = 26240;//6
        ampacityLimits[7] = 41740;//4
        ampacityLimits[8] = 52620;//3
        ampacityLimits[9] = 66360;//2
        ampacityLimits[10] = 83690;//1
        ampacityLimits[11] = 105600;//1/0
        ampacityLimits[12] = 133100;//2/0
        ampacityLimits[13] = 167800;//3/0
        ampacityLimits[14] = 211600;//4/0
        ampacityLimits[15] = 250000;//250 MCM
        ampacityLimits[16] = 300000;//300 MCM
        ampacityLimits[17] = 350000;//350 MCM
        ampacityLimits[18] = 400000;//400
        ampacityLimits[19] = 500000;//500
        ampacityLimits[20] = 600000;//600
        ampacityLimits[21] = 700000;//700
        ampacityLimits[22] = 750000;//750
        ampacityLimits[23] = 800000;//800
        ampacityLimits[24] = 900000;//900
        ampacityLimits[25] = 1000000;//1000
        ampacityLimits[26] = 1250000;//1250
        ampacityLimits[27] = 1500000;//1500
        ampacityLimits[28] = 1750000;//1750
        ampacityLimits[29] = 2000000;//2000
		/*Ampacity limits*/
		
		/*Wire Sizes*/
        wireSizes[0] = "18 AWG";
        wireSizes[1] = "16 AWG";
        wireSizes[2] = "14 AWG";
        wireSizes[3] = "12 AWG";
        wireSizes[4] = "10 AWG";
        wireSizes[5] = "8 AWG";
        wireSizes[6] = "6 AWG";
        wireSizes[7] = "4 AWG";
        wireSizes[8] = "3 AWG";
        wireSizes[9] = "2 AWG";
        wireSizes[10] = "1 AWG";
        wireSizes[11] = "1/0 AWG";
        wireSizes[12] = "2/0 AWG";
        wireSizes[13] = "3/0 AWG";
        wireSizes[14] = "4/0 AWG";
        wireSizes[15] = "250 MCM";
        wireSizes[16] = "300 MCM";
        wireSizes[17] = "350 MCM";
        wireSizes[18] = "400 MCM";
        wireSizes[19] = "500 MCM";
        wireSizes[20] = "600 MCM";
        wireSizes[21] = "700 MCM";
        wireSizes[22] = "750 MCM";
        wireSizes[23] = "800 MCM";
        wireSizes[24] = "900 MCM";
        wireSizes[25] = "1000 MCM";
        wireSizes[26] = "1250 MCM";
        wireSizes[27] = "1500 MCM";
        wireSizes[28] = "1750 MCM";
        wireSizes[29] = "2000 MCM";
		/*Wire Sizes*/
		
		/*Ampacity*/
        ampacities[0] = 0;// (18 AWG)
        ampacities[1] = 0;// (16 AWG)
        ampacities[2] = 0;// (14 AWG)
        ampacities[3] = 20;// (12 AWG)
        ampacities[4] = 25;// (10 AWG)
        ampacities[5] = 30;// (8 AWG)
        ampacities[6] = 40;// (6 AWG)
        ampacities[7] = 55;// (4 AWG)
        ampacities[8] = 65;// (3 AWG)
        ampacities[9] = 75;// (2 AWG)
        ampacities[10] = 85;// (1 AWG)
        ampacities[11] = 100;// (1/0 AWG)
        ampacities[12] = 135;// (2/0 AWG)
        ampacities[13] = 155;// (3/0 AWG)
        ampacities[14] = 180;// (4/0 AWG)
        ampacities[15] = 205;// (250 MCM)
        ampacities[16] = 230;// (300 MCM)
        ampacities[17] = 250;// (350 MCM)
        ampacities[18] = 270;// (400 MCM)
        ampacities[19] = 310;// (500 MCM)
        ampacities[20] = 340;// (600 MCM)
        ampacities[21] = 375;// (700 MCM)
        ampacities[22] = 385;// (750 MCM)
        ampacities[23] = 395;// (800 MCM)
        ampacities[24] = 425;// (900 MCM)
        ampacities[25] = 445;// (1000 MCM)
        ampacities[26] = 485;// (1250 MCM)
        ampacities[27] = 520;// (1500 MCM)
        ampacities[28] = 545;// (1750 MCM)
        ampacities[29] = 560;// (2000 MCM)
		/*Ampacity*/
		
		/*Rating*/
        ratings[0] = 14;//(18 AWG)
        ratings[1] = 18;//(16 AWG)
        ratings[2] = 20;//(14 AWG)
        ratings[3] = 25;//(12 AWG)
        ratings[4] = 30;//(10 AWG)
        ratings[5] = 40;//(8 AWG)
        ratings[6] = 55;//(6 AWG)
        ratings[7] = 70;//(4 AWG)
        ratings[8] = 85;//(3 AWG)
        ratings[9] = 95;//(2 AWG)
        ratings[10] = 110;//(1 AWG)
        ratings[11] = 125;//(1/0 AWG)
        ratings[12] = 175;//(2/0 AWG)
        ratings[13] = 200;//(3/0 AWG)
        ratings[14] = 230;//(4/0 AWG)
        ratings[15] = 255;//(250 MCM)
        ratings[16] = 285;//(300 MCM)
        ratings[17] = 310;//(350 MCM)
        ratings[18] = 335;//(400 MCM)
        ratings[19] = 380;//(500 MCM)
        ratings[20] = 420;//(600 MCM)
        ratings[21] = 460;//(700 MCM)
        ratings[22] = 475;//(750 MCM)
        ratings[23] = 490;//(800 MCM)
        ratings[24] = 520;//(900 MCM)
        ratings[25] = 545;//(1000 MCM)
        ratings[26] = 590;//(1250 MCM)
        ratings[27] = 625;//(1500 MCM)
        ratings[28] = 650;//(1750 MCM)
        ratings[29] = 665;//(2000 MCM)
		/*Rating*/
    }


    /**
     * Either branch ends with this.input pointing at the given object; context and adapter stay as
     * setup left them.
     */
    public void setInput(WordInfo input) {
        if (this.input == null) {
            this.input = input;
        } else {
            this.input = null;
            this.input = input;
        }
    }
}
