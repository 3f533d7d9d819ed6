/*
 * Abstract base that keeps a ComposeView for its subclass and declares, through LOCAL_FIELD_COUNT
 * and the constructor, that no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOnlyBindingBase2 extends ViewDataBinding {

  /**
   * Zero, matching the count passed to ViewDataBinding in the constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ComposeView composeView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ComposeOnlyBindingBase2(final DataBindingComponent _bindingComponent, final View _root,
      final ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
