/*
 * Renders a MemberLoyaltyCardV4 as a wallet card using the same rules as the selectable card,
 * without the processing-time text and without setting the card's background colour. setCard sets
 * bit 0x1 of mDirtyFlags and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the object's lock, derives status colour, balance visibility and offline state, then
 * pushes them with colours, logos and texts into the card's views.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class WalletCardBindingImpl extends WalletCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all ten views carry binding tags and fill slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.LinearLayout balanceContainer;
    @NonNull
    private final android.widget.TextView pointBalanceText;
    @NonNull
    private final android.widget.TextView unitText;
    @NonNull
    private final android.widget.LinearLayout statusContainer;
    @NonNull
    private final android.widget.TextView statusText;

    public WalletCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match the tagged indices 0 to 9 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WalletCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the display text from slot 3, the overlay from slot 9 and the logo
        // from slot 2.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        this.dataText.setTag(null);
        this.offlineOverlay.setTag(null);
        this.logoImage.setTag(null);
        // The private views take the remaining slots 0, 1 and 4 to 8, each cast to the type the
        // layout places there.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.balanceContainer = (android.widget.LinearLayout) bindings[4];
        this.balanceContainer.setTag(null);
        this.pointBalanceText = (android.widget.TextView) bindings[5];
        this.pointBalanceText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[6];
        this.unitText.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[7];
        this.statusContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first pass can write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the initial all-ones value, leaving only the redraw bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the card; anything else returns false without touching the binding.
        if (14 == variableId) {
            setCard((io.prideza.features.membercard.model.MemberLoyaltyCardV4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable io.prideza.features.membercard.model.MemberLoyaltyCardV4 Card) {
        this.mCard = Card;
        synchronized(this) {
            // Set under the lock that executeBindings uses to snapshot and clear, so this change
            // cannot be lost mid-pass.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding for id 14 are told before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Later setter calls set new bits after this clear and earn another pass.
            mDirtyFlags = 0;
        }
        // One read of mCard keeps every value in this pass from the same card.
        io.prideza.features.membercard.model.MemberLoyaltyCardV4 card = mCard;
        io.prideza.features.newcard.model.LoyaltyCard loyalty = null;
        io.prideza.features.newcard.model.LoyaltyCard cardLoyalties = null;
        java.lang.Boolean cardShowBalance = null;
        io.prideza.features.newcard.model.SuccessAddLoyaltyCard cardMemberCard = null;
        java.lang.String loyaltyTextColor = null;
        java.lang.String loyaltyLongLogo = null;
        java.lang.String loyaltyBgLogoUrl = null;
        java.lang.String loyaltyBackgroundColor = null;
        java.lang.String loyaltiesUnit = null;
        boolean showBalance = false;
        java.lang.Boolean memberCardStatusOK = null;
        java.lang.String memberCardStatus = null;
        java.lang.String memberCardPointBalanceDecimal = null;
        java.lang.Boolean memberCardOffline = null;
        java.lang.String memberCardDisplayData = null;
        boolean statusOK = false;
        boolean offline = false;
        boolean statusNotOK = false;
        java.lang.String statusColor = null;
        boolean showBalanceOff = false;
        boolean balanceGone = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves all four sub-values null, and the later null checks keep
                // their strings null.
                if (card != null) {
                    // read card.loyalty
                    loyalty = card.getLoyalty();
                    // read card.loyalties
                    cardLoyalties = card.getLoyalties();
                    // read card.showBalance
                    cardShowBalance = card.isShowBalance();
                    // read card.memberCard
                    cardMemberCard = card.getMemberCard();
                }
                if (loyalty != null) {
                    // read card.loyalty.textColor
                    loyaltyTextColor = loyalty.getTextColor();
                    // read card.loyalty.longLogo
                    loyaltyLongLogo = loyalty.getLongLogo();
                    // read card.loyalty.bgLogoUrl
                    loyaltyBgLogoUrl = loyalty.getBgLogoUrl();
                    // read card.loyalty.backgroundColor
                    loyaltyBackgroundColor = loyalty.getBackgroundColor();
                }
                // Only the unit is read from getLoyalties; colours and logos come from the
                // getLoyalty object.
                if (cardLoyalties != null) {
                    // read card.loyalties.unit
                    loyaltiesUnit = cardLoyalties.getUnit();
                }
                // read safe_unbox(card.showBalance)
                showBalance = androidx.databinding.ViewDataBinding.safeUnbox(cardShowBalance);
                // A null showBalance has become false through safeUnbox, so it lands in the 0x4
                // branch.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showBalance) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Without a member card, statusOK and offline both unbox to false, and the status,
                // balance and display strings stay null.
                if (cardMemberCard != null) {
                    // read card.memberCard.statusOK
                    memberCardStatusOK = cardMemberCard.isStatusOK();
                    // read card.memberCard.status
                    memberCardStatus = cardMemberCard.getStatus();
                    // read card.memberCard.pointBalanceDecimal
                    memberCardPointBalanceDecimal = cardMemberCard.pointBalanceDecimal();
                    // read card.memberCard.offline
                    memberCardOffline = cardMemberCard.isOffline();
                    // read card.memberCard.displayData
                    memberCardDisplayData = cardMemberCard.getDisplayData();
                }
                // read safe_unbox(card.memberCard.statusOK)
                statusOK = androidx.databinding.ViewDataBinding.safeUnbox(memberCardStatusOK);
                // read safe_unbox(card.memberCard.offline)
                offline = androidx.databinding.ViewDataBinding.safeUnbox(memberCardOffline);
                // These offline bits go only into the local snapshot.
                if((dirtyFlags & 0x3L) != 0) {
                    if(offline) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read !safe_unbox(card.memberCard.statusOK)
                statusNotOK = !statusOK;
        }
        // Example: offline true uses the loyalty background colour for the status text, while
        // offline false gives "000000".
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.memberCard.offline == true ? card.loyalty.backgroundColor : "000000"
                statusColor = offline ? loyaltyBackgroundColor : "000000";
        }
        // Only on the showBalance-false branch. It reads isShowBalance again and treats a null
        // card as false, giving true.
        if ((dirtyFlags & 0x4L) != 0) {

                // read !card.showBalance
                showBalanceOff = !androidx.databinding.ViewDataBinding.safeUnbox(card != null ? card.isShowBalance() : null);
        }
        // Example: showBalance false leads to balanceGone true. showBalance true with statusOK
        // false leads to false, and with statusOK true leads to true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.showBalance == true ? card.memberCard.statusOK : !card.showBalance
                balanceGone = showBalance ? statusOK : showBalanceOff;
        }
        // All views are rewritten whenever the snapshot had bit 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, memberCardDisplayData);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.dataText, loyaltyTextColor);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.offlineOverlay, offline);
            io.prideza.core.utils.BindingAdapters.imageUrl(this.logoImage, loyaltyLongLogo);
            // The background colour is passed along with the image URL as the placeholder colour.
            io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder(this.backgroundImage, loyaltyBgLogoUrl, loyaltyBackgroundColor);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.balanceContainer, balanceGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointBalanceText, memberCardPointBalanceDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, loyaltiesUnit);
            // statusNotOK, true when the member card is missing or not OK, goes to bindIsGone on
            // the status container.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.statusContainer, statusNotOK);
            // The colour is applied before the status text is set on the same view.
            io.prideza.core.utils.BindingAdapters.setFontColor(this.statusText, statusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, memberCardStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
        flag 2 (0x4L): card.showBalance == false
        flag 3 (0x8L): card.showBalance == true
        flag 4 (0x10L): card.memberCard.offline == false
        flag 5 (0x20L): card.memberCard.offline == true
    flag mapping end*/
}
