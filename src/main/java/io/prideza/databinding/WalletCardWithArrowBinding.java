/*
 * Declares the binding for a wallet card row with an arrow. It exposes the title text, logo image,
 * arrow layout and arrow image as public fields, keeps the bound MemberLoyaltyCardV4 in the
 * protected mCard, and leaves setCard abstract for a concrete subclass. inflate creates the row
 * from list_item_wallet_card_with_arrow through the data binding runtime.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

public abstract class WalletCardWithArrowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RelativeLayout arrowLayout;
    @NonNull
    public final ImageView arrowImage;

    @Bindable
    protected MemberLoyaltyCardV4 mCard;

    /**
     * Views arrive in the order the concrete subclass picks them from its bindings array.
     */
    protected WalletCardWithArrowBinding(Object _bindingComponent, View _root, TextView titleText,
                                         ImageView logoImage, RelativeLayout arrowLayout, ImageView arrowImage) {
        // Zero local fields, so no observable objects are tracked for callbacks.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.arrowLayout = arrowLayout;
        this.arrowImage = arrowImage;
    }
    public abstract void setCard(@Nullable MemberLoyaltyCardV4 card);

    @NonNull
    public static WalletCardWithArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToParent is false; root only supplies layout parameters for the new row.
        return (WalletCardWithArrowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wallet_card_with_arrow, root, false, DataBindingUtil.getDefaultComponent());
    }
}
