/*
 * Abstract binding type for a layout with two ComposeView hosts and a Toolbar, exposed as non-null
 * final fields that subclasses fill. Passing 0 to the superclass constructor declares no observed
 * fields for the binding to track.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CarDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeFirst;
    @NonNull
    public final ComposeView composeSecond;
    @NonNull
    public final Toolbar toolbar;

    public CarDetailsBinding(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, ComposeView composeView2, Toolbar toolbar2) {
        super(dataBindingComponent, view, 0);
        this.composeFirst = composeView;
        this.composeSecond = composeView2;
        this.toolbar = toolbar2;
    }
}
