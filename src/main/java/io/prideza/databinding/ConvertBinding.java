/*
 * Holds typed references to seventeen views of an inflated layout, plus a bindable view model. All
 * the view fields are final and are set once by the constructor. ConvertBindingImpl calls that
 * constructor with views it takes from its bindings array, and it implements setViewModel to store
 * the model, mark it dirty and request a rebind. getViewModel only returns what that setter last
 * stored. The super call reserves two observable slots, which the subclass ties to the view
 * model's state field and hint field.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.convert.viewmodel.LoyaltySelectViewModel;

public abstract class ConvertBinding extends ViewDataBinding {
    public final TextView addEligibleCard;
    public final AppCompatButton addLoyaltyButton;
    public final FrameLayout backButton;
    public final AppCompatButton noEligibleOkButton;
    public final View emptySearch;
    public final ShimmerFrameLayout loadingShimmer;
    public final FrameLayout infoButton;
    public final AppCompatButton selectLoyaltiesButton;
    public final RelativeLayout emptyDestinationLayout;
    public final TextView noEligibleWalletTitle;
    public final RelativeLayout emptySourceLayout;
    public final TextView noWalletTitle;
    public final RelativeLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchLayout;
    public final TextView title;
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected LoyaltySelectViewModel viewModel;

    /**
     * ConvertBindingImpl stores the model, sets a dirty bit and requests a rebind. A null model is
     * accepted: on the next pass it hides every view that is driven by the load state, and it
     * gives the title null text.
     */
    public abstract void setViewModel(LoyaltySelectViewModel viewModel);

    public LoyaltySelectViewModel getViewModel() {
        return viewModel;
    }

    protected ConvertBinding(Object _bindingComponent, View _root, TextView addEligibleCard, AppCompatButton addLoyaltyButton, FrameLayout backButton, AppCompatButton noEligibleOkButton, View emptySearch, ShimmerFrameLayout loadingShimmer, FrameLayout infoButton, AppCompatButton selectLoyaltiesButton, RelativeLayout emptyDestinationLayout, TextView noEligibleWalletTitle, RelativeLayout emptySourceLayout, TextView noWalletTitle, RelativeLayout loadingLayout, RecyclerView recyclerView, SearchView searchLayout, TextView title, SwipeRefreshLayout swipeRefresh) {
        // The 2 is the number of observable slots this binding can listen to. The subclass
        // addresses them as 0 and 1 through updateRegistration.
        super(_bindingComponent, _root, 2);
        this.addEligibleCard = addEligibleCard;
        this.addLoyaltyButton = addLoyaltyButton;
        this.backButton = backButton;
        this.noEligibleOkButton = noEligibleOkButton;
        this.emptySearch = emptySearch;
        this.loadingShimmer = loadingShimmer;
        this.infoButton = infoButton;
        this.selectLoyaltiesButton = selectLoyaltiesButton;
        this.emptyDestinationLayout = emptyDestinationLayout;
        this.noEligibleWalletTitle = noEligibleWalletTitle;
        this.emptySourceLayout = emptySourceLayout;
        this.noWalletTitle = noWalletTitle;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.title = title;
        this.swipeRefresh = swipeRefresh;
    }
}
