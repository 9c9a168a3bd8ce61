/*
 * Robolectric tests of linking and unlinking Facebook and Google accounts from the home screen's
 * settings tab. Each test signs in a seeded member, opens home on page 4 and reads the row texts
 * "Link …"/"Unlink …" as the outcome. A sign-in is played by setting the static
 * LoginManager.account or GoogleSignIn.account, clicking the row, then answering the started
 * activity with RESULT_OK. tearDown clears both static accounts and the CustomDialog holder, so
 * nothing leaks into the next test.
 */
package io.prideza.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import io.prideza.R;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialLinkTest {

    @Before
    public void setUp() throws Exception {
        // Only reseeds the server; each test signs in its own member through settingsTab.
        AppDriver.server();
    }

    @After
    public void tearDown() {
        LoginManager.account = null;
        GoogleSignIn.account = null;
        // A confirmation popup left showing would block the next test's popups.
        CustomDialog.INSTANCE.dismiss();
    }

    @Test
    public void linksFacebookAndGoogleToTheMember() throws Exception {
        // Member 81234567001 starts with neither account linked.
        HomeActivity home = settingsTab("81234567001", "123456");
        assertEquals("Link Facebook", row(home, R.id.connectToFacebook).getText().toString());
        assertEquals("Link Google", row(home, R.id.connectToGoogle).getText().toString());

        LoginManager.account = new LoginManager.Account("fb-3001", "Dewi Lestari", "dewi@example.com", "fb-token");
        row(home, R.id.connectToFacebook).performClick();
        // answer returns RESULT_OK to the sign-in the click started, after which the app sends the
        // link to the server.
        answer(home);
        GoogleSignIn.account = new GoogleSignIn.Account("g-3001", "dewi@example.com", "Dewi Lestari", "g-token");
        row(home, R.id.connectToGoogle).performClick();
        answer(home);

        assertEquals("Unlink Facebook", row(home, R.id.connectToFacebook).getText().toString());
        assertEquals("Unlink Google", row(home, R.id.connectToGoogle).getText().toString());
        // Cache.getGetProfile shows the ids, so the app stored the server's profile after linking.
        assertEquals("fb-3001", Cache.INSTANCE.getGetProfile().getFbId()); // as the server now has it
        assertEquals("g-3001", Cache.INSTANCE.getGetProfile().getGId());
    }

    @Test
    public void unlinksOnlyAfterTheConfirmationPopup() throws Exception {
        // Member 81234567002 starts with both accounts linked.
        HomeActivity home = settingsTab("81234567002", "654321");
        assertEquals("Unlink Facebook", row(home, R.id.connectToFacebook).getText().toString());

        row(home, R.id.connectToFacebook).performClick();
        // Cancelling the confirmation must leave the link alone and start no sign-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgCancelBtn).performClick();
        AppDriver.settle(800);
        assertEquals("Unlink Facebook", row(home, R.id.connectToFacebook).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity()); // no sign-in either

        row(home, R.id.connectToGoogle).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming unlinks only Google; the Facebook row keeps its text.
        confirm.findViewById(R.id.dlgPositiveBtn).performClick();
        AppDriver.settle(800);
        assertEquals("Link Google", row(home, R.id.connectToGoogle).getText().toString());
        assertEquals("Unlink Facebook", row(home, R.id.connectToFacebook).getText().toString());
    }

    @Test
    public void accountOfAnotherMemberOrCancelledSignInLinksNothing() throws Exception {
        HomeActivity home = settingsTab("81234567001", "123456");

        // fb-1002 is already linked to another seeded member, so the server refuses it and the app
        // shows a toast.
        LoginManager.account = new LoginManager.Account("fb-1002", "Budi Santoso", "budi@example.com", "fb-token");
        row(home, R.id.connectToFacebook).performClick();
        answer(home);
        assertEquals("This social account is already linked to another member.", ShadowToast.getTextOfLatestToast());
        assertEquals("Link Facebook", row(home, R.id.connectToFacebook).getText().toString());

        // Google's sign-in cancelled (status 12501): nothing is said or linked.
        int toasts = ShadowToast.shownToastCount();
        // GoogleSignIn.account is null here, and the toast count taken before must stay the same.
        row(home, R.id.connectToGoogle).performClick();
        answer(home);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Link Google", row(home, R.id.connectToGoogle).getText().toString());
    }

    /** The member signed in, on the home screen's settings tab. */
    private static HomeActivity settingsTab(String phone, String pin) throws Exception {
        AppDriver.signIn(phone, pin);
        // The page extra opens home on its settings tab directly.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class).putExtra("page", 4);
        HomeActivity home = (HomeActivity) AppDriver.start(intent);
        AppDriver.settle(1500);
        return home;
    }

    private static TextView row(HomeActivity home, int id) {
        // Searches home's whole view tree, which holds the tab's rows; returns null if the row is
        // not shown.
        return home.findViewById(id);
    }

    /** Plays the sign-in service: the screen the tab started answers RESULT_OK. */
    private static void answer(Activity activity) {
        // The short settle lets the click start its sign-in activity before the result is handed
        // back with null data; the longer one lets the server's link answer arrive.
        AppDriver.settle(200);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        AppDriver.settle(1500);
    }
}
