/*
 * Drives the server-defined add-a-card form for a signed-in member, through field checks,
 * confirmation, the card-added screen and the result chain back to the program grid. Each test
 * gets its form by tapping a grid position through NewCardScreens. It then reads inputs and
 * visible texts by walking the form's customFormContent tree, where input 0 is the read-only
 * membership name. A saved card is checked both on screen and by fetching the member's cards
 * straight from LoyaltyService. Renew mode is entered from the wallet, where an expired card's
 * dialog starts the same form.
 */
package io.prideza.features.newcard;

import static io.prideza.features.newcard.NewCardScreens.click;
import static io.prideza.features.newcard.NewCardScreens.fields;
import static io.prideza.features.newcard.NewCardScreens.texts;
import static io.prideza.features.newcard.NewCardScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import io.prideza.R;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.platform.BaseWebView;
import io.prideza.core.utils.ui.CustomDialog;
import io.prideza.databinding.NewCardFormBinding;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.membercard.view.MemberCardActivity;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.prideza.features.newcard.view.CustomFormNewCardActivity;
import io.prideza.features.newcard.view.SelectNewCardActivity;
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

/** Adding a membership card through the server-defined form, its renew mode, and the card-added screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomFormNewCardTest {
    /**
     * Positions in the unfiltered program grid passed to formIntent, not program ids; the StayWell
     * card saved later reports loyalty id 3.
     */
    private static final int SKYWARD = 0;
    private static final int STAYWELL = 2;

    @Before
    public void setUp() throws Exception {
        NewCardScreens.signIn("81234567001", "123456");
    }

    @After
    public void tearDown() {
        // CustomDialog is a single shared INSTANCE, so it is dismissed after each test to keep one
        // test's dialog out of the next.
        CustomDialog.INSTANCE.dismiss();
    }

    /** The program's form (opened from the program grid) and its inputs, the read-only membership name first. */
    private static CustomFormNewCardActivity form(SelectNewCardActivity select, int program) throws Exception {
        return (CustomFormNewCardActivity) NewCardScreens.start(NewCardScreens.formIntent(select, program));
    }

    private static List<EditText> inputs(CustomFormNewCardActivity form) {
        return fields(form.getBinding().customFormContent, new ArrayList<>());
    }

    private static List<String> shown(CustomFormNewCardActivity form) {
        return texts(form.getBinding().customFormContent, new ArrayList<>());
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list once the latest dialog has closed, so a check fails on its content
        // instead of reading a hidden window.
        return dialog.isShowing() ? texts(dialog.getWindow().getDecorView(), new ArrayList<>()) : List.of();
    }

    @Test
    public void addsACardThroughTheServerForm() throws Exception {
        SelectNewCardActivity select = NewCardScreens.select(new Intent());
        Intent formIntent = NewCardScreens.formIntent(select, STAYWELL);
        CustomFormNewCardActivity form = (CustomFormNewCardActivity) NewCardScreens.start(formIntent);
        NewCardFormBinding binding = form.getBinding();
        List<EditText> inputs = inputs(form);
        assertEquals("StayWell Rewards", inputs.get(0).getText().toString());
        assertTrue(shown(form).contains("Sign in with your StayWell e-mail and password."));

        type(inputs.get(1), "dewi@example.com");
        type(inputs.get(2), "secret1");
        // Both rules pass, an address with '@' and '.' and a seven-character password, so NEXT
        // becomes enabled.
        assertTrue(binding.buttonNext.isEnabled());
        click(binding.buttonNext);

        // The first press checks with the server and switches to the confirmation view,
        // relabelling the button; the second press confirms.
        assertEquals("CONFIRM", binding.buttonNext.getText().toString());
        List<String> confirmation = texts(binding.customConfirmationContent, new ArrayList<>());
        // Label/value pairs in order, mixing what was typed with what the server returned, such as
        // the full name and the balance.
        assertEquals(List.of("Membership Name", "StayWell Rewards", "Member email", "dewi@example.com",
                "Full name", "Dewi Lestari", "Point Balance", "5400"), confirmation);

        click(binding.buttonNext);
        Intent successIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(SuccessNewCardActivity.class.getName(), successIntent.getComponent().getClassName());
        SuccessAddLoyaltyCard card = successIntent.getParcelableExtra("card_data");
        assertEquals(Integer.valueOf(3), card.getLoyaltyId());

        SuccessNewCardActivity success = (SuccessNewCardActivity) NewCardScreens.start(successIntent);
        List<String> onCard = AppDriver.texts(success.getWindow().getDecorView());
        // The card screen groups the balance with a dot, so 5400 on the confirmation shows as
        // 5.400 here.
        assertTrue(onCard.toString(), onCard.contains("Dewi Lestari") && onCard.contains("5.400"));
        click(success.findViewById(R.id.add_another_loyalty));
        assertTrue(success.isFinishing());

        // The choice travels back: success -> form -> program grid, which stays open to add another.
        shadowOf(form).receiveResult(successIntent, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(form.isFinishing());
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("isAddAgain", false));
        shadowOf(select).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppDriver.settle(1500);
        assertFalse(select.isFinishing());

        boolean inWallet = false;
        for (MemberLoyaltyCardV4 c : LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .fetchMemberCards(1, 20, "", List.of()).blockingFirst().data().getCards()) {
            inWallet |= "StayWell Rewards".equals(c.getLoyalty().getName());
        }
        assertTrue(inWallet);
    }

    @Test
    public void eachFieldShowsTheMessageOfItsRule() throws Exception {
        SelectNewCardActivity select = NewCardScreens.select(new Intent());
        CustomFormNewCardActivity stay = form(select, STAYWELL);
        List<EditText> inputs = inputs(stay);
        // "dewi@example" has no dot and "abc" is three characters, under the minimum of six, so
        // each field shows its own message and NEXT stays disabled.
        type(inputs.get(1), "dewi@example");
        type(inputs.get(2), "abc");
        assertTrue(shown(stay).contains("Wrong email format, email must contain an '@' and ' . '"));
        assertTrue(shown(stay).contains("Password must be minimum 6 length."));
        assertFalse(stay.getBinding().buttonNext.isEnabled());

        type(inputs.get(1), "dewi@example.com");
        type(inputs.get(2), "");
        assertFalse(shown(stay).contains("Wrong email format, email must contain an '@' and ' . '"));
        assertTrue(shown(stay).contains("Password must be minimum 6 length."));
        assertFalse(stay.getBinding().buttonNext.isEnabled());

        CustomFormNewCardActivity sky = form(select, SKYWARD);
        // Five digits break Skyward's rule of exactly ten digits.
        type(inputs(sky).get(1), "12345");
        assertTrue(shown(sky).contains("Should contains only numbers and must be 10 digits"));

        // "Not ... member?" opens the program's sign-up page.
        click(sky.getBinding().titleText);
        Intent page = shadowOf(sky).getNextStartedActivity();
        assertEquals(BaseWebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("pages/signup-skyward"));
    }

    @Test
    public void theServerRefusalsShowTheirDialogs() throws Exception {
        CustomFormNewCardActivity sky = form(NewCardScreens.select(new Intent()), SKYWARD);
        List<EditText> inputs = inputs(sky);
        type(inputs.get(1), "1000000001");
        click(inputs.get(2));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February and the field reads
        // 01/02/1990, day first.
        picker.updateDate(1990, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(300);
        assertEquals("01/02/1990", inputs.get(2).getText().toString());

        // 1000000001 passes the ten-digit rule, but the server reports it as already used, shown
        // as a dialog with a TRY AGAIN button.
        click(sky.getBinding().buttonNext);
        assertEquals(List.of("Skyward Miles card has already been used", "This account has already been used.", "TRY AGAIN"),
                dialogTexts());
        // Dismissed here so the next dialogTexts reads the new refusal, not this one.
        CustomDialog.INSTANCE.dismiss();

        type(inputs.get(1), "1000000099");
        click(sky.getBinding().buttonNext);
        assertEquals(List.of("Skyward Miles card is not found", "This account was not found.", "TRY AGAIN"),
                dialogTexts());
        // After a refusal the form stays on its first step; the label is upper-cased so only the
        // word is compared, not its case.
        assertEquals("NEXT", sky.getBinding().buttonNext.getText().toString().toUpperCase());
    }

    @Test
    public void reconnectingAnExpiredCardRenewsIt() throws Exception {
        // In the wallet, the expired Kopi Stars card offers a manual reconnect, which opens the form in renew mode.
        MemberCardActivity host = (MemberCardActivity) NewCardScreens.start(
                new Intent(ApplicationProvider.getApplicationContext(), MemberCardActivity.class));
        // Position 2 of the wallet is the expired Kopi Stars card; tapping it shows a dialog whose
        // dlgBtn starts the reconnect.
        NewCardScreens.tap(host.getBinding().recyclerViewWallet, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlgBtn));
        Intent renew = shadowOf(host).getNextStartedActivity();
        // The renew flag travels as the string "true", not as a boolean extra.
        assertEquals("true", renew.getStringExtra("renew"));

        CustomFormNewCardActivity form = (CustomFormNewCardActivity) NewCardScreens.start(renew);
        List<EditText> inputs = inputs(form);
        type(inputs.get(1), "KS000001");
        type(inputs.get(2), "Gold");
        // Two presses, as in the add flow: one to reach the confirmation, one to submit.
        click(form.getBinding().buttonNext);
        click(form.getBinding().buttonNext);
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(SuccessNewCardActivity.class.getName(), success.getComponent().getClassName());

        MemberLoyaltyCardV4 renewed = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
                .fetchMemberCards(1, 20, "Kopi", List.of()).blockingFirst().data().getCards().get(0);
        // Renewing keeps the existing card, id 3, instead of adding another, and its status comes
        // back empty.
        assertEquals(Integer.valueOf(3), renewed.getId());
        assertEquals("", renewed.getMemberCard().getStatus());
    }
}
