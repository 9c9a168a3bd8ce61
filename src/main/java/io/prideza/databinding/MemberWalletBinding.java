/*
 * Base binding for the member wallet screen. It holds public references to seventeen views handed
 * in by MemberWalletBindingImpl, plus the bindable viewModel that setViewModel fills and
 * getViewModel returns. The 4 passed to the superclass is the number of local observable fields,
 * matching the four ObservableBoolean registrations the subclass makes under local ids 0 to 3.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberWalletBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton cancelSearchButton;
    public final android.widget.LinearLayout addButtonLayout;
    public final android.widget.FrameLayout backButtonLayout;
    public final androidx.appcompat.widget.AppCompatButton backToTopButton;
    public final android.widget.ImageView noWalletIcon;
    public final android.widget.RelativeLayout loyaltiesLayout;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView titleHeader;
    public final android.widget.TextView recentHeader;
    public final androidx.recyclerview.widget.RecyclerView recentRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView walletRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewWallet;
    public final android.widget.RelativeLayout emptyLayout;
    public final androidx.appcompat.widget.SearchView searchView;
    public final android.widget.TextView emptyMessage;
    public final android.widget.TextView titleText;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bindable property; the subclass announces changes to it with notifyPropertyChanged(13).
     */
    @Bindable
    protected io.prideza.features.membercard.viewmodel.MemberWalletViewModel viewModel;

    protected MemberWalletBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton cancelSearchButton, android.widget.LinearLayout addButtonLayout, android.widget.FrameLayout backButtonLayout, androidx.appcompat.widget.AppCompatButton backToTopButton, android.widget.ImageView noWalletIcon, android.widget.RelativeLayout loyaltiesLayout, android.widget.TextView emptyText, android.widget.TextView titleHeader, android.widget.TextView recentHeader, androidx.recyclerview.widget.RecyclerView recentRecyclerView, androidx.recyclerview.widget.RecyclerView walletRecyclerView, androidx.recyclerview.widget.RecyclerView recyclerViewWallet, android.widget.RelativeLayout emptyLayout, androidx.appcompat.widget.SearchView searchView, android.widget.TextView emptyMessage, android.widget.TextView titleText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        // The subclass passes its slots in this parameter order, so adding or reordering views
        // means changing both constructors together.
        super(_bindingComponent, _root, 4);
        this.cancelSearchButton = cancelSearchButton;
        this.addButtonLayout = addButtonLayout;
        this.backButtonLayout = backButtonLayout;
        this.backToTopButton = backToTopButton;
        this.noWalletIcon = noWalletIcon;
        this.loyaltiesLayout = loyaltiesLayout;
        this.emptyText = emptyText;
        this.titleHeader = titleHeader;
        this.recentHeader = recentHeader;
        this.recentRecyclerView = recentRecyclerView;
        this.walletRecyclerView = walletRecyclerView;
        this.recyclerViewWallet = recyclerViewWallet;
        this.emptyLayout = emptyLayout;
        this.searchView = searchView;
        this.emptyMessage = emptyMessage;
        this.titleText = titleText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind; callers holding only
     * this abstract type can still set it.
     */
    public abstract void setViewModel(io.prideza.features.membercard.viewmodel.MemberWalletViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    public io.prideza.features.membercard.viewmodel.MemberWalletViewModel getViewModel() {
        return viewModel;
    }
}
