/*
 * Base binding for a layout that pairs an included app-bar header with a ComposeView host. It
 * watches no observable fields, which the 0 passed to the base constructor records.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final AppBarBinding includedLayout;
  @NonNull
  public final ComposeView composeView;

  public ComposeContainerBinding2(DataBindingComponent _bindingComponent,
      View _root, AppBarBinding includedLayout,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.includedLayout = includedLayout;
    this.composeView = composeView;
  }

}
