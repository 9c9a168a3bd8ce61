/*
 * Binds Promo models to promo rows inflated from PromoItemBinding, on the same path as the
 * featured adapter but with its own layout. onCreateViewHolder wraps each new binding in a
 * ViewHolder that caches the row's logo image. onBindViewHolder takes the promo at the position
 * from the base adapter's models, uses its title as that image's transition name, binds it and
 * installs a HomePromoClickListener. A tap delivers the promo and the logo view to the onClick
 * callback passed to the constructor.
 */
package io.prideza.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.PromoItemBinding;
import io.prideza.features.promo.model.Promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomePromoAdapter extends BaseAdapter<HomePromoAdapter.ViewHolder, Promo> {
    /**
     * Receives the tapped promo and its logo view; HomePromoClickListener reaches it through
     * getOnClick.
     */
    private final Function2<Promo, ImageView, Unit> onClick;

    public HomePromoAdapter(Function2<? super Promo, ? super ImageView, Unit> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.onClick = (Function2<Promo, ImageView, Unit>) onClick;
    }

    public final Function2<Promo, ImageView, Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final Promo promo = getModels().get(position);
        // Renamed on each bind because a recycled holder would otherwise keep the previous promo's
        // transition name.
        ViewCompat.setTransitionName((View) holder.getImageView(), promo.getTitle());
        holder.bind(promo);
        holder.itemView.setOnClickListener(new HomePromoClickListener(holder, this, promo));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        PromoItemBinding binding = PromoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Intrinsics.areEqual(binding, "ListItemPromoBinding.inf\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final PromoItemBinding binding;
        private final ImageView imageView;

        public ViewHolder(PromoItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
            // The logo view is the one clicks hand out as the view to transition from.
            ImageView imagePromo = this.binding.logo;
            Intrinsics.areEqual(imagePromo, "binding.imagePromo");
            this.imageView = imagePromo;
        }

        public final void bind(Promo item) {
            Intrinsics.checkParameterIsNotNull(item, "item");

            PromoItemBinding itemBinding = this.binding;
            itemBinding.setPromo(item);
            // Applies the promo immediately so a recycled row never draws stale data first.
            itemBinding.executePendingBindings();
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
