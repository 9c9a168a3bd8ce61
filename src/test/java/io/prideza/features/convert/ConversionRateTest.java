/*
 * Tests reaching a program's conversion rates from the convert tab's info button. The button opens
 * a program picker fragment, which is filtered by category and search. Choosing a program there
 * starts the rate screen, whose two pages hold rates out of and into that program. `rates` turns
 * each laid-out row of a page's list into one line of its visible texts. The expected counts and
 * rows come from the stub server's data.
 */
package io.prideza.features.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.databinding.CategorySearchBinding;
import io.prideza.databinding.LoyaltyHomeBindingBase;
import io.prideza.databinding.SearchListBinding;
import io.prideza.features.convert.view.ConversionRateActivity;
import io.prideza.features.convert.view.SelectLoyaltyCardDialog;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rates of one program, from it and to it, reached from the convert tab's info button. */
@RunWith(RobolectricTestRunner.class)
public class ConversionRateTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // Every test needs a logged-in member before home can be opened.
        AppDriver.signIn("81234567001", "123456");
    }

    private static CategorySearchBinding picker(FragmentManager fragments) {
        // Returns the binding of the first picker fragment, or fails the test if none is attached.
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof SelectLoyaltyCardDialog) {
                return DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no program picker");
    }

    /** Each rate row as one line, e.g. "10miles Skyward Miles = 3pts MartPlus Points". */
    private static List<String> rates(ConversionRateActivity screen, int page) {
        // `page` is an index into the fragments the manager holds. Only rows laid out as recycler
        // children are read, not every adapter item.
        SearchListBinding list = DataBindingUtil.getBinding(screen.getSupportFragmentManager().getFragments().get(page).getView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            List<String> parts = new ArrayList<>();
            collect(list.recyclerView.getChildAt(i), parts);
            rows.add(String.join(" ", parts));
        }
        return rows;
    }

    private static void collect(View view, List<String> out) {
        // Only each view's own visibility is checked, so the text of a visible view under a hidden
        // parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void search(androidx.appcompat.widget.SearchView view, String query) {
        // The search view is expanded, then the query is set and submitted in one call.
        view.setIconified(false);
        view.setQuery(query, true);
        AppDriver.settle(2500);
    }

    @Test
    public void showsOneProgramsRatesBothWaysAndSwitchesProgram() throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        home.findViewById(R.id.navigation_convert).performClick();
        AppDriver.settle(1500);
        home.findViewById(R.id.infoButton).performClick();
        AppDriver.settle(2500);

        CategorySearchBinding picker = picker(home.getSupportFragmentManager());
        // With no filter, the picker lists 7 programs.
        assertEquals(7, picker.loyaltyRecyclerView.getAdapter().getItemCount());
        picker.categoryRecyclerView.getChildAt(2).performClick(); // Retail
        AppDriver.settle(2500);
        assertEquals(2, picker.loyaltyRecyclerView.getAdapter().getItemCount());
        // Back to "All" first, so the search below runs over every program, not just the Retail
        // ones.
        picker.categoryRecyclerView.getChildAt(0).performClick(); // All
        search(picker.searchView, "sky");
        assertEquals(1, picker.loyaltyRecyclerView.getAdapter().getItemCount());
        picker.loyaltyRecyclerView.getChildAt(0).performClick();

        ConversionRateActivity screen = (ConversionRateActivity) AppDriver.start(shadowOf(home).getNextStartedActivity());
        AppDriver.settle(2500);
        // Page 0 holds the rates out of the chosen program, in the app's order.
        assertEquals(List.of("10miles Skyward Miles = 3pts MartPlus Points", "1miles Skyward Miles = 2coins PayLink Coins"), rates(screen, 0));
        assertEquals(List.of("4pts MartPlus Points = 1miles Skyward Miles", "2pts StayWell Rewards = 1miles Skyward Miles"), rates(screen, 1));
        // Searching page 1 narrows it to the one matching row.
        search(DataBindingUtil.<SearchListBinding>getBinding(screen.getSupportFragmentManager().getFragments().get(1).getView()).searchView, "stay");
        assertEquals(List.of("2pts StayWell Rewards = 1miles Skyward Miles"), rates(screen, 1));

        // Change membership: the second program of the picker, MartPlus.
        ((LoyaltyHomeBindingBase) screen.getBinding()).infoButton.performClick();
        AppDriver.settle(2500);
        // No filter is applied to this new picker, so index 1 is the second program of the full
        // list.
        picker(screen.getSupportFragmentManager()).loyaltyRecyclerView.getChildAt(1).performClick();
        AppDriver.settle(2500);
        // Page 0 now shows rates out of the newly chosen program.
        assertEquals(List.of("4pts MartPlus Points = 1miles Skyward Miles", "100pts MartPlus Points = 1stars Kopi Stars"), rates(screen, 0));
    }
}
