/*
 * Drives the forgot-PIN and change-phone flows screen by screen against the stub server. Each
 * started activity's intent is checked and the next screen is started from it. OTP codes are read
 * from the server, and keypad taps go through reflection on the binding's key fields. Results that
 * Robolectric does not deliver on its own are fed back to the waiting activity with receiveResult.
 * Success is checked by logging in through the auth service with the new PIN or number.
 */
package io.prideza.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.core.network.api.AuthService;
import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.utils.Cache;
import io.prideza.features.auth.otp.CodeInputViewModel;
import io.prideza.features.auth.view.LoginPinActivity;
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity;
import io.prideza.features.home.view.HomeActivity;
import io.prideza.features.register.view.RegisterOTPActivity;
import io.prideza.features.register.view.RegisterPinActivity;
import io.prideza.features.register.viewmodel.RegisterOTPViewModel;
import io.prideza.features.register.viewmodel.RegisterPinViewModel;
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
public class ForgotPinTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The stub server is kept so the tests can read back the OTP it sent to a number.
        server = AppDriver.server();
        Cache.INSTANCE.setFirstRunOnboarding();
    }

    /** Taps the keys key0Button … key9Button of an OTP or create-PIN keypad. */
    static void keys(Object binding, String digits) throws ReflectiveOperationException {
        // Looks up the field "key" plus each character, so only the digits 0 to 9 are accepted;
        // any other character throws.
        for (char c : digits.toCharArray()) {
            ((TextView) binding.getClass().getField("key" + c + "Button").get(binding)).performClick();
        }
        // Lets the work the taps queued finish before the caller checks anything.
        AppDriver.settle(1000);
    }

    static Intent next(Activity from, Class<?> expected) {
        // Robolectric returns null when no activity was started, so a missing navigation fails
        // here with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** OTP screen → code → create-PIN screen → new PIN twice; returns where the app goes. */
    private Intent resetPin(Intent otpIntent, String phone, String newPin) throws Exception {
        RegisterOTPActivity otp = (RegisterOTPActivity) AppDriver.start(otpIntent);
        // The code typed is the last OTP the stub server issued for that phone.
        keys(otp.getBinding(), server.lastOtp(phone));
        otp.getBinding().confirmButton.performClick();
        AppDriver.settle(1500);

        Intent pinIntent = next(otp, RegisterPinActivity.class);
        assertTrue(pinIntent.getBooleanExtra("fromForgotPin", false));
        RegisterPinActivity create = (RegisterPinActivity) AppDriver.start(pinIntent);
        // The new PIN is typed twice, once to enter it and once to confirm it.
        keys(create.getBinding(), newPin);
        keys(create.getBinding(), newPin);
        AppDriver.settle(1000);
        return next(create, HomeActivity.class);
    }

    @Test
    public void forgotPinOnTheLoginPinScreenResetsIt() throws Exception {
        // Submitting a registered phone on the login screen leads to the fingerprint PIN screen.
        LoginPinWithFingerprintActivity pin = (LoginPinWithFingerprintActivity)
            AppDriver.start(shadowOf(LoginTest.submitPhone("81234567001")).getNextStartedActivity());
        pin.getBinding().forgotPinButton.performClick();
        AppDriver.settle(1500);

        Intent otpIntent = next(pin, RegisterOTPActivity.class);
        assertEquals(RegisterOTPViewModel.State.FROM_FORGOT_PIN, otpIntent.getSerializableExtra("state"));
        Intent home = resetPin(otpIntent, "81234567001", "222222");

        assertEquals("Your PIN has been changed.", home.getStringExtra("successMessage"));
        assertNotNull(Cache.INSTANCE.getAuth());
        // Logging in with the new PIN through the real service proves the server stored it.
        assertNotNull(AuthService.AuthServiceHolder.getAuthService()
            .loginWithPin("81234567001", "222222", "+62").blockingFirst().data());
    }

    @Test
    public void changingThePhoneAsksForThePinThenVerifiesTheNewNumber() throws Exception {
        LoginTest.logIn("81234567001", "123456");
        ProfileEditActivity profile = (ProfileEditActivity) AppDriver.start(
            new Intent(ApplicationProvider.getApplicationContext(), ProfileEditActivity.class));
        profile.getBinding().phoneInput.setText("81277777777");
        AppDriver.settle(500);
        LoginTest.tapText(profile.getWindow().getDecorView(), "Save");
        AppDriver.settle(1500);
        // Changing the phone first asks for the PIN in a dialog, and the confirm screen opens for
        // a result.
        LoginTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enter PIN");

        Intent confirmIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        LoginPinActivity confirm = (LoginPinActivity) AppDriver.start(confirmIntent);
        LoginTest.typePin(confirm.getBinding(), "123456");
        // Confirming the right PIN leads to a dialog about verifying the new number rather than
        // finishing at once.
        assertTrue(LoginTest.dialogTexts().contains("We need to verify your new number"));
        LoginTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "VERIFY");
        AppDriver.settle(1500);

        Intent otpIntent = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(RegisterOTPViewModel.State.FROM_EDIT_PROFILE, otpIntent.getSerializableExtra("state"));
        RegisterOTPActivity otp = (RegisterOTPActivity) AppDriver.start(otpIntent);
        keys(otp.getBinding(), server.lastOtp("81277777777"));
        otp.getBinding().confirmButton.performClick();
        AppDriver.settle(1500);
        // The OTP screen finishes with RESULT_OK, but the confirm screen does not get that result
        // by itself.
        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        // The OTP result is handed to the confirm screen, which must then finish with RESULT_OK
        // too.
        shadowOf(confirm).receiveResult(otpIntent, Activity.RESULT_OK, null);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertNotNull(AuthService.AuthServiceHolder.getAuthService()
            .loginWithPin("81277777777", "123456", "+62").blockingFirst().data());
        // Passing the confirm result to the profile screen produces the success message it
        // returns.
        shadowOf(profile).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        assertEquals("Your mobile number has been changed.", shadowOf(profile).getResultIntent().getStringExtra("successMessage"));
    }

    @Test
    public void forgotPinOnThePinConfirmScreenResetsIt() throws Exception {
        LoginTest.logIn("81234567001", "123456");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginPinActivity.class)
            .putExtra("state", CodeInputViewModel.NavigationTarget.FROM_EDIT_PROFILE);
        LoginPinActivity confirm = (LoginPinActivity) AppDriver.start(intent);
        confirm.getBinding().forgotPinButton.performClick();
        AppDriver.settle(1500);

        Intent otpIntent = next(confirm, RegisterOTPActivity.class);
        assertEquals(RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN, otpIntent.getSerializableExtra("state"));
        Intent home = resetPin(otpIntent, "81234567001", "333333");
        assertEquals("Your PIN has been changed.", home.getStringExtra("successMessage"));
    }

    @Test
    public void pinResetErrorsShowTheirMessages() throws Exception {
        // The phone 81299999999 is set in a cleared helper so that the reset goes to a member the
        // stub server is expected not to know.
        RegisterHelper.INSTANCE.clearHelper();
        RegisterHelper.INSTANCE.getRegisterData().setPhone("81299999999");
        RegisterHelper.INSTANCE.getRegisterData().setCodeArea("+62");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RegisterPinActivity.class)
            .putExtra("fromForgotPin", true);
        RegisterPinActivity create = (RegisterPinActivity) AppDriver.start(intent);
        keys(create.getBinding(), "222222");
        keys(create.getBinding(), "222222");
        AppDriver.settle(1000);
        assertEquals("Member not Found", ShadowToast.getTextOfLatestToast());

        RegisterPinViewModel viewModel = new ViewModelProvider(create).get(RegisterPinViewModel.class);
        // Setting the error LiveData directly checks the message shown for each code: 42204 and
        // 42205 map to fixed texts, and the "x" message is not shown.
        viewModel.getErrorChangePin().setValue(new ErrorResponse(42204, "x"));
        assertEquals("Confirm pin and pin not same", ShadowToast.getTextOfLatestToast());
        viewModel.getErrorChangePin().setValue(new ErrorResponse(42205, "x"));
        assertEquals("Pin length must 6", ShadowToast.getTextOfLatestToast());
    }
}
