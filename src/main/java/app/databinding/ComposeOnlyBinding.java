/*
 * Base binding that exposes a single ComposeView and watches no observable fields. Subclasses such
 * as ComposeFrameBinding supply the binding callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOnlyBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ComposeView composeView;

  public ComposeOnlyBinding(DataBindingComponent _bindingComponent,
      View _root, ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }

}
