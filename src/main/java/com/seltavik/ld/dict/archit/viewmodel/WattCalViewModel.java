/*
 * Converts a number between horsepower and watts for one of three systems chosen by spinners, each
 * system with its own factor. The constructor fixes the spinner labels; init then needs the
 * context to build both spinner adapters and the ListItem whose name holds the input. calculate
 * validates the input, lets formatPower ask the callbacks for the spinner positions, and writes
 * the result into the item's description before passing the item back through updateModel.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.callbacks.ScrollCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class WattCalViewModel extends AndroidViewModel {
    private ListItem listItem;
    private ArrayList<String> systems;
    private ArrayList<String> powerUnits;
    private ArrayAdapter<String> systemAdapter;
    private ArrayAdapter<String> powerAdapter;
    private Context context;
    private ScrollCallbacks callbacks;

    public WattCalViewModel(Application application, ScrollCallbacks callbacks){
        super(application);
        // List order sets the numbers formatPower uses: Electrical is 1, Mechanical 2, Metric 3.
        systems = new ArrayList<String>();
        systems.add("Electrical");
        systems.add("Mechanical");
        systems.add("Metric");

        // HorsePower is unit 1 and converts to watts; Watts is unit 2 and converts to horsepower.
        powerUnits = new ArrayList<String>();
        powerUnits.add("HorsePower");
        powerUnits.add("Watts");

        this.callbacks = callbacks;
    }

    /**
     * Must run before the adapter getters, which return null until then, and before calculate,
     * which toasts with this context.
     */
    public void init(Context context, ListItem listItem){
        this.context=context;
        this.listItem = listItem;
        setupSystemAdapter();
        setupPowerAdapter();
    }

    private void setupSystemAdapter(){
        systemAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, systems);
        systemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void setupPowerAdapter(){
        powerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, powerUnits);
        powerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public ArrayAdapter<String> getSystemAdapter(){
        return systemAdapter;
    }

    public ArrayAdapter<String> getPowerAdapter(){
        return powerAdapter;
    }

    /**
     * A bare "." or zero is rejected; any other text that is not a number is rejected too.
     */
    public void calculate(){

        if(listItem.getName() != null && !listItem.getName().equalsIgnoreCase("")){
            if(!listItem.getName().equalsIgnoreCase(".") && parseValue(listItem.getName()) != 0){
                // The item is marked active only on this path; a null result from formatPower is
                // still stored as the description.
                listItem.setDescription(formatPower(parseValue(listItem.getName())));
                listItem.setActive(true);
                callbacks.updateModel(listItem);
            }else {
                showToast(context.getString(R.string.kmsgEnterValidValueCAlculator));
            }
        }else {
            showToast(context.getString(R.string.kmsgMandatoryFieldsCalculator));
        }
    }
    /**
     * Leaves the item untouched; resetting the screen is left to the callbacks.
     */
    public void clear() {
        callbacks.clear();
    }

    private String formatPower(double power){
        // Spinner positions start at zero
        int IntSys = callbacks.getSystemSelection() + 1;
        int IntPUnit = callbacks.getPowerSelection() + 1;
        int unitType;
        if (IntPUnit == 1){
            unitType = 1;
        }else{
            unitType = 2;
        }
        String result = null;

        // Electrical uses 746. Horsepower to watts returns at once: 2 hp gives 1492.0, shown as
        // "1492 watts"; the long cast drops the decimals, so 0.001 hp rounds to 0.75 and shows "0
        // watts".
        if (IntSys == 1){

            if (IntPUnit == 1 && unitType == 1){

                long el = (long)roundTwoDecimals(power * 746);
                String electrical = String.valueOf(el);
                electrical= electrical +" watts";
                return electrical;

            }
            if (IntPUnit == 2 && unitType == 2){
                // Example: 1000 watts gives 1000 / 746 = 1.3404825..., rounded to 1.34 and shown
                // as "1.34 hp(horse power)".
                float el = (float)roundTwoDecimals(power / 746);
                String electrical = String.valueOf(el);
                result = electrical +" hp(horse power)";

            }else{
                // Reached only for a unit position other than the two listed, since unit 1 has
                // already returned.
                showToast("Enter requried data");
            }
        }

        // Mechanical uses 745.699872 with the same rounding and truncation; its result falls
        // through to the final return.
        if (IntSys == 2){
            if (IntPUnit == 1 && unitType == 1){
                long me = (long)roundTwoDecimals(745.699872 * power);
                String mtemp = String.valueOf(me);
                result = mtemp+" watts";

            }else if (IntPUnit == 2 && unitType == 2){
                float me = (float)roundTwoDecimals(power / 745.699872);
                String mtemp= String.valueOf(me);
                result = mtemp+" hp(horse power)";
            }else{
                showToast("Enter requried data");
            }

        }
        // Metric uses 735.49875. Example: 1 hp gives 735.49875, rounded to 735.5 and cut to "735
        // watts".
        if (IntSys == 3){
            if (IntPUnit == 1 && unitType == 1){
                long me = (long)roundTwoDecimals(power * 735.49875);
                String mtemp = String.valueOf(me);
                result = mtemp+" watts";

            } else if (IntPUnit == 2 && unitType == 2){
                float me = (float)roundTwoDecimals(power / 735.49875);
                String mtemp = String.valueOf(me);
                result = mtemp+" hp(horse power)";

            }else{
                showToast("Enter requried data");
            }
        }
        // Stays null when the system position is outside 1 to 3, or after a toast branch.
        return result;
    }
    // Text that is not a number is treated as zero
    private double parseValue(String text){
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //To round value to two decimals
    private double roundTwoDecimals(double d)
    {
        // Math.round returns a long rounded half up, so hundredths survive the division: 1.3404825
        // becomes 134.04825, then 134, then 1.34.
        double rounded = Math.round(d * 100.0);
        return rounded / 100.0;
    }

    private void showToast(String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Either branch leaves the field pointing at the given item.
     */
    public void setListItem(ListItem listItem) {
        if (this.listItem ==null) {
            this.listItem = listItem;
        }
        else {
            this.listItem = null;
            this.listItem = listItem;
        }
    }
}
