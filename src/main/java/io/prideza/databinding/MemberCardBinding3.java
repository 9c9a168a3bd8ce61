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
public abstract class MemberCardBinding3 extends ViewDataBinding {
   public final TextView expiryText;
   public final FrameLayout containerFrame;
   public final TextView expiredText;
   public final TextView footerText;
   public final AppCompatButton loginButton;
   public final ImageView logoImage;
   public final LinearLayout linearContainer;

   /**
    * This field is null until a subclass's setMemberCard assigns it.
    */
   @Bindable
   protected MemberLoyaltyCardV4 memberCard;
   public final TextView pointsText;
   public final ConstraintLayout receiverButton;
   public final RecyclerView recyclerList;
   public final AppCompatButton registerButton;
   public final CardView senderButton;
   public final NestedScrollView scrollView;
   public final ShimmerFrameLayout shimmerLayout;
   public final TextView titleText;
   public final TextView infoText;
   public final View view;

   /**
    * Parameter order differs from field order. Subclasses must pass views in this parameter order.
    */
   protected MemberCardBinding3(Object bindingComponent, View root, TextView pointsText, FrameLayout containerFrame, TextView expiryText, AppCompatButton loginButton, AppCompatButton registerButton, TextView expiredText, ImageView logoImage, LinearLayout linearContainer, ConstraintLayout receiverButton, CardView senderButton, RecyclerView recyclerList, TextView footerText, NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView titleText, View view, TextView infoText) {
      // 0 is the number of observable fields watched, so this binding has no updateRegistration
      // slots.
      super(bindingComponent, root, 0);
      this.pointsText = pointsText;
      this.containerFrame = containerFrame;
      this.expiryText = expiryText;
      this.loginButton = loginButton;
      this.registerButton = registerButton;
      this.expiredText = expiredText;
      this.logoImage = logoImage;
      this.linearContainer = linearContainer;
      this.receiverButton = receiverButton;
      this.senderButton = senderButton;
      this.recyclerList = recyclerList;
      this.footerText = footerText;
      this.scrollView = scrollView;
      this.shimmerLayout = shimmerLayout;
      this.titleText = titleText;
      this.view = view;
      this.infoText = infoText;
   }

   public final MemberLoyaltyCardV4 getMemberCard() {
      return this.memberCard;
   }

   public abstract void setMemberCard(MemberLoyaltyCardV4 memberCard);
}
