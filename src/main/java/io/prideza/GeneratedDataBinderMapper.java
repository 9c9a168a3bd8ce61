/*
 * Turns a layout id plus the tag on an inflated root view into a new binding object for one of
 * this app's 66 layouts, and also maps tags back to layout ids and small integer ids to property
 * names. A static SparseIntArray first turns each R.layout value into a local index from 1 to 66.
 * getDataBinder switches on that index, checks that the view's tag is exactly the expected
 * "layout/<name>_0" string, and then constructs the matching binding class with the component and
 * view. Unknown layout ids and tags give null or 0 instead of an error. All lookup tables are
 * filled once in static initializers, and this class only reads them after that.
 */
package io.prideza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import io.prideza.databinding.SelectFormNewCardBindingImpl;
import io.prideza.databinding.DialogAwesomeBindingImpl;
import io.prideza.databinding.NotificationsBindingImpl;
import io.prideza.databinding.NotificationSettingsBindingImpl;
import io.prideza.databinding.OnboardingBindingImpl;
import io.prideza.databinding.PromoDetailBindingImpl;
import io.prideza.databinding.RegisterPinBinding;
import io.prideza.databinding.RegisterFragmentBinding;
import io.prideza.databinding.RegisterSocialBinding;
import io.prideza.databinding.LoyaltyOnBoardingBinding;
import io.prideza.databinding.ChangePinBinding2;
import io.prideza.databinding.SocialLogoBinding;
import io.prideza.databinding.ContactInfoBinding;
import io.prideza.databinding.ProfileEditBinding;
import io.prideza.databinding.SingleRelativeLayoutBinding;
import io.prideza.databinding.ConversionSuccessBindingImpl;
import io.prideza.databinding.ConversionToastBindingImpl;
import io.prideza.databinding.TurnOnFaceIdBindingImpl;
import io.prideza.databinding.CategorySearchBindingImpl;
import io.prideza.databinding.BottomCountryPickerBindingImpl;
import io.prideza.databinding.BottomFilterBindingImpl;
import io.prideza.databinding.BottomSelectAccountBindingImpl;
import io.prideza.databinding.BottomSheetListBinding;
import io.prideza.databinding.MemberCardBinding;
import io.prideza.databinding.ConversionDialogBindingImpl;
import io.prideza.databinding.ConversionSummaryDialogBinding;
import io.prideza.databinding.DialogPopUpBindingImpl;
import io.prideza.databinding.RateUsButtonBindingImpl;
import io.prideza.databinding.SearchListBindingImpl;
import io.prideza.databinding.ConvertBindingImpl;
import io.prideza.databinding.PointHistoryBindingImpl;
import io.prideza.databinding.PromoBindingImpl;
import io.prideza.databinding.AccountSettingsBinding;
import io.prideza.databinding.HomeWalletBinding2;
import io.prideza.databinding.ConversionSuccessBinding2;
import io.prideza.databinding.ConversionDetailBinding;
import io.prideza.databinding.CategoryCardBindingImpl;
import io.prideza.databinding.ConversionRateItemBindingImpl;
import io.prideza.databinding.CountryPickerItemBindingImpl;
import io.prideza.databinding.SimpleLayoutBindingImpl;
import io.prideza.databinding.PromoImageBindingImpl;
import io.prideza.databinding.ItemTitleBindingImpl;
import io.prideza.databinding.FeaturedPromoBindingImpl;
import io.prideza.databinding.LoyaltyCardItemBindingImpl;
import io.prideza.databinding.LoyaltyCardItemBindingImpl2;
import io.prideza.databinding.NotificationItemBindingImpl;
import io.prideza.databinding.NotificationPromoItemBindingImpl;
import io.prideza.databinding.NotificationSettingsItemBindingImpl;
import io.prideza.databinding.PointHistoryItemBindingImpl;
import io.prideza.databinding.PromoItemBindingImpl;
import io.prideza.databinding.RecentSearchItemBindingImpl;
import io.prideza.databinding.WalletCardBindingImpl;
import io.prideza.databinding.SelectableWalletCardBindingImpl;
import io.prideza.databinding.LoyaltyCardItemBinding3;
import io.prideza.databinding.RegisterOTPBinding;
import io.prideza.databinding.RegisterPinBindingImpl;
import io.prideza.databinding.PinEntryBindingImpl;
import io.prideza.databinding.ConvertNominalBinding;
import io.prideza.databinding.ConvertBindingImpl2;
import io.prideza.databinding.RegisterPinBindingImpl2;
import io.prideza.databinding.LoyaltyCardDetailBindingImpl;
import io.prideza.databinding.MainBindingImpl;
import io.prideza.databinding.MemberWalletBindingImpl;
import io.prideza.databinding.NewCardFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every lookup goes through static tables. Any instance therefore
 * behaves like any other, and callers need no particular call order. The four overrides are
 * independent of each other. They stay consistent only as long as layoutIds, the tag strings in
 * getDataBinder and InnerLayoutIdLookup describe the same 66 layouts.
 */
