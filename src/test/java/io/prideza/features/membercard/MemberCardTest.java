/*
 * Drives the wallet screen under Robolectric against the server that AppDriver starts, with a
 * member signed in before each test. Every test starts from a freshly opened MemberCardActivity.
 * Each test checks its results through shown(), which reads card names from the wallet adapter's
 * models rather than from drawn rows. tap, sortBy and the AppDriver.settle waits after each action
 * let queued work finish before an assertion reads the list, so dropping a settle can make a check
 * run against the old list. Recent searches are read from the shared Cache.INSTANCE search
 * history.
 */
package io.prideza.features.membercard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.platform.BaseAdapter;
import io.prideza.core.utils.Cache;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity;
import io.prideza.features.membercard.view.MemberCardActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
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
public class MemberCardTest {
    private MemberCardActivity wallet;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        AppDriver.signIn("81234567001", "123456");
        wallet = (MemberCardActivity) AppDriver.start(
                new Intent(ApplicationProvider.getApplicationContext(), MemberCardActivity.class));
        // A longer wait than the later ones, so the first assertion sees the cards that load when
        // the wallet opens.
        AppDriver.settle(2500);
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Reads names from the adapter's current models in order, so the result reflects filtering
        // and sorting even for rows that were never laid out.
        for (Object card : ((BaseAdapter<?, ?>) wallet.binding.recyclerViewWallet.getAdapter()).getModels()) {
            names.add(((MemberLoyaltyCardV4) card).getName());
        }
        return names;
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView bind a holder for the position;
        // findViewHolderForAdapterPosition returns null for an unbound position, and the click
        // would then throw.
        list.scrollToPosition(position);
        AppDriver.settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle(1500);
    }

    private void sortBy(int option) {
        wallet.findViewById(R.id.sort).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView options = sheet.findViewById(R.id.listView);
        // A ListView under Robolectric has no child views until populateItems builds them; without
        // it getChildAt(option) returns null.
        shadowOf(options).populateItems();
        ((ViewGroup) options.getChildAt(option)).findViewById(R.id.itemFilterTitle).performClick();
        sheet.findViewById(R.id.dlgApplyBtn).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void fullWalletFiltersSearchesAndSorts() throws Exception {
        assertEquals(Arrays.asList("Skyward Miles", "MartPlus Points", "Kopi Stars"), shown());

        // Category chips: All, then the server's categories (1 Airline).
        RecyclerView chips = wallet.binding.recentRecyclerView;
        // Six chips means All plus five categories; position 1 is Airline, which leaves only
        // Skyward Miles.
        assertEquals(6, chips.getAdapter().getItemCount());
        tap(chips, 1);
        assertEquals(Arrays.asList("Skyward Miles"), shown());
        tap(chips, 0);
        assertEquals(3, shown().size());

        // Search, remembered as a recent search that searches again when tapped.
        wallet.binding.searchView.setQuery("mart", true);
        AppDriver.settle(1500);
        assertEquals(Arrays.asList("MartPlus Points"), shown());
        wallet.binding.searchView.setQuery("kopi", true);
        AppDriver.settle(1500);
        assertEquals(Arrays.asList("Kopi Stars"), shown());
        // The chip taps above searched with an empty box, which is not remembered.
        assertEquals(Arrays.asList("mart", "kopi"), Cache.INSTANCE.getSearchHistory().getItemList());
        // Typing "m" without submitting shows the recent searches in walletRecyclerView instead of
        // running a search; the tap position is looked up from where "mart" sits in that list, so
        // it does not depend on the history's order.
        wallet.binding.searchView.setQuery("m", false);
        AppDriver.settle(300);
        RecyclerView recent = wallet.binding.walletRecyclerView;
        tap(recent, ((BaseAdapter<?, ?>) recent.getAdapter()).getModels().indexOf("mart"));
        assertEquals(Arrays.asList("MartPlus Points"), shown());

        // Sorting the whole list: A-Z, balance high to low, low to high.
        wallet.findViewById(R.id.search_close_btn).performClick();
        AppDriver.settle(1500);
        sortBy(0);
        assertEquals(Arrays.asList("Kopi Stars", "MartPlus Points", "Skyward Miles"), shown());
        wallet.findViewById(R.id.sort).performClick();
        sortBy(1);
        assertEquals(Arrays.asList("Skyward Miles", "MartPlus Points", "Kopi Stars"), shown());

        wallet.binding.cancelSearchButton.performClick();
        assertEquals(SelectNewCardActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Position 1 is MartPlus Points in the order left by the last sort; tapping a card opens
        // its detail screen.
        tap(wallet.binding.recyclerViewWallet, 1);
        assertEquals(DetailLoyaltyCardActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentSearchesKeepTheLastFive() throws Exception {
        for (String query : new String[] {"a", "b", "c", "d", "e", "f", "b"}) {
            wallet.binding.searchView.setQuery(query, true);
            AppDriver.settle(800);
        }
        // Seven queries, six distinct: the expected list shows that the repeated "b" adds no entry
        // and keeps its place, and that the cap of five drops the oldest, "a".
        assertEquals(Arrays.asList("b", "c", "d", "e", "f"), Cache.INSTANCE.getSearchHistory().getItemList());
    }
}
