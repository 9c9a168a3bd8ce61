/*
 * Drives the member wallet screen from a MemberWalletViewModel whose four ObservableBoolean fields
 * each control a group of views: loyalties empty, back-to-top shown, recent shown and search
 * active. Each observable is registered under its own local id, so a change to one reaches
 * onFieldChange and sets only its own dirty bit. setViewModel and invalidateAll set bits covered
 * by all four groups. executeBindings snapshots and clears the bits, then re-reads, re-registers
 * and rebinds only the groups whose mask matches.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class MemberWalletBindingImpl extends MemberWalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in the observable under local ids 0 to 3; 0x10
     * marks a new view model and 0x20 a full invalidation. The -1 start is narrowed to 0x20 by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 16 are found by id; slots 0 to 11 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.addbutton, 13);
        sViewsWithIds.put(R.id.searchLayout, 14);
        sViewsWithIds.put(R.id.recyclerViewWallet, 15);
        sViewsWithIds.put(R.id.no_wallet_icon, 16);
    }

    public MemberWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MemberWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the swipe refresh layout; indexes must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.LinearLayout) bindings[13], (android.widget.FrameLayout) bindings[12], (androidx.appcompat.widget.AppCompatButton) bindings[8], (android.widget.ImageView) bindings[16], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.RelativeLayout) bindings[7], (androidx.appcompat.widget.SearchView) bindings[14], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
        this.cancelSearchButton.setTag(null);
        this.backToTopButton.setTag(null);
        this.loyaltiesLayout.setTag(null);
        this.emptyText.setTag(null);
        this.titleHeader.setTag(null);
        this.recentHeader.setTag(null);
        this.recentRecyclerView.setTag(null);
        this.walletRecyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyMessage.setTag(null);
        this.titleText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside all four group masks (0x31, 0x32, 0x34, 0x38), so a full
            // invalidation rebinds every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable id, the same id announced by setViewModel; any other id
        // returns false.
        if (13 == variableId) {
            setViewModel((io.prideza.features.membercard.viewmodel.MemberWalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(io.prideza.features.membercard.viewmodel.MemberWalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four masks, so swapping the model re-reads and re-registers every
            // observable from the new one.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Accepts only fieldId 0, the whole-value change an ObservableBoolean reports from set;
     * returning true makes the base class schedule a rebind.
     */
    private boolean onLoyaltiesEmptyChanged(int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }

    /**
     * Same pattern for local id 1, the back-to-top observable, marking bit 0x2.
     */
    private boolean onBackToTopChanged(int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }

    /**
     * Same pattern for local id 2, the show-recent observable, marking bit 0x4.
     */
    private boolean onShowRecentChanged(int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }

    /**
     * Same pattern for local id 3, the search-active observable, marking bit 0x8.
     */
    private boolean onSearchActiveChanged(int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of each updateRegistration call in executeBindings;
        // an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onLoyaltiesEmptyChanged(fieldId);
            case 1 :
                return onBackToTopChanged(fieldId);
            case 2 :
                return onShowRecentChanged(fieldId);
            case 3 :
                return onSearchActiveChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change arriving mid-pass sets new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSearchActiveEmptyText = null;
        androidx.databinding.ObservableBoolean viewModelLoyaltiesEmpty = null;
        androidx.databinding.ObservableBoolean viewModelBackToTop = null;
        androidx.databinding.ObservableBoolean viewModelShowRecentField = null;
        androidx.databinding.ObservableBoolean viewModelSearchActiveField = null;
        boolean viewModelLoyaltiesEmptyGet = false;
        boolean viewModelLoyaltiesEmptyNot = false;
        boolean viewModelBackToTopNot = false;
        boolean viewModelShowRecent = false;
        boolean viewModelSearchActive = false;
        boolean viewModelShowRecentNot = false;
        java.lang.String viewModelSearchActiveTitle = null;
        io.prideza.features.membercard.viewmodel.MemberWalletViewModel viewModel = this.viewModel;

        // 0x3f covers all six pending bits; each group below then tests its own observable bit
        // plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isLoyaltiesEmpty()
                    viewModelLoyaltiesEmpty = viewModel.isLoyaltiesEmpty();
                }
                // Registers or replaces the listener for local id 0 on every group pass; a null
                // observable drops the previous listener.
                updateRegistration(0, viewModelLoyaltiesEmpty);


                if (viewModelLoyaltiesEmpty != null) {
                    // read ViewModel.isLoyaltiesEmpty().get()
                    viewModelLoyaltiesEmptyGet = viewModelLoyaltiesEmpty.get();
                }
                // Example: an empty wallet makes get() return true, so loyaltiesLayout receives
                // false while emptyLayout and emptyMessage receive true.
                viewModelLoyaltiesEmptyNot = !viewModelLoyaltiesEmptyGet;
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isBackToTopCanShow()
                    viewModelBackToTop = viewModel.isBackToTopCanShow();
                }
                updateRegistration(1, viewModelBackToTop);


                if (viewModelBackToTop != null) {
                    // read ViewModel.isBackToTopCanShow().get()
                    viewModelBackToTopNot = viewModelBackToTop.get();
                }
                // A null model or observable leaves the flag false before negation, so
                // backToTopButton then receives true.
                viewModelBackToTopNot = !viewModelBackToTopNot;
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isShowRecent()
                    viewModelShowRecentField = viewModel.isShowRecent();
                }
                updateRegistration(2, viewModelShowRecentField);


                if (viewModelShowRecentField != null) {
                    // read ViewModel.isShowRecent().get()
                    viewModelShowRecent = viewModelShowRecentField.get();
                }
                // Negated copy for the recent header and wallet list; the plain value feeds the
                // empty views' invisible flag.
                viewModelShowRecentNot = !viewModelShowRecent;
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isSearchActive()
                    viewModelSearchActiveField = viewModel.isSearchActive();
                }
                updateRegistration(3, viewModelSearchActiveField);


                if (viewModelSearchActiveField != null) {
                    // read ViewModel.isSearchActive().get()
                    viewModelSearchActive = viewModelSearchActiveField.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSearchActive) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // Both strings come from the views' own resources; search active picks
                // title_search and empty_search, otherwise title_member_card and empty_wallet.
                viewModelSearchActiveTitle = viewModelSearchActive ? titleText.getResources().getString(R.string.title_search) : titleText.getResources().getString(R.string.title_member_card);
                viewModelSearchActiveEmptyText = emptyText.getResources().getString(viewModelSearchActive ? R.string.empty_search : R.string.empty_wallet);
            }
        }
        // With search active, cancelSearchButton and recentRecyclerView get true for
        // bindIsInvisible and titleHeader gets true for bindIsGone.
        if ((dirtyFlags & 0x38L) != 0) {

                io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.cancelSearchButton, viewModelSearchActive);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelSearchActiveEmptyText);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.titleHeader, viewModelSearchActive);
                io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.recentRecyclerView, viewModelSearchActive);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSearchActiveTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                io.prideza.core.utils.BindingAdapters.bindIsGone(this.backToTopButton, viewModelBackToTopNot);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                io.prideza.core.utils.BindingAdapters.bindIsGone(this.loyaltiesLayout, viewModelLoyaltiesEmptyNot);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.emptyLayout, viewModelLoyaltiesEmptyGet);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.emptyMessage, viewModelLoyaltiesEmptyGet);
        }
        // emptyLayout and emptyMessage are also set by the loyalties-empty block above; when both
        // run in one pass, these calls come last.
        if ((dirtyFlags & 0x34L) != 0) {

                io.prideza.core.utils.BindingAdapters.bindIsGone(this.recentHeader, viewModelShowRecentNot);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.walletRecyclerView, viewModelShowRecentNot);
                io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.emptyLayout, viewModelShowRecent);
                io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.emptyMessage, viewModelShowRecent);
        }
    }
}
