/*
 * Declares the view fields of a PIN login screen: digit buttons 1 to 9, delete and back frames, a
 * forgot-PIN link, fingerprint views and six PIN dot views. A concrete subclass locates every view
 * in the inflated layout and passes it to the constructor, which keeps each in a public final
 * field so the screen can attach listeners or restyle dots directly. The only variable is a
 * CodeInputViewModel, which the screen hands over through setViewModel and the subclass stores.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.auth.otp.CodeInputViewModel;

/**
 * Base type for the PIN login layout without fingerprint: a keypad and six PIN dots. It holds
 * the view model that setViewModel stores.
 */
public abstract class LoginPinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView deletePin;

  @NonNull
  public final TextView digitButton8;

  @NonNull
  public final ImageView fingerPrint;

  @NonNull
  public final FrameLayout fingerPrintFrame;

  @NonNull
  public final TextView digitButton5;

  @NonNull
  public final TextView forgotPinButton;

  @NonNull
  public final TextView digitButton4;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final TextView fingerPrintLayout;

  @NonNull
  public final LinearLayout linearLayoutLabelPin;

  @NonNull
  public final TextView digitButton9;

  @NonNull
  public final TextView digitButton1;

  @NonNull
  public final TextView digitButton7;

  @NonNull
  public final TextView digitButton6;

  @NonNull
  public final TextView digitButton3;

  @NonNull
  public final TextView titleInputOtp;

  @NonNull
  public final TextView digitButton2;

  /**
   * The six dots are separate fields, not an array, so any code that walks them by position has to
   * map positions 1 to 6 to these fields itself.
   */
  @NonNull
  public final View pinDot1;

  @NonNull
  public final View pinDot2;

  @NonNull
  public final View pinDot3;

  @NonNull
  public final View pinDot4;

  @NonNull
  public final View pinDot5;

  @NonNull
  public final View pinDot6;

  @NonNull
  public final TextView fingerPrintButton;

  /**
   * Null until setViewModel runs; the base class declares no getter for it.
   */
  @Bindable
  protected CodeInputViewModel viewModel;

  protected LoginPinBinding(Object _bindingComponent, View _root, FrameLayout backButton,
      ImageView deletePin, TextView digitButton8, ImageView fingerPrint,
      FrameLayout fingerPrintFrame, TextView digitButton5, TextView forgotPinButton,
      TextView digitButton4, FrameLayout deleteButton, TextView fingerPrintLayout,
      LinearLayout linearLayoutLabelPin, TextView digitButton9, TextView digitButton1,
      TextView digitButton7, TextView digitButton6, TextView digitButton3, TextView titleInputOtp,
      TextView digitButton2, View pinDot1, View pinDot2, View pinDot3, View pinDot4, View pinDot5,
      View pinDot6, TextView fingerPrintButton) {
    // The Impl registers observables in slots 0 and 1.
    super(_bindingComponent, _root, 2);
    // Each assignment takes the parameter of the same name. A subclass that swapped two arguments
    // of the same type, such as two digit buttons, would still compile and wire the wrong key.
    this.backButton = backButton;
    this.deletePin = deletePin;
    this.digitButton8 = digitButton8;
    this.fingerPrint = fingerPrint;
    this.fingerPrintFrame = fingerPrintFrame;
    this.digitButton5 = digitButton5;
    this.forgotPinButton = forgotPinButton;
    this.digitButton4 = digitButton4;
    this.deleteButton = deleteButton;
    this.fingerPrintLayout = fingerPrintLayout;
    this.linearLayoutLabelPin = linearLayoutLabelPin;
    this.digitButton9 = digitButton9;
    this.digitButton1 = digitButton1;
    this.digitButton7 = digitButton7;
    this.digitButton6 = digitButton6;
    this.digitButton3 = digitButton3;
    this.titleInputOtp = titleInputOtp;
    this.digitButton2 = digitButton2;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDot5 = pinDot5;
    this.pinDot6 = pinDot6;
    this.fingerPrintButton = fingerPrintButton;
  }

  /**
   * The annotation allows null as well as a model, so callers may clear it; storing and rebinding
   * are left to the subclass.
   */
  public abstract void setViewModel(@Nullable CodeInputViewModel viewModel);
}
