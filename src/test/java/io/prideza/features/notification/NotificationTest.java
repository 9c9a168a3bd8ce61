/*
 * Robolectric tests that sign in a seeded member and drive the notification screens against the
 * stub server through AppDriver. They cover the paged list and where its rows lead, the filter
 * sheet across a recreate, the empty state on a refused request, the home dashboard's unread dot,
 * and the settings toggles. Each test starts its screen and lets the app settle before asserting,
 * because list loads and server answers arrive after the start or click that asks for them. The
 * helpers row and click find views by their text rather than by position.
 */
package io.prideza.features.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.R;
import io.prideza.core.network.api.NotificationService;
import io.prideza.features.convert.view.ConvertDetailActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.home.view.HomeWalletFragment;
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity;
import io.prideza.features.notification.adapter.NotificationListAdapter;
import io.prideza.features.notification.model.Notification;
import io.prideza.features.notification.view.NotificationListActivity;
import io.prideza.features.notification.view.NotificationSettingsActivity;
import io.prideza.features.promo.view.PromoDetailActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The stub server AppDriver hands out; tests call it to change what it answers, as
     * suspendMember does.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Every test here runs as this member, so the counts and ids asserted below are those of
        // its seeded notifications.
        AppDriver.signIn("81234567001", "123456");
    }

    /**
     * Starts [screen] from the application context and lets it load before the caller looks at it.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        Activity activity = AppDriver.start(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), screen));
        AppDriver.settle(1500);
        return activity;
    }

    /** The row of the shown list whose texts include [title]. */
    private static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count is read again on every pass, so rows that a later page adds while scrolling
        // are searched too; the first test's oldest row is found only this way.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first makes the list bind position i, and idling the main looper runs that
            // layout; without both, findViewHolderForAdapterPosition can return null for a row off
            // screen.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.texts(row).contains(title)) {
                return row;
            }
        }
        // No bound row, checked in order, showed the title.
        throw new AssertionError(title + " not in the list");
    }

    @Test
    public void listShowsTheMembersNotificationsAndOpensTheirDetails() throws Exception {
        Activity list = open(NotificationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Twelve for member 1, ten a page: the oldest comes with the second page, on scroll.
        row(list, "Your PIN was set");
        // Asserted only after row has scrolled to the oldest row, since before that just the first
        // page of ten is loaded.
        assertEquals(12, rows.getAdapter().getItemCount());

        row(list, "Conversion failed").performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ConvertDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets 2 as its id extra, while the notification the tap marks read is 5
        // in the loop below.
        assertEquals(2, detail.getSerializableExtra("id"));
        // Lets the mark-as-read call and the list reload finish before the read flags are checked.
        AppDriver.settle(1500);
        // The seed has 3, 4 and 11-13 read; the tap marked 5 read on the server and the list reloaded.
        for (Notification n : ((NotificationListAdapter) rows.getAdapter()).getCurrentList()) {
            // Each flag must match membership in the set exactly, so a row wrongly read fails as
            // well as one wrongly unread; the title names the row in the failure message.
            assertEquals(n.getTitle(), Arrays.asList(3, 4, 5, 11, 12, 13).contains(n.getId()), n.isRead());
        }

        row(list, "PayLink cashback").performClick();
        Intent promo = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(PromoDetailActivity.class.getName(), promo.getComponent().getClassName());
        // Fakes the promo screen finishing with RESULT_OK; the list answers by finishing itself
        // and passing CONVERT_POINT back as its own result.
        shadowOf(list).receiveResult(promo, Activity.RESULT_OK, new Intent());
        assertTrue(list.isFinishing());
        assertEquals(DetailLoyaltyCardActivity.Action.CONVERT_POINT,
                shadowOf(list).getResultIntent().getSerializableExtra("action"));
    }

    @Test
    public void filterNarrowsTheListAndResetRestoresIt() throws Exception {
        ActivityController<NotificationListActivity> screen = Robolectric.buildActivity(NotificationListActivity.class).setup();
        AppDriver.settle(1500);
        // A sheet left open when its screen is recreated (a rotation) does not keep the new screen's sheet from opening.
        screen.get().findViewById(R.id.filter).performClick();
        // The sheet the first screen showed, kept to compare with the one the recreated screen
        // opens.
        Dialog stale = ShadowDialog.getLatestDialog();
        screen.recreate();
        AppDriver.settle(1500);
        Activity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        list.findViewById(R.id.filter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A different instance proves the recreated screen made and showed its own sheet.
        assertNotSame(stale, sheet);
        shadowOf(Looper.getMainLooper()).idle();
        // click returns false when no view with that text has a click listener, so this fails if
        // the option is missing.
        assertTrue(click(sheet.getWindow().getDecorView(), "Conversion"));
        sheet.findViewById(R.id.dlgApplyBtn).performClick();
        AppDriver.settle(1500);
        // Two of the member's twelve notifications are conversions.
        assertEquals(2, rows.getAdapter().getItemCount());

        list.findViewById(R.id.reset_filter).performClick();
        AppDriver.settle(1500);
        // Scrolls to the end so the second page loads again; without it the count would stop at
        // ten.
        row(list, "Your PIN was set");
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aListTheServerRefusesShowsTheEmptyState() throws Exception {
        // From here on the server refuses member 1's requests, so the list load fails.
        server.suspendMember(1);
        Activity list = open(NotificationListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyNotification).getVisibility());
    }

    @Test
    public void readingTheLastUnreadClearsTheDashboardsDot() throws Exception {
        // Marks these ids read straight through the service before Home starts, so that the tap
        // below reads the member's last unread notification.
        for (int id : new int[] {1, 2, 6, 7, 8, 10}) {
            // blockingAwait waits for each call to complete, so every mark is on the server before
            // the dashboard asks.
            NotificationService.NotificationServiceDefaults.markNotificationRead(
                    NotificationService.NotificationServiceHolder.getNotificationService(), id).blockingAwait();
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AppDriver.settle(2500);
        HomeWalletFragment wallet = AppDriver.fragment(home.get(), HomeWalletFragment.class);
        // The dot is on while an unread notification remains.
        assertTrue(wallet.binding.getViewModel().getNotificationStatus().get());

        wallet.binding.notificationIcon.performClick();
        // Pauses Home as if the list covered it, so the resume below runs Home's return path.
        home.pause();
        // The icon opened the list for a result; this starts that exact intent.
        Activity list = AppDriver.start(shadowOf(home.get()).getNextStartedActivityForResult().intent);
        AppDriver.settle(1500);
        row(list, "Conversion failed").performClick();
        AppDriver.settle(1000);
        list.finish();
        // Finishing the list and resuming Home is where the dashboard must ask again for the
        // unread status.
        home.resume();
        AppDriver.settle(1500);
        assertFalse(wallet.binding.getViewModel().getNotificationStatus().get());
    }

    private static boolean click(View root, String text) {
        // Depth-first; a matching TextView returns what performClick returns, which is false when
        // it has no click listener, so in that case the search goes on to later views.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void settingsLoadFromTheServerAndEachToggleIsSaved() throws Exception {
        Activity settings = open(NotificationSettingsActivity.class);
        ImageView promo = settings.findViewById(R.id.togglePromo);
        // The toggle's tag holds its state, "active" or "disabled".
        assertEquals("active", promo.getTag());

        promo.performClick();
        AppDriver.settle(1000);
        assertEquals("disabled", promo.getTag());
        // A new screen loads the settings from the server, so its tags show what the click saved,
        // not state kept by the first screen.
        Activity again = open(NotificationSettingsActivity.class);
        assertEquals("disabled", again.findViewById(R.id.togglePromo).getTag());
        assertEquals("active", again.findViewById(R.id.toggleConversion).getTag());
    }
}
