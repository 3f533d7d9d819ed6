/*
 * Base binding for a layout holding a ComposeView and no other named views; it registers zero
 * observed-field slots with ViewDataBinding and exposes the ComposeView to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOnlyBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView mComposeView;
    public ComposeOnlyBindingBase(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.mComposeView = composeView;
    }
}
