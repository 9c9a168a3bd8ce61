/*
 * Declares the message text and the positive and negative buttons of a rate-us dialog layout, plus
 * a static factory that inflates that layout.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public abstract class RateUsButtonBinding extends ViewDataBinding {
  public final AppCompatButton positiveButton;
  public final TextView messageText;
  public final AppCompatButton negativeButton;

  protected RateUsButtonBinding(Object _bindingComponent, View _root,
      AppCompatButton positiveButton, TextView messageText, AppCompatButton negativeButton) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
  }

  public static RateUsButtonBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached, using the
    // default binding component.
    return (RateUsButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dlg_rate_us_button, null, false, DataBindingUtil.getDefaultComponent());
  }

}
