/*
 * Holds final references to the six views of the loyalty picker bottom dialog, which a concrete
 * subclass sets once through the protected constructor. It registers zero local fields, so filling
 * the two RecyclerViews and reacting to the SearchView are left to the code that holds the
 * binding.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the loyalty picker bottom dialog (dlg_bottom_conversion_rate_loyalty). It has no
 * variables and only exposes its views.
 */
public abstract class CategorySearchBinding extends ViewDataBinding {
  public final FrameLayout closeButton;

  public final RecyclerView loyaltyRecyclerView;

  public final RecyclerView categoryRecyclerView;

  public final SearchView searchView;

  public final TextView title;

  public final CardView viewRateCardView;

  /**
   * Two arguments share the RecyclerView type, so swapping loyaltyRecyclerView and
   * categoryRecyclerView compiles but swaps the lists.
   */
  protected CategorySearchBinding(Object _bindingComponent, View _root, FrameLayout closeButton,
      RecyclerView loyaltyRecyclerView, RecyclerView categoryRecyclerView, SearchView searchView,
      TextView title, CardView viewRateCardView) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.loyaltyRecyclerView = loyaltyRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.searchView = searchView;
    this.title = title;
    this.viewRateCardView = viewRateCardView;
  }
}
