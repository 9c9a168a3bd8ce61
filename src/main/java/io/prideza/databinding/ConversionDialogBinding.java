/*
 * Declares the views of a conversion dialog layout and three bindable properties: a conversion, a
 * value string and a destination name. Getters return the stored protected fields; the abstract
 * setters are left to a subclass, which stores the value, marks it dirty and schedules a rebind.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.convert.model.KeyboardConversion;

public abstract class ConversionDialogBinding extends ViewDataBinding {
  public final View bottomLine;
  public final AppCompatButton closeButton;
  public final TextView messageText;
  public final TextView minimumConversionText;
  public final ImageView iconImage;
  public final TextView valueText;
  public final TextView fullSourcePointsText;
  public final TextView titleText;
  public final TextView subTitleText;
  public final View topLine;

  protected ConversionDialogBinding(Object _bindingComponent, View _root, View bottomLine,
      AppCompatButton closeButton, TextView messageText, TextView minimumConversionText,
      ImageView iconImage, TextView valueText, TextView fullSourcePointsText,
      TextView titleText, TextView subTitleText, View topLine) {
    // Zero observable local fields, so onFieldChange in the subclass never has a field to react
    // to.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.minimumConversionText = minimumConversionText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.fullSourcePointsText = fullSourcePointsText;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.topLine = topLine;
  }

  public abstract void setConversion(KeyboardConversion conversion);

  public KeyboardConversion getConversion() {
    return conversion;
  }

  /**
   * Written by setConversion and read by executeBindings to fill the minimum and full source
   * points texts.
   */
  @Bindable
  protected KeyboardConversion conversion;

  public abstract void setValue(String value);

  public String getValue() {
    return value;
  }

  @Bindable
  protected String value;

  public abstract void setDestinationName(String destinationName);

  public String getDestinationName() {
    return destinationName;
  }

  /**
   * Only used to build the message text, where a null name is rendered as the text null.
   */
  @Bindable
  protected String destinationName;

}
