/*
 * Declares the view handle and the bound variable for the conversion toast layout: ten views,
 * among them a Lottie animation, a card and the CoordinatorLayout root, plus the @Bindable
 * mConversion model. The subclass supplies setConversion, which stores the model and starts the
 * rebind that copies its title, subtitle and button text onto the views. getConversion returns
 * whatever was last stored.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import io.prideza.features.convert.model.ConversionSuccessModelNew;

public abstract class ConversionToastBinding extends ViewDataBinding {
  @NonNull
  public final View bgTransparent;

  @NonNull
  public final ImageView closeToast;

  @NonNull
  public final LottieAnimationView conversionAnim;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout loyaltyResultContainer;

  @NonNull
  public final MaterialCardView toastConversion;

  @NonNull
  public final TextView toastMessage;

  /**
   * Only setConversion in the subclass writes this field. It is null until set, and a null model
   * binds null texts.
   */
  @Bindable
  protected ConversionSuccessModelNew mConversion;

  /**
   * rootLayout is the inflated root view itself, passed in like the other views; 0 means no
   * observable fields are tracked.
   */
  protected ConversionToastBinding(Object _bindingComponent, View _root,
      View bgTransparent, ImageView closeToast, LottieAnimationView conversionAnim,
      CoordinatorLayout rootLayout, TextView button, TextView subTitle, TextView title,
      LinearLayout loyaltyResultContainer, MaterialCardView toastConversion, TextView toastMessage) {
    super(_bindingComponent, _root, 0);
    this.bgTransparent = bgTransparent;
    this.closeToast = closeToast;
    this.conversionAnim = conversionAnim;
    this.rootLayout = rootLayout;
    this.button = button;
    this.subTitle = subTitle;
    this.title = title;
    this.loyaltyResultContainer = loyaltyResultContainer;
    this.toastConversion = toastConversion;
    this.toastMessage = toastMessage;
  }

  /**
   * The subclass stores the value in mConversion, sets dirty bit 0x1, notifies id 14 and requests
   * a rebind.
   */
  public abstract void setConversion(@Nullable ConversionSuccessModelNew conversion);

  /**
   * Returns the last model passed to setConversion, or null before any call.
   */
  @Nullable
  public final ConversionSuccessModelNew getConversion() {
    return mConversion;
  }
}
