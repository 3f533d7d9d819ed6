/*
 * Base binding for a layout that hosts one Compose view; it stores only that view, and the 0
 * passed to the base means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  public ComposeBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);

    this.composeView = composeView;
  }
}
