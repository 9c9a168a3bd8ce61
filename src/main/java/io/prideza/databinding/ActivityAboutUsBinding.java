/*
 * Holds one final reference to each view of the connect-with-us layout. A subclass sets each
 * reference once through the constructor.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the connect-with-us layout. It has no variables; the screen fills the subtitle and
 * wires the social buttons itself.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Non-null by contract, so each view must exist in the layout.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView igButton;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final View separatorImage2;

  @NonNull
  public final LinearLayout socialLogoArea;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView swapzLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView webButton;

  /**
   * Views are passed by position in field order. Swapping two ImageViews such as igButton and
   * webButton still compiles but wires the wrong buttons.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, FrameLayout back,
      ImageView facebookButton, ImageView igButton, View separatorImage, View separatorImage2,
      LinearLayout socialLogoArea, TextView subTitle, ImageView swapzLogo, TextView title,
      ImageView webButton) {
    // The local field count is zero, so this binding watches no observable, unlike the OTP
    // binding's 16 slots.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.facebookButton = facebookButton;
    this.igButton = igButton;
    this.separatorImage = separatorImage;
    this.separatorImage2 = separatorImage2;
    this.socialLogoArea = socialLogoArea;
    this.subTitle = subTitle;
    this.swapzLogo = swapzLogo;
    this.title = title;
    this.webButton = webButton;
  }
}
