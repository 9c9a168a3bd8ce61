/*
 * Robolectric tests of Facebook and Google sign-in from the login screen. The signed-in account is
 * scripted through the static `LoginManager.account` and `GoogleSignIn.account` fields. `signIn`
 * clicks an icon, and `answer` hands the activity a `RESULT_OK` for the sign-in screen it started.
 * A known account goes straight home. An unknown one goes through the social register form, then
 * the OTP screen, then the PIN screen. Static state is reset in `setUp` and `tearDown`, so tests
 * do not see each other's accounts, register data or dialogs.
 */
package io.prideza.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import io.prideza.R;
import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.ActivityInputOtpBinding;
import io.prideza.databinding.ActivityRegisterCreatePinBinding;
import io.prideza.databinding.ActivityRegisterSocialMediaBinding;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.register.view.RegisterOTPActivity;
import io.prideza.features.register.view.RegisterPinActivity;
import io.prideza.features.register.view.RegisterSocialMediaActivity;
import io.prideza.features.register.view.RegisterSuccessActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    /**
     * Kept so tests can read the OTP it sent to a phone.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Clears the register data held by the `RegisterHelper` singleton, so each test starts a
        // sign-up from empty.
        RegisterHelper.INSTANCE.clearHelper();
    }

    @After
    public void tearDown() {
        // These fields are static and outlive the test, so they are cleared here, along with any
        // custom dialog left open.
        LoginManager.account = null;
        GoogleSignIn.account = null;
        CustomDialog.INSTANCE.dismiss();
    }

    @Test
    public void facebookMemberSignsInToHome() throws Exception {
        // The arguments are id, name, e-mail and token; a null e-mail is used below for an account
        // that gives none.
        LoginManager.account = new LoginManager.Account("fb-1002", "Budi Santoso", "budi@example.com", "fb-token");
        LoginRegisterActivity login = loginScreen();

        signIn(login, login.getBinding().inputIconOne);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Going home also finishes the login screen, so Back does not return to it.
        assertTrue(login.isFinishing());
        assertNotNull(Cache.INSTANCE.getAuth());
    }

    @Test
    public void unknownFacebookAccountWithoutEmailSignsUpWithPhoneOtpAndPin() throws Exception {
        LoginManager.account = new LoginManager.Account("fb-2001", "Rina Putri", null, "fb-token");
        LoginRegisterActivity login = loginScreen();

        signIn(login, login.getBinding().inputIconOne);
        RegisterSocialMediaActivity social = (RegisterSocialMediaActivity) next(login);
        ActivityRegisterSocialMediaBinding form = social.getBinding();
        assertEquals("Rina Putri", form.fullNameText.getText().toString());
        assertTrue(form.emailText.isEnabled()); // the account gave no e-mail: the member types one
        // The first tap has no e-mail, so it must show the e-mail error rather than move on.
        tap(social, "Register");
        AppDriver.settle(500);
        assertEquals(View.VISIBLE, form.emailErrorText.getVisibility());

        form.emailText.setText("rina@example.com");
        form.phoneNumberText.setText("81299990001");
        AppDriver.settle(500);
        tap(social, "Register");
        RegisterOTPActivity otp = (RegisterOTPActivity) next(social);
        // The typed number gets the country code in front: "81299990001" is shown as
        // "+6281299990001".
        assertEquals("+6281299990001", otp.getBinding().phoneNumber.getText().toString());

        ActivityInputOtpBinding code = otp.getBinding();
        // The OTP is looked up by the number without '+'. Keys are passed in digit order, because
        // `press` indexes them by digit value.
        press(server.lastOtp("6281299990001"), code.key0Button, code.key1Button, code.key2Button, code.key3Button,
                code.key4Button, code.key5Button, code.key6Button, code.key7Button, code.key8Button, code.key9Button);
        code.confirmButton.performClick();
        RegisterPinActivity pin = (RegisterPinActivity) AppDriver.follow(otp);

        ActivityRegisterCreatePinBinding keys = pin.getBinding();
        View[] pad = {keys.key0Button, keys.key1Button, keys.key2Button, keys.key3Button, keys.key4Button,
            keys.key5Button, keys.key6Button, keys.key7Button, keys.key8Button, keys.key9Button};
        // The same PIN is entered twice, once to create it and once to confirm it, before the
        // success screen.
        press("135790", pad);
        press("135790", pad);
        assertEquals(RegisterSuccessActivity.class, AppDriver.follow(pin).getClass());
        assertNotNull(Cache.INSTANCE.getAuth());

        // The new member signs in with the same Facebook account from now on.
        Cache.INSTANCE.saveAuth(null);
        LoginRegisterActivity again = loginScreen();
        signIn(again, again.getBinding().inputIconOne);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignsOutTheCachedAccountThenSignsTheMemberIn() throws Exception {
        GoogleSignIn.account = new GoogleSignIn.Account("g-1002", "budi@example.com", "Budi Santoso", "g-token");
        GoogleSignIn.getSignedInAccountFromIntent(null); // signed in on this phone earlier
        LoginRegisterActivity login = loginScreen();

        login.getBinding().inputIconTwo.performClick();
        // The tap alone must clear the earlier account; `answer` then plays the sign-in screen it
        // opened.
        assertNull(GoogleSignIn.getLastSignedInAccount(login)); // signed out before the sign-in screen
        answer(login);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Cache.INSTANCE.getAuth());
    }

    @Test
    public void unknownGoogleAccountSignsUpWithItsNameAndEmail() throws Exception {
        GoogleSignIn.account = new GoogleSignIn.Account("g-2001", "rina@example.com", "Rina Putri", "g-token");
        LoginRegisterActivity login = loginScreen();

        signIn(login, login.getBinding().inputIconTwo);

        RegisterSocialMediaActivity social = (RegisterSocialMediaActivity) next(login);
        assertEquals("Rina Putri", social.getBinding().fullNameText.getText().toString());
        assertEquals("rina@example.com", social.getBinding().emailText.getText().toString());
        // An e-mail that came from the account is shown locked, unlike the Facebook case without
        // one.
        assertFalse(social.getBinding().emailText.isEnabled());
        assertNull(Cache.INSTANCE.getAuth());

        register(social, "81299990003");
        assertEquals(RegisterOTPActivity.class, next(social).getClass());
        // Registering must have sent an OTP, looked up by the number with its country code and no
        // '+'.
        assertNotNull(server.lastOtp("6281299990003"));
    }

    @Test
    public void socialSignUpRefusesTakenPhoneTakenEmailAndBadEmail() throws Exception {
        // A new Facebook account whose e-mail a member already uses.
        LoginManager.account = new LoginManager.Account("fb-2002", "Dewi L", "dewi@example.com", "fb-token");
        LoginRegisterActivity login = loginScreen();
        signIn(login, login.getBinding().inputIconOne);
        // Peeking leaves the intent queued for `next`, and keeps it to hand back as the social
        // screen's result later.
        Intent toSocial = shadowOf(login).peekNextStartedActivity();
        RegisterSocialMediaActivity social = (RegisterSocialMediaActivity) next(login);

        // A registered phone: the dialog leads back to login with that phone filled in.
        register(social, "81234567001");
        Dialog taken = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(taken.getWindow().getDecorView()).contains("+6281234567001 ?"));
        // The dialog's register button closes the social screen and sends the member back to
        // login.
        taken.findViewById(R.id.dlgRegisterBtn).performClick();
        assertTrue(social.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself, so the test hands
        // `RESULT_OK` back to login.
        shadowOf(login).receiveResult(toSocial, Activity.RESULT_OK, null);
        AppDriver.settle(300);
        assertEquals("81234567001", login.getBinding().inputFieldThree.getText().toString());
        // The form is left in login mode, shown by the submit button's label.
        assertEquals("login", login.getBinding().submitButton.getText().toString());

        // A free phone with the taken e-mail: its own dialog, and the screen stays.
        signIn(login, login.getBinding().inputIconOne);
        social = (RegisterSocialMediaActivity) next(login);
        register(social, "81299990002");
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("dewi@example.com"));
        assertFalse(social.isFinishing());
        // Dismissed so that `getLatestDialog` below refers to the dialog of the next attempt.
        ShadowDialog.getLatestDialog().dismiss();

        // An e-mail the server can't take: its message and code, and the generic popup.
        social.getBinding().emailText.setText("dewi@");
        register(social, "81299990002");
        // The server's message and code appear in a toast in this exact format, and the generic
        // retry dialog also opens.
        assertEquals("msg : Wrong email format. Please try again , code : 42200", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[button] TRY AGAIN"));
    }

    private static LoginRegisterActivity loginScreen() {
        // `setup()` runs create, start, resume and visible, so the binding and click handlers are
        // ready.
        return Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    /** Taps the sign-in icon, then plays the sign-in service answering its screen. */
    private static void signIn(Activity activity, View icon) {
        icon.performClick();
        answer(activity);
    }

    private static void answer(Activity activity) {
        AppDriver.settle(200);
        ShadowActivity shadow = shadowOf(activity);
        Intent signIn = shadow.getNextStartedActivity(); // the service's screen, not the app's
        // Returns `RESULT_OK` with no data intent, as the service screen's answer.
        shadow.receiveResult(signIn, Activity.RESULT_OK, null);
        AppDriver.settle(1000);
    }

    private static Activity next(Activity from) throws Exception {
        AppDriver.settle(500);
        // Consumes the next started intent and starts it; the settle comes first so the app has
        // had the chance to start it.
        return AppDriver.start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Types the phone, settles, taps Register and settles again before callers read dialogs or
     * intents.
     */
    private static void register(RegisterSocialMediaActivity social, String phone) {
        social.getBinding().phoneNumberText.setText(phone);
        AppDriver.settle(500);
        tap(social, "Register");
        AppDriver.settle(800);
    }

    private static void press(String digits, View... keys) {
        for (char c : digits.toCharArray()) {
            // The character's distance from '0' is the index, e.g. '7' clicks `keys[7]`. A
            // non-digit gives an index outside 0–9 and throws.
            keys[c - '0'].performClick();
        }
        AppDriver.settle(100);
    }

    private static void tap(Activity activity, String text) {
        View button = find(activity.getWindow().getDecorView(), text);
        // Unlike `LoginTest.tapText`, this clicks only the first match, and fails with a
        // description of the screen when there is none.
        assertNotNull("no \"" + text + "\" on " + AppDriver.describe(activity), button);
        button.performClick();
    }

    private static View find(View view, String text) {
        // The same rule as `LoginTest.tapText`: exact text and a click listener, searched depth
        // first.
        if (view instanceof TextView && view.hasOnClickListeners() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