public final class GeneratedDataBinderMapper extends DataBinderMapper {
  /**
   * The local indices run from 1 to 66 with no gaps, grouped by layout prefix. Each one must stay
   * positive and unique. getDataBinder reads the 0 that SparseIntArray.get returns for a missing
   * key as "not one of these layouts", so an index of 0 would never be reached.
   */
  private static final int LAYOUT_ACTIVITYCONVERSIONRATE = 1;

  private static final int LAYOUT_ACTIVITYDISPACHER = 2;

  private static final int LAYOUT_ACTIVITYINPUTOTP = 3;

  private static final int LAYOUT_ACTIVITYLOGINPIN = 4;

  private static final int LAYOUT_ACTIVITYLOGINPINNOFINGERPRINT = 5;

  private static final int LAYOUT_ACTIVITYLOYALTYCONVERT = 6;

  private static final int LAYOUT_ACTIVITYLOYALTYCONVERTCONFIRMATION = 7;

  private static final int LAYOUT_ACTIVITYLOYALTYCONVERTPINCONFIRMATION = 8;

  private static final int LAYOUT_ACTIVITYLOYALTYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEMBERCARD = 11;

  private static final int LAYOUT_ACTIVITYNEWCARDCUSTOMFORM = 12;

  private static final int LAYOUT_ACTIVITYNEWCARDSELECT = 13;

  private static final int LAYOUT_ACTIVITYNEWCARDSELECTFORM = 14;

  private static final int LAYOUT_ACTIVITYNEWCARDSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYONBOARDING = 18;

  private static final int LAYOUT_ACTIVITYPROMODETAIL = 19;

  private static final int LAYOUT_ACTIVITYREGISTERCREATEPIN = 20;

  private static final int LAYOUT_ACTIVITYREGISTERLOGIN = 21;

  private static final int LAYOUT_ACTIVITYREGISTERSOCIALMEDIA = 22;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 23;

  private static final int LAYOUT_ACTIVITYSETTINGSCHANGEPIN = 24;

  private static final int LAYOUT_ACTIVITYSETTINGSCONNECTWITHUS = 25;

  private static final int LAYOUT_ACTIVITYSETTINGSCONTACTUS = 26;

  private static final int LAYOUT_ACTIVITYSETTINGSPROFILEEDIT = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILHISTORY = 29;

  private static final int LAYOUT_ACTIVITYTRANSACTIONSUCCESS = 30;

  private static final int LAYOUT_ACTIVITYTURNONFACEID = 31;

  /**
   * The dlg_ layouts take indices 32 to 41, directly after the 31 activity_ layouts.
   */
  private static final int LAYOUT_DLGBOTTOMCONVERSIONRATELOYALTY = 32;

  private static final int LAYOUT_DLGBOTTOMCOUNTRYPICKER = 33;

  private static final int LAYOUT_DLGBOTTOMFILTER = 34;

  private static final int LAYOUT_DLGBOTTOMSELECTACCOUNT = 35;

  private static final int LAYOUT_DLGBOTTOMSORTING = 36;

  private static final int LAYOUT_DLGCARDDETAILBARCODE = 37;

  private static final int LAYOUT_DLGCONVERTNOTENOUGHPOINT = 38;

  private static final int LAYOUT_DLGINSUFFICIENTBALANCE = 39;

  private static final int LAYOUT_DLGPOPUP = 40;

  private static final int LAYOUT_DLGRATEUSBUTTON = 41;

  /**
   * The fragment_ layouts take indices 42 to 47.
   */
  private static final int LAYOUT_FRAGMENTFROMCONVERSIONRATE = 42;

  private static final int LAYOUT_FRAGMENTHOMECONVERT = 43;

  private static final int LAYOUT_FRAGMENTHOMEHISTORY = 44;

  private static final int LAYOUT_FRAGMENTHOMEPROMO = 45;

  private static final int LAYOUT_FRAGMENTHOMESETTINGS = 46;

  private static final int LAYOUT_FRAGMENTHOMEWALLET = 47;

  /**
   * Indices 48 and 49 cover the two layout_ layouts. They are matched in the first switch of
   * getDataBinder, like every index up to 50.
   */
  private static final int LAYOUT_LAYOUTBOTTOMCONVERSIONDETAIL = 48;

  private static final int LAYOUT_LAYOUTCONVERSIONDETAIL = 49;

  /**
   * Index 50 is the last one handled by the first switch in getDataBinder. Every list item layout
   * after it, from 51 to 66, is matched in the second switch.
   */
  private static final int LAYOUT_LISTITEMCATEGORY = 50;

  private static final int LAYOUT_LISTITEMCONVERSIONRATE = 51;

  private static final int LAYOUT_LISTITEMCOUNTRYPICKER = 52;

