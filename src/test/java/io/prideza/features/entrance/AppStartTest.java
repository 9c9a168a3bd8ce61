/*
 * Checks where launching the app lands and what it records at start. With nothing stored, launch
 * ends on onboarding; with a saved login, it ends on the PIN screen. The third test launches three
 * times with an analytics recorder attached and expects one first-open event and one update event.
 * The update event appears only after the stored version code is set below the installed one.
 */
package io.prideza.features.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.utils.Cache;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.testing.AppDriver;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
    }

    @Test
    public void firstRunLandsOnOnboarding() throws Exception {
        Activity screen = AppDriver.follow(AppDriver.launch());
        assertEquals(OnBoardingActivity.class, screen.getClass());
    }

    @Test
    public void storedLoginLandsOnThePinScreen() throws Exception {
        // Saving an auth response before launch is what sends the start to the PIN screen rather
        // than onboarding.
        Cache.INSTANCE.saveAuth(new AuthResponse("refresh", "access", "Bearer", 86400.0, 1L));
        Activity screen = AppDriver.follow(AppDriver.launch());
        assertEquals(LoginPinWithFingerprintActivity.class, screen.getClass());
    }

    @Test
    public void firstOpenAndUpdateAreRecordedOnce() throws Exception {
        // Records analytics events from its creation until stop() is called.
        EntranceSteps.Analytics analytics = new EntranceSteps.Analytics();
        try {
            Context app = ApplicationProvider.getApplicationContext();
            // The installed version code, narrowed to int to match the value Cache stores.
            int current = (int) app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();

            // The first launch stores that version and clears the first-run flag.
            AppDriver.follow(AppDriver.launch());
            assertEquals(current, Cache.INSTANCE.getVersionCode());
            assertFalse(Cache.INSTANCE.isFirstRun());
            // The same version again logs nothing; an older stored one (-1 would mean none) counts as an update.
            AppDriver.follow(AppDriver.launch());
            Cache.INSTANCE.setVersionCode(current - 1);
            AppDriver.follow(AppDriver.launch());

            assertEquals(current, Cache.INSTANCE.getVersionCode());
            assertEquals(Arrays.asList("First Open App", "App Update"), analytics.events);
        } finally {
            // Runs even if an assertion fails, so the recorder does not outlive this test.
            analytics.stop();
        }
    }
}
