/*
 * Applies the three icon-row variables to their views: the drawable to the leading icon, the text
 * to the title and the visibility flag to the trailing icon. Each setter stores its value, sets
 * its own dirty bit (1 visible, 2 drawable, 4 text), notifies that variable id and requests a
 * rebind. executeBindings then updates only the views whose bit, or the full-refresh bit 8, is
 * set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import textinput.TextBindingAdapters;

public final class IconTextBindingImpl extends IconTextBinding {
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until a
     * setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View root, ImageView trailingIcon2, ImageView leadingIcon2, TextView titleView2) {
        super(bindingComponent, root, trailingIcon2, leadingIcon2, titleView2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks 9, 10 and 12, so a full refresh updates every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 27, 16 and 33 go to the matching setter; any other id returns false.
        if (27 == variableId) {
            setVisible((Boolean) variable);
        } else if (16 == variableId) {
            setDrawable((Drawable) variable);
        } else if (33 != variableId) {
            return false;
        } else {
            setText((String) variable);
        }
        return true;
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        Drawable drawable = this.mDrawable;
        String text = this.mText;
        // Example: after only setText the flags are 4, so masks 9 and 10 give zero and only the
        // title is updated.
        long j = 9 & dirtyFlags;
        boolean localVisibleGetterSafeUnboxed = false;
        if (j != 0) {
            // A null visibility flag unboxes to false, which is then passed to setVisible for the
            // trailing icon.
            localVisibleGetterSafeUnboxed = ViewDataBinding.safeUnbox(visible);
        }
        boolean drawableChanged = (10 & dirtyFlags) != 0;
        boolean textChanged = (12 & dirtyFlags) != 0;
        if (j != 0) {
            BindingAdapters.setVisible(this.trailingIcon, localVisibleGetterSafeUnboxed);
        }
        if (drawableChanged) {
            this.leadingIcon.setImageDrawable(drawable);
        }
        if (textChanged) {
            TextBindingAdapters.setText(this.titleView, text);
        }
    }
}
