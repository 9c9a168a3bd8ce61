/*
 * Abstract binding base for a layout showing a SuccessAddLoyaltyCard, holding seven non-null view
 * references and the card as a bindable property that a subclass sets through setLoyaltyCard.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;

public abstract class SuccessAddLoyaltyCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Null until setLoyaltyCard stores a card; getLoyaltyCard returns it as is.
   */
  @Bindable
  protected SuccessAddLoyaltyCard mLoyaltyCard;

  protected SuccessAddLoyaltyCardBinding(Object _bindingComponent, View _root,
      TextView labelText, TextView valueText, AppCompatButton actionButton, ImageView iconImage,
      MaterialCardView cardView, TextView subtitleText, TextView footerText) {
    // The 0 is the number of observed local fields, so this binding keeps no updateRegistration
    // slots and reacts only to the card being set.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * The only way provided to change mLoyaltyCard; the getter below never sets it.
   */
  public abstract void setLoyaltyCard(@Nullable SuccessAddLoyaltyCard loyaltyCard);

  @Nullable
  public final SuccessAddLoyaltyCard getLoyaltyCard() {
    return mLoyaltyCard;
  }
}
