package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel;

/**
 * Abstract holder for the booking summary layout's views, fixed once constructed.
 * includedPriceBreakdown and priceSummary are nested bindings rather than plain views.
 */
public abstract class BookingSummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComposeView summaryCompose;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView nightsText;

  @NonNull
  public final TextView roomCountText;

  @NonNull
  public final TextView adultsText;

  @NonNull
  public final TextView childrenText;

  @NonNull
  public final TextView infantsText;

  @NonNull
  public final IncludedPriceBreakdownBinding includedPriceBreakdown;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ComposeView composeTotal;

  @NonNull
  public final ComposeView composeNotes;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkOutText;

  @NonNull
  public final TextView bookingRefText;

  @NonNull
  public final PriceSummaryBinding2 priceSummary;

  public BookingSummaryViewModel viewModel;

  /**
   * Arguments are copied by position into the same-named fields. Fifteen are TextViews, three are
   * ComposeViews and two are Buttons. Swapping two arguments of one type still compiles but binds
   * the wrong view.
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
    // Java requires the base constructor to run first. Every field below is then assigned exactly
    // once.
    super(_bindingComponent, _root, 8);
    this.includedToolbar = includedToolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.summaryCompose = summaryCompose;
    this.statusChip = statusChip;
    this.nightsText = nightsText;
    this.roomCountText = roomCountText;
    this.adultsText = adultsText;
    this.childrenText = childrenText;
    this.infantsText = infantsText;
    this.includedPriceBreakdown = includedPriceBreakdown;
    this.taxText = taxText;
    this.discountText = discountText;
    this.composeTotal = composeTotal;
    this.composeNotes = composeNotes;
    this.grandTotalText = grandTotalText;
    this.depositText = depositText;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.roomList = roomList;
    this.checkInText = checkInText;
    this.checkOutText = checkOutText;
    this.bookingRefText = bookingRefText;
    this.priceSummary = priceSummary;
  }
}
