/*
 * Checks that a given view contains a required child text view, then returns a new binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class SimpleLayoutBinding {
  @NonNull
  public static SimpleLayoutBinding bind(@NonNull View view) {
    // The layout must contain its required child text view
    TextView tv;
    if ((tv = (TextView) ViewBindings.findChildViewById(view, 2131362875)) == null) {
      // Uses the missing view's resource name in the exception message.
      String missingId = view.getResources().getResourceName(2131362875);
      throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    ConstraintLayout cv = (ConstraintLayout)view;
    return new SimpleLayoutBinding();
  }
}
