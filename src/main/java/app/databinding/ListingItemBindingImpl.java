/*
 * Concrete ListingBaseBinding that locates four views in one mapBindings pass and keeps the
 * RecyclerView and the image. It wires the image's click to a reusable callback that forwards to
 * the current CarListViewModel. setVariable with id 35 stores the model and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings snapshots and clears those bits, then rewires the
 * click handler when either one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.home.listing.ui.CarListViewModel;
import com.solvofen.lumiapp.home.listing.ui.ListingUiState;

import kotlin.jvm.functions.Function0;

public final class ListingItemBindingImpl extends ListingBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created on the first bind with a non-null model and reused afterwards, so a rebind only
    * repoints the model it holds.
    */
   public ListingClickAction callback;
   @NonNull
   public final ImageView mboundView1;
   public long mDirtyFlags;

   public ListingItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private ListingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RecyclerView)bindings[3]);
      this.mDirtyFlags = -1L;
      TextView titleView = (TextView)bindings[2];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag(null);
      ImageView imageView = (ImageView)bindings[1];
      this.mboundView1 = imageView;
      imageView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Read and reset under the lock, so a setter that runs during the pass re-marks its bit for
      // the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CarListViewModel listingViewModel = this.listingViewModel;
      long changed = dirtyFlags & 3L;
      ListingClickAction action;
      // Example: invalidateAll with no model leaves the flags at 2, so changed is 2 and the action
      // is null. After setVariable(35, model) the flags hold 1 and the callback is pointed at that
      // model.
      if(changed != 0L && listingViewModel != null) {
         action = this.callback;
         if(action == null) {
            action = new ListingClickAction();
            this.callback = action;
         }

         action.listingViewModel = listingViewModel;
      } else {
         action = null;
      }

      if(changed != 0L) {
         // When the model is null, setOnClick receives a null action rather than a callback tied
         // to an earlier model.
         BindingAdapters.setOnClick(this.mboundView1, action);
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
         this.listingViewModel = (CarListViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         // Notifies observers of property 35 and schedules a rebind; the OR-ed bit waits until
         // executeBindings consumes it.
         this.notifyPropertyChanged(35);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   static {
      sViewsWithIds.put(2131362904, 2);
      sViewsWithIds.put(2131362652, 3);
   }

   public static final class ListingClickAction implements Function0 {
      public CarListViewModel listingViewModel;

      @Override
      public final Object invoke() {
         // Reads the field at click time, so the click reaches whichever model the last pass
         // stored.
         this.listingViewModel.sendAction(ListingUiState.ListingUiStateDefault.INSTANCE);
         return null;
      }
   }
}
