/*
 * Concrete binding for SimpleBinding. The public constructor maps the view tree into a two-slot
 * array, with the root ConstraintLayout at slot 0 and a ComposeView at slot 1, then clears the
 * root's tag and stores itself as the root tag. It registers zero observable fields and stores no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleBindingImpl
extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 1, and the
     * first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // The one listed id is mapped to slot 1, which the constructor reads as a ComposeView.
        sparseIntArray.put(2131362437, 1);
    }

    public SimpleBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SimpleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ComposeView composeView = (ComposeView)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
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
            // Assigning 1 makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Returning true accepts every variable id even though nothing is stored.
        return true;
    }
}
