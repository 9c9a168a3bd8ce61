/*
 * Base binding for a promo detail screen. It exposes six views as public final fields for callers
 * and holds the promo model, which only a subclass's setPromo assigns. getPromo returns the last
 * value stored, and null until one is set.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.promo.model.Promo;

/**
 * The subclass supplies the views from its bindings array and implements setPromo.
 */
public abstract class PromoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ConstraintLayout containerImagePromo;

  @NonNull
  public final AppCompatButton convertButton;

  @NonNull
  public final ImageView imagePromo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @Bindable
  protected Promo mPromo;

  protected PromoDetailBinding(Object _bindingComponent, View _root,
      FrameLayout backButton, ConstraintLayout containerImagePromo, AppCompatButton convertButton,
      ImageView imagePromo, NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout) {
    // Zero local observable fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.containerImagePromo = containerImagePromo;
    this.convertButton = convertButton;
    this.imagePromo = imagePromo;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Implementations store the promo, mark it dirty and schedule a rebind.
   */
  public abstract void setPromo(@Nullable Promo promo);

  @Nullable
  public Promo getPromo() {
    return mPromo;
  }
}
