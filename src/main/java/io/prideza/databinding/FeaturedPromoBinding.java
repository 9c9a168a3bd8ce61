/*
 * Abstract binding for a featured promo item that shows one image. It holds the bound Promo, and
 * the generated Impl class sets it. inflate loads list_item_featured_promo without attaching it to
 * the parent.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.promo.model.Promo;

public abstract class FeaturedPromoBinding extends ViewDataBinding {
  public final ImageView imageView;

  @Bindable
  protected Promo mPromo;

  protected FeaturedPromoBinding(Object _bindingComponent, View _root,
      ImageView imageView) {
    // The third argument of 0 tells ViewDataBinding that no fields are observed.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setPromo(@Nullable Promo promo);

  @NonNull
  public static FeaturedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Uses the default binding component, and root only supplies layout parameters because
    // attachToRoot is false.
    return (FeaturedPromoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_featured_promo, root, false, DataBindingUtil.getDefaultComponent());
  }
}
