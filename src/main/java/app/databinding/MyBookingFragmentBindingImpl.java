/*
 * Binding that drives a summary include from a MyBookingViewModel. It subscribes to the model's
 * noResultAvailable StateFlow, shows or hides the summary's root from that flow's value, and
 * passes the model down to the include. Flag bits are 1 for a flow emission, 2 for an include
 * change, 4 for a new model and 8 for invalidateAll. Because the include keeps its own dirty
 * flags, invalidation, pending checks, the lifecycle owner and binding passes are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.BindingAdapters;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

public final class MyBookingFragmentBindingImpl extends MyBookingBaseBinding {
   /**
    * Six slots; the static block registers the sign-in app bar layout as an include at slot 2.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public MyBookingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, AppBarBinding includeSignin, ComposeView composeView, MyBookingBinding includeSummary) {
      super(bindingComponent, root, includeSignin, composeView, includeSummary);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MyBookingViewModel viewModel = this.viewModel;
      // Mask 13 is bits 1, 4 and 8, so the flow is re-read when it emits, when the model changes
      // or on invalidateAll, but not for an include-only change.
      long stateChanged = 13L & dirtyFlags;
      boolean showSummary = false;
      if(stateChanged != 0L) {
         kotlinx.coroutines.flow.StateFlow state;
         if(viewModel != null) {
            state = viewModel.getNoResultAvailable();
         } else {
            state = null;
         }

         // Moves the slot-0 observation from any previous flow to this one, or drops it when the
         // model is null. Collecting the flow needs a lifecycle owner on this binding.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         // safeUnbox turns a null value or a missing flow into false, so showSummary stays false
         // until the flow holds true.
         showSummary = ViewDataBinding.safeUnbox(state != null ? (Boolean)state.getValue() : null);
      }

      if(stateChanged != 0L) {
         BindingAdapters.setShown(this.includeSummary.getRoot(), showSummary);
      }

      if((dirtyFlags & 12L) != 0L) {
         // Mask 12 is a new model or invalidateAll; a flow emission alone does not pass the model
         // down again.
         this.includeSummary.setViewModel(viewModel);
      }

      // Runs the include's pending bindings now, inside this pass, instead of waiting for its own
      // scheduled rebind.
      executeBindingsOn(this.includeSummary);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.includeSummary.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.includeSummary.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(35 == variableId) {
         this.viewModel = (MyBookingViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(35);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includeSummary.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         boolean handled = false;
         if(localFieldId != 1) {
            return false;
         }

         MyBookingBinding summaryBinding = (MyBookingBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               handled = true;
            }
         }

         return handled;
      }

      kotlinx.coroutines.flow.StateFlow state = (kotlinx.coroutines.flow.StateFlow)object;
      // Example: the flow emits, onFieldChange(0, flow, 0) sets bit 1, and the next pass reads the
      // new value because 13 & 1 is non-zero.
      return this.onChangeViewModelState(fieldId);
   }

   public final boolean onChangeViewModelState(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   static {
      String[] layouts = new String[]{"include_signin"};
      sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558518});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131361982, 1);
      sViewsWithIds.put(2131362309, 3);
      sViewsWithIds.put(2131362308, 4);
      sViewsWithIds.put(2131362117, 5);
   }
}
