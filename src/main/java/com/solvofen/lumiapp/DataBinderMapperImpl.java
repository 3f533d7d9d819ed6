/*
 * Maps a layout resource id and its inflated root view to the generated ViewDataBinding for that
 * layout, and maps root tags back to layout ids. getDataBinder turns the resource id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, switches on it and requires the root's tag to equal
 * the one string that layout carries. Some cases pass the view straight to a binding constructor.
 * Others gather child views with mapBindings, build the binding, clear view tags, store the
 * binding on the root under a keyed tag and call invalidateAll. getLayoutId answers from
 * LAYOUT_IDS_BY_TAG, whose pairs mirror those tag checks.
 */
package com.solvofen.lumiapp;

import app.runtime.SharedHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AppBarBinding;
import app.databinding.BookingCancellationBinding3;
import app.databinding.BookingCancellationConfirmationBinding;
import app.databinding.BookingConfirmationBinding3;
import app.databinding.BookingConfirmationBinding4;
import app.databinding.BookingConfirmationBindingImpl;
import app.databinding.BookingDetailsBinding2;
import app.databinding.BookingSummaryBinding2;
import app.databinding.BookingTabsBindingImpl;
import app.databinding.CameraCaptureBinding;
import app.databinding.CancellationReasonContentBinding;
import app.databinding.CarAddOnBinding;
import app.databinding.CarClassItemBinding;
import app.databinding.CarDetailsBindingImpl;
import app.databinding.CarFeatureIconBinding;
import app.databinding.CarFeatureItemBinding3;
import app.databinding.CarListingBindingImpl;
import app.databinding.CarListingBindingImpl2;
import app.databinding.CarListingHeaderBinding;
import app.databinding.CarListingHeaderBindingImpl;
import app.databinding.CarMakeItemBinding;
import app.databinding.ComposeContainerBinding3;
import app.databinding.ComposeContainerBindingImpl;
import app.databinding.ComposeFrameBinding;
import app.databinding.ComposeHostBinding2;
import app.databinding.ComposeListBindingImpl;
import app.databinding.ComposeOnlyBindingImpl;
import app.databinding.ComposeScreenBinding;
import app.databinding.ComposeSectionBinding;
import app.databinding.ComposeSlotContentBinding;
import app.databinding.ComposeSlotSimpleBinding;
import app.databinding.ComposeViewBindingImpl;
import app.databinding.CountryItemBinding;
import app.databinding.CountrySelectBindingImpl;
import app.databinding.DriverDocumentsInfoBinding;
import app.databinding.DriverInfoBinding2;
import app.databinding.ExtraKmPolicyBindingImpl;
import app.databinding.FrameComposeBinding;
import app.databinding.GuestPickerCardBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.IncludeConfirmationItemBindingImpl;
import app.databinding.IncludeCreditCardRequiredBindingImpl;
import app.databinding.IncludeUploadItemBindingImpl;
import app.databinding.InsuranceDetailsBinding;
import app.databinding.ItemCancelReasonBinding;
import app.databinding.ItemPromoCodeBindingImpl;
import app.databinding.ListingItemBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.MyBookingBinding;
import app.databinding.MyBookingBindingImpl;
import app.databinding.MyBookingFragmentBindingImpl;
import app.databinding.MyBookingItemBinding2;
import app.databinding.OrderDetailsBindingImpl;
import app.databinding.PaidStatusBinding;
import app.databinding.PayByCardFormBinding;
import app.databinding.PaymentComposeBindingImpl;
import app.databinding.PaymentSelectionBinding2;
import app.databinding.PriceSummaryBindingImpl;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileBindingImpl;
import app.databinding.PromoCodesListingBindingImpl;
import app.databinding.QuantityPriceBinding;
import app.databinding.RegisterBinding;
import app.databinding.RegisterLoginBinding2;
import app.databinding.RentalPoliciesBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SectionBinding;
import app.databinding.SimpleBindingImpl;
import app.databinding.SplashBindingImpl2;
import app.databinding.SummaryBinding;
import app.databinding.UpdateProfileBindingImpl;
import app.databinding.UploadDocumentBindingImpl;
import app.databinding.VerifyOtpBinding;
import app.databinding.WebViewBindingImpl;

