/*
 * Concrete GuestPickerBinding whose public constructor walks the view tree once with mapBindings.
 * That walk fills seven slots: the root card plus six views found by id through sViewsWithIds,
 * which are then handed to the parent constructor. It binds no variables, so its dirty flags only
 * record that an initial pass is owed, and executeBindings clears them when that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class GuestPickerCardBindingImpl extends GuestPickerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   public GuestPickerCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private GuestPickerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order comes from sViewsWithIds: slots 5 and 6 are the two texts, slot 1 is the
      // Compose host, and slots 2 to 4 are the pickers.
      super(bindingComponent, root, (TextView)bindings[5], (TextView)bindings[6], (ComposeView)bindings[1], (NumberPicker)bindings[2], (NumberPicker)bindings[3], (NumberPicker)bindings[4]);
      this.mDirtyFlags = -1L;
      MaterialCardView card = (MaterialCardView)bindings[0];
      card.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view later, then
      // invalidateAll schedules the first pass.
      this.setRootTag(root);
      this.invalidateAll();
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
         // Reports pending work from invalidateAll until executeBindings resets the flags to zero.
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sViewsWithIds.put(2131362116, 1);
      sViewsWithIds.put(2131362143, 2);
      sViewsWithIds.put(2131362482, 3);
      sViewsWithIds.put(2131362977, 4);
      sViewsWithIds.put(2131362029, 5);
      sViewsWithIds.put(2131362042, 6);
   }
}
