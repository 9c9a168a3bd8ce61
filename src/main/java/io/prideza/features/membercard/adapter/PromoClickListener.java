/*
 * Click listener for one promo row. On a tap it reads the adapter's current onClick callback and
 * calls it with the promo captured at bind time and that row's image view.
 */
package io.prideza.features.membercard.adapter;

import android.view.View;

import io.prideza.features.promo.model.Promo;

final class PromoClickListener
  implements View.OnClickListener
{
  final PromoDetailAdapter.ViewHolder holder;
  final PromoDetailAdapter adapter;
  final Promo promo;
  
  PromoClickListener(PromoDetailAdapter.ViewHolder holder, PromoDetailAdapter adapter, Promo promo)
  {
    this.holder = holder;
    this.adapter = adapter;
    this.promo = promo;
  }
  
  @Override
  public final void onClick(View view)
  {
    adapter.getOnClick().invoke(promo, this.holder.getImageView());
  }
}
