/*
 * Covers the program grid, where a signed-in member picks a program to add, and the partner-page
 * flow for URL-type programs. Tests read the grid through programs(), the names in the adapter's
 * models. They tell which screen a tap starts from the activity's next started intent. The
 * category chip and the search box both filter the grid and apply together. The partner-page test
 * recreates the activity mid-flow, delivers the web page's and the success screen's results by
 * hand, and ends by counting the saved cards directly.
 */
package io.prideza.features.newcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.platform.BaseAdapter;
import io.prideza.core.platform.BaseWebView;
import io.prideza.databinding.ActivityNewcardSelectBinding;
import io.prideza.features.newcard.model.LoyaltyCard;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.prideza.features.newcard.view.CustomFormNewCardActivity;
import io.prideza.features.newcard.view.SelectFormNewCardActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.features.newcard.view.SuccessNewCardActivity;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Adding a membership card: choose a program, and the URL-type (partner page) form. */
@RunWith(RobolectricTestRunner.class)
public class SelectNewCardTest {

    @Before
    public void setUp() throws Exception {
        NewCardScreens.signIn("81234567001", "123456");
    }

    private static SelectNewCardActivity open(Intent extras) throws Exception {
        return NewCardScreens.select(extras);
    }

    private static void tap(RecyclerView list, int position) {
        NewCardScreens.tap(list, position);
    }

    private static List<String> programs(SelectNewCardActivity screen) {
        RecyclerView grid = screen.getBinding().recyclerLoyaltyCard;
        List<String> names = new ArrayList<>();
        // Reading models instead of views includes rows that are not laid out; the cast expects
        // the grid's adapter to hold LoyaltyCard models.
        for (LoyaltyCard card : ((BaseAdapter<?, LoyaltyCard>) grid.getAdapter()).getModels()) {
            names.add(card.getName());
        }
        return names;
    }

    @Test
    public void programsFilterByCategoryAndOpenTheFormTheirTypeNames() throws Exception {
        SelectNewCardActivity screen = open(new Intent());
        ActivityNewcardSelectBinding binding = screen.getBinding();
        assertEquals("Choose one of membership programs to be added to your pointwell account", binding.title.getText().toString());
        assertEquals(7, programs(screen).size());

        tap(binding.recyclerCategory, 1); // "Airline"
        assertEquals(List.of("Skyward Miles", "JalanJalan Trips"), programs(screen));

        // Positions count within the filtered list: 1 is JalanJalan Trips, which opens the
        // phone-or-e-mail form, while 0, Skyward Miles, opens the server-defined form.
        tap(binding.recyclerLoyaltyCard, 1);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectFormNewCardActivity.class.getName(), form.getComponent().getClassName());

        tap(binding.recyclerLoyaltyCard, 0);
        form = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomFormNewCardActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the program's id, display name and unique_name as extras.
        assertEquals(1, form.getIntExtra("id", 0));
        assertEquals("Skyward Miles", form.getStringExtra("name"));
        assertEquals("skyward", form.getStringExtra("unique_name"));

        binding.searchView.setQuery("stars", true);
        AppDriver.settle(1500);
        // Search results are filtered by the active chip too, so "stars" under Airline matches
        // nothing until All is tapped.
        assertEquals(List.of(), programs(screen)); // the Airline chip still applies
        tap(binding.recyclerCategory, 0); // "All"
        assertEquals(List.of("Kopi Stars"), programs(screen));
    }

    @Test
    public void aConversionSourceListsOnlyItsDestinations() throws Exception {
        // source_id goes as a string; with a source set, the grid lists only the programs that
        // source converts to, and the title changes.
        SelectNewCardActivity screen = open(new Intent().putExtra("source_id", "1").putExtra("source_name", "Skyward Miles"));
        assertEquals("Choose one of the memberships below to convert your points to", screen.getBinding().title.getText().toString());
        assertEquals(List.of("MartPlus Points", "PayLink Coins"), programs(screen));
    }

    @Test
    public void thePartnerPageReferenceSavesTheCard() throws Exception {
        // Built through an ActivityController so the test can recreate the same screen later.
        ActivityController<SelectNewCardActivity> controller = Robolectric.buildActivity(SelectNewCardActivity.class).setup();
        AppDriver.settle(1500);
        // Position 5 in the unfiltered grid; its URL-type form opens BaseWebView on the partner
        // page for loyalty_id 6 instead of an in-app form.
        tap(controller.get().getBinding().recyclerLoyaltyCard, 5); // PayLink Coins: a URL-type form
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BaseWebView.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("partner/connect?loyalty_id=6"));
        // The screen is recreated (a rotation) while the partner page is open.
        SelectNewCardActivity screen = controller.recreate().get();
        AppDriver.settle(1500);

        // The partner page ends on an address carrying the member's reference; BaseWebView returns it.
        shadowOf(screen).receiveResult(web, Activity.RESULT_OK, new Intent().putExtra("reference", "PL-REF-0001"));
        AppDriver.settle(1500);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(SuccessNewCardActivity.class.getName(), success.getComponent().getClassName());
        SuccessAddLoyaltyCard card = success.getParcelableExtra("card_data");
        assertEquals("PayLink Coins", card.getName());
        assertEquals("50000", card.getPointBalance());

        // "add another" keeps this screen open; "go to home" closes it with RESULT_OK.
        shadowOf(screen).receiveResult(success, Activity.RESULT_OK, new Intent().putExtra("isAddAgain", true));
        AppDriver.settle(1500);
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(success, Activity.RESULT_OK, new Intent().putExtra("isAddAgain", false));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        int paylinkCards = 0;
        // Exactly one PayLink card after the recreation and two results, so the reference was
        // saved only once.
        for (Object c : LoyaltyService.LoyaltyServiceHolder.getLoyaltyService().fetchMemberCards(1, 20, "PayLink", List.of())
                .blockingFirst().data().getCards()) {
            paylinkCards++;
        }
        assertEquals(1, paylinkCards);
    }
}
