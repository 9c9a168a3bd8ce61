/*
 * Drives the JalanJalan Trips form. In it the member picks an account type on a bottom sheet, then
 * enters a phone number with a country code or an e-mail address. Each test opens the program
 * grid, taps grid position JALANJALAN and starts the form it opens. chooseAccount and pick work
 * the bottom sheets by matching row texts. Phone and e-mail errors are read from their own error
 * views, and a server refusal is read from the latest toast.
 */
package io.prideza.features.newcard;

import static io.prideza.features.newcard.NewCardScreens.click;
import static io.prideza.features.newcard.NewCardScreens.texts;
import static io.prideza.features.newcard.NewCardScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog;
import io.prideza.databinding.SelectFormBinding;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.prideza.features.newcard.view.SelectFormNewCardActivity;
import io.prideza.features.newcard.view.SuccessNewCardActivity;
import io.prideza.testing.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a membership card through the phone-or-e-mail form of a travel program. */
@RunWith(RobolectricTestRunner.class)
public class SelectFormNewCardTest {
    private static final int JALANJALAN = 6;

    @Before
    public void setUp() throws Exception {
        NewCardScreens.signIn("81234567001", "123456");
    }

    @After
    public void tearDown() {
        // CustomBottomDialog is a shared INSTANCE, dismissed after each test so an open sheet does
        // not carry into the next.
        CustomBottomDialog.INSTANCE.dismiss();
    }

    private static SelectFormNewCardActivity form() throws Exception {
        Intent intent = NewCardScreens.formIntent(NewCardScreens.select(new Intent()), JALANJALAN);
        return (SelectFormNewCardActivity) NewCardScreens.start(intent);
    }

    /** Opens the account-type sheet and picks the row named [name]. */
    private static void chooseAccount(SelectFormNewCardActivity form, String name) {
        View chooser = null;
        // Keeps the last child of the form that has a click listener, taken as the account-type
        // chooser; the loop does not stop at the first match.
        for (int k = 0; k < form.getBinding().customFormContent.getChildCount(); k++) {
            View child = form.getBinding().customFormContent.getChildAt(k);
            if (child.hasOnClickListeners()) {
                chooser = child;
            }
        }
        click(chooser);
        pick(name);
    }

    /** Taps the row of the bottom sheet showing whose texts include [name]. */
    private static void pick(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            // Builds each row straight from the adapter with no recycled view, so rows that are
            // not on screen can be checked too.
            View row = list.getAdapter().getView(k, null, list);
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            if (binding != null) {
                // Data-bound rows get their texts only when pending bindings run; without this a
                // row reads as empty and never matches.
                binding.executePendingBindings();
            }
            if (texts(row, new ArrayList<>()).contains(name)) {
                list.performItemClick(row, k, k);
                AppDriver.settle(300);
                return;
            }
        }
        // Fails with the missing name instead of leaving the sheet untouched.
        throw new AssertionError(name + " is not in the sheet");
    }

    @Test
    public void addsACardByPhoneNumber() throws Exception {
        SelectFormNewCardActivity form = form();
        SelectFormBinding binding = form.getBinding();
        chooseAccount(form, "Mobile Number");
        assertEquals(View.VISIBLE, binding.containerPhone.getVisibility());
        assertEquals("The number of your JalanJalan account", binding.phoneInfoText.getText().toString());

        type(binding.phoneInputField, "81234567001");
        assertTrue(binding.submitButton.isEnabled());
        click(binding.submitButton);
        // The typed 81234567001 is sent with the default +62 country code and shown as
        // +6281234567001.
        assertEquals(List.of("Membership Name", "JalanJalan Trips", "Mobile Number", "+6281234567001"),
                texts(binding.customConfirmationContent, new ArrayList<>()));

        click(binding.submitButton);
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(SuccessNewCardActivity.class.getName(), success.getComponent().getClassName());
        SuccessAddLoyaltyCard card = success.getParcelableExtra("card_data");
        assertEquals("JalanJalan Trips", card.getName());
        assertEquals("7200", card.getPointBalance());
    }

    @Test
    public void phoneAndEmailAreCheckedAndTheCountryCodeIsSent() throws Exception {
        SelectFormNewCardActivity form = form();
        SelectFormBinding binding = form.getBinding();
        chooseAccount(form, "Mobile Number");
        type(binding.phoneInputField, "8123");
        // Four digits fall below the 8-15 digit range; emptying the field switches to the fill-in
        // message.
        assertEquals("Mobile Number should be between 8-15 digits", binding.phoneErrorText.getText().toString());
        assertFalse(binding.submitButton.isEnabled());
        type(binding.phoneInputField, "");
        assertEquals("Please fill this field to continue", binding.phoneErrorText.getText().toString());

        chooseAccount(form, "E-mail");
        assertEquals(View.VISIBLE, binding.containerEmail.getVisibility());
        type(binding.emailInput, "dewi@example");
        assertEquals("Wrong email format. Please try again.", binding.emailErrorText.getText().toString());
        assertFalse(binding.submitButton.isEnabled());

        // Another country code makes another number: the server knows no such account.
        chooseAccount(form, "Mobile Number");
        click(binding.codeAreaText);
        pick("Malaysia");
        // Picking Malaysia sets the code to +60, so the same digits become +6081234567001, which
        // the server does not know.
        assertEquals("+60", binding.codeAreaText.getText().toString());
        type(binding.phoneInputField, "81234567001");
        click(binding.submitButton);
        click(binding.submitButton);
        // The refusal arrives as a toast carrying the server's error code 40602 with its message.
        assertEquals("Error (40602) : JalanJalan Trips card is not found", ShadowToast.getTextOfLatestToast());
    }
}
