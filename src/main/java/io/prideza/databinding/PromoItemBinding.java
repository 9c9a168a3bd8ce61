/*
 * Abstract binding for a promo list row, with a ConstraintLayout, a logo ImageView and a bound
 * Promo. It inflates list_item_promo unattached and leaves setPromo to a subclass.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.promo.model.Promo;

public abstract class PromoItemBinding extends ViewDataBinding {
    /**
     * This public field named root holds the ConstraintLayout passed in. It is separate from the
     * View passed as _root to the base class.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView logo;

    @Bindable
    protected Promo promo;

    protected PromoItemBinding(Object _bindingComponent, View _root, ConstraintLayout root,
                              ImageView logo) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.logo = logo;
    }

    public abstract void setPromo(@Nullable Promo promo);

    @NonNull
    public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only supplies layout parameters.
        return (PromoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_promo, root, false, DataBindingUtil.getDefaultComponent());
    }
}
