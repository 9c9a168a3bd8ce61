package io.prideza.start;

import android.app.Activity;

import io.prideza.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (tools/start.sh): the stand-in server, then the app booted under Robolectric
 * from its launcher; prints the screen it settles on. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        Activity screen = AppDriver.follow(AppDriver.launch());
        System.out.println("\n" + AppDriver.describe(screen));
    }
}
