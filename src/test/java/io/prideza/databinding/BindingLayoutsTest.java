/*
 * Inflates every layout that the generated data-binding mapper knows, and requires each one to
 * give a binding in which no view field is null. All failures are gathered and reported together,
 * so one run lists every broken layout.
 */
package io.prideza.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout of the mapper inflates into its binding, with each view the binding holds found in it. */
    @Test
    public void everyMappedLayoutInflatesThroughItsBindingWithAllViewsFound() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout name to id map is read by reflection from the generated lookup class's static
        // sKeys field.
        Field keys = Class.forName("io.prideza.GeneratedDataBinderMapper$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // Pins the layout count at 66, so adding or removing a bound layout fails here until the
        // number is updated.
        assertEquals(66, layouts.size());

        // Failures are collected instead of thrown, so every broken layout shows up in one report.
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
                if (binding == null) {
                    failures.add(layout.getKey() + ": no binding");
                    continue;
                }
                // Walks up from the concrete binding class to ViewDataBinding, so view fields
                // declared on a parent binding class are checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Nested binding fields count as views, so an included layout that was not
                        // found is reported too.
                        boolean holdsView = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (holdsView && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            if (field.get(binding) == null) {
                                failures.add(layout.getKey() + ": " + c.getSimpleName() + "." + field.getName() + " not found");
                            }
                        }
                    }
                }
                // Running the pending bindings also catches expressions that throw on a freshly
                // inflated layout.
                binding.executePendingBindings();
            } catch (Throwable t) {
                failures.add(layout.getKey() + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
