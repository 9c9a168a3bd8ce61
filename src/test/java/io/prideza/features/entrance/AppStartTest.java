package io.prideza.features.entrance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.utils.Cache;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.testing.AppDriver;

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
        Cache.INSTANCE.saveAuth(new AuthResponse("refresh", "access", "Bearer", 86400.0, 1L));
        Activity screen = AppDriver.follow(AppDriver.launch());
        assertEquals(LoginPinWithFingerprintActivity.class, screen.getClass());
    }
}
