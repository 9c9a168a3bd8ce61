/*
 * Robolectric tests of sign-up from app start to the success screen, and of the error paths of the
 * register form, OTP and PIN screens, run against the stub server, which also reveals each
 * number's last OTP. setUp swaps the analytics clients for recorders that keep event names in
 * events and installs a Picasso singleton whose downloader throws; tearDown closes the shared
 * popup, resets RxJava hooks and restores the saved Picasso. Tests whose debounces and countdowns
 * must move call useTestClock first, so time passes only when the test advances clock. Steps go
 * through helpers: fill submits the form, next starts the screen a screen opens, type presses
 * keypad digits, and popup finds dialogs by text, all polling with waitFor.
 */
package io.prideza.features.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.ActivityInputOtpBinding;
import io.prideza.databinding.ActivityRegisterCreatePinBinding;
import io.prideza.databinding.AuthBinding;
import io.prideza.features.auth.view.LoginRegisterActivity;
import io.prideza.features.entrance.OnBoardingActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.features.register.view.RegisterOTPActivity;
import io.prideza.features.register.view.RegisterPinActivity;
import io.prideza.features.register.view.RegisterSuccessActivity;
import io.prideza.features.register.view.TurnOnFaceIdActivity;
import io.prideza.stubserver.StubServer;
import io.prideza.testing.AppDriver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private StubServer server;
    /**
     * Has effect only once useTestClock installs it; until then advancing it moves nothing in the
     * app.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Event names in the order logEvent received them; the toggle test compares the whole list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The Picasso singleton in place before setUp, put back by tearDown.
     */
    private Picasso appPicasso;
    private Picasso offlinePicasso;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // The analytics service: the test takes its place and keeps the names of the events sent.
        Field instances = Amplitude.class.getDeclaredField("instances");
        instances.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, AmplitudeClient> clients = (Map<String, AmplitudeClient>) instances.get(null);
        clients.replaceAll((name, client) -> new AmplitudeClient() {
            @Override
            public void logEvent(String event, JSONObject properties) {
                // Keeps only the name; the properties are dropped.
                events.add(event);
            }
        });
        // Pictures from outside this machine (the country picker's flags) are refused, not fetched.
        offlinePicasso = new Picasso.Builder(ApplicationProvider.getApplicationContext()).downloader(new Downloader() {
            @Override
            public Response load(Request request) throws IOException {
                // Every image request fails at once, so nothing is fetched and each run meets the
                // same failure.
                throw new IOException("no network in tests: " + request.url());
            }

            @Override
            public void shutdown() {
            }
        }).build();
        // Installs the offline instance and keeps the one it replaced.
        appPicasso = picasso(offlinePicasso);
    }

    @After
    public void tearDown() throws Exception {
        // The popups are held app-wide and ignore a new one while one shows: close this test's.
        CustomDialog.INSTANCE.dismiss();
        // Removes the test clock's scheduler handler, among any other hooks, so later tests get
        // the real computation scheduler.
        RxJavaPlugins.reset();
        picasso(appPicasso);
        // Shut down only after the swap back, so the singleton is never a shut-down instance.
        offlinePicasso.shutdown();
    }

    /**
     * Sets Picasso's private static singleton field to [next] and returns the instance it held, so
     * a caller can restore it later.
     */
    private static Picasso picasso(Picasso next) throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso before = (Picasso) singleton.get(null);
        singleton.set(null, next);
        return before;
    }

    @Test
    public void signsUpWithPhoneOtpPinAndFingerprintFromTheAppStart() throws Exception {
        // An enrolled finger, so the PIN step leads to the fingerprint offer.
        fingerprintSensor(true);
        Activity onboarding = next(AppDriver.launch());
        ((OnBoardingActivity) onboarding).getBinding().buttonSkip.performClick();
        LoginRegisterActivity form = (LoginRegisterActivity) next(onboarding);

        // Country code from the picker, found by searching.
        form.getBinding().subtitleLabel.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Typing without submitting narrows the country list; the first remaining item is then
        // picked.
        find(picker.getWindow().getDecorView(), SearchView.class).setQuery("singa", false);
        AppDriver.settle(300);
        find(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        AppDriver.settle(200);
        assertEquals("+65", form.getBinding().subtitleLabel.getText().toString());

        fill(form, "Rina Putri", "rina@example.com", "91234567");
        RegisterOTPActivity otp = (RegisterOTPActivity) next(form);
        // The OTP screen joins the chosen dial code and the typed number.
        assertEquals("+6591234567", otp.getBinding().phoneNumber.getText().toString());

        // lastOtp is keyed by dial code and number as digits, without the "+".
        type(otp.getBinding(), server.lastOtp("6591234567"));
        otp.getBinding().confirmButton.performClick();
        RegisterPinActivity pin = (RegisterPinActivity) next(otp);

        type(pin.getBinding(), "246810");
        // The same PIN twice: once to create, once to confirm.
        type(pin.getBinding(), "246810");
        TurnOnFaceIdActivity turnOn = (TurnOnFaceIdActivity) next(pin);
        AppDriver.settle(1000);
        assertNull(shadowOf(turnOn).peekNextStartedActivity()); // it waits for the user
        // Nor has a fingerprint prompt been shown.
        assertNull(showing("Touch the fingerprint sensor"));

        turnOn.getBinding().buttonTurnOn.performClick();
        ((ShadowFingerprintManager) Shadow.extract(turnOn.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        RegisterSuccessActivity success = (RegisterSuccessActivity) next(turnOn);

        assertTrue(Cache.INSTANCE.isFingerPrintEnabled());
        assertNotNull(Cache.INSTANCE.getAuth());
        // The profile arrives from the server after the screen opens, so the test polls for it
        // before asserting.
        waitFor(() -> "Rina Putri".equals(Cache.INSTANCE.getGetProfile().getFullName())); // fetched from the server
        assertEquals("Rina Putri", Cache.INSTANCE.getGetProfile().getFullName());
        assertTrue(events.contains("User View Registration Success Screen"));

        success.getBinding().addMembershipButton.performClick();
        assertEquals(SelectNewCardActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        success.getBinding().goHomeButton.performClick();
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is asked to refresh its push token.
        assertTrue(home.getBooleanExtra("updateFCMToken", false));
    }

    @Test
    public void registerFormFlagsFieldsAndTakenPhoneOrEmail() throws Exception {
        // The form's checks then wait on clock, which fill moves on by 300 ms.
        useTestClock();
        LoginRegisterActivity form = registerForm();
        form.getBinding().submitButton.performClick();
        AppDriver.settle(200);
        // An empty submit flags each of the three fields.
        assertEquals(3, shown(form, "Please fill this field to continue"));

        fill(form, "Rina", "rina@", "123");
        assertEquals(1, shown(form, "Wrong email format. Please try again"));
        assertEquals(1, shown(form, "Mobile Number should be between 8-15 digits"));
        AppDriver.settle(500);
        // Invalid fields keep the form from opening the OTP screen.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // nothing was sent

        // A registered phone, typed with its leading zero.
        fill(form, "Rina", "rina@example.com", "081234567001");
        // The number typed as "081234567001" appears as "+6281234567001": dial code prefixed,
        // leading zero dropped; this popup's register button switches the form to login.
        popup("+6281234567001 ?").findViewById(io.prideza.R.id.dlgRegisterBtn).performClick();
        AppDriver.settle(200);
        assertEquals("login", form.getBinding().submitButton.getText().toString());

        // A fresh form, so the taken-email case starts in register mode.
        form = registerForm();
        fill(form, "Rina", "budi@example.com", "81299990001");
        popup("budi@example.com");
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void toggleSwitchesBetweenRegisterAndLoginForms() throws Exception {
        LoginRegisterActivity form = registerForm();
        AuthBinding b = form.getBinding();
        // clickText skips Buttons, so this hits the mode link, not the submit button that can show
        // the same word.
        clickText(form, "login");
        AppDriver.settle(200);
        assertEquals("login", b.submitButton.getText().toString());
        // Login mode hides the two register-only rows.
        assertEquals(View.GONE, b.inputRowOne.getVisibility());
        assertEquals(View.GONE, b.inputRowTwo.getVisibility());

        clickText(form, "register");
        AppDriver.settle(200);
        assertEquals("register", b.submitButton.getText().toString());
        assertEquals(View.VISIBLE, b.inputRowOne.getVisibility());
        // One screen-view event per mode shown, the first from the form opening in register mode.
        assertEquals(List.of("View Registration Screen", "View Login Screen", "View Registration Screen"), events);
    }

    @Test
    public void otpKeypadDeletesAndResendWaitsForTheCountdown() throws Exception {
        useTestClock();
        RegisterOTPActivity otp = otpScreen("81299990002");
        ActivityInputOtpBinding b = otp.getBinding();

        // Three digits, then delete removes the last one.
        type(b, "123");
        b.deleteButton.performClick();
        AppDriver.settle(100);
        assertEquals("12", boxes(b));

        String first = server.lastOtp("81299990002");
        // With the test clock stopped, the countdown stays at its start value.
        assertEquals("RESEND CODE IN 00:30", b.resendText.getText().toString());
        b.resendText.performClick();
        AppDriver.settle(1000);
        // A tap during the countdown requests nothing, so the code is unchanged.
        assertEquals(first, server.lastOtp("81299990002"));

        resendWhenAllowed(b);
        waitFor(() -> !first.equals(server.lastOtp("81299990002")));
        assertNotEquals(first, server.lastOtp("81299990002"));
        waitFor(() -> b.resendText.getText().toString().startsWith("RESEND CODE IN"));
        // The new countdown starts again from 00:30 and, with the clock stopped, stays there.
        assertEquals("RESEND CODE IN 00:30", b.resendText.getText().toString());
    }

    @Test
    public void otpErrorsShowTheCodesMessages() throws Exception {
        useTestClock();
        RegisterOTPActivity otp = otpScreen("81299990003");
        ActivityInputOtpBinding b = otp.getBinding();
        // The right length, differing only in the first digit.
        String wrong = wrongCode(server.lastOtp("81299990003"));

        type(b, wrong);
        b.confirmButton.performClick();
        waitFor(() -> b.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Wrong code! Please try again.", b.errorText.getText().toString());
        // A wrong answer clears all six boxes.
        assertEquals("", boxes(b));

        // Four more wrong answers make five in all, which the screen answers with the lockout
        // popup.
        for (int k = 0; k < 4; k++) {
            type(b, wrong);
            b.confirmButton.performClick();
            waitFor(() -> boxes(b).isEmpty()); // each answer empties the boxes
        }
        popup("You've enter wrong code\nfor 5 times").dismiss();
        AppDriver.settle(100);
        // Dismissing the lockout popup closes the OTP screen.
        assertTrue(otp.isFinishing());

        // A new OTP screen built directly rather than opened from the form.
        RegisterOTPActivity again = Robolectric.buildActivity(RegisterOTPActivity.class).setup().get();
        type(again.getBinding(), wrong);
        again.getBinding().confirmButton.performClick();
        popup("Your OTP code has expired").dismiss();
        AppDriver.settle(100);

        // Five codes per number: the first request and four resends; the sixth is refused.
        for (int k = 0; k < 5; k++) {
            resendWhenAllowed(again.getBinding());
        }
        // The loop's fifth resend is the sixth request for this number, so this popup shows.
        popup("You've request OTP more\nthan 5 times");
    }

    @Test
    public void pinMismatchBackStepsRefusalAndDoubleBack() throws Exception {
        otpScreen("81299990004"); // the registration data, with no code confirmed
        // Started on its own instead of through next, since no code was confirmed to open it.
        RegisterPinActivity pin = Robolectric.buildActivity(RegisterPinActivity.class).setup().get();
        ActivityRegisterCreatePinBinding b = pin.getBinding();

        type(b, "111111");
        // Six digits move the screen to its confirm stage.
        assertEquals("Confirm 6-digit PIN", b.titleText.getText().toString());
        type(b, "222222");
        // A different confirm shows the error and keeps the confirm stage.
        assertEquals(View.VISIBLE, b.pinErrorView.getVisibility());
        assertEquals("Confirm 6-digit PIN", b.titleText.getText().toString());

        // Back from the confirm stage returns to the create stage instead of leaving.
        pin.onBackPressed();
        AppDriver.settle(100);
        assertEquals("Create 6-digit PIN", b.titleText.getText().toString());
        type(b, "111111");
        type(b, "111111");
        String refusal = "Member not found: verify this number with an OTP first.";
        // The server refuses a number never confirmed by OTP; the app shows its message as a toast
        // and stores no auth.
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertNull(Cache.INSTANCE.getAuth());

        // The on-screen back button is tapped first; the two system back presses after it test
        // closing.
        b.backButton.performClick();
        pin.onBackPressed();
        AppDriver.settle(100);
        assertEquals("Tap again to close apps", ShadowToast.getTextOfLatestToast());
        // The first press only warns.
        assertFalse(pin.isFinishing());
        pin.onBackPressed();
        AppDriver.settle(100);
        // A second press in a row finishes the screen.
        assertTrue(pin.isFinishing());
    }

    @Test
    public void withoutSensorOrWhenSkippedRegistersWithFingerprintOff() throws Exception {
        // No sensor is set up in this test, so after the PIN the app goes straight to success.
        RegisterPinActivity pin = pinScreen("81299990005");
        type(pin.getBinding(), "135790");
        type(pin.getBinding(), "135790");
        assertEquals(RegisterSuccessActivity.class, next(pin).getClass());
        assertFalse(Cache.INSTANCE.isFingerPrintEnabled());
        assertNotNull(Cache.INSTANCE.getAuth());

        // Clears the stored auth, so the assertion at the end proves the second registration saved
        // its own.
        Cache.INSTANCE.saveAuth(null);
        // Sensor hardware present but no finger enrolled: the fingerprint offer still opens.
        fingerprintSensor(false);
        pin = pinScreen("81299990006");
        type(pin.getBinding(), "135790");
        type(pin.getBinding(), "135790");
        TurnOnFaceIdActivity turnOn = (TurnOnFaceIdActivity) next(pin);
        turnOn.getBinding().buttonTurnOn.performClick();
        // Turning on with no enrolled finger only shows a toast.
        assertEquals("Fingerprint is not registered on this device.", ShadowToast.getTextOfLatestToast());

        turnOn.getBinding().skipButton.performClick();
        assertEquals(RegisterSuccessActivity.class, next(turnOn).getClass());
        assertFalse(Cache.INSTANCE.isFingerPrintEnabled());
        assertNotNull(Cache.INSTANCE.getAuth());
    }

    // ---- steps ----

    /** Debounces and countdowns run on a clock the test moves. */
    private void useTestClock() {
        // Every request for the computation scheduler gets clock from now until tearDown's reset.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /** Lets the app run (main looper, server answers) until [done] holds, or 20 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        // On timeout the loop returns quietly; the caller's assertion then reports the failure.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.settle(100);
        }
    }

    /** The screen [from] opens, once it opens one. */
    private static Activity next(Activity from) throws Exception {
        // peek leaves the intent in place; get below consumes it, so a later next sees only newer
        // starts.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.start(shadowOf(from).getNextStartedActivity());
    }

    /** Lets the countdown run out, then taps RESEND and waits for the next countdown. */
    private void resendWhenAllowed(ActivityInputOtpBinding b) {
        waitFor(() -> {
            // Each pass moves the test clock 30 seconds, which relies on useTestClock having been
            // called; the loop ends when the text is exactly "RESEND".
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            return "RESEND".contentEquals(b.resendText.getText());
        });
        b.resendText.performClick();
        waitFor(() -> b.resendText.getText().toString().startsWith("RESEND CODE IN"));
    }

    private static void fingerprintSensor(boolean enrolled) {
        ShadowFingerprintManager sensor = Shadow.extract(
                ApplicationProvider.getApplicationContext().getSystemService(FingerprintManager.class));
        // The hardware is always reported; enrolled only sets whether one fingerprint or none is
        // on file.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(enrolled ? 1 : 0);
    }

    private static LoginRegisterActivity registerForm() {
        return Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    private void fill(LoginRegisterActivity form, String name, String email, String phone) {
        AuthBinding b = form.getBinding();
        // inputFieldTwo takes the name, inputFieldOne the email, inputFieldThree the phone.
        b.inputFieldTwo.setText(name);
        b.inputFieldOne.setText(email);
        b.inputFieldThree.setText(phone);
        // Settling first lets the text changes schedule their checks before the clock moves; the
        // settle after delivers their results.
        AppDriver.settle(300);
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS); // the form's checks wait 300 ms
        AppDriver.settle(300);
        // Submits whether or not the checks passed, so tests with invalid input can read the
        // errors this shows.
        b.submitButton.performClick();
        AppDriver.settle(200);
    }

    /** Registration step 1 sent from the form, and the OTP screen it opens. */
    private RegisterOTPActivity otpScreen(String phone) throws Exception {
        LoginRegisterActivity form = registerForm();
        fill(form, "Rina Putri", "rina" + phone + "@example.com", phone);
        return (RegisterOTPActivity) next(form);
    }

    private RegisterPinActivity pinScreen(String phone) throws Exception {
        RegisterOTPActivity otp = otpScreen(phone);
        // The server's current code for this number, so the confirm succeeds.
        type(otp.getBinding(), server.lastOtp(phone));
        otp.getBinding().confirmButton.performClick();
        return (RegisterPinActivity) next(otp);
    }

    private static void type(ActivityInputOtpBinding b, String digits) {
        View[] keys = {b.key0Button, b.key1Button, b.key2Button, b.key3Button, b.key4Button,
            b.key5Button, b.key6Button, b.key7Button, b.key8Button, b.key9Button};
        press(keys, digits);
    }

    private static void type(ActivityRegisterCreatePinBinding b, String digits) {
        View[] keys = {b.key0Button, b.key1Button, b.key2Button, b.key3Button, b.key4Button,
            b.key5Button, b.key6Button, b.key7Button, b.key8Button, b.key9Button};
        press(keys, digits);
    }

    private static void press(View[] keys, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps a digit to its key, '7' to keys[7]; digits must hold only 0-9, as other
            // characters fall outside the array.
            keys[c - '0'].performClick();
        }
        // One settle after the whole string, not after each key.
        AppDriver.settle(100);
    }

    private static String boxes(ActivityInputOtpBinding b) {
        // All six boxes empty give "", which the error test waits for.
        return "" + b.textField1.getText() + b.textField2.getText() + b.textField3.getText()
            + b.textField4.getText() + b.textField5.getText() + b.textField6.getText();
    }

    private static String wrongCode(String code) {
        // Swaps the first digit for 9, or for 0 when it already is 9: "482915" becomes "982915",
        // "912345" becomes "012345"; the rest is kept.
        return (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
    }

    /** The dialog on screen that shows [text]. */
    private static Dialog popup(String text) {
        // The second lookup returns the dialog, or null once the 20 s have passed, which the
        // assert reports.
        waitFor(() -> showing(text) != null);
        Dialog dialog = showing(text);
        assertNotNull("no dialog shows " + text, dialog);
        return dialog;
    }

    private static Dialog showing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A title's line break is shown as a space.
            if (dialog.isShowing() && String.join("\n", AppDriver.texts(dialog.getWindow().getDecorView()))
                    .contains(text.replace('\n', ' '))) {
                return dialog;
            }
        }
        return null;
    }

    /** How many views of the screen show [text] (also those scrolled out of sight). */
    private static int shown(Activity activity, String text) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        int n = 0;
        for (TextView view : views) {
            // Counts only views that are shown and whose text equals [text] exactly.
            n += view.isShown() && text.contentEquals(view.getText()) ? 1 : 0;
        }
        return n;
    }

    private static void clickText(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, found);
        for (TextView view : found) {
            // Skips Buttons, so a link sharing a button's label is the one clicked; the first
            // match in tree order wins.
            if (view.hasOnClickListeners() && text.contentEquals(view.getText()) && !(view instanceof android.widget.Button)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no clickable \"" + text + "\"");
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        // The first match in tree order; get(0) throws when there is none.
        return found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Preorder: a view is added before its children, so the outermost match comes first.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
