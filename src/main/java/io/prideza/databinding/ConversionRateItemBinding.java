/*
 * Abstract binding for a conversion rate row. It exposes the source and target points TextViews
 * and holds the bound ConversionRate; the generated Impl class supplies setConversionRate and the
 * binding logic.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.convert.model.ConversionRate;

public abstract class ConversionRateItemBinding extends ViewDataBinding {
  public final TextView sourcePointsText;

  public final TextView targetPointsText;

  @Bindable
  protected ConversionRate mConversionRate;

  protected ConversionRateItemBinding(Object _bindingComponent, View _root,
      TextView sourcePointsText, TextView targetPointsText) {
    // The third argument of 0 tells ViewDataBinding that this layout observes no fields.
    super(_bindingComponent, _root, 0);
    this.sourcePointsText = sourcePointsText;
    this.targetPointsText = targetPointsText;
  }

  public abstract void setConversionRate(@Nullable ConversionRate conversionRate);

  @NonNull
  public static ConversionRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Inflates list_item_conversion_rate without attaching it to root, and uses the default
    // binding component. root only supplies layout parameters.
    return (ConversionRateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_conversion_rate, root, false, DataBindingUtil.getDefaultComponent());
  }
}
