/*
 * Binds a LoyaltyCard to the row's card view and logo image. Setting the card records a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the bits,
 * reads backgroundColor and imageLogo, and hands them to the app's BindingAdapters. The
 * constructor maps the inflated views into a four-slot array, takes its views from fixed slots,
 * and ends with invalidateAll so that the first pass runs.
 */
package io.prideza.databinding;

import android.view.View;

import io.prideza.R;

public final class LoyaltyCardItemBindingImpl2 extends io.prideza.databinding.LoyaltyCardItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cardLayout has an id but no bound expression, so it is located by id and lands in slot 3
        // of the bindings array.
        sViewsWithIds.put(R.id.cardLayout, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;

    public LoyaltyCardItemBindingImpl2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-slot array: 0 root, 1 card, 2 logo
        // image, 3 cardLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.card.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the pending rebind finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: bit 0x2 alone passes the 0x3 mask in
                // executeBindings and forces a full pass.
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
        // 17: binding variable id of the loyalty card
        if (17 == variableId) {
            // A value that is not a LoyaltyCard throws ClassCastException here, while null passes
            // through as an unbound card.
            setLoyaltyCard((io.prideza.features.newcard.model.LoyaltyCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoyaltyCard(@androidx.annotation.Nullable io.prideza.features.newcard.model.LoyaltyCard LoyaltyCard) {
        this.mLoyaltyCard = LoyaltyCard;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to swap the flags out, so a set
            // made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means any flag set after this point triggers
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loyaltyCardBackgroundColor = null;
        java.lang.String loyaltyCardImageLogo = null;
        io.prideza.features.newcard.model.LoyaltyCard loyaltyCard = mLoyaltyCard;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card both strings stay null and are still passed to the adapters
                // below.
                if (loyaltyCard != null) {
                    // read loyaltyCard.backgroundColor
                    loyaltyCardBackgroundColor = loyaltyCard.getBackgroundColor();
                    // read loyaltyCard.imageLogo
                    loyaltyCardImageLogo = loyaltyCard.getImageLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.card, loyaltyCardBackgroundColor);
            io.prideza.core.utils.BindingAdapters.imageUrlCenterInside(this.mboundView2, loyaltyCardImageLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loyaltyCard
        flag 1 (0x2L): null
    flag mapping end*/
}
