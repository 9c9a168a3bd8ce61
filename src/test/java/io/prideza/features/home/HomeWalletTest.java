/*
 * Covers the home screen's wallet tab for the first seeded member. home starts HomeActivity and
 * settles so its requests can finish, wallet fetches the HomeWalletFragment, and tapCard finds a
 * program's card in the dashboard list by loyalty id and clicks it to open its popup. The tests
 * then click popup buttons found through ShadowDialog, read the next started activity with
 * started, or hand results back with receiveResult. They cross-check the server through the app's
 * LoyaltyService client. recycler digs the first RecyclerView out of a view tree, for the history
 * tab, which is reached without a binding.
 */
package io.prideza.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.platform.BaseWebView;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.features.home.adapter.HomeWalletAdapter;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.home.view.HomeWalletFragment;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity;
import io.prideza.features.membercard.view.MemberCardActivity;
import io.prideza.features.newcard.view.CustomFormNewCardActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.features.newcard.view.SuccessNewCardActivity;
import io.prideza.features.notification.view.NotificationListActivity;
import io.prideza.features.promo.view.PromoDetailActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeWalletTest {
    /**
     * The server handle lets a test expire a card before home loads.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Every test here runs signed in as the same member, whose dashboard shows three cards.
        AppDriver.signIn("81234567001", "123456");
    }

    private HomeActivity home(Intent intent) throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.start(intent);
        // Settling after the start lets home's dashboard requests fill the lists before tests read
        // them.
        AppDriver.settle(2500);
        return home;
    }

    private HomeActivity home() throws Exception {
        return home(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
    }

    private static HomeWalletFragment wallet(FragmentActivity home) {
        return AppDriver.fragment(home, HomeWalletFragment.class);
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive launches.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the dashboard card of the program [loyaltyId]. */
    private static void tapCard(HomeWalletFragment wallet, int loyaltyId) {
        RecyclerView cards = wallet.binding.recyclerViewWallet;
        HomeWalletAdapter adapter = (HomeWalletAdapter) cards.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getModels().get(i).getLoyaltyId() == loyaltyId) {
                // The row is scrolled into view and settled first, because
                // findViewHolderForAdapterPosition only returns a holder for a laid-out row.
                cards.scrollToPosition(i);
                AppDriver.settle(100);
                cards.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // No model in the adapter has this loyalty id.
        throw new AssertionError("no card of program " + loyaltyId);
    }

    @Test
    public void dashboardShowsTheWalletAndLeadsOn() throws Exception {
        HomeActivity home = home();
        HomeWalletFragment wallet = wallet(home);

        assertEquals("Dewi Lestari", wallet.binding.profileName.getText().toString());
        // Three wallet cards and four promos come from the seeded data for this member.
        assertEquals(3, wallet.binding.recyclerViewWallet.getAdapter().getItemCount());
        assertEquals(4, wallet.binding.recyclerViewPromo.getAdapter().getItemCount());
        assertTrue(wallet.binding.getViewModel().getNotificationStatus().get());

        // Each click starts one screen, and started removes each intent, so every assertion sees
        // only the click just before it.
        wallet.binding.walletLabel.performClick();
        assertEquals(MemberCardActivity.class.getName(), started(home));
        wallet.binding.notificationIcon.performClick();
        assertEquals(NotificationListActivity.class.getName(), started(home));
        wallet.binding.btnAddMembershipWallet.performClick();
        assertEquals(SelectNewCardActivity.class.getName(), started(home));
        wallet.binding.recyclerViewPromo.getChildAt(0).performClick();
        assertEquals(PromoDetailActivity.class.getName(), started(home));
        wallet.binding.promoLabel.performClick();
        // The promo label switches the home pager to index 2 instead of starting an activity.
        assertEquals(2, home.binding.viewPager.getCurrentItem());
    }

    @Test
    public void cardPopupRemovesTheCard() throws Exception {
        HomeActivity home = home();
        HomeWalletFragment wallet = wallet(home);

        tapCard(wallet, 1);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Delete in the card popup opens a second, confirming dialog, which becomes the latest
        // dialog.
        popup.findViewById(R.id.dlgDeleteCard).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove Membership", ((TextView) confirm.findViewById(R.id.dlgTitle)).getText().toString());
        confirm.findViewById(R.id.dlgBtn).performClick();
        // The settle lets the removal request and the list reload finish.
        AppDriver.settle(2500);

        assertEquals(2, wallet.binding.recyclerViewWallet.getAdapter().getItemCount());
        // The server's own card list, fetched through the app client, also drops to two cards.
        assertEquals(2, LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .fetchMemberCards(1, 20, "", java.util.Collections.emptyList()).blockingFirst().data().getCards().size());
        // The success message uses the app's custom toast layout, so its text is read from
        // toast_message.
        assertEquals("Membership has been successfully removed.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
    }

    @Test
    public void expiredCardsAskToRenewOrReconnect() throws Exception {
        // A PayLink card (connected on the partner's page) whose connection then expired.
        LoyaltyService loyalty = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
        // Saving a card with a reference adds a card for program 6; expireCard needs the id that
        // the save returns.
        int payLink = loyalty.saveLoyaltyCard(RequestBody.create(MediaType.parse("application/json"),
                "{\"reference\":\"PL-REF-0001\",\"loyalty_id\":6}")).blockingFirst().data().getId();
        // The card is expired before home starts, so the dashboard loads it already expired.
        server.expireCard(payLink);
        HomeActivity home = home();
        HomeWalletFragment wallet = wallet(home);

        // Kopi Stars (expired, filled in by form): the renew popup opens the card form to renew it.
        tapCard(wallet, 4);
        // dlgBtn on the renew popup starts the card form, with renew as the string "true" and the
        // program id 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgBtn).performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomFormNewCardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("true", form.getStringExtra("renew"));
        assertEquals(4, form.getIntExtra("id", 0));

        // PayLink: the reconnect popup opens the partner page, whose reference the server saves.
        tapCard(wallet, 6);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgBtn).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebView.class.getName(), page.getComponent().getClassName());
        // An OK result carrying the reference is delivered as if the partner page had closed; home
        // then saves the reference and starts the success screen.
        shadowOf(home).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("reference", "PL-REF-0001"));
        AppDriver.settle(2000);
        assertEquals(SuccessNewCardActivity.class.getName(), started(home));
        for (MemberLoyaltyCardV4 card : loyalty.fetchMemberCards(1, 20, "", java.util.Collections.emptyList())
                .blockingFirst().data().getCards()) {
            if (card.getLoyaltyId() == 6) {
                // After reconnecting, the server has cleared program 6's card status to an empty
                // string.
                assertEquals("", card.getMemberCard().getStatus());
            }
        }
    }
    @Test
    public void tabsFollowTheNavigationAndTheExtras() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("page", 3).putExtra("successMessage", "Your PIN has been changed.");
        HomeActivity home = home(intent);

        // The page extra selects tab 3, the bottom navigation follows to history, and
        // successMessage is shown as a toast.
        assertEquals(3, home.binding.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_history, home.binding.navigation.getSelectedItemId());
        assertEquals("Your PIN has been changed.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // The history tab loaded the member's two conversions when it was shown.
        Fragment history = home.getSupportFragmentManager().getFragments().get(3);
        // recycler finds the list inside the tab's view; the two rows show the tab loaded when it
        // was shown.
        assertEquals(2, recycler(history.getView()).getAdapter().getItemCount());

        // Selecting a navigation item moves the pager as well: promo is index 2.
        home.binding.navigation.setSelectedItemId(R.id.navigation_promo);
        assertEquals(2, home.binding.viewPager.getCurrentItem());

        // A notification's "wallet" param opens the form of the program it names.
        HomeActivity fromNotification = home(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("param", "{\"type\":\"wallet\",\"loyalty_id\":\"3\"}"));
        // Home started with a wallet param opens the card form, with loyalty_id "3" turned into
        // the int extra id.
        Intent form = shadowOf(fromNotification).getNextStartedActivity();
        assertEquals(CustomFormNewCardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("id", 0));
    }

    @Test
    public void cardDetailHandsItsActionBackToHome() throws Exception {
        HomeActivity home = home();
        tapCard(wallet(home), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgAboutThisCard).performClick();
        // About this card starts the detail screen; the test launches it from that same intent, so
        // its result can be handed back to home later.
        Intent about = shadowOf(home).getNextStartedActivity();
        DetailLoyaltyCardActivity detail = (DetailLoyaltyCardActivity) AppDriver.start(about);
        AppDriver.settle(2000);

        // The detail screen puts the program description into expiredText and shows two list rows.
        assertEquals("Fly more, earn miles on every trip.", detail.binding.expiredText.getText().toString());
        assertTrue(detail.binding.cardView.isShown());
        assertEquals(2, detail.binding.recyclerList.getAdapter().getItemCount());
        detail.binding.cardView.performClick();
        // Tapping the card opens a dialog with the barcode image visible and drawn.
        ImageView barcode = ShadowDialog.getLatestDialog().findViewById(R.id.dlgCardBarcode);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        assertTrue(barcode.getDrawable() != null);
        // The shared dialog is dismissed before the detail screen is tapped again.
        CustomDialog.INSTANCE.dismiss();
        // Tapping infoText finishes the detail screen with a result.
        detail.binding.infoText.performClick();
        assertTrue(detail.isFinishing());
        // The detail's result code and intent go back to home against the intent that started it,
        // and home answers by switching to tab 2.
        shadowOf(home).receiveResult(about, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(2, home.binding.viewPager.getCurrentItem());
    }

    private static RecyclerView recycler(View view) {
        // Searches depth-first: returns the view itself if it is a RecyclerView, otherwise the
        // first one found among its children in order, otherwise null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
