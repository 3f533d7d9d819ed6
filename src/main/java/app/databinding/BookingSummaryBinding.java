/*
 * Abstract data-binding holder for a booking summary layout: the constructor receives the inflated
 * buttons, text views, chip, list, Compose hosts and nested include bindings and stores them as
 * public final fields, with mViewModel left for a subclass to use. Parameter names and field names
 * do not line up, so each assignment in the constructor alone decides which view a field points
 * at.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel;

public abstract class BookingSummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final Button dropOffLocationButton;

  @NonNull
  public final Button pickupLocationButton;

  @NonNull
  public final TextView extensionHistoryText;

  @NonNull
  public final ComposeView summaryCompose;

  @NonNull
  public final Chip carClassChip;

  @NonNull
  public final TextView carGroupText;

  @NonNull
  public final TextView similarCarsText;

  @NonNull
  public final TextView dropOffBranchText;

  @NonNull
  public final TextView dropOffDateText;

  @NonNull
  public final TextView dropOffTimeText;

  @NonNull
  public final IncludedPriceBreakdownBinding includedPriceBreakdown;

  @NonNull
  public final TextView insuranceDescriptionText;

  @NonNull
  public final TextView insuranceNameText;

  @NonNull
  public final ComposeView composeTotal;

  @NonNull
  public final ComposeView composeNotes;

  @NonNull
  public final TextView pickupBranchText;

  @NonNull
  public final TextView pickupDateText;

  @NonNull
  public final TextView pickupTimeText;

  @NonNull
  public final TextView priceDetailsText;

  @NonNull
  public final RecyclerView rvExtras;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView deductibleText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final PriceSummaryBinding2 unlimitedKms;

  /**
   * Mutable and unset in this class; nothing here reads it, so any on-screen use of its data
   * depends on a subclass.
   */
  public BookingSummaryViewModel mViewModel;

  /**
   * Arguments map by position, not by name: the parameter primaryButton becomes
   * dropOffLocationButton and secondaryButton becomes pickupLocationButton, so reordering
   * parameters or assignments silently moves views between fields.
   */
  public BookingSummaryBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final View _root,
      final AppBarBinding includedToolbar, final Button primaryButton,
      final Button secondaryButton, final TextView titleText, final ComposeView summaryCompose,
      final Chip statusChip, final TextView nightsText, final TextView roomCountText,
      final TextView adultsText, final TextView childrenText, final TextView infantsText,
      final IncludedPriceBreakdownBinding includedPriceBreakdown, final TextView taxText,
      final TextView discountText, final ComposeView composeTotal, final ComposeView composeNotes,
      final TextView grandTotalText, final TextView depositText, final TextView balanceText,
      final TextView currencyText, final RecyclerView roomList, final TextView checkInText,
      final TextView checkOutText, final TextView bookingRefText,
      final PriceSummaryBinding2 priceSummary) {
    // Reports 8 local observable fields to ViewDataBinding, which sizes its observer slots from
    // this count.
    super(_bindingComponent, _root, 8);
    this.includedToolbar = includedToolbar;
    this.dropOffLocationButton = primaryButton;
    this.pickupLocationButton = secondaryButton;
    // titleText is kept as extensionHistoryText; likewise statusChip becomes carClassChip and
    // nightsText becomes carGroupText.
    this.extensionHistoryText = titleText;
    this.summaryCompose = summaryCompose;
    this.carClassChip = statusChip;
    this.carGroupText = nightsText;
    this.similarCarsText = roomCountText;
    this.dropOffBranchText = adultsText;
    this.dropOffDateText = childrenText;
    this.dropOffTimeText = infantsText;
    this.includedPriceBreakdown = includedPriceBreakdown;
    this.insuranceDescriptionText = taxText;
    this.insuranceNameText = discountText;
    this.composeTotal = composeTotal;
    this.composeNotes = composeNotes;
    // The money-named parameters grandTotalText, depositText and balanceText land in the pickup
    // branch, date and time fields respectively.
    this.pickupBranchText = grandTotalText;
    this.pickupDateText = depositText;
    this.pickupTimeText = balanceText;
    this.priceDetailsText = currencyText;
    // The list passed as roomList is the one exposed as rvExtras, and priceSummary is stored as
    // unlimitedKms.
    this.rvExtras = roomList;
    this.totalPriceText = checkInText;
    this.deductibleText = checkOutText;
    this.paymentMethodText = bookingRefText;
    this.unlimitedKms = priceSummary;
  }
}
