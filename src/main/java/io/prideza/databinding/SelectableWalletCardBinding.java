/*
 * Declares the binding for a selectable wallet card row. It exposes seven of the row's views as
 * public fields for callers, and keeps the bound MemberLoyaltyCardV4 in mCard for the concrete
 * subclass to read during its binding pass. inflate builds the row from
 * list_item_wallet_card_selectable through the data binding runtime without attaching it to the
 * parent.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

public abstract class SelectableWalletCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardLayout;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final ImageView chevronRight;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final RelativeLayout offlineOverlay;
    @NonNull
    public final ImageView logoImage;

    /**
     * Protected so the subclass's binding pass can read it; outside code changes it only through
     * setCard.
     */
    @Bindable
    protected MemberLoyaltyCardV4 mCard;

    /**
     * The view parameters come in the order the subclass picks them from its bindings array, not
     * in slot order.
     */
    protected SelectableWalletCardBinding(Object _bindingComponent, View _root,
                                          FrameLayout cardLayout, TextView dataText, ImageView chevronRight,
                                          LinearLayout infoContainer, RelativeLayout topContainer,
                                          RelativeLayout offlineOverlay, ImageView logoImage) {
        // Zero local fields means no observable objects are registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.cardLayout = cardLayout;
        this.dataText = dataText;
        this.chevronRight = chevronRight;
        this.infoContainer = infoContainer;
        this.topContainer = topContainer;
        this.offlineOverlay = offlineOverlay;
        this.logoImage = logoImage;
    }
    public abstract void setCard(@Nullable MemberLoyaltyCardV4 card);

    @NonNull
    public static SelectableWalletCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // root only supplies layout parameters because the row is not attached to it.
        return (SelectableWalletCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wallet_card_selectable, root, false, DataBindingUtil.getDefaultComponent());
    }
}
