/*
 * Abstract base that keeps the ComposeView of a frame binding and declares zero local fields to
 * ViewDataBinding, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFrameBindingBase extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  public ComposeFrameBindingBase(final DataBindingComponent _bindingComponent, final View _root,
      final ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
