/*
 * Binds a loyalty-card header layout to a LoyaltyCard model. setLoyaltyCard stores the card, sets
 * bit 0x1 and requests a rebind. executeBindings then reads the card's logo, background colour and
 * background logo URL, and passes them to BindingAdapters image helpers for the logo and the
 * background image. Bit 0x2 is set only by invalidateAll, which the constructor calls so the first
 * pass runs even when no card has been set. No observable fields are registered, so a change
 * inside an already set card is not noticed until setLoyaltyCard or invalidateAll is called again.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

public final class LoyaltyHomeBinding extends io.prideza.databinding.LoyaltyHomeBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // These seven ids fill slots 3 to 9. Slot 0 (root), slot 1 (background image) and slot 2
        // (logo) are filled by mapBindings from the layout, which makes the ten slots requested.
        viewIdMap.put(R.id.backButton, 3);
        viewIdMap.put(R.id.coordinator, 4);
        viewIdMap.put(R.id.tabLayout, 5);
        viewIdMap.put(R.id.topBackgroundGray, 6);
        viewIdMap.put(R.id.loyaltyCard, 7);
        viewIdMap.put(R.id.loyaltyChange, 8);
        viewIdMap.put(R.id.viewPager, 9);
    }
    /**
     * Held here because the superclass constructor does not take slot 1; it is the target of the
     * background image call in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView backgroundImage;
    private long mDirtyFlags = -1L;

    public LoyaltyHomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private LoyaltyHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. Slot 1 is left out of
        // this list on purpose and is assigned below.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which is inside the 0x3 mask, so a full invalidation reloads both
                // images even if no card has changed.
                mDirtyFlags = 0x2L;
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
     * Only variable id 1, the id also reported by setLoyaltyCard, is accepted. Other ids return
     * false, and a non-LoyaltyCard value for id 1 fails the cast.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLoyaltyCard((io.prideza.features.newcard.model.LoyaltyCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoyaltyCard(@Nullable io.prideza.features.newcard.model.LoyaltyCard LoyaltyCard) {
        // Stores the card before marking bit 0x1, so the pass triggered by the rebind reads the
        // new card.
        this.loyaltyCardModel = LoyaltyCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.prideza.features.newcard.model.LoyaltyCard loyaltyCard = this.loyaltyCardModel;
        java.lang.String loyaltyCardImage_logo = null;
        java.lang.String loyaltyCardBackground_color = null;
        java.lang.String loyaltyCardBg_logo_url = null;

        // 0x3 covers both bits: a new card (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, all three strings stay null and those nulls are still handed
                // to the image adapters below.
                if (loyaltyCard != null) {
                    // read loyaltyCard.imageLogo
                    loyaltyCardImage_logo = loyaltyCard.getImageLogo();
                    // read loyaltyCard.backgroundColor
                    loyaltyCardBackground_color = loyaltyCard.getBackgroundColor();
                    // read loyaltyCard.bgLogoUrl
                    loyaltyCardBg_logo_url = loyaltyCard.getBgLogoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo gets only its URL. The background gets its URL together with the background
            // colour string as the second argument.
            io.prideza.core.utils.BindingAdapters.imageUrl(this.logoImage, loyaltyCardImage_logo);
            io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder(this.backgroundImage, loyaltyCardBg_logo_url, loyaltyCardBackground_color);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loyaltyCard
        flag 1 (0x2L): null
    flag mapping end*/
}
