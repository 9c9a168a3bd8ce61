/*
 * Data-binding adapter for the textBox attribute: an OTP box TextView gets the selected drawable
 * when its isActive flag is true and the non-selected one otherwise.
 */
package io.prideza.features.register.viewmodel;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.prideza.R;

public final class RegisterOTPViewModelKt {
    @BindingAdapter({"textBox"})
    public static final void setBackgroundTextBox(TextView textView, boolean isActive) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        textView.setBackgroundResource(isActive ? R.drawable.drawable_otp_selected : R.drawable.drawable_otp_non_selected);
    }
}
