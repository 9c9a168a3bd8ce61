/*
 * Declares the views of the notification settings screen: a back frame, a title and subtitle, and
 * three setting rows for conversion, promo and other notices, each with its own toggle image. A
 * concrete subclass passes the located views to the constructor, which keeps each in a public
 * final field. The base class declares no setter or getter for its one variable.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.notification.viewmodel.NotificationViewModel;

/**
 * Base for the notification settings screen (activity_notification_settings): three setting rows,
 * each with a toggle image. The screen handles the toggles itself.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
  public final FrameLayout back;

  public final LinearLayout conversionSettingsLayout;

  public final LinearLayout otherSettingsLayout;

  public final LinearLayout promoSettingsLayout;

  public final TextView subTitle;

  public final TextView title;

  public final ImageView toggleConversion;

  public final ImageView toggleOthers;

  public final ImageView togglePromo;

  /**
   * Set only through setVariable; nothing binds from it.
   */
  @Bindable
  protected NotificationViewModel viewModel;

  protected NotificationSettingsBinding(Object _bindingComponent, View _root, FrameLayout back,
      LinearLayout conversionSettingsLayout, LinearLayout otherSettingsLayout,
      LinearLayout promoSettingsLayout, TextView subTitle, TextView title,
      ImageView toggleConversion, ImageView toggleOthers, ImageView togglePromo) {
    // Zero observable slots, so no view here updates itself from observable data.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.conversionSettingsLayout = conversionSettingsLayout;
    this.otherSettingsLayout = otherSettingsLayout;
    this.promoSettingsLayout = promoSettingsLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.toggleConversion = toggleConversion;
    this.toggleOthers = toggleOthers;
    this.togglePromo = togglePromo;
  }
}
