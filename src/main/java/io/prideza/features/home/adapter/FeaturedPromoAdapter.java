/*
 * Binds a list of Promo models to featured-promo rows inflated through FeaturedPromoBinding.
 * onCreateViewHolder inflates a binding and wraps it in a ViewHolder that keeps the row's image
 * view. onBindViewHolder reads the promo at the position from the base adapter's models, names
 * that image view's transition after the promo title, pushes the promo into the binding and
 * attaches a FeaturedPromoClickListener. A tap hands the promo and its image view to the onClick
 * callback supplied at construction, so the caller gets the exact view to animate from.
 */
package io.prideza.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.FeaturedPromoBinding;
import io.prideza.features.promo.model.Promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedPromoAdapter extends BaseAdapter<FeaturedPromoAdapter.ViewHolder, Promo> {
    /**
     * Receives the tapped promo and the row's image view; FeaturedPromoClickListener reaches it
     * through getOnClick.
     */
    private final Function2<Promo, ImageView, Unit> onClick;

    public FeaturedPromoAdapter(Function2<? super Promo, ? super ImageView, Unit> onClick) {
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
        // Set on every bind because a recycled holder still carries the transition name of the
        // promo it showed before.
        ViewCompat.setTransitionName((View) holder.getImageView(), promo.getTitle());
        holder.bind(promo);
        // A new listener per bind captures this promo and replaces the one left over from the
        // holder's earlier item.
        holder.itemView.setOnClickListener(new FeaturedPromoClickListener(holder, this, promo));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        FeaturedPromoBinding binding = FeaturedPromoBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Intrinsics.areEqual(binding, "ListItemFeaturedPromoBin\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final FeaturedPromoBinding binding;
        private final ImageView imageView;

        public ViewHolder(FeaturedPromoBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
            // The image view is looked up once per holder, so binds and clicks reuse the same
            // reference.
            ImageView view = this.binding.imageView;
            Intrinsics.areEqual(view, "binding.imagePromo");
            this.imageView = view;
        }

        public final void bind(Promo item) {
            Intrinsics.checkParameterIsNotNull(item, "item");

            FeaturedPromoBinding itemBinding = this.binding;
            itemBinding.setPromo(item);
            // Applies the new promo right away instead of on the next frame, so a recycled row
            // does not briefly show the old promo.
            itemBinding.executePendingBindings();
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
