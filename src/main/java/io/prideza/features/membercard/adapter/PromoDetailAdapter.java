/*
 * Lists promos as data-bound image rows and reports taps together with the tapped row's image
 * view. onCreateViewHolder inflates a row binding into a ViewHolder that caches its image view.
 * onBindViewHolder reads the promo at the position from the base adapter's models and names the
 * image view after the promo title for view transitions. It then binds the promo and installs a
 * PromoClickListener that carries the holder, the adapter and the promo.
 */
package io.prideza.features.membercard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.PromoImageBinding;
import io.prideza.features.promo.model.Promo;

public final class PromoDetailAdapter extends BaseAdapter<PromoDetailAdapter.ViewHolder, Promo> {

  /**
   * Receives both the promo and the image view, so the caller gets the exact view that displayed
   * that promo.
   */
  private final Function2<Promo, ImageView, Unit> onClick;

  public PromoDetailAdapter(Function2<? super Promo, ? super ImageView, Unit> onClick) {
    Intrinsics.checkParameterIsNotNull(onClick, "onClick");
    this.onClick = (Function2<Promo, ImageView, Unit>) onClick;
  }

  public final Function2<Promo, ImageView, Unit> getOnClick() {
    return this.onClick;
  }

  @Override public final void onBindViewHolder(ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Promo promo = (Promo) getModels().get(position);
    // This runs on every bind, before the data is applied, so a recycled image view always carries
    // the current promo's title as its transition name.
    ViewCompat.setTransitionName((View) holder.getImageView(), promo.getTitle());
    holder.bind(promo);
    // A new listener per bind keeps the captured promo in step with the row's current position.
    holder.itemView.setOnClickListener((View.OnClickListener) new PromoClickListener(holder, this, promo));
  }

  @Override public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    PromoImageBinding binding = PromoImageBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent);
    Intrinsics.areEqual(binding, "ListItemDetailPromoBindi…(inflater, parent, false)");
    return new ViewHolder(binding);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    private final PromoImageBinding binding;
    /**
     * Read once from the binding so the bind and click paths reuse the same view without looking
     * it up again.
     */
    private final ImageView imageView;

    public ViewHolder(PromoImageBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
      ImageView imageView1 = this.binding.imageView;
      Intrinsics.areEqual(imageView1, "binding.imagePromo");
      this.imageView = imageView1;
    }

    public final void bind(Promo item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      PromoImageBinding binding = this.binding;
      binding.setPromo(item);
      binding.executePendingBindings();
    }

    public final ImageView getImageView() {
      return this.imageView;
    }
  }
}
