/*
 * Base binding for layouts that pair an included app-bar binding with a ComposeView, as
 * ComposeListBindingImpl does; it registers zero observed-field slots with ViewDataBinding and
 * keeps both views for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarBinding mIncludedToolbar;
    @NonNull
    public final ComposeView mComposeView;
    public ComposeToolbarBindingBase(DataBindingComponent _bindingComponent, View _root, AppBarBinding includedToolbar, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.mIncludedToolbar = includedToolbar;
        this.mComposeView = composeView;
    }
}
