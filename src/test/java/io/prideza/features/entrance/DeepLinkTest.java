/*
 * Drives deep links through the app the way Android resolves them. open builds a VIEW intent
 * limited to the app's own package, picks the activity whose intent filter takes the link, and
 * starts it through AppDriver. Signed-in runs follow the dispatcher to the PIN screen, type the
 * PIN with EntranceSteps.typePin, then read the next started activity and its extras. The
 * Analytics client created in setUp takes Amplitude's place and records the names of logged
 * events, and tearDown restores the original client. The RecordedTaskStack shadow makes activities
 * started by a TaskStackBuilder show up as started activities.
 */
package io.prideza.features.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.promo.view.PromoDetailActivity;
import io.prideza.testing.AppDriver;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EntranceSteps.RecordedTaskStack.class)
public class DeepLinkTest {

    /**
     * A new recorder is made for each test, so events holds only the names logged during that
     * test.
     */
    private EntranceSteps.Analytics analytics;

    @Before
    public void setUp() throws Exception {
        analytics = new EntranceSteps.Analytics();
        AppDriver.server();
    }

    @After
    public void tearDown() throws Exception {
        // Puts Amplitude's original client back, so later tests do not log into this test's
        // recorder.
        analytics.stop();
    }

    /** Opens a link as a browser does: the activity whose intent filter takes it. */
    private static Activity open(String link) throws ClassNotFoundException {
        Context app = ApplicationProvider.getApplicationContext();
        // setPackage keeps resolution inside the app, so no other app's intent filter can take the
        // link; the component is still unset until resolveActivity picks one from the manifest.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // Setting the resolved component explicitly makes AppDriver.start launch exactly the
        // activity that resolution chose.
        return AppDriver.start(intent.setComponent(intent.resolveActivity(app.getPackageManager())));
    }

    @Test
    public void promoLinkOpensThePromoAfterThePin() throws Exception {
        AppDriver.signIn("81234567001", "123456");
        // follow walks from the dispatcher to the screen it ends on; when signed in, that is the
        // PIN screen rather than the link's target.
        Activity pin = AppDriver.follow(open("prideza://promo/3"));
        assertEquals(LoginPinWithFingerprintActivity.class, pin.getClass());

        EntranceSteps.typePin(pin, "123456");
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The path segment 3 arrives as the int extra id; the 0 default would show that the extra
        // was missing.
        assertEquals(3, next.getIntExtra("id", 0));
        // The link is dispatched once; the splash it opens records this first open.
        assertEquals(Arrays.asList("Deeplink Success", "First Open App"), analytics.events);
    }

    @Test
    public void membershipLinksLeadToTheWalletOrTheMembershipScreen() throws Exception {
        AppDriver.signIn("81234567001", "123456");
        Activity pin = AppDriver.follow(open("prideza://addmembership/5"));
        // The dispatcher turns the link into a JSON param extra on the PIN intent: the host
        // becomes type, and the path segment becomes loyalty_id, kept as the string "5".
        JSONObject param = new JSONObject(pin.getIntent().getStringExtra("param"));
        assertEquals("addmembership", param.getString("type"));
        assertEquals("5", param.getString("loyalty_id"));
        EntranceSteps.typePin(pin, "123456");
        Intent home = shadowOf(pin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // After the PIN, an addmembership link reaches home as type wallet with the same
        // loyalty_id.
        param = new JSONObject(home.getStringExtra("param"));
        assertEquals("wallet", param.getString("type"));
        assertEquals("5", param.getString("loyalty_id"));

        // A link with no path segment still dispatches: gotomembership reaches home as type
        // screen.
        pin = AppDriver.follow(open("prideza://gotomembership"));
        assertEquals("gotomembership", new JSONObject(pin.getIntent().getStringExtra("param")).getString("type"));
        EntranceSteps.typePin(pin, "123456");
        home = shadowOf(pin).getNextStartedActivity();
        assertEquals("screen", new JSONObject(home.getStringExtra("param")).getString("type"));
    }

    @Test
    public void signedOutLinksOpenTheSplashAndBadLinksFail() throws Exception {
        // When signed out, the dispatcher starts the splash with no extras, so the link's target
        // is dropped, and then it finishes itself.
        Activity dispatcher = open("prideza://promo/3");
        Intent splash = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(splash.getExtras());
        assertTrue(dispatcher.isFinishing());

        AppDriver.signIn("81234567001", "123456");
        Activity unknown = open("prideza://nowhere/3");
        Activity notANumber = open("prideza://promo/abc");
        // Both bad links get time to be dispatched before their started activities are checked.
        AppDriver.settle(500);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertNull(shadowOf(notANumber).getNextStartedActivity());
        // An unknown host and a non-numeric promo id each log one failure and start nothing; the
        // signed-out open earlier in this test logged no event.
        assertEquals(Arrays.asList("Deeplink Failed", "Deeplink Failed"), analytics.events);
    }
}
