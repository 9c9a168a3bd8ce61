/*
 * Tests of unlocking an app that is already logged in. `setUp` runs a full phone-and-PIN login
 * through `LoginTest.logIn`, so the next launch lands on the PIN unlock screen. Tests cover
 * unlocking by PIN and a wrong PIN. They also cover a launch extra passed on to home, and
 * fingerprint unlock through Robolectric's fingerprint shadow. `fingerprint()` must run before the
 * PIN screen starts, so that the screen sees the sensor and its enrolled print.
 */
package io.prideza.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.core.utils.Cache;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // The order matters: server first, then the onboarding flag, then a login that asserts it
        // reached home.
        Cache.INSTANCE.setFirstRunOnboarding();
        LoginTest.logIn("81234567001", "123456");
    }

    /**
     * Gives the shadow sensor hardware and one enrolled print and returns it, so a test can later
     * make authentication succeed.
     */
    private static ShadowFingerprintManager fingerprint() {
        FingerprintManager manager = ApplicationProvider.getApplicationContext().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(manager);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        return shadow;
    }

    @Test
    public void unlocksWithPinWhenLoggedIn() throws Exception {
        // Unlike at first login, the launch now leads straight to the PIN screen.
        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity) AppDriver.follow(AppDriver.launch());
        LoginTest.typePin(pin.getBinding(), "123456");

        Intent home = shadowOf(pin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // An unlock asks home to update the push token, through this extra.
        assertTrue(home.getBooleanExtra("updateFCMToken", false));
    }

    @Test
    public void unlockRefusesAWrongPinAndRoutesTheNotificationParam() throws Exception {
        // The launch intent carries a notification-style "type" extra, which the unlock passes on
        // to home.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
            .getLaunchIntentForPackage("io.prideza").putExtra("type", "gotomembership");
        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity) AppDriver.follow(AppDriver.start(launch));
        LoginTest.typePin(pin.getBinding(), "654321");
        assertTrue(AppDriver.texts(pin.getWindow().getDecorView()).contains("Wrong PIN, please try again"));
        assertEquals(null, shadowOf(pin).getNextStartedActivity());

        // The same screen takes a second, right PIN after the refusal.
        LoginTest.typePin(pin.getBinding(), "123456");
        Intent home = shadowOf(pin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The launch extra reaches home as this exact JSON string in "param".
        assertEquals("{\"type\":\"screen\"}", home.getStringExtra("param"));
        assertTrue(Cache.INSTANCE.isScreenInitiated());
    }

    @Test
    public void fingerprintUnlocks() throws Exception {
        ShadowFingerprintManager sensor = fingerprint();
        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity) AppDriver.follow(AppDriver.launch());
        // With the sensor ready, the PIN screen opens a fingerprint dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Makes the shadow sensor report success to the app's authentication callback.
        sensor.authenticationSucceeds();
        AppDriver.settle(500);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(pin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Cache.INSTANCE.isFingerPrintEnabled());
    }

    @Test
    public void cancellingFingerprintOnAFreshLoginTurnsItOff() throws Exception {
        // Clears the login so this test goes through a fresh phone login rather than unlock.
        Cache.INSTANCE.removeForLogout();
        fingerprint();
        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity)
            AppDriver.start(shadowOf(LoginTest.submitPhone("81234567001")).getNextStartedActivity());
        // A fresh login with a ready sensor turns fingerprint on as soon as the PIN screen opens.
        assertTrue(Cache.INSTANCE.isFingerPrintEnabled());

        // Cancelling the dialog turns fingerprint off and opens no other screen.
        LoginTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
        AppDriver.settle(200);

        assertFalse(Cache.INSTANCE.isFingerPrintEnabled());
        assertEquals(null, shadowOf(pin).getNextStartedActivity());
    }
}
