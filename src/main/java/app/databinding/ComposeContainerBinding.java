/*
 * Abstract binding whose layout holds a single ComposeView, exposed as composeView so callers can
 * set Compose content on it; it has no variables and registers zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding
extends ViewDataBinding {
    public static final int VERSION_FLAGS = 0;
    @NonNull
    public final ComposeView composeView;

    public ComposeContainerBinding(DataBindingComponent bindingComponent, View view, ComposeView composeView) {
        super(bindingComponent, view, 0);
        this.composeView = composeView;
    }
}
