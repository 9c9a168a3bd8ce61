/*
 * Forwards a tap on a featured-promo row to the adapter's onClick callback, passing the promo
 * captured at bind time and the holder's image view as the view to transition from.
 */
package io.prideza.features.home.adapter;

import android.view.View;

import io.prideza.features.promo.model.Promo;

final class FeaturedPromoClickListener implements View.OnClickListener {
    final Promo promo;
    final FeaturedPromoAdapter.ViewHolder holder;
    final FeaturedPromoAdapter adapter;

    FeaturedPromoClickListener(FeaturedPromoAdapter.ViewHolder holder, FeaturedPromoAdapter adapter, Promo promo) {
        this.holder = holder;
        this.adapter = adapter;
        this.promo = promo;
    }

    @Override
    public final void onClick(View it) {
        this.adapter.getOnClick().invoke(promo, this.holder.getImageView());
    }
}
