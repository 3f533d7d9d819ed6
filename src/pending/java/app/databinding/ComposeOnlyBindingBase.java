package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.e_2;
import androidx.databinding.i_2;

/**
 * Base for a layout whose only named view is a ComposeView, fixed at construction.
 */
public abstract class ComposeOnlyBindingBase extends i_2 {
    @NonNull
    public final ComposeView mComposeView;
    public ComposeOnlyBindingBase(e_2 _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.mComposeView = composeView;
    }
}
