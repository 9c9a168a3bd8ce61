/*
 * Binds a member loyalty card view from a single MemberLoyaltyCardV4: card name, display data,
 * point balance, unit, logo, card background and the visibility of the balance views.
 * setMemberCard stores the card in the superclass field, sets dirty bit 0x1, notifies property 14
 * and requests a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears these bits
 * under the lock, walks the card, its loyalty and its inner card with a null check at each level,
 * then pushes every value through the project's binding adapters in one step. Views mapped by id
 * are passed to the superclass without data.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.prideza.R;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

public final class MemberCardBinding extends CardDetailBarcodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 16 are views looked up by id; slot 0 is the root layout and slot 2 the background
    // image held here.
    sViewsWithIds.put(R.id.memberCard, 9);
    sViewsWithIds.put(R.id.dlgDeleteCard, 10);
    sViewsWithIds.put(R.id.memberCardInfo, 11);
    sViewsWithIds.put(R.id.dlgCardBarcode, 12);
    sViewsWithIds.put(R.id.showPointBalance, 13);
    sViewsWithIds.put(R.id.dlgConvertPointBtn, 14);
    sViewsWithIds.put(R.id.dlgAboutThisCard, 15);
    sViewsWithIds.put(R.id.dlgClose, 16);
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  // views
  private final RelativeLayout rootLayout;
  private final ImageView backgroundImage;

  public MemberCardBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots cover indexes 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private MemberCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[15], (ImageView) bindings[12], (ImageView) bindings[16], (AppCompatButton) bindings[14], (FrameLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (ImageView) bindings[3], (CardView) bindings[1], (FrameLayout) bindings[9], (RelativeLayout) bindings[11], (RelativeLayout) bindings[13]);
    // Clears the tags of the seven bound views held by the superclass, then of the two held here.
    this.nameText.setTag(null);
    this.dataText.setTag(null);
    this.pointBalanceText.setTag(null);
    this.unitText.setTag(null);
    this.balanceText.setTag(null);
    this.logoImage.setTag(null);
    this.cardView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundImage = (ImageView) bindings[2];
    this.backgroundImage.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass runs even before a card is set.
    invalidateAll();
  }

  @Override
  public final void setMemberCard(MemberLoyaltyCardV4 memberCard) {
    // Stored in memberLoyaltyCard, a superclass field that executeBindings reads back.
    this.memberLoyaltyCard = memberCard;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MemberLoyaltyCardV4 memberCard = this.memberLoyaltyCard;
    boolean memberCardIsShowBalanceViewGone = false;
    String memberCardLoyaltyTextColor = null;
    String memberCardMemberCardCardFullName = null;
    String memberCardLoyaltyUnit = null;
    String memberCardLoyaltyLongLogo = null;
    Boolean memberCardIsShowBalance = null;
    String memberCardLoyaltyBgLogoUrl = null;
    io.prideza.features.newcard.model.LoyaltyCard memberCardLoyalty = null;
    io.prideza.features.newcard.model.SuccessAddLoyaltyCard memberCardMemberCard = null;
    String memberCardMemberCardDisplayData = null;
    String memberCardMemberCardPointBalanceDecimalResult = null;
    String memberCardLoyaltyBackgroundColor = null;

    // 0x3 is card changed or full refresh; any bit set redoes the whole read-and-apply pass, as no
    // value is bound separately.
    if ((dirtyFlags & 0x3L) != 0) {



        if (memberCard != null) {
          // read memberCard.loyalty
          memberCardLoyalty = memberCard.getLoyalty();
          // read memberCard.isShowBalance
          memberCardIsShowBalance = memberCard.isShowBalance();
          // read memberCard.memberCard
          memberCardMemberCard = memberCard.getMemberCard();
        }
        // Checked on its own, so a card with a null loyalty still gets its name, data and balance
        // read below while colour, unit and images stay null.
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


        // read !memberCard.isShowBalance
        memberCardIsShowBalanceViewGone = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(memberCardIsShowBalance)));


        // A null inner card leaves name, display data and point balance null.
        if (memberCardMemberCard != null) {
          // read memberCard.memberCard.cardFullName
          memberCardMemberCardCardFullName = memberCardMemberCard.getCardFullName();
          // read memberCard.memberCard.pointBalanceDecimal()
          memberCardMemberCardPointBalanceDecimalResult = memberCardMemberCard.pointBalanceDecimal();
          // read memberCard.memberCard.displayData
          memberCardMemberCardDisplayData = memberCardMemberCard.getDisplayData();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, memberCardMemberCardCardFullName);
      // The loyalty text colour is applied to both the name and data texts; a null colour is
      // passed on as is.
      io.prideza.core.utils.BindingAdapters.setFontColor(this.nameText, memberCardLoyaltyTextColor);
      TextViewBindingAdapter.setText(this.dataText, memberCardMemberCardDisplayData);
      io.prideza.core.utils.BindingAdapters.setFontColor(this.dataText, memberCardLoyaltyTextColor);
      TextViewBindingAdapter.setText(this.pointBalanceText, memberCardMemberCardPointBalanceDecimalResult);
      // The gone flag is the negation of isShowBalance after safeUnbox turns null into false, so a
      // null card or null isShowBalance gives true and isShowBalance true gives false; the same
      // flag drives the point balance, unit and balance views.
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.pointBalanceText, memberCardIsShowBalanceViewGone);
      TextViewBindingAdapter.setText(this.unitText, memberCardLoyaltyUnit);
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.unitText, memberCardIsShowBalanceViewGone);
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.balanceText, memberCardIsShowBalanceViewGone);
      io.prideza.core.utils.BindingAdapters.imageUrl(this.logoImage, memberCardLoyaltyLongLogo);
      // The loyalty background colour is used twice: for the card view and, together with
      // bgLogoUrl, for the background image.
      io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.cardView, memberCardLoyaltyBackgroundColor);
      io.prideza.core.utils.BindingAdapters.setDrawableBgColor(this.backgroundImage, memberCardLoyaltyBgLogoUrl, memberCardLoyaltyBackgroundColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 14 is accepted, cast to MemberLoyaltyCardV4; any other id returns false.
    boolean variableSet = true;
    if (14 == variableId) {
      setMemberCard((MemberLoyaltyCardV4) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
