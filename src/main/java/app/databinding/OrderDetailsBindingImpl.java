/*
 * Binds an Order to a details layout: the car group title, the pickup city name, the formatted
 * booking date, and two visibility flags for delivery and similar cars. The order is a plain
 * variable, not an observable, so the only ways to refresh are setOrder (bit 0x1) or invalidateAll
 * (bit 0x2). executeBindings walks the order's nested objects with a null check at each step and
 * writes all five views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.data.Localized;
import com.solvofen.lumiapp.data.models.Branch;
import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.data.models.City;
import com.solvofen.lumiapp.data.models.Order;

import adapters.BindingAdapters;
import textinput.TextBindingAdapters;

public final class OrderDetailsBindingImpl extends OrderDetailsBinding  {

    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(2131362046, 6);
    }

    /**
     * Views are passed in ready and the dirty flags start at 0, so nothing binds until setOrder,
     * setVariable or invalidateAll.
     */
    public OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, final Chip deliveredChip, final TextView titleText, final TextView cityText, final TextView dateText, final TextView similarCarsLabel) {
        super(bindingComponent, root, deliveredChip, titleText, cityText, dateText, similarCarsLabel );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean orderPickupBranchGetCarDelivery = false;
        String orderFormatBookingDateDContextGetContext = null;
        City orderPickupBranchGetCity = null;
        boolean carGroupHasSimilarCars = false;
        String carGroupDisplayTitleWithModelYear = null;
        Localized<String> orderPickupBranchGetCityGetNameLocalized = null;
        String orderPickupBranchGetCityGetNameLocalizedLocalized = null;
        Order order = mOrder;
        Branch orderPickupBranch = null;
        CarGroupBasic orderCarGroup = null;


        // Mask 3 matches either bit, so every value is recomputed on any change.
        if ((dirtyFlags & 3) != 0) {

                if (order != null) {
                    // read Order.formatBookingDate(Context)
                    orderFormatBookingDateDContextGetContext = order.formatBookingDate(getRoot().getContext());
                    // read Order.getPickupBranch()
                    orderPickupBranch = order.getPickupBranch();
                    // read Order.getCarGroup()
                    orderCarGroup = order.getCarGroup();
                }


                // Each step runs only if the object before it is non-null, and a null at any level
                // leaves later values at their defaults. Example: a branch with no city leaves the
                // city text null, while the delivery flag still comes from the branch.
                if (orderPickupBranch != null) {
                    // read Branch.getCity()
                    orderPickupBranchGetCity = orderPickupBranch.getCity();
                    // read Branch.getCarDelivery()
                    orderPickupBranchGetCarDelivery = orderPickupBranch.getCarDelivery();
                }
                if (orderCarGroup != null) {
                    // read CarGroupBasic.hasSimilarCars()
                    carGroupHasSimilarCars = orderCarGroup.hasSimilarCars();
                    // read CarGroupBasic.displayTitleWithModelYear()
                    carGroupDisplayTitleWithModelYear = orderCarGroup.displayTitleWithModelYear();
                }


                if (orderPickupBranchGetCity != null) {
                    // read City.getName()
                    orderPickupBranchGetCityGetNameLocalized = orderPickupBranchGetCity.getName();
                }


                if (orderPickupBranchGetCityGetNameLocalized != null) {
                    // read Localized<String>.localized()
                    orderPickupBranchGetCityGetNameLocalizedLocalized = orderPickupBranchGetCityGetNameLocalized.localized();
                }
        }
        // With no order, every text is set to null and both visibility calls get false.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(this.deliveredChip, orderPickupBranchGetCarDelivery);
            TextBindingAdapters.setText(this.titleText, carGroupDisplayTitleWithModelYear);
            TextBindingAdapters.setText(this.cityText, orderPickupBranchGetCityGetNameLocalizedLocalized);
            TextBindingAdapters.setText(this.dateText, orderFormatBookingDateDContextGetContext);
            BindingAdapters.setVisible(this.similarCarsLabel, carGroupHasSimilarCars);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, replacing bit 0x1; either bit alone matches mask 3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change, because this binding registers no observables.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted and forwarded to setOrder; other ids return false.
        if (21 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the order before setting bit 0x1, so the scheduled pass reads it; a null order is
     * accepted and leaves the texts null.
     */
    @Override
    public final void setOrder(Order order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
