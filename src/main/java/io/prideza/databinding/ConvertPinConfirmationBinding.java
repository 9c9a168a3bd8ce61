/*
 * Keeps final references to the views of the conversion PIN step and a bindable ConvertViewModel.
 * A concrete subclass passes the inflated views once through the protected constructor. These
 * include the ten keys key0 to key9, deleteKey, forgotPin, the fingerPrint image, the overlay
 * layout and the six pinDot views. Only the view model changes afterwards: setViewModel writes it
 * and getViewModel returns it.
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

import io.prideza.features.convert.viewmodel.ConvertViewModel;

/**
 * Base type for the PIN step that confirms a conversion: a keypad, six PIN dots and the
 * fingerprint views. It holds the view model that setViewModel stores.
 */
public abstract class ConvertPinConfirmationBinding extends ViewDataBinding {
  /**
   * Public, final and non-null, so it is set once in the constructor and read directly by the
   * screen.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView deletePin;

  @NonNull
  public final TextView key8;

  @NonNull
  public final ImageView fingerPrint;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView forgotPin;

  @NonNull
  public final TextView key4;

  @NonNull
  public final FrameLayout deleteKey;

  @NonNull
  public final TextView labelLayout;

  @NonNull
  public final LinearLayout linearLayoutLabelPin;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView titleInputOtp;

  @NonNull
  public final TextView key2;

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
  public final TextView key0;

  @Bindable
  protected ConvertViewModel mViewModel;

  /**
   * Arguments are positional and many share a type, so swapping key1 and key7, or two pin dots,
   * compiles but wires the wrong view.
   */
  protected ConvertPinConfirmationBinding(Object _bindingComponent, View _root,
      FrameLayout backButton, ImageView deletePin, TextView key8, ImageView fingerPrint,
      FrameLayout overlayLayout, TextView key5, TextView forgotPin, TextView key4,
      FrameLayout deleteKey, TextView labelLayout, LinearLayout linearLayoutLabelPin, TextView key9,
      TextView key1, TextView key7, TextView key6, TextView key3, TextView titleInputOtp,
      TextView key2, View pinDot1, View pinDot2, View pinDot3, View pinDot4, View pinDot5,
      View pinDot6, TextView key0) {
    // The Impl registers observables in slots 0 and 1.
    super(_bindingComponent, _root, 2);
    this.backButton = backButton;
    this.deletePin = deletePin;
    this.key8 = key8;
    this.fingerPrint = fingerPrint;
    this.overlayLayout = overlayLayout;
    this.key5 = key5;
    this.forgotPin = forgotPin;
    this.key4 = key4;
    this.deleteKey = deleteKey;
    this.labelLayout = labelLayout;
    this.linearLayoutLabelPin = linearLayoutLabelPin;
    this.key9 = key9;
    this.key1 = key1;
    this.key7 = key7;
    this.key6 = key6;
    this.key3 = key3;
    this.titleInputOtp = titleInputOtp;
    this.key2 = key2;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDot5 = pinDot5;
    this.pinDot6 = pinDot6;
    this.key0 = key0;
  }

  /**
   * Abstract, and null is allowed, so a subclass has to handle a cleared model.
   */
  public abstract void setViewModel(@Nullable ConvertViewModel viewModel);

  /**
   * Returns the field as it is, which is null until mViewModel is assigned.
   */
  @Nullable
  public ConvertViewModel getViewModel() {
    return mViewModel;
  }
}
