/*
 * Robolectric tests of the phone-then-PIN login, run from the app's own start against the stub
 * server that `AppDriver.server()` sets up. `submitPhone` opens the login form and submits a
 * number. `typePin` clicks keypad fields by name, and `logIn` chains the two into a finished
 * login. `tapText` and `dialogTexts` read and click views by their text. These helpers are static,
 * and `UnlockTest` reuses them to log in before its own checks.
 */
package io.prideza.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.prideza.core.utils.Cache;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.home.view.HomeWalletFragment;
import io.prideza.features.settings.view.ContactUsActivity;
import io.prideza.testing.AppDriver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Called for its effect only: each test needs the stub server in place before anything is
        // launched.
        AppDriver.server();
        // Set before any launch, so that following the launch lands on the login form that
        // `submitPhone` casts to.
        Cache.INSTANCE.setFirstRunOnboarding();
    }

    /** From the app's start: the login form, then the phone, then the PIN screen it opens. */
    static Activity submitPhone(String phone) throws Exception {
        // The cast throws `ClassCastException` if following the launch ends on any screen other
        // than the login form.
        LoginRegisterActivity form = (LoginRegisterActivity) AppDriver.follow(AppDriver.launch());
        tapText(form.getWindow().getDecorView(), "login");
        form.getBinding().inputFieldThree.setText(phone);
        form.getBinding().submitButton.performClick();
        AppDriver.settle(1500);
        // It returns the form, not the PIN screen: callers read the started PIN intent from the
        // form's shadow. That read consumes the intent, so it can be taken only once.
        return form;
    }

    /** Logs in through the app from its start, as logsInWithPhoneAndPin does, and leaves it at home. */
    static void logIn(String phone, String pin) throws Exception {
        Activity form = submitPhone(phone);
        LoginPinWithFingerprintActivity screen =
            (LoginPinWithFingerprintActivity) AppDriver.start(shadowOf(form).getNextStartedActivity());
        typePin(screen.getBinding(), pin);
        // A guard inside a helper: setup code that calls `logIn` fails right here if the PIN did
        // not lead home.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps digitButton1 … digitButton9 of a PIN keypad; its 0 key is bound as fingerPrintButton. */
    static void typePin(Object pin, String digits) throws ReflectiveOperationException {
        // Each character becomes a public field name read by reflection, so any binding with those
        // fields works. For example "105" clicks `digitButton1`, `fingerPrintButton`,
        // `digitButton5`. A non-digit character throws `NoSuchFieldException`.
        for (char c : digits.toCharArray()) {
            String key = c == '0' ? "fingerPrintButton" : "digitButton" + c;
            ((TextView) pin.getClass().getField(key).get(pin)).performClick();
        }
        // Settles once after the whole PIN, not after each key.
        AppDriver.settle(1500);
    }

    /**
     * A match needs exact text and a click listener. It does not stop at the first match: every
     * matching view in the tree is clicked, depth first. If nothing matches, nothing happens and
     * no error is raised.
     */
    public static void tapText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.hasOnClickListeners()) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                tapText(group.getChildAt(i), text);
            }
        }
    }

    /** The texts of the last dialog shown that is still up. */
    public static List<String> dialogTexts() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog back, skipping any already dismissed. The texts
        // therefore come from the topmost dialog still up.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return AppDriver.texts(shown.get(i).getWindow().getDecorView());
            }
        }
        // Returns an immutable empty list when no dialog is showing, so `contains` checks simply
        // fail.
        return List.of();
    }

    @Test
    public void logsInWithPhoneAndPin() throws Exception {
        Activity form = submitPhone("81234567001");
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginPinWithFingerprintActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and set to false.
        assertFalse(next.getBooleanExtra("isNotFromLogin", true));

        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity) AppDriver.start(next);
        typePin(pin.getBinding(), "123456");

        Intent home = shadowOf(pin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(Cache.INSTANCE.getAuth().getAccess_token());
        // The profile cached after login must be the number that was typed, without any prefix.
        assertEquals("81234567001", Cache.INSTANCE.getGetProfile().getMobilePhone());
        HomeActivity shown = (HomeActivity) AppDriver.start(home);
        AppDriver.settle(1500);
        assertEquals("Dewi Lestari",
            AppDriver.fragment(shown, HomeWalletFragment.class).binding.profileName.getText().toString());
    }

    @Test
    public void unknownPhoneSuspendedAccountAndWrongPin() throws Exception {
        LoginRegisterActivity form = (LoginRegisterActivity) submitPhone("81299999999");
        // The dialog's texts are the failure message, so a mismatch shows what the dialog did say.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Phone number not registered"));
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        // Dismisses the first dialog so the next number is submitted on the same form with no
        // dialog on top.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        form.getBinding().inputFieldThree.setText("81234567003");
        form.getBinding().submitButton.performClick();
        AppDriver.settle(1500);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Oops! Your account is suspended."));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact US");
        assertEquals(ContactUsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        form.getBinding().inputFieldThree.setText("81234567001");
        form.getBinding().submitButton.performClick();
        AppDriver.settle(1500);
        LoginPinWithFingerprintActivity pin =
            (LoginPinWithFingerprintActivity) AppDriver.start(shadowOf(form).getNextStartedActivity());
        // With `typePin` each '0' clicks `fingerPrintButton`, so this presses that key six times.
        typePin(pin.getBinding(), "000000");
        assertTrue(AppDriver.texts(pin.getWindow().getDecorView()).contains("Wrong PIN, please try again"));
        assertEquals(null, shadowOf(pin).getNextStartedActivity());
        // A wrong PIN must leave no auth cached at all.
        assertEquals(null, Cache.INSTANCE.getAuth());
    }
}
