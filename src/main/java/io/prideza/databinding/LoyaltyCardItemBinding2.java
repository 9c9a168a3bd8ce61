/*
 * Abstract binding for a loyalty card list row. It holds the card view and its frame layout and
 * keeps the bound LoyaltyCard. It inflates list_item_loyalty_card_no_check and leaves
 * setLoyaltyCard, which does the actual binding, to a subclass.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.prideza.R;
import io.prideza.features.newcard.model.LoyaltyCard;

public abstract class LoyaltyCardItemBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout cardLayout;

    @Bindable
    protected LoyaltyCard mLoyaltyCard;

    protected LoyaltyCardItemBinding2(Object _bindingComponent, View _root, MaterialCardView card,
                                     FrameLayout cardLayout) {
        // The 0 tells the base class that this binding watches no observable local fields, so a
        // subclass's onFieldChange has nothing to react to.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.cardLayout = cardLayout;
    }

    public abstract void setLoyaltyCard(@Nullable LoyaltyCard loyaltyCard);

    @NonNull
    public static LoyaltyCardItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only supplies layout parameters and
        // the caller adds the row itself.
        return (LoyaltyCardItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_loyalty_card_no_check, root, false, DataBindingUtil.getDefaultComponent());
    }
}
