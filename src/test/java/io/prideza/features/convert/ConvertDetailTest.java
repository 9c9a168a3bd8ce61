/*
 * Drives the conversion detail screen against a stub server and reaches it two ways: by tapping a
 * row in the signed-in home's point history, or by starting it directly with an "id" extra. One
 * test checks the failed layout, copying the conversion id to the clipboard with its toast, the
 * contact link built from the server's base URL, and a plain back press. Another checks that a
 * detail opened directly sends the user home and flags the rating prompt. The third checks the
 * not-available popup for an unknown id. Sign-in and history helpers come from PointHistoryTest.
 */
package io.prideza.features.convert;

import static io.prideza.features.home.PointHistoryTest.historyTab;
import static io.prideza.features.home.PointHistoryTest.shown;
import static io.prideza.features.home.PointHistoryTest.signedInHome;
import static io.prideza.features.home.PointHistoryTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.utils.Cache;
import io.prideza.databinding.PointHistoryBinding;
import io.prideza.features.convert.view.ConvertDetailActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertDetailTest {
    /**
     * Kept so the chat link can be compared with this run's base URL rather than a fixed host.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @Test
    public void detailFromHistoryShowsFailedConversionCopiesIdAndReturnsToList() throws Exception {
        HomeActivity home = signedInHome("81234567001", "123456");
        // The history tab's view carries a data binding, so its list is reached without searching
        // the view tree.
        PointHistoryBinding list = DataBindingUtil.getBinding(historyTab(home).getView());
        // The first row is the failed conversion checked below. The click only records an intent,
        // which the next line starts by hand.
        list.historyList.getChildAt(0).performClick();
        Activity detail = AppDriver.start(shadowOf(home).getNextStartedActivity());
        AppDriver.settle(1500);
        // Amounts use a dot to group thousands, so twelve thousand appears as "- 12.000".
        assertTrue(shown(detail.getWindow().getDecorView()).containsAll(List.of(
                "Failed", "MartPlus Points", "- 12.000", "pts", "Skyward Miles", "+ 3.000", "miles")));

        // A failed conversion greys out the source and draws the destination value in the muted
        // pinkish grey.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.grayOutSource).getVisibility());
        assertEquals(ContextCompat.getColor(detail, R.color.pinkish_grey),
                ((TextView) detail.findViewById(R.id.loyaty_destination_value)).getCurrentTextColor());

        detail.findViewById(R.id.copyId).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1741192800002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Conversion ID copied",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        detail.findViewById(R.id.contactUs).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The query is percent-encoded, so the expected string must keep the %20 and %3F escapes
        // exactly.
        assertEquals(server.baseUrl() + "pages/chat/?text=Saya%20mau%20tanya%20dong%20%3F", chat.getData().toString());

        // Opened from the list, back only finishes the screen and starts nothing, unlike the
        // direct-open case below.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void detailOpenedElsewhereGoesHomeAndAsksForRatingAfterSuccess() throws Exception {
        signedInHome("81234567001", "123456");
        // Seeds Cache with the profile fetched from the stub before the detail opens, so the cache
        // matches the signed-in member.
        Cache.INSTANCE.saveProfile(MemberService.MemberServiceHolder.getMemberService().fetchProfile().blockingFirst().data());
        // Started without the list, for conversion 1, which this test expects to be a success.
        Activity detail = AppDriver.start(new Intent(ApplicationProvider.getApplicationContext(), ConvertDetailActivity.class)
                .putExtra("id", 1));
        AppDriver.settle(1500);
        detail.onBackPressed();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The expected page is 0; -1 is only the default returned if the extra were missing.
        assertEquals(0, home.getIntExtra("page", -1));
        // After a successful conversion, the rating prompt is flagged for the home screen to show.
        assertTrue(Cache.INSTANCE.isShowRateUs());
    }

    @Test
    public void unknownConversionShowsNotAvailableAndCloses() throws Exception {
        signedInHome("81234567001", "123456");
        // Id 99 has no conversion on the stub server, so loading it fails.
        Activity detail = AppDriver.start(new Intent(ApplicationProvider.getApplicationContext(), ConvertDetailActivity.class)
                .putExtra("id", 99));
        AppDriver.settle(1500);
        // The message comes up in the latest dialog, so the text is read from that dialog's decor
        // view.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shown(popup).contains("Sorry, the information you're looking for is no longer available."));
        withText(popup, "OK").performClick();
        // A short settle lets the dismissal finish the activity before it is checked.
        AppDriver.settle(300);
        assertTrue(detail.isFinishing());
    }
}
