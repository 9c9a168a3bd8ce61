/*
 * Binds the account settings layout, which has no bound variables or expressions. The public
 * constructor locates views through mapBindings and the static id table, passes the seven id-only
 * views to the base constructor, keeps the two tagged container views itself, and then calls
 * invalidateAll. Dirty bits are set only by invalidateAll and cleared only by executeBindings, so
 * hasPendingBindings reports true from construction until the first binding pass runs.
 */
package io.prideza.databinding;

import android.view.View;

public final class AccountSettingsBinding extends AccountSettingsBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are filled from the
     * tagged scroll view and content layout instead, so the array size of 9 passed to mapBindings
     * must reach the highest slot, 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.prideza.R.id.viewAccount, 2);
        sViewsWithIds.put(io.prideza.R.id.viewSecurity, 3);
        sViewsWithIds.put(io.prideza.R.id.viewHelp, 4);
        sViewsWithIds.put(io.prideza.R.id.viewOther, 5);
        sViewsWithIds.put(io.prideza.R.id.title, 6);
        sViewsWithIds.put(io.prideza.R.id.logoutBtn, 7);
        sViewsWithIds.put(io.prideza.R.id.version, 8);
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.RelativeLayout contentLayout;

    public AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, once binding setup no longer
        // needs it.
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, leaving only the full-rebind bit
                // 0x1. The field starts as all ones before this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, since the layout declares no variables.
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
            // There are no expressions to apply, so a pass only clears the flags that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
