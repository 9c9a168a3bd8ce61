/*
 * Keeps typed references to the views of a loyalty-card layout, among them an EditText and a
 * ShimmerFrameLayout, together with three bindable variables: two MemberLoyaltyCardV4 values and a
 * KeyboardConversionViewModel. A subclass supplies the views through the constructor and
 * implements all three setters. memberCard and memberCardOther share a type but are separate
 * variables with separate getters, so assigning one never changes the other.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.convert.viewmodel.KeyboardConversionViewModel;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

/**
 * Abstract, so the subclass decides what each of the three setters does with its value.
 */
public abstract class MemberCardBinding2 extends ViewDataBinding {

    public final FrameLayout actionFrame;

    public final FrameLayout bannerFrame;

    public final TextView balanceText;

    public final TextView badgeText;

    public final TextView captionText;

    public final RelativeLayout rootLayout;

    public final FrameLayout contentFrame;

    public final TextView codeText;

    public final LinearLayout detailsLayout;

    public final TextView expiryText;

    public final TextView helpText;

    public final ImageView iconImage;

    public final TextView dateText;

    public final EditText inputField;

    public final TextView numberText;

    public final TextView primaryText;

    public final FrameLayout footerFrame;

    public final TextView hintText;

    public final TextView linkText;

    public final TextView priceText;

    public final TextView nameText;

    public final TextView statusText;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView pointsText;

    public final TextView labelText;

    public final TextView termsText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView titleText;

    /**
     * Both card fields are protected so subclass setters can assign them; the final getters below
     * only read them and return null until then.
     */
    @Bindable
    protected MemberLoyaltyCardV4 memberCard;

    @Bindable
    protected MemberLoyaltyCardV4 memberCardOther;

    /**
     * Unlike the two card fields, this one has no getter here, so only subclasses and code in this
     * package can read it.
     */
    @Bindable
    protected KeyboardConversionViewModel convertModel;

    /**
     * Views are passed in an order unrelated to the field declarations, for example iconImage
     * comes second but is declared twelfth; each is assigned by name, so callers must follow this
     * parameter order.
     */
    protected MemberCardBinding2(Object _bindingComponent, View _root, FrameLayout actionFrame, ImageView iconImage, TextView balanceText, RelativeLayout rootLayout, TextView badgeText, TextView captionText, TextView codeText, TextView expiryText, TextView helpText, TextView dateText, FrameLayout bannerFrame, TextView numberText, LinearLayout detailsLayout, FrameLayout contentFrame, TextView primaryText, TextView hintText, TextView linkText, ShimmerFrameLayout shimmerLayout, TextView priceText, FrameLayout footerFrame, TextView nameText, TextView statusText, TextView pointsText, TextView labelText, EditText inputField, TextView termsText, TextView subtitleText, TextView valueText, TextView titleText) {
        // Three observable-listener slots are reserved, ids 0 to 2, for whatever observables the
        // subclass registers.
        super(_bindingComponent, _root, 3);
        this.actionFrame = actionFrame;
        this.bannerFrame = bannerFrame;
        this.balanceText = balanceText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.codeText = codeText;
        this.detailsLayout = detailsLayout;
        this.expiryText = expiryText;
        this.helpText = helpText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.inputField = inputField;
        this.numberText = numberText;
        this.primaryText = primaryText;
        this.footerFrame = footerFrame;
        this.hintText = hintText;
        this.linkText = linkText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.shimmerLayout = shimmerLayout;
        this.pointsText = pointsText;
        this.labelText = labelText;
        this.termsText = termsText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    public abstract void setMemberCard(MemberLoyaltyCardV4 memberCard);

    /**
     * Declared final, so a subclass can change how the card is set but not how it is read back.
     */
    public final MemberLoyaltyCardV4 getMemberCard() {
        return memberCard;
    }

    public abstract void setMemberCardOther(MemberLoyaltyCardV4 memberCard);

    public final MemberLoyaltyCardV4 getMemberCardOther() {
        return memberCardOther;
    }

    public abstract void setConvertModel(KeyboardConversionViewModel vm);

}
