/*
 * Shared base binding for layouts that hold only an included app bar and one ComposeView; the
 * constructor stores both and reports zero observable local fields to ViewDataBinding, and
 * RentalPoliciesBinding builds on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class BaseComposeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final ComposeView composeView;

  public BaseComposeBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final View _root,
      final AppBarBinding includedToolbar,
      final ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.includedToolbar = includedToolbar;
    this.composeView = composeView;
  }
}
