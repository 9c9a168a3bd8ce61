/*
 * Binds one loyalty-card model onto the views of a confirmation dialog layout. The public
 * constructor locates fourteen views into an array, hands seven to the superclass and keeps seven
 * as its own fields, then forces a first full bind. setLoyaltyCard and invalidateAll only record
 * dirty bits and request a rebind. executeBindings later takes those bits, reads each getter of
 * the card once, derives two visibility values, and writes texts, colors, images and visibility
 * into the views through the framework and app binding adapters. A null card leaves every derived
 * value null or false and is bound the same way.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

/**
 * Concrete binding for the layout. Views listed in sViewsWithIds are looked up by resource id and
 * the rest by the tags mapBindings reads. All state about pending work lives in mDirtyFlags.
 */
@SuppressWarnings("unchecked")
public final class DialogAwesomeBindingImpl extends SuccessAddLoyaltyCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of button_ok and add_another_loyalty to slots 12 and 13 of the bindings array,
     * which are the slots passed third and first to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_ok, 12);
        sViewsWithIds.put(R.id.add_another_loyalty, 13);
    }
    /**
     * Bit 0x1 means the card changed and 0x2 means a full invalidate. executeBindings also ORs 0x4
     * or 0x8 into its local copy to record whether the balance is hidden or visible. The field
     * starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final TextView expiryText;
    @NonNull
    private final TextView pointsText;
    @NonNull
    private final LinearLayout buttonLayout;

    /**
     * mapBindings walks root and fills a fourteen-slot array (indices 0 to 13), which the private
     * constructor unpacks.
     */
    public DialogAwesomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the superclass constructor's parameters; a wrong slot or type
     * fails with ClassCastException at inflation.
     */
    private DialogAwesomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tag mapBindings used to find each of these views.
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Slot 0 is the layout root, which has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.balanceLayout = (android.widget.LinearLayout) bindings[6];
        this.balanceLayout.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[7];
        this.expiryText.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[8];
        this.pointsText.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[9];
        this.buttonLayout.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before a card is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, which drops a pending 0x1. Nothing is lost, because
     * executeBindings treats either bit under mask 0x3 the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and reads them under
     * the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 14 is accepted, the same id setLoyaltyCard passes to notifyPropertyChanged. Any
     * other id returns false and leaves the binding unchanged, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setLoyaltyCard((io.prideza.features.newcard.model.SuccessAddLoyaltyCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the card before raising bit 0x1, so the rebind it requests reads the new value.
     * Observers of property 14 are notified before the rebind is scheduled. Null is allowed and
     * produces an empty bind.
     */
    @Override
    public void setLoyaltyCard(@Nullable io.prideza.features.newcard.model.SuccessAddLoyaltyCard LoyaltyCard) {
        this.mLoyaltyCard = LoyaltyCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the card never trigger a rebind; only
     * setLoyaltyCard or invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so a setter call during this pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loyaltyCardBalanceVisible = null;
        java.lang.String loyaltyCardUnit = null;
        java.lang.String loyaltyCardBgLogoUrl = null;
        java.lang.String loyaltyCardImageLogo = null;
        java.lang.String loyaltyCardName = null;
        java.lang.Boolean loyaltyCardStatusOK = null;
        java.lang.String loyaltyCardDisplayData = null;
        java.lang.String loyaltyCardStatus = null;
        java.lang.String loyaltyCardBgColor = null;
        java.lang.String loyaltyCardTextColor = null;
        io.prideza.features.newcard.model.SuccessAddLoyaltyCard loyaltyCard = mLoyaltyCard;
        java.lang.String valueTextResourcesGetString = null;
        java.lang.String loyaltyCardCardFullName = null;
        boolean loyaltyCardBalanceVisibleBoolean = false;
        boolean loyaltyCardStatusOKBoolean = false;
        boolean notLoyaltyCardStatusOK = false;
        boolean notLoyaltyCardBalanceVisible = false;
        boolean balanceLayoutGone = false;
        java.lang.String loyaltyCardPointBalanceDecimal = null;

        // Either bit 0x1 or 0x2 sends the method through the full read; with neither set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card every local below stays null, and safeUnbox turns the null
                // Booleans into false.
                if (loyaltyCard != null) {
                    // read loyaltyCard.balanceVisible
                    loyaltyCardBalanceVisible = loyaltyCard.isBalanceVisible();
                    // read loyaltyCard.unit
                    loyaltyCardUnit = loyaltyCard.getUnit();
                    // read loyaltyCard.bgLogoUrl
                    loyaltyCardBgLogoUrl = loyaltyCard.getBgLogoUrl();
                    // read loyaltyCard.imageLogo
                    loyaltyCardImageLogo = loyaltyCard.getImageLogo();
                    // read loyaltyCard.name
                    loyaltyCardName = loyaltyCard.getName();
                    // read loyaltyCard.statusOK
                    loyaltyCardStatusOK = loyaltyCard.isStatusOK();
                    // read loyaltyCard.displayData
                    loyaltyCardDisplayData = loyaltyCard.getDisplayData();
                    // read loyaltyCard.status
                    loyaltyCardStatus = loyaltyCard.getStatus();
                    // read loyaltyCard.bgColor
                    loyaltyCardBgColor = loyaltyCard.getBgColor();
                    // read loyaltyCard.textColor
                    loyaltyCardTextColor = loyaltyCard.getTextColor();
                    // read loyaltyCard.cardFullName
                    loyaltyCardCardFullName = loyaltyCard.getCardFullName();
                    // read loyaltyCard.pointBalanceDecimal()
                    loyaltyCardPointBalanceDecimal = loyaltyCard.pointBalanceDecimal();
                }

            // read androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCard.balanceVisible)
            loyaltyCardBalanceVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCardBalanceVisible);
            // read valueText.getResources().getString(R.string.dlg_awesome_desc, loyaltyCard.name)
            valueTextResourcesGetString = valueText.getResources().getString(R.string.dlg_awesome_desc, loyaltyCardName);
            // read androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCard.statusOK)
            loyaltyCardStatusOKBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCardStatusOK);
            // This repeats the outer test, so it is always true here. The 0x4 bit it sets when the
            // balance is hidden is what enables the negation computed just below.
            if((dirtyFlags& 0x3L) != 0) {
              if(loyaltyCardBalanceVisibleBoolean) {
                  dirtyFlags |= 0x8L;
              } else {
                  dirtyFlags |= 0x4L;
              }
            }
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCard.statusOK))
            notLoyaltyCardStatusOK = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!loyaltyCardStatusOKBoolean));
        }
        // Re-reads isBalanceVisible from the card rather than using the unboxed copy. A null card
        // gives safeUnbox(null), which is false, so the result is true.
        if ((dirtyFlags & 0x4L) != 0) {
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCard.balanceVisible))
            notLoyaltyCardBalanceVisible = !androidx.databinding.ViewDataBinding.safeUnbox(loyaltyCard != null ? loyaltyCard.isBalanceVisible() : null);
        }
        // Worked cases: a visible balance with statusOK true gives true; a visible balance with
        // statusOK false gives false; a hidden balance gives true whatever the status.
        if ((dirtyFlags & 0x3L) != 0) {
            // balance row: follows statusOK when the balance is visible, otherwise the negated visibility
            balanceLayoutGone = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(loyaltyCardBalanceVisibleBoolean ? loyaltyCardStatusOKBoolean : notLoyaltyCardBalanceVisible));
        }
        // Every view write sits under the same 0x3 mask, so any card change or invalidate rewrites
        // all views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            // The description is formatted from dlg_awesome_desc with the card name as its
            // argument, using valueText's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextResourcesGetString);
            io.prideza.core.utils.BindingAdapters.imageUrl((this.iconImage), (loyaltyCardImageLogo));
            io.prideza.core.utils.BindingAdapters.setBackgroundColor((this.cardView), (loyaltyCardBgColor));
            io.prideza.core.utils.BindingAdapters.setFontColor((this.subtitleText), (loyaltyCardTextColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, loyaltyCardDisplayData);
            io.prideza.core.utils.BindingAdapters.setFontColor((this.footerText), (loyaltyCardTextColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, loyaltyCardCardFullName);
            // The title uses the background color as its font color, and logoImage below uses the
            // same color for its placeholder, while subtitle and footer use the text color.
            io.prideza.core.utils.BindingAdapters.setFontColor((this.titleText), (loyaltyCardBgColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loyaltyCardStatus);
            io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder((this.logoImage), (loyaltyCardBgLogoUrl), (loyaltyCardBgColor));
            // Receives the balanceLayoutGone value traced above. The two setText calls after it
            // fill in the decimal point balance and the unit.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.balanceLayout, balanceLayoutGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, loyaltyCardPointBalanceDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, loyaltyCardUnit);
            // The button row receives the negated status, which is true when statusOK is false or
            // the card is null.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.buttonLayout, notLoyaltyCardStatusOK);
        }
    }
}
