/*
 * Binding for a layout with one booking button, whose click is routed to the MyBookingViewModel
 * given as variable 35; that model then receives MyBookingNavAction.NavToHelp. setViewModel stores
 * the model in the inherited mViewModel and marks bit 1, and invalidateAll marks bit 2.
 * executeBindings rewires the button whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;

import com.solvofen.lumiapp.home.mybooking.MyBookingNavAction;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

import kotlin.jvm.functions.Function0;

public final class MyBookingBindingImpl extends MyBookingBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Reused across binds; each bind with a non-null model only repoints it.
    */
   public ViewModelAction callback;
   public long mDirtyFlags;

   public MyBookingBindingImpl(DataBindingComponent bindingComponent, View root, Button bookingButton) {
      super(bindingComponent, root, bookingButton);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MyBookingViewModel viewModel = this.mViewModel;
      // Mask 3 covers a new model (bit 1) and a full invalidation (bit 2); with neither set, the
      // button's listener is left as it is.
      long changed = dirtyFlags & 3L;
      ViewModelAction action;
      if(changed != 0L && viewModel != null) {
         action = this.callback;
         if(action == null) {
            action = new ViewModelAction();
            this.callback = action;
         }

         action.viewModel = viewModel;
      } else {
         // With no model, the button receives a null action rather than a callback tied to an
         // earlier model.
         action = null;
      }

      if(changed != 0L) {
         BindingAdapters.setOnClick(this.bookingButton, action);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(35 == variableId) {
         // Returns true for id 35 even when the value is null, so the next pass hands the button a
         // null action.
         this.setViewModel((MyBookingViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(MyBookingViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Notifies observers of property 35 and schedules a rebind; bits accumulate until
      // executeBindings consumes them.
      this.notifyPropertyChanged(35);
      this.requestRebind();
   }

   static {
      sViewsWithIds.put(2131362904, 2);
      sViewsWithIds.put(2131362901, 3);
   }

   public static final class ViewModelAction implements Function0 {
      public MyBookingViewModel viewModel;

      @Override
      public final Object invoke() {
         this.viewModel.sendAction(MyBookingNavAction.NavToHelp.INSTANCE);
         return null;
      }
   }
}
