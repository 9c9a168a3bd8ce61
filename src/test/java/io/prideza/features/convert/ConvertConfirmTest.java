/*
 * Tests of the convert review screen, with its 60-second countdown, and of the PIN or fingerprint
 * screen that sends the conversion. `checked` calls the app's own service to check 1,500 miles
 * against 450 points. It builds the intent extras that both screens read. One test swaps Rx's
 * computation scheduler for a `TestScheduler` to step the countdown by hand; `tearDown` restores
 * it and closes any custom dialog. Conversions are counted through the member's point history.
 */
package io.prideza.features.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.ConvertPinConfirmationBinding;
import io.prideza.databinding.KeyboardResultBinding;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.view.ConvertCompleteActivity;
import io.prideza.features.convert.view.ConvertPinConfirmationActivity;
import io.prideza.features.convert.view.ConvertPointConfirmationActivity;
import io.prideza.features.register.view.RegisterOTPActivity;
import io.prideza.features.settings.view.ContactUsActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The review with its 60-second session, then the PIN or fingerprint that sends the conversion. */
@RunWith(RobolectricTestRunner.class)
public class ConvertConfirmTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.signIn("81234567001", "123456");
    }

    @After
    public void tearDown() {
        // Undoes the scheduler swap, so later tests run their timers on the real scheduler.
        RxJavaPlugins.reset();
        CustomDialog.INSTANCE.dismiss();
    }

    /** What the keypad hands on after the server checked 1,500 Skyward miles to MartPlus. */
    private static Intent checked(Class<? extends Activity> screen) {
        // `blockingFirst` makes the stub server's answer arrive before the intent is built.
        KeyboardCheckResult result = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .checkConversion("skyward", "martplus", 1500, 450).blockingFirst().data();
        return new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("result", result)
                .putExtra("request", new ConversionRequest("skyward", "martplus", 1500, 450))
                .putExtra("url", result.getUrl_action());
    }

    /** The texts of every shown view, also those scrolled out of the window. */
    private static List<String> texts(Activity screen) {
        return AppDriver.allTexts(screen.getWindow().getDecorView());
    }

    /** The button of that label on a dialog still shown. */
    private static View dialogButton(String label) {
        // Matches are collected over every dialog still showing. `findViewsWithText` matches text
        // containing the label, ignoring case. Exactly one match is required, so a label that is
        // part of another button fails.
        ArrayList<View> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertEquals(label, 1, found.size());
        return found.get(0);
    }

    private static void enterPin(ConvertPinConfirmationBinding pad, View... digits) {
        for (View digit : digits) {
            digit.performClick();
        }
        // Settles once after all the digits, so the server call for the PIN can finish before the
        // checks.
        AppDriver.settle(2500);
    }

    @Test
    public void reviewShowsBothSidesCountsDownAndExpires() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Must be set before the review starts, so its countdown only moves when `clock` is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ConvertPointConfirmationActivity review = (ConvertPointConfirmationActivity) AppDriver.start(checked(ConvertPointConfirmationActivity.class));
        AppDriver.settle(500);
        List<String> shown = texts(review);
        // The session starts at "01:00". The 1,500 miles are shown with a dot as the thousands
        // separator.
        assertTrue(shown.toString(), shown.containsAll(List.of("01:00", "Skyward Miles", "1.500", "MartPlus Points", "450")));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppDriver.settle(300);
        assertTrue(texts(review).contains("00:30"));

        ((KeyboardResultBinding) review.getBinding()).submitButton.performClick();
        // Submitting opens the PIN screen with the same URL, while the review stays open.
        Intent pin = shadowOf(review).getNextStartedActivity();
        assertEquals(ConvertPinConfirmationActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("v4/conversion", pin.getStringExtra("url"));

        // Together with the first 30 seconds, this reaches 60 and the session expires.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppDriver.settle(500);
        Dialog expired = ShadowDialog.getLatestDialog();
        dialogButton("START OVER").performClick();
        assertFalse(expired.isShowing());
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        // "START OVER" closes the dialog and finishes the review with `RESULT_OK`, asking the
        // caller to go back to the source.
        assertTrue(shadowOf(review).getResultIntent().getBooleanExtra("backToSource", false));
    }

    /**
     * Counts the histories on page 1 with size 100 and no filters, so it covers at most the first
     * 100 entries.
     */
    private static int conversionCount() {
        return MemberService.MemberServiceHolder.getMemberService()
                .fetchPointHistory(1, 100, List.of(), List.of()).blockingFirst().data().getHistories().size();
    }

    @Test
    public void rightPinSendsTheConversion() throws Exception {
        ConvertPinConfirmationActivity screen = (ConvertPinConfirmationActivity) AppDriver.start(checked(ConvertPinConfirmationActivity.class));
        ConvertPinConfirmationBinding pad = screen.getBinding();
        int conversions = conversionCount();
        // A seventh tap after the PIN is complete does not send the conversion again.
        enterPin(pad, pad.key1, pad.key2, pad.key3, pad.key4, pad.key5, pad.key6, pad.key7);
        // Exactly one conversion was added, despite the extra key press.
        assertEquals(conversions + 1, conversionCount());
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConvertCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("success", MemberService.MemberServiceHolder.getMemberService()
                .fetchTransactionDetail(done.getIntExtra("id", 0)).blockingFirst().data().getStatus());
    }

    @Test
    public void fingerprintSendsTheConversion() throws Exception {
        // Fingerprint must be on in the cache, and the sensor ready, before the screen starts, so
        // that it offers fingerprint.
        Cache.INSTANCE.saveFingerPrint(true);
        ShadowFingerprintManager sensor = Shadow.extract(ApplicationProvider.getApplicationContext().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ConvertPinConfirmationActivity screen = (ConvertPinConfirmationActivity) AppDriver.start(checked(ConvertPinConfirmationActivity.class));
        sensor.authenticationSucceeds();
        AppDriver.settle(2500);
        assertEquals(ConvertCompleteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPinForgotPinAndSuspendedAccount() throws Exception {
        ConvertPinConfirmationActivity screen = (ConvertPinConfirmationActivity) AppDriver.start(checked(ConvertPinConfirmationActivity.class));
        ConvertPinConfirmationBinding pad = screen.getBinding();
        // Six presses of 1 make a wrong PIN: the screen shows the error and stays put.
        enterPin(pad, pad.key1, pad.key1, pad.key1, pad.key1, pad.key1, pad.key1);
        assertTrue(texts(screen).contains("Wrong PIN, please try again"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        pad.forgotPin.performClick();
        AppDriver.settle(2000);
        Intent otp = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterOTPActivity.class.getName(), otp.getComponent().getClassName());
        // The state extra is compared by its string form.
        assertEquals("FROM_FORGOT_PIN_LOGIN", String.valueOf(otp.getSerializableExtra("state")));
        // Forgot PIN sends an OTP; here it is looked up under the number without country code.
        assertNotNull(server.lastOtp("81234567001"));

        server.suspendMember(1);
        // The right PIN from a suspended member must open the suspension dialog, whose "Contact
        // US" button opens the contact screen.
        enterPin(pad, pad.key1, pad.key2, pad.key3, pad.key4, pad.key5, pad.key6);
        dialogButton("Contact US").performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
