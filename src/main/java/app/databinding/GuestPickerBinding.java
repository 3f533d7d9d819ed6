/*
 * Holds typed references to two texts, a Compose host and three number pickers, and offers a
 * static inflate that returns the binding for a freshly inflated layout. The view fields are final
 * and are assigned only in the constructor, so callers read them directly after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.solvofen.lumiapp.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GuestPickerBinding extends ViewDataBinding {
   public static final int defaultIndex;
   @NonNull
   public final NumberPicker adultsPicker;
   @NonNull
   public final ComposeView composeView;
   @NonNull
   public final NumberPicker childrenPicker;
   @NonNull
   public final NumberPicker infantsPicker;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView valueView;

   static {
      defaultIndex = 0;
   }

   public GuestPickerBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView valueView, ComposeView composeView, NumberPicker adultsPicker, NumberPicker childrenPicker, NumberPicker infantsPicker) {
      // Zero observable local fields, so nothing in this binding reports changes back through
      // onFieldChange.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.valueView = valueView;
      this.composeView = composeView;
      this.adultsPicker = adultsPicker;
      this.childrenPicker = childrenPicker;
      this.infantsPicker = infantsPicker;
   }

   /** Inflates the picker card and binds it, as the binding compiler's inflate does. */
   @NonNull
   public static GuestPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With a null root the inflated view gets no parent layout params. With a non-null root and
      // attachToRoot false, the root only supplies layout params and the caller adds the view
      // itself.
      return DataBindingUtil.inflate(inflater, R.layout.dialog_hijrah_gregorian_calendar, root, attachToRoot);
   }
}
