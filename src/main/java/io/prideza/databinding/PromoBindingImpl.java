/*
 * Applies a promo list state to five views: four visibilities plus the filter text's clickability
 * and colour. These are recomputed only when a dirty bitmask reports a change. setViewModel,
 * invalidateAll and the state field's callback set bits and request a rebind. executeBindings
 * takes and clears the mask under the object lock, listens to the current model's state field and
 * writes the views. The root and the no-filter layout are located by tag but have no field in
 * PromoBinding, so this class keeps them in its own fields.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.prideza.R;
import io.prideza.features.promo.viewmodel.HomePromoViewModel;

public final class PromoBindingImpl extends PromoBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0, the layout root; only its tag is cleared.
     */
    private final RelativeLayout rootLayout;
    /**
     * Slot 4; it is shown only for NO_FILTER_PROMOS.
     */
    private final RelativeLayout noFilterPromosLayout;
    /**
     * Bit 1 means the state field changed, 2 the model was replaced, and 4 a full rebind. It is
     * guarded by the object lock.
     */
    private long dirtyFlags;

    public PromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: slots 0 to 4 come from binding tags and slots 5 to 10 from the id map below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private PromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot for each cast must agree with PromoBinding's parameter order; for example, slot
        // 1 is filterText and slot 2 is promosList.
        super(bindingComponent, root, (TextView) bindings[9], (TextView) bindings[3], (View) bindings[5], (TextView) bindings[1], (RecyclerView) bindings[2], (AppCompatButton) bindings[10], (SearchView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[6]);
        this.dirtyFlags = -1L;
        this.noInitialPromos.setTag(null);
        this.filterText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noFilterPromosLayout = (RelativeLayout) bindings[4];
        this.noFilterPromosLayout.setTag(null);
        this.promosList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the ObservableField's own change signal, marks the state dirty.
     */
    private boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HomePromoViewModel viewModel) {
        // Bit 2 falls within mask 7, so replacing or clearing the model refreshes every bound
        // view.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 13 is the variable id that setVariable accepts for this model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value that is not a HomePromoViewModel fails the cast.
        if (13 == variableId) {
            setViewModel((HomePromoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and reset in one locked step, so bits that callbacks set after
            // this point wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePromoViewModel viewModel = this.viewModel;
        boolean isFilterClickable;
        int noInitialPromoVisibility;
        int emptySearchVisibility;
        int filterTextColor;
        int promosListVisibility;
        int noFilterPromosVisibility;
        // 7 = state field, view model or full rebind changed
        if ((7 & dirtyFlags) != 0) {
            HomePromoViewModel.ListPromoState listPromoState = null;
            ObservableField<HomePromoViewModel.ListPromoState> state;
            if (viewModel != null) {
                state = viewModel.getState();
            } else {
                state = null;
            }
            // Points slot 0's listener at the current state field. A null field only removes the
            // old listener.
            updateRegistration(0, state);
            if (state != null) {
                listPromoState = state.get();
            }
            boolean noInitialPromos = listPromoState == HomePromoViewModel.ListPromoState.NO_INITIAL_PROMOS;
            boolean havePromos = listPromoState == HomePromoViewModel.ListPromoState.HAVE_PROMOS;
            boolean noSearchPromos = listPromoState == HomePromoViewModel.ListPromoState.NO_SEARCH_PROMOS;
            boolean noFilterPromos = listPromoState == HomePromoViewModel.ListPromoState.NO_FILTER_PROMOS;
            // A null state is not NO_FILTER_PROMOS, so the filter text stays clickable when no
            // state is set.
            isFilterClickable = listPromoState != HomePromoViewModel.ListPromoState.NO_FILTER_PROMOS;
            // The higher bits go only into the local copy and are not read again.
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= noInitialPromos ? 64 : 32;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= havePromos ? 1024 : 512;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= noSearchPromos ? 4096 : 2048;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= noFilterPromos ? 16 : 8;
                dirtyFlags |= noFilterPromos ? 256 : 128;
            }
            // Example: HAVE_PROMOS shows only promosList and leaves the filter text clickable in
            // colorSeaBuckThorn. NO_FILTER_PROMOS shows only the no-filter layout and makes the
            // filter text colorMercuryGray and unclickable.
            noInitialPromoVisibility = noInitialPromos ? View.VISIBLE : View.GONE;
            promosListVisibility = havePromos ? View.VISIBLE : View.GONE;
            emptySearchVisibility = noSearchPromos ? View.VISIBLE : View.GONE;
            noFilterPromosVisibility = noFilterPromos ? View.VISIBLE : View.GONE;
            filterTextColor = getColorFromResource(this.filterText, noFilterPromos ? R.color.colorMercuryGray : R.color.colorSeaBuckThorn);
        } else {
            // These are placeholders; the write block uses the same mask 7 and is skipped.
            noInitialPromoVisibility = 0;
            filterTextColor = 0;
            noFilterPromosVisibility = 0;
            isFilterClickable = false;
            emptySearchVisibility = 0;
            promosListVisibility = 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.noInitialPromos.setVisibility(noInitialPromoVisibility);
            this.emptySearch.setVisibility(emptySearchVisibility);
            this.filterText.setClickable(isFilterClickable);
            this.filterText.setTextColor(filterTextColor);
            this.noFilterPromosLayout.setVisibility(noFilterPromosVisibility);
            this.promosList.setVisibility(promosListVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 4, which mask 7 covers, so the next pass rewrites
            // every bound view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Views located by id, placed in slots 5 to 10.
        sparseIntArray.put(R.id.empty_search, 5);
        viewsWithIds.put(R.id.topLayoutArea, 6);
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.searchLayout, 8);
        viewsWithIds.put(R.id.empty_filters, 9);
        viewsWithIds.put(R.id.reset_filter, 10);
    }
}
