/*
 * Checks the onboarding pager on a first launch. AppDriver.launch starts the app from its launcher
 * entry, follow lands on OnBoardingActivity, and the tests click its binding's views directly. One
 * test pages with Next to the last page, where Get started appears and the bottom controls hide,
 * then leaves for login. The other test skips and checks that the next launch goes straight to
 * login, which relies on the first-run flag that leaving onboarding clears.
 */
package io.prideza.features.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.prideza.core.utils.Cache;
import io.prideza.databinding.OnboardingBinding;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() throws Exception {
        // No one signs in here, so the launch is treated as a first run and starts at onboarding.
        AppDriver.server();
    }

    @Test
    public void nextToTheLastPageThenGetStartedOpensLoginOnce() throws Exception {
        OnBoardingActivity screen = (OnBoardingActivity) AppDriver.follow(AppDriver.launch());
        OnboardingBinding binding = (OnboardingBinding) screen.getBinding();
        assertEquals(View.GONE, binding.buttonGetStarted.getVisibility());

        binding.buttonNext.performClick();
        binding.buttonNext.performClick();
        // Two taps of Next from page 0 reach index 2, the last page, where Get started replaces
        // the bottom navigation.
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.buttonGetStarted.getVisibility());
        assertEquals(View.INVISIBLE, binding.bottomNavLayout.getVisibility());

        binding.buttonGetStarted.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Login is started with REORDER_TO_FRONT; onboarding then finishes and clears the
        // first-run flag.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(screen.isFinishing());
        assertFalse(Cache.INSTANCE.isFirstRunOnBoarding());
    }

    @Test
    public void skipLeavesAndLaterRunsGoStraightToLogin() throws Exception {
        OnBoardingActivity screen = (OnBoardingActivity) AppDriver.follow(AppDriver.launch());
        ((OnboardingBinding) screen.getBinding()).buttonSkip.performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A second launch in the same test skips onboarding, because Skip also cleared the flag.
        Activity later = AppDriver.follow(AppDriver.launch());
        assertEquals(LoginRegisterActivity.class, later.getClass());
    }
}
