/*
 * Shows a featured promo as an image inside a card. setPromo stores the promo, sets dirty bit 0
 * and requests a rebind; invalidateAll sets bit 1. executeBindings snapshots and clears the flags,
 * reads the promo's image string when either bit is set, and hands it to the app's imageUrl
 * adapter for the image view.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.promo.model.Promo;

public final class FeaturedPromoBindingImpl extends FeaturedPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * All bits start set so that the first pass always loads the image.
     */
    private long mDirtyFlags = -1L;

    public FeaturedPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: slot 0 is the card root and slot 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeaturedPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        // The image view comes from the base constructor, so its tag is cleared only after super
        // returns.
        this.imageView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone is enough to pass the 0x3 mask on the next pass.
            mDirtyFlags = 2;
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
        // 8 is the generated id of the promo variable
        if (8 == variableId) {
            setPromo((io.prideza.features.promo.model.Promo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable Promo Promo) {
        // The field is written first so the rebind that follows reads the new promo;
        // notifyPropertyChanged(8) informs listeners.
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setPromo that runs during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String promoImage = null;
        io.prideza.features.promo.model.Promo promo = mPromo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null promo, imageUrl receives a null string for the image view.
                if (promo != null) {
                    // read promo.image
                    promoImage = promo.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that passes the mask, so setting the same promo again loads the
            // image again.
            io.prideza.core.utils.BindingAdapters.imageUrl(this.imageView, promoImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): promo
    flag mapping end*/
}
