/*
 * Binds a loyalty card tile. The card view's background colour comes from a colour string, and the
 * logo image comes from a URL. setLoyaltyCard stores the card, sets dirty bit 0 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings snapshots and clears the flags. When the 0x5
 * mask matches, it reads both strings and passes them to the app's setBackgroundColor and
 * imageUrlCenterInside adapters. The checked value is accepted through setVariable, but the
 * binding pass does not read it.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.newcard.model.LoyaltyCard;

public final class LoyaltyCardItemBindingImpl extends LoyaltyCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The frame and the check box have no binding expressions, so mapBindings finds them by id
        // and places them in slots 3 and 4.
        sViewsWithIds.put(R.id.cardLayout, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;
    /**
     * All bits start set, so the first pass binds both the colour and the logo.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the root, 1 the card, 2 the logo, 3 the frame by id and 4 the
        // check icon by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the tagged card has its tag cleared here; the frame and the check icon were found
        // by id.
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, and the mask 0x5 covers bits 0 and 2. Example: after invalidateAll,
            // 0x4 & 0x5 = 4, so both adapters run.
            mDirtyFlags = 0x4L;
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
        // 17 and 4 are the generated ids of the loyaltyCard and checked variables
        if (17 == variableId) {
            setLoyaltyCard((io.prideza.features.newcard.model.LoyaltyCard) variable);
        }
        else if (4 == variableId) {
            // The Boolean is stored without setting a dirty bit, notifying listeners or requesting
            // a rebind.
            this.mChecked = (java.lang.Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoyaltyCard(@Nullable LoyaltyCard LoyaltyCard) {
        // The card is stored before its bit is set, so the rebind reads it;
        // notifyPropertyChanged(17) informs listeners.
        this.mLoyaltyCard = LoyaltyCard;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this reset sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String loyaltyCardBackgroundColor = null;
        java.lang.String loyaltyCardImageLogo = null;
        io.prideza.features.newcard.model.LoyaltyCard loyaltyCard = mLoyaltyCard;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null card sends null for both the colour and the logo URL to the adapters.
                if (loyaltyCard != null) {
                    // read loyaltyCard.backgroundColor
                    loyaltyCardBackgroundColor = loyaltyCard.getBackgroundColor();
                    // read loyaltyCard.imageLogo
                    loyaltyCardImageLogo = loyaltyCard.getImageLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The colour string goes to the MaterialCardView and the logo URL goes to the private
            // logo image.
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.cardView, loyaltyCardBackgroundColor);
            io.prideza.core.utils.BindingAdapters.imageUrlCenterInside(this.logoImage, loyaltyCardImageLogo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loyaltyCard
    flag mapping end*/
}
