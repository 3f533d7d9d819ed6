/*
 * Finds the toolbar container and the ComposeView in an inflated layout and hands them to
 * ComposeSlotBinding. The layout binds no data, so the dirty-flag methods only track whether a
 * pass is pending, and executeBindings just clears that state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;

public final class ComposeSlotContentBinding extends ComposeSlotBinding {

    /**
     * Maps ids to slots 1 and 2 of the 3-slot array; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.toolbar_container, 1);
        VIEW_INDEXES.put(R.id.compose_view, 2);
    }

    public ComposeSlotContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private ComposeSlotContentBinding(DataBindingComponent bindingComponent, View root, Object[] mObjectLocals) {
        // Slot 1 is checked for null before the toolbar is bound, so a missing container leaves
        // innerBinding null.
        super(bindingComponent, root,
                mObjectLocals[1] != null ? AppBarBinding.bind((View) mObjectLocals[1]) : null,
                (ComposeView) mObjectLocals[2]);

        // -1 marks everything dirty until invalidateAll narrows it to its single bit 1.
        this.dirtyFlags = -1L;

        LinearLayout rootView = (LinearLayout) mObjectLocals[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
