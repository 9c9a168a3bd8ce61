/*
 * Binding for the notification settings row, where no model value reaches a view.
 * setNotificationSettings only stores the reference, and executeBindings just clears the pending
 * flags. The constructor still maps the two views and calls invalidateAll, so a first pass runs
 * and hasPendingBindings turns false once it has.
 */
package io.prideza.databinding;

import android.view.View;

import io.prideza.R;

public final class NotificationSettingsItemBindingImpl extends io.prideza.databinding.NotificationSettingsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toggle is found by id into slot 1, and slot 0 holds the root RelativeLayout, giving
        // the two-slot array mapped below.
        sViewsWithIds.put(R.id.toggle, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationSettingsItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        // Only the root's tag is cleared, because the toggle was found by id.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 14: binding variable id of the notification settings
        if (14 == variableId) {
            // Id 14 is the same number the notification bindings use. Other ids return false, and
            // a value of another type throws ClassCastException.
            setNotificationSettings((io.prideza.features.notification.model.NotificationSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationSettings(@androidx.annotation.Nullable io.prideza.features.notification.model.NotificationSettings NotificationSettings) {
        // No dirty bit, property notification or rebind follows this assignment, so
        // hasPendingBindings is unchanged by this call.
        this.mNotificationSettings = NotificationSettings;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing in this layout is bound, only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationSettings
        flag 1 (0x2L): null
    flag mapping end*/
}
