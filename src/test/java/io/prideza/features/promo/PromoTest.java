/*
 * Robolectric tests of the promo tab on the home screen and of the promo detail screen, run
 * against the stub server: searching, filtering with its loading placeholders and reset, and where
 * a promo's buttons lead for members and non-members. Screens are reached through
 * PointHistoryTest's sign-in and view-search helpers, and each step settles the app before its
 * asserts because results come from server answers. Lists are checked through the adapter's
 * models, which hold every promo, rather than through the few rows drawn on screen.
 */
package io.prideza.features.promo;

import static io.prideza.features.home.PointHistoryTest.shown;
import static io.prideza.features.home.PointHistoryTest.signedInHome;
import static io.prideza.features.home.PointHistoryTest.tick;
import static io.prideza.features.home.PointHistoryTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog;
import io.prideza.databinding.PromoBinding;
import io.prideza.features.home.adapter.HomePromoAdapter;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.features.promo.model.Promo;
import io.prideza.features.promo.view.HomePromoFragment;
import io.prideza.features.promo.view.PromoDetailActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // The bottom sheet is one shared INSTANCE, so this starts each test without a sheet left
        // open by an earlier one.
        CustomBottomDialog.INSTANCE.dismiss();
    }

    /**
     * Switches the bottom navigation to the promo item and returns the data binding of the
     * fragment's view once it has loaded.
     */
    private static PromoBinding promoTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_promo);
        AppDriver.settle(1500);
        return DataBindingUtil.getBinding(AppDriver.fragment(home, HomePromoFragment.class).getView());
    }

    /** Titles of the promos the list holds (it shows only the first rows on this small screen). */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Promo p : ((HomePromoAdapter) list.getAdapter()).getModels()) {
            out.add(p.getTitle());
        }
        return out;
    }

    /** Ticks the named rows of the filter sheet, then applies it. */
    private static void filter(PromoBinding tab, String... names) {
        // filterText opens the sheet; the short settle lets it show before it is taken as the
        // latest dialog.
        tab.filterText.performClick();
        AppDriver.settle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (String name : names) {
            tick(sheet, name);
        }
        // No settle after apply: callers settle themselves, and the placeholder test must look
        // before the answer arrives.
        sheet.findViewById(R.id.dlgApplyBtn).performClick();
    }

    @Test
    public void promoTabSearchesAndOpensPromoDetail() throws Exception {
        HomeActivity home = signedInHome("81234567001", "123456");
        PromoBinding tab = promoTab(home);
        // The unfiltered tab holds eight promos.
        assertEquals(8, titles(tab.promosList).size());

        // Passing true submits the query, which runs the search.
        tab.searchView.setQuery("bali", true);
        AppDriver.settle(1500);
        assertEquals(List.of("Double miles to Bali"), titles(tab.promosList));

        // A member's promo: "convert points" returns to the list, which opens the convert tab.
        tab.promosList.getChildAt(0).performClick();
        // The tab started the detail for a result; the test runs it itself and later hands that
        // result back.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity detail = AppDriver.start(open);
        AppDriver.settle(500);
        List<String> texts = shown(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Skyward Miles", "Double miles to Bali", "Valid until: 31 Dec 2030")));
        withText(detail.getWindow().getDecorView(), "Convert Points").performClick();
        assertTrue(detail.isFinishing());
        // Passes the detail's own result code and intent to Home, as the system would when the
        // detail finishes.
        shadowOf(home).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppDriver.settle(500);
        // Item 1 of the home pager is the convert tab.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        // Closing the search clears the query, so all eight promos come back.
        tab.searchView.findViewById(R.id.search_close_btn).performClick();
        AppDriver.settle(1500);
        assertEquals(8, titles(tab.promosList).size());
    }

    @Test
    public void filterShowsPlaceholdersWhileLoadingAndResets() throws Exception {
        PromoBinding tab = promoTab(signedInHome("81234567001", "123456"));
        // While this block runs the test holds the server object's monitor; the asserts inside
        // expect the filtered answer not to have arrived yet.
        synchronized (server) {
            filter(tab, "MartPlus Points", "Food & Drink");
            // Idling the main looper draws what the tab shows while it waits.
            shadowOf(Looper.getMainLooper()).idle();
            // Two placeholder rows stand in for the list until the server answers.
            assertFalse(tab.promosList.getAdapter() instanceof HomePromoAdapter);
            assertEquals(2, tab.promosList.getAdapter().getItemCount());
        }
        AppDriver.settle(1500);
        // Both ticks together leave one promo.
        assertEquals(List.of("Snack bundle deal"), titles(tab.promosList));

        filter(tab, "Food & Drink", "Travel");
        AppDriver.settle(1500);
        // This combination matches nothing, so the tab shows its no-match message instead of rows.
        assertTrue(shown(tab.getRoot()).contains("No promos match your filter"));
        tab.resetFilterButton.performClick();
        AppDriver.settle(1500);
        assertEquals(8, titles(tab.promosList).size());
    }

    @Test
    public void promoFromNotificationLoadsByIdAndLeadsHome() throws Exception {
        // The detail screen below needs a signed-in member to decide which button it offers.
        signedInHome("81234567001", "123456");
        // Not a member of the promo's program: add the card, then home.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), PromoDetailActivity.class)
                .putExtra("fromNotification", true).putExtra("id", 4);
        // Started as from a notification: the fromNotification flag and only an id, so the screen
        // has to load the promo by that id.
        Activity detail = AppDriver.start(open);
        AppDriver.settle(1500);
        assertTrue(shown(detail.getWindow().getDecorView()).contains("StayWell night upgrade"));
        withText(detail.getWindow().getDecorView(), "Add Loyalty Card to Wallet").performClick();
        Intent add = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(SelectNewCardActivity.class.getName(), add.getComponent().getClassName());
        // RESULT_OK from the card screen sends the detail on to Home.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, new Intent());
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is asked to refresh its push token.
        assertTrue(home.getBooleanExtra("updateFCMToken", false));

        // A member: straight to the convert tab.
        detail = AppDriver.start(open.putExtra("id", 1));
        AppDriver.settle(1500);
        withText(detail.getWindow().getDecorView(), "Convert Points").performClick();
        home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Page 1 is the convert tab, the same index the pager shows in the first test.
        assertEquals(1, home.getIntExtra("page", 0));
    }
}
