/*
 * Concrete price-row binding. Each setter stores its variable, ORs its dirty bit, notifies its
 * property id and requests a rebind. executeBindings then snapshots the bits and updates only the
 * views whose inputs changed, using one mask per view. Visibility comes from selected, expanded
 * and showDiscount, the two texts are formatted from nightCount and amount, and the two lambdas
 * become click handlers on the title and subtitle. Bit 128 is set only by invalidateAll and is
 * part of every mask, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.BindingAdapters;

import androidx.databinding.DataBindingComponent;

import textinput.TextBindingAdapters;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PriceSummaryBindingImpl extends PriceSummaryBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   public PriceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, Chip chip, TextView priceView, TextView oldPriceView, TextView discountView) {
      super(bindingComponent, root, titleView, subtitleView, chip, priceView, oldPriceView, discountView);
   }

   @Override
   public final void executeBindings() {
      boolean discountVisible = false;
      long dirtyFlags;
      // Taken and cleared under the lock, so a setter that runs during this pass re-marks its bit
      // for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean selected = this.selected;
      Function0<Unit> onClickAction = this.onClickAction;
      Function0<Unit> onLongClickAction = this.onLongClickAction;
      boolean expanded = this.expanded;
      boolean showDiscount = this.showDiscount;
      double amount = this.amount;
      int nightCount = this.nightCount;
      boolean priceVisible;
      boolean hideDiscount;
      boolean titleVisible;
      boolean chipVisible;
      // Flag bits: 1 selected, 2 onClickAction, 4 onLongClickAction, 8 expanded, 16 showDiscount, 32 amount, 64 nightCount
      if((dirtyFlags & 153L) != 0L) {
         boolean notSelected = !selected;
         boolean notExpanded = !expanded;
         if((dirtyFlags & 137L) != 0L) {
            // The price and subtitle show when the row is selected and not expanded.
            priceVisible = notExpanded & selected;
         } else {
            priceVisible = false;
         }

         chipVisible = showDiscount & notExpanded;
         // Example: showDiscount true, expanded false and selected false give chipVisible true and
         // titleVisible true. Setting selected to true then hides the title and leaves the chip as
         // it is.
         titleVisible = chipVisible & notSelected;
         long discountFlags = dirtyFlags & 152L;
         if(discountFlags != 0L) {
            hideDiscount = !showDiscount;
            if(discountFlags != 0L) {
               dirtyFlags |= !showDiscount ? 512L : 256L;
            }
         } else {
            hideDiscount = false;
         }
      } else {
         priceVisible = false;
         hideDiscount = false;
         titleVisible = false;
         chipVisible = false;
      }

      // Masks 130 and 132 pair each click lambda with invalidation, and mask 224 pairs nightCount
      // and amount for the texts.
      long clickFlags = dirtyFlags & 130L;
      long longClickFlags = dirtyFlags & 132L;
      long textFlags = dirtyFlags & 224L;
      String oldPriceText;
      String discountText;
      if(textFlags != 0L) {
         // Both strings take the same three format arguments (nightCount, amount, nightCount), so
         // changing either value reformats both texts.
         this.discountView.getResources().getString(2132017844, Integer.valueOf(nightCount), Double.valueOf(amount), Integer.valueOf(nightCount));
         discountText = this.discountView.getResources().getString(2132017844, Integer.valueOf(nightCount), Double.valueOf(amount), Integer.valueOf(nightCount));
         this.oldPriceView.getResources().getString(2132017843, Integer.valueOf(nightCount), Double.valueOf(amount), Integer.valueOf(nightCount));
         oldPriceText = this.oldPriceView.getResources().getString(2132017843, Integer.valueOf(nightCount), Double.valueOf(amount), Integer.valueOf(nightCount));
      } else {
         discountText = null;
         oldPriceText = null;
      }

      long discountFlags = dirtyFlags & 152L;
      if(discountFlags != 0L) {
         // This is the negation of chipVisible, so the discount text shows exactly when the chip
         // is hidden, that is when showDiscount is false or the row is expanded.
         discountVisible = hideDiscount ? true : expanded;
      }

      if(clickFlags != 0L) {
         BindingAdapters.setOnClick(this.titleView, onClickAction);
      }

      if((dirtyFlags & 153L) != 0L) {
         // Applied under mask 153 because the title also depends on selected. The chip sits under
         // mask 152 and is skipped when only selected changes.
         BindingAdapters.setVisible(this.titleView, titleVisible);
      }

      if(longClickFlags != 0L) {
         BindingAdapters.setOnClick(this.subtitleView, onLongClickAction);
      }

      if((dirtyFlags & 137L) != 0L) {
         BindingAdapters.setVisible(this.subtitleView, priceVisible);
         BindingAdapters.setVisible(this.priceView, priceVisible);
      }

      if(discountFlags != 0L) {
         BindingAdapters.setVisible(this.chip, chipVisible);
         BindingAdapters.setVisible(this.discountView, discountVisible);
      }

      if(textFlags != 0L) {
         TextBindingAdapters.setText(this.oldPriceView, oldPriceText);
         TextBindingAdapters.setText(this.discountView, discountText);
      }

      if((144L & dirtyFlags) != 0L) {
         // The old-price text depends only on showDiscount, so mask 144 skips it for every other
         // change.
         BindingAdapters.setVisible(this.oldPriceView, showDiscount);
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
         // Assigns rather than ORs, but bit 128 is in every mask, so any bits pending before this
         // call are covered anyway.
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Maps variable ids to setters and returns false for an unknown id. A null Boolean, Double
      // or Integer throws NullPointerException when unboxed for the primitive setter.
      if(13 == variableId) {
         this.setSelected((Boolean)variable);
      } else if(18 == variableId) {
         this.setOnClickAction((Function0)variable);
      } else if(20 == variableId) {
         this.setOnLongClickAction((Function0)variable);
      } else if(12 == variableId) {
         this.setExpanded((Boolean)variable);
      } else if(14 == variableId) {
         this.setShowDiscount((Boolean)variable);
      } else if(9 == variableId) {
         this.setAmount((Double)variable);
      } else {
         if(3 != variableId) {
            return false;
         }

         this.setNightCount((Integer)variable);
      }

      return true;
   }

   @Override
   public final void setNightCount(int nightCount) {
      this.nightCount = nightCount;
      synchronized(this) {
         // Bits accumulate across setter calls, so after setting nightCount and amount in a row,
         // the next pass sees both bits and formats the texts with both new values.
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setAmount(double amount) {
      this.amount = amount;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   @Override
   public final void setExpanded(boolean expanded) {
      this.expanded = expanded;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(12);
      this.requestRebind();
   }

   @Override
   public final void setSelected(boolean selected) {
      this.selected = selected;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   @Override
   public final void setShowDiscount(boolean showDiscount) {
      this.showDiscount = showDiscount;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(14);
      this.requestRebind();
   }

   @Override
   public final void setOnClickAction(Function0<Unit> onClickAction) {
      this.onClickAction = onClickAction;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }

   @Override
   public final void setOnLongClickAction(Function0<Unit> onLongClickAction) {
      this.onLongClickAction = onLongClickAction;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(20);
      this.requestRebind();
   }

   static {
      sViewsWithIds.put(2131362943, 7);
      sViewsWithIds.put(2131362866, 8);
      sViewsWithIds.put(2131361996, 9);
      sViewsWithIds.put(2131361997, 10);
   }
}
