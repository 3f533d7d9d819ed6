/*
 * Base binding for a layout that pairs a toolbar, held as a nested AppBarBinding, with a
 * ComposeView hosting Compose content; it declares no variables and reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeSlotBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding innerBinding;
    @NonNull
    public final ComposeView composeView;

    public ComposeSlotBaseBinding(DataBindingComponent _bindingComponent, View _root, AppBarBinding innerBinding, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.innerBinding = innerBinding;
        this.composeView = composeView;
    }
}
