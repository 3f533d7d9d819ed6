/*
 * Binds a car add-on's localized name and description into two text views. The add-on is held in
 * the savedState field inherited from SavedStateBinding and is set through variable id 15.
 * executeBindings resolves both localized strings and passes them to the text adapter. Nothing is
 * observed, so the views change only when the variable is set again or invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.data.Localized;
import com.solvofen.lumiapp.data.models.CarAddOn;

import textinput.TextBindingAdapters;

public final class CarAddOnBinding extends SavedStateBinding {
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descriptionView;

    public CarAddOnBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root linear layout and the two text views; no id map is given
        // because every view is reached by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CarAddOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 4 marks a full refresh and bit 1 a new add-on; executeBindings acts on either
            // one through mask 5.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 15 stores the add-on and sets bit 1. Id 35 returns true without storing anything, and
        // any other id returns false.
        if (15 == variableId) {
            this.savedState = (CarAddOn) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(15);
            requestRebind();
        } else if (35 != variableId) {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarAddOn carAddOn = (CarAddOn) this.savedState;
        Localized<String> savedStateName = null;
        String savedStateNameLocalized = null;
        Localized<String> savedStateDescription = null;
        String savedStateDescriptionLocalized = null;
        // Example: with flags 4 after invalidateAll, 4 & 5 is nonzero, so both strings are
        // resolved and set.
        if ((dirtyFlags & 5) != 0) {
            // A null add-on, or a null name or description, leaves the matching string null, and
            // that null is still passed to the text adapter.
            if (carAddOn != null) {
                savedStateName = carAddOn.getName();
                savedStateDescription = carAddOn.getDescription();
            }
            if (savedStateName != null) {
                savedStateNameLocalized = savedStateName.localized();
            }
            if (savedStateDescription != null) {
                savedStateDescriptionLocalized = savedStateDescription.localized();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapters.setText(this.nameView, savedStateNameLocalized);
            TextBindingAdapters.setText(this.descriptionView, savedStateDescriptionLocalized);
        }
    }
}
