/*
 * Backs the list of calculators: setup loads the titles from a string-array resource and builds a
 * CalculatorAdapter over them, and openCalculator turns a tapped position into an Activity launch.
 * A position is matched by comparing its title, ignoring case, with each calculator's string
 * resource in turn; the first match starts its screen and passes the same text as a "title" extra.
 * Every call also disables the list through the callback for 1200 ms to absorb repeated taps.
 * setup must run before openCalculator, which reads both the titles and the context stored there.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.BernoulliTheoremCalActivity;
import com.seltavik.ld.dict.activity.CableSizeCal;
import com.seltavik.ld.dict.activity.DifferentialPressureCalActivity;
import com.seltavik.ld.dict.activity.FrequencyWavelengthCalActivity;
import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.activity.HorsepowerCalActivity;
import com.seltavik.ld.dict.activity.MillingSpeedCalActivity;
import com.seltavik.ld.dict.activity.OhmLawCalActivity;
import com.seltavik.ld.dict.activity.PowerFactorCal;
import com.seltavik.ld.dict.activity.ResistanceColorCodeCalActivity;
import com.seltavik.ld.dict.activity.SimpleCalculationCalculators;
import com.seltavik.ld.dict.activity.TorquePowerCalActivity;
import com.seltavik.ld.dict.activity.VelocityOfSoundCalActivity;
import com.seltavik.ld.dict.activity.VolCurPowActivity;
import com.seltavik.ld.dict.activity.YoungModulusCalActivity;
import com.seltavik.ld.dict.adapter.CalculatorAdapter;
import com.seltavik.ld.dict.archit.callbacks.EnabledCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

public class CalculatorListViewModel extends AndroidViewModel {

    /**
     * Set by setup; used to read resources and start activities.
     */
    private Context context;
    /**
     * Switched off and back on around each launch.
     */
    private EnabledCallbacks listener;
    /**
     * Titles in list order; openCalculator indexes this array directly with the tapped position.
     */
    private String[] titles;

    private CalculatorAdapter adapter;

    public CalculatorListViewModel(Application application, EnabledCallbacks listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * The adapter is built over the same titles array that openCalculator indexes, so list
     * positions and indexes line up.
     */
    public void setup(Context context, Intent intent) {
        this.context = context;
        titles = context.getResources().getStringArray(R.array.calculator_list);
        adapter = new CalculatorAdapter(context, titles, this, R.layout.calc_list_item);
    }

    public CalculatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Does nothing while titles is missing or empty; otherwise idx must lie within titles. The
     * disable and the delayed re-enable run before any matching, so even a title with no match
     * blocks further taps for 1200 ms.
     */
    public void openCalculator(int idx) {
        if (titles != null && titles.length > 0) {
            listener.setEnabled(false);
            // The no-argument Handler posts to the looper of the calling thread, so the re-enable
            // runs there once 1200 ms have passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.setEnabled(true);
                }
            }, 1200);
            // Each branch compares against the localized resource text, so an array title only
            // matches if it equals one of these strings, case aside; a title matching none falls
            // through and opens nothing.
            if (titles[idx].equalsIgnoreCase(context.getString(R.string.series_resistor_calculator))) {
                Intent intent = new Intent(context, SimpleCalculationCalculators.class);
                intent.putExtra("title", context.getString(R.string.series_resistor_calculator));
                // FLAG_ACTIVITY_SINGLE_TOP reuses the screen if it is already at the top of the
                // stack instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.parallel_resistor_calculator))) {
                Intent intent = new Intent(context, SimpleCalculationCalculators.class);
                intent.putExtra("title", context.getString(R.string.parallel_resistor_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.series_capacitor_calculator))) {
                Intent intent = new Intent(context, SimpleCalculationCalculators.class);
                intent.putExtra("title", context.getString(R.string.series_capacitor_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.parallel_capacitor_calculator))) {
                // Fourth and last entry sharing SimpleCalculationCalculators; since the resource
                // text is used both to match and as the extra, changing one of these strings
                // changes both.
                Intent intent = new Intent(context, SimpleCalculationCalculators.class);
                intent.putExtra("title", context.getString(R.string.parallel_capacitor_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.cable_size_calculator))) {
                Intent intent = new Intent(context, CableSizeCal.class);
                intent.putExtra("title", context.getString(R.string.cable_size_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.horsepower_watts_conversion_calculator))) {
                Intent intent = new Intent(context, HorsePowerWattCal.class);
                intent.putExtra("title", context.getString(R.string.horsepower_watts_conversion_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.power_factor_calculator))) {
                Intent intent = new Intent(context, PowerFactorCal.class);
                intent.putExtra("title", context.getString(R.string.power_factor_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.voltage_resistance_power_calculator))) {
                Intent intent = new Intent(context, VolCurPowActivity.class);
                intent.putExtra("title", context.getString(R.string.voltage_resistance_power_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.ohms_law_calculator))) {
                Intent intent = new Intent(context, OhmLawCalActivity.class);
                intent.putExtra("title", context.getString(R.string.ohms_law_calculator));
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.velocity_of_sound_calculator))) {
                Intent intent = new Intent(context, VelocityOfSoundCalActivity.class);
                intent.putExtra("title", context.getString(R.string.velocity_of_sound_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.resistance_color_code_calculator))) {
                Intent intent = new Intent(context, ResistanceColorCodeCalActivity.class);
                intent.putExtra("title", context.getString(R.string.resistance_color_code_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.frequency_wavelength_calculator))) {
                Intent intent = new Intent(context, FrequencyWavelengthCalActivity.class);
                intent.putExtra("title", context.getString(R.string.frequency_wavelength_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.bernoulli_theorem_calculator))) {
                Intent intent = new Intent(context, BernoulliTheoremCalActivity.class);
                intent.putExtra("title", context.getString(R.string.bernoulli_theorem_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.differential_pressure_calculator))) {
                Intent intent = new Intent(context, DifferentialPressureCalActivity.class);
                intent.putExtra("title", context.getString(R.string.differential_pressure_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.torque_power_calculator))) {
                Intent intent = new Intent(context, TorquePowerCalActivity.class);
                intent.putExtra("title", context.getString(R.string.torque_power_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.milling_speed_feed_calculator))) {
                Intent intent = new Intent(context, MillingSpeedCalActivity.class);
                intent.putExtra("title", context.getString(R.string.milling_speed_feed_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.youngs_modulus_calculator))) {
                Intent intent = new Intent(context, YoungModulusCalActivity.class);
                intent.putExtra("title", context.getString(R.string.youngs_modulus_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (titles[idx].equalsIgnoreCase(context.getString(R.string.vehicle_engine_horsepower_calculator))) {
                Intent intent = new Intent(context, HorsepowerCalActivity.class);
                intent.putExtra("title", context.getString(R.string.vehicle_engine_horsepower_calculator));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }
}
