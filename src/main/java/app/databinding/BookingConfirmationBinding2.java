/*
 * Abstract data-binding holder for the booking confirmation screen: its constructor receives every
 * already-inflated view and nested include binding and keeps them as public final fields, with a
 * mutable viewModel slot left for a subclass to fill and bind. Several getters expose these views
 * under other names, so code using the getters and code reading the fields see the same objects
 * under different labels.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;

public abstract class BookingConfirmationBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composePrice;

  @NonNull
  public final TextInputLayout guestNameLayout;

  @NonNull
  public final IncludeBookingSummaryBinding includedDetails;

  @NonNull
  public final IconTextItemBinding includedRowOne;

  @NonNull
  public final StatusTextBinding includedRowTwo;

  @NonNull
  public final IconTextItemBinding includedRowThree;

  @NonNull
  public final IconTextItemBinding includedRowFour;

  @NonNull
  public final BookingConfirmationBindingBase includedRowFive;

  @NonNull
  public final IconTextItemBinding includedRowSix;

  @NonNull
  public final BookingConfirmationBinding5 includedSectionOne;

  @NonNull
  public final BookingConfirmationBinding5 includedSectionTwo;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nightsText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final View divider;

  /**
   * Not final and never set in this class; it stays null until a subclass or caller assigns a
   * BookingConfirmationViewModel.
   */
  public BookingConfirmationViewModel viewModel;

  // The names the implementation (BookingConfirmationBinding3) reads these views by.
  public Button getSendButton() {
    return submitButton;
  }

  /**
   * Exposes guestNameLayout under a delivery name; renaming or reassigning either side changes
   * what callers of this getter receive.
   */
  public TextInputLayout getDeliveryLayout() {
    return guestNameLayout;
  }

  public TextView getInputTitle() {
    return titleText;
  }

  public TextView getInputSubtitle() {
    return subtitleText;
  }

  public Chip getChip() {
    return statusChip;
  }

  /**
   * The getter name and the field differ: callers asking for the reservation number text receive
   * dateText, so whatever they write lands in the view stored as dateText.
   */
  public TextView getReservationNumberText() {
    return dateText;
  }

  /**
   * Returns nightsText, not a view named for status; the same name shift applies to
   * getUpcomingTitle, which returns totalText, and getUpcomingSubtitle, which returns
   * subtotalText.
   */
  public TextView getStatusTextView() {
    return nightsText;
  }

  /**
   * Returns priceText, while the separate totalText field is reached through getUpcomingTitle
   * instead.
   */
  public TextView getTotalPriceText() {
    return priceText;
  }

  public TextView getUpcomingTitle() {
    return totalText;
  }

  public TextView getUpcomingSubtitle() {
    return subtotalText;
  }

  public View getUpcomingDivider() {
    return divider;
  }

  public BookingConfirmationBinding2(final androidx.databinding.DataBindingComponent _bindingComponent, final View _root,
      final AppBarBinding includedToolbar, final Button submitButton,
      final ComposeView composeHeader, final ComposeView composeFooter,
      final ComposeView composePrice, final TextInputLayout guestNameLayout,
      final IncludeBookingSummaryBinding includedDetails, final IconTextItemBinding includedRowOne,
      final StatusTextBinding includedRowTwo, final IconTextItemBinding includedRowThree,
      final IconTextItemBinding includedRowFour, final BookingConfirmationBindingBase includedRowFive,
      final IconTextItemBinding includedRowSix,
      final BookingConfirmationBinding5 includedSectionOne,
      final BookingConfirmationBinding5 includedSectionTwo, final ImageView logoImage,
      final ProgressBar progressBar, final TextView titleText, final TextView subtitleText,
      final Chip statusChip, final TextView priceText, final TextView totalText,
      final TextView dateText, final TextView nightsText, final TextView subtotalText,
      final View divider) {
    // 24 is the local observable field count given to ViewDataBinding, which sizes its per-field
    // observer slots from it, so a subclass may register observables only under ids 0 to 23.
    super(_bindingComponent, _root, 24);
    this.includedToolbar = includedToolbar;
    this.submitButton = submitButton;
    this.composeHeader = composeHeader;
    this.composeFooter = composeFooter;
    this.composePrice = composePrice;
    this.guestNameLayout = guestNameLayout;
    this.includedDetails = includedDetails;
    this.includedRowOne = includedRowOne;
    this.includedRowTwo = includedRowTwo;
    this.includedRowThree = includedRowThree;
    this.includedRowFour = includedRowFour;
    this.includedRowFive = includedRowFive;
    this.includedRowSix = includedRowSix;
    this.includedSectionOne = includedSectionOne;
    this.includedSectionTwo = includedSectionTwo;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusChip = statusChip;
    this.priceText = priceText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.nightsText = nightsText;
    this.subtotalText = subtotalText;
    this.divider = divider;
  }
}
