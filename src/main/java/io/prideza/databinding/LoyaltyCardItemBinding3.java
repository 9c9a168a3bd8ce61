/*
 * Binds one loyalty-card item view to the MemberLoyaltyCardV4 held in mCard. setCard and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads the card's loyalty and memberCard data behind null checks, and derives
 * text, colour and visibility values. It pushes those values into the views through the
 * BindingAdapters helpers. The constructor resolves every view reference once, from the array that
 * mapBindings builds.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

public final class LoyaltyCardItemBinding3 extends WalletCardWithArrowBinding  {

    @Nullable 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Tells mapBindings to put the view with id chevronRight at index 10 of its 11-slot array. The
     * private constructor hands that slot to the superclass as an ImageView.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.chevronRight, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Bit 0x1 means the card changed and 0x2 means a full invalidate, and executeBindings works
     * whenever either is set (mask 0x3). Starting at -1 sets every bit, so hasPendingBindings
     * reports true until a binding pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyCardItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private LoyaltyCardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has located it, while the root receives its
        // own tag from setRootTag below.
        this.titleText.setTag(null);
        this.arrowLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even before any card is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. That is harmless
                // because 0x2 alone passes every 0x3 check and refreshes all views.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the card variable
        if (14 == variableId) {
            setCard((MemberLoyaltyCardV4) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 14, telling the caller this layout has no such
            // variable.
            return variableSet;
    }

    @Override
    public final void setCard(@Nullable MemberLoyaltyCardV4 Card) {
        this.mCard = Card;
        synchronized(this) {
            // Updated under the same lock that executeBindings uses to read and reset the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized step means a setCard arriving
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberLoyaltyCardV4 card = this.mCard;
        java.lang.String cardLoyaltyTextColor = null;
        java.lang.String cardLoyaltyBackgroundColor = null;
        java.lang.String cardLoyaltyLongLogo = null;
        java.lang.String cardLoyaltyUnit = null;
        java.lang.String cardLoyaltyBgLogoUrl = null;
        java.lang.String memberCardStatus = null;
        java.lang.String memberCardPointBalanceDecimal = null;
        java.lang.String memberCardDisplayData = null;
        java.lang.String statusTextColor = null;
        java.lang.Boolean dataMemberCardIsStatusOK = null;
        boolean cardShowBalance = false;
        boolean memberCardIsOffline = false;
        boolean unitIsGone = false;
        boolean statusLayoutIsGone = false;
        boolean balanceHidden = false;
        boolean balanceLayoutIsGone = false;

        // A null card leaves every string null, and safeUnbox turns the null Booleans into false.
        // For example, unitIsGone and statusLayoutIsGone become true and statusTextColor becomes
        // "000000".
        if ((dirtyFlags & 0x3L) != 0) {
                io.prideza.features.newcard.model.LoyaltyCard loyalty = null;
                java.lang.Boolean isShowBalance = null;
                io.prideza.features.newcard.model.SuccessAddLoyaltyCard memberCard = null;
                java.lang.Boolean dataMemberCardGetIsOffline = null;

                if (card != null) {
                    // read card.loyalty
                    loyalty = card.getLoyalty();
                    // read card.showBalance
                    isShowBalance = card.isShowBalance();
                    // read card.memberCard
                    memberCard = card.getMemberCard();
                }

                if (loyalty != null) {
                    // read card.loyalty.textColor
                    cardLoyaltyTextColor = loyalty.getTextColor();
                    // read card.loyalty.unit
                    cardLoyaltyUnit = loyalty.getUnit();
                    // read card.loyalty.longLogo
                    cardLoyaltyLongLogo = loyalty.getLongLogo();
                    // read card.loyalty.bgLogoUrl
                    cardLoyaltyBgLogoUrl = loyalty.getBgLogoUrl();
                    // read card.loyalty.backgroundColor
                    cardLoyaltyBackgroundColor = loyalty.getBackgroundColor();
                }
                cardShowBalance = androidx.databinding.ViewDataBinding.safeUnbox(isShowBalance);
            // Sets 0x8 when the balance is shown and 0x4 when it is not. The 0x4 bit gates the
            // balanceHidden computation below.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardShowBalance) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (memberCard != null) {
                    // read card.memberCard.isStatusOK()
                    dataMemberCardIsStatusOK = memberCard.isStatusOK();
                    // read card.memberCard.status
                    memberCardStatus = memberCard.getStatus();
                    // read card.memberCard.pointBalanceDecimal
                    memberCardPointBalanceDecimal = memberCard.pointBalanceDecimal();
                    // read card.memberCard.isOffline()
                    dataMemberCardGetIsOffline = memberCard.isOffline();
                    // read card.memberCard.displayData
                    memberCardDisplayData = memberCard.getDisplayData();
                }

            // safeUnbox maps a null Boolean to false, so a missing memberCard counts as not OK and
            // not offline.
            boolean memberCardStatusOK = androidx.databinding.ViewDataBinding.safeUnbox(dataMemberCardIsStatusOK);
            memberCardIsOffline = androidx.databinding.ViewDataBinding.safeUnbox(dataMemberCardGetIsOffline);
            // Records the offline state as 0x20 (offline) or 0x10 (online) in the local flag copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(memberCardIsOffline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read !card.showBalance
            unitIsGone = !cardShowBalance;
            // read !isStatusOK()
            statusLayoutIsGone = !memberCardStatusOK;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read isOffline() ? card.loyalty.backgroundColor : "000000"
            statusTextColor = memberCardIsOffline ? cardLoyaltyBackgroundColor : "000000";
        }
        // Runs only when the balance is not shown, and it re-reads isShowBalance from the card,
        // which yields true in that case. Otherwise balanceHidden keeps its default of false.
        if ((dirtyFlags & 0x4L) != 0) {
            // read !card.showBalance
            balanceHidden = !androidx.databinding.ViewDataBinding.safeUnbox(card != null ? card.isShowBalance() : null);
        }
        // With showBalance true, the balance layout is gone exactly when isStatusOK is true, so
        // true and true gives gone. With showBalance false, balanceHidden is true and the layout
        // is gone whatever the status.
        if ((dirtyFlags & 0x3L) != 0) {
            // read card.showBalance ? isStatusOK() : !card.showBalance
            balanceLayoutIsGone = cardShowBalance ? androidx.databinding.ViewDataBinding.safeUnbox(dataMemberCardIsStatusOK) : balanceHidden;
        }
        // Every view is written in one block whenever bit 0x1 or 0x2 was set, and the
        // BindingAdapters helpers receive the strings as read, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, memberCardDisplayData);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.titleText, cardLoyaltyTextColor);
            // The arrow layout is hidden for offline cards.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.arrowLayout, memberCardIsOffline);
            io.prideza.core.utils.BindingAdapters.imageUrl(this.arrowImage, cardLoyaltyLongLogo);
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.mboundView0, cardLoyaltyBackgroundColor);
            // The background logo uses the loyalty background colour as its placeholder, the same
            // colour the card itself gets on the line above.
            io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder(this.mboundView1, cardLoyaltyBgLogoUrl, cardLoyaltyBackgroundColor);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.mboundView4, balanceLayoutIsGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, memberCardPointBalanceDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, cardLoyaltyUnit);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.mboundView6, unitIsGone);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.mboundView6, cardLoyaltyTextColor);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.mboundView7, statusLayoutIsGone);
            // Offline status text takes the card background colour, and online status text takes
            // the fixed "000000".
            io.prideza.core.utils.BindingAdapters.setFontColor(this.mboundView8, statusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, memberCardStatus);
        }
    }
}
