/*
 * Binds the extra-km policy layout to ExtraKmPolicyViewModel: three StateFlows (label text, order
 * and sold days) are read and pushed into the km label and the included daily-km summary. Flow
 * changes and view-model swaps set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots those bits and re-reads only the flows whose bits are set. The
 * included dailyKmLayout is handled as part of this binding: it is invalidated, given the
 * lifecycle owner and executed together with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import textinput.TextBindingAdapters;

import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.data.models.BookingPrice;
import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ExtraKmPolicyBindingImpl extends ExtraKmPolicyBinding  {

    /**
     * Slot 0, the root, hosts the include_daily_km layout, whose binding lands in bindings[3];
     * mapBindings needs this to build a nested binding there instead of a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_daily_km"}, new int[]{3}, new int[]{R.layout.include_daily_km});
        // Views that have ids but no expressions get fixed slots in the 12-entry bindings array;
        // slot 2 is the app bar include, which the constructor binds separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 2);
        sViewsWithIds.put(R.id.min_km_layout, 4);
        sViewsWithIds.put(R.id.driver_remark, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.guideline550, 8);
        sViewsWithIds.put(R.id.guideline240, 9);
        sViewsWithIds.put(R.id.extra_km_layout, 10);
        sViewsWithIds.put(R.id.guideline235, 11);
    }

    /**
     * Bit 0 is the label flow, bit 1 the included daily-km, bit 2 the order flow, bit 3 the
     * sold-days flow, bit 4 a view model being set and bit 5 a full invalidation; it starts as all
     * ones until the constructor's invalidateAll resets it.
     */
    public long mDirtyFlags = -1L;

    public ExtraKmPolicyBindingImpl(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private ExtraKmPolicyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 may be absent, so the app bar binding is created only when mapBindings found that
        // view; slot 3 already holds the nested binding built from sIncludes, and slot 1 is the km
        // label.
        super(component, view, bindings[2] !=null ? AppBarBinding.bind((View) bindings[2]) : null , (PriceSummaryBinding) bindings[3] , (TextView) bindings[1] );
         // Links the included binding to this one, so it rebinds as part of this binding.
         setContainedBinding(this.dailyKmLayout);
         View bindings7 = (View) bindings[7];

         Guideline bindings5 = (Guideline) bindings[5];

         Guideline bindings4 = (Guideline) bindings[4];

         TextView bindings9 = (TextView) bindings[9];

         TextView bindings8 = (TextView) bindings[8];

         TextView bindings11 = (TextView) bindings[11];

         TextView bindings10 = (TextView) bindings[10];

         TextView bindings6 = (TextView) bindings[6];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Clears the tags that mapBindings used to locate the views, now that the references are
        // held.
        this.kmLabel.setTag(null);
        setRootTag(view);
        // Starts with only bit 5 set, so the first executeBindings reads every flow and also
        // disables the daily-km summary.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts, so a caller that
            // flushes bindings does not leave the daily-km summary stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dailyKmLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; bit 5 lies inside every mask in executeBindings, so it
                // alone triggers a full re-read.
                mDirtyFlags = 0x20L;
        }

        dailyKmLayout.invalidateAll();

       requestRebind();
    }

    @Override
    public boolean onFieldChange( int index, Object object, int fileId) {
        switch (index) {
            case  0:
                return onChangeViewModelLabel(fileId);
            case  1:
                return onChangeIncludedDailyKm(fileId);
            case  2:
                return onChangeViewModelOrder(fileId);
            case  3:
                return onChangeViewModelSoldDays((StateFlow<?>) object, fileId);
        }
        return false;
    }

    public final boolean onChangeViewModelLabel(int fileId) {
        // Only fileId 0 marks the field dirty; any other value is reported as unhandled and leaves
        // the flags alone.
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedDailyKm(int fileId) {
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOrder(int fileId) {
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoldDays(StateFlow<?> object, int fileId) {
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable( int index, Object object) {
        // Only variable index 35 is accepted; any other index returns false, so the caller knows
        // this layout has no such variable.
        boolean isSetted = true;
        if (35 == index) {
            setViewModel((ExtraKmPolicyViewModel) object);
        }
        else {
            isSetted = false;
        }
        return isSetted;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's own flow registrations observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.dailyKmLayout.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(ExtraKmPolicyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
               // Bit 4 is in all three read masks, so a new view model re-reads every flow and
               // re-registers on the new model's flows.
               mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Snapshot and clear under the lock, so changes that arrive during binding set
                // fresh bits and schedule another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        ExtraKmPolicyViewModel vm = viewModel;
        Order orderValue = null;
        Double soldDaysValue = null;
        double daysSold = 0;
        int dailyKmsAllowance = 0;
        BookingPrice orderValueBookingPrice = null;
        StateFlow<?> vmOrder = null;
        String labelValue = null;
        StateFlow<?> vmLabel = null;
        StateFlow<?> vmSoldDays = null;

        // 0x3d covers bits 0, 2, 3, 4 and 5, that is, every reason to re-read a flow; a change
        // with bit 1 alone skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 is the label bit, the view-model bit or a full invalidation. For example, an
            // order-only change (0x4) gives 0x4 & 0x31 = 0, so the label is left as it is.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.label
                        vmLabel = vm.getDailyKmFreeText();
                    }
                    // Registers this binding on slot 0 for the label flow; passing null when there
                    // is no view model drops any earlier registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmLabel);


                    if (vmLabel != null) {
                        // read vm.label.getValue()
                        labelValue = (String) vmLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.order
                        vmOrder = vm.getOrderFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmOrder);


                    if (vmOrder != null) {
                        // read vm.order.getValue()
                        orderValue = (Order) vmOrder.getValue();
                    }
                    // Each step of the order, booking price and allowance chain is null-checked,
                    // so a missing order or price leaves the allowance at 0.
                    if (orderValue != null) {
                        // read vm.order.getValue().getBookingPrice()
                        orderValueBookingPrice = orderValue.getBookingPrice();
                    }
                    if (orderValueBookingPrice != null) {
                        // read vm.order.getValue().getBookingPrice().getDailyKmsAllowance()
                        dailyKmsAllowance = orderValueBookingPrice.getDailyKmsAllowance();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.soldDays
                        vmSoldDays = vm.getSoldDays();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmSoldDays);


                    // A null sold-days value falls back to 0.0. For example, a flow holding 2.5
                    // gives daysSold 2.5, and one holding null gives 0.0.
                    if (vmSoldDays != null) {
                        // read vm.soldDays.getValue()
                        soldDaysValue = (Double) vmSoldDays.getValue();
                    }


                    // read vm.soldDays.getValue() ?: 0.0
                    daysSold = (soldDaysValue) != null ? soldDaysValue.doubleValue() : 0.0;
            }
        }
        // The included binding's setters use the same masks as the reads, so an order change (0x4)
        // calls only setCount.
        if ((dirtyFlags & 0x34L) != 0) {

            this.dailyKmLayout.setCount(dailyKmsAllowance);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.dailyKmLayout.setAmount(daysSold);
        }
        // Only a full invalidation disables the summary, since bit 5 is set by invalidateAll
        // alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.dailyKmLayout.setEnabled(false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapters.setText(this.kmLabel, labelValue);
        }
        // Runs the included binding's pending work now, after its inputs were set above.
        executeBindingsOn(dailyKmLayout);
    }
}
