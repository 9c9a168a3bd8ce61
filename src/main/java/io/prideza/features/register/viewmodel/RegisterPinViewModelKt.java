/*
 * Data-binding adapter for activePin and currentPosition: a view is drawn selected when activePin
 * is at most currentPosition, so with currentPosition 3, activePin 3 is selected and 4 is not.
 */
package io.prideza.features.register.viewmodel;

import android.view.View;

import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.prideza.R;

public final class RegisterPinViewModelKt {
    @BindingAdapter({"activePin", "currentPosition"})
    public static final void setBackgroundPin(View view, int activePin, int currentPosition) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setBackgroundResource(activePin <= currentPosition ? R.drawable.drawable_pin_selected : R.drawable.drawable_pin_non_selected);
    }
}
