/*
 * Declares the views of a member card detail screen, among them points, expiry and info texts, a
 * logo, login and register buttons, a promo list with its header, a scroll view and a loading
 * shimmer, plus one bindable MemberLoyaltyCardV4. A concrete subclass finds each view and passes
 * it to the constructor, which stores it in a public final field. The card arrives through the
 * abstract setMemberCard and is read back through the final getMemberCard.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

/**
 * Base for the member card layout. It holds the views that a generated subclass locates, plus the
 * bindable member card.
 */
public abstract class LoyaltyCardDetailBinding extends ViewDataBinding {
   /**
    * These fields are public and final, so screen code reaches the views directly, and none can be
    * replaced after construction.
    */
   public final TextView subtitleText;
   public final FrameLayout containerFrame;
   public final TextView expiredText;
   public final TextView promosHeader;
   public final AppCompatButton loginButton;
   public final ImageView logoImage;
   public final LinearLayout layoutPromo;

   /**
    * This field is null until a subclass's setMemberCard assigns it.
    */
   @Bindable
   protected MemberLoyaltyCardV4 memberCard;
   public final TextView pointsText;
   public final ConstraintLayout receiverButton;
   public final RecyclerView recyclerList;
   public final AppCompatButton registerButton;
   public final CardView cardView;
   public final NestedScrollView scrollView;
   public final ShimmerFrameLayout shimmerLayout;
   public final TextView titleText;
   public final TextView infoText;
   public final View view;

   /**
    * Parameter order differs from field order. Subclasses must pass views in this parameter order.
    */
   protected LoyaltyCardDetailBinding(Object bindingComponent, View root, TextView pointsText, FrameLayout containerFrame, TextView subtitleText, AppCompatButton loginButton, AppCompatButton registerButton, TextView expiredText, ImageView logoImage, LinearLayout layoutPromo, ConstraintLayout receiverButton, CardView cardView, RecyclerView recyclerList, TextView promosHeader, NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView titleText, View view, TextView infoText) {
      // 0 is the number of observable fields watched, so this binding has no updateRegistration
      // slots.
      super(bindingComponent, root, 0);
      this.pointsText = pointsText;
      this.containerFrame = containerFrame;
      this.subtitleText = subtitleText;
      this.loginButton = loginButton;
      this.registerButton = registerButton;
      this.expiredText = expiredText;
      this.logoImage = logoImage;
      this.layoutPromo = layoutPromo;
      this.receiverButton = receiverButton;
      this.cardView = cardView;
      this.recyclerList = recyclerList;
      this.promosHeader = promosHeader;
      this.scrollView = scrollView;
      this.shimmerLayout = shimmerLayout;
      this.titleText = titleText;
      this.view = view;
      this.infoText = infoText;
   }

   /**
    * Final, so no subclass can change how the card is read back. It returns whatever the last
    * setMemberCard call stored in memberCard.
    */
   public final MemberLoyaltyCardV4 getMemberCard() {
      return this.memberCard;
   }

   /**
    * The getter reads only the memberCard field, so each subclass must store the card there for
    * getMemberCard to return it.
    */
   public abstract void setMemberCard(MemberLoyaltyCardV4 memberCard);
}
