package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.e_2;
import androidx.databinding.i_2;

/**
 * Holds one ComposeView. No observed fields.
 */
public abstract class ComposeFrameBindingBase extends i_2 {

  @NonNull
  public final ComposeView composeView;

  public ComposeFrameBindingBase(final e_2 _bindingComponent, final View _root,
      final ComposeView composeView) {
    // Zero local field count: the ComposeView reference is not observed.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
