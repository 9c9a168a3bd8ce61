/*
 * Binds a MemberLoyaltyCardV4 to the loyalty card detail layout. The card's loyalty branding sets
 * colours and images, and its member card data fills the balance, unit and status views.
 * setMemberCard and invalidateAll set a bit in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, reads each value from the card behind
 * null checks, derives three visibility flags and pushes every value to the views in one pass. No
 * observable fields are registered, so only a new card or a full invalidation causes work.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

/**
 * Keeps the seven views that only this class binds; all other views reach the base class through
 * its constructor.
 */
public final class LoyaltyCardDetailBindingImpl extends LoyaltyCardDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 11 to 23 of the bindings array; slots 0 to 10 are filled from
     * view binding tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.ImageView backgroundLogo;
    private final android.widget.LinearLayout balanceLayout;
    private final android.widget.TextView pointBalanceText;
    private final android.widget.TextView unitText;
    private final android.widget.LinearLayout pointsLayout;
    private final android.widget.TextView statusText;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Pending-work bits: 0x1 means a new member card and 0x2 a full invalidation. Starting at -1
     * marks everything pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 11);
        sViewsWithIds.put(R.id.topBackgroundGray, 12);
        sViewsWithIds.put(R.id.backButton, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.tapToSeeBarcode, 15);
        sViewsWithIds.put(R.id.promosHeader, 16);
        sViewsWithIds.put(R.id.layoutPromo, 17);
        sViewsWithIds.put(R.id.promoRecyclerView, 18);
        sViewsWithIds.put(R.id.viewAllPromos, 19);
        sViewsWithIds.put(R.id.aboutHeader, 20);
        sViewsWithIds.put(R.id.description, 21);
        sViewsWithIds.put(R.id.deleteCardBtn, 22);
        sViewsWithIds.put(R.id.convertPointBtn, 23);
    }

    public LoyaltyCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count, covering indexes 0 through 23 as used by both the id map and the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LoyaltyCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must follow the base constructor's parameter order; a wrong index casts the
        // wrong view and throws ClassCastException.
        super(bindingComponent, root, (android.widget.TextView) bindings[20], (android.widget.FrameLayout) bindings[13], (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[23], (androidx.appcompat.widget.AppCompatButton) bindings[22], (android.widget.TextView) bindings[21], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.cardview.widget.CardView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[18], (android.widget.TextView) bindings[16], (androidx.core.widget.NestedScrollView) bindings[14], (com.facebook.shimmer.ShimmerFrameLayout) bindings[10], (android.widget.TextView) bindings[15], (android.view.View) bindings[12], (android.widget.TextView) bindings[19]);
        // The tags existed only so mapBindings could find these views, so they are reset once the
        // views are captured.
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLogo = (android.widget.ImageView) bindings[2];
        this.backgroundLogo.setTag(null);
        this.balanceLayout = (android.widget.LinearLayout) bindings[5];
        this.balanceLayout.setTag(null);
        this.pointBalanceText = (android.widget.TextView) bindings[6];
        this.pointBalanceText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[7];
        this.unitText.setTag(null);
        this.pointsLayout = (android.widget.LinearLayout) bindings[8];
        this.pointsLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass even if no card is ever set; that pass pushes null values to the
        // views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 lies inside the 0x3 masks in executeBindings, so every
            // card-driven view is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the memberCard variable id, the same id passed to notifyPropertyChanged; any other
        // id changes nothing and returns false.
        if (14 == variableId) {
            setMemberCard((MemberLoyaltyCardV4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMemberCard(MemberLoyaltyCardV4 MemberCard) {
        this.memberCard = MemberCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear id 14 first, then the rebind that reads the new card is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Returns false for every field because this class registers no observable, so no field change
     * marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits together under the lock, so a setter running during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every intermediate starts as null or false, so a null card or nested object leaves the
        // views bound to null or false values.
        java.lang.Boolean memberCardShowBalance = null;
        boolean memberCardIsShowBalance = false;
        java.lang.String memberMemberCardStatus = null;
        java.lang.String memberMemberCardPointBalanceDecimal = null;
        io.prideza.features.newcard.model.LoyaltyCard memberCardLoyalty = null;
        java.lang.String memberCardLoyaltyLongLogo = null;
        java.lang.String memberCardLoyaltyUnit = null;
        io.prideza.features.newcard.model.SuccessAddLoyaltyCard memberMemberCard = null;
        java.lang.String memberCardLoyaltyTextColor = null;
        java.lang.String memberCardLoyaltyBackgroundColor = null;
        java.lang.Boolean memberMemberCardIsStatusOK = null;
        java.lang.String memberCardLoyaltyBgLogoUrl = null;
        io.prideza.features.membercard.model.MemberLoyaltyCardV4 memberCard = this.memberCard;
        boolean memberCardIsShowBalanceNot = false;
        java.lang.String memberMemberCardDisplayData = null;
        boolean memberMemberCardStatusNotOK = false;
        boolean memberCardShowBalanceMemberCardIsShowBalance = false;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null card skips all reads; loyalty and member card stay null, so the blocks
                // below skip too.
                if (memberCard != null) {
                    // read memberCard.loyalty
                    memberCardLoyalty = memberCard.getLoyalty();
                    // read memberCard.isShowBalance()
                    memberCardShowBalance = memberCard.isShowBalance();
                    // read memberCard.MemberCard
                    memberMemberCard = memberCard.getMemberCard();
                }


                if (memberCardLoyalty != null) {
                    // read memberCard.loyalty.textColor
                    memberCardLoyaltyTextColor = memberCardLoyalty.getTextColor();
                    // read memberCard.loyalty.unit
                    memberCardLoyaltyUnit = memberCardLoyalty.getUnit();
                    // read memberCard.loyalty.longLogo
                    memberCardLoyaltyLongLogo = memberCardLoyalty.getLongLogo();
                    // read memberCard.loyalty.bgLogoUrl
                    memberCardLoyaltyBgLogoUrl = memberCardLoyalty.getBgLogoUrl();
                    // read memberCard.loyalty.backgroundColor
                    memberCardLoyaltyBackgroundColor = memberCardLoyalty.getBackgroundColor();
                }
            // safeUnbox turns a null Boolean into false, so a card with no showBalance value takes
            // the not-shown path.
            memberCardIsShowBalance = androidx.databinding.ViewDataBinding.safeUnbox(memberCardShowBalance);
        // Records the branch in the local bit copy only; bit 0x4, the not-shown case, is what the
        // later block tests before computing the negated flag.
        if((dirtyFlags & 0x3L) != 0) {
            if(memberCardIsShowBalance) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                if (memberMemberCard != null) {
                    // read memberCard.MemberCard.isStatusOK()
                    memberMemberCardIsStatusOK = memberMemberCard.isStatusOK();
                    // read memberCard.MemberCard.status
                    memberMemberCardStatus = memberMemberCard.getStatus();
                    // read memberCard.MemberCard.pointBalanceDecimal
                    memberMemberCardPointBalanceDecimal = memberMemberCard.pointBalanceDecimal();
                    // read memberCard.MemberCard.displayData
                    memberMemberCardDisplayData = memberMemberCard.getDisplayData();
                }
            // Flag for the unit text: the inverse of showBalance, so showBalance false gives true.
            memberCardShowBalanceMemberCardIsShowBalance = !memberCardIsShowBalance;
            // A null isStatusOK unboxes to false and the negation below turns it into true, so a
            // missing status counts as not OK for pointsLayout.
            memberMemberCardStatusNotOK = androidx.databinding.ViewDataBinding.safeUnbox(memberMemberCardIsStatusOK);
            memberCardShowBalanceMemberCardIsShowBalance = androidx.databinding.ViewDataBinding.safeUnbox(memberCardShowBalanceMemberCardIsShowBalance);
            memberMemberCardStatusNotOK = !memberMemberCardStatusNotOK;
        }
        // Runs only when the not-shown branch was recorded in this pass; it re-reads isShowBalance
        // and negates it, so a false value or a null card yields true.
        if((dirtyFlags & 0x4L) != 0) {
                if (memberCard != null) {
                    // read memberCard.isShowBalance()
                    memberCardIsShowBalanceNot = androidx.databinding.ViewDataBinding.safeUnbox(memberCard.isShowBalance());
                }
            memberCardIsShowBalanceNot = !memberCardIsShowBalanceNot;
        }
        // Example: showBalance true with isStatusOK true gives true; showBalance true with a null
        // status gives false; showBalance false gives the true computed above.
        if ((dirtyFlags & 0x3L) != 0) {
                // balance layout: status flag when the balance is shown, otherwise the negated show-balance flag
                if(memberCardIsShowBalance) {
                    memberCardIsShowBalance = androidx.databinding.ViewDataBinding.safeUnbox(memberMemberCardIsStatusOK);
                }
                else {
                    memberCardIsShowBalance = memberCardIsShowBalanceNot;
                }
        }
        // Every view update sits under one mask, so all views receive values read in this same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, memberMemberCardDisplayData);
                io.prideza.core.utils.BindingAdapters.setFontColor(this.subtitleText, memberCardLoyaltyTextColor);
                io.prideza.core.utils.BindingAdapters.imageUrl(this.logoImage, memberCardLoyaltyLongLogo);
                io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.cardView, memberCardLoyaltyBackgroundColor);
                // The loyalty background colour doubles as the placeholder argument for the
                // background logo.
                io.prideza.core.utils.BindingAdapters.imageUrlWithPlaceHolder(this.backgroundLogo, memberCardLoyaltyBgLogoUrl, memberCardLoyaltyBackgroundColor);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.balanceLayout, memberCardIsShowBalance);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointBalanceText, memberMemberCardPointBalanceDecimal);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, memberCardLoyaltyUnit);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.unitText, memberCardShowBalanceMemberCardIsShowBalance);
                io.prideza.core.utils.BindingAdapters.setFontColor(this.unitText, memberCardLoyaltyTextColor);
                io.prideza.core.utils.BindingAdapters.bindIsGone(this.pointsLayout, memberMemberCardStatusNotOK);
                // statusText takes the loyalty background colour, not the loyalty text colour.
                io.prideza.core.utils.BindingAdapters.setFontColor(this.statusText, memberCardLoyaltyBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, memberMemberCardStatus);
        }
    }
}
