/*
 * Gives the screen typed access to each of the OTP layout's thirty views plus one bindable view
 * model. A subclass receives every view through the constructor and supplies setViewModel. The
 * keypad fields are declared out of numeric order, so code should reach each key by its name, not
 * by its position among the fields or parameters.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.register.viewmodel.RegisterOTPViewModel;

/**
 * Base type for the OTP entry layout: six code fields, a keypad, confirm, delete and resend
 * controls. It holds the view model that setViewModel stores.
 */
public abstract class ActivityInputOtpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Two delete views exist: this ImageView and the FrameLayout deleteButton. Which one takes taps
   * is set outside this type.
   */
  @NonNull
  public final ImageView deletePin;

  /**
   * The ten keys key0Button to key9Button appear in no numeric order. The constructor takes them
   * in this same order.
   */
  @NonNull
  public final TextView key8Button;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView key5Button;

  @NonNull
  public final TextView key4Button;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout linearLayoutLabelPin;

  @NonNull
  public final TextView key9Button;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView key1Button;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView key7Button;

  @NonNull
  public final TextView key6Button;

  /**
   * These are the six code fields, numbered 1 to 6. The constructor takes them in that order, so
   * one misplaced argument shifts digits between fields.
   */
  @NonNull
  public final TextView textField1;

  @NonNull
  public final TextView textField2;

  @NonNull
  public final TextView textField3;

  @NonNull
  public final TextView textField4;

  @NonNull
  public final TextView textField5;

  @NonNull
  public final TextView textField6;

  @NonNull
  public final TextView key3Button;

  @NonNull
  public final TextView titleInputOtp;

  @NonNull
  public final TextView key2Button;

  @NonNull
  public final TextView key0Button;

  @Bindable
  protected RegisterOTPViewModel mViewModel;

  /**
   * Thirty views arrive by position in field order. Most of them are TextViews, so a swapped pair
   * compiles without warning.
   */
  protected ActivityInputOtpBinding(Object _bindingComponent, View _root, FrameLayout btnBack,
      AppCompatButton confirmButton, ImageView deletePin, TextView key8Button,
      FrameLayout emptyLayout, TextView key5Button, TextView key4Button, FrameLayout deleteButton,
      LinearLayout infoLayout, TextView infoText, TextView errorText,
      LinearLayout linearLayoutLabelPin, TextView key9Button, TextView numberText,
      TextView key1Button, RelativeLayout rootLayout, TextView phoneNumber, TextView resendText,
      TextView key7Button, TextView key6Button, TextView textField1, TextView textField2,
      TextView textField3, TextView textField4, TextView textField5, TextView textField6,
      TextView key3Button, TextView titleInputOtp, TextView key2Button, TextView key0Button) {
    // The Impl registers observables in slots 0 to 15.
    super(_bindingComponent, _root, 16);
    // The assignments mirror the parameters one by one. A field left out here stays null despite
    // @NonNull.
    this.btnBack = btnBack;
    this.confirmButton = confirmButton;
    this.deletePin = deletePin;
    this.key8Button = key8Button;
    this.emptyLayout = emptyLayout;
    this.key5Button = key5Button;
    this.key4Button = key4Button;
    this.deleteButton = deleteButton;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.errorText = errorText;
    this.linearLayoutLabelPin = linearLayoutLabelPin;
    this.key9Button = key9Button;
    this.numberText = numberText;
    this.key1Button = key1Button;
    this.rootLayout = rootLayout;
    this.phoneNumber = phoneNumber;
    this.resendText = resendText;
    this.key7Button = key7Button;
    this.key6Button = key6Button;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.textField5 = textField5;
    this.textField6 = textField6;
    this.key3Button = key3Button;
    this.titleInputOtp = titleInputOtp;
    this.key2Button = key2Button;
    this.key0Button = key0Button;
  }

  public abstract void setViewModel(@Nullable RegisterOTPViewModel viewModel);

  /**
   * Returns the field as is: null until something assigns mViewModel.
   */
  @Nullable
  public RegisterOTPViewModel getViewModel() {
    return mViewModel;
  }
}
