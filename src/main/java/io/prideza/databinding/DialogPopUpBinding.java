/*
 * Declares the five views of a pop-up dialog layout and a bindable DialogPopUp property. getDialog
 * returns the stored field, while setDialog is left abstract for the subclass, which marks the
 * property dirty and schedules a rebind.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.core.utils.ui.DialogPopUp;

public abstract class DialogPopUpBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;
  public final ImageView iconImage;
  public final TextView bodyText;
  public final TextView titleText;
  public final FrameLayout rootLayout;

  protected DialogPopUpBinding(Object _bindingComponent, View _root, AppCompatButton actionButton,
      ImageView iconImage, TextView bodyText, TextView titleText, FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setDialog(DialogPopUp dialog);

  public DialogPopUp getDialog() {
    return dialog;
  }

  /**
   * Read by executeBindings for the button, icon, body and title.
   */
  @Bindable
  protected DialogPopUp dialog;

}
