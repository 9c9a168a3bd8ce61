/*
 * Exposes the twenty-eight views of the wallet home screen as final fields and holds a bindable
 * HomeWalletViewModel in the field named model. A concrete subclass passes all the views through
 * the protected constructor once, and they never change afterwards. Among them are two
 * RecyclerViews, recyclerViewPromo and recyclerViewWallet, the promosEmptyLayout and
 * loyaltiesEmptyLayout views, a ShimmerFrameLayout and a SwipeRefreshLayout. Callers reach each of
 * them directly, without a lookup. The view model is the only mutable state: the subclass's
 * setViewModel writes it and getViewModel returns it.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.home.viewmodel.HomeWalletViewModel;

/**
 * Base for the wallet home screen (fragment_home_wallet). HomeWalletBinding2 is its Impl.
 */
public abstract class HomeWalletBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, and is assigned once in the constructor.
   */
  @NonNull
  public final AppCompatButton btnAddMembershipWallet;

  @NonNull
  public final AppCompatButton btnAddMembershipEmpty;

  @NonNull
  public final RelativeLayout featurePromoLayout;

  @NonNull
  public final TextView featurePromoTitle;

  @NonNull
  public final TextView btnViewAllPromoEmpty;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so callers can use its shimmer controls
   * without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout homeWalletShimmerContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView noPromoIcon;

  @NonNull
  public final TextView noPromoSubtitle;

  @NonNull
  public final TextView noPromoTitle;

  @NonNull
  public final RelativeLayout promosEmptyLayout;

  @NonNull
  public final ImageView noWalletIcon;

  @NonNull
  public final RelativeLayout loyaltiesEmptyLayout;

  @NonNull
  public final TextView noWalletSubtitle;

  @NonNull
  public final TextView noWalletTitle;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RecyclerView recyclerViewPromo;

  @NonNull
  public final RecyclerView recyclerViewWallet;

  @NonNull
  public final TextView textWelcomeBack;

  @NonNull
  public final TextView promoLabel;

  @NonNull
  public final TextView walletLabel;

  /**
   * Exposed so callers can set its refresh listener and stop its spinner with
   * setRefreshing(false).
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout walletContentLayout;

  @NonNull
  public final RelativeLayout yourWalletLayout;

  @NonNull
  public final TextView yourWalletTitle;

  @Bindable
  protected HomeWalletViewModel model;

  /**
   * Arguments are positional and many share a type (RelativeLayout, TextView), so swapping two of
   * them, such as layoutContainer and layoutRoot, compiles but wires the wrong view.
   */
  protected HomeWalletBinding(Object _bindingComponent, View _root,
      AppCompatButton btnAddMembershipWallet, AppCompatButton btnAddMembershipEmpty,
      RelativeLayout featurePromoLayout, TextView featurePromoTitle, TextView btnViewAllPromoEmpty,
      LinearLayout headerLayout, ShimmerFrameLayout homeWalletShimmerContainer,
      RelativeLayout layoutContainer, RelativeLayout layoutRoot, ImageView noPromoIcon,
      TextView noPromoSubtitle, TextView noPromoTitle, RelativeLayout promosEmptyLayout,
      ImageView noWalletIcon, RelativeLayout loyaltiesEmptyLayout, TextView noWalletSubtitle,
      TextView noWalletTitle, ImageView notificationIcon, TextView profileName,
      RecyclerView recyclerViewPromo, RecyclerView recyclerViewWallet, TextView textWelcomeBack,
      TextView promoLabel, TextView walletLabel, SwipeRefreshLayout swipeRefresh,
      RelativeLayout walletContentLayout, RelativeLayout yourWalletLayout,
      TextView yourWalletTitle) {
    // Three observables: notificationStatus, isLoyaltiesEmpty and isPromosEmpty (slots 0 to 2).
    super(_bindingComponent, _root, 3);
    this.btnAddMembershipWallet = btnAddMembershipWallet;
    this.btnAddMembershipEmpty = btnAddMembershipEmpty;
    this.featurePromoLayout = featurePromoLayout;
    this.featurePromoTitle = featurePromoTitle;
    this.btnViewAllPromoEmpty = btnViewAllPromoEmpty;
    this.headerLayout = headerLayout;
    this.homeWalletShimmerContainer = homeWalletShimmerContainer;
    this.layoutContainer = layoutContainer;
    this.layoutRoot = layoutRoot;
    this.noPromoIcon = noPromoIcon;
    this.noPromoSubtitle = noPromoSubtitle;
    this.noPromoTitle = noPromoTitle;
    this.promosEmptyLayout = promosEmptyLayout;
    this.noWalletIcon = noWalletIcon;
    this.loyaltiesEmptyLayout = loyaltiesEmptyLayout;
    this.noWalletSubtitle = noWalletSubtitle;
    this.noWalletTitle = noWalletTitle;
    this.notificationIcon = notificationIcon;
    this.profileName = profileName;
    this.recyclerViewPromo = recyclerViewPromo;
    this.recyclerViewWallet = recyclerViewWallet;
    this.textWelcomeBack = textWelcomeBack;
    this.promoLabel = promoLabel;
    this.walletLabel = walletLabel;
    this.swipeRefresh = swipeRefresh;
    this.walletContentLayout = walletContentLayout;
    this.yourWalletLayout = yourWalletLayout;
    this.yourWalletTitle = yourWalletTitle;
  }

  /**
   * Abstract and nullable, so storing the model and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable HomeWalletViewModel viewModel);

  /**
   * Returns model as stored, which is null until it is assigned.
   */
  @Nullable
  public HomeWalletViewModel getViewModel() {
    return model;
  }
}
