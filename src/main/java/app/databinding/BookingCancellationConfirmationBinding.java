/*
 * Binds a booking-cancellation confirmation screen to its view model. Two StateFlows, pricing and
 * order, fill the refund price texts and the paid-only payment rows, and two reusable click
 * listeners forward taps to the view model. Changes arrive as bits in mDirtyFlags, which
 * setVariable, onFieldChange and invalidateAll set under the object lock. executeBindings
 * snapshots and clears those bits, then touches only the views whose bits are set. Bit 0x1 marks
 * pricing, 0x2 order, 0x4 the view model and 0x8 a full refresh, so the masks 0xc, 0xd and 0xe
 * each mean one source or a full refresh changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.solvofen.lumiapp.common.analytics.Event;
import com.solvofen.lumiapp.common.utils.AppPreferencesKt;
import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.data.models.PaymentDetails;
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel;
import com.solvofen.lumiapp.home.booking.ui.BookingSheetEvent;
import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import java.util.HashMap;

import adapters.TextViewBindingAdapters;
import adapters.ViewBindingAdapters;
import com.solvofen.lumiapp.R;
import textinput.TextBindingAdapters;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class BookingCancellationConfirmationBinding extends BookingCancellationBinding {

  /**
   * Maps ids of views that carry no binding expression to slots 11 to 18 of the array that
   * mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header_section, 11);
    sViewsWithIds.put(R.id.left_guide, 12);
    sViewsWithIds.put(R.id.destination_icon, 13);
    sViewsWithIds.put(R.id.pick_up_location_text, 14);
    sViewsWithIds.put(R.id.pick_up_date_text, 15);
    sViewsWithIds.put(R.id.drop_off_date_text, 16);
    sViewsWithIds.put(R.id.driver_license_text, 17);
    sViewsWithIds.put(R.id.destination_section, 18);
  }
  // listeners
  public AnotherCarClickListener mAnotherCarListener;
  public CancelClickListener mCancelListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public BookingCancellationConfirmationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the size of the binding array, one slot for each index 0 to 18 used here and in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private BookingCancellationConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 11 holds the included header. It is bound through AppBarBinding only when that view
    // exists; otherwise null is passed.
    super(bindingComponent, root
      , bindings[11] != null ? AppBarBinding.bind((View) bindings[11]) : null
      , (Button) bindings[10]
      , (ImageView) bindings[7]
      , (View) bindings[5]
      , (TextView) bindings[8]
      , (TextView) bindings[6]
      , (TextView) bindings[9]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Clears the tags on the bound views, registers the root, and then schedules a full first bind
    // through invalidateAll.
    this.cancelButton.setTag(null);
    this.locationIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.separator.setTag(null);
    this.titleText.setTag(null);
    this.txtMonth.setTag(null);
    this.txtPickupLoc.setTag(null);
    this.txtPrice.setTag(null);
    this.txtState.setTag(null);
    this.txtTitle.setTag(null);
    this.txtmsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The snapshot and clear happen under the lock, so a change flagged while this method runs
    // sets fresh bits and is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BookingCancellationConfirmationViewModel viewModel = mViewModel;
    AnotherCarClickListener anotherCarListener;
    Integer paymentIcon;
    String cardText;
    String totalRefund;
    boolean paid;
    String currency;
    CancelClickListener cancelListener;

    if ((dirtyFlags & 0xfL) != 0L) {
        // Listeners are refreshed on a view model change or a full refresh (0xc), but only when a
        // view model exists. Otherwise both listeners are null, and the click adapters receive
        // null.
        if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
            anotherCarListener = mAnotherCarListener;
            if (anotherCarListener == null) {
                anotherCarListener = new AnotherCarClickListener();
                mAnotherCarListener = anotherCarListener;
            }
            anotherCarListener.value = viewModel;
            cancelListener = mCancelListener;
            if (cancelListener == null) {
                cancelListener = new CancelClickListener();
                mCancelListener = cancelListener;
            }
            cancelListener.value = viewModel;
        } else {
            anotherCarListener = null;
            cancelListener = null;
        }
        // Example: an emission on pricing sets only 0x1. Then 0x1 & 0xd is nonzero, while 0x1 &
        // 0xe and 0x1 & 0xc are zero, so only the two price texts are rewritten.
        if ((dirtyFlags & 0xdL) != 0L) {
            StateFlow pricing;
            if (viewModel != null) {
                pricing = viewModel.getPricing();
            } else {
                pricing = null;
            }
            // Points observer slot 0 at the current pricing flow, so its later emissions reach
            // onFieldChange with localFieldId 0. A new view model therefore moves the observation
            // to its own flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, pricing);
            UiPriceBreakDown priceBreakDown;
            if (pricing != null) {
                priceBreakDown = (UiPriceBreakDown) pricing.getValue();
            } else {
                priceBreakDown = null;
            }
            // If there is no flow or no emitted value, totalRefund and currency stay null, and
            // both price texts are still set with those nulls.
            if (priceBreakDown != null) {
                totalRefund = priceBreakDown.getTotalRefund();
                currency = priceBreakDown.getCurrency();
            } else {
                totalRefund = null;
                currency = null;
            }
        } else {
            totalRefund = null;
            currency = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            StateFlow order;
            if (viewModel != null) {
                order = viewModel.getOrder();
            } else {
                order = null;
            }
            // Does the same as slot 0, but for the order flow, which is observed in slot 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, order);
            Order orderValue;
            if (order != null) {
                orderValue = (Order) order.getValue();
            } else {
                orderValue = null;
            }
            PaymentDetails paymentDetails;
            // A missing order counts as unpaid, which sets every paid-dependent visibility below
            // to false.
            if (orderValue != null) {
                paid = orderValue.isPaid();
                paymentDetails = orderValue.getPaymentDetails();
            } else {
                paymentDetails = null;
                paid = false;
            }
            String card;
            if (paymentDetails != null) {
                card = paymentDetails.getCard();
                paymentIcon = paymentDetails.paymentIcon();
            } else {
                paymentIcon = null;
                card = null;
            }
            // Runs even when card is null, so getFormattedString receives whatever the payment
            // details hold, null included.
            cardText = AppPreferencesKt.getFormattedString(getRoot().getContext(), card);
        } else {
            paymentIcon = null;
            cardText = null;
            paid = false;
        }
    } else {
        // No bit in 0xf is set, so nothing below runs; these defaults only satisfy definite
        // assignment.
        paymentIcon = null;
        anotherCarListener = null;
        cardText = null;
        totalRefund = null;
        paid = false;
        cancelListener = null;
        currency = null;
    }
    if ((dirtyFlags & 0xcL) != 0L) {
        // The cancel button gets the listener that logs analytics and sends ConfirmEvent;
        // txtPickupLoc gets the one that sends CancelEvent.
        ViewBindingAdapters.click(this.cancelButton, (Function0) cancelListener);
        ViewBindingAdapters.click(this.txtPickupLoc, (Function0) anotherCarListener);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
        // All the paid-only rows share the one paid flag, so they appear or hide together;
        // txtState also receives the payment icon and the formatted card text.
        ViewBindingAdapters.visibility(this.locationIcon, paid);
        ViewBindingAdapters.visibility(this.separator, paid);
        ViewBindingAdapters.visibility(this.titleText, paid);
        ViewBindingAdapters.visibility(this.txtMonth, paid);
        ViewBindingAdapters.visibility(this.txtPickupLoc, paid);
        TextViewBindingAdapters.drawableStart(this.txtState, paymentIcon);
        TextBindingAdapters.setText(this.txtState, cardText);
        ViewBindingAdapters.visibility(this.txtState, paid);
        ViewBindingAdapters.visibility(this.txtmsg, paid);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
        // The same refund amount and currency go to both txtPrice and txtTitle.
        TextViewBindingAdapters.price(this.txtPrice, totalRefund, currency);
        TextViewBindingAdapters.price(this.txtTitle, totalRefund, currency);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits set only by onFieldChange.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x8 alone already selects every block in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is pricing, slot 1 is order, and any other slot is ignored. Within a slot, only
    // fieldId 0, a change of the whole flow value, marks it dirty.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      StateFlow order = (StateFlow) object;
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
          changed = true;
        }
      }
      // Returning true lets the base class schedule a rebind.
      return changed;
    }
    StateFlow pricing = (StateFlow) object;
    return onChangePricing(fieldId);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 35 is accepted, as the view model. Its bit 0x4 refreshes both flow
    // registrations and the listeners.
    if (35 == variableId) {
      mViewModel = (BookingCancellationConfirmationViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(35);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onChangePricing(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

    /**
     * invoke reads value without a null check and sends BookingSheetEvent.CancelEvent.
     * executeBindings hands this listener to a view only after setting a view model.
     */
    public static final class AnotherCarClickListener implements Function0<Object> {
        public BookingCancellationConfirmationViewModel value;

        @Override
        public final Object invoke() {
            value.sendAction(BookingSheetEvent.CancelEvent.INSTANCE);
            return null;
        }
    }

    public static final class CancelClickListener implements Function0<Object> {
        public BookingCancellationConfirmationViewModel value;

        @Override
        public final Object invoke() {
            BookingCancellationConfirmationViewModel viewModel = value;
            // canceled_recently is the negation of isBookingExtended; for example, it is false
            // when the booking was extended.
            boolean canceledRecently = !viewModel.isBookingExtended();
            Pair pair = new Pair<>("screen_name", "cancelation_confirmation");
            Boolean canceledRecentlyValue = canceledRecently;
            HashMap map = MapsKt.hashMapOf(pair, new Pair<>("canceled_recently", canceledRecentlyValue));
            Event event = new Event("cancelation_book_another_car", map);
            // The analytics event goes out before the ConfirmEvent action is sent.
            viewModel.getAnalytics().sendEvent(event);
            viewModel.sendAction(BookingSheetEvent.ConfirmEvent.INSTANCE);
            return null;
        }
    }
}
