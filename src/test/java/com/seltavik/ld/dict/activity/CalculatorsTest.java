/*
 * Each test opens a calculator as a user would: it taps the calculator's title row in
 * CalculatorsListActivity, then starts whichever activity class the resulting intent names. The
 * calculator is then driven only through views found depth-first in layout order: EditTexts by
 * index for input, plain Buttons by index for actions, and either the latest Toast or the exact
 * text of some TextView for output. So the tests depend on the order of fields and buttons in each
 * layout. The tall h2000dp screen lets the list's RecyclerView lay out the rows that find searches
 * for.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.ui.activities.CalculatorsListActivity;
import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each calculator, opened from the calculator list, computing from typed values, and its input messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CalculatorsTest {
    /**
     * The activity opened by the last open call; views, enter and assertShown all search it.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // afterSplash marks the splash as run, so the calculator list can be built directly.
        AppStart.afterSplash();
    }

    /** Taps the title in the calculator list and starts the screen that the tap asks for. */
    @SuppressWarnings("unchecked")
    private void open(int title) throws Exception {
        Activity list = Robolectric.buildActivity(CalculatorsListActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) throws if no TextView shows exactly that title.
        View row = find(list.findViewById(android.R.id.content), TextView.class, list.getString(title)).get(0);
        // Climbs from the title text to the RecyclerView's direct child, so the tap goes to the
        // whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(list.getString(title), intent.getStringExtra("title"));
        // The class comes from the intent, so each title may open a different activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Views of the given type in layout order, or those among them that show the given text. */
    private static <T extends View> List<T> find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        // A text match casts root to TextView, so with a non-null text the type must be a kind of
        // TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        // Pre-order recursion: a parent comes before its children and siblings keep child order,
        // which is the layout order the indexes rely on.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
        }
        return found;
    }

    private <T extends View> List<T> views(Class<T> type) {
        return find(screen.findViewById(android.R.id.content), type, null);
    }

    /** Types the values into the screen's fields in layout order (null leaves a field as it is), then taps the button (-1: none). */
    private void enter(int button, String... values) {
        // values[i] goes to the i-th EditText. Example: enter(2, null, null, "2.5", "4") keeps
        // fields 0 and 1, types into fields 2 and 3, then taps the third plain button.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                views(EditText.class).get(i).setText(values[i]);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        List<Button> buttons = views(Button.class);
        // CompoundButton (radio buttons, checkboxes, switches) extends Button, so removing these
        // makes button indexes count only plain buttons.
        buttons.removeAll(views(CompoundButton.class));
        if (button >= 0) {
            buttons.get(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(String... texts) {
        for (String text : texts) {
            assertFalse(text, find(screen.findViewById(android.R.id.content), TextView.class, text).isEmpty());
        }
    }

    private static void assertToast(String message) {
        // Compares with the most recent toast shown so far in the test.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youngsModulusStressAndForce() throws Exception {
        open(R.string.youngs_modulus_calculator);
        // The first button tapped with every field empty.
        enter(0);
        assertToast("Fields cannot be left blank");
        enter(0, ".", "4");
        assertToast("Enter appropriate value");
        enter(0, "10", "4");
        // Fields 0 and 1 keep "10" and "4" from the line above; the next line checks both result
        // texts.
        enter(2, null, null, "2.5", "4");
        assertShown("2.5 N/m^2", "10.0 N/m^2");
        // The second button is expected to empty the fields; only the first field is checked.
        enter(1);
        assertEquals("", views(EditText.class).get(0).getText().toString());
    }

    @Test
    public void torqueMomentAndForce() throws Exception {
        open(R.string.torque_power_calculator);
        // Fills the first two fields but taps the third button, whose own fields are still empty.
        enter(2, "3", "2");
        assertToast("Fields cannot be left blank");
        enter(0);
        enter(2, null, null, "10", "4");
        assertShown("6.0 Nm", "2.5 N");
    }

    @Test
    public void frequencyAndWavelength() throws Exception {
        open(R.string.frequency_wavelength_calculator);
        enter(0);
        assertToast("Field cannot be left blank.");
        enter(0, "0");
        assertToast("Field cannot have zero(0) value.");
        enter(0, ".");
        assertToast("Enter a valid value.");
        enter(0, "299792458");
        // The first field keeps "299792458"; only the second is typed before the third button.
        enter(2, null, "149896229");
        assertShown("1.0 Hertz", "2.0 meters");
    }

    @Test
    public void velocityOfSound() throws Exception {
        open(R.string.velocity_of_sound_calculator);
        enter(0);
        assertToast("All the fields are mandatory.");
        enter(0, "2", "3", "0");
        assertToast("Value should be greater than 0.");
        // Only the third field changes, from 0 to 6; 2 and 3 stay from the line above.
        enter(0, null, null, "6");
        assertShown("6.0", "19.686");
    }

    @Test
    public void resistorColourCode() throws Exception {
        open(R.string.resistance_color_code_calculator);
        List<Spinner> bands = views(Spinner.class);
        // Spinner positions for the four bands, set by index; the result texts are checked after
        // the tap.
        int[] red = {3, 8, 4, 3};
        for (int i = 0; i < 4; i++) {
            bands.get(i).setSelection(red[i]);
        }
        enter(0);
        assertShown("27000 ohms", "5%");
        // Only the third band's position changes, and a different value is expected.
        bands.get(2).setSelection(9);
        enter(0);
        assertShown("2.7 ohms");
    }

    @Test
    public void bernoulliHeadLoss() throws Exception {
        open(R.string.bernoulli_theorem_calculator);
        // Six fields are filled and the seventh is left empty, which gives the blank-field
        // message.
        enter(0, "3", "1", "1000", "0", "0", "0");
        assertToast("Fields cannot be left blank");
        // Only the seventh field is typed; the six before it keep their values.
        enter(0, null, null, null, null, null, null, ".");
        assertToast("Enter appropriate value");
        enter(0, null, null, null, null, null, null, "1000");
        assertShown("2.1020408 m");
    }

    @Test
    public void differentialPressure() throws Exception {
        open(R.string.differential_pressure_calculator);
        enter(0, "2", "1", "2");
        assertToast("Fields cannot be left blank");
        enter(0, null, null, null, "1");
        assertShown("6.39692");
    }

    @Test
    public void millingEngineFigures() throws Exception {
        open(R.string.milling_speed_feed_calculator);
        enter(0, "6", "10", "80", "11");
        assertToast("Fields cannot be left blank");
        enter(0, null, null, null, null, "4");
        assertShown("40.0", "7.0", "280.0", "0.2857143");
    }

    @Test
    public void vehicleHorsepowerAndDifference() throws Exception {
        open(R.string.vehicle_engine_horsepower_calculator);
        enter(0, "1000");
        assertToast("Fields cannot be left blank");
        enter(0, null, "234");
        enter(2, null, null, "1000", "468", "234");
        assertShown("1000.0 HP", "7000.0 HP");
    }

    @Test
    public void ohmsLaw() throws Exception {
        open(R.string.ohms_law_calculator);
        enter(0, "12");
        assertToast("All the fields are mandatory.");
        enter(0, null, "0");
        assertToast("Enter a valid value.");
        enter(0, null, "4");
        assertShown("3.0 Ohm");
    }

    @Test
    public void powerFactor() throws Exception {
        open(R.string.power_factor_calculator);
        enter(0, "3");
        assertToast("Please fill in all fields.");
        enter(0, null, "0");
        assertToast("Please enter a valid value.");
        enter(0, null, "4");
        assertShown("0.8");
    }

    @Test
    public void voltageCurrentResistancePowerFromTwoValues() throws Exception {
        open(R.string.voltage_resistance_power_calculator);
        enter(0, "2");
        assertToast("Enter two values");
        enter(0, null, ".");
        assertToast("Please enter a valid value.");
        enter(0, null, "16");
        assertShown("8.0", "2.0", "4.0", "16.0");
    }

    @Test
    public void cableSizeByPhase() throws Exception {
        open(R.string.cable_size_calculator);
        enter(0, "10", "100");
        assertToast("Please fill in all fields.");
        enter(0, null, null, "5");
        assertShown("12 AWG", "10 AWG");
        views(RadioButton.class).get(1).performClick();
        enter(0);
        assertShown("14 AWG", "12 AWG");
        // a load below the first row gives the smallest size, not the last one shown
        enter(0, "1", "1", "5");
        assertShown("18 AWG", "12 AWG");
        // Retypes all three inputs with a large load and distance, which is expected to give a
        // toast instead of a size.
        enter(0, "1000", "10000", "1");
        assertToast("Try with a Smaller Distance");
    }

    @Test
    public void horsepowerAndWatts() throws Exception {
        open(R.string.horsepower_watts_conversion_calculator);
        enter(0);
        assertToast("Please fill in all fields.");
        enter(0, "2");
        assertShown("1492 watts");
        // Both spinners are moved before typing, so the second conversion runs with the new
        // selections.
        views(Spinner.class).get(0).setSelection(1);
        views(Spinner.class).get(1).setSelection(2);
        enter(0, "735.49875");
        assertShown("1.0 hp(horse power)");
    }

    @Test
    public void seriesAndParallelResistorsAndCapacitors() throws Exception {
        // results[i] is the result text expected for titles[i]; the resistor screens get values of
        // 100 and the capacitor screens values of 10.
        String[] results = {"200 Ohms", "50.0 Ohms", "5.0 nF", "20.0 nF"};
        int[] titles = {R.string.series_resistor_calculator, R.string.parallel_resistor_calculator,
                R.string.series_capacitor_calculator, R.string.parallel_capacitor_calculator};
        for (int i = 0; i < 4; i++) {
            open(titles[i]);
            // The first field gets "2" and the second a value, leaving the third empty for the
            // blank-field toast.
            enter(0, "2", i < 2 ? "100" : "10");
            assertToast("Please fill in all fields.");
            enter(0, null, null, i < 2 ? "100" : "10");
            assertShown(results[i]);
        }
        // After the loop the screen is still the parallel-capacitor calculator, the last one
        // opened.
        enter(0, "");
        assertToast("Enter number of capacitors");
        // Typing 101 with no tap is expected to raise the limit toast and leave the first field
        // reading "10".
        enter(-1, "101");
        assertToast("Number of capacitors can't be greater than 100");
        assertEquals("10", views(EditText.class).get(0).getText().toString());
        // fractional values add up whole
        open(R.string.series_resistor_calculator);
        enter(0, "2", "1.5", "1.5");
        assertShown("3 Ohms");
    }
}
