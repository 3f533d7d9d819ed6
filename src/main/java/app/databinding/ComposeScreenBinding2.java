/*
 * Holds the views of a layout that pairs an app bar binding with a ComposeView. The constructor
 * hands the root to ViewDataBinding with zero observed local fields and then stores both view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeScreenBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppBarBinding actionBar;
    @NonNull
    public final ComposeView composeView;

    public ComposeScreenBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        ,AppBarBinding actionBar
        ,ComposeView composeView
    ) {
        super(_bindingComponent, _root, 0);
        this.actionBar = actionBar;
        this.composeView = composeView;
    }
}
