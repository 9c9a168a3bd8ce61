/*
 * Robolectric tests that drive the home screen's settings tab and the screens it opens against the
 * StubServer: profile edit, change PIN, about, contact, the login screen's links and the
 * session-error popups. Each test starts from setUp's state, with the server reseeded and member
 * 81234567001 signed in with a cached session and profile. A test starts activities through
 * AppDriver, clicks views, then settles the main looper so server answers land. It reads the
 * outcome from started intents, toasts, dialogs and the server itself, queried through the app's
 * own services. Helpers type PINs on the key pad and find the settings fragment.
 */
package io.prideza.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import io.prideza.R;
import io.prideza.core.network.api.AuthService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.utils.Cache;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.core.network.SessionListener;
import io.prideza.core.platform.BaseWebView;
import io.prideza.databinding.ChangePinBinding;
import io.prideza.features.auth.LoginTest;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.features.register.view.RegisterOTPActivity;
import io.prideza.features.register.viewmodel.RegisterOTPViewModel;
import io.prideza.features.settings.view.AboutUsActivity;
import io.prideza.features.settings.view.ChangePinActivity;
import io.prideza.features.settings.view.ContactUsActivity;
import io.prideza.features.settings.view.HomeSettingsFragment;
import io.prideza.features.settings.view.ProfileEditActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so tests can read OTPs and suspend members on the server directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before signIn: it refreshes the Cache's preferences, creates providers, drops
        // held popups and reseeds the server, and signIn then writes through that Cache to that
        // server.
        server = AppDriver.server();
        Cache.INSTANCE.setFirstRunOnboarding();
        // Stores the session and profile as a real login would, so screens open already signed in.
        AppDriver.signIn("81234567001", "123456");
    }

    /** The settings tab of home: its rows open their screens, and logout forgets the login. */
    @Test
    public void settingsTabOpensItsScreensAndLogsOut() throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.start(
                new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), HomeActivity.class));
        // Page 4 is the settings tab; settingsTab finds its fragment only once it is shown.
        home.setCurrentPage(4);
        AppDriver.settle(1500);
        // Drains any activity started while home was starting, so the first row's
        // getNextStartedActivity returns that row's own intent.
        shadowOf(home).getNextStartedActivity();
        View tab = settingsTab(home).requireView();
        assertEquals("Version 1.0", ((TextView) tab.findViewById(R.id.version)).getText().toString());
        // Each pair is a view id name and the simple class name of the activity its click should
        // start.
        String[][] rows = {
            {"editProfile", "ProfileEditActivity"}, {"changePin", "ChangePinActivity"},
            {"contactUs", "ContactUsActivity"}, {"notification", "NotificationSettingsActivity"},
            {"about", "AboutUsActivity"}, {"faq", "BaseWebView"}, {"termsOfService", "BaseWebView"},
            {"privacyPolicy", "BaseWebView"},
        };
        for (String[] row : rows) {
            // Resolves the id name at run time, so the table can hold plain strings.
            int id = home.getResources().getIdentifier(row[0], "id", home.getPackageName());
            tab.findViewById(id).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // Strips the package: ".features.settings.view.AboutUsActivity" becomes
            // "AboutUsActivity". The row name is the assertion message.
            assertEquals(row[0], row[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Web rows are only checked for an http URL extra and are not started.
            if (row[1].equals("BaseWebView")) {
                assertTrue(row[0], next.getStringExtra("url").startsWith("http"));
                continue;
            }
            Activity opened = AppDriver.start(next);
            AppDriver.settle(1500);
            // Describe always yields the "Screen:" header line, so more than one line means the
            // opened screen shows at least one visible text.
            assertTrue(row[0], AppDriver.describe(opened).split("\n").length > 1);
        }

        // Gives logout a signed-in Google account to clear; the assertion after the click checks
        // that getLastSignedInAccount is null.
        GoogleSignIn.account = new GoogleSignIn.Account("g-1001", "dewi@example.com", "Dewi Lestari", "g-token");
        GoogleSignIn.getSignedInAccountFromIntent(null);
        tab.findViewById(R.id.logoutBtn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("io.prideza.features.auth.view.LoginRegisterActivity", next.getComponent().getClassName());
        // Besides the LoginRegisterActivity intent with updateToken set, logout must also drop the
        // cached auth.
        assertTrue(next.getBooleanExtra("updateToken", false));
        assertNull(Cache.INSTANCE.getAuth());
        assertNull(GoogleSignIn.getLastSignedInAccount(home));
        // The account is static, so it is reset to keep it out of later tests in the same process.
        GoogleSignIn.account = null;
    }

    /** Edit profile: a new name comes back to the tab as its message; a taken e-mail says so, a free one asks to verify it. */
    @Test
    public void editProfileSavesToTheServer() throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.start(new Intent(context(), HomeActivity.class));
        home.setCurrentPage(4);
        AppDriver.settle(1500);
        shadowOf(home).getNextStartedActivity();
        Intent edit = openEditProfile(home);
        // The first pass changes only the name and saves.
        ProfileEditActivity name = (ProfileEditActivity) AppDriver.start(edit);
        name.getBinding().fullNameInput.setText("Dewi Lestari Putri");
        save(name);
        assertTrue(name.isFinishing());
        // Hands the edit screen's result back to home, as the system would; this is what makes
        // home show the name toast.
        shadowOf(home).receiveResult(edit, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Your name has been changed.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // Asks the server, not the screen, so the check proves the save reached it.
        assertEquals("Dewi Lestari Putri", MemberService.MemberServiceHolder.getMemberService()
                .fetchProfile().blockingFirst().data().getFullName());
        AppDriver.settle(1500);

        edit = openEditProfile(home);
        ProfileEditActivity email = (ProfileEditActivity) AppDriver.start(edit);
        // A freshly opened editor shows the saved name, so home's cached profile was refreshed.
        assertEquals("Dewi Lestari Putri", email.getBinding().fullNameInput.getText().toString());
        // This e-mail belongs to another seeded member, so the save must fail with a popup and
        // leave the screen open.
        email.getBinding().emailInput.setText("budi@example.com");
        save(email);
        assertTrue(LoginTest.dialogTexts().contains("Email already registered"));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.settle(500);
        assertFalse(email.isFinishing());
        email.getBinding().emailInput.setText("dewi.putri@example.com");
        save(email);
        // A free e-mail is saved and asks for verification; OPEN EMAIL starts an intent with the
        // e-mail app category.
        assertTrue(LoginTest.dialogTexts().contains("Verify your email"));
        LoginTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OPEN EMAIL");
        AppDriver.settle(500);
        Intent mail = shadowOf(email).getNextStartedActivity();
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL));
        assertFalse(email.isFinishing());
        // Coming back from the mail app, even cancelled, finishes the editor with RESULT_OK.
        shadowOf(email).receiveResult(mail, Activity.RESULT_CANCELED, null);
        assertTrue(email.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        assertEquals("dewi.putri@example.com", MemberService.MemberServiceHolder.getMemberService()
                .fetchProfile().blockingFirst().data().getEmail());
        shadowOf(home).receiveResult(edit, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        AppDriver.settle(1500);
        // Reopening shows both the earlier name and the new e-mail.
        ProfileEditActivity reopened = (ProfileEditActivity) AppDriver.start(openEditProfile(home));
        assertEquals("Dewi Lestari Putri", reopened.getBinding().fullNameInput.getText().toString());
        assertEquals("dewi.putri@example.com", reopened.getBinding().emailInput.getText().toString());
    }

    /**
     * Returns the started intent so the caller can start it and later pass it to receiveResult as
     * the request.
     */
    private static Intent openEditProfile(HomeActivity home) {
        settingsTab(home).requireView().findViewById(R.id.editProfile).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Settles before tapping so the screen's startup work has run, and after, so the save's server
     * answer is handled.
     */
    private static void save(ProfileEditActivity screen) {
        AppDriver.settle(500);
        LoginTest.tapText(screen.getWindow().getDecorView(), "Save");
        AppDriver.settle(1500);
    }

    /** The login screen's terms and privacy links open the server's pages. */
    @Test
    public void loginScreenLinksOpenTheServersPages() throws Exception {
        // Clears the stored session so the login screen starts signed out.
        Cache.INSTANCE.removeForLogout();
        LoginRegisterActivity login = (LoginRegisterActivity) AppDriver.start(new Intent(context(), LoginRegisterActivity.class));
        AppDriver.settle(1500);
        // helpLabel opens the terms page and statusLabelOne the privacy page, as the asserted URL
        // endings show.
        login.getBinding().helpLabel.performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("pages/terms"));
        login.getBinding().statusLabelOne.performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("pages/privacy"));
    }

    /** Change PIN: the server checks the current PIN, a mismatched confirmation shows its error, then the PIN changes. */
    @Test
    public void changesPin() throws Exception {
        ChangePinActivity screen = (ChangePinActivity) AppDriver.start(new Intent(context(), ChangePinActivity.class));
        ChangePinBinding keys = screen.getBinding();
        // Wrong current PIN: the server rejects it and the error text shows.
        type(keys, "111111");
        assertEquals(View.VISIBLE, keys.errorText.getVisibility());
        // Correct current PIN, then new PIN 222222, then confirmation 333333, which does not
        // match.
        type(keys, "123456");
        type(keys, "222222");
        type(keys, "333333");
        assertEquals("Please make sure your PIN match.", keys.errorText.getText().toString());
        // Only the confirmation is retyped; a match finishes the screen with RESULT_OK.
        type(keys, "222222");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Logging in with the new PIN returns HTTP 200, proving the server changed it.
        assertEquals(200, AuthService.AuthServiceHolder.getAuthService()
                .loginWithPin("81234567001", "222222", "+62").blockingFirst().code());
    }

    /** Forgot PIN sends an OTP and opens its screen; a suspended account shows its popup, which leads to Contact us. */
    @Test
    public void changePinForgotPinAndSuspendedAccount() throws Exception {
        ChangePinActivity screen = (ChangePinActivity) AppDriver.start(new Intent(context(), ChangePinActivity.class));
        screen.getBinding().forgotPin.performClick();
        AppDriver.settle(1500);
        Intent otp = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterOTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN, otp.getSerializableExtra("state"));
        // The server recorded an OTP for this phone, so the forgot-PIN click really requested one.
        assertNotNull(server.lastOtp("81234567001"));

        // With member 1 suspended on the server, the next PIN check answers with the suspended
        // popup, which the test asserts.
        server.suspendMember(1);
        type(screen.getBinding(), "123456");
        assertTrue(LoginTest.dialogTexts().contains("Oops! Your account is suspended."));
        // The popup's Contact US button starts ContactUsActivity.
        LoginTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact US");
        assertEquals(ContactUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** About us and contact us show what the server holds; the About buttons open their pages. */
    @Test
    public void aboutAndContactShowTheServersText() throws Exception {
        AboutUsActivity about = (AboutUsActivity) AppDriver.start(new Intent(context(), AboutUsActivity.class));
        AppDriver.settle(1500);
        // The first argument is the assertion message, so a failure prints the whole screen.
        assertTrue(AppDriver.describe(about), AppDriver.describe(about).contains("converts points between them"));
        about.getBinding().facebookButton.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(BaseWebView.class.getName(), page.getComponent().getClassName());
        // Each social button opens the server's about page with its own via parameter; the web
        // button opens it without one.
        assertTrue(page.getStringExtra("url").endsWith("pages/about?via=facebook"));
        about.getBinding().igButton.performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").endsWith("pages/about?via=instagram"));
        about.getBinding().webButton.performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").endsWith("pages/about"));

        Activity contact = AppDriver.start(new Intent(context(), ContactUsActivity.class));
        AppDriver.settle(1500);
        String shown = AppDriver.describe(contact);
        assertTrue(shown, shown.contains("Need help?") && shown.contains("support@example.com"));
    }

    /** Session errors handed to a screen: each popup logs out on dismiss; force update opens the store and closes. */
    @Test
    public void sessionErrorsShowTheirPopups() throws Exception {
        // Each code gets a fresh screen, since 40199 finishes the screen it is shown on.
        for (int code : new int[] {40100, 40112, 40117, 40199}) {
            Activity screen = AppDriver.start(new Intent(context(), ContactUsActivity.class));
            AppDriver.settle(1500);
            // Each code must show a popup, and what the test checks happens only once the popup is
            // dismissed.
            SessionListener.Dispatcher.dispatchError(screen, code);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(code), popup.isShowing());
            popup.dismiss();
            AppDriver.settle(500);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // 40199 opens the app's Play Store page and finishes the screen; every other code
            // starts LoginRegisterActivity.
            if (code == 40199) {
                assertEquals("https://play.google.com/store/apps/details?id=io.prideza", next.getDataString());
                assertTrue(screen.isFinishing());
            } else {
                assertEquals(String.valueOf(code), "io.prideza.features.auth.view.LoginRegisterActivity",
                        next.getComponent().getClassName());
            }
        }
        // After the logouts, no session is left in the Cache.
        assertNull(Cache.INSTANCE.getAuth());
    }

    private static void type(ChangePinBinding keys, String digits) {
        // Keys are indexed by digit, so key['7' - '0'] is keySeven; a non-digit character would
        // throw ArrayIndexOutOfBoundsException.
        TextView[] key = {keys.keyZero, keys.keyOne, keys.keyTwo, keys.keyThree, keys.keyFour,
            keys.keyFive, keys.keySix, keys.keySeven, keys.keyEight, keys.keyNine};
        for (char c : digits.toCharArray()) {
            key[c - '0'].performClick();
        }
        // Settles once after the whole PIN, so the server check triggered by the last digit is
        // answered.
        AppDriver.settle(1500);
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Throws AssertionError from AppDriver.fragment when home holds no HomeSettingsFragment.
     */
    static Fragment settingsTab(FragmentActivity home) {
        return AppDriver.fragment(home, HomeSettingsFragment.class);
    }
}
