/*
 * Abstract base that combines a sign-in app bar include, a summary include and a Compose host
 * under one MyBookingViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

public abstract class MyBookingBaseBinding extends ViewDataBinding {
   @NonNull
   public final ComposeView composeView;
   @NonNull
   public final AppBarBinding includeSignin;
   @NonNull
   public final MyBookingBinding includeSummary;
   public MyBookingViewModel viewModel;

   public MyBookingBaseBinding(DataBindingComponent bindingComponent, View root, AppBarBinding includeSignin, ComposeView composeView, MyBookingBinding includeSummary) {
      // Two local observable slots: the subclass registers a StateFlow in slot 0 and reports
      // changes from the summary include as slot 1.
      super(bindingComponent, root, 2);
      this.includeSignin = includeSignin;
      this.composeView = composeView;
      this.includeSummary = includeSummary;
   }
}
