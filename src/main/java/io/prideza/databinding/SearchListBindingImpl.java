/*
 * Binds a layout that holds a search view and a recycler list but no bound expressions. It only
 * locates its views and keeps the dirty-flag bookkeeping. mapBindings fills three slots: the root
 * by tag at slot 0, and the search view and the list by id at slots 1 and 2. Because no observable
 * is ever registered, field callbacks never mark it dirty.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.prideza.R;

public final class SearchListBindingImpl extends SearchListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0, the root layout; only its tag is cleared.
     */
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the search view and the recycler list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (SearchView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; nothing in this class reads a variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 1;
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
        sparseIntArray.put(R.id.searchLayout, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }
}
