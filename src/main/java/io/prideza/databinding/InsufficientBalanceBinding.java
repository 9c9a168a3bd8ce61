/*
 * Holds the views of the insufficient balance dialog and three string variables (title, source
 * info and dest info) that a concrete subclass writes into the text views. The constructor
 * receives every view already located and keeps each in a public final field. Callers push strings
 * through the abstract setters, which the subclass implements, and read title and source info back
 * through the getters.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the insufficient balance dialog (dlg_insufficient_balance): a title and two info lines
 * bound from strings, and one action button.
 */
public abstract class InsufficientBalanceBinding extends ViewDataBinding {
  public final View bottomLine;

  public final TextView titleText;

  public final AppCompatButton actionButton;

  public final TextView dlgDestInfo;

  public final TextView sourceInfoText;

  public final ImageView dlgIcon;

  public final TextView subtitleText;

  public final TextView dlgSourceInfo;

  public final TextView destInfoText;

  public final TextView dlgTitle;

  public final TextView subTitle;

  public final View topLine;

  /**
   * These string fields start null and only their setters fill them, so getTitle or getSourceInfo
   * called before its setter returns null.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String sourceInfo;

  @Bindable
  protected String destInfo;

  protected InsufficientBalanceBinding(Object _bindingComponent, View _root, View bottomLine,
      TextView titleText, AppCompatButton actionButton, TextView dlgDestInfo,
      TextView sourceInfoText, ImageView dlgIcon, TextView subtitleText, TextView dlgSourceInfo,
      TextView destInfoText, TextView dlgTitle, TextView subTitle, View topLine) {
    // Zero observable slots: the variables are plain strings, so nothing here is watched for
    // change.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.dlgDestInfo = dlgDestInfo;
    this.sourceInfoText = sourceInfoText;
    this.dlgIcon = dlgIcon;
    this.subtitleText = subtitleText;
    this.dlgSourceInfo = dlgSourceInfo;
    this.destInfoText = destInfoText;
    this.dlgTitle = dlgTitle;
    this.subTitle = subTitle;
    this.topLine = topLine;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setSourceInfo(String sourceInfo);

  public String getSourceInfo() {
    return sourceInfo;
  }

  public abstract void setDestInfo(String destInfo);
}
