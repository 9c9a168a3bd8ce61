/*
 * Binds a Promo object to a promo card layout. setPromo and setVariable store the promo and mark
 * it dirty. The binding pass in executeBindings reads the promo's list image, title, description
 * and end date and pushes them into the logo image and three text views. The setters and the pass
 * share one piece of state, the mDirtyFlags long, which is guarded by synchronized(this): bit 0x1
 * means the promo changed and bit 0x2 means a full redraw.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class PromoItemBindingImpl extends PromoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag are located through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        // The container image view takes slot 5, after the tagged views in slots 0 to 4, which is
        // why mapBindings below is asked for six slots.
        sViewsWithIds.put(R.id.containerImagePromo, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView promoCard;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView validUntilText;

    public PromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array indexed by slot. The
        // private constructor then casts each slot into a field, so slot numbers here and there
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the container from slot 5 and the logo image from slot 1, and
        // stores them itself; this.logo below is that superclass field.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Each tag carried the marker used to find the view, and it is cleared once the view is
        // held in a field.
        this.logo.setTag(null);
        this.promoCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.promoCard.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.validUntilText = (android.widget.TextView) bindings[4];
        this.validUntilText.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass finds all views
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value and any pending 0x1 bit,
                // since 0x2 alone already makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether a changed promo or a full redraw, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted. Any other id returns false so a generic caller can tell the
        // layout has no such variable; a wrong type for id 8 fails the cast.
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
        this.promo = Promo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to snapshot and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for id 8 before the rebind
        // is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a setPromo that arrives during the
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The promo is read once, so every getter below works on the same object even if setPromo
        // runs meanwhile.
        io.prideza.features.promo.model.Promo promo = this.promo;
        java.lang.String promoListImage = null;
        java.lang.String promoDescription = null;
        java.lang.String promoTitle = null;
        java.lang.String promoValidUntilEnd = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null promo all four strings stay null and are still pushed below, so
                // clearing the promo blanks the card.
                if (promo != null) {
                    // read promo.listImage
                    promoListImage = promo.getListImage();
                    // read promo.description
                    promoDescription = promo.getDescription();
                    // read promo.title
                    promoTitle = promo.getTitle();
                    // read promo.validUntilEnd
                    promoValidUntilEnd = promo.getValidUntilEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through imageUrl and the description through renderHtml, while title
            // and end date use plain setText.
            io.prideza.core.utils.BindingAdapters.imageUrl(this.logo, promoListImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promoTitle);
            io.prideza.core.utils.BindingAdapters.renderHtml(this.descriptionText, promoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validUntilText, promoValidUntilEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
}
