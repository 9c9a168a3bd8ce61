/*
 * Concrete binding for the face ID screen. Six ids map to slots 1 to 6, mapBindings fills a
 * seven-slot array with the RelativeLayout root at 0, and the constructor casts the slots into the
 * base class views. The view model can be set through setVariable or setViewModel, but
 * executeBindings reads nothing from it, so the binding's state is one dirty bit that
 * invalidateAll sets and the next pass clears.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

public final class TurnOnFaceIdBindingImpl extends TurnOnFaceIdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // skipBtn is the id behind the base class skipButton field, held in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.authFaceFingerImage, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subTitle, 4);
        sViewsWithIds.put(R.id.buttonTurnOn, 5);
        sViewsWithIds.put(R.id.skipBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TurnOnFaceIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The base order is image, back, turn-on, skip, subtitle, title, so the slots go in as 2, 1,
     * 5, 6, 4, 3. The three TextViews share a type, so mixing up their slots would still run but
     * swap them.
     */
    private TurnOnFaceIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag points the root at this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, the only flag this binding uses, replacing the all-ones start value, and
     * requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs; setViewModel never sets a flag, so calling it alone does
     * not make this true.
     */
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
     * Id 13 is the view model; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((io.prideza.features.register.viewmodel.TurnOnFaceIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; no dirty bit, property notice or rebind follows, and no view changes.
     */
    @Override
    public final void setViewModel(@Nullable io.prideza.features.register.viewmodel.TurnOnFaceIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag; no view is written from the view model.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
