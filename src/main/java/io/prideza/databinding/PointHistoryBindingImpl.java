/*
 * Maps a screen state onto the visibility of three layouts and the clickability and text colour of
 * a link. The work is redone only when a dirty bitmask says the state, the model or everything has
 * changed. setViewModel, invalidateAll and the state field's change callback each set a bit and
 * request a rebind. executeBindings takes and clears the mask under the object lock, listens to
 * the current model's state field and applies the results. Tagged views fill slots 0 to 5 of the
 * bindings array, and the static id map fills slots 6 to 11.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.R;
import io.prideza.features.home.viewmodel.HomePointHistoryViewModel;

public final class PointHistoryBindingImpl extends PointHistoryBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the state field changed, 2 the model was replaced, and 4 a full rebind. It is
     * only read and written while holding the object lock.
     */
    private long dirtyFlags;

    public PointHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots, one per referenced view, with the root layout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private PointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[10], (RelativeLayout) bindings[4], (TextView) bindings[8], (RelativeLayout) bindings[3], (TextView) bindings[1], (AppCompatButton) bindings[9], (ShimmerFrameLayout) bindings[5], (RecyclerView) bindings[2], (AppCompatButton) bindings[11], (TextView) bindings[7], (LinearLayout) bindings[6], (SwipeRefreshLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.noFilterLayout.setTag(null);
        this.historyLayout.setTag(null);
        this.historyLink.setTag(null);
        this.homeHistoryShimmer.setTag(null);
        this.historyList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * An ObservableField signals its own changes with field id 0. Any other id is ignored and
     * returns false.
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
    public final void setViewModel(HomePointHistoryViewModel viewModel) {
        // Bit 2 lies within mask 7, so a new or null model recomputes every bound view on the next
        // pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 13 is the same variable id that setVariable accepts for this model.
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
        if (13 == variableId) {
            setViewModel((HomePointHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePointHistoryViewModel viewModel = this.viewModel;
        // Starts as VISIBLE and stays so only for NO_INITIAL_HISTORY. For any other state, null
        // included, it becomes 8, the value of View.GONE.
        int historyLayoutVisibility = 0;
        boolean isHistoryLinkClickable;
        int noFilterVisibility;
        int historyLinkColor;
        int historyListVisibility;
        // 7 = state field, view model or full rebind changed
        if ((7 & dirtyFlags) != 0) {
            HomePointHistoryViewModel.State state = null;
            ObservableField<HomePointHistoryViewModel.State> stateField;
            if (viewModel != null) {
                stateField = viewModel.getState();
            } else {
                stateField = null;
            }
            // Moves slot 0's listener to the current state field, or just drops it when the model
            // or the field is null.
            updateRegistration(0, stateField);
            if (stateField != null) {
                state = stateField.get();
            }
            // A null state is not NO_FILTER, so the link stays clickable when no state is set.
            isHistoryLinkClickable = state != HomePointHistoryViewModel.State.NO_FILTER;
            boolean isNoFilter = state == HomePointHistoryViewModel.State.NO_FILTER;
            boolean hasHistory = state == HomePointHistoryViewModel.State.HAVE_HISTORY;
            boolean noInitialHistory = state == HomePointHistoryViewModel.State.NO_INITIAL_HISTORY;
            // These higher bits live only in the local copy and are never tested again.
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= isNoFilter ? 16 : 8;
                dirtyFlags |= isNoFilter ? 256 : 128;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= hasHistory ? 64 : 32;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= noInitialHistory ? 1024 : 512;
            }
            // Example: state NO_FILTER shows the no-filter layout, turns the link colorMercuryGray
            // and unclickable, and hides both the list and the history layout. State HAVE_HISTORY
            // shows only the list and leaves the link clickable in colorSeaBuckThorn.
            noFilterVisibility = isNoFilter ? View.VISIBLE : View.GONE;
            historyLinkColor = getColorFromResource(this.historyLink, isNoFilter ? R.color.colorMercuryGray : R.color.colorSeaBuckThorn);
            historyListVisibility = hasHistory ? View.VISIBLE : View.GONE;
            if (!noInitialHistory) {
                historyLayoutVisibility = 8;
            }
        } else {
            // These are placeholders; the write block below uses the same mask 7 and is skipped.
            isHistoryLinkClickable = false;
            noFilterVisibility = 0;
            historyLinkColor = 0;
            historyListVisibility = 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.noFilterLayout.setVisibility(noFilterVisibility);
            this.historyLayout.setVisibility(historyLayoutVisibility);
            this.historyLink.setClickable(isHistoryLinkClickable);
            this.historyLink.setTextColor(historyLinkColor);
            this.historyList.setVisibility(historyListVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 4. Mask 7 covers bit 4, so the next pass writes every
            // bound view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings.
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
        // Views without binding tags, found by id and placed in slots 6 to 11.
        sparseIntArray.put(R.id.topLayoutArea, 6);
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.empty_promos, 8);
        viewsWithIds.put(R.id.find_promos, 9);
        viewsWithIds.put(R.id.empty_filters, 10);
        viewsWithIds.put(R.id.reset_filter, 11);
    }
}
