/*
 * Binding for an app bar include plus a Compose host, built from one walk over the root view with
 * the app bar view wrapped in an AppBarBinding. It holds no bound state: invalidateAll sets bit 2
 * and executeBindings only clears the flags. As a result, hasPendingBindings is true only between
 * an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel;

public final class PaymentComposeBindingImpl extends ComposeScreenBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   public PaymentComposeBindingImpl(DataBindingComponent bindingComponent, View root, AppBarBinding appBar, ComposeView composeView) {
      super(bindingComponent, root, appBar, composeView);
   }

   // The mapper's form: the app bar (slot 1) and the compose view (slot 2) are found by id.
   public PaymentComposeBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private PaymentComposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Chains to the four-argument constructor first, so the fields are set before the root is
      // tagged and the first pass is requested.
      this(bindingComponent, root, AppBarBinding.bind((View) bindings[1]), (ComposeView) bindings[2]);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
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
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(35 == variableId) {
         // A non-null value of another type for id 35 fails this cast with ClassCastException,
         // while null passes; any other id returns false.
         ManagePaymentViewModel viewModel = (ManagePaymentViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sViewsWithIds.put(2131361982, 1);
      sViewsWithIds.put(2131362449, 2);
   }
}
