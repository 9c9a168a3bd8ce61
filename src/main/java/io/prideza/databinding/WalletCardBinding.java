/*
 * Declares the binding for a wallet card row. It exposes the display text, offline overlay and
 * logo image for callers, and keeps the bound MemberLoyaltyCardV4 in mCard for the concrete
 * subclass's binding pass. inflate builds the row from list_item_wallet_card through the data
 * binding runtime.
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

public abstract class WalletCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView dataText;
    @NonNull
    public final RelativeLayout offlineOverlay;
    @NonNull
    public final ImageView logoImage;

    /**
     * Protected so the subclass can read it during binding; callers change it through setCard.
     */
    @Bindable
    protected MemberLoyaltyCardV4 mCard;

    /**
     * The views arrive in the order the subclass picks them from its bindings array.
     */
    protected WalletCardBinding(Object _bindingComponent, View _root, TextView dataText,
                                RelativeLayout offlineOverlay, ImageView logoImage) {
        // No local observable fields are registered, so only setter calls mark the binding dirty.
        super(_bindingComponent, _root, 0);
        this.dataText = dataText;
        this.offlineOverlay = offlineOverlay;
        this.logoImage = logoImage;
    }
    public abstract void setCard(@Nullable MemberLoyaltyCardV4 card);

    @NonNull
    public static WalletCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // The row is not attached to root; root only provides layout parameters.
        return (WalletCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wallet_card, root, false, DataBindingUtil.getDefaultComponent());
    }
}
