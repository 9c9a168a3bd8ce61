/*
 * Checks that saved auth reads back equal, and that removeForLogout clears the auth but keeps the
 * FCM push token.
 */
package io.prideza.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.prideza.core.network.response.AuthResponse;
import io.prideza.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void savedLoginIsReadBackAndLogoutDropsItButKeepsThePushToken() throws Exception {
        AppDriver.freshCache();
        Cache cache = Cache.INSTANCE;
        // The values are arbitrary; the test needs only equality on reading back.
        AuthResponse auth = new AuthResponse("refresh", "access", "Bearer", 86400.0, 7L);

        cache.saveAuth(auth);
        cache.saveFCMToken("push-token");
        assertEquals(auth, cache.getAuth());

        // A push token saved before logout must still be there after it.
        cache.removeForLogout();
        assertNull(cache.getAuth());
        assertEquals("push-token", cache.getFcmToken());
    }
}
