/*
 * Binds one Promo model onto a promo detail layout. The constructor collects eleven views, passes
 * six to the superclass, keeps four text views and the root, and forces a full first bind.
 * setPromo records dirty bit 0x1 and requests a rebind. executeBindings then reads the promo's
 * getters once, picks the button label from haveLoyalty, and writes the loyalty name, title,
 * expiry and an HTML-rendered description into the views. A null promo binds null texts and the
 * add-to-wallet label.
 */
package io.prideza.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

@SuppressWarnings("unchecked")
public final class PromoDetailBindingImpl extends PromoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 10; slots 0 to 6 are found by tag.
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.containerImagePromo, 8);
        sViewsWithIds.put(R.id.imagePromo, 9);
        sViewsWithIds.put(R.id.backButton, 10);
    }
    /**
     * Bit 0x1 means the promo changed and 0x2 means a full invalidate. It starts with all bits set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView expiryText;
    @NonNull
    private final TextView descriptionText;

    public PromoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PromoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; slots 1 to 4 and 0
        // are kept below as this class's own fields.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        // Clears the lookup tag of each view found by tag.
        this.convertButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[3];
        this.expiryText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so before any promo is set the button already shows the
        // add-to-wallet label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it; a dropped 0x1 does no harm because mask 0x3
                // treats both bits alike.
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
        // Only id 8 is accepted, the same id setPromo passes to notifyPropertyChanged. Other ids
        // return false, and a wrong type throws ClassCastException.
        if (8 == variableId) {
            setPromo((io.prideza.features.promo.model.Promo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable io.prideza.features.promo.model.Promo Promo) {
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
            mDirtyFlags = 0;
        }
        java.lang.String buttonResourcesGetString = null;
        java.lang.String promoTitle = null;
        java.lang.Boolean promoHaveLoyalty = null;
        io.prideza.features.promo.model.Promo promo = mPromo;
        java.lang.String promoLoyaltyName = null;
        java.lang.String promoValidUntilEnd = null;
        java.lang.String promoDescription = null;
        boolean promoHaveLoyaltyBoolean = false;

        // Either bit 0x1 or 0x2 triggers the full read; with neither set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null promo every string stays null, and haveLoyalty unboxes to false.
                if (promo != null) {
                    // read promo.loyaltyName()
                    promoLoyaltyName = promo.loyaltyName();
                    // read promo.title
                    promoTitle = promo.getTitle();
                    // read promo.haveLoyalty
                    promoHaveLoyalty = promo.getHaveLoyalty();
                    // read promo.validUntilEnd
                    promoValidUntilEnd = promo.getValidUntilEnd();
                    // read promo.description
                    promoDescription = promo.getDescription();
                }

            // read androidx.databinding.ViewDataBinding.safeUnbox(promo.haveLoyalty)
            promoHaveLoyaltyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(promoHaveLoyalty);
            if((dirtyFlags& 0x3L) != 0) {
             if(promoHaveLoyaltyBoolean) {
                  dirtyFlags |= 0x8L;
              } else {
                  dirtyFlags |= 0x4L;
              }
            }
            // button offers point conversion when the loyalty is already held, otherwise adding it to the wallet
            Resources convertButtonResources = convertButton.getResources();
            // Example: haveLoyalty true gives btn_convert_point; false or null (safeUnbox maps
            // null to false) gives btn_add_loyalty_wallet.
            buttonResourcesGetString = promoHaveLoyaltyBoolean ? convertButtonResources.getString(R.string.btn_convert_point) : convertButtonResources.getString(R.string.btn_add_loyalty_wallet);
        }
        // All writes share the 0x3 mask, so any change rewrites every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convertButton, buttonResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, promoLoyaltyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, promoValidUntilEnd);
            // The description goes through the app's renderHtml adapter rather than plain setText.
            io.prideza.core.utils.BindingAdapters.renderHtml(this.descriptionText, promoDescription);
        }
    }
}
