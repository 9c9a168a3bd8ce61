/*
 * Binds a static layout: a frame, several images, two text views, two plain views and a linear
 * layout, each found by resource id, with a RelativeLayout as slot 0. It declares no variables and
 * no observed fields. Its only work is mapping eleven slots, clearing the root view's tag and
 * running one invalidation whose binding pass just clears the dirty flag.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

public final class SocialLogoBinding extends io.prideza.databinding.ActivityAboutUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // The ten ids take slots 1 to 10, and slot 0 is the RelativeLayout root. The superclass
        // receives the views in its own parameter order, which is not the slot order.
        viewIdMap.put(R.id.backButton, 1);
        viewIdMap.put(R.id.swapzLogo, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.sub_title, 4);
        viewIdMap.put(R.id.socialLogoArea, 5);
        viewIdMap.put(R.id.facebookIcon, 6);
        viewIdMap.put(R.id.separatorImage, 7);
        viewIdMap.put(R.id.instagramIcon, 8);
        viewIdMap.put(R.id.separatorImage2, 9);
        viewIdMap.put(R.id.webIcon, 10);
    }
    /**
     * Slot 0 is not passed to the superclass constructor, so it is held in this class instead.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SocialLogoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private SocialLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        // Cast to RelativeLayout, so the root of this layout must be a RelativeLayout or
        // construction fails.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit so that hasPendingBindings is true until the next
                // binding pass.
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

    /**
     * Returns true for any id and keeps nothing, since this layout has no variables.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to bind, so it only clears the flag that invalidateAll set.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
