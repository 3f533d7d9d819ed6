/*
 * Binds the car listing layout, pushing its view model into the included header binding. It keeps
 * that child in step with its own invalidation, pending state and lifecycle owner. setVariable
 * stores the view model and sets bit 1. executeBindings forwards the view model to the header when
 * bit 1 or the full-rebind bit 2 is set, then always runs the header's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

public final class CarListingBindingImpl extends CarListingBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Three slots: the root at index 0, the header include at index 1 inflated from the named
        // layout, and the view at index 2 from sViewsWithIds.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_car_listing_header"}, new int[]{1}, new int[]{2131558509});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362947, 2);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarListingViewModel carListingViewModel = this.viewModel;
        // Mask 6 covers bits 1 and 2, so the header gets the view model after setVariable or
        // invalidateAll. It does not get it when only bit 0, the header change bit, is set.
        if ((j & 6) != 0) {
            this.headerBinding.setViewModel(carListingViewModel);
        }
        // This runs whatever the flags, so changes pending inside the header are flushed in the
        // same pass.
        executeBindingsOn(this.headerBinding);
    }

    public CarListingBindingImpl(DataBindingComponent dataBindingComponent, View view, CarListingHeaderBinding carListingHeaderBinding, ComposeView composeView) {
        super(dataBindingComponent, view, carListingHeaderBinding, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidating the header too means a full rebind refreshes the header's views, not just
        // the view model assignment.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included header still has bindings to
        // run.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        if (35 == i) {
            this.viewModel = (CarListingViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(35);
            requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Slot 0 is the included header, and only field id 0 sets bit 0. Every other slot or field
        // id returns false.
        if (i != 0) {
            return false;
        }
        CarListingHeaderBinding carListingHeaderBinding = (CarListingHeaderBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included header observe lifecycle-aware data with the same
        // owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
