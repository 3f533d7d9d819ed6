package com.solvofen.lumiapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppBarBinding;
import app.databinding.CarAddOnBinding;
import app.databinding.ComposeContainerBinding3;
import app.databinding.ComposeContainerBindingImpl;
import app.databinding.ComposeFrameBinding;
import app.databinding.ComposeHostBinding2;
import app.databinding.ComposeScreenBinding;
import app.databinding.ComposeSectionBinding;
import app.databinding.ComposeSlotContentBinding;
import app.databinding.ComposeSlotSimpleBinding;
import app.databinding.FrameComposeBinding;
import app.databinding.GuestPickerCardBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.ListingItemBindingImpl;
import app.databinding.PaidStatusBinding;
import app.databinding.PriceSummaryBindingImpl;
import app.databinding.QuantityPriceBinding;
import app.databinding.SectionBinding;
import app.databinding.SimpleBindingImpl;
import app.databinding.SplashBindingImpl2;

/**
 * Maps layout resource ids from this module to their binding classes and builds each binding from
 * an inflated root view. Every case checks the root's layout tag before it builds anything, so a
 * view inflated from a different layout is rejected rather than bound with the wrong casts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 20 and must stay unique and above zero. Zero is
   * reserved because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "not a layout of this module".
   */
  private static final int LAYOUT_COMPOSE = 1;
  private static final int LAYOUT_COMPOSECONTAINER = 2;
  private static final int LAYOUT_COMPOSEONLY = 3;
  private static final int LAYOUT_COMPOSEONLYBINDINGBASE = 4;
  private static final int LAYOUT_COMPOSESCREEN = 5;
  private static final int LAYOUT_COMPOSESECTION = 6;
  private static final int LAYOUT_COMPOSESLOT = 7;
  private static final int LAYOUT_COMPOSESLOTBASE = 8;
  private static final int LAYOUT_COMPOSEVIEWCONTAINER = 9;
  private static final int LAYOUT_FRAGMENTMODELYEARSELECTION = 10;
  private static final int LAYOUT_GUESTPICKER = 11;
  private static final int LAYOUT_INCLUDEDAILYKM = 12;
  private static final int LAYOUT_INCLUDEUNLIMITEDKM = 13;
  private static final int LAYOUT_ITEMSETTINGS = 14;
  private static final int LAYOUT_PAIDSTATUS = 15;
  private static final int LAYOUT_FRAGMENTEXTENSIONSUMMARY = 16;
  private static final int LAYOUT_SIMPLECOMPOSE = 17;
  private static final int LAYOUT_ACTIVITYSPLASH = 18;
  private static final int LAYOUT_BOOKINGADDON = 19;
  private static final int LAYOUT_LISTINGBASE = 20;
  // Part F's layouts take numbers from 61 up.
  private static final int LAYOUT_CAMERAFRAGMENT = 61;
  private static final int LAYOUT_EXTRAKMPOLICY = 62;
  private static final int LAYOUT_FRAGMENTWEBREDIRECTION = 63;
  private static final int LAYOUT_BOOKINGCANCELLATION = 64;
  private static final int LAYOUT_BOOKINGCANCELLATIONFRAGMENT = 65;
  private static final int LAYOUT_CANCELLATIONREASON = 66;
  private static final int LAYOUT_ITEMCANCELREASON = 67;
  private static final int LAYOUT_PAYMENTSELECTION = 68;
  private static final int LAYOUT_INCLUDEDETAILSPRICE = 69;
  private static final int LAYOUT_INCLUDEPRICEBREAKDOWN = 70;
  private static final int LAYOUT_INCLUDEBOOKINGSUMMARY = 71;
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENT = 72;
  private static final int LAYOUT_PAYBYCARD = 73;
  private static final int LAYOUT_DRIVERINFO = 74;
  private static final int LAYOUT_BOOKINGCONFIRMATION = 75;
  private static final int LAYOUT_INCLUDEIMAGEMAGNIFIER = 76;
  private static final int LAYOUT_INCLUDEUPLOADITEM = 77;
  private static final int LAYOUT_INCLUDECONFIRMATIONITEM = 78;
  private static final int LAYOUT_INCLUDECREDITCARDREQUIRED = 79;
  private static final int LAYOUT_IMAGESOURCEDIALOG = 80;
  private static final int LAYOUT_MYBOOKINGBASE = 21;
  private static final int LAYOUT_INCLUDESIGNIN = 22;
  // Part E's layouts take numbers from 41 up.
  private static final int LAYOUT_HOME = 41;
  private static final int LAYOUT_SEARCH = 42;
  private static final int LAYOUT_COMPOSEONLYBRANCHES = 43;
  private static final int LAYOUT_FRAGMENTCOMPOSEBASE = 44;
  private static final int LAYOUT_CARLISTING = 45;
  private static final int LAYOUT_INCLUDECARLISTINGHEADER = 46;
  private static final int LAYOUT_FEATUREROW = 47;
  // Part E's car details layouts take numbers from 51 up.
  private static final int LAYOUT_FRAGMENTCARDETAILS = 51;
  // Part E's second helper (car details rest): 57-60 and 130-139.
  private static final int LAYOUT_INCLUDECOMPOSEVIEW = 57;
  private static final int LAYOUT_FRAGMENTUITOOLBAR = 52;
  private static final int LAYOUT_CARLISTINGFILTER = 53;
  private static final int LAYOUT_CARLISTINGMAKEITEM = 54;
  private static final int LAYOUT_CARLISTINGSUGGESTIONITEM = 55;
  private static final int LAYOUT_PROMOCODES = 56;
  private static final int LAYOUT_PROMOCODE = 120;
  private static final int LAYOUT_DIALOGPROMOCONGRATS = 121;

  // Part C's layouts take numbers from 180 up.
  private static final int LAYOUT_BOOKINGTABS = 180;
  private static final int LAYOUT_ITEMCARDETAILSFEATURE = 181;

  // Part F2's layouts take numbers from 160 up.
  private static final int LAYOUT_BOOKINGSUMMARY = 160;

  // Part D's layouts take numbers from 81 up.
  private static final int LAYOUT_LOGIN = 81;
  private static final int LAYOUT_LOGINEMAIL = 82;
  private static final int LAYOUT_VERIFY = 83;
  private static final int LAYOUT_REGISTERBASE = 84;
  private static final int LAYOUT_REGISTERLOGIN = 85;
  private static final int LAYOUT_COUNTRYSELECT = 86;
  private static final int LAYOUT_ITEMCOUNTRY = 87;
  private static final int LAYOUT_PROFILE = 88;
  private static final int LAYOUT_PROFILEINFO = 89;
  private static final int LAYOUT_UPDATEPROFILE = 90;

  /**
   * Capacity 25 equals the number of entries put below, so the array never has to grow. Raise it
   * if a layout is added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  /**
   * Layouts whose bindings stay out of the build (src/pending/java/app/databinding; README, part C):
   *   activity_debug_splash -> SplashBindingImpl
   *   item_booking_listing -> MyBookingItemBindingImpl
   */
  private static final android.util.SparseArray<String> LAYOUT_TAGS = new android.util.SparseArray<String>();

  static {
    // Keys are the R.layout ids and values are the local numbers above. A layout left out of this
    // table makes both getDataBinder overloads return null for it, even if a case exists in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose, LAYOUT_COMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_container, LAYOUT_COMPOSECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_only, LAYOUT_COMPOSEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_only_binding_base, LAYOUT_COMPOSEONLYBINDINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_screen, LAYOUT_COMPOSESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_section, LAYOUT_COMPOSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_slot, LAYOUT_COMPOSESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_slot_base, LAYOUT_COMPOSESLOTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_view_container, LAYOUT_COMPOSEVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_year_selection, LAYOUT_FRAGMENTMODELYEARSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_picker, LAYOUT_GUESTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_daily_km, LAYOUT_INCLUDEDAILYKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_unlimited_km, LAYOUT_INCLUDEUNLIMITEDKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paid_status, LAYOUT_PAIDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extension_summary, LAYOUT_FRAGMENTEXTENSIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_compose, LAYOUT_SIMPLECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_addon, LAYOUT_BOOKINGADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_base, LAYOUT_LISTINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment, LAYOUT_CAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_km_policy, LAYOUT_EXTRAKMPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_summary, LAYOUT_BOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_redirection, LAYOUT_FRAGMENTWEBREDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_cancellation, LAYOUT_BOOKINGCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_cancellation_fragment, LAYOUT_BOOKINGCANCELLATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_reason, LAYOUT_CANCELLATIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_selection, LAYOUT_PAYMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_by_card, LAYOUT_PAYBYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_details_price, LAYOUT_INCLUDEDETAILSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_price_breakdown, LAYOUT_INCLUDEPRICEBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_booking_summary, LAYOUT_INCLUDEBOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_document, LAYOUT_FRAGMENTUPLOADDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_info, LAYOUT_DRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_confirmation, LAYOUT_BOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_magnifier, LAYOUT_INCLUDEIMAGEMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_upload_item, LAYOUT_INCLUDEUPLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_confirmation_item, LAYOUT_INCLUDECONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_credit_card_required, LAYOUT_INCLUDECREDITCARDREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_source_dialog, LAYOUT_IMAGESOURCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_booking_base, LAYOUT_MYBOOKINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_signin, LAYOUT_INCLUDESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_only_branches, LAYOUT_COMPOSEONLYBRANCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_base, LAYOUT_FRAGMENTCOMPOSEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details, LAYOUT_FRAGMENTCARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_view, LAYOUT_INCLUDECOMPOSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing, LAYOUT_CARLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_listing_header, LAYOUT_INCLUDECARLISTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_row, LAYOUT_FEATUREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_tabs, LAYOUT_BOOKINGTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_details_feature, LAYOUT_ITEMCARDETAILSFEATURE);
    LAYOUT_TAGS.put(R.layout.booking_tabs, "layout/booking_tabs_0");
    LAYOUT_TAGS.put(R.layout.item_car_details_feature, "layout/item_car_details_feature_0");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_select, LAYOUT_COUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui_toolbar, LAYOUT_FRAGMENTUITOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_info, LAYOUT_PROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_profile, LAYOUT_UPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing_filter, LAYOUT_CARLISTINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing_make_item, LAYOUT_CARLISTINGMAKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_codes, LAYOUT_PROMOCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_code, LAYOUT_PROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_congrats, LAYOUT_DIALOGPROMOCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing_suggestion_item, LAYOUT_CARLISTINGSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_email, LAYOUT_LOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify, LAYOUT_VERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_base, LAYOUT_REGISTERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_login, LAYOUT_REGISTERLOGIN);
    LAYOUT_TAGS.put(R.layout.login, "layout/login_0");
    LAYOUT_TAGS.put(R.layout.login_email, "layout/login_email_0");
    LAYOUT_TAGS.put(R.layout.verify, "layout/verify_0");
    LAYOUT_TAGS.put(R.layout.register_base, "layout/register_base_0");
    LAYOUT_TAGS.put(R.layout.register_login, "layout/register_login_0");
    LAYOUT_TAGS.put(R.layout.country_select, "layout/country_select_0");
    LAYOUT_TAGS.put(R.layout.item_country, "layout/item_country_0");
    LAYOUT_TAGS.put(R.layout.profile, "layout/profile_0");
    LAYOUT_TAGS.put(R.layout.profile_info, "layout/profile_info_0");
    LAYOUT_TAGS.put(R.layout.update_profile, "layout/update_profile_0");
    LAYOUT_TAGS.put(R.layout.compose, "layout/compose_0");
    LAYOUT_TAGS.put(R.layout.compose_container, "layout/compose_container_0");
    LAYOUT_TAGS.put(R.layout.compose_only, "layout/compose_only_0");
    LAYOUT_TAGS.put(R.layout.compose_only_binding_base, "layout/compose_only_binding_base_0");
    LAYOUT_TAGS.put(R.layout.compose_screen, "layout/compose_screen_0");
    LAYOUT_TAGS.put(R.layout.compose_section, "layout/compose_section_0");
    LAYOUT_TAGS.put(R.layout.my_booking_base, "layout/my_booking_base_0");
    LAYOUT_TAGS.put(R.layout.include_signin, "layout/include_signin_0");
    LAYOUT_TAGS.put(R.layout.home, "layout/home_0");
    LAYOUT_TAGS.put(R.layout.search, "layout/search_0");
    LAYOUT_TAGS.put(R.layout.compose_only_branches, "layout/compose_only_branches_0");
    LAYOUT_TAGS.put(R.layout.fragment_compose_base, "layout/fragment_compose_base_0");
    LAYOUT_TAGS.put(R.layout.fragment_car_details, "layout/fragment_car_details_0");
    LAYOUT_TAGS.put(R.layout.include_compose_view, "layout/include_compose_view_0");
    LAYOUT_TAGS.put(R.layout.promo_codes, "layout/promo_codes_0");
    LAYOUT_TAGS.put(R.layout.promo_code, "layout/promo_code_0");
    LAYOUT_TAGS.put(R.layout.dialog_promo_congrats, "layout/dialog_promo_congrats_0");
    LAYOUT_TAGS.put(R.layout.car_listing, "layout/car_listing_0");
    LAYOUT_TAGS.put(R.layout.include_car_listing_header, "layout/include_car_listing_header_0");
    LAYOUT_TAGS.put(R.layout.feature_row, "layout/feature_row_0");
    LAYOUT_TAGS.put(R.layout.compose_slot, "layout/compose_slot_0");
    LAYOUT_TAGS.put(R.layout.compose_slot_base, "layout/compose_slot_base_0");
    LAYOUT_TAGS.put(R.layout.compose_view_container, "layout/compose_view_container_0");
    LAYOUT_TAGS.put(R.layout.fragment_model_year_selection, "layout/fragment_model_year_selection_0");
    LAYOUT_TAGS.put(R.layout.guest_picker, "layout/guest_picker_0");
    LAYOUT_TAGS.put(R.layout.include_daily_km, "layout/include_daily_km_0");
    LAYOUT_TAGS.put(R.layout.include_unlimited_km, "layout/include_unlimited_km_0");
    LAYOUT_TAGS.put(R.layout.item_settings, "layout/item_settings_0");
    LAYOUT_TAGS.put(R.layout.paid_status, "layout/paid_status_0");
    LAYOUT_TAGS.put(R.layout.fragment_extension_summary, "layout/fragment_extension_summary_0");
    LAYOUT_TAGS.put(R.layout.simple_compose, "layout/simple_compose_0");
    LAYOUT_TAGS.put(R.layout.activity_splash, "layout/activity_splash_0");
    LAYOUT_TAGS.put(R.layout.booking_addon, "layout/booking_addon_0");
    LAYOUT_TAGS.put(R.layout.listing_base, "layout/listing_base_0");
    LAYOUT_TAGS.put(R.layout.camera_fragment, "layout/camera_fragment_0");
    LAYOUT_TAGS.put(R.layout.extra_km_policy, "layout/extra_km_policy_0");
    LAYOUT_TAGS.put(R.layout.booking_summary, "layout/booking_summary_0");
    LAYOUT_TAGS.put(R.layout.fragment_web_redirection, "layout/fragment_web_redirection_0");
    LAYOUT_TAGS.put(R.layout.booking_cancellation, "layout/booking_cancellation_0");
    LAYOUT_TAGS.put(R.layout.booking_cancellation_fragment, "layout/booking_cancellation_fragment_0");
    LAYOUT_TAGS.put(R.layout.cancellation_reason, "layout/cancellation_reason_0");
    LAYOUT_TAGS.put(R.layout.item_cancel_reason, "layout/item_cancel_reason_0");
    LAYOUT_TAGS.put(R.layout.payment_selection, "layout/payment_selection_0");
    LAYOUT_TAGS.put(R.layout.pay_by_card, "layout/pay_by_card_0");
    LAYOUT_TAGS.put(R.layout.include_details_price, "layout/include_details_price_0");
    LAYOUT_TAGS.put(R.layout.include_price_breakdown, "layout/include_price_breakdown_0");
    LAYOUT_TAGS.put(R.layout.include_booking_summary, "layout/include_booking_summary_0");
    LAYOUT_TAGS.put(R.layout.fragment_upload_document, "layout/fragment_upload_document_0");
    LAYOUT_TAGS.put(R.layout.driver_info, "layout/driver_info_0");
    LAYOUT_TAGS.put(R.layout.booking_confirmation, "layout/booking_confirmation_0");
    LAYOUT_TAGS.put(R.layout.include_image_magnifier, "layout/include_image_magnifier_0");
    LAYOUT_TAGS.put(R.layout.include_upload_item, "layout/include_upload_item_0");
    LAYOUT_TAGS.put(R.layout.include_confirmation_item, "layout/include_confirmation_item_0");
    LAYOUT_TAGS.put(R.layout.include_credit_card_required, "layout/include_credit_card_required_0");
    LAYOUT_TAGS.put(R.layout.image_source_dialog, "layout/image_source_dialog_0");
    LAYOUT_TAGS.put(R.layout.fragment_ui_toolbar, "layout/fragment_ui_toolbar_0");
    LAYOUT_TAGS.put(R.layout.car_listing_filter, "layout/car_listing_filter_0");
    LAYOUT_TAGS.put(R.layout.car_listing_make_item, "layout/car_listing_make_item_0");
    LAYOUT_TAGS.put(R.layout.car_listing_suggestion_item, "layout/car_listing_suggestion_item_0");
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The size of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. That is why the local numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before any case clears tags. Later setTag(null) calls on the root
      // therefore do not affect this check.
      final Object tag = view.getTag();
      // A known layout with an untagged root cannot be matched to its binding. It fails here with
      // a RuntimeException instead of reaching a case with a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number in the table has a case, and each case either returns or throws, so
      // control never falls through past the switch for a known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPOSE: {
          if ("layout/compose_0".equals(tag)) {
            return new ComposeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSECONTAINER: {
          if ("layout/compose_container_0".equals(tag)) {
            return new ComposeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_container is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEONLY: {
          if ("layout/compose_only_0".equals(tag)) {
            return new ComposeFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_only is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEONLYBINDINGBASE: {
          if ("layout/compose_only_binding_base_0".equals(tag)) {
            return new ComposeHostBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_only_binding_base is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSESCREEN: {
          if ("layout/compose_screen_0".equals(tag)) {
            return new app.databinding.PaymentComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSESECTION: {
          if ("layout/compose_section_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, ComposeSectionBinding.sViewsWithIds);
            ComposeSectionBinding binding = new ComposeSectionBinding(component, view, bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for compose_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSESLOT: {
          if ("layout/compose_slot_0".equals(tag)) {
            return new ComposeSlotContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSESLOTBASE: {
          if ("layout/compose_slot_base_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, ComposeSlotSimpleBinding.VIEW_INDEXES);
            ComposeSlotSimpleBinding binding = new ComposeSlotSimpleBinding(component, view, bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for compose_slot_base is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEVIEWCONTAINER: {
          if ("layout/compose_view_container_0".equals(tag)) {
            return new ComposeContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELYEARSELECTION: {
          if ("layout/fragment_model_year_selection_0".equals(tag)) {
            return new FrameComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_year_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTPICKER: {
          if ("layout/guest_picker_0".equals(tag)) {
            return new GuestPickerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDAILYKM: {
          if ("layout/include_daily_km_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, QuantityPriceBinding.sViewsWithIds);
            QuantityPriceBinding binding = new QuantityPriceBinding(component, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            ((View) bindings[3]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_daily_km is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUNLIMITEDKM: {
          if ("layout/include_unlimited_km_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, PriceSummaryBindingImpl.sViewsWithIds);
            PriceSummaryBindingImpl binding = new PriceSummaryBindingImpl(component, view, (TextView) bindings[6], (TextView) bindings[5], (Chip) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            ((View) bindings[3]).setTag(null);
            ((View) bindings[4]).setTag(null);
            ((View) bindings[5]).setTag(null);
            ((View) bindings[6]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_unlimited_km is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null);
            IconTextBindingImpl binding = new IconTextBindingImpl(component, view, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            ((View) bindings[3]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIDSTATUS: {
          if ("layout/paid_status_0".equals(tag)) {
            return new PaidStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paid_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTENSIONSUMMARY: {
          if ("layout/fragment_extension_summary_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, SectionBinding.sViewsWithIds);
            SectionBinding binding = new SectionBinding(component, view, bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_extension_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLECOMPOSE: {
          if ("layout/simple_compose_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Slot 0 is the root frame layout and slot 1 the progress bar.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null);
            SplashBindingImpl2 binding = new SplashBindingImpl2(component, view, (FrameLayout) bindings[0], (ProgressBar) bindings[1]);
            binding.container.setTag(null);
            binding.progressBar.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGADDON: {
          if ("layout/booking_addon_0".equals(tag)) {
            return new CarAddOnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_addon is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKINGBASE: {
          if ("layout/my_booking_base_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, app.databinding.MyBookingFragmentBindingImpl.sIncludes, app.databinding.MyBookingFragmentBindingImpl.sViewsWithIds);
            app.databinding.MyBookingFragmentBindingImpl binding = new app.databinding.MyBookingFragmentBindingImpl(component, view, AppBarBinding.bind((View) bindings[1]), (ComposeView) bindings[5], (app.databinding.MyBookingBinding) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for my_booking_base is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESIGNIN: {
          if ("layout/include_signin_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, app.databinding.MyBookingBindingImpl.sViewsWithIds);
            app.databinding.MyBookingBindingImpl binding = new app.databinding.MyBookingBindingImpl(component, view, (android.widget.Button) bindings[1]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINGBASE: {
          if ("layout/listing_base_0".equals(tag)) {
            return new ListingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new app.databinding.LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINEMAIL: {
          if ("layout/login_email_0".equals(tag)) {
            return new app.databinding.LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFY: {
          if ("layout/verify_0".equals(tag)) {
            return new app.databinding.VerifyOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for verify is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERBASE: {
          if ("layout/register_base_0".equals(tag)) {
            return new app.databinding.RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for register_base is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERLOGIN: {
          if ("layout/register_login_0".equals(tag)) {
            return new app.databinding.RegisterLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for register_login is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new app.databinding.HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new app.databinding.SearchScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEONLYBRANCHES: {
          if ("layout/compose_only_branches_0".equals(tag)) {
            return new app.databinding.ComposeOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_only_branches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEBASE: {
          if ("layout/fragment_compose_base_0".equals(tag)) {
            return new app.databinding.ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compose_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDETAILS: {
          if ("layout/fragment_car_details_0".equals(tag)) {
            return new app.databinding.CarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMPOSEVIEW: {
          if ("layout/include_compose_view_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, app.databinding.RentalPoliciesBinding.sViewsWithIds);
            app.databinding.RentalPoliciesBinding binding = new app.databinding.RentalPoliciesBinding(component, view, AppBarBinding.bind((View) bindings[1]), (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLISTING: {
          if ("layout/car_listing_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, app.databinding.CarListingBindingImpl.sIncludes, app.databinding.CarListingBindingImpl.sViewsWithIds);
            app.databinding.CarListingBindingImpl binding = new app.databinding.CarListingBindingImpl(component, view, (app.databinding.CarListingHeaderBinding) bindings[1], (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for car_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECARLISTINGHEADER: {
          if ("layout/include_car_listing_header_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, app.databinding.CarListingHeaderBindingImpl.SPARSE_ID_MAP);
            app.databinding.CarListingHeaderBindingImpl binding = new app.databinding.CarListingHeaderBindingImpl(component, view, (android.widget.ImageButton) bindings[1], (TextView) bindings[2], (View) bindings[3]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            ((View) bindings[3]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_car_listing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREROW: {
          if ("layout/feature_row_0".equals(tag)) {
            return new app.databinding.CarFeatureItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENT: {

          if ("layout/camera_fragment_0".equals(tag)) {
            return new app.databinding.CameraCaptureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGCANCELLATION: {
          if ("layout/booking_cancellation_0".equals(tag)) {
            return new app.databinding.BookingCancellationConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGCANCELLATIONFRAGMENT: {
          if ("layout/booking_cancellation_fragment_0".equals(tag)) {
            return new app.databinding.BookingCancellationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_cancellation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONREASON: {
          if ("layout/cancellation_reason_0".equals(tag)) {
            return new app.databinding.CancellationReasonContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELREASON: {
          if ("layout/item_cancel_reason_0".equals(tag)) {
            return new app.databinding.ItemCancelReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBYCARD: {
          if ("layout/pay_by_card_0".equals(tag)) {
            return new app.databinding.PayByCardFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_by_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSELECTION: {
          if ("layout/payment_selection_0".equals(tag)) {
            return new app.databinding.PaymentSelectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILSPRICE: {
          if ("layout/include_details_price_0".equals(tag)) {
            return new app.databinding.BookingDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_details_price is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRICEBREAKDOWN: {
          if ("layout/include_price_breakdown_0".equals(tag)) {
            // Slots 1-16 are the breakdown's views in the binding's constructor order.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 18, app.databinding.InsuranceDetailsBinding.viewIdMap);
            app.databinding.InsuranceDetailsBinding binding = new app.databinding.InsuranceDetailsBinding(component, view,
                (androidx.constraintlayout.widget.Group) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16]);
            for (int i = 0; i <= 16; i++) {
              ((View) bindings[i]).setTag(null);
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_price_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBOOKINGSUMMARY: {
          if ("layout/include_booking_summary_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, app.databinding.OrderDetailsBindingImpl.SPARSE_ID_MAP);
            app.databinding.OrderDetailsBindingImpl binding = new app.databinding.OrderDetailsBindingImpl(component, view, (Chip) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
            for (int i = 0; i <= 5; i++) {
              ((View) bindings[i]).setTag(null);
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_booking_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADDOCUMENT: {
          if ("layout/fragment_upload_document_0".equals(tag)) {
            return new app.databinding.UploadDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_document is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGCONFIRMATION: {
          if ("layout/booking_confirmation_0".equals(tag)) {
            return new app.databinding.BookingConfirmationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEMAGNIFIER: {
          if ("layout/include_image_magnifier_0".equals(tag)) {
            return new app.databinding.BookingConfirmationBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_magnifier is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPLOADITEM: {
          if ("layout/include_upload_item_0".equals(tag)) {
            return new app.databinding.IncludeUploadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_upload_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONFIRMATIONITEM: {
          if ("layout/include_confirmation_item_0".equals(tag)) {
            return new app.databinding.IncludeConfirmationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_confirmation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECREDITCARDREQUIRED: {
          if ("layout/include_credit_card_required_0".equals(tag)) {
            return new app.databinding.IncludeCreditCardRequiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_credit_card_required is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESOURCEDIALOG: {
          if ("layout/image_source_dialog_0".equals(tag)) {
            return new app.databinding.BookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_source_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERINFO: {
          if ("layout/driver_info_0".equals(tag)) {
            return new app.databinding.DriverInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECT: {
          if ("layout/country_select_0".equals(tag)) {
            return new app.databinding.CountrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new app.databinding.CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUITOOLBAR: {
          if ("layout/fragment_ui_toolbar_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, app.databinding.ComposeListBindingImpl.sViewsWithIds);
            app.databinding.ComposeListBindingImpl binding = new app.databinding.ComposeListBindingImpl(component, view, bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[2]);
            ((View) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_ui_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new app.databinding.ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEINFO: {
          if ("layout/profile_info_0".equals(tag)) {
            return new app.databinding.ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEPROFILE: {
          if ("layout/update_profile_0".equals(tag)) {
            return new app.databinding.UpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLISTINGFILTER: {
          if ("layout/car_listing_filter_0".equals(tag)) {
            return new app.databinding.CarListingBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for car_listing_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLISTINGMAKEITEM: {
          if ("layout/car_listing_make_item_0".equals(tag)) {
            return new app.databinding.CarMakeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_listing_make_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOCODES: {
          if ("layout/promo_codes_0".equals(tag)) {
            return new app.databinding.PromoCodesListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promo_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOCODE: {
          if ("layout/promo_code_0".equals(tag)) {
            return new app.databinding.ItemPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOCONGRATS: {
          if ("layout/dialog_promo_congrats_0".equals(tag)) {
            return new app.databinding.SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promo_congrats is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLISTINGSUGGESTIONITEM: {
          if ("layout/car_listing_suggestion_item_0".equals(tag)) {
            return new app.databinding.CarClassItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_listing_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGSUMMARY: {
          if ("layout/booking_summary_0".equals(tag)) {
            return new app.databinding.BookingSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGTABS: {
          if ("layout/booking_tabs_0".equals(tag)) {
            return new app.databinding.BookingTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDETAILSFEATURE: {
          if ("layout/item_car_details_feature_0".equals(tag)) {
            return new app.databinding.CarFeatureIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_details_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTRAKMPOLICY: {
          if ("layout/extra_km_policy_0".equals(tag)) {
            return new app.databinding.ExtraKmPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for extra_km_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBREDIRECTION: {
          if ("layout/fragment_web_redirection_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, app.databinding.WebViewBindingImpl.sViewsWithIds);
            app.databinding.WebViewBindingImpl binding = new app.databinding.WebViewBindingImpl(component, view, AppBarBinding.bind((View) bindings[2]), (ProgressBar) bindings[1], (android.webkit.WebView) bindings[4]);
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[4]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web_redirection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup table. Null tells the caller this mapper does
    // not own the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null before the lookup, so views[0] below is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // For a known layout, a first view without a tag fails the same way as in the single-view
    // overload.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout here is built from several roots, so any id that gets past the tag check yields
    // null.
    return null;
  }
  @Override
  public final int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; the layout id is found by its name.
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      if (tag.equals(LAYOUT_TAGS.get(layoutId))) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The bindings take their variables by number only; no names are kept.
    return null;
  }
}
