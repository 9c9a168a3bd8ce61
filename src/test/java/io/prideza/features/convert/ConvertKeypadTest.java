/*
 * Exercises the amount keypad between choosing cards and reviewing a conversion, using real source
 * and destination cards fetched from the stub's loyalty API. openKeypad must run before the other
 * helpers, because it sets keypad and keys. type taps views and then waits, so the keypad's
 * rounding has settled before anything is asserted. The first test follows one amount through
 * rounding, the converted preview, and the intent to the review screen and back. The second checks
 * the minimum, the balance cap, the step keys, and a balance that drops while the keypad is open.
 */
package io.prideza.features.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.ConvertNominalBinding;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.view.ConvertLoyaltyPointActivity;
import io.prideza.features.convert.view.ConvertPointConfirmationActivity;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The amount keypad between picking the cards and reviewing the conversion. */
@RunWith(RobolectricTestRunner.class)
public class ConvertKeypadTest {
    /**
     * Set by openKeypad; a second call replaces both fields with a fresh screen.
     */
    private ConvertLoyaltyPointActivity keypad;
    private ConvertNominalBinding keys;

    /** The popups are one shared dialog: close what a test left open. */
    @After
    public void tearDown() {
        CustomDialog.INSTANCE.dismiss();
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        AppDriver.signIn("81234567001", "123456");
    }

    /**
     * Shortcut to the loyalty API the app uses, called directly to fetch cards or change server
     * state.
     */
    private static LoyaltyService api() {
        return LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
    }

    /** Opens the keypad for Skyward to MartPlus with the cards the convert tab hands on. */
    private void openKeypad() throws Exception {
        // Sends the first conversion source and the first destination offered for "skyward" as the
        // "source" and "destination" extras, the way the convert tab passes picked cards.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConvertLoyaltyPointActivity.class)
                .putExtra("source", api().fetchConversionSources(1, 20, "", Collections.emptyList()).blockingFirst().data().getCards().get(0))
                .putExtra("destination", api().fetchConversionDestinations("skyward", 1, 20, "").blockingFirst().data().getCards().get(0));
        keypad = (ConvertLoyaltyPointActivity) AppDriver.start(intent);
        AppDriver.settle(1500);
        keys = keypad.getBinding();
    }

    /**
     * Finds a keypad button by its visible text, such as "+500". found.get(0) throws if no view
     * carries that text, and the first match wins if several do.
     */
    private View key(String label) {
        ArrayList<View> found = new ArrayList<>();
        keypad.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Taps each key at a person's pace (half the keypad's rounding delay apart), then waits past that delay. */
    private void type(View... pressed) {
        for (View k : pressed) {
            k.performClick();
            // 375 ms is half the rounding delay, which makes that delay 750 ms, so no single pause
            // between keys lets a rounding fire.
            AppDriver.settle(375);
        }
        // Then waits well past the delay, so the last rounding and the preview update are done.
        AppDriver.settle(1500);
    }

    /**
     * Texts of the latest dialog, the shared popup that reports errors here.
     */
    private List<String> dialog() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void typesAnAmountSeesThePreviewAndOpensTheReview() throws Exception {
        openKeypad();
        // The rate line is 1000 miles to 300 points, which the preview below follows.
        assertEquals("1000miles Skyward Miles = 300pts MartPlus Points", keys.titleText.getText().toString());
        assertEquals("Minimum conversion 1000miles, multiple 500miles", keys.numberText.getText().toString());
        assertEquals("You have 25.000 miles", keys.balanceText.getText().toString());

        // 1200 is off the multiple of 500: it goes up to 1500, worth 450 MartPlus points.
        type(keys.pointsText, keys.helpText, keys.termsText, keys.termsText);
        assertEquals("1.500", keys.inputField.getText().toString());
        // 1500 miles at 300 points per 1000 miles gives 1500 × 300 / 1000 = 450.
        assertEquals("450", keys.primaryText.getText().toString());
        assertEquals("The amount must be a multiple of 500", ShadowToast.getTextOfLatestToast());

        // statusText acts as the continue control; the two-second settle covers the check before
        // the review opens.
        keys.statusText.performClick();
        AppDriver.settle(2000);
        Intent review = shadowOf(keypad).getNextStartedActivity();
        assertEquals(ConvertPointConfirmationActivity.class.getName(), review.getComponent().getClassName());
        // The request carries source, target, 1500 miles and the 450 points computed above.
        assertEquals(new ConversionRequest("skyward", "martplus", 1500, 450), review.getParcelableExtra("request"));
        assertEquals(Long.valueOf(1500), review.<KeyboardCheckResult>getParcelableExtra("result").getPointToConvert());

        // The review's START OVER goes back through the keypad to the convert tab.
        shadowOf(keypad).receiveResult(review, Activity.RESULT_OK, new Intent().putExtra("backToSource", true));
        // With backToSource set, the keypad finishes and hands the same flag on to its own caller.
        assertTrue(keypad.isFinishing());
        assertTrue(shadowOf(keypad).getResultIntent().getBooleanExtra("backToSource", false));
    }

    @Test
    public void keepsTheAmountWithinTheRulesAndTheBalance() throws Exception {
        openKeypad();
        // An amount below the minimum is raised to 1.000, and a toast says why.
        type(keys.labelText);
        assertEquals("1.000", keys.inputField.getText().toString());
        assertEquals("The minimum conversion is 1.000", ShadowToast.getTextOfLatestToast());

        // The rate allows 50,000 but the member holds 25,000 miles.
        keys.actionFrame.performClick();
        type(keys.linkText, keys.termsText, keys.termsText, keys.termsText, keys.termsText);
        assertEquals("25.000", keys.inputField.getText().toString());
        assertEquals("The maximum conversion is 25.000", ShadowToast.getTextOfLatestToast());

        keys.actionFrame.performClick();
        // The ±500 step keys move the amount in steps of 500, and this sequence ends at the
        // minimum.
        type(key("+500"), key("+500"), key("+500"), key("-500"));
        assertEquals("1.000", keys.inputField.getText().toString());

        // Meanwhile every mile is converted elsewhere: the check finds the balance short.
        api().postConversion("v4/conversion", new ConversionRequest("skyward", "martplus", 25000, 7500)).blockingFirst();
        keys.statusText.performClick();
        AppDriver.settle(2000);
        // The dialog texts double as the failure message, so a mismatch prints what the popup
        // showed.
        assertTrue(dialog().toString(), dialog().contains("You have 0 miles"));
        // Closes the popup so the next openKeypad starts without it.
        ShadowDialog.getLatestDialog().findViewById(io.prideza.R.id.dlgClose).performClick();

        // Opened again, the keypad says the balance is under the minimum and closes.
        openKeypad();
        assertTrue(dialog().toString(), dialog().contains("Not enough points"));
        ShadowDialog.getLatestDialog().findViewById(io.prideza.R.id.dlgClose).performClick();
        // Closing the not-enough popup also finishes the keypad.
        assertTrue(keypad.isFinishing());
    }
}
