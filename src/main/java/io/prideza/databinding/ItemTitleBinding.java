/*
 * Abstract binding for a title row that holds a title string, a title TextView and a view below
 * it; the Impl class binds the string.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
  public final View belowLine;

  public final TextView titleText;

  @Bindable
  protected String mTitle;

  protected ItemTitleBinding(Object _bindingComponent, View _root,
      View belowLine, TextView titleText) {
    // The third argument of 0 tells ViewDataBinding that this layout observes no fields.
    super(_bindingComponent, _root, 0);
    this.belowLine = belowLine;
    this.titleText = titleText;
  }
}
