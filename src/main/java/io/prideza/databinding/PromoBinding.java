/*
 * Holds typed references to nine views of an inflated layout, plus a bindable view model. The view
 * fields are final and are set once by the constructor, from views that PromoBindingImpl takes
 * from its bindings array. That subclass implements setViewModel to store the model and request a
 * rebind. The super call reserves one observable slot, which holds the model's state field.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.prideza.features.promo.viewmodel.HomePromoViewModel;

public abstract class PromoBinding extends ViewDataBinding {
    public final TextView emptyFilters;
    public final TextView noInitialPromos;
    public final View emptySearch;
    public final TextView filterText;
    public final RecyclerView promosList;
    public final AppCompatButton resetFilterButton;
    public final SearchView searchView;
    public final TextView title;
    public final LinearLayout topLayout;
    /**
     * Stored by PromoBindingImpl.setViewModel and read at the start of each binding pass. A null
     * model hides every view driven by state, while the filter text stays clickable.
     */
    @Bindable
    protected HomePromoViewModel viewModel;


    public abstract void setViewModel(HomePromoViewModel viewModel);

    protected PromoBinding(Object _bindingComponent, View _root, TextView emptyFilters, TextView noInitialPromos, View emptySearch, TextView filterText, RecyclerView promosList, AppCompatButton resetFilterButton, SearchView searchView, TextView title, LinearLayout topLayout) {
        super(_bindingComponent, _root, 1);
        this.emptyFilters = emptyFilters;
        this.noInitialPromos = noInitialPromos;
        this.emptySearch = emptySearch;
        this.filterText = filterText;
        this.promosList = promosList;
        this.resetFilterButton = resetFilterButton;
        this.searchView = searchView;
        this.title = title;
        this.topLayout = topLayout;
    }
}
