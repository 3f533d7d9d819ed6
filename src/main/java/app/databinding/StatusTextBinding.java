/*
 * Abstract base holding two status TextViews and a nullable Boolean value. setValue is left to
 * subclasses such as PaidStatusBinding, and no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {

  // variables
  public Boolean mValue;

  // views
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView secondaryText;

  public StatusTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setValue(Boolean value);
}
