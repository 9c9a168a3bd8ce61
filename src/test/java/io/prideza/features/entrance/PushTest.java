/*
 * Exercises the app's FCM path. MessagingService is set up with Robolectric and fed tokens, or
 * RemoteMessages built by message. The notification it posts, or a PIN screen started directly by
 * pinScreenWith, carries a JSON param extra. After typePin, the PIN screen routes by the param's
 * type to promo detail, conversion detail or home, and the tests read the next started activity.
 * The server kept from setUp reports who owns a token, and unread reads the unread count through
 * the app's own NotificationService client.
 */
package io.prideza.features.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import io.prideza.core.network.api.NotificationService;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.MessagingService;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.features.convert.view.ConvertDetailActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.promo.view.PromoDetailActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EntranceSteps.RecordedTaskStack.class)
public class PushTest {

    private StubServer server;
    /**
     * The application context is used to build intents and to reach the notification manager.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    /** A message as FCM hands it over: data keys, plus the "gcm.n." keys of a notification payload. */
    private static RemoteMessage message(boolean notification, String param) {
        // The click and param data keys are always set, and param is passed raw, so tests can send
        // JSON the app cannot route.
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("click", "OPEN_PRIDEZA").addData("param", param);
        if (notification) {
            // The gcm.n. keys give the message a notification payload; without them the service
            // posts nothing, as the third test checks.
            builder.addData("gcm.n.e", "1").addData("gcm.n.title", "Double miles to Bali")
                    .addData("gcm.n.body", "Earn double Skyward Miles.");
        }
        return builder.build();
    }

    private Activity pinScreenWith(String param) throws ClassNotFoundException {
        // Starts the PIN screen as a tapped notification would, carrying only the param extra, so
        // routing can be tested without posting a notification.
        return AppDriver.start(new Intent(app, LoginPinWithFingerprintActivity.class).putExtra("param", param));
    }

    /** The unread count the app reads for the signed-in member. */
    private static int unread() {
        // Blocks on the first emission, so the count is read synchronously after a settle.
        return NotificationService.NotificationServiceHolder.getNotificationService()
                .fetchNotificationCount().blockingFirst().data().getCount();
    }

    @Test
    public void newTokenIsStoredAndSentForTheSignedInMember() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // While signed out, the token is only cached; the server reports 0 as its owner.
        service.onNewToken("token-signed-out");
        AppDriver.settle(1000);
        assertEquals("token-signed-out", Cache.INSTANCE.getFcmToken());
        assertEquals(0, server.tokenOwner("token-signed-out"));

        AppDriver.signIn("81234567002", "654321");
        // Once the second seeded member is signed in, a new token is sent, and the server ties it
        // to member 2.
        service.onNewToken("token-member");
        AppDriver.settle(1000);
        assertEquals(2, server.tokenOwner("token-member"));
    }

    @Test
    public void tappedNotificationOpensThePromoAfterThePin() throws Exception {
        AppDriver.signIn("81234567001", "123456");
        // The count is read before the message arrives, so the decrement after the tap can be
        // checked.
        int unreadBefore = unread();
        String param = "{\"type\":\"promo\",\"promo_id\":2,\"id\":1}";
        Robolectric.setupService(MessagingService.class).onMessageReceived(message(true, param));

        // The service posted on msg_channel with the payload's title, and the content intent saves
        // the click action as an extra.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("msg_channel", shown.getChannelId());
        assertEquals("Double miles to Bali", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("OPEN_PRIDEZA", tap.getStringExtra("click"));

        // Starting the saved tap intent opens the PIN screen, as tapping the notification would.
        Activity pin = AppDriver.start(tap);
        EntranceSteps.typePin(pin, "123456");
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), next.getComponent().getClassName());
        // promo_id 2, not the param's id field, becomes the id extra.
        assertEquals(2, next.getIntExtra("id", 0));
        // The message's notification id is marked read.
        AppDriver.settle(500);
        assertEquals(unreadBefore - 1, unread());
    }

    @Test
    public void eachParamRoutesAndFaultyOnesAreCaught() throws Exception {
        // No notification payload: nothing is shown.
        Robolectric.setupService(MessagingService.class).onMessageReceived(message(false, "{\"type\":\"promo\"}"));
        // The message without gcm.n. keys leaves the notification manager empty.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        // Signed out: the tap leads to login instead of the PIN.
        Activity pin = pinScreenWith("{\"type\":\"conversion\",\"transaction_id\":1}");
        // With no sign-in, the PIN screen sends the member straight to login.
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(pin).getNextStartedActivity().getComponent().getClassName());

        AppDriver.signIn("81234567001", "123456");
        pin = pinScreenWith("{\"type\":\"conversion\",\"transaction_id\":1}");
        EntranceSteps.typePin(pin, "123456");
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(ConvertDetailActivity.class.getName(), next.getComponent().getClassName());
        // transaction_id 1 reaches conversion detail as the int extra id.
        assertEquals(1, next.getIntExtra("id", 0));

        pin = pinScreenWith("{\"type\":\"news\"}");
        EntranceSteps.typePin(pin, "123456");
        next = shadowOf(pin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A news param opens home with updateFCMToken set.
        assertTrue(next.getBooleanExtra("updateFCMToken", false));

        pin = pinScreenWith("{\"type\":\"promo\",\"promo_id\":\"soon\"}");
        EntranceSteps.typePin(pin, "123456");
        // A non-numeric promo_id starts nothing; instead a toast reports the notification data as
        // empty.
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertEquals("Notification data is empty.", ShadowToast.getTextOfLatestToast());
    }
}
