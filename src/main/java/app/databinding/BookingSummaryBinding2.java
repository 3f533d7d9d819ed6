/*
 * Binds a booking summary screen to a BookingSummaryViewModel, so that order, pricing,
 * extension-history, unlimited-km, item and loyalty state appear in the layout's views and two
 * included layouts. setVariable or invalidateAll set bits in the shared mDirtyFlags mask and
 * request a rebind. executeBindings then takes and clears the mask under the object lock, reads
 * only the StateFlows whose bits are set, and writes only the views that depend on those bits.
 * Each StateFlow read is also registered under a local field id, so a later emission reaches
 * onFieldChange, sets the matching bit and leads to another pass. The pickup and drop-off buttons
 * route clicks through onClick, and three small Function0 classes carry view-model actions into
 * the included layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextViewBindingAdapters;
import adapters.ViewBindingAdapters;
import callback.ActionListener;
import textinput.TextBindingAdapters;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.common.base.BaseViewModel;
import com.solvofen.lumiapp.common.exts.DateUtilsKt;
import com.solvofen.lumiapp.common.utils.AppPreferencesKt;
import com.solvofen.lumiapp.data.Localized;
import com.solvofen.lumiapp.data.models.BookingPrice;
import com.solvofen.lumiapp.data.models.Branch;
import com.solvofen.lumiapp.data.models.CarClass;
import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.data.models.Insurance;
import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.data.models.PaymentDetails;
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.OpenDropOffChargesSheet;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.OpenSummaryDetailsAction;
import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Registered view models are read through the inherited mViewModel field, and the
 * ActionListener.Listener contract is met by onClick, which both location buttons share by passing
 * different source ids.
 */
public final class BookingSummaryBinding2 extends BookingSummaryBinding implements ActionListener.Listener {

    /**
     * Covers 41 binding slots; the static block fills in which of them hold included layouts, and
     * mapBindings receives it.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(41);
    /**
     * Maps view ids found in the layout to binding slots 23 through 40, for views that have an id
     * but no binding expression of their own.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // views
    @NonNull
    public final Group addOnsGroup;
    // click listeners
    public final ActionListener mCallback10;
    /**
     * Slot 1 in onClick goes with this listener, which is set on the pickup button; mCallback10
     * uses slot 2 and is set on the drop-off button.
     */
    public final ActionListener mCallback9;
    // listeners
    public ShowDetailsAction mViewModelOrderFlowGetValue1;
    /**
     * Cached in the same way as the details action and passed to the price breakdown include as
     * its retry callback.
     */
    public ResetAction mViewModelOnDropOffChargesReset;
    /**
     * One shared instance serves as both the add and the remove callback of the unlimited-km
     * include.
     */
    public NoOpAction mNoOpAction;

    static {
        // Slot 1, the ConstraintLayout, holds the two includes, which go into binding slots 24 and
        // 25 in the order of this array; the second int array gives their layout ids in the same
        // order.
        String[] includeLayouts = {"include_unlimited_km", "include_price_breakdown"};
        INCLUDES.setIncludes(1, includeLayouts, new int[]{24, 25}, new int[]{2131558519, 2131558517});
        // Each put pairs a view id with the binding slot that mapBindings should fill when it
        // finds that view.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131361982, 23);
        VIEWS_WITH_IDS.put(2131362592, 26);
        VIEWS_WITH_IDS.put(2131362591, 27);
        VIEWS_WITH_IDS.put(2131362593, 28);
        VIEWS_WITH_IDS.put(2131362202, 29);
        VIEWS_WITH_IDS.put(2131362203, 30);
        VIEWS_WITH_IDS.put(2131362370, 31);
        VIEWS_WITH_IDS.put(2131362061, 32);
        VIEWS_WITH_IDS.put(2131362371, 33);
        VIEWS_WITH_IDS.put(2131362265, 34);
        VIEWS_WITH_IDS.put(2131362266, 35);
        VIEWS_WITH_IDS.put(2131362651, 36);
        VIEWS_WITH_IDS.put(2131362602, 37);
        VIEWS_WITH_IDS.put(2131361998, 38);
        VIEWS_WITH_IDS.put(2131362603, 39);
        VIEWS_WITH_IDS.put(2131362363, 40);
    }

