/*
 * Drives the home screen's convert tab: a list of source cards, then the destinations of the
 * tapped source, then the keypad intent carrying both cards. openTab starts HomeActivity, switches
 * to the convert item and reads the tab's binding, which cards(), tapFirstCard() and search() all
 * use. The tests cover search at both steps, the back button and the rates picker, the
 * empty-destination and expired-card cases, and how the tab reacts to the keypad's backToSource
 * result. Each test signs in first, and tearDown dismisses the shared popup.
 */
package io.prideza.features.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.ConvertBinding;
import io.prideza.features.convert.adapter.CardSelectAdapter;
import io.prideza.features.convert.view.ConvertFragment;
import io.prideza.features.convert.view.ConvertLoyaltyPointActivity;
import io.prideza.features.convert.view.SelectLoyaltyCardDialog;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The convert tab of the home screen: a source card, then one of its destinations. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTabTest {
    /**
     * Kept to change stub state during a test, as expireCard does.
     */
    private StubServer server;
    private HomeActivity home;
    private ConvertBinding tab;

    /** The popups are one shared dialog: close what a test left open. */
    @After
    public void tearDown() {
        CustomDialog.INSTANCE.dismiss();
    }

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.signIn("81234567001", "123456");
    }

    /**
     * Must run before the helpers below; each call replaces home and tab.
     */
    private void openTab() throws Exception {
        home = (HomeActivity) AppDriver.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        home.findViewById(R.id.navigation_convert).performClick();
        AppDriver.settle(2500);
        tab = DataBindingUtil.getBinding(AppDriver.fragment(home, ConvertFragment.class).getView());
    }

    private List<String> cards() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's visible items rather than the row views, so the names reflect the
        // current search filter.
        for (MemberLoyaltyCardV4 card : ((CardSelectAdapter) tab.recyclerView.getAdapter()).getVisibleItems()) {
            names.add(card.getName());
        }
        return names;
    }

    private void tapFirstCard() {
        // findViewHolderForAdapterPosition returns null when no row is laid out, so at least one
        // card must be showing.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(2500);
    }

    private void search(String query) {
        // The search view is expanded before the query is set; the true argument submits the
        // query.
        tab.searchLayout.setIconified(false);
        tab.searchLayout.setQuery(query, true);
        AppDriver.settle(2500);
    }

    @Test
    public void picksSourceThenDestinationAndOpensTheKeypad() throws Exception {
        openTab();
        assertEquals("Choose source of points", tab.title.getText().toString());
        // The signed-in member has exactly two sources, in this order.
        assertEquals(Arrays.asList("Skyward Miles", "MartPlus Points"), cards());

        tapFirstCard();
        assertEquals("Choose destination", tab.title.getText().toString());
        // Skyward's only destination among the member's cards is MartPlus.
        assertEquals(Arrays.asList("MartPlus Points"), cards());

        tapFirstCard();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConvertLoyaltyPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Skyward Miles", next.<MemberLoyaltyCardV4>getParcelableExtra("source").getName());
        assertEquals("MartPlus Points", next.<MemberLoyaltyCardV4>getParcelableExtra("destination").getName());
    }

    @Test
    public void searchesBothStepsGoesBackAndOpensTheRatesPicker() throws Exception {
        openTab();
        search("mart");
        assertEquals(Arrays.asList("MartPlus Points"), cards());
        // The close button clears the query, and the full source list returns.
        tab.searchLayout.findViewById(R.id.search_close_btn).performClick();
        AppDriver.settle(2500);
        assertEquals(2, cards().size());

        tapFirstCard();
        search("zzz");
        // A query that matches no destination shows the emptySearch view.
        assertEquals(View.VISIBLE, tab.emptySearch.getVisibility());
        tab.searchLayout.findViewById(R.id.search_close_btn).performClick();
        AppDriver.settle(2500);
        assertEquals(Arrays.asList("MartPlus Points"), cards());

        // backButton returns from destinations to the source step and reloads both cards.
        tab.backButton.performClick();
        AppDriver.settle(2500);
        assertEquals("Choose source of points", tab.title.getText().toString());
        assertEquals(2, cards().size());

        tab.infoButton.performClick();
        AppDriver.settle(500);
        // The picker is a fragment, so the loop checks whether any fragment in the manager is a
        // SelectLoyaltyCardDialog.
        boolean shown = false;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof SelectLoyaltyCardDialog;
        }
        assertTrue(shown);
    }

    @Test
    public void noDestinationOffersAnEligibleCardAndAnExpiredSourceAsksToReconnect() throws Exception {
        // The member removed MartPlus, Skyward's only destination among their cards.
        LoyaltyService.LoyaltyServiceHolder.getLoyaltyService().deleteLoyaltyCard(2).blockingAwait();
        openTab();
        assertEquals(Arrays.asList("Skyward Miles"), cards());
        tapFirstCard();
        // With no destination among the member's cards, the empty layout is shown.
        assertEquals(View.VISIBLE, tab.emptyDestinationLayout.getVisibility());
        tab.addEligibleCard.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectNewCardActivity.class.getName(), add.getComponent().getClassName());
        // The source card's id is sent as a string extra: "1" for Skyward, the same id expired
        // below.
        assertEquals("1", add.getStringExtra("source_id"));

        // The partner ends the Skyward connection; back on the source step the card asks to reconnect.
        server.expireCard(1);
        // The OK button returns to the source step and reloads the list, which picks up the
        // expired state.
        tab.noEligibleOkButton.performClick();
        AppDriver.settle(2500);
        tapFirstCard();
        List<String> popup = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The "[button]" prefix in the expected text is how AppDriver.texts labels buttons.
        assertTrue(popup.toString(), popup.contains("[button] Reconnect"));
    }

    @Test
    public void anExpiredSessionStartsOverAtTheSourceStepOrCancelsToTheWallet() throws Exception {
        openTab();
        tapFirstCard();
        tapFirstCard();
        Intent keypad = shadowOf(home).getNextStartedActivity();
        // Feeds a keypad result back to home as if the keypad had finished with backToSource true.
        shadowOf(home).receiveResult(keypad, Activity.RESULT_OK, new Intent().putExtra("backToSource", true));
        AppDriver.settle(2500);
        // The tab resets to the source step with both cards.
        assertEquals("Choose source of points", tab.title.getText().toString());
        assertEquals(2, cards().size());

        tapFirstCard();
        tapFirstCard();
        keypad = shadowOf(home).getNextStartedActivity();
        // With backToSource false, the convert flow is cancelled instead.
        shadowOf(home).receiveResult(keypad, Activity.RESULT_OK, new Intent().putExtra("backToSource", false));
        AppDriver.settle(500);
        // The pager returns to item 0.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
