/*
 * Concrete binding for a booking list item. It maps fifteen view slots, fills the card's text,
 * chips, thumbnail and visibility from the order in orderItem, and routes taps on the card and the
 * action button to the view model. State passes through mDirtyFlags: bit 1 when the observed
 * agreement StateFlow changes, 2 when orderItem is set, 4 when viewModel is set and 8 for a full
 * invalidation. executeBindings snapshots and clears those bits, then recomputes and writes only
 * the views that depend on them, adding bits 16 to 128 to its local copy along the way.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import adapters.BindingAdapters;
import adapters.ImageBindingAdapters;
import adapters.TextViewBindingAdapters;
import callback.ActionListener;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.data.Localized;
import com.solvofen.lumiapp.data.models.BookingPrice;
import com.solvofen.lumiapp.data.models.Branch;
import com.solvofen.lumiapp.data.models.CarClass;
import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.data.models.OrderLocalStatus;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;
import ui.drawable.DrawableResolver;
import app.payment.OrderRatingPair;
import textinput.TextBindingAdapters;

public final class MyBookingItemBindingImpl
extends MyBookingItemBinding
implements ClickHandler.Listener,
ActionListener.Listener {
    /**
     * Maps three view ids to slots 12 to 14, which the constructor reads as two Guidelines and a
     * Barrier; mapBindings finds slots 0 to 11 through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created with this binding as listener and id 1, and set on the card root; handleAction is
     * this class's ActionListener.Listener callback.
     */
    public final ActionListener detailsListener;
    @NonNull
    public final MaterialCardView mboundView0;
    /**
     * Created with this binding as listener and id 2, and set on actionButton; handleClick is the
     * matching ClickHandler.Listener callback.
     */
    public final ClickHandler mboundView11;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 8 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362726, 12);
        sViewsWithIds.put(2131362224, 13);
        sViewsWithIds.put(2131362800, 14);
    }

    public MyBookingItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private MyBookingItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes must match the layout mapping: actionButton 11, overlayView 10,
        // thumbnailView 5, branchView 1, carClassChip 4, dateView 3, similarCarsView 7, statusChip
        // 2, carTitleView 6, priceView 9 and paymentLabelView 8; slot 0 is the MaterialCardView
        // root.
        super(bindingComponent, view, (MaterialButton)bindings[11], (View)bindings[10], (ImageView)bindings[5], (TextView)bindings[1], (Chip)bindings[4], (TextView)bindings[3], (TextView)bindings[7], (Chip)bindings[2], (TextView)bindings[6], (TextView)bindings[9], (TextView)bindings[8]);
        Guideline guideline = (Guideline)bindings[13];
        Guideline guideline2 = (Guideline)bindings[12];
        Barrier barrier = (Barrier)bindings[14];
        // Clearing each tag removes the binding markers left by inflation, and setRootTag then
        // stores this binding on the root view.
        this.actionButton.setTag(null);
        this.overlayView.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (MaterialCardView)bindings[0];
        this.mboundView0.setTag(null);
        this.branchView.setTag(null);
        this.carClassChip.setTag(null);
        this.dateView.setTag(null);
        this.similarCarsView.setTag(null);
        this.statusChip.setTag(null);
        this.carTitleView.setTag(null);
        this.priceView.setTag(null);
        this.paymentLabelView.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so they exist when the first pass,
        // driven by bit 8, attaches them.
        this.mboundView11 = new ClickHandler(this, 2);
        this.detailsListener = new ActionListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Reads both variables at tap time and does nothing if either is still unset. It takes the
     * same action for any sourceId, sending the order to onOrderAction, while a card tap goes to
     * onOrderClick.
     */
    @Override
    public final void handleClick(int sourceId) {
        OrderRatingPair orderRatingPair = this.orderItem;
        MyBookingViewModel myBookingViewModel = this.viewModel;
        if (myBookingViewModel != null && orderRatingPair != null) {
            myBookingViewModel.onOrderAction(orderRatingPair.order);
        }
    }

    /**
     * Card-tap callback: when both variables are set, it passes the wrapped order to onOrderClick.
     */
    @Override
    public final void handleAction() {
        OrderRatingPair orderRatingPair = this.orderItem;
        MyBookingViewModel myBookingViewModel = this.viewModel;
        if (myBookingViewModel != null && orderRatingPair != null) {
            myBookingViewModel.onOrderClick(orderRatingPair.order);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a variable set during this pass adds
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderRatingPair orderRatingPair = this.orderItem;
        MyBookingViewModel myBookingViewModel = this.viewModel;
        String bookingDate;
        String currency;
        boolean hasSimilarCars;
        String carTitle;
        String carClassName;
        String branchTitle;
        int statusTextColor;
        String paymentLabel;
        String thumbnail;
        int statusTextRes;
        boolean showActionButton;
        int statusBackgroundColor;
        Order order;
        String totalPrice;
        // 0xf covers the four input bits. With none of them set, every value keeps its default and
        // no view is touched, because each write step below is gated on the same bits.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xa is bit 2 or bit 8, so order-derived values are computed only when orderItem
            // changed or everything was invalidated. After a viewModel-only change (bit 4) they
            // stay null or 0 but are not written, because the view block further down uses the
            // same mask.
            long orderDirty = dirtyFlags & 0xaL;
            if (orderDirty != 0L) {
                if (orderRatingPair != null) {
                    order = orderRatingPair.order;
                } else {
                    order = null;
                }
                CarGroupBasic carGroup;
                boolean paid;
                BookingPrice bookingPrice;
                OrderLocalStatus localStatus;
                Branch pickupBranch;
                // A null pair, or a pair with a null order, yields null texts, no car group, no
                // price, no status and an unpaid state.
                if (order != null) {
                    bookingDate = order.formatBookingDate(getRoot().getContext());
                    carGroup = order.getCarGroup();
                    paid = order.isPaid();
                    bookingPrice = order.getBookingPrice();
                    currency = order.getCurrency();
                    localStatus = order.getLocalStatus();
                    pickupBranch = order.getPickupBranch();
                } else {
                    bookingDate = null;
                    carGroup = null;
                    bookingPrice = null;
                    currency = null;
                    localStatus = null;
                    pickupBranch = null;
                    paid = false;
                }
                if (orderDirty != 0L) {
                    dirtyFlags |= paid ? 32L : 16L;
                }
                CarClass carClass;
                // Without a car group the similar-cars row is hidden and the title, class and
                // thumbnail are null.
                if (carGroup != null) {
                    hasSimilarCars = carGroup.hasSimilarCars();
                    carClass = carGroup.getCarClass();
                    thumbnail = carGroup.thumbnailOrFirstImage();
                    carTitle = carGroup.displayTitleWithModelYear();
                } else {
                    carTitle = null;
                    carClass = null;
                    thumbnail = null;
                    hasSimilarCars = false;
                }
                // The label text is one of two string resources, chosen by paid.
                paymentLabel = this.paymentLabelView.getResources().getString(paid ? 2132017338 : 2132018785);
                if (bookingPrice != null) {
                    totalPrice = bookingPrice.getTotalPrice();
                } else {
                    totalPrice = null;
                }
                int textColor;
                int backgroundColor;
                // Without a status, the text resource and both color resource ids are 0.
                if (localStatus != null) {
                    statusTextRes = localStatus.getTextRes();
                    textColor = localStatus.getTextColor();
                    backgroundColor = localStatus.getBackgroundColor();
                } else {
                    backgroundColor = 0;
                    statusTextRes = 0;
                    textColor = 0;
                }
                branchTitle = pickupBranch != null ? pickupBranch.displayTitle() : null;
                Localized<String> name;
                if (carClass != null) {
                    name = carClass.getName();
                } else {
                    name = null;
                }
                // textColor and backgroundColor are color resource ids; they are resolved to color
                // ints here for the status chip.
                statusTextColor = getRoot().getContext().getColor(textColor);
                statusBackgroundColor = getRoot().getContext().getColor(backgroundColor);
                carClassName = name != null ? name.localized() : null;
            } else {
                carClassName = null;
                paymentLabel = null;
                totalPrice = null;
                order = null;
                bookingDate = null;
                carTitle = null;
                branchTitle = null;
                currency = null;
                thumbnail = null;
                statusBackgroundColor = 0;
                statusTextRes = 0;
                statusTextColor = 0;
                hasSimilarCars = false;
            }
            if (orderRatingPair != null) {
                // The action button shows only for a COMPLETED order that is not yet rated. For
                // example, COMPLETED with rated false gives true, and rated true gives false. It
                // is computed for any input bit because the overlay, which is written on any bit,
                // depends on it.
                boolean notRated = !orderRatingPair.rated;
                showActionButton = orderRatingPair.order.getLocalStatus() == OrderLocalStatus.COMPLETED & notRated;
            } else {
                showActionButton = false;
            }
            // Bit 0x40 marks a hidden action button and gates the agreement step below; bit 0x80
            // marks a shown one.
            if ((dirtyFlags & 0xfL) != 0L) {
                if (showActionButton) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            carClassName = null;
            thumbnail = null;
            totalPrice = null;
            carTitle = null;
            branchTitle = null;
            bookingDate = null;
            order = null;
            paymentLabel = null;
            currency = null;
            statusBackgroundColor = 0;
            showActionButton = false;
            statusTextRes = 0;
            statusTextColor = 0;
            hasSimilarCars = false;
        }
        boolean agreementActionVisible;
        // The agreement flow is read only when the action button is hidden, because the overlay is
        // visible anyway when the button is shown.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (orderRatingPair != null) {
                // order is read again here because it was left null when only the view model or
                // the flow changed.
                order = orderRatingPair.order;
            }
            boolean agreementOpen = order != null ? order.isAgreementOpen() : false;
            kotlinx.coroutines.flow.StateFlow agreementFlow;
            if (myBookingViewModel != null) {
                agreementFlow = (kotlinx.coroutines.flow.StateFlow) myBookingViewModel.agreementActionEnabled.getValue();
            } else {
                agreementFlow = null;
            }
            // Registers the flow as observed field 0, so a new value reaches onFieldChange, sets
            // bit 1 and leads to another pass.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, agreementFlow);
            // safeUnbox turns a null value into false, so the agreement action needs both a true
            // flow value and an open agreement. For example, a flow value of true with
            // isAgreementOpen false gives false.
            agreementActionVisible = ViewDataBinding.safeUnbox(agreementFlow != null ? (Boolean) agreementFlow.getValue() : null) & agreementOpen;
        } else {
            agreementActionVisible = false;
        }
        long anyDirty = dirtyFlags & 0xfL;
        boolean overlayVisible;
        // The overlay shows when either the action button or the agreement action would show. For
        // example, a COMPLETED unrated order shows it without the flow being read.
        if (anyDirty != 0L) {
            overlayVisible = showActionButton ? true : agreementActionVisible;
        } else {
            overlayVisible = false;
        }
        // Listeners are attached only on a full invalidation; they are final objects that never
        // change, so later passes skip this step.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setOnClick(this.actionButton, this.mboundView11);
            this.mboundView0.setOnClickListener(this.detailsListener);
        }
        // These views depend only on orderItem, so they are rewritten only for bit 2 or a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdapters.setVisible(this.actionButton, showActionButton);
            ImageView thumbnailView = this.thumbnailView;
            // thumbnail is null when the order or its car group is missing; the drawable comes
            // from a fixed resource id.
            ImageBindingAdapters.loadImage(thumbnailView, thumbnail, DrawableResolver.getDrawable(thumbnailView.getContext(), 2131230894), false);
            TextBindingAdapters.setText(this.branchView, branchTitle);
            TextBindingAdapters.setText(this.carClassChip, carClassName);
            TextBindingAdapters.setText(this.dateView, bookingDate);
            BindingAdapters.setDisplayed(this.similarCarsView, hasSimilarCars);
            this.statusChip.setText(statusTextRes);
            this.statusChip.setTextColor(statusTextColor);
            // The background color int is wrapped in a single-color ColorStateList because
            // setChipBackgroundColor takes a state list.
            this.statusChip.setChipBackgroundColor(ColorStateList.valueOf(statusBackgroundColor));
            TextBindingAdapters.setText(this.carTitleView, carTitle);
            // The total and the currency are passed separately; both are null when there is no
            // order or booking price.
            TextViewBindingAdapters.setPrice(this.priceView, totalPrice, currency);
            TextBindingAdapters.setText(this.paymentLabelView, paymentLabel);
        }
        // The overlay depends on all four inputs, the flow included, so it is rewritten when any
        // of them changes.
        if (anyDirty != 0L) {
            BindingAdapters.setVisible(this.overlayView, overlayVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            boolean bl = l != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 instead of OR-ing it in. Bit 8 falls inside both the 0xa and 0xf
            // masks, so the next pass recomputes and writes every view and reattaches the
            // listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The agreement StateFlow, observed as field 0, is the only observed field, so any other
        // local id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow agreementFlow = (kotlinx.coroutines.flow.StateFlow) object;
        // A change with fieldId 0 sets bit 1 and returns true, which makes the base class request
        // a rebind; any other fieldId reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable id 15 stores orderItem and sets bit 2, id 35 goes through setViewModel, and any
        // other id is rejected with false. requestRebind schedules executeBindings instead of
        // running it, so several sets in a row can share one pass.
        if (15 == n) {
            this.orderItem = (OrderRatingPair)object;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(15);
            this.requestRebind();
        } else {
            if (35 != n) return false;
            this.setViewModel((MyBookingViewModel)object);
        }
        return true;
    }

    /**
     * Stores the view model and sets bit 4. On the next pass this recomputes the action button,
     * the overlay and the agreement flow registration, and leaves the order views unchanged.
     */
    public final void setViewModel(MyBookingViewModel myBookingViewModel) {
        this.viewModel = myBookingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }
}
