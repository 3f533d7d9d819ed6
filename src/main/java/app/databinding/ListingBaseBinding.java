/*
 * Abstract binding base that exposes one RecyclerView and a CarListViewModel variable, which a
 * subclass fills through setVariable and uses in its binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.home.listing.ui.CarListViewModel;

public abstract class ListingBaseBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView recyclerView;
   public CarListViewModel listingViewModel;

   public ListingBaseBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
   }
}
