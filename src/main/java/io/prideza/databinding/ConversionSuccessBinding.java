/*
 * Abstract binding for a layout with title, subtitle, amount and date text views, a content
 * layout, a root frame and an included detail binding. It exposes one bindable
 * ConversionSuccessModelNew variable; the getter is here, while the setter that stores it and
 * schedules a rebind is left to a concrete subclass.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.convert.model.ConversionSuccessModelNew;

public abstract class ConversionSuccessBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ConversionSuccessModelNew conversionSuccessModel;

  // values
  public final FrameLayout rootFrame;
  public final TextView amountView;
  public final ConversionDetailBindingBase conversionContent;
  public final LinearLayout contentLayout;
  public final TextView dateView;
  public final TextView subtitleView;
  public final TextView titleView;

  // methods
  public abstract void setConversionSuccessModel(ConversionSuccessModelNew conversionSuccessModel);
  public final ConversionSuccessModelNew getConversionSuccessModel() {
    return conversionSuccessModel;
  }

  // constructor
  protected ConversionSuccessBinding(Object _bindingComponent, View _root, FrameLayout rootFrame, TextView titleView,
      LinearLayout contentLayout, TextView subtitleView,
      ConversionDetailBindingBase conversionContent, TextView amountView, TextView dateView) {
    // The 1 reserves one observed-field slot in ViewDataBinding for the subclass to register.
    super(_bindingComponent, _root, 1);
    this.rootFrame = rootFrame;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.conversionContent = conversionContent;
    // Links the included detail binding to this one so its rebind requests go through this
    // binding; it has to follow the field assignment, since it uses the stored reference.
    setContainedBinding(this.conversionContent);
    this.amountView = amountView;
    this.dateView = dateView;
  }
}
