/*
 * Declares a binding that holds an app bar binding and a ComposeView, with no variables to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeHostBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarBinding toolbar;

    @NonNull
    public final ComposeView composeView;

    public ComposeHostBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            AppBarBinding toolbar, ComposeView composeView) {
        // Zero local observable slots, since nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.composeView = composeView;
    }

}
