/*
 * Turns a view model's load state and hint text into view visibilities and a title string,
 * recomputing only what a bitmask of dirty flags says has changed. Changes arrive through
 * setViewModel, invalidateAll, or a change callback from one of the two observed fields via
 * onFieldChange; each sets a bit and asks for a rebind. executeBindings then snapshots and clears
 * the mask under the object lock, re-registers listeners on the current model's fields, and writes
 * only the views whose inputs are dirty.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.R;
import io.prideza.features.convert.viewmodel.LoyaltySelectViewModel;

public final class ConvertBindingImpl extends ConvertBinding {
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps layout ids to slots 8 to 16 of the bindings array. Slots 0 to 7 hold the views located
     * by their binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the state field changed, 2 the hint field changed, 4 the view model was
     * replaced, and 8 a full rebind. Every read and write of this field holds the object lock.
     */
    private long dirtyFlags;

    public ConvertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array: one slot per referenced view, with the root layout
        // in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private ConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its view by slot number. The slot must agree both with the tag or id
        // mapping and with the parameter order of ConvertBinding's constructor; otherwise a view
        // lands in the wrong field or the cast fails.
        super(bindingComponent, root, (TextView) bindings[16], (AppCompatButton) bindings[13], (FrameLayout) bindings[9], (AppCompatButton) bindings[15], (View) bindings[8], (ShimmerFrameLayout) bindings[7], (FrameLayout) bindings[10], (AppCompatButton) bindings[4], (RelativeLayout) bindings[6], (TextView) bindings[14], (RelativeLayout) bindings[5], (TextView) bindings[12], (RelativeLayout) bindings[1], (RecyclerView) bindings[3], (SearchView) bindings[11], (TextView) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // These eight views are the tag-located slots 0 to 7. Once mapBindings has used their
        // binding tags, the tags are cleared.
        this.loadingShimmer.setTag(null);
        this.selectLoyaltiesButton.setTag(null);
        this.emptyDestinationLayout.setTag(null);
        this.emptySourceLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Sets bit 8, so the first pass computes and writes every bound view.
        invalidateAll();
    }

    /**
     * Handles slot 0, the view model's state field. An ObservableField signals its own changes
     * with field id 0, so only that id sets bit 1 and returns true.
     */
    private boolean onChangeSourceState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the hint field, under the same id rule. Bit 2 is outside mask 13, so a hint
     * change recomputes only the title.
     */
    private boolean onChangeSearchText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LoyaltySelectViewModel viewModel) {
        // The model is stored before bit 4 is set. Bit 4 lies in both masks 13 and 14, so the next
        // pass recomputes the visibilities and the title from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 13 is the variable id that setVariable accepts for this model; this call tells observers
        // of the binding that the model changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the state field and 1 for
        // the hint field. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSourceState(fieldId);
            case 1:
                return onChangeSearchText(fieldId);
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 13 is recognised. A value of another type throws ClassCastException at the cast,
        // and any other id returns false to show nothing was set.
        if (13 == variableId) {
            setViewModel((LoyaltySelectViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and reset in one locked step. A bit set by a callback after this
            // point is kept for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltySelectViewModel viewModel = this.viewModel;
        int sourceVisibility;
        int contentVisibility;
        int loadingVisibility;
        int destinationVisibility;
        int emptySearchVisibility;
        String searchText;
        // 15 covers every stored bit; with none set, no view is written.
        if ((15 & dirtyFlags) != 0) {
            // 13 = state field, view model or full rebind changed
            if ((13 & dirtyFlags) != 0) {
                ObservableField<LoyaltySelectViewModel.LoadState> state;
                if (viewModel != null) {
                    state = viewModel.stateField;
                } else {
                    state = null;
                }
                // Moves slot 0's listener to the current state field. Passing null, as happens for
                // a null model, only removes the old listener.
                updateRegistration(0, state);
                LoyaltySelectViewModel.LoadState loadState = null;
                if (state != null) {
                    loadState = state.get();
                }
                boolean isEmptySource = loadState == LoyaltySelectViewModel.LoadState.EMPTY_SOURCE;
                boolean isSelectLoyalties = loadState == LoyaltySelectViewModel.LoadState.SELECT_LOYALTIES;
                boolean isLoading = loadState == LoyaltySelectViewModel.LoadState.LOADING;
                boolean isEmptySearch = loadState == LoyaltySelectViewModel.LoadState.EMPTY_SEARCH;
                boolean isEmptyDestination = loadState == LoyaltySelectViewModel.LoadState.EMPTY_DESTINATION;
                // These higher bits go only into the local copy. The later tests mask with 13 or
                // 14, so they do not change which views are written.
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags |= isEmptySource ? 128 : 64;
                }
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags |= isSelectLoyalties ? 8192 : 4096;
                }
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags |= isLoading ? 2048 : 1024;
                }
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags |= isEmptySearch ? 512 : 256;
                }
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags |= isEmptyDestination ? 32 : 16;
                }
                // At most one state view is shown, and none for a null state.
                sourceVisibility = isEmptySource ? View.VISIBLE : View.GONE;
                // Example: with state SELECT_LOYALTIES, both the select button and the recycler
                // list become VISIBLE from this one value. The shimmer, the empty-source,
                // empty-destination and empty-search views all become GONE.
                contentVisibility = isSelectLoyalties ? View.VISIBLE : View.GONE;
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                destinationVisibility = isEmptyDestination ? View.VISIBLE : View.GONE;
                emptySearchVisibility = isEmptySearch ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are placeholders. The visibility writes below use the same mask 13
                // and are skipped, so these values never reach a view.
                loadingVisibility = 0;
                sourceVisibility = 0;
                contentVisibility = 0;
                destinationVisibility = 0;
                emptySearchVisibility = 0;
            }
            // 14 = search text field, view model or full rebind changed
            if ((14 & dirtyFlags) != 0) {
                ObservableField<String> hint;
                if (viewModel != null) {
                    hint = viewModel.hint;
                } else {
                    hint = null;
                }
                // Slot 1 now follows the current model's hint field, so later changes to it call
                // onChangeSearchText.
                updateRegistration(1, hint);
                if (hint != null) {
                    searchText = hint.get();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
        } else {
            // No bit is set here, so both write blocks below are skipped and these placeholder
            // values are never applied.
            emptySearchVisibility = 0;
            loadingVisibility = 0;
            sourceVisibility = 0;
            searchText = null;
            contentVisibility = 0;
            destinationVisibility = 0;
        }
        // loadingLayout and swipeRefresh are mapped but get no visibility here; only the shimmer
        // follows the LOADING state.
        if ((13 & dirtyFlags) != 0) {
            this.emptySearch.setVisibility(emptySearchVisibility);
            this.loadingShimmer.setVisibility(loadingVisibility);
            this.selectLoyaltiesButton.setVisibility(contentVisibility);
            this.emptyDestinationLayout.setVisibility(destinationVisibility);
            this.emptySourceLayout.setVisibility(sourceVisibility);
            this.recyclerView.setVisibility(contentVisibility);
        }
        if ((14 & dirtyFlags) != 0) {
            // A null model, or a null hint value, gives the title null text.
            TextViewBindingAdapter.setText(this.title, searchText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 instead of OR-ing it, which drops other pending bits. Bit 8 lies in
            // both masks, so nothing is lost and the next pass rebuilds everything.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any stored bit still waits for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_search, 8);
        viewsWithIds.put(R.id.backButton, 9);
        viewsWithIds.put(R.id.infoButton, 10);
        viewsWithIds.put(R.id.searchLayout, 11);
        viewsWithIds.put(R.id.no_wallet_title, 12);
        viewsWithIds.put(R.id.addLoyaltyButtonNoCard, 13);
        viewsWithIds.put(R.id.no_eligible_wallet_title, 14);
        viewsWithIds.put(R.id.btn_ok_dest_no_eligible, 15);
        viewsWithIds.put(R.id.addEligibleCard, 16);
    }
}
