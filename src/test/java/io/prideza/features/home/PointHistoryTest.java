/*
 * Tests the home screen's point history tab. signedInHome signs in and opens HomeActivity,
 * historyTab selects the tab in the bottom navigation and returns its fragment, and the tests read
 * that fragment's PointHistoryBinding. shown collects the non-empty texts of visible views in tree
 * order, so whole screens and sheets can be compared as lists. withText finds one label by its
 * exact text, and tick finds one filter row by its exact name. The tests cover row order and
 * colours, refresh, opening a conversion's detail, filtering to an empty result and resetting, and
 * the empty state's button.
 */
package io.prideza.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.prideza.R;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog;
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem;
import io.prideza.databinding.PointHistoryBinding;
import io.prideza.features.convert.view.ConvertDetailActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.home.view.HomePointHistoryFragment;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointHistoryTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server with the seeded members and their conversions.
        AppDriver.server();
        // The sheets share one static dialog, which one left open by an earlier test would block.
        CustomBottomDialog.INSTANCE.dismiss();
    }

    /** Signs in as a seeded member through the app's own API client, then opens the home screen. */
    public static HomeActivity signedInHome(String phone, String pin) throws Exception {
        // Signing in before HomeActivity starts makes home load as that member.
        AppDriver.signIn(phone, pin);
        HomeActivity home = (HomeActivity) AppDriver.start(
                new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        AppDriver.settle(1000);
        return home;
    }

    /** The history tab, shown by tapping its item in the bottom navigation. */
    public static HomePointHistoryFragment historyTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_history);
        // The settle lets the tab's history request finish before the fragment is returned.
        AppDriver.settle(1500);
        return AppDriver.fragment(home, HomePointHistoryFragment.class);
    }

    /** Texts shown under [root]; the pager keeps the tabs beside the screen, so no on-screen check. */
    public static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        // A hidden view ends the walk for its whole subtree; a parent's text comes before its
        // children's, and children are visited in order.
        if (root.isShown()) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                out.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(shown(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The TextView under [root] that reads exactly [text]. */
    public static TextView withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that merely contains the query, ignoring case, so the
        // loop keeps only an exact match.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Taps the filter sheet's row [name] (the list may hold more rows than its height shows). */
    public static void tick(Dialog sheet, String name) {
        ListView list = sheet.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof FilterCheckItem && ((FilterCheckItem) item).getName().equals(name)) {
                // A fresh row view is taken from the adapter and its title clicked, so rows below
                // the list's visible height can be ticked too.
                list.getAdapter().getView(i, null, list).findViewById(R.id.itemFilterTitle).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void historyTabListsConversionsRefreshesAndOpensDetail() throws Exception {
        HomeActivity home = signedInHome("81234567001", "123456");
        HomePointHistoryFragment tab = historyTab(home);
        PointHistoryBinding b = DataBindingUtil.getBinding(tab.getView());
        // Rows run newest first, each reading name, time, points and status.
        assertEquals(Arrays.asList("Skyward Miles", "05 Mar 2025 16:40", "3.000", "FAILED",
                "MartPlus Points", "02 Mar 2025 10:15", "600", "SUCCESS"), shown(b.historyList));
        // Status in its colour; a failed conversion's name greyed.
        View failed = b.historyList.getChildAt(0);
        // The failed row's status and its name each get their own colour, and the success status
        // gets a third.
        assertEquals(Color.parseColor("#e43e36"), withText(failed, "FAILED").getCurrentTextColor());
        assertEquals(Color.parseColor("#bebebe"), withText(failed, "Skyward Miles").getCurrentTextColor());
        assertEquals(Color.parseColor("#01925b"), withText(b.historyList.getChildAt(1), "SUCCESS").getCurrentTextColor());

        // A conversion made meanwhile shows after a pull to refresh.
        LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .postConversion("v4/conversion", new ConversionRequest("skyward", "martplus", 1000, 300)).blockingFirst();
        // Calling onRefresh directly does what the pull gesture would.
        tab.onRefresh();
        AppDriver.settle(1500);
        assertEquals(3, b.historyList.getAdapter().getItemCount());
        // The new conversion sits on top, and the fourth text of its row, the status, reads
        // SUCCESS.
        assertEquals("SUCCESS", shown(b.historyList.getChildAt(0)).get(3));

        b.historyList.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ConvertDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row opens conversion detail with id 2 and fromList set.
        assertEquals(2, detail.getIntExtra("id", 0));
        assertTrue(detail.getBooleanExtra("fromList", false));
    }

    @Test
    public void filterByMembershipAndReset() throws Exception {
        HomePointHistoryFragment tab = historyTab(signedInHome("81234567001", "123456"));
        PointHistoryBinding b = DataBindingUtil.getBinding(tab.getView());

        b.historyLink.performClick();
        AppDriver.settle(300);
        // historyLink opens the filter sheet, and shown reads its whole window.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Filter", "Close", "Membership", "Skyward Miles", "MartPlus Points", "Kopi Stars", "Apply"),
                shown(sheet.getWindow().getDecorView()));
        // Ticking a program with no conversions and applying leaves nothing, so the list gives way
        // to a no-match message and a reset button.
        tick(sheet, "Kopi Stars");
        sheet.findViewById(R.id.dlgApplyBtn).performClick();
        AppDriver.settle(1500);
        assertEquals(Arrays.asList("Point history", "Filter", "No history matches your filter", "Reset filter"), shown(b.getRoot()));

        b.resetFilterButton.performClick();
        AppDriver.settle(1500);
        // Reset drops the filter and brings back both conversions.
        assertEquals(2, b.historyList.getAdapter().getItemCount());
    }

    @Test
    public void emptyHistoryOffersTheConvertTab() throws Exception {
        // The second seeded member has no conversions, so the tab shows its empty state.
        HomeActivity home = signedInHome("81234567002", "654321");
        PointHistoryBinding b = DataBindingUtil.getBinding(historyTab(home).getView());
        assertTrue(shown(b.getRoot()).contains("You have no point history yet"));
        b.findPromosButton.performClick();
        AppDriver.settle(500);
        // The empty state's button moves the home pager to index 1 instead of starting an
        // activity.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
