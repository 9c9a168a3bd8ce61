/*
 * Checks the result screen that follows a conversion. Each test posts a conversion straight to the
 * stub API, then opens ConvertCompleteActivity with the returned id, as the PIN step would. The
 * stub decides the outcome from the amount: 1,500 miles succeed, 20,000 miles stay pending, and
 * 12,000 points fail. The success test continues into HomeActivity to check the rating sheet, its
 * store link, the rating flag on server and cache, and the new wallet balances. setUp starts the
 * stub and signs in; tearDown dismisses the shared CustomDialog.
 */
package io.prideza.features.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.features.convert.model.ConversionSuccessModelNew;
import io.prideza.features.convert.view.ConvertCompleteActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.home.view.HomeWalletFragment;
import io.prideza.testing.AppDriver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The result screen after the PIN: success, pending or failed as the server computed it. */
@RunWith(RobolectricTestRunner.class)
public class ConvertResultTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        AppDriver.signIn("81234567001", "123456");
    }

    @After
    public void tearDown() {
        CustomDialog.INSTANCE.dismiss();
    }

    /** Posts the conversion as the PIN screen does and opens the result screen it opens. */
    private static ConvertCompleteActivity convert(String source, String target, long points, long converted) throws Exception {
        // Takes the id from the posted conversion, so the screen loads the record the stub just
        // created.
        ConversionSuccessModelNew done = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .postConversion("v4/conversion", new ConversionRequest(source, target, points, converted)).blockingFirst().data();
        // "fromList" set to false marks the screen as not opened from history, which decides where
        // its button leads.
        ConvertCompleteActivity screen = (ConvertCompleteActivity) AppDriver.start(new Intent(ApplicationProvider.getApplicationContext(), ConvertCompleteActivity.class)
                .putExtra("id", done.getId()).putExtra("fromList", false));
        // The 2500 ms settle lets the screen finish loading the conversion by id before it is
        // returned.
        AppDriver.settle(2500);
        return screen;
    }

    private static List<String> texts(View view) {
        return AppDriver.allTexts(view);
    }

    @Test
    public void successGoesHomeWithNewBalancesAndAsksForARating() throws Exception {
        ConvertCompleteActivity screen = convert("skyward", "martplus", 1500, 450);
        List<String> shown = texts(screen.getWindow().getDecorView());
        // Passing shown.toString() as the message prints every text on the screen if the check
        // fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("Conversion Success", "- 1.500", "+ 450", "GO TO HOME")));

        // A single button whose label and target depend on the result; here it reads GO TO HOME.
        screen.getBinding().button.performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Success and pending send page 0; the failed case below sends page 1.
        assertEquals(0, home.getIntExtra("page", -1));
        // The flag is set at this point and cleared once home shows the sheet, as the next block
        // checks.
        assertTrue(Cache.INSTANCE.isShowRateUs());

        // Home shows the rate-us sheet once, and the wallet tab the moved points.
        HomeActivity wallet = (HomeActivity) AppDriver.start(home);
        AppDriver.settle(2500);
        Dialog rateUs = ShadowDialog.getLatestDialog();
        assertTrue(rateUs.isShowing());
        // Showing the sheet clears the flag, so the sheet is not shown twice.
        assertFalse(Cache.INSTANCE.isShowRateUs());
        // The sheet's button closes it, opens the store listing, and sets the rating flag on the
        // profile.
        rateUs.findViewById(R.id.dlgBtn).performClick();
        AppDriver.settle(1000);
        assertFalse(rateUs.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=io.prideza",
                shadowOf(wallet).getNextStartedActivity().getDataString());
        // The flag is checked on both the server and the cached profile, so both must have been
        // updated.
        assertTrue(MemberService.MemberServiceHolder.getMemberService().fetchProfile().blockingFirst().data().getFlagRateUs());
        assertTrue(Cache.INSTANCE.getGetProfile().getFlagRateUs());
        shown = texts(AppDriver.fragment(wallet, HomeWalletFragment.class).getView());
        // 25.000 − 1.500 leaves 23.500 miles, and the points balance has gained 450.
        assertTrue(shown.toString(), shown.containsAll(List.of("23.500", "15.450")));
    }

    @Test
    public void pendingAndFailedConversionsWithTheirDetails() throws Exception {
        // 20,000 Skyward miles or more are pending at the partner.
        ConvertCompleteActivity pending = convert("skyward", "martplus", 20000, 6000);
        assertTrue(texts(pending.getWindow().getDecorView()).contains("Conversion in Progress"));
        pending.findViewById(R.id.copyId).performClick();
        ClipboardManager clipboard = (ClipboardManager) pending.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the id shown on screen, whatever number the stub assigned.
        assertEquals(((TextView) pending.findViewById(R.id.conversion_id)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pending.findViewById(R.id.contactUs).performClick();
        Intent chat = shadowOf(pending).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        pending.getBinding().button.performClick();
        assertEquals(0, shadowOf(pending).getNextStartedActivity().getIntExtra("page", -1));
        // Pending leaves the rating flag off; only success sets it.
        assertFalse(Cache.INSTANCE.isShowRateUs());

        // 12,000 MartPlus points or more fail: RETRY goes back to the convert tab.
        ConvertCompleteActivity failed = convert("martplus", "skyward", 12000, 3000);
        List<String> shown = texts(failed.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Conversion failed", "RETRY")));
        failed.getBinding().button.performClick();
        // Page 1 is the convert tab, where RETRY leads.
        assertEquals(1, shadowOf(failed).getNextStartedActivity().getIntExtra("page", -1));
    }
}
