/*
 * Turns a MemberLoyaltyCardV4 into the look of a selectable wallet card. The loyalty object
 * supplies text and background colours, logos and processing time, and a second loyalty getter
 * supplies the points unit. The member card supplies status, balance, offline state and display
 * text. setCard or setVariable sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2, and either
 * bit makes executeBindings rewrite every bound view. Inside that pass, bits 0x4/0x8 are added to
 * the local snapshot to mark showBalance false/true, and 0x10/0x20 mark offline false/true.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class SelectableWalletCardBindingImpl extends SelectableWalletCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding tag, so they fill slots 12 to 15, after the
        // tagged slots 0 to 11.
        sViewsWithIds.put(R.id.cardLayout, 12);
        sViewsWithIds.put(R.id.container_top, 13);
        sViewsWithIds.put(R.id.containerInfo, 14);
        sViewsWithIds.put(R.id.chevronRight, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView processTimeText;
    @NonNull
    private final android.widget.LinearLayout balanceContainer;
    @NonNull
    private final android.widget.TextView pointBalanceText;
    @NonNull
    private final android.widget.TextView unitText;
    @NonNull
    private final android.widget.LinearLayout statusContainer;

    public SelectableWalletCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15, the highest being chevronRight's 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SelectableWalletCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets its seven public views from slots 12, 4, 15, 14, 13, 11 and 3 in its
        // own parameter order.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        // Only tagged views have their tag cleared; the four views found by id are left as they
        // are.
        this.dataText.setTag(null);
        this.offlineOverlay.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        this.processTimeText = (android.widget.TextView) bindings[5];
        this.processTimeText.setTag(null);
        this.balanceContainer = (android.widget.LinearLayout) bindings[6];
        this.balanceContainer.setTag(null);
        this.pointBalanceText = (android.widget.TextView) bindings[7];
        this.pointBalanceText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[8];
        this.unitText.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[9];
        this.statusContainer.setTag(null);
        setRootTag(root);
        // Sets the redraw bit and schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones value and any pending 0x1 bit.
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
        // Id 14 maps to the card; any other id returns false and leaves the binding untouched.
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
            // Setting the bit under the lock pairs with the locked snapshot-and-clear at the start
            // of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setCard arriving mid-pass sets a new bit and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card is read once so all values in this pass come from one object.
        io.prideza.features.membercard.model.MemberLoyaltyCardV4 card = mCard;
        io.prideza.features.newcard.model.LoyaltyCard loyalty = null;
        io.prideza.features.newcard.model.LoyaltyCard loyaltiesBacking = null;
        java.lang.Boolean cardShowBalance = null;
        io.prideza.features.newcard.model.SuccessAddLoyaltyCard cardMemberCard = null;
        java.lang.String loyaltyTextColor = null;
        java.lang.String loyaltyProcessTime = null;
        java.lang.String loyaltyLongLogo = null;
        java.lang.String loyaltyBgLogoUrl = null;
        java.lang.String loyaltyBackgroundColor = null;
        java.lang.String loyaltiesUnit = null;
        boolean showBalance = false;
        java.lang.Boolean memberCardStatusOK = null;
        java.lang.String memberCardStatus = null;
        java.lang.String memberCardPointBalanceDecimal = null;
        java.lang.Boolean cardOffline = null;
        java.lang.String memberCardDisplayData = null;
        boolean statusOK = false;
        boolean offline = false;
        boolean statusNotOK = false;
        java.lang.String statusColor = null;
        boolean showBalanceOff = false;
        boolean balanceGone = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves loyalty, loyalties, showBalance and memberCard null, and the
                // null checks below then keep every derived string null too.
                if (card != null) {
                    // read card.loyalty
                    loyalty = card.getLoyalty();
                    // read card.loyalties
                    loyaltiesBacking = card.getLoyalties();
                    // read card.showBalance
                    cardShowBalance = card.isShowBalance();
                    // read card.memberCard
                    cardMemberCard = card.getMemberCard();
                }
                if (loyalty != null) {
                    // read card.loyalty.textColor
                    loyaltyTextColor = loyalty.getTextColor();
                    // read card.loyalty.processTime
                    loyaltyProcessTime = loyalty.getProcessTime();
                    // read card.loyalty.longLogo
                    loyaltyLongLogo = loyalty.getLongLogo();
                    // read card.loyalty.bgLogoUrl
                    loyaltyBgLogoUrl = loyalty.getBgLogoUrl();
                    // read card.loyalty.backgroundColor
                    loyaltyBackgroundColor = loyalty.getBackgroundColor();
                }
                // The unit comes from getLoyalties, a separate getter from the getLoyalty object
                // used above.
                if (loyaltiesBacking != null) {
                    // read card.loyalties.unit
                    loyaltiesUnit = loyaltiesBacking.getUnit();
                }
                // read safe_unbox(card.showBalance)
                showBalance = androidx.databinding.ViewDataBinding.safeUnbox(cardShowBalance);
                // safeUnbox has turned a null showBalance into false, so a card without the flag
                // takes the 0x4 branch. These bits live only in the local snapshot and select
                // which later steps run.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showBalance) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // A null member card leaves statusOK and offline null, and safeUnbox below makes
                // both false.
                if (cardMemberCard != null) {
                    // read card.memberCard.statusOK
                    memberCardStatusOK = cardMemberCard.isStatusOK();
                    // read card.memberCard.status
                    memberCardStatus = cardMemberCard.getStatus();
                    // read card.memberCard.pointBalanceDecimal
                    memberCardPointBalanceDecimal = cardMemberCard.pointBalanceDecimal();
                    // read card.memberCard.offline
                    cardOffline = cardMemberCard.isOffline();
                    // read card.memberCard.displayData
                    memberCardDisplayData = cardMemberCard.getDisplayData();
                }
                // read safe_unbox(card.memberCard.statusOK)
                statusOK = androidx.databinding.ViewDataBinding.safeUnbox(memberCardStatusOK);
                // read safe_unbox(card.memberCard.offline)
                offline = androidx.databinding.ViewDataBinding.safeUnbox(cardOffline);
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
        // Example: offline true picks the loyalty background colour for the status text, while
        // offline false, including a missing member card, gives the literal "000000".
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.memberCard.offline == true ? card.loyalty.backgroundColor : "000000"
                statusColor = offline ? loyaltyBackgroundColor : "000000";
        }
        // Runs only on the showBalance-false branch. It re-reads isShowBalance from the card, and
        // a null card gives !false, which is true.
        if ((dirtyFlags & 0x4L) != 0) {

                // read !card.showBalance
                showBalanceOff = !androidx.databinding.ViewDataBinding.safeUnbox(card != null ? card.isShowBalance() : null);
        }
        // Example: showBalance false gives showBalanceOff true, so balanceGone is true.
        // showBalance true copies statusOK, so statusOK false gives false and statusOK true gives
        // true. On the true branch showBalanceOff stays false and is not read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.showBalance == true ? card.memberCard.statusOK : !card.showBalance
                balanceGone = showBalance ? statusOK : showBalanceOff;
        }
        // Every view below is written on any pass that saw bit 0x1 or 0x2, whether or not its
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, memberCardDisplayData);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.dataText, loyaltyTextColor);
            // offline from the member card, false when it is missing, drives bindIsGone on the
            // overlay.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.offlineOverlay, offline);
            io.prideza.core.utils.BindingAdapters.imageUrl(this.logoImage, loyaltyLongLogo);
            // The loyalty background colour serves both as the card background and as the
            // placeholder for the background image two lines down.
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.cardView, loyaltyBackgroundColor);
            // The status colour from statusColor is applied before the status string is set on the
            // same text view.
            io.prideza.core.utils.BindingAdapters.setFontColor(this.statusText, statusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, memberCardStatus);
            io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder(this.backgroundImage, loyaltyBgLogoUrl, loyaltyBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processTimeText, loyaltyProcessTime);
            // balanceGone from the showBalance and statusOK rule above is passed to bindIsGone on
            // the balance container.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.balanceContainer, balanceGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointBalanceText, memberCardPointBalanceDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, loyaltiesUnit);
            // A missing member card makes statusOK false, so statusNotOK is true here.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.statusContainer, statusNotOK);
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
