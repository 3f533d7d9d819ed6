/*
 * Concrete binding for the ComposeView container. The public constructor maps the inflated tree
 * into a two-slot array, with the root ConstraintLayout at slot 0 and the ComposeView at slot 1,
 * and hands the ComposeView to the base class. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeContainerBindingImpl
extends ComposeContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets 1 and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // The one listed id is mapped to slot 1; slot 0 is the root, cast to ConstraintLayout in
        // the constructor.
        sparseIntArray.put(2131362623, 1);
    }

    public ComposeContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ComposeContainerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // After clearing the root's inflation tag, setRootTag stores this binding on the root
        // view.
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
