/*
 * Keeps final references to the views of the change-PIN layout and a bindable ChangePinViewModel.
 * A concrete subclass passes the inflated views once through the protected constructor. After that
 * the keys keyZero to keyNine, deleteButton, forgotPin and the six pinIndicator views stay fixed
 * for the screen to wire. The view model is the only mutable state: the subclass's setViewModel
 * writes it and getViewModel returns it.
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

import io.prideza.features.settings.viewmodel.ChangePinViewModel;

/**
 * Base type for the change-PIN layout: a keypad, six PIN indicators, a title, an error line and
 * the forgot-PIN link. It holds the view model that setViewModel stores.
 */
public abstract class ChangePinBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null; it is assigned once in the constructor and
   * read directly.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView deletePin;

  @NonNull
  public final TextView keyEight;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView keyFive;

  @NonNull
  public final TextView forgotPin;

  @NonNull
  public final TextView keyFour;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView keyNine;

  @NonNull
  public final TextView keyOne;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView keySeven;

  @NonNull
  public final TextView keySix;

  @NonNull
  public final TextView keyThree;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView keyTwo;

  @NonNull
  public final View pinIndicator1;

  @NonNull
  public final View pinIndicator2;

  @NonNull
  public final View pinIndicator3;

  @NonNull
  public final View pinIndicator4;

  @NonNull
  public final View pinIndicator5;

  @NonNull
  public final View pinIndicator6;

  @NonNull
  public final TextView keyZero;

  @Bindable
  protected ChangePinViewModel viewModel;

  /**
   * Arguments are positional and many share a type, so swapping two TextView keys or two View
   * indicators compiles but binds the wrong view to the field.
   */
  protected ChangePinBinding(Object _bindingComponent, View _root, FrameLayout backButton,
      ImageView deletePin, TextView keyEight, FrameLayout emptyLayout, TextView keyFive,
      TextView forgotPin, TextView keyFour, FrameLayout deleteButton, TextView errorText,
      LinearLayout container, TextView keyNine, TextView keyOne, RelativeLayout rootLayout,
      TextView keySeven, TextView keySix, TextView keyThree, TextView titleText, TextView keyTwo,
      View pinIndicator1, View pinIndicator2, View pinIndicator3, View pinIndicator4,
      View pinIndicator5, View pinIndicator6, TextView keyZero) {
    // The Impl registers observables in slots 0 to 4.
    super(_bindingComponent, _root, 5);
    this.backButton = backButton;
    this.deletePin = deletePin;
    this.keyEight = keyEight;
    this.emptyLayout = emptyLayout;
    this.keyFive = keyFive;
    this.forgotPin = forgotPin;
    this.keyFour = keyFour;
    this.deleteButton = deleteButton;
    this.errorText = errorText;
    this.container = container;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.rootLayout = rootLayout;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThree = keyThree;
    this.titleText = titleText;
    this.keyTwo = keyTwo;
    this.pinIndicator1 = pinIndicator1;
    this.pinIndicator2 = pinIndicator2;
    this.pinIndicator3 = pinIndicator3;
    this.pinIndicator4 = pinIndicator4;
    this.pinIndicator5 = pinIndicator5;
    this.pinIndicator6 = pinIndicator6;
    this.keyZero = keyZero;
  }

  /**
   * Abstract and nullable, so storing and rebinding are left to the subclass, which has to accept
   * null.
   */
  public abstract void setViewModel(@Nullable ChangePinViewModel viewModel);

  /**
   * Returns the field unchanged, which is null until a model is assigned.
   */
  @Nullable
  public ChangePinViewModel getViewModel() {
    return viewModel;
  }
}
