/*
 * Maps the views of the new-card selection layout into typed fields and runs the minimal rebind
 * cycle that data binding expects even when there is nothing to bind. The public constructor has
 * mapBindings walk the inflated tree into a seven-entry array, and the private one casts each
 * entry to its field, tags the root and calls invalidateAll. From then on mDirtyFlags is the only
 * state: invalidateAll raises it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it, each under the same lock.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.prideza.R;

/**
 * Binding for the new-card selection screen (activity_newcard_select). The layout has no variables
 * or expressions: the views are only exposed to SelectNewCardActivity. Slot 0 is the root, found
 * by its tag; slots 1 to 6 are found by id.
 */
public class ActivityNewcardSelectBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, and each index has to match the cast
     * in the private constructor, e.g. R.id.searchView goes to 3 and is read as (SearchView)
     * bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.recyclerCategory, 4);
        sViewsWithIds.put(R.id.viewSwiperefreshlayout, 5);
        sViewsWithIds.put(R.id.recyclerLoyaltyCard, 6);
    }

    @NonNull
    public final FrameLayout buttonBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView recyclerCategory;
    @NonNull
    public final SwipeRefreshLayout viewSwiperefreshlayout;
    @NonNull
    public final RecyclerView recyclerLoyaltyCard;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 with all bits set, but the constructor's call to invalidateAll overwrites it
     * with 1; only zero versus non-zero is ever tested.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewcardSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slot 0 for the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewcardSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonBack = (FrameLayout) bindings[1];
        this.title = (TextView) bindings[2];
        this.searchView = (SearchView) bindings[3];
        this.recyclerCategory = (RecyclerView) bindings[4];
        this.viewSwiperefreshlayout = (SwipeRefreshLayout) bindings[5];
        this.recyclerLoyaltyCard = (RecyclerView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root view so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
