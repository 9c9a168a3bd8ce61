/*
 * Concrete binding for the main page layout. It finds the pager and navigation by id and keeps the
 * root as the page layout. It binds no expressions or variables, so the dirty flag only records
 * that a pass is pending, and executeBindings just clears it.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from view ids and slot 0 is the root, which is why mapBindings is
        // given 3 slots.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.navigation, 2);
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[0], (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2], (io.prideza.core.utils.ui.NonSwipeableViewPager) bindings[1]);
        this.pageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Reports true for any id and stores nothing, since the layout declares no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
