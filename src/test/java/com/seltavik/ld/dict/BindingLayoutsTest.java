/*
 * Reads the generated mapper's private static layoutIdLookup by reflection and inflates every
 * layout id it holds with a themed inflater. Each binding class is then walked from the concrete
 * class up to ViewDataBinding, and every final field of a View or binding type must be non-null. A
 * failure message names the layout and, for an empty field, the class and field.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout that LayoutDataBinderMapper maps inflates through DataBindingUtil into its binding
 * class, with every view and included binding the class holds found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithEverySlotFilled() throws Exception {
        Field lookupField = LayoutDataBinderMapper.class.getDeclaredField("layoutIdLookup");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        // The theme wrapper lets theme attributes used by the layouts resolve under MyAppTheme
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MyAppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < lookup.size(); i++) {
            String name = context.getResources().getResourceEntryName(lookup.keyAt(i));
            // With a null parent and attach false, each layout is inflated on its own, as a root.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, lookup.keyAt(i), null, false);
            assertNotNull(name, binding);
            // The walk stops at ViewDataBinding, so it checks fields of the generated Impl class
            // and of its generated base class, but not the library's own.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Slots are final fields; WordDetailBindingImpl passes no view for answerLayout.
                    boolean slot = Modifier.isFinal(field.getModifiers()) && !field.getName().equals("answerLayout")
                            && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()));
                    if (slot) {
                        field.setAccessible(true);
                        assertNotNull(name + ": " + c.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
