/*
 * Declares the views of the conversion-rate screen and one bindable LoyaltyCard. The views are a
 * close button, the card with its logo and change link, and a tab layout over a view pager. A
 * concrete subclass passes every located view to the constructor, which stores each in a public
 * final field, and the card model is pushed in through the abstract setLoyaltyCard.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.prideza.features.newcard.model.LoyaltyCard;

/**
 * Base for the conversion-rate screen (activity_conversion_rate). LoyaltyHomeBinding is its Impl.
 */
public abstract class LoyaltyHomeBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CardView loyaltyCard;

  /**
   * The "change membership" link (id loyaltyChange); a tap opens the loyalty picker.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topBackgroundGray;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The setter for this field is named setLoyaltyCard, not after the field. The base class offers
   * no getter, and the field stays null until the subclass assigns it.
   */
  @Bindable
  protected LoyaltyCard loyaltyCardModel;

  protected LoyaltyHomeBindingBase(Object _bindingComponent, View _root, FrameLayout closeButton,
      RelativeLayout rootLayout, RelativeLayout coordinator, ImageView logoImage,
      CardView loyaltyCard, TextView infoButton, TabLayout tabLayout, View topBackgroundGray,
      ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.coordinator = coordinator;
    this.logoImage = logoImage;
    this.loyaltyCard = loyaltyCard;
    this.infoButton = infoButton;
    this.tabLayout = tabLayout;
    this.topBackgroundGray = topBackgroundGray;
    this.viewPager = viewPager;
  }

  public abstract void setLoyaltyCard(@Nullable LoyaltyCard loyaltyCard);
}
