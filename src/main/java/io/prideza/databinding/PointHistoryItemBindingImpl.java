/*
 * Binds a PointHistory entry to a point history row: date, points and status text, the loyalty
 * card's name, background colour and logo, and font colours from the entry. setPointHistory sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes the
 * bits under the lock and reads the entry, then its nested LoyaltyCard. When either bit is set, it
 * makes all nine adapter calls in one block.
 */
package io.prideza.databinding;

import android.view.View;

import io.prideza.R;

public final class PointHistoryItemBindingImpl extends io.prideza.databinding.PointHistoryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The chevron has an id but no expression, so it is found by id into slot 7 and its tag is
        // left alone.
        sViewsWithIds.put(R.id.chevronRight, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;

    public PointHistoryItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: 0 root card, 1 inner card, 2 logo image, 3 name, 4 points, 5 status, 6
        // date, 7 chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PointHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.date.setTag(null);
        this.name.setTag(null);
        this.points.setTag(null);
        this.card.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the first pass has all its targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 check, which forces a full pass even with no entry
                // set.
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
        // 5: binding variable id of the point history entry
        if (5 == variableId) {
            // Other ids return false, and a non-PointHistory value throws ClassCastException.
            setPointHistory((io.prideza.features.home.model.PointHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPointHistory(@androidx.annotation.Nullable io.prideza.features.home.model.PointHistory PointHistory) {
        this.mPointHistory = PointHistory;
        synchronized(this) {
            // ORed under the same lock that executeBindings uses, so a pending invalidate bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Clearing the flags at the start means a set that lands mid-pass schedules another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String pointHistoryColorDisabled = null;
        java.lang.String pointHistoryColor = null;
        java.lang.String loyaltyBackgroundColor = null;
        java.lang.String pointHistoryDate = null;
        java.lang.String loyaltyName = null;
        java.lang.String pointHistoryPoints = null;
        java.lang.String loyaltyImageLogo = null;
        io.prideza.features.home.model.PointHistory pointHistory = mPointHistory;
        java.lang.String pointHistoryPointStatus = null;
        io.prideza.features.newcard.model.LoyaltyCard loyalty = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves every string null and loyalty null, so the loyalty block
                // below is skipped too.
                if (pointHistory != null) {
                    // read pointHistory.colorDisabled
                    pointHistoryColorDisabled = pointHistory.getColorDisabled();
                    // read pointHistory.color
                    pointHistoryColor = pointHistory.getColor();
                    // read pointHistory.loyalty
                    loyalty = pointHistory.getLoyalty();
                    // read pointHistory.date
                    pointHistoryDate = pointHistory.getDate();
                    // read pointHistory.points
                    pointHistoryPoints = pointHistory.getPoints();
                    // read pointHistory.pointStatus
                    pointHistoryPointStatus = pointHistory.getPointStatus();
                }


                // The nested card is checked on its own, so an entry with no loyalty still fills
                // date, points and status while name, background and logo stay null.
                if (loyalty != null) {
                    // read pointHistory.loyalty.backgroundColor
                    loyaltyBackgroundColor = loyalty.getBackgroundColor();
                    // read pointHistory.loyalty.imageLogo
                    loyaltyImageLogo = loyalty.getImageLogo();
                    // read pointHistory.loyalty.name
                    loyaltyName = loyalty.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, pointHistoryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, loyaltyName);
            // Name and points both take colorDisabled, while status takes color. For example, an
            // entry whose color and colorDisabled differ shows status in one colour and name and
            // points in the other.
            io.prideza.core.utils.BindingAdapters.setFontColor(this.name, pointHistoryColorDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.points, pointHistoryPoints);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.points, pointHistoryColorDisabled);
            // The background comes from the loyalty card rather than the entry, so entries
            // pointing to the same card share it.
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.card, loyaltyBackgroundColor);
            io.prideza.core.utils.BindingAdapters.imageUrlCenterInside(this.mboundView2, loyaltyImageLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, pointHistoryPointStatus);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.status, pointHistoryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
