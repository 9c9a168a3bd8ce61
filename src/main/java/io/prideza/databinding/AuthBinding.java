/*
 * Declares typed references to the views of a form layout with input fields, labels, PIN rows and
 * a submit button, plus the RegisterViewModel bound to it. A concrete subclass passes the views to
 * the protected constructor, which keeps each one in a final public field so callers reach views
 * without lookups. The subclass also implements setViewModel to store the model that getViewModel
 * returns.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.prideza.features.auth.otp.RegisterViewModel;

public abstract class AuthBinding extends ViewDataBinding {

  @Bindable
  protected RegisterViewModel mViewModel;

  public final LinearLayout containerLayout;

  public final TextView titleLabel;

  public final FrameLayout frameContainer;

  public final LinearLayout secondaryLayout;

  public final TextView subtitleLabel;

  public final TextView actionLabel;

  public final TextInputEditText inputFieldOne;

  public final RelativeLayout inputRowOne;

  public final ImageView inputIconOne;

  public final TextView hintLabelOne;

  public final TextInputEditText inputFieldTwo;

  public final RelativeLayout inputRowTwo;

  public final ImageView inputIconTwo;

  public final TextView errorLabelOne;

  public final TextView errorLabelTwo;

  public final TextView counterLabel;

  public final TextView footerLabel;

  public final RelativeLayout pinRowOne;

  public final LinearLayout pinRowTwo;

  public final RelativeLayout pinRowThree;

  public final TextInputEditText inputFieldThree;

  public final TextView statusLabelOne;

  public final TextView statusLabelTwo;

  public final View dividerView;

  public final LinearLayout bottomLayout;

  public final Button submitButton;

  public final ImageView helpIcon;

  public final TextView helpLabel;

  public final NestedScrollView scrollContainer;

  public final TextView footnoteLabel;

  /**
   * Each view argument is stored unchanged in the field of the same name. Callers must keep this
   * exact order, because arguments of the same type, such as the many TextViews, can be swapped
   * without a compile error.
   */
  protected AuthBinding(Object _bindingComponent, View _root,
      LinearLayout containerLayout, TextView titleLabel, FrameLayout frameContainer,
      LinearLayout secondaryLayout, TextView subtitleLabel, TextView actionLabel,
      TextInputEditText inputFieldOne, RelativeLayout inputRowOne, ImageView inputIconOne,
      TextView hintLabelOne, TextInputEditText inputFieldTwo, RelativeLayout inputRowTwo,
      ImageView inputIconTwo, TextView errorLabelOne, TextView errorLabelTwo, TextView counterLabel,
      TextView footerLabel, RelativeLayout pinRowOne, LinearLayout pinRowTwo,
      RelativeLayout pinRowThree, TextInputEditText inputFieldThree, TextView statusLabelOne,
      TextView statusLabelTwo, View dividerView, LinearLayout bottomLayout, Button submitButton,
      ImageView helpIcon, TextView helpLabel, NestedScrollView scrollContainer,
      TextView footnoteLabel) {
    // The third argument is the number of local observable slots this binding can track, so any
    // index a subclass passes to updateRegistration must stay below 21.
    super(_bindingComponent, _root, 21);
    this.containerLayout = containerLayout;
    this.titleLabel = titleLabel;
    this.frameContainer = frameContainer;
    this.secondaryLayout = secondaryLayout;
    this.subtitleLabel = subtitleLabel;
    this.actionLabel = actionLabel;
    this.inputFieldOne = inputFieldOne;
    this.inputRowOne = inputRowOne;
    this.inputIconOne = inputIconOne;
    this.hintLabelOne = hintLabelOne;
    this.inputFieldTwo = inputFieldTwo;
    this.inputRowTwo = inputRowTwo;
    this.inputIconTwo = inputIconTwo;
    this.errorLabelOne = errorLabelOne;
    this.errorLabelTwo = errorLabelTwo;
    this.counterLabel = counterLabel;
    this.footerLabel = footerLabel;
    this.pinRowOne = pinRowOne;
    this.pinRowTwo = pinRowTwo;
    this.pinRowThree = pinRowThree;
    this.inputFieldThree = inputFieldThree;
    this.statusLabelOne = statusLabelOne;
    this.statusLabelTwo = statusLabelTwo;
    this.dividerView = dividerView;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.helpIcon = helpIcon;
    this.helpLabel = helpLabel;
    this.scrollContainer = scrollContainer;
    this.footnoteLabel = footnoteLabel;
  }

  /**
   * Implementations store the model in mViewModel, which is the only value getViewModel reads.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  /**
   * Reads the field directly, so it returns whatever a subclass last stored, including null.
   */
  @Nullable
  public final RegisterViewModel getViewModel() {
    return mViewModel;
  }
}
