/*
 * Binds nothing: it receives its toolbar binding and ComposeView ready-made through the
 * constructor and passes them to ComposeSlotBaseBinding. Its only state is dirtyFlags, which
 * starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings reports
 * false until invalidateAll sets bit 1. executeBindings then clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;

public final class ComposeSlotSimpleBinding extends ComposeSlotBaseBinding {

    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.toolbar_container, 1);
        VIEW_INDEXES.put(R.id.compose_container, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    public ComposeSlotSimpleBinding(DataBindingComponent bindingComponent, View root, AppBarBinding innerBinding, ComposeView composeView) {
        super(bindingComponent, root, innerBinding, composeView);
    }
}
