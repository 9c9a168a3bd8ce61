/*
 * Holds final references to the views of the create-PIN layout plus a bindable
 * RegisterPinViewModel slot. A concrete subclass builds it once through the protected constructor
 * with the inflated views, and from then on only the view model changes: the subclass's
 * setViewModel writes it and getViewModel reads it back. The ten keys key0Button to key9Button,
 * the delete controls and the six pin views are exposed so the screen can wire and update them
 * directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.register.viewmodel.RegisterPinViewModel;

/**
 * Base type for the create-PIN layout: a keypad, six PIN indicators, a title and an error line.
 * It holds the view model that setViewModel stores.
 */
public abstract class ActivityRegisterCreatePinBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, so readers use it directly, and it never
   * changes after construction.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView deletePin;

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
  public final TextView pinErrorView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView key9Button;

  @NonNull
  public final TextView key1Button;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView key7Button;

  @NonNull
  public final TextView key6Button;

  @NonNull
  public final TextView key3Button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView key2Button;

  @NonNull
  public final View pinOne;

  @NonNull
  public final View pinTwo;

  @NonNull
  public final View pinThree;

  @NonNull
  public final View pinFour;

  @NonNull
  public final View pinFive;

  @NonNull
  public final View pinSix;

  @NonNull
  public final TextView key0Button;

  @Bindable
  protected RegisterPinViewModel mViewModel;

  /**
   * Arguments are positional and many share a type (the TextView keys, the View pins), so a
   * swapped pair compiles yet binds the wrong view; rootLayout is passed in and kept like any
   * other view.
   */
  protected ActivityRegisterCreatePinBinding(Object _bindingComponent, View _root,
      FrameLayout backButton, ImageView deletePin, TextView key8Button, FrameLayout emptyLayout,
      TextView key5Button, TextView key4Button, FrameLayout deleteButton, TextView pinErrorView,
      LinearLayout contentLayout, TextView key9Button, TextView key1Button,
      RelativeLayout rootLayout, TextView key7Button, TextView key6Button, TextView key3Button,
      TextView titleText, TextView key2Button, View pinOne, View pinTwo, View pinThree,
      View pinFour, View pinFive, View pinSix, TextView key0Button) {
    // The Impl registers observables in slots 0 to 2.
    super(_bindingComponent, _root, 3);
    this.backButton = backButton;
    this.deletePin = deletePin;
    this.key8Button = key8Button;
    this.emptyLayout = emptyLayout;
    this.key5Button = key5Button;
    this.key4Button = key4Button;
    this.deleteButton = deleteButton;
    this.pinErrorView = pinErrorView;
    this.contentLayout = contentLayout;
    this.key9Button = key9Button;
    this.key1Button = key1Button;
    this.rootLayout = rootLayout;
    this.key7Button = key7Button;
    this.key6Button = key6Button;
    this.key3Button = key3Button;
    this.titleText = titleText;
    this.key2Button = key2Button;
    this.pinOne = pinOne;
    this.pinTwo = pinTwo;
    this.pinThree = pinThree;
    this.pinFour = pinFour;
    this.pinFive = pinFive;
    this.pinSix = pinSix;
    this.key0Button = key0Button;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and rebound; null is allowed.
   */
  public abstract void setViewModel(@Nullable RegisterPinViewModel viewModel);

  /**
   * Returns the field as it is, which is null until something assigns mViewModel.
   */
  @Nullable
  public RegisterPinViewModel getViewModel() {
    return mViewModel;
  }
}
