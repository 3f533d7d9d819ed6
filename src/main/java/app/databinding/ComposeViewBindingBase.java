/*
 * Abstract base that stores a ComposeView for its subclass and passes zero local fields to
 * ViewDataBinding, so no observable field is tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBindingBase extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  public ComposeViewBindingBase(final DataBindingComponent _bindingComponent, final View _root,
      final ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
