package io.prideza.features.newcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.features.newcard.view.SelectNewCardActivity;
import io.prideza.testing.AppDriver;

import java.util.List;

/** What the add-a-card tests share: a signed-in member, the program grid, taps and the texts of a view tree. */
final class NewCardScreens {
    private NewCardScreens() {
    }

    /** Starts the stand-in server and stores the auth it issues for [phone], as the PIN screen does. */
    static void signIn(String phone, String pin) throws Exception {
        AppDriver.server();
        AppDriver.signIn(phone, pin);
    }

    static SelectNewCardActivity select(Intent extras) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SelectNewCardActivity.class).putExtras(extras);
        SelectNewCardActivity screen = (SelectNewCardActivity) AppDriver.start(intent);
        AppDriver.settle(1500);
        return screen;
    }

    static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle(1500);
    }

    /** Taps the program at [position] of the grid and returns the intent of the form screen it opens. */
    static Intent formIntent(SelectNewCardActivity select, int position) {
        tap(select.getBinding().recyclerLoyaltyCard, position);
        return shadowOf(select).getNextStartedActivity();
    }

    static Activity start(Intent intent) throws Exception {
        Activity screen = AppDriver.start(intent);
        AppDriver.settle(1500);
        return screen;
    }

    static void type(EditText field, String text) {
        field.setText(text);
        AppDriver.settle(300);
    }

    static void click(View view) {
        view.performClick();
        AppDriver.settle(1500);
    }

    /** Every text shown under [root] (read-only fields included), whatever its place on screen. */
    static List<String> texts(View root, List<String> into) {
        if (root.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            into.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                texts(((ViewGroup) root).getChildAt(k), into);
            }
        }
        return into;
    }

    /** The EditTexts under [root], in order. */
    static List<EditText> fields(View root, List<EditText> into) {
        if (root instanceof EditText) {
            into.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                fields(((ViewGroup) root).getChildAt(k), into);
            }
        }
        return into;
    }
}
