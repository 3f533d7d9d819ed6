/*
 * Declares a home screen binding with a single ComposeView and a HomeViewModel slot that
 * HomeBindingImpl observes through one local field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.solvofen.lumiapp.home.HomeViewModel;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    public HomeViewModel mViewModel;

    public HomeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            ComposeView composeView) {
        super(_bindingComponent, _root, 1);
        this.composeView = composeView;
    }
}
