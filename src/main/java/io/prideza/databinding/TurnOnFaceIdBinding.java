/*
 * Declares the view handle for the turn-on face ID screen: a back button, an image, a title, a
 * subtitle, a turn-on button and a skip text, plus a @Bindable view model field. The subclass
 * implements setViewModel. Since its executeBindings reads nothing from that model, these fields
 * are how code reaches the views.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.register.viewmodel.TurnOnFaceIdViewModel;

public abstract class TurnOnFaceIdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authFaceFingerImage;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppCompatButton buttonTurnOn;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Set through setViewModel in the subclass, which stores it without triggering a rebind.
   */
  @Bindable
  protected TurnOnFaceIdViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; 0 means no observable fields are tracked.
   */
  protected TurnOnFaceIdBinding(Object _bindingComponent, View _root,
      ImageView authFaceFingerImage, FrameLayout backButton, AppCompatButton buttonTurnOn,
      TextView skipButton, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, 0);
    this.authFaceFingerImage = authFaceFingerImage;
    this.backButton = backButton;
    this.buttonTurnOn = buttonTurnOn;
    this.skipButton = skipButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The subclass's setVariable calls this for variable id 13.
   */
  public abstract void setViewModel(@Nullable TurnOnFaceIdViewModel viewModel);
}