/**
 * The data binding runtime asks this mapper for a binding by layout id. Every answer is one of
 * three things: a new binding; null for a layout this mapper does not handle; or an exception for
 * a handled layout whose root tag is absent or wrong. Both lookup tables are static and filled
 * once in static initializers, so every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1, which keeps them apart from the 0 that SparseIntArray.get returns for an
   * absent key. That lets getDataBinder read any value above 0 as a layout of this mapper. A new
   * constant must stay positive and distinct from the others. It only takes effect once it is put
   * into INTERNAL_LAYOUT_ID_LOOKUP and given a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDEBUGSPLASH = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_BOOKINGCANCELLATIONCONFIRMATIONFRAGMENT = 4;

  private static final int LAYOUT_BOOKINGCANCELLATIONFRAGMENT = 5;

  private static final int LAYOUT_BOTTOMSHEETEXTENDEDBOOKINGHISTORY = 6;

  private static final int LAYOUT_BOTTOMSHEETFEEDBACK = 7;

  private static final int LAYOUT_BOTTOMSHEETLOYALTYPROGRAMINFO = 8;

  private static final int LAYOUT_BOTTOMSHEETMODELYEARSELECTION = 9;

  private static final int LAYOUT_BOTTOMSHEETROUNDED = 10;

  private static final int LAYOUT_CAMERAFRAGMENT = 11;

  private static final int LAYOUT_DIALOGCARSFEATURE = 12;

  private static final int LAYOUT_DIALOGHIJRAHGREGORIANCALENDAR = 13;

  private static final int LAYOUT_DIALOGPROMOCONGRATS = 14;

  private static final int LAYOUT_DIALOGREQUESTPUSH = 15;

  private static final int LAYOUT_DIALOGSWITCHLOYALTYPROGRAM = 16;

  private static final int LAYOUT_EXTRAKMPOLICYFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTBASEEMPTYCOMPOSE = 18;

  private static final int LAYOUT_FRAGMENTBOOKINGCANCELLATIONREASON = 19;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTBOOKINGSUMMARY = 21;

  private static final int LAYOUT_FRAGMENTBOOKINGSUMMARYTABS = 22;

  private static final int LAYOUT_FRAGMENTBRANCHSEARCH = 23;

  private static final int LAYOUT_FRAGMENTBRANCHES = 24;

  private static final int LAYOUT_FRAGMENTCARDETAILS = 25;

  private static final int LAYOUT_FRAGMENTCARLISTING = 26;

  private static final int LAYOUT_FRAGMENTCARLISTINGFILTER = 27;

  private static final int LAYOUT_FRAGMENTCOUNTRYSELECT = 28;

  private static final int LAYOUT_FRAGMENTDOCUMENTSINFO = 29;

  private static final int LAYOUT_FRAGMENTDRIVERINFO = 30;

  private static final int LAYOUT_FRAGMENTDRIVERINFOSUMMARY = 31;

  private static final int LAYOUT_FRAGMENTEMAILREGISTERLOGIN = 32;

  private static final int LAYOUT_FRAGMENTEXTENDBOOKING = 33;

  private static final int LAYOUT_FRAGMENTEXTENSIONSUMMARY = 34;

  private static final int LAYOUT_FRAGMENTLOGIN = 35;

  private static final int LAYOUT_FRAGMENTLOGINVERIFY = 36;

  private static final int LAYOUT_FRAGMENTMANAGEPAYMENT = 37;

  private static final int LAYOUT_FRAGMENTMYBOOKING = 38;

  private static final int LAYOUT_FRAGMENTPAYBYCARD = 39;

  private static final int LAYOUT_FRAGMENTPAYMENTSELECTION = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 42;

  private static final int LAYOUT_FRAGMENTREGISTER = 43;

  private static final int LAYOUT_FRAGMENTREGISTERLOGIN = 44;

  private static final int LAYOUT_FRAGMENTREGISTERLOYALTYPROGRAM = 45;

  private static final int LAYOUT_FRAGMENTRENTALPOLICIES = 46;

  private static final int LAYOUT_FRAGMENTSEARCH = 47;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 48;

  private static final int LAYOUT_FRAGMENTWEBREDIRECTION = 49;

  private static final int LAYOUT_IMAGESOURCEDIALOG = 50;

  private static final int LAYOUT_INCLUDEACTIONITEM = 51;

  private static final int LAYOUT_INCLUDEBOOKINGSUMMARY = 52;

  private static final int LAYOUT_INCLUDECARLISTINGHEADER = 53;

  private static final int LAYOUT_INCLUDECONFIRMATIONITEM = 54;

  private static final int LAYOUT_INCLUDECREDITCARDREQUIRED = 55;

  private static final int LAYOUT_INCLUDEDAILYKM = 56;

  private static final int LAYOUT_INCLUDEDETAILSPRICE = 57;

  private static final int LAYOUT_INCLUDEIMAGEMAGNIFIER = 58;

  private static final int LAYOUT_INCLUDENOBOOKINGRESULT = 59;

  private static final int LAYOUT_INCLUDEPRICEBREAKDOWN = 60;

  private static final int LAYOUT_INCLUDESIGNIN = 61;

  private static final int LAYOUT_INCLUDEUNLIMITEDKM = 62;

  private static final int LAYOUT_INCLUDEUPLOADITEM = 63;

  private static final int LAYOUT_ITEMBOOKINGLISTING = 64;

  private static final int LAYOUT_ITEMCANCELREASON = 65;

  private static final int LAYOUT_ITEMCARCLASS = 66;

  private static final int LAYOUT_ITEMCARDETAILSFEATURE = 67;

  private static final int LAYOUT_ITEMCARFEATURE = 68;

  private static final int LAYOUT_ITEMCARMAKE = 69;

  private static final int LAYOUT_ITEMCOUNTRY = 70;

  private static final int LAYOUT_ITEMOURCARFEATURE = 71;

  private static final int LAYOUT_ITEMPROMOCODE = 72;

  private static final int LAYOUT_ITEMSETTINGS = 73;

  private static final int LAYOUT_ITEMSUMMERYEXTRAS = 74;

  private static final int LAYOUT_OFFERSFRAGMENT = 75;

  private static final int LAYOUT_PROMOCODESLISTINGFRAGMENT = 76;

  private static final int LAYOUT_UPLOADDOCUMENTFRAGMENT = 77;

  // Layouts of this version that the table above does not name.
  private static final int LAYOUT_COMPOSEVIEWCONTAINER = 78;
  /**
   * Like 78 before it, these continue the same positive numbering, and each is reachable only
   * through its lookup entry and its own switch case.
   */
  private static final int LAYOUT_PAIDSTATUS = 79;
  private static final int LAYOUT_SIMPLECOMPOSE = 80;

  /**
   * Keyed by R.layout resource id and valued by the local constant, so the switch can work on
   * small ids instead of build-assigned resource ids. The 77 is only a starting capacity; a
   * SparseIntArray grows as entries are put. Both getDataBinder overloads read this table and
   * nothing here writes to it after the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Trace: getDataBinder(component, view, R.layout.home) reads 2 here and reaches case
    // LAYOUT_ACTIVITYHOME, which then demands the tag "layout/activity_home_0". A later put with
    // the same key would replace the earlier value, so each resource id must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // The resource name and the tag checked later need not read alike.
    // R.layout.booking_cancellation leads to local id 4, whose case expects
    // "layout/booking_cancellation_confirmation_fragment_0". When changing a pair, follow the
    // constant, not the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_cancellation, LAYOUT_BOOKINGCANCELLATIONCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_cancellation_fragment, LAYOUT_BOOKINGCANCELLATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_only, LAYOUT_BOTTOMSHEETEXTENDEDBOOKINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_only_binding_base, LAYOUT_BOTTOMSHEETLOYALTYPROGRAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_year_selection, LAYOUT_BOTTOMSHEETMODELYEARSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose, LAYOUT_BOTTOMSHEETROUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment, LAYOUT_CAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_base, LAYOUT_DIALOGCARSFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hijrah_gregorian_calendar, LAYOUT_DIALOGHIJRAHGREGORIANCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_congrats, LAYOUT_DIALOGPROMOCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_container, LAYOUT_DIALOGREQUESTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_km_policy, LAYOUT_EXTRAKMPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_slot, LAYOUT_FRAGMENTBASEEMPTYCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_reason, LAYOUT_FRAGMENTBOOKINGCANCELLATIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_summary, LAYOUT_FRAGMENTBOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_tabs, LAYOUT_FRAGMENTBOOKINGSUMMARYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_base, LAYOUT_FRAGMENTBRANCHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branches, LAYOUT_FRAGMENTBRANCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details, LAYOUT_FRAGMENTCARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing, LAYOUT_FRAGMENTCARLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_listing_filter, LAYOUT_FRAGMENTCARLISTINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_select, LAYOUT_FRAGMENTCOUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_info, LAYOUT_FRAGMENTDOCUMENTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_info, LAYOUT_FRAGMENTDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_section, LAYOUT_FRAGMENTDRIVERINFOSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_register_login, LAYOUT_FRAGMENTEMAILREGISTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extension_summary, LAYOUT_FRAGMENTEXTENSIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify, LAYOUT_FRAGMENTLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_screen, LAYOUT_FRAGMENTMANAGEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_booking_base, LAYOUT_FRAGMENTMYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_by_card, LAYOUT_FRAGMENTPAYBYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_selection, LAYOUT_FRAGMENTPAYMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_base, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_login, LAYOUT_FRAGMENTREGISTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_slot_base, LAYOUT_FRAGMENTREGISTERLOYALTYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_view, LAYOUT_FRAGMENTRENTALPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_redirection, LAYOUT_FRAGMENTWEBREDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_source_dialog, LAYOUT_IMAGESOURCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_booking_summary, LAYOUT_INCLUDEBOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_listing_header, LAYOUT_INCLUDECARLISTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_confirmation_item, LAYOUT_INCLUDECONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_credit_card_required, LAYOUT_INCLUDECREDITCARDREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_daily_km, LAYOUT_INCLUDEDAILYKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_details_price, LAYOUT_INCLUDEDETAILSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_magnifier, LAYOUT_INCLUDEIMAGEMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_booking_result, LAYOUT_INCLUDENOBOOKINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_price_breakdown, LAYOUT_INCLUDEPRICEBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_signin, LAYOUT_INCLUDESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_unlimited_km, LAYOUT_INCLUDEUNLIMITEDKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_upload_item, LAYOUT_INCLUDEUPLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing_suggestion_item, LAYOUT_ITEMCARCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_details_feature, LAYOUT_ITEMCARDETAILSFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_listing_make_item, LAYOUT_ITEMCARMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_row, LAYOUT_ITEMOURCARFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_code, LAYOUT_ITEMPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_addon, LAYOUT_ITEMSUMMERYEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui_toolbar, LAYOUT_OFFERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_codes, LAYOUT_PROMOCODESLISTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_document, LAYOUT_UPLOADDOCUMENTFRAGMENT);
    // The last three resource ids map to 78, 79 and 80. Their cases sit at the end of the switch,
    // and each builds its binding through the direct constructor path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_view_container, LAYOUT_COMPOSEVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paid_status, LAYOUT_PAIDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_compose, LAYOUT_SIMPLECOMPOSE);
  }

  /**
   * Supplies the other mappers the data binding runtime should also consult. The list is built
   * fresh on each call, and the only entry added is the mapper from the library's baseAdapters
   * package.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, not an exception, so layouts this mapper does not know fall through
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view of a
      // foreign layout therefore still yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag at all ends in a RuntimeException. That keeps it apart from
        // the IllegalArgumentException thrown in each case for a tag that is present but does not
        // match.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value put into INTERNAL_LAYOUT_ID_LOOKUP has a case
      // below, and each case either returns or throws. A lookup entry added without a case would
      // drop out of the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // equals is called on the string literal, so a tag of any type can be passed. A tag that
          // is not exactly that String fails the check and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_home_0".equals(tag)) {
            // Cases shaped like this one hand the root view straight to the binding constructor.
            // This method does no child lookup, tag clearing or invalidateAll for them.
            return new HomeBindingImpl(component, view);
          }
          // SharedHelpers.concat builds the message from the received tag and this fixed text, so
          // the error reports what was actually found on the root.
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for activity_home is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // No include table and no id table are passed here. Slot 0 becomes the container and
            // slot 1 the progress bar handed to the constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, null);
            // These casts fix the expected view types. If the views at these slots change type in
            // the layout, binding throws ClassCastException at this point.
            FrameLayout frameLayout = (FrameLayout) bindings[0];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            SplashBindingImpl2 binding = new SplashBindingImpl2(component, view, frameLayout, progressBar);
            // -1L sets all 64 bits of the binding's flag field, so every flag starts set before
            // the first invalidateAll.
            binding.mDirtyFlags = -1L;
            // Once the binding holds the container and the progress bar, their tags are cleared;
            // the root then gets its own keyed entry.
            binding.container.setTag(null);
            binding.progressBar.setTag(null);
            // raw resource id of the root view's binding tag
            view.setTag(2131362140, binding);
            // invalidateAll comes last, after the fields are assigned and the binding is stored on
            // the root, so it runs against a fully built binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for activity_splash is invalid. Received: "));
        }
        case  LAYOUT_BOOKINGCANCELLATIONCONFIRMATIONFRAGMENT: {
          if ("layout/booking_cancellation_confirmation_fragment_0".equals(tag)) {
            // Returned straight from the constructor, as in the other two-line cases of this
            // switch. A wrong tag never reaches the constructor because the throw below comes
            // first.
            return new BookingCancellationConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for booking_cancellation_confirmation_fragment is invalid. Received: "));
        }
        case  LAYOUT_BOOKINGCANCELLATIONFRAGMENT: {
          if ("layout/booking_cancellation_fragment_0".equals(tag)) {
            return new BookingCancellationBinding3(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for booking_cancellation_fragment is invalid. Received: "));
        }
        // The four bottom-sheet cases that follow all take the direct constructor path. Their tags
        // differ from the resource names in the lookup; local id 6 comes from
        // R.layout.compose_only but demands "layout/bottom_sheet_extended_booking_history_0".
        case  LAYOUT_BOTTOMSHEETEXTENDEDBOOKINGHISTORY: {
          if ("layout/bottom_sheet_extended_booking_history_0".equals(tag)) {
            return new ComposeFrameBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for bottom_sheet_extended_booking_history is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETLOYALTYPROGRAMINFO: {
          if ("layout/bottom_sheet_loyalty_program_info_0".equals(tag)) {
            return new ComposeHostBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for bottom_sheet_loyalty_program_info is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETMODELYEARSELECTION: {
          if ("layout/bottom_sheet_model_year_selection_0".equals(tag)) {
            return new FrameComposeBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for bottom_sheet_model_year_selection is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETROUNDED: {
          if ("layout/bottom_sheet_rounded_0".equals(tag)) {
            return new ComposeScreenBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for bottom_sheet_rounded is invalid. Received: "));
        }
        case  LAYOUT_CAMERAFRAGMENT: {
          if ("layout/camera_fragment_0".equals(tag)) {
            return new CameraCaptureBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for camera_fragment is invalid. Received: "));
        }
        case  LAYOUT_DIALOGCARSFEATURE: {
          if ("layout/dialog_cars_feature_0".equals(tag)) {
            return new ListingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for dialog_cars_feature is invalid. Received: "));
        }
        case  LAYOUT_DIALOGHIJRAHGREGORIANCALENDAR: {
          if ("layout/dialog_hijrah_gregorian_calendar_0".equals(tag)) {
            return new GuestPickerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for dialog_hijrah_gregorian_calendar is invalid. Received: "));
        }
        case  LAYOUT_DIALOGPROMOCONGRATS: {
          if ("layout/dialog_promo_congrats_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for dialog_promo_congrats is invalid. Received: "));
        }
        case  LAYOUT_DIALOGREQUESTPUSH: {
          if ("layout/dialog_request_push_0".equals(tag)) {
            return new ComposeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for dialog_request_push is invalid. Received: "));
        }
        case  LAYOUT_EXTRAKMPOLICYFRAGMENT: {
          if ("layout/extra_km_policy_fragment_0".equals(tag)) {
            return new ExtraKmPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for extra_km_policy_fragment is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBASEEMPTYCOMPOSE: {
          if ("layout/fragment_base_empty_compose_0".equals(tag)) {
            return new ComposeSlotContentBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_base_empty_compose is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBOOKINGCANCELLATIONREASON: {
          if ("layout/fragment_booking_cancellation_reason_0".equals(tag)) {
            return new CancellationReasonContentBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_booking_cancellation_reason is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
          if ("layout/fragment_booking_confirmation_0".equals(tag)) {
            return new BookingConfirmationBinding3(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_booking_confirmation is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBOOKINGSUMMARY: {
          if ("layout/fragment_booking_summary_0".equals(tag)) {
            return new BookingSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_booking_summary is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBOOKINGSUMMARYTABS: {
          if ("layout/fragment_booking_summary_tabs_0".equals(tag)) {
            return new BookingTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_booking_summary_tabs is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBRANCHSEARCH: {
          if ("layout/fragment_branch_search_0".equals(tag)) {
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_branch_search is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBRANCHES: {
          if ("layout/fragment_branches_0".equals(tag)) {
            return new ComposeOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_branches is invalid. Received: "));
        }
        // The car details, filter and country select cases around the car listing case return
        // straight from their constructors. The car listing case between them assembles its
        // binding in this method.
        case  LAYOUT_FRAGMENTCARDETAILS: {
          if ("layout/fragment_car_details_0".equals(tag)) {
            return new CarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_car_details is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCARLISTING: {
          if ("layout/fragment_car_listing_0".equals(tag)) {
            Object includedLayouts = CarListingBindingImpl.sIncludes;
            // Three slots for fragment_car_listing: 0 is the ConstraintLayout root, 1 the included
            // CarListingHeaderBinding and 2 the ComposeView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, CarListingBindingImpl.sIncludes, CarListingBindingImpl.sViewsWithIds);
            // This cast to CarListingHeaderBinding relies on mapBindings having built the include
            // from CarListingBindingImpl.sIncludes. The AppBarBinding cases further down instead
            // receive a plain view and call bind on it themselves.
            CarListingHeaderBinding include = (CarListingHeaderBinding) bindings[1];
            ComposeView composeView = (ComposeView) bindings[2];
            // The constructor receives only the header binding and the ComposeView; the root slot
            // 0 is used afterwards just to clear its tag.
            CarListingBindingImpl binding = new CarListingBindingImpl(component, view, include, composeView);
            // This class names its flag field dirtyFlags where others use mDirtyFlags. Either way
            // it is set to -1L before invalidateAll.
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.headerBinding;
            // The header is registered as a contained binding only when the constructor stored a
            // non-null one in headerBinding, so null is never passed to setContainedBinding.
            if (included != null) {
              androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, included);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            // View.setTag(int, Object) keeps its entry separate from the plain tag cleared just
            // above. The binding therefore stays reachable under R.id.dataBinding after that
            // clearing.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_car_listing is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCARLISTINGFILTER: {
          if ("layout/fragment_car_listing_filter_0".equals(tag)) {
            return new CarListingBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_car_listing_filter is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCOUNTRYSELECT: {
          if ("layout/fragment_country_select_0".equals(tag)) {
            return new CountrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_country_select is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDOCUMENTSINFO: {
          if ("layout/fragment_documents_info_0".equals(tag)) {
            Object viewsWithIds = DriverDocumentsInfoBinding.sViewsWithIds;
            // Three slots with no include table: 0 the root, 1 the view of the app bar include, 2
            // the ComposeView. Because no include table is passed, slot 1 comes back as a plain
            // view and is bound on the next lines.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, DriverDocumentsInfoBinding.sViewsWithIds);
            Object includedView = bindings[1];
            // AppBarBinding.bind runs only when slot 1 was found. Otherwise the constructor
            // receives null for the app bar.
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            DriverDocumentsInfoBinding binding = new DriverDocumentsInfoBinding(component, view, included, composeView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_documents_info is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDRIVERINFO: {
          if ("layout/fragment_driver_info_0".equals(tag)) {
            return new DriverInfoBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_driver_info is invalid. Received: "));
        }
        // Same three-slot shape as fragment_documents_info: slot 1 is bound with
        // AppBarBinding.bind when present and slot 2 is the ComposeView. Only the binding class
        // and its flag field name change.
        case  LAYOUT_FRAGMENTDRIVERINFOSUMMARY: {
          if ("layout/fragment_driver_info_summary_0".equals(tag)) {
            Object viewsWithIds = ComposeSectionBinding.sViewsWithIds;
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ComposeSectionBinding.sViewsWithIds);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            ComposeSectionBinding binding = new ComposeSectionBinding(component, view, included, composeView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_driver_info_summary is invalid. Received: "));
        }
        // fragment_email_register_login builds LoginFragmentBinding, while fragment_login below
        // builds LoginFormBinding. They are separate tags and separate classes, so neither case
        // can serve the other.
        case  LAYOUT_FRAGMENTEMAILREGISTERLOGIN: {
          if ("layout/fragment_email_register_login_0".equals(tag)) {
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_email_register_login is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTEXTENSIONSUMMARY: {
          if ("layout/fragment_extension_summary_0".equals(tag)) {
            Object viewsWithIds = SectionBinding.sViewsWithIds;
            // A third copy of the app bar plus ComposeView shape, feeding SectionBinding. None of
            // these cases share code, so a change to the slot order in the layout has to be
            // mirrored in each one separately.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, SectionBinding.sViewsWithIds);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            SectionBinding binding = new SectionBinding(component, view, included, composeView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_extension_summary is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_login is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTLOGINVERIFY: {
          if ("layout/fragment_login_verify_0".equals(tag)) {
            return new VerifyOtpBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_login_verify is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTMANAGEPAYMENT: {
          if ("layout/fragment_manage_payment_0".equals(tag)) {
            Object viewsWithIds = PaymentComposeBindingImpl.sViewsWithIds;
            // Same app bar plus ComposeView slots, but the root at slot 0 is cast to LinearLayout
            // rather than ConstraintLayout. That cast must match the real root type, or a
            // ClassCastException is thrown before the binding is returned.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, PaymentComposeBindingImpl.sViewsWithIds);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            PaymentComposeBindingImpl binding = new PaymentComposeBindingImpl(component, view, included, composeView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_manage_payment is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTMYBOOKING: {
          if ("layout/fragment_my_booking_0".equals(tag)) {
            Object includedLayouts = MyBookingFragmentBindingImpl.sIncludes;
            // Six slots: 0 root, 1 shared include view, 2 the MyBookingBinding, 3 and 4
            // guidelines, 5 the ComposeView. Only slot 2 is listed in includedLayouts, so it alone
            // comes back as a binding.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, MyBookingFragmentBindingImpl.sIncludes, MyBookingFragmentBindingImpl.sViewsWithIds);
            // Two includes reach this binding by different routes. Slot 1 is a plain view bound
            // here as AppBarBinding, while slot 2 is already a MyBookingBinding produced from the
            // include table.
            Object includedView = bindings[1];
            AppBarBinding sharedInclude = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[5];
            Guideline guideline4 = (Guideline) bindings[4];
            Guideline guideline3 = (Guideline) bindings[3];
            MyBookingBinding include = (MyBookingBinding) bindings[2];
            // The constructor takes, in order, the app bar binding from slot 1, the ComposeView
            // from slot 5 and the included binding from slot 2.
            MyBookingFragmentBindingImpl binding = new MyBookingFragmentBindingImpl(component, view, sharedInclude, composeView, include);
            binding.mDirtyFlags = -1L;
            // Only includeSummary is registered with setContainedBinding. The AppBarBinding from
            // slot 1 gets no such call in this method.
            ViewDataBinding included = binding.includeSummary;
            if (included != null) {
              androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, included);
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_my_booking is invalid. Received: "));
        }
        // The pay-by-card through register-login cases are direct constructor returns. A tag
        // mismatch in any of them throws with that layout's own name in the message.
        case  LAYOUT_FRAGMENTPAYBYCARD: {
          if ("layout/fragment_pay_by_card_0".equals(tag)) {
            return new PayByCardFormBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_pay_by_card is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPAYMENTSELECTION: {
          if ("layout/fragment_payment_selection_0".equals(tag)) {
            return new PaymentSelectionBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_payment_selection is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_profile is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPROFILEINFO: {
          if ("layout/fragment_profile_info_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_profile_info is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_register is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTREGISTERLOGIN: {
          if ("layout/fragment_register_login_0".equals(tag)) {
            return new RegisterLoginBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_register_login is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTREGISTERLOYALTYPROGRAM: {
          if ("layout/fragment_register_loyalty_program_0".equals(tag)) {
            Object viewsWithIds = ComposeSlotSimpleBinding.VIEW_INDEXES;
            // ComposeSlotSimpleBinding names its id table VIEW_INDEXES. It plays the same role as
            // sViewsWithIds in the neighbouring cases, as the fifth argument to mapBindings.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ComposeSlotSimpleBinding.VIEW_INDEXES);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            ComposeSlotSimpleBinding binding = new ComposeSlotSimpleBinding(component, view, included, composeView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_register_loyalty_program is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTRENTALPOLICIES: {
          if ("layout/fragment_rental_policies_0".equals(tag)) {
            Object viewsWithIds = RentalPoliciesBinding.sViewsWithIds;
            // Same app bar plus ComposeView slots with a LinearLayout root. The app bar again
            // comes from slot 1 and is bound only when that slot was found.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, RentalPoliciesBinding.sViewsWithIds);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            RentalPoliciesBinding binding = new RentalPoliciesBinding(component, view, included, composeView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_rental_policies is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchScreenBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_search is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new UpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_update_profile is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTWEBREDIRECTION: {
          if ("layout/fragment_web_redirection_0".equals(tag)) {
            Object viewsWithIds = WebViewBindingImpl.sViewsWithIds;
            // Four slots, in an order unlike the three-slot cases: the WebView is slot 1, the app
            // bar include slot 2 and the ProgressBar slot 3. The indices are not interchangeable
            // with those cases.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, WebViewBindingImpl.sViewsWithIds);
            Object includedView = bindings[2];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ProgressBar progressBar = (ProgressBar) bindings[3];
            WebView webView = (WebView) bindings[1];
            // The constructor order is app bar, progress bar, web view, which matches neither
            // ascending nor descending slot order. Each argument has to come from its own index.
            WebViewBindingImpl binding = new WebViewBindingImpl(component, view, included, progressBar, webView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Apart from the root, only the WebView has its tag cleared here; the progress bar and
            // the app bar view keep theirs as far as this method goes.
            binding.mWebView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for fragment_web_redirection is invalid. Received: "));
        }
        case  LAYOUT_IMAGESOURCEDIALOG: {
          if ("layout/image_source_dialog_0".equals(tag)) {
            return new BookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for image_source_dialog is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEBOOKINGSUMMARY: {
          if ("layout/include_booking_summary_0".equals(tag)) {
            Object viewsWithIds = OrderDetailsBindingImpl.SPARSE_ID_MAP;
            // Seven slots are located through OrderDetailsBindingImpl.SPARSE_ID_MAP: a CardView
            // root at 0, text and chip views at 1 to 5, and a Button at 6.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, OrderDetailsBindingImpl.SPARSE_ID_MAP);
            Button button = (Button) bindings[6];
            Chip chip = (Chip) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            // The constructor takes the chip from slot 2 first, then text views from slots 4, 1, 3
            // and 5, not in ascending slot order. A reordered constructor signature must be
            // matched here by position.
            OrderDetailsBindingImpl binding = new OrderDetailsBindingImpl(component, view, chip, textView4, textView1, textView3, textView5);
            binding.mDirtyFlags = -1L;
            // Each view field named here and the CardView root have their tags cleared before the
            // binding is stored on the root.
            binding.deliveredChip.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.cityText.setTag(null);
            binding.dateText.setTag(null);
            binding.similarCarsLabel.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_booking_summary is invalid. Received: "));
        }
        case  LAYOUT_INCLUDECARLISTINGHEADER: {
          if ("layout/include_car_listing_header_0".equals(tag)) {
            Object viewsWithIds = CarListingHeaderBindingImpl.SPARSE_ID_MAP;
            // Six slots come through CarListingHeaderBindingImpl.SPARSE_ID_MAP. The constructor
            // takes slots 3, 1 and 2 (button, text, bare view), and those fields plus the root are
            // cleared below.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, CarListingHeaderBindingImpl.SPARSE_ID_MAP);
            ImageView imageView = (ImageView) bindings[5];
            ImageButton imageButton = (ImageButton) bindings[3];
            View otherView = (View) bindings[4];
            TextView textView = (TextView) bindings[1];
            View bareView = (View) bindings[2];
            CarListingHeaderBindingImpl binding = new CarListingHeaderBindingImpl(component, view, imageButton, textView, bareView);
            binding.mDirtyFlags = -1L;
            binding.closeButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.divider.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_car_listing_header is invalid. Received: "));
        }
        case  LAYOUT_INCLUDECONFIRMATIONITEM: {
          if ("layout/include_confirmation_item_0".equals(tag)) {
            Object viewsWithIds = IncludeConfirmationItemBindingImpl.viewsWithIds;
            // Six slots. The constructor takes the two images from slots 4 and 3 and then the two
            // texts from slots 1 and 2, in that order; slot 5 is a bare View.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, IncludeConfirmationItemBindingImpl.viewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            View bareView = (View) bindings[5];
            IncludeConfirmationItemBindingImpl binding = new IncludeConfirmationItemBindingImpl(component, view, imageView4, imageView3, textView1, textView2);
            binding.dirtyFlags = -1L;
            binding.startIconView.setTag(null);
            binding.endIconView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_confirmation_item is invalid. Received: "));
        }
        case  LAYOUT_INCLUDECREDITCARDREQUIRED: {
          if ("layout/include_credit_card_required_0".equals(tag)) {
            // The credit-card, details-price and image-magnifier cases around the daily-km case
            // are direct returns; the daily-km case between them is assembled here.
            return new IncludeCreditCardRequiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_credit_card_required is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEDAILYKM: {
          if ("layout/include_daily_km_0".equals(tag)) {
            Object viewsWithIds = QuantityPriceBinding.sViewsWithIds;
            // Five slots. The constructor gets text views 2, 3 and 1 in that order, and the three
            // fields named below have their tags cleared along with the root.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null, QuantityPriceBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            QuantityPriceBinding binding = new QuantityPriceBinding(component, view, textView2, textView3, textView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.quantityText.setTag(null);
            binding.actionText.setTag(null);
            binding.priceText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_daily_km is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEDETAILSPRICE: {
          if ("layout/include_details_price_0".equals(tag)) {
            return new BookingDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_details_price is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEIMAGEMAGNIFIER: {
          if ("layout/include_image_magnifier_0".equals(tag)) {
            return new BookingConfirmationBinding4(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_image_magnifier is invalid. Received: "));
        }
        case  LAYOUT_INCLUDENOBOOKINGRESULT: {
          if ("layout/include_no_booking_result_0".equals(tag)) {
            Object viewsWithIds = MyBookingItemBinding2.sViewsWithIds;
            // Five slots: a Button at 1, an ImageView at 2 and text views at 3 and 4. Only the
            // button reaches the constructor, and only its tag and the root's are cleared.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null, MyBookingItemBinding2.sViewsWithIds);
            Button button = (Button) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            MyBookingItemBinding2 binding = new MyBookingItemBinding2(component, view, button);
            binding.dirtyFlags = -1L;
            binding.bookButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_no_booking_result is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEPRICEBREAKDOWN: {
          if ("layout/include_price_breakdown_0".equals(tag)) {
            Object viewsWithIds = InsuranceDetailsBinding.viewIdMap;
            // The largest case: eighteen slots found through InsuranceDetailsBinding.viewIdMap.
            // Slot 0 is the root, 16 a Group, 13 an ImageView, and the other fifteen slots are
            // text views.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 18, null, InsuranceDetailsBinding.viewIdMap);
            Group group = (Group) bindings[16];
            ImageView imageView = (ImageView) bindings[13];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            TextView textView15 = (TextView) bindings[15];
            TextView textView14 = (TextView) bindings[14];
            TextView textView17 = (TextView) bindings[17];
            TextView textView8 = (TextView) bindings[8];
            TextView textView7 = (TextView) bindings[7];
            TextView textView6 = (TextView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            TextView textView12 = (TextView) bindings[12];
            TextView textView11 = (TextView) bindings[11];
            // The constructor takes the group, the image and then fourteen text views in the
            // listed order, which pairs neighbours such as 4 then 3 and 15 then 14. Any change to
            // the constructor's parameter list has to be matched here position by position.
            InsuranceDetailsBinding binding = new InsuranceDetailsBinding(component, view, group, imageView, textView4, textView3, textView15, textView14, textView8, textView7, textView6,
                textView5, textView2, textView1, textView10, textView9, textView12, textView11);
            binding.dirtyFlags = -1L;
            binding.dropOffGroup.setTag(null);
            binding.retryButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.discountValue.setTag(null);
            binding.discountLabel.setTag(null);
            binding.dropOffValue.setTag(null);
            binding.description.setTag(null);
            binding.extraValue.setTag(null);
            binding.extraLabel.setTag(null);
            binding.cdwValue.setTag(null);
            binding.cdwName.setTag(null);
            binding.rentalSumValue.setTag(null);
            binding.durationValue.setTag(null);
            binding.vatValue.setTag(null);
            binding.vatLabel.setTag(null);
            binding.vatAmount.setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_price_breakdown is invalid. Received: "));
        }
        case  LAYOUT_INCLUDESIGNIN: {
          if ("layout/include_signin_0".equals(tag)) {
            Object viewsWithIds = MyBookingBindingImpl.sViewsWithIds;
            // Four slots around a CardView root. Only the Button from slot 1 is passed to the
            // constructor and has its tag cleared.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, MyBookingBindingImpl.sViewsWithIds);
            Button button = (Button) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            MyBookingBindingImpl binding = new MyBookingBindingImpl(component, view, button);
            binding.mDirtyFlags = -1L;
            binding.bookingButton.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_signin is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEUNLIMITEDKM: {
          if ("layout/include_unlimited_km_0".equals(tag)) {
            Object viewsWithIds = PriceSummaryBindingImpl.sViewsWithIds;
            // Eleven slots: barriers at 9 and 10, a Chip at 1, a bare View at 7 and text views
            // elsewhere. The constructor takes slots 6, 5, 1, 4, 2 and 3 in that order.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, null, PriceSummaryBindingImpl.sViewsWithIds);
            Barrier barrier9 = (Barrier) bindings[9];
            Barrier barrier10 = (Barrier) bindings[10];
            TextView textView6 = (TextView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            Chip chip = (Chip) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView8 = (TextView) bindings[8];
            View bareView = (View) bindings[7];
            PriceSummaryBindingImpl binding = new PriceSummaryBindingImpl(component, view, textView6, textView5, chip, textView4, textView2, textView3);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            binding.chip.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.priceView.setTag(null);
            binding.oldPriceView.setTag(null);
            binding.discountView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_unlimited_km is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEUPLOADITEM: {
          if ("layout/include_upload_item_0".equals(tag)) {
            return new IncludeUploadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for include_upload_item is invalid. Received: "));
        }
        // The item layouts from here through item_promo_code all take the direct constructor path.
        // item_settings below is the only item layout this switch assembles by hand.
        case  LAYOUT_ITEMCANCELREASON: {
          if ("layout/item_cancel_reason_0".equals(tag)) {
            return new ItemCancelReasonBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_cancel_reason is invalid. Received: "));
        }
        case  LAYOUT_ITEMCARCLASS: {
          if ("layout/item_car_class_0".equals(tag)) {
            return new CarClassItemBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_car_class is invalid. Received: "));
        }
        case  LAYOUT_ITEMCARDETAILSFEATURE: {
          if ("layout/item_car_details_feature_0".equals(tag)) {
            return new CarFeatureIconBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_car_details_feature is invalid. Received: "));
        }
        case  LAYOUT_ITEMCARMAKE: {
          if ("layout/item_car_make_0".equals(tag)) {
            return new CarMakeItemBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_car_make is invalid. Received: "));
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_country is invalid. Received: "));
        }
        case  LAYOUT_ITEMOURCARFEATURE: {
          if ("layout/item_our_car_feature_0".equals(tag)) {
            return new CarFeatureItemBinding3(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_our_car_feature is invalid. Received: "));
        }
        case  LAYOUT_ITEMPROMOCODE: {
          if ("layout/item_promo_code_0".equals(tag)) {
            return new ItemPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_promo_code is invalid. Received: "));
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            // Neither an include table nor an id table is passed, as in the splash case. The four
            // slots are the root, two ImageViews and one TextView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, null);
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            // The constructor takes slots 3, 1 and 2 in that order. The same three fields then
            // have their tags cleared together with the root at slot 0.
            IconTextBindingImpl binding = new IconTextBindingImpl(component, view, imageView3, imageView1, textView);
            binding.mDirtyFlags = -1L;
            binding.trailingIcon.setTag(null);
            binding.leadingIcon.setTag(null);
            binding.titleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_settings is invalid. Received: "));
        }
        case  LAYOUT_ITEMSUMMERYEXTRAS: {
          if ("layout/item_summery_extras_0".equals(tag)) {
            // Direct path again, right after the hand-built item_settings case.
            return new CarAddOnBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for item_summery_extras is invalid. Received: "));
        }
        case  LAYOUT_OFFERSFRAGMENT: {
          if ("layout/offers_fragment_0".equals(tag)) {
            Object viewsWithIds = ComposeListBindingImpl.sViewsWithIds;
            // Same app bar plus ComposeView shape as the earlier fragment cases, with a
            // LinearLayout root at slot 0.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ComposeListBindingImpl.sViewsWithIds);
            Object includedView = bindings[1];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            ComposeView composeView = (ComposeView) bindings[2];
            ComposeListBindingImpl binding = new ComposeListBindingImpl(component, view, included, composeView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for offers_fragment is invalid. Received: "));
        }
        case  LAYOUT_PROMOCODESLISTINGFRAGMENT: {
          if ("layout/promo_codes_listing_fragment_0".equals(tag)) {
            return new PromoCodesListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for promo_codes_listing_fragment is invalid. Received: "));
        }
        case  LAYOUT_UPLOADDOCUMENTFRAGMENT: {
          if ("layout/upload_document_fragment_0".equals(tag)) {
            Object viewsWithIds = UploadDocumentBindingImpl.viewsWithIds;
            // Eleven slots. Here the app bar include sits at slot 5, an index that differs from
            // every other case in this switch that binds AppBarBinding.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, null, UploadDocumentBindingImpl.viewsWithIds);
            Object includedView = bindings[5];
            AppBarBinding included = includedView != null ? AppBarBinding.bind((View) includedView) : null;
            Button button3 = (Button) bindings[3];
            Button button2 = (Button) bindings[2];
            Guideline guideline7 = (Guideline) bindings[7];
            Guideline guideline6 = (Guideline) bindings[6];
            ImageView imageView = (ImageView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            View bareView = (View) bindings[8];
            // Constructor order: app bar binding, the buttons from slots 3 and 2, the image from
            // slot 1 and the progress bar from slot 4. Guidelines, text views and the bare View
            // are read from the array but not passed.
            UploadDocumentBindingImpl binding = new UploadDocumentBindingImpl(component, view, included, button3, button2, imageView, progressBar);
            binding.dirtyFlags = -1L;
            binding.cameraButton.setTag(null);
            binding.galleryButton.setTag(null);
            binding.documentPreview.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.uploadProgress.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for upload_document_fragment is invalid. Received: "));
        }
        // The three cases for local ids 78 to 80 all use the direct constructor path, each with
        // its own tag check and message.
        case  LAYOUT_COMPOSEVIEWCONTAINER: {
          if ("layout/compose_view_container_0".equals(tag)) {
            return new ComposeContainerBinding3(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for compose_view_container is invalid. Received: "));
        }
        case  LAYOUT_PAIDSTATUS: {
          if ("layout/paid_status_0".equals(tag)) {
            return new PaidStatusBinding(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for paid_status is invalid. Received: "));
        }
        case  LAYOUT_SIMPLECOMPOSE: {
          if ("layout/simple_compose_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SharedHelpers.concat(tag, "The tag for simple_compose is invalid. Received: "));
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above returns or throws. Null tells
    // the caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. It never builds a binding: an empty
   * array gives null, a known layout whose first view has no tag throws, and every other call also
   * returns null. Example: two views for R.layout.item_country with the first one tagged still
   * yields null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // && short-circuits, so the first view's tag is read only for a layout id found in the lookup.
    // Only views[0] is checked, never the later entries.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Each layout's root tag ("layout/<name>_0", as the cases above check it) and its layout id, for
   * getLayoutId. The data-binding compiler writes this table with the mapper.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>();

  static {
    // Keys are the exact tag strings the switch cases compare. Each value is the resource id whose
    // lookup entry leads back to that case; for instance "layout/fragment_login_0" gives
    // R.layout.login, and R.layout.login reaches the case expecting that tag. Editing one table
    // without the other breaks that round trip.
    LAYOUT_IDS_BY_TAG.put("layout/activity_home_0", R.layout.home);
    LAYOUT_IDS_BY_TAG.put("layout/activity_splash_0", R.layout.activity_splash);
    LAYOUT_IDS_BY_TAG.put("layout/booking_cancellation_confirmation_fragment_0", R.layout.booking_cancellation);
    LAYOUT_IDS_BY_TAG.put("layout/booking_cancellation_fragment_0", R.layout.booking_cancellation_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/bottom_sheet_extended_booking_history_0", R.layout.compose_only);
    LAYOUT_IDS_BY_TAG.put("layout/bottom_sheet_loyalty_program_info_0", R.layout.compose_only_binding_base);
    LAYOUT_IDS_BY_TAG.put("layout/bottom_sheet_model_year_selection_0", R.layout.fragment_model_year_selection);
    LAYOUT_IDS_BY_TAG.put("layout/bottom_sheet_rounded_0", R.layout.compose);
    LAYOUT_IDS_BY_TAG.put("layout/camera_fragment_0", R.layout.camera_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_cars_feature_0", R.layout.listing_base);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_hijrah_gregorian_calendar_0", R.layout.dialog_hijrah_gregorian_calendar);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_promo_congrats_0", R.layout.dialog_promo_congrats);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_request_push_0", R.layout.compose_container);
    LAYOUT_IDS_BY_TAG.put("layout/extra_km_policy_fragment_0", R.layout.extra_km_policy);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_base_empty_compose_0", R.layout.compose_slot);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_booking_cancellation_reason_0", R.layout.cancellation_reason);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_booking_confirmation_0", R.layout.booking_confirmation);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_booking_summary_0", R.layout.booking_summary);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_booking_summary_tabs_0", R.layout.booking_tabs);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_branch_search_0", R.layout.fragment_compose_base);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_branches_0", R.layout.fragment_branches);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_car_details_0", R.layout.fragment_car_details);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_car_listing_0", R.layout.car_listing);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_car_listing_filter_0", R.layout.fragment_car_listing_filter);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_country_select_0", R.layout.country_select);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_documents_info_0", R.layout.fragment_documents_info);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_driver_info_0", R.layout.driver_info);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_driver_info_summary_0", R.layout.compose_section);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_email_register_login_0", R.layout.fragment_email_register_login);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_extension_summary_0", R.layout.fragment_extension_summary);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_login_0", R.layout.login);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_login_verify_0", R.layout.verify);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_manage_payment_0", R.layout.compose_screen);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_my_booking_0", R.layout.my_booking_base);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_pay_by_card_0", R.layout.pay_by_card);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_payment_selection_0", R.layout.payment_selection);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_profile_0", R.layout.profile);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_profile_info_0", R.layout.profile_info);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_register_0", R.layout.register_base);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_register_login_0", R.layout.register_login);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_register_loyalty_program_0", R.layout.compose_slot_base);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_rental_policies_0", R.layout.include_compose_view);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_search_0", R.layout.search);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_update_profile_0", R.layout.update_profile);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_web_redirection_0", R.layout.fragment_web_redirection);
    LAYOUT_IDS_BY_TAG.put("layout/image_source_dialog_0", R.layout.image_source_dialog);
    LAYOUT_IDS_BY_TAG.put("layout/include_booking_summary_0", R.layout.include_booking_summary);
    LAYOUT_IDS_BY_TAG.put("layout/include_car_listing_header_0", R.layout.include_car_listing_header);
    LAYOUT_IDS_BY_TAG.put("layout/include_confirmation_item_0", R.layout.include_confirmation_item);
    LAYOUT_IDS_BY_TAG.put("layout/include_credit_card_required_0", R.layout.include_credit_card_required);
    LAYOUT_IDS_BY_TAG.put("layout/include_daily_km_0", R.layout.include_daily_km);
    LAYOUT_IDS_BY_TAG.put("layout/include_details_price_0", R.layout.include_details_price);
    LAYOUT_IDS_BY_TAG.put("layout/include_image_magnifier_0", R.layout.include_image_magnifier);
    LAYOUT_IDS_BY_TAG.put("layout/include_no_booking_result_0", R.layout.include_no_booking_result);
    LAYOUT_IDS_BY_TAG.put("layout/include_price_breakdown_0", R.layout.include_price_breakdown);
    LAYOUT_IDS_BY_TAG.put("layout/include_signin_0", R.layout.include_signin);
    LAYOUT_IDS_BY_TAG.put("layout/include_unlimited_km_0", R.layout.include_unlimited_km);
    LAYOUT_IDS_BY_TAG.put("layout/include_upload_item_0", R.layout.include_upload_item);
    LAYOUT_IDS_BY_TAG.put("layout/item_cancel_reason_0", R.layout.item_cancel_reason);
    LAYOUT_IDS_BY_TAG.put("layout/item_car_class_0", R.layout.car_listing_suggestion_item);
    LAYOUT_IDS_BY_TAG.put("layout/item_car_details_feature_0", R.layout.item_car_details_feature);
    LAYOUT_IDS_BY_TAG.put("layout/item_car_make_0", R.layout.car_listing_make_item);
    LAYOUT_IDS_BY_TAG.put("layout/item_country_0", R.layout.item_country);
    LAYOUT_IDS_BY_TAG.put("layout/item_our_car_feature_0", R.layout.feature_row);
    LAYOUT_IDS_BY_TAG.put("layout/item_promo_code_0", R.layout.promo_code);
    LAYOUT_IDS_BY_TAG.put("layout/item_settings_0", R.layout.item_settings);
    LAYOUT_IDS_BY_TAG.put("layout/item_summery_extras_0", R.layout.booking_addon);
    LAYOUT_IDS_BY_TAG.put("layout/offers_fragment_0", R.layout.fragment_ui_toolbar);
    LAYOUT_IDS_BY_TAG.put("layout/promo_codes_listing_fragment_0", R.layout.promo_codes);
    LAYOUT_IDS_BY_TAG.put("layout/upload_document_fragment_0", R.layout.fragment_upload_document);
    // The last three tags pair with the resource ids whose local ids are 78, 79 and 80.
    LAYOUT_IDS_BY_TAG.put("layout/compose_view_container_0", R.layout.compose_view_container);
    LAYOUT_IDS_BY_TAG.put("layout/paid_status_0", R.layout.paid_status);
    LAYOUT_IDS_BY_TAG.put("layout/simple_compose_0", R.layout.simple_compose);
  }

  @Override
  public final int getLayoutId(String tag) {
    // An unknown or missing tag is 0, "not a layout of this module".
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    // Unboxing happens only on a found value, so a null or unknown tag never reaches it. Example:
    // "layout/item_settings_0" returns R.layout.item_settings, while "layout/item_settings_1"
    // returns 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Every id, whatever its value, maps to null here, so this mapper never yields a variable name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The bindings here set their variables by number only; no name is looked up.
    return null;
  }
}