    /**
     * mapBindings walks the inflated tree once and returns an array of 41 entries indexed by slot,
     * which the private constructor then unpacks.
     */
    public BookingSummaryBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 23 can be absent, in which case the app bar binding is null; the other slots are cast
     * straight to their view or binding types, so the layout must supply every one of them.
     */
    private BookingSummaryBinding2(final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
        super(bindingComponent, root,
                bindings[23] != null ? AppBarBinding.bind((View) bindings[23]) : null
                , (Button) bindings[9]
                , (Button) bindings[5]
                , (TextView) bindings[22]
                , (ComposeView) bindings[32]
                , (Chip) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (IncludedPriceBreakdownBinding) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (ComposeView) bindings[18]
                , (ComposeView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[36]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (PriceSummaryBinding2) bindings[24]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view, so a later
        // lookup on the same tree does not treat these views as unbound.
        this.dropOffLocationButton.setTag(null);
        this.pickupLocationButton.setTag(null);
        this.extensionHistoryText.setTag(null);
        this.carClassChip.setTag(null);
        this.carGroupText.setTag(null);
        this.similarCarsText.setTag(null);
        this.dropOffBranchText.setTag(null);
        this.dropOffDateText.setTag(null);
        this.dropOffTimeText.setTag(null);
        // Registering the included bindings as contained lets their changes and lifecycle be
        // handled together with this binding's.
        if (this.includedPriceBreakdown != null) {
            setContainedBinding(this.includedPriceBreakdown);
        }
        this.insuranceDescriptionText.setTag(null);
        this.insuranceNameText.setTag(null);
        this.composeTotal.setTag(null);
        this.composeNotes.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // addOnsGroup is the only view declared in this class rather than the superclass, so it is
        // assigned here before its tag is cleared.
        this.addOnsGroup = (Group) bindings[16];
        this.addOnsGroup.setTag(null);
        this.pickupBranchText.setTag(null);
        this.pickupDateText.setTag(null);
        this.pickupTimeText.setTag(null);
        this.priceDetailsText.setTag(null);
        this.totalPriceText.setTag(null);
        this.deductibleText.setTag(null);
        this.paymentMethodText.setTag(null);
        if (this.unlimitedKms != null) {
            setContainedBinding(this.unlimitedKms);
        }
        // The root is tagged with this binding so that a later lookup on the same root can find
        // it.
        setRootTag(root);
        // The listeners must exist before invalidateAll runs, because the first pass attaches them
        // to the location buttons.
        this.mCallback9 = new ActionListener(this, 1);
        this.mCallback10 = new ActionListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with just the initial-binding bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Source id 1 opens the map for the pickup branch and id 2 for the drop-off branch, each with
     * its own string resource as the title. Any other id does nothing. If the view model, its
     * order flow or the current order is null, the click is ignored quietly.
     */
    @Override
    public final void onClick(int sourceId) {
        // Ids 1 and 2 match the ids given to mCallback9 and mCallback10 in the constructor.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BookingSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    StateFlow orderFlow = viewModel.getOrderFlow();
                    if (orderFlow != null) {
                        Order order = (Order) orderFlow.getValue();
                        if (order != null) {
                            Branch dropOffBranch = order.getDropOffBranch();
                            viewModel.openMap(dropOffLocationButton.getResources().getString(2132017888), dropOffBranch);
                        }
                    }
                }
            }
        } else {
            BookingSummaryViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StateFlow orderFlow = viewModel.getOrderFlow();
                if (orderFlow != null) {
                    Order order = (Order) orderFlow.getValue();
                    if (order != null) {
                        Branch pickupBranch = order.getPickupBranch();
                        viewModel.openMap(pickupLocationButton.getResources().getString(2132018530), pickupBranch);
                    }
                }
            }
        }
    }

    /**
     * Each block below is guarded by a mask of the dirty bits it depends on, so that, for example,
     * a pricing emission alone (0x80) refreshes the total price, the price breakdown and the
     * extension-history visibility but leaves the branch and date texts untouched. Locals not
     * computed on a given pass get defaults, and they are written to views only when their own
     * mask is dirty.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a change reported during
        // this pass sets fresh bits and triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingSummaryViewModel viewModel = mViewModel;
        double defaultPrice = 0.0;
        UiPriceBreakDown priceBreakDown;
        String totalPrice;
        boolean hasPricing;
        boolean showExtensionHistory;
        String dropOffDay;
        boolean showUnlimitedKms;
        boolean hasLoyaltySummary;
        boolean paid;
        boolean hasAddOns;
        int dailyKmsAllowance;
        double extraKmsCharge;
        boolean hasSimilarCars;
        String carGroupTitle;
        boolean dropOffCarDelivery;
        String insuranceDescription;
        String pickupTime;
        boolean unlimitedKmAdded;
        boolean hasItems;
        String dropOffTime;
        String insuranceName;
        boolean hasDeductible;
        ShowDetailsAction showDetailsAction;
        boolean pickupCarDelivery;
        String deductibleAmount;
        ResetAction resetAction;
        String carClassName;
        Integer paymentIcon;
        boolean remoteFlag;
        String paymentCard;
        String dropOffBranchTitle;
        String pickupDay;
        String pickupBranchTitle;
        String currency;
        // 0x3fa covers every bit except 0 and 2, so a change that only dirties an included binding
        // skips all value computation here; those includes are still refreshed by
        // executeBindingsOn at the end.
        if ((0x3faL & dirtyFlags) != 0L) {
            // With no view model, both actions stay null and null listeners are bound, which
            // detaches any earlier listeners.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                showDetailsAction = mViewModelOrderFlowGetValue1;
                if (showDetailsAction == null) {
                    showDetailsAction = new ShowDetailsAction();
                    mViewModelOrderFlowGetValue1 = showDetailsAction;
                }
                // The cached action is pointed at the current view model each time, so a replaced
                // view model takes effect without a new listener object.
                showDetailsAction.viewModel = viewModel;
                resetAction = mViewModelOnDropOffChargesReset;
                if (resetAction == null) {
                    resetAction = new ResetAction();
                    mViewModelOnDropOffChargesReset = resetAction;
                }
                resetAction.viewModel = viewModel;
                remoteFlag = viewModel.getRemoteFlag();
            } else {
                showDetailsAction = null;
                remoteFlag = false;
                resetAction = null;
            }
            // 0x302 is the unlimited-km flow bit plus the view model and initial bits.
            if ((dirtyFlags & 0x302L) != 0L) {
                kotlinx.coroutines.flow.StateFlow unlimitedKmAddedFlow;
                if (viewModel != null) {
                    unlimitedKmAddedFlow = (kotlinx.coroutines.flow.StateFlow) viewModel.isUnlimitedKmAdded();
                } else {
                    unlimitedKmAddedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, unlimitedKmAddedFlow);
                // safeUnbox turns a null flow or a null value into false.
                unlimitedKmAdded = ViewDataBinding.safeUnbox(unlimitedKmAddedFlow != null ? (Boolean) unlimitedKmAddedFlow.getValue() : null);
                // The unlimited-km include is shown only while the option is not added; for
                // example a value of true hides it and a null flow leaves it visible.
                showUnlimitedKms = !unlimitedKmAdded;
            } else {
                unlimitedKmAdded = false;
                showUnlimitedKms = false;
            }
            // Kept as a variable because the pricing block below tests it again to decide whether
            // showExtensionHistory needs recomputing.
            long extensionHistoryFlags = dirtyFlags & 0x388L;
            boolean hasExtensionHistory;
            if (extensionHistoryFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow hasExtensionHistoryFlow;
                if (viewModel != null) {
                    hasExtensionHistoryFlow = (kotlinx.coroutines.flow.StateFlow) viewModel.getHasExtensionHistory();
                } else {
                    hasExtensionHistoryFlow = null;
                }
                // Registering under local id 3 means the flow's emissions come back through
                // onFieldChange case 3 and set bit 0x8.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, hasExtensionHistoryFlow);
                hasExtensionHistory = ViewDataBinding.safeUnbox(hasExtensionHistoryFlow != null ? (Boolean) hasExtensionHistoryFlow.getValue() : null);
            } else {
                hasExtensionHistory = false;
            }
            // Includes the pricing bit 0x80 as well as the order bit, because the total price text
            // needs the order's currency whenever pricing changes.
            long orderFlags = dirtyFlags & 0x390L;
            if (orderFlags != 0L) {
                StateFlow orderFlow;
                if (viewModel != null) {
                    orderFlow = viewModel.getOrderFlow();
                } else {
                    orderFlow = null;
                }
                // Registration happens even when the flow is null, which clears any earlier flow
                // held under id 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, orderFlow);
                Order order;
                if (orderFlow != null) {
                    order = (Order) orderFlow.getValue();
                } else {
                    order = null;
                }
                // The detailed order fields are recomputed only when the order, view model or
                // initial bit is set; a pricing-only change reads the order just for its currency.
                if ((dirtyFlags & 0x310L) != 0L) {
                    Date dropOffDate;
                    BookingPrice bookingPrice;
                    PaymentDetails paymentDetails;
                    Branch dropOffBranch;
                    Insurance firstInsurance;
                    Branch pickupBranch;
                    Date pickUpDate;
                    CarGroupBasic carGroup;
                    // With no order, every derived field falls back to null, false or zero, so all
                    // texts are cleared and the add-ons group and payment method text are hidden.
                    if (order != null) {
                        dropOffDate = order.getDropOffDate();
                        paid = order.isPaid();
                        bookingPrice = order.getBookingPrice();
                        paymentDetails = order.getPaymentDetails();
                        hasAddOns = order.hasAddOns();
                        pickUpDate = order.getPickUpDate();
                        carGroup = order.getCarGroup();
                        dropOffBranch = order.getDropOffBranch();
                        firstInsurance = order.getFirstInsurance();
                        pickupBranch = order.getPickupBranch();
                    } else {
                        pickUpDate = null;
                        carGroup = null;
                        dropOffDate = null;
                        paid = false;
                        bookingPrice = null;
                        paymentDetails = null;
                        hasAddOns = false;
                        dropOffBranch = null;
                        firstInsurance = null;
                        pickupBranch = null;
                    }
                    // A missing price gives an allowance of 0 and an extra charge of 0.0 for the
                    // unlimited-km include.
                    if (bookingPrice != null) {
                        dailyKmsAllowance = bookingPrice.getDailyKmsAllowance();
                        extraKmsCharge = bookingPrice.getExtraKmsCharge();
                    } else {
                        extraKmsCharge = 0.0;
                        dailyKmsAllowance = 0;
                    }
                    String card;
                    if (paymentDetails != null) {
                        paymentIcon = paymentDetails.paymentIcon();
                        card = paymentDetails.getCard();
                    } else {
                        card = null;
                        paymentIcon = null;
                    }
                    CarClass carClass;
                    if (carGroup != null) {
                        hasSimilarCars = carGroup.hasSimilarCars();
                        carGroupTitle = carGroup.displayTitleWithModelYear();
                        carClass = carGroup.getCarClass();
                    } else {
                        carClass = null;
                        hasSimilarCars = false;
                        carGroupTitle = null;
                    }
                    String dropOffTimeZone;
                    if (dropOffBranch != null) {
                        dropOffCarDelivery = dropOffBranch.getCarDelivery();
                        dropOffTimeZone = dropOffBranch.getTimeZone();
                        dropOffBranchTitle = dropOffBranch.displayTitle();
                    } else {
                        dropOffTimeZone = null;
                        dropOffBranchTitle = null;
                        dropOffCarDelivery = false;
                    }
                    Localized<String> insuranceNameLocalized;
                    Localized<String> insuranceDescriptionLocalized;
                    double deductibleValue;
                    if (firstInsurance != null) {
                        insuranceNameLocalized = firstInsurance.getName();
                        insuranceDescriptionLocalized = firstInsurance.getDescription();
                        deductibleValue = firstInsurance.getDeductible();
                    } else {
                        deductibleValue = 0.0;
                        insuranceNameLocalized = null;
                        insuranceDescriptionLocalized = null;
                    }
                    String pickupTimeZone;
                    if (pickupBranch != null) {
                        pickupCarDelivery = pickupBranch.getCarDelivery();
                        pickupTimeZone = pickupBranch.getTimeZone();
                        pickupBranchTitle = pickupBranch.displayTitle();
                    } else {
                        pickupTimeZone = null;
                        pickupCarDelivery = false;
                        pickupBranchTitle = null;
                    }
                    // Formatting the card needs a Context, taken from the root view.
                    paymentCard = AppPreferencesKt.getFormattedString(getRoot().getContext(), card);
                    // Each branch's own time zone is applied to its date, so pickup and drop-off
                    // times show in their branch's local zone.
                    dropOffDay = DateUtilsKt.formatDayAndDate(dropOffTimeZone, dropOffDate);
                    dropOffTime = DateUtilsKt.formatTimeOfDay(dropOffTimeZone, dropOffDate);
                    // Only an exact zero hides the deductible; an order without insurance also
                    // gets 0.0 and so hides it.
                    hasDeductible = deductibleValue != 0.0;
                    // Double.toString gives the raw number without currency, for example 150.0
                    // becomes "150.0"; setPrice later pairs it with the order currency.
                    deductibleAmount = Double.toString(deductibleValue);
                    pickupDay = DateUtilsKt.formatDayAndDate(pickupTimeZone, pickUpDate);
                    pickupTime = DateUtilsKt.formatTimeOfDay(pickupTimeZone, pickUpDate);
                    Localized<String> carClassNameLocalized;
                    if (carClass != null) {
                        carClassNameLocalized = carClass.getName();
                    } else {
                        carClassNameLocalized = null;
                    }
                    // Localized values are resolved now, during the pass, so the view shows the
                    // result of localized() at the moment of binding.
                    insuranceName = insuranceNameLocalized != null ? insuranceNameLocalized.localized() : null;
                    if (insuranceDescriptionLocalized != null) {
                        insuranceDescription = insuranceDescriptionLocalized.localized();
                    } else {
                        insuranceDescription = null;
                    }
                    if (carClassNameLocalized != null) {
                        carClassName = carClassNameLocalized.localized();
                    } else {
                        carClassName = null;
                    }
                } else {
                    // Defaults used when only the pricing bit made the order block run; these
                    // values are not written because their 0x310 block is not dirty.
                    extraKmsCharge = 0.0;
                    pickupTime = null;
                    carClassName = null;
                    paymentCard = null;
                    dropOffTime = null;
                    insuranceName = null;
                    dropOffDay = null;
                    hasDeductible = false;
                    paid = false;
                    paymentIcon = null;
                    hasAddOns = false;
                    dropOffBranchTitle = null;
                    pickupCarDelivery = false;
                    pickupBranchTitle = null;
                    dailyKmsAllowance = 0;
                    hasSimilarCars = false;
                    carGroupTitle = null;
                    dropOffCarDelivery = false;
                    insuranceDescription = null;
                    deductibleAmount = null;
                    pickupDay = null;
                }
                // Read whenever the order block runs, since both the deductible and total price
                // bindings need it.
                currency = order != null ? order.getCurrency() : null;
            } else {
                // Defaults for a pass where neither the order nor pricing bits are set; none of
                // the views that use them are written on such a pass.
                extraKmsCharge = 0.0;
                pickupTime = null;
                carClassName = null;
                paymentCard = null;
                dropOffTime = null;
                insuranceName = null;
                dropOffDay = null;
                currency = null;
                hasDeductible = false;
                paid = false;
                paymentIcon = null;
                hasAddOns = false;
                dropOffBranchTitle = null;
                pickupCarDelivery = false;
                pickupBranchTitle = null;
                dailyKmsAllowance = 0;
                hasSimilarCars = false;
                carGroupTitle = null;
                dropOffCarDelivery = false;
                insuranceDescription = null;
                deductibleAmount = null;
                pickupDay = null;
            }
            // Only the item count matters here: a null list counts as size 0, so composeTotal is
            // shown only for one or more items.
            if ((dirtyFlags & 0x320L) != 0L) {
                kotlinx.coroutines.flow.StateFlow itemsFlow;
                if (viewModel != null) {
                    itemsFlow = viewModel.getItems();
                } else {
                    itemsFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, itemsFlow);
                List items;
                if (itemsFlow != null) {
                    items = (List) itemsFlow.getValue();
                } else {
                    items = null;
                }
                if ((items != null ? items.size() : 0) > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
            } else {
                hasItems = false;
            }
            // The flow's value is cast to LoyaltyProgramSummary, and notes are shown whenever that
            // value is non-null, whatever it contains.
            if ((dirtyFlags & 0x340L) != 0L) {
                kotlinx.coroutines.flow.StateFlow branchFlow;
                if (viewModel != null) {
                    branchFlow = viewModel.getBranch();
                } else {
                    branchFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, branchFlow);
                if ((branchFlow != null ? (LoyaltyProgramSummary) branchFlow.getValue() : null) != null) {
                    hasLoyaltySummary = true;
                } else {
                    hasLoyaltySummary = false;
                }
            } else {
                hasLoyaltySummary = false;
            }
            // 0x398 joins the pricing bit with the order and extension-history bits, because
            // totalPrice and showExtensionHistory both combine pricing with one of those flows.
            if ((dirtyFlags & 0x398L) != 0L) {
                kotlinx.coroutines.flow.StateFlow pricingFlow;
                if (viewModel != null) {
                    pricingFlow = (kotlinx.coroutines.flow.StateFlow) viewModel.getPricing();
                } else {
                    pricingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, pricingFlow);
                if (pricingFlow != null) {
                    priceBreakDown = (UiPriceBreakDown) pricingFlow.getValue();
                } else {
                    priceBreakDown = null;
                }
                // totalPrice is only written under mask 0x390, so it is computed only when one of
                // those bits is set.
                if (orderFlags != 0L) {
                    // A missing breakdown shows the default 0.0; for example a final price of
                    // 199.5 becomes "199.5".
                    totalPrice = String.valueOf(priceBreakDown != null ? priceBreakDown.getFinalPrice() : defaultPrice);
                } else {
                    totalPrice = null;
                }
                // hasPricing is computed only here, so the price details text (mask 0x380) relies
                // on the pricing bit always also setting this mask.
                if (extensionHistoryFlags != 0L) {
                    if (priceBreakDown != null) {
                        hasPricing = true;
                    } else {
                        hasPricing = false;
                    }
                    // The extension history link appears only when the view model reports history
                    // and a price breakdown exists; either being false or null hides it.
                    showExtensionHistory = hasExtensionHistory & hasPricing;
                } else {
                    hasPricing = false;
                    showExtensionHistory = false;
                }
            } else {
                hasPricing = false;
                showExtensionHistory = false;
                priceBreakDown = null;
                totalPrice = null;
            }
        } else {
            // Reached only when just bits 0 or 2 are dirty; every value below is left unused
            // because each view block below also requires a bit outside those two.
            extraKmsCharge = 0.0;
            hasAddOns = false;
            dropOffDay = null;
            hasSimilarCars = false;
            dropOffBranchTitle = null;
            carGroupTitle = null;
            pickupCarDelivery = false;
            pickupBranchTitle = null;
            insuranceDescription = null;
            dropOffCarDelivery = false;
            insuranceName = null;
            carClassName = null;
            pickupDay = null;
            dropOffTime = null;
            hasLoyaltySummary = false;
            hasItems = false;
            hasPricing = false;
            showExtensionHistory = false;
            remoteFlag = false;
            resetAction = null;
            showDetailsAction = null;
            paymentCard = null;
            paymentIcon = null;
            deductibleAmount = null;
            currency = null;
            hasDeductible = false;
            pickupTime = null;
            priceBreakDown = null;
            totalPrice = null;
            unlimitedKmAdded = false;
            showUnlimitedKms = false;
            paid = false;
            dailyKmsAllowance = 0;
        }
        // Runs once on the first pass and after invalidateAll; these bindings have no data inputs.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.dropOffLocationButton.setOnClickListener(this.mCallback10);
            this.pickupLocationButton.setOnClickListener(this.mCallback9);
            // The unlimited-km include is always editable and not loading on this screen; its add
            // and remove callbacks are no-ops, so those controls do nothing here.
            this.unlimitedKms.setEditable(true);
            this.unlimitedKms.setLoading(false);
            PriceSummaryBinding2 unlimitedKmsBinding = this.unlimitedKms;
            NoOpAction noOpAction = mNoOpAction;
            if (noOpAction == null) {
                noOpAction = new NoOpAction();
                mNoOpAction = noOpAction;
            }
            // The second fetch below finds the instance stored by this one, so add and remove
            // share a single object.
            unlimitedKmsBinding.setOnAddClick(noOpAction);
            PriceSummaryBinding2 unlimitedKmsBinding1 = this.unlimitedKms;
            NoOpAction noOpAction1 = mNoOpAction;
            if (noOpAction1 == null) {
                noOpAction1 = new NoOpAction();
                mNoOpAction = noOpAction1;
            }
            unlimitedKmsBinding1.setOnRemoveClick(noOpAction1);
        }
        // All order-driven texts, visibilities and km values are written together, since they all
        // come from the same order read.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdapters.setCarDelivery(this.dropOffLocationButton, dropOffCarDelivery);
            ViewBindingAdapters.setCarDelivery(this.pickupLocationButton, pickupCarDelivery);
            TextBindingAdapters.setText(this.carClassChip, carClassName);
            TextBindingAdapters.setText(this.carGroupText, carGroupTitle);
            ViewBindingAdapters.setVisible(this.similarCarsText, hasSimilarCars);
            TextBindingAdapters.setText(this.dropOffBranchText, dropOffBranchTitle);
            TextBindingAdapters.setText(this.dropOffDateText, dropOffDay);
            TextBindingAdapters.setText(this.dropOffTimeText, dropOffTime);
            TextBindingAdapters.setText(this.insuranceDescriptionText, insuranceDescription);
            TextBindingAdapters.setText(this.insuranceNameText, insuranceName);
            ViewBindingAdapters.setVisible(this.addOnsGroup, hasAddOns);
            TextBindingAdapters.setText(this.pickupBranchText, pickupBranchTitle);
            TextBindingAdapters.setText(this.pickupDateText, pickupDay);
            TextBindingAdapters.setText(this.pickupTimeText, pickupTime);
            ViewBindingAdapters.setVisible(this.deductibleText, hasDeductible);
            // Called after setVisible; with no insurance the amount is "0.0" but the view stays
            // hidden.
            TextViewBindingAdapters.setPrice(this.deductibleText, deductibleAmount, currency);
            TextViewBindingAdapters.setStartIcon(this.paymentMethodText, paymentIcon);
            TextBindingAdapters.setText(this.paymentMethodText, paymentCard);
            // The payment method text is visible only for paid orders, though its icon and text
            // are set either way.
            ViewBindingAdapters.setVisible(this.paymentMethodText, paid);
            this.unlimitedKms.setDailyKmsAllowance(dailyKmsAllowance);
            this.unlimitedKms.setExtraKmsCharge(extraKmsCharge);
        }
        // Listeners and the policy flag depend only on the view model, so they are rebound when it
        // is replaced.
        if ((dirtyFlags & 0x300L) != 0L) {
            ViewBindingAdapters.setOnClick(this.extensionHistoryText, showDetailsAction);
            this.includedPriceBreakdown.setOnRetry(resetAction);
            this.includedPriceBreakdown.setShowPolicy(remoteFlag);
        }
        if ((dirtyFlags & 0x388L) != 0L) {
            ViewBindingAdapters.setVisible(this.extensionHistoryText, showExtensionHistory);
        }
        // Driven only by the pricing bit and the view model bits, so an order change alone keeps
        // the current breakdown.
        if ((0x380L & dirtyFlags) != 0L) {
            this.includedPriceBreakdown.setDetails(priceBreakDown);
            ViewBindingAdapters.setVisible(this.priceDetailsText, hasPricing);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.composeTotal, hasItems);
        }
        if ((0x340L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.composeNotes, hasLoyaltySummary);
        }
        // Reformats the total whenever either pricing or the order changes, since the currency
        // comes from the order.
        if ((0x390L & dirtyFlags) != 0L) {
            TextViewBindingAdapters.setPrice(this.totalPriceText, totalPrice, currency);
        }
        // The added state and the include's root visibility always change together, so a shown
        // include is never marked as added.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.unlimitedKms.setAdded(unlimitedKmAdded);
            ViewBindingAdapters.setVisible(this.unlimitedKms.getRoot(), showUnlimitedKms);
        }
        // The includes are executed after their inputs are set, so they bind with this pass's
        // values; each does its own work only if its own flags are dirty.
        executeBindingsOn(this.unlimitedKms);
        executeBindingsOn(this.includedPriceBreakdown);
    }

    /**
     * Returns true when this binding or either included binding still has changes waiting; the
     * flags are checked under the lock, and the includes are asked after it is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.unlimitedKms.hasPendingBindings()) {
            return true;
        }
        if (this.includedPriceBreakdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 512 is bit 9, the initial-binding bit, which every mask in executeBindings includes, so the
     * next pass recomputes and rewrites all values; the includes are reset too so they rebind as
     * well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        this.unlimitedKms.invalidateAll();
        this.includedPriceBreakdown.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids match those given to updateStateFlowRegistration, and ids 0 and 2 are the two
     * included bindings. Only fieldId 0 marks a change; any other fieldId returns false and leaves
     * the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeIncludedPriceBreakdown(fieldId);
            case 1:
                return onChangeUnlimitedKmAdded(fieldId);
            case 2:
                return onChangeUnlimitedKms(fieldId);
            case 3:
                return onChangeHasExtensionHistory(fieldId);
            case 4:
                return onChangeOrderFlow(fieldId);
            case 5:
                return onChangeItems(fieldId);
            case 6:
                return onChangeBranch(fieldId);
            case 7:
                // Pricing emissions set bit 0x80, which drives the breakdown, price details,
                // extension history and total price blocks.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * Passing the lifecycle owner down lets the included bindings observe their own state along
     * with this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.unlimitedKms.setLifecycleOwner(lifecycleOwner);
        this.includedPriceBreakdown.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 35 is accepted, and it replaces mViewModel and sets bit 0x100, which every
     * data block's mask includes, so the whole screen rebinds to the new view model. Any other id
     * returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (35 == variableId) {
            mViewModel = (BookingSummaryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(35);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 0x1 is not part of the 0x3fa computation mask, so this only marks the binding dirty; the
     * include itself is refreshed by executeBindingsOn.
     */
    public final boolean onChangeIncludedPriceBreakdown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4, which like bit 0x1 is outside the computation mask and only prompts the
     * include to be executed again.
     */
    public final boolean onChangeUnlimitedKms(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x8, so the next pass re-reads the history flow and updates the extension history
     * visibility.
     */
    public final boolean onChangeHasExtensionHistory(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2, which drives the unlimited-km added state and the include's visibility.
     */
    public final boolean onChangeUnlimitedKmAdded(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x20, so the next pass recounts the items and updates composeTotal.
     */
    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x40, so the next pass rechecks the loyalty summary and updates composeNotes.
     */
    public final boolean onChangeBranch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10, which drives all order texts and, together with the pricing block, the total
     * price.
     */
    public final boolean onChangeOrderFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sends an OpenSummaryDetailsAction with the current order when invoked; it does nothing if
     * the order is null. It needs viewModel set before it is called, which executeBindings does
     * before attaching it, and it returns null as the Function0 result.
     */
    public static final class ShowDetailsAction implements Function0 {
        public BookingSummaryViewModel viewModel;

        @Override
        public final Object invoke() {
            BookingSummaryViewModel viewModel = this.viewModel;
            // The order is read at click time, not at bind time, so the action always carries the
            // latest order value.
            Order order = (Order) viewModel.getOrderFlow().getValue();
            if (order != null) {
                viewModel.sendAction(new OpenSummaryDetailsAction(order));
            }
            return null;
        }
    }

    /**
     * Sends OpenDropOffChargesSheet.INSTANCE through the view model when invoked, and is attached
     * as the price breakdown include's retry callback; viewModel must already be set.
     */
    public static final class ResetAction implements Function0 {
        public BookingSummaryViewModel viewModel;

        @Override
        public final Object invoke() {
            BaseViewModel viewModel = this.viewModel;
            viewModel.sendAction(OpenDropOffChargesSheet.INSTANCE);
            return null;
        }
    }

    /**
     * Satisfies the Function0 callbacks of the unlimited-km include with a call that has no effect
     * and returns null.
     */
    public static final class NoOpAction implements Function0 {
        @Override
        public final Object invoke() {
            return null;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedPriceBreakdown
        flag 1 (0x2L): viewModel.isUnlimitedKmAdded
        flag 2 (0x4L): unlimitedKms
        flag 3 (0x8L): viewModel.hasExtensionHistory
        flag 4 (0x10L): viewModel.orderFlow
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel.branch
        flag 7 (0x80L): viewModel.pricing
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
