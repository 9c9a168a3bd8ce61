/*
 * Exposes the five views of the registration success layout as final fields, which a concrete
 * subclass assigns once through the protected constructor. With no bindable property and zero
 * local observable fields, the binding never rebinds from data, so all behaviour lives in the code
 * that holds it.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the registration success layout. It has no variables; the screen wires the two
 * buttons itself.
 */
public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addMembershipButton;

  @NonNull
  public final TextView goHomeButton;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final TextView subTitleOnBoarding;

  @NonNull
  public final TextView titleOnBoarding;

  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
      AppCompatButton addMembershipButton, TextView goHomeButton, FrameLayout imageArea,
      TextView subTitleOnBoarding, TextView titleOnBoarding) {
    // The 0 means no local fields: nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.addMembershipButton = addMembershipButton;
    this.goHomeButton = goHomeButton;
    this.imageArea = imageArea;
    this.subTitleOnBoarding = subTitleOnBoarding;
    this.titleOnBoarding = titleOnBoarding;
  }
}
