/*
 * Abstract base keeping a section's header binding and ComposeView. It passes zero local fields to
 * ViewDataBinding because the section observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBindingBase extends ViewDataBinding {

  @NonNull
  public final AppBarBinding headerBinding;

  @NonNull
  public final ComposeView composeView;

  public SectionBindingBase(final DataBindingComponent _bindingComponent, final View _root,
      final AppBarBinding headerBinding, final ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.headerBinding = headerBinding;
    this.composeView = composeView;
  }
}
