/*
 * Holds the views of a notifications list screen without binding data to them. Ten views are found
 * by resource id, and the root and two more by their lookup tags; twelve of the thirteen go to the
 * superclass. A view model given through setVariable or setViewModel is stored without raising a
 * flag or requesting a rebind. executeBindings writes nothing and only clears the pending flags.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

@SuppressWarnings("unchecked")
public final class NotificationsBindingImpl extends NotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 12; slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.filter, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.emptyNotification, 9);
        sViewsWithIds.put(R.id.resetFilterLayout, 10);
        sViewsWithIds.put(R.id.empty_filters, 11);
        sViewsWithIds.put(R.id.reset_filter, 12);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public NotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. Slot 0, the root, is
        // kept in rootLayout instead.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // These are the views found by tag, so each of their tags is cleared here.
        this.layoutRoot.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Requests a first pass, which only clears the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 13 to setViewModel; any other id returns false.
        if (13 == variableId) {
            setViewModel((io.prideza.features.notification.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind, so setting the
     * view model never changes the views.
     */
    @Override
    public void setViewModel(@Nullable io.prideza.features.notification.viewmodel.NotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here; clearing the flags makes hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