  private static final int LAYOUT_LISTITEMDETAILPROMO = 53;

  private static final int LAYOUT_LISTITEMFAQ = 54;

  private static final int LAYOUT_LISTITEMFEATUREDPROMO = 55;

  private static final int LAYOUT_LISTITEMLOYALTYCARD = 56;

  private static final int LAYOUT_LISTITEMLOYALTYCARDNOCHECK = 57;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 58;

  private static final int LAYOUT_LISTITEMNOTIFICATIONPROMO = 59;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGS = 60;

  private static final int LAYOUT_LISTITEMPOINTHISTORY = 61;

  private static final int LAYOUT_LISTITEMPROMO = 62;

  private static final int LAYOUT_LISTITEMRECENTSEARCH = 63;

  private static final int LAYOUT_LISTITEMWALLETCARD = 64;

  private static final int LAYOUT_LISTITEMWALLETCARDSELECTABLE = 65;

  /**
   * 66 is the highest index and equals the number of layouts, which is also the initial capacity
   * given to layoutIds and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LISTITEMWALLETCARDWITHARROW = 66;

  // Maps layout resource ids to the local layout indices above
  private static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
    // Each put pairs one R.layout value with its local index. SparseIntArray keeps keys sorted and
    // finds them by binary search, so the order of these puts does not matter. A repeated key
    // would silently replace the earlier index.
    layoutIds.put(R.layout.activity_conversion_rate, LAYOUT_ACTIVITYCONVERSIONRATE);
    layoutIds.put(R.layout.activity_dispacher, LAYOUT_ACTIVITYDISPACHER);
    layoutIds.put(R.layout.activity_input_otp, LAYOUT_ACTIVITYINPUTOTP);
    layoutIds.put(R.layout.activity_login_pin, LAYOUT_ACTIVITYLOGINPIN);
    layoutIds.put(R.layout.activity_login_pin_no_fingerprint, LAYOUT_ACTIVITYLOGINPINNOFINGERPRINT);
    layoutIds.put(R.layout.activity_loyalty_convert, LAYOUT_ACTIVITYLOYALTYCONVERT);
    layoutIds.put(R.layout.activity_loyalty_convert_confirmation, LAYOUT_ACTIVITYLOYALTYCONVERTCONFIRMATION);
    layoutIds.put(R.layout.activity_loyalty_convert_pin_confirmation, LAYOUT_ACTIVITYLOYALTYCONVERTPINCONFIRMATION);
    layoutIds.put(R.layout.activity_loyalty_detail, LAYOUT_ACTIVITYLOYALTYDETAIL);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_member_card, LAYOUT_ACTIVITYMEMBERCARD);
    layoutIds.put(R.layout.activity_newcard_custom_form, LAYOUT_ACTIVITYNEWCARDCUSTOMFORM);
    layoutIds.put(R.layout.activity_newcard_select, LAYOUT_ACTIVITYNEWCARDSELECT);
    layoutIds.put(R.layout.activity_newcard_select_form, LAYOUT_ACTIVITYNEWCARDSELECTFORM);
    layoutIds.put(R.layout.activity_newcard_success, LAYOUT_ACTIVITYNEWCARDSUCCESS);
    layoutIds.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    layoutIds.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_promo_detail, LAYOUT_ACTIVITYPROMODETAIL);
    layoutIds.put(R.layout.activity_register_create_pin, LAYOUT_ACTIVITYREGISTERCREATEPIN);
    layoutIds.put(R.layout.activity_register_login, LAYOUT_ACTIVITYREGISTERLOGIN);
    layoutIds.put(R.layout.activity_register_social_media, LAYOUT_ACTIVITYREGISTERSOCIALMEDIA);
    layoutIds.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    layoutIds.put(R.layout.activity_settings_change_pin, LAYOUT_ACTIVITYSETTINGSCHANGEPIN);
    layoutIds.put(R.layout.activity_settings_connect_with_us, LAYOUT_ACTIVITYSETTINGSCONNECTWITHUS);
    layoutIds.put(R.layout.activity_settings_contactus, LAYOUT_ACTIVITYSETTINGSCONTACTUS);
    layoutIds.put(R.layout.activity_settings_profile_edit, LAYOUT_ACTIVITYSETTINGSPROFILEEDIT);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_transaction_detail_history, LAYOUT_ACTIVITYTRANSACTIONDETAILHISTORY);
    layoutIds.put(R.layout.activity_transaction_success, LAYOUT_ACTIVITYTRANSACTIONSUCCESS);
    layoutIds.put(R.layout.activity_turn_on_face_id, LAYOUT_ACTIVITYTURNONFACEID);
    // From here the dlg_ layouts follow. Each entry needs a matching case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup, otherwise the layout resolves here but nowhere else.
    layoutIds.put(R.layout.dlg_bottom_conversion_rate_loyalty, LAYOUT_DLGBOTTOMCONVERSIONRATELOYALTY);
    layoutIds.put(R.layout.dlg_bottom_country_picker, LAYOUT_DLGBOTTOMCOUNTRYPICKER);
    layoutIds.put(R.layout.dlg_bottom_filter, LAYOUT_DLGBOTTOMFILTER);
    layoutIds.put(R.layout.dlg_bottom_select_account, LAYOUT_DLGBOTTOMSELECTACCOUNT);
    layoutIds.put(R.layout.dlg_bottom_sorting, LAYOUT_DLGBOTTOMSORTING);
    layoutIds.put(R.layout.dlg_card_detail_barcode, LAYOUT_DLGCARDDETAILBARCODE);
    layoutIds.put(R.layout.dlg_convert_not_enough_point, LAYOUT_DLGCONVERTNOTENOUGHPOINT);
    layoutIds.put(R.layout.dlg_insufficient_balance, LAYOUT_DLGINSUFFICIENTBALANCE);
    layoutIds.put(R.layout.dlg_pop_up, LAYOUT_DLGPOPUP);
    layoutIds.put(R.layout.dlg_rate_us_button, LAYOUT_DLGRATEUSBUTTON);
    layoutIds.put(R.layout.fragment_from_conversion_rate, LAYOUT_FRAGMENTFROMCONVERSIONRATE);
    layoutIds.put(R.layout.fragment_home_convert, LAYOUT_FRAGMENTHOMECONVERT);
    layoutIds.put(R.layout.fragment_home_history, LAYOUT_FRAGMENTHOMEHISTORY);
    layoutIds.put(R.layout.fragment_home_promo, LAYOUT_FRAGMENTHOMEPROMO);
    layoutIds.put(R.layout.fragment_home_settings, LAYOUT_FRAGMENTHOMESETTINGS);
    layoutIds.put(R.layout.fragment_home_wallet, LAYOUT_FRAGMENTHOMEWALLET);
    layoutIds.put(R.layout.layout_bottom_conversion_detail, LAYOUT_LAYOUTBOTTOMCONVERSIONDETAIL);
    layoutIds.put(R.layout.layout_conversion_detail, LAYOUT_LAYOUTCONVERSIONDETAIL);
    // list_item_category is the only list item layout whose index, 50, falls in the first switch.
    // All later list item layouts are matched in the second one.
    layoutIds.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    layoutIds.put(R.layout.list_item_conversion_rate, LAYOUT_LISTITEMCONVERSIONRATE);
    layoutIds.put(R.layout.list_item_country_picker, LAYOUT_LISTITEMCOUNTRYPICKER);
    layoutIds.put(R.layout.list_item_detail_promo, LAYOUT_LISTITEMDETAILPROMO);
    layoutIds.put(R.layout.list_item_faq, LAYOUT_LISTITEMFAQ);
    layoutIds.put(R.layout.list_item_featured_promo, LAYOUT_LISTITEMFEATUREDPROMO);
    layoutIds.put(R.layout.list_item_loyalty_card, LAYOUT_LISTITEMLOYALTYCARD);
    layoutIds.put(R.layout.list_item_loyalty_card_no_check, LAYOUT_LISTITEMLOYALTYCARDNOCHECK);
    layoutIds.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    layoutIds.put(R.layout.list_item_notification_promo, LAYOUT_LISTITEMNOTIFICATIONPROMO);
    layoutIds.put(R.layout.list_item_notification_settings, LAYOUT_LISTITEMNOTIFICATIONSETTINGS);
    layoutIds.put(R.layout.list_item_point_history, LAYOUT_LISTITEMPOINTHISTORY);
    layoutIds.put(R.layout.list_item_promo, LAYOUT_LISTITEMPROMO);
    layoutIds.put(R.layout.list_item_recent_search, LAYOUT_LISTITEMRECENTSEARCH);
    layoutIds.put(R.layout.list_item_wallet_card, LAYOUT_LISTITEMWALLETCARD);
    layoutIds.put(R.layout.list_item_wallet_card_selectable, LAYOUT_LISTITEMWALLETCARDSELECTABLE);
    layoutIds.put(R.layout.list_item_wallet_card_with_arrow, LAYOUT_LISTITEMWALLETCARDWITHARROW);
  }

  /**
   * Looks up the local index and validates the view's tag before it builds anything. It then
   * returns a new binding instance on every call, so nothing is cached. It returns null for a
   * layout id missing from layoutIds. It throws if the layout is known but the tag is null or
   * differs from the single expected string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that is absent. An id from another module or an
    // unknown layout therefore comes back as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A 0 index skips all work and falls through to return null. This means the tag of a view
    // belonging to an unknown layout is never read or checked.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the 66. A null view would throw
      // a NullPointerException here.
      final Object tag = view.getTag();
      // A missing tag is treated as an error for every known layout. It is reported as a plain
      // RuntimeException, separate from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indices 1 to 50. Every case either returns or throws, so control leaves this switch
      // normally only for indices 51 to 66, which the second switch handles.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONVERSIONRATE: {
          // The call is "literal".equals(tag) rather than tag.equals(...). A tag that is not a
          // String, or a String that differs in any character, fails the test and reaches the
          // throw below. For example, "layout/activity_conversion_rate_1" throws.
          if("layout/activity_conversion_rate_0".equals(tag)) {
            // The class is written fully qualified because it is not among the imports.
            // Constructing it behaves exactly as it would with an import.
            return new io.prideza.databinding.LoyaltyHomeBinding(component, view);
          }
          // String concatenation uses the tag's toString, so the message shows the actual value
          // received, whatever its type.
          throw new IllegalArgumentException("The tag for activity_conversion_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPACHER: {
          if("layout/activity_dispacher_0".equals(tag)) {
            // The binding class chosen depends only on the local index. The tag merely confirms
            // it, so matching a different class to a layout means editing this line, not the
            // table.
            return new SimpleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dispacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTOTP: {
          if("layout/activity_input_otp_0".equals(tag)) {
            return new RegisterOTPBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPIN: {
          if("layout/activity_login_pin_0".equals(tag)) {
            // activity_login_pin and activity_login_pin_no_fingerprint below map to different
            // classes. Swapping the two constructors would hand each layout the other's binding
            // type.
            return new RegisterPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPINNOFINGERPRINT: {
          if("layout/activity_login_pin_no_fingerprint_0".equals(tag)) {
            return new PinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pin_no_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYCONVERT: {
          if("layout/activity_loyalty_convert_0".equals(tag)) {
            return new ConvertNominalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYCONVERTCONFIRMATION: {
          if("layout/activity_loyalty_convert_confirmation_0".equals(tag)) {
            return new ConvertBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_convert_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYCONVERTPINCONFIRMATION: {
          if("layout/activity_loyalty_convert_pin_confirmation_0".equals(tag)) {
            // Three layouts map to three distinct classes: RegisterPinBindingImpl,
            // RegisterPinBindingImpl2 and RegisterPinBinding. Which one is built is decided by the
            // case alone.
            return new RegisterPinBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_convert_pin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYDETAIL: {
          if("layout/activity_loyalty_detail_0".equals(tag)) {
            return new LoyaltyCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCARD: {
          if("layout/activity_member_card_0".equals(tag)) {
            return new MemberWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCARDCUSTOMFORM: {
          if("layout/activity_newcard_custom_form_0".equals(tag)) {
            return new NewCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newcard_custom_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCARDSELECT: {
          if("layout/activity_newcard_select_0".equals(tag)) {
            // Like the first case, this class is named with its full package because it has no
            // import.
            return new io.prideza.databinding.ActivityNewcardSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newcard_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCARDSELECTFORM: {
          if("layout/activity_newcard_select_form_0".equals(tag)) {
            return new SelectFormNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newcard_select_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCARDSUCCESS: {
          if("layout/activity_newcard_success_0".equals(tag)) {
            return new DialogAwesomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newcard_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if("layout/activity_notification_list_0".equals(tag)) {
            return new NotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
          if("layout/activity_notification_settings_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMODETAIL: {
          if("layout/activity_promo_detail_0".equals(tag)) {
            return new PromoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCREATEPIN: {
          if("layout/activity_register_create_pin_0".equals(tag)) {
            return new RegisterPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_create_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERLOGIN: {
          if("layout/activity_register_login_0".equals(tag)) {
            return new RegisterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSOCIALMEDIA: {
          if("layout/activity_register_social_media_0".equals(tag)) {
            return new RegisterSocialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_social_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if("layout/activity_register_success_0".equals(tag)) {
            return new LoyaltyOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSCHANGEPIN: {
          if("layout/activity_settings_change_pin_0".equals(tag)) {
            return new ChangePinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSCONNECTWITHUS: {
          if("layout/activity_settings_connect_with_us_0".equals(tag)) {
            return new SocialLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_connect_with_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSCONTACTUS: {
          if("layout/activity_settings_contactus_0".equals(tag)) {
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSPROFILEEDIT: {
          if("layout/activity_settings_profile_edit_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SingleRelativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILHISTORY: {
          if("layout/activity_transaction_detail_history_0".equals(tag)) {
            // activity_transaction_detail_history builds ConversionSuccessBindingImpl. The
            // similarly named ConversionSuccessBinding2 belongs to index 48, so the two must not
            // be confused when editing.
            return new ConversionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONSUCCESS: {
          if("layout/activity_transaction_success_0".equals(tag)) {
            return new ConversionToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNONFACEID: {
          if("layout/activity_turn_on_face_id_0".equals(tag)) {
            return new TurnOnFaceIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_on_face_id is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMCONVERSIONRATELOYALTY: {
          if("layout/dlg_bottom_conversion_rate_loyalty_0".equals(tag)) {
            // The class chosen for a dlg_ layout need not share its name. Here
            // dlg_bottom_conversion_rate_loyalty builds CategorySearchBindingImpl.
            return new CategorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_conversion_rate_loyalty is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMCOUNTRYPICKER: {
          if("layout/dlg_bottom_country_picker_0".equals(tag)) {
            return new BottomCountryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_country_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMFILTER: {
          if("layout/dlg_bottom_filter_0".equals(tag)) {
            return new BottomFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMSELECTACCOUNT: {
          if("layout/dlg_bottom_select_account_0".equals(tag)) {
            return new BottomSelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMSORTING: {
          if("layout/dlg_bottom_sorting_0".equals(tag)) {
            return new BottomSheetListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCARDDETAILBARCODE: {
          if("layout/dlg_card_detail_barcode_0".equals(tag)) {
            return new MemberCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_card_detail_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCONVERTNOTENOUGHPOINT: {
          if("layout/dlg_convert_not_enough_point_0".equals(tag)) {
            return new ConversionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_convert_not_enough_point is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGINSUFFICIENTBALANCE: {
          if("layout/dlg_insufficient_balance_0".equals(tag)) {
            return new ConversionSummaryDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_insufficient_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGPOPUP: {
          if("layout/dlg_pop_up_0".equals(tag)) {
            return new DialogPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGRATEUSBUTTON: {
          if("layout/dlg_rate_us_button_0".equals(tag)) {
            return new RateUsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_rate_us_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFROMCONVERSIONRATE: {
          if("layout/fragment_from_conversion_rate_0".equals(tag)) {
            return new SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_from_conversion_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONVERT: {
          if("layout/fragment_home_convert_0".equals(tag)) {
            // fragment_home_convert builds ConvertBindingImpl, while
            // activity_loyalty_convert_confirmation, at index 7, builds ConvertBindingImpl2.
            return new ConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHISTORY: {
          if("layout/fragment_home_history_0".equals(tag)) {
            return new PointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPROMO: {
          if("layout/fragment_home_promo_0".equals(tag)) {
            return new PromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESETTINGS: {
          if("layout/fragment_home_settings_0".equals(tag)) {
            return new AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWALLET: {
          if("layout/fragment_home_wallet_0".equals(tag)) {
            return new HomeWalletBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMCONVERSIONDETAIL: {
          if("layout/layout_bottom_conversion_detail_0".equals(tag)) {
            return new ConversionSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_conversion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONVERSIONDETAIL: {
          if("layout/layout_conversion_detail_0".equals(tag)) {
            return new ConversionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_conversion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORY: {
          if("layout/list_item_category_0".equals(tag)) {
            // This is the last case of the first switch. Index 50 returns or throws here, and no
            // later code runs for it.
            return new CategoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
        }
      }
      // Reached only for indices 51 to 66. As an example, R.layout.list_item_faq maps to 54, which
      // has no case above, so the first switch is skipped and case 54 below compares the tag with
      // "layout/list_item_faq_0".
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMCONVERSIONRATE: {
          if("layout/list_item_conversion_rate_0".equals(tag)) {
            return new ConversionRateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversion_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOUNTRYPICKER: {
          if("layout/list_item_country_picker_0".equals(tag)) {
            return new CountryPickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_country_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDETAILPROMO: {
          if("layout/list_item_detail_promo_0".equals(tag)) {
            return new PromoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detail_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFAQ: {
          if("layout/list_item_faq_0".equals(tag)) {
            // A tag of exactly "layout/list_item_faq_0" builds ItemTitleBindingImpl. Any other
            // tag, such as one ending in "_1", throws with the received value in the message.
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATUREDPROMO: {
          if("layout/list_item_featured_promo_0".equals(tag)) {
            return new FeaturedPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_featured_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOYALTYCARD: {
          if("layout/list_item_loyalty_card_0".equals(tag)) {
            // list_item_loyalty_card and list_item_loyalty_card_no_check build
            // LoyaltyCardItemBindingImpl and LoyaltyCardItemBindingImpl2.
            // list_item_wallet_card_with_arrow builds LoyaltyCardItemBinding3.
            return new LoyaltyCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOYALTYCARDNOCHECK: {
          if("layout/list_item_loyalty_card_no_check_0".equals(tag)) {
            return new LoyaltyCardItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loyalty_card_no_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if("layout/list_item_notification_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONPROMO: {
          if("layout/list_item_notification_promo_0".equals(tag)) {
            return new NotificationPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONSETTINGS: {
          if("layout/list_item_notification_settings_0".equals(tag)) {
            return new NotificationSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOINTHISTORY: {
          if("layout/list_item_point_history_0".equals(tag)) {
            return new PointHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMO: {
          if("layout/list_item_promo_0".equals(tag)) {
            return new PromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTSEARCH: {
          if("layout/list_item_recent_search_0".equals(tag)) {
            return new RecentSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLETCARD: {
          if("layout/list_item_wallet_card_0".equals(tag)) {
            return new WalletCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallet_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLETCARDSELECTABLE: {
          if("layout/list_item_wallet_card_selectable_0".equals(tag)) {
            return new SelectableWalletCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallet_card_selectable is invalid. Received: " + tag);
        }
        // 66 is the last index in layoutIds. Together with the first switch, every value the table
        // can return has a case.
        case  LAYOUT_LISTITEMWALLETCARDWITHARROW: {
          if("layout/list_item_wallet_card_with_arrow_0".equals(tag)) {
            return new LoyaltyCardItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallet_card_with_arrow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index was 0. Every index from 1 to 66 has a case that either returns
    // or throws.
    return null;
  }

  /**
   * The overload for a layout spread over several root views. It returns null for a null or empty
   * array. For a known layout it checks only that the first view has a tag, and throws if it does
   * not. It then returns null in every case without constructing any binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and for length 0 comes before views[0]. An empty array would otherwise
    // throw ArrayIndexOutOfBoundsException there.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, 0 means the layout id is not in layoutIds, and the tag is left
    // unread.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 is examined. A null first element throws NullPointerException,
      // and the tags of later elements are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a non-null tag has passed the check, since none of the 66 layouts has a
    // case in this overload.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id, reversing the tag check in getDataBinder. The
   * value 0 stands for "no such layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Only an exact string match succeeds. "layout/list_item_faq_0" gives R.layout.list_item_faq,
    // while "layout/list_item_faq_1" or "list_item_faq" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer id to its property name through InnerBrLookup. For example, 13 gives
   * "viewModel" and 0 gives "_all". Any id outside 0 to 18, including negative ones, returns null,
   * because SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh single-element list on each call, so callers can change it without affecting
   * later calls. The one entry is a new DataBinderMapperImpl from the baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Accessing sKeys triggers initialization of this nested class. Its table is therefore built
   * only on the first call to convertBrIdToString. The JVM runs the static block once, before any
   * read.
   */
  static final class InnerBrLookup {
    /**
     * Holds 19 entries with contiguous keys from 0 to 18. The initial capacity of 20 leaves room
     * for one more before the array has to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 is "_all", the only name here that starts with an underscore. The keys from 1 upward
      // are ordinary property names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "destination");
      sKeys.put(3, "source");
      sKeys.put(4, "isActive");
      sKeys.put(5, "pointHistory");
      sKeys.put(6, "point");
      sKeys.put(7, "sourceLoyalty");
      sKeys.put(8, "promo");
      sKeys.put(9, "itemName");
      sKeys.put(10, "unit");
      sKeys.put(11, "destLoyalty");
      sKeys.put(12, "balance");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "model");
      sKeys.put(15, "faqTitle");
      sKeys.put(16, "countryPicker");
      sKeys.put(17, "card");
      // 18 is the highest key, so convertBrIdToString returns null for 19 and above.
      sKeys.put(18, "conversion");
    }
  }

  /**
   * Built on first use by getLayoutId, just like InnerBrLookup. Each key must equal, character for
   * character, the tag literal in the matching getDataBinder case. Each value must be a key of
   * layoutIds.
   */
  static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 66 up to 128 buckets. With the default 0.75 load
     * factor it resizes only after 96 entries, so the 66 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Round trip example: getLayoutId("layout/activity_conversion_rate_0") returns
      // R.layout.activity_conversion_rate. layoutIds maps that to 1, and case 1 in getDataBinder
      // accepts the same tag string.
      sKeys.put("layout/activity_conversion_rate_0", R.layout.activity_conversion_rate);
      sKeys.put("layout/activity_dispacher_0", R.layout.activity_dispacher);
      sKeys.put("layout/activity_input_otp_0", R.layout.activity_input_otp);
      sKeys.put("layout/activity_login_pin_0", R.layout.activity_login_pin);
      sKeys.put("layout/activity_login_pin_no_fingerprint_0", R.layout.activity_login_pin_no_fingerprint);
      sKeys.put("layout/activity_loyalty_convert_0", R.layout.activity_loyalty_convert);
      sKeys.put("layout/activity_loyalty_convert_confirmation_0", R.layout.activity_loyalty_convert_confirmation);
      sKeys.put("layout/activity_loyalty_convert_pin_confirmation_0", R.layout.activity_loyalty_convert_pin_confirmation);
      sKeys.put("layout/activity_loyalty_detail_0", R.layout.activity_loyalty_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_card_0", R.layout.activity_member_card);
      sKeys.put("layout/activity_newcard_custom_form_0", R.layout.activity_newcard_custom_form);
      sKeys.put("layout/activity_newcard_select_0", R.layout.activity_newcard_select);
      sKeys.put("layout/activity_newcard_select_form_0", R.layout.activity_newcard_select_form);
      sKeys.put("layout/activity_newcard_success_0", R.layout.activity_newcard_success);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_promo_detail_0", R.layout.activity_promo_detail);
      sKeys.put("layout/activity_register_create_pin_0", R.layout.activity_register_create_pin);
      sKeys.put("layout/activity_register_login_0", R.layout.activity_register_login);
      sKeys.put("layout/activity_register_social_media_0", R.layout.activity_register_social_media);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_settings_change_pin_0", R.layout.activity_settings_change_pin);
      sKeys.put("layout/activity_settings_connect_with_us_0", R.layout.activity_settings_connect_with_us);
      sKeys.put("layout/activity_settings_contactus_0", R.layout.activity_settings_contactus);
      sKeys.put("layout/activity_settings_profile_edit_0", R.layout.activity_settings_profile_edit);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transaction_detail_history_0", R.layout.activity_transaction_detail_history);
      sKeys.put("layout/activity_transaction_success_0", R.layout.activity_transaction_success);
      sKeys.put("layout/activity_turn_on_face_id_0", R.layout.activity_turn_on_face_id);
      sKeys.put("layout/dlg_bottom_conversion_rate_loyalty_0", R.layout.dlg_bottom_conversion_rate_loyalty);
      sKeys.put("layout/dlg_bottom_country_picker_0", R.layout.dlg_bottom_country_picker);
      sKeys.put("layout/dlg_bottom_filter_0", R.layout.dlg_bottom_filter);
      sKeys.put("layout/dlg_bottom_select_account_0", R.layout.dlg_bottom_select_account);
      sKeys.put("layout/dlg_bottom_sorting_0", R.layout.dlg_bottom_sorting);
      sKeys.put("layout/dlg_card_detail_barcode_0", R.layout.dlg_card_detail_barcode);
      sKeys.put("layout/dlg_convert_not_enough_point_0", R.layout.dlg_convert_not_enough_point);
      sKeys.put("layout/dlg_insufficient_balance_0", R.layout.dlg_insufficient_balance);
      sKeys.put("layout/dlg_pop_up_0", R.layout.dlg_pop_up);
      sKeys.put("layout/dlg_rate_us_button_0", R.layout.dlg_rate_us_button);
      sKeys.put("layout/fragment_from_conversion_rate_0", R.layout.fragment_from_conversion_rate);
      sKeys.put("layout/fragment_home_convert_0", R.layout.fragment_home_convert);
      sKeys.put("layout/fragment_home_history_0", R.layout.fragment_home_history);
      sKeys.put("layout/fragment_home_promo_0", R.layout.fragment_home_promo);
      sKeys.put("layout/fragment_home_settings_0", R.layout.fragment_home_settings);
      sKeys.put("layout/fragment_home_wallet_0", R.layout.fragment_home_wallet);
      sKeys.put("layout/layout_bottom_conversion_detail_0", R.layout.layout_bottom_conversion_detail);
      sKeys.put("layout/layout_conversion_detail_0", R.layout.layout_conversion_detail);
      sKeys.put("layout/list_item_category_0", R.layout.list_item_category);
      sKeys.put("layout/list_item_conversion_rate_0", R.layout.list_item_conversion_rate);
      sKeys.put("layout/list_item_country_picker_0", R.layout.list_item_country_picker);
      sKeys.put("layout/list_item_detail_promo_0", R.layout.list_item_detail_promo);
      sKeys.put("layout/list_item_faq_0", R.layout.list_item_faq);
      sKeys.put("layout/list_item_featured_promo_0", R.layout.list_item_featured_promo);
      sKeys.put("layout/list_item_loyalty_card_0", R.layout.list_item_loyalty_card);
      sKeys.put("layout/list_item_loyalty_card_no_check_0", R.layout.list_item_loyalty_card_no_check);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
      sKeys.put("layout/list_item_notification_promo_0", R.layout.list_item_notification_promo);
      sKeys.put("layout/list_item_notification_settings_0", R.layout.list_item_notification_settings);
      sKeys.put("layout/list_item_point_history_0", R.layout.list_item_point_history);
      sKeys.put("layout/list_item_promo_0", R.layout.list_item_promo);
      sKeys.put("layout/list_item_recent_search_0", R.layout.list_item_recent_search);
      sKeys.put("layout/list_item_wallet_card_0", R.layout.list_item_wallet_card);
      sKeys.put("layout/list_item_wallet_card_selectable_0", R.layout.list_item_wallet_card_selectable);
      // This entry closes the table. A layout added later needs an index constant, a layoutIds
      // entry, a getDataBinder case and a line here, or one of the lookups will miss it.
      sKeys.put("layout/list_item_wallet_card_with_arrow_0", R.layout.list_item_wallet_card_with_arrow);
    }
  }
}
