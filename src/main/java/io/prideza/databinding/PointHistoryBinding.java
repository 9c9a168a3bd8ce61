/*
 * Holds typed references to twelve views of an inflated layout and a bindable view model. The view
 * fields are final and are set once by the constructor, which PointHistoryBindingImpl calls with
 * views taken from its bindings array. That subclass implements setViewModel to store the model
 * and trigger a rebind, while getViewModel only returns what was last stored. The super call
 * reserves one observable slot, which the subclass ties to the view model's state field.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.home.viewmodel.HomePointHistoryViewModel;

public abstract class PointHistoryBinding extends ViewDataBinding {
    public final TextView emptyFilters;
    public final RelativeLayout noFilterLayout;
    public final TextView emptyPromos;
    public final RelativeLayout historyLayout;
    public final TextView historyLink;
    public final AppCompatButton findPromosButton;
    public final ShimmerFrameLayout homeHistoryShimmer;
    public final RecyclerView historyList;
    public final AppCompatButton resetFilterButton;
    public final TextView title;
    public final LinearLayout topLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Written by PointHistoryBindingImpl.setViewModel and read at the start of each binding pass.
     * It may be null; then the state-driven layouts are hidden and the history link stays
     * clickable.
     */
    @Bindable
    protected HomePointHistoryViewModel viewModel;


    public final HomePointHistoryViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(HomePointHistoryViewModel viewModel);

    protected PointHistoryBinding(Object _bindingComponent, View _root, TextView emptyFilters, RelativeLayout noFilterLayout, TextView emptyPromos, RelativeLayout historyLayout, TextView historyLink, AppCompatButton findPromosButton, ShimmerFrameLayout homeHistoryShimmer, RecyclerView historyList, AppCompatButton resetFilterButton, TextView title, LinearLayout topLayout, SwipeRefreshLayout swipeRefresh) {
        // The 1 is the count of observable slots; slot 0 is the view model's state field.
        super(_bindingComponent, _root, 1);
        this.emptyFilters = emptyFilters;
        this.noFilterLayout = noFilterLayout;
        this.emptyPromos = emptyPromos;
        this.historyLayout = historyLayout;
        this.historyLink = historyLink;
        this.findPromosButton = findPromosButton;
        this.homeHistoryShimmer = homeHistoryShimmer;
        this.historyList = historyList;
        this.resetFilterButton = resetFilterButton;
        this.title = title;
        this.topLayout = topLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
