/*
 * Abstract data binding base that carries a Parcelable saved state alongside its views and passes
 * construction straight to ViewDataBinding.
 */
package app.databinding;

import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SavedStateBinding extends ViewDataBinding {

    public Parcelable savedState;

    public SavedStateBinding(Object component, View root, int localeFieldCount) {
        super(component, root, localeFieldCount);
    }

}
