/*
 * Gives typed access to the fifteen views of the card detail dialog and declares its one bindable
 * input, a MemberLoyaltyCardV4. A concrete subclass passes the views to the protected constructor
 * once, and they stay fixed after that. The card reaches the binding through the abstract
 * setMemberCard, and the protected memberLoyaltyCard field is where a subclass can keep it.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

/**
 * Base for the card detail dialog with the barcode (dlg_card_detail_barcode). The impl binds the
 * member card onto the card views; CustomDialog wires the buttons.
 */
public abstract class CardDetailBarcodeBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView dataText;

  public final LinearLayout aboutButton;

  public final ImageView dlgCardBarcode;

  public final ImageView closeButton;

  public final AppCompatButton dlgConvertPointBtn;

  public final FrameLayout dlgDeleteCard;

  public final TextView pointBalanceText;

  public final TextView unitText;

  public final TextView balanceText;

  public final ImageView logoImage;

  public final CardView cardView;

  public final FrameLayout memberCard;

  public final RelativeLayout memberCardInfo;

  public final RelativeLayout showPointBalance;

  @Bindable
  protected MemberLoyaltyCardV4 memberLoyaltyCard;

  protected CardDetailBarcodeBinding(Object _bindingComponent, View _root, TextView nameText,
      TextView dataText, LinearLayout aboutButton, ImageView dlgCardBarcode, ImageView closeButton,
      AppCompatButton dlgConvertPointBtn, FrameLayout dlgDeleteCard, TextView pointBalanceText,
      TextView unitText, TextView balanceText, ImageView logoImage, CardView cardView,
      FrameLayout memberCard, RelativeLayout memberCardInfo, RelativeLayout showPointBalance) {
    // The 0 means no local observable fields are registered, so changes inside the card object are
    // not tracked.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.dataText = dataText;
    this.aboutButton = aboutButton;
    this.dlgCardBarcode = dlgCardBarcode;
    this.closeButton = closeButton;
    this.dlgConvertPointBtn = dlgConvertPointBtn;
    this.dlgDeleteCard = dlgDeleteCard;
    this.pointBalanceText = pointBalanceText;
    this.unitText = unitText;
    this.balanceText = balanceText;
    this.logoImage = logoImage;
    this.cardView = cardView;
    this.memberCard = memberCard;
    this.memberCardInfo = memberCardInfo;
    this.showPointBalance = showPointBalance;
  }

  /**
   * Abstract, so how the card is stored and bound is left to the subclass.
   */
  public abstract void setMemberCard(MemberLoyaltyCardV4 memberCard);
}
