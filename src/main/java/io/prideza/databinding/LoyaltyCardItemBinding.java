/*
 * Abstract binding for a loyalty card tile with a card, a frame and a check icon. It holds the
 * bound LoyaltyCard and a checked Boolean. Only the card has an abstract setter; inflate loads
 * list_item_loyalty_card without attaching it to the parent.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.prideza.R;
import io.prideza.features.newcard.model.LoyaltyCard;

public abstract class LoyaltyCardItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ImageView checkIcon;

  public final FrameLayout frameLayout;

  /**
   * There is no abstract setter for mChecked; in the Impl class it can only be set through
   * setVariable.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected LoyaltyCard mLoyaltyCard;

  protected LoyaltyCardItemBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, FrameLayout frameLayout, ImageView checkIcon) {
    // The third argument of 0 tells ViewDataBinding that no fields are observed.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.checkIcon = checkIcon;
  }

  public abstract void setLoyaltyCard(@Nullable LoyaltyCard loyaltyCard);

  @NonNull
  public static LoyaltyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Uses the default binding component, and root only supplies layout parameters.
    return (LoyaltyCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_loyalty_card, root, false, DataBindingUtil.getDefaultComponent());
  }
}
