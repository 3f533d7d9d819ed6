/*
 * Concrete binding for the car details layout. It maps six views and passes the two Compose hosts
 * and the toolbar to the base type. executeBindings only clears the dirty flags, so a rebind
 * changes no view. setVariable accepts id 35 and reports success.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.details.ui.CarDetailsViewModel;

public final class CarDetailsBindingImpl extends CarDetailsBinding {
    /**
     * Maps view resource ids to slots in the array that mapBindings fills. The constructor reads
     * slots 1, 2 and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362796, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131362309, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131362119, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public CarDetailsBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the array size: slot 0 is the root, and slots 1 to 5 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private CarDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ComposeView) objArr[2], (ComposeView) objArr[5], (Toolbar) objArr[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only flag set here. hasPendingBindings stays true until the next
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (35 != i) {
            return false;
        }
        // The cast rejects a value of another type with ClassCastException before success is
        // reported.
        CarDetailsViewModel carDetailsViewModel = (CarDetailsViewModel) obj;
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
