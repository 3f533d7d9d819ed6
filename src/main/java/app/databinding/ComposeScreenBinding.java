/*
 * Concrete binding for the Compose-hosting layout. The public constructor maps the root's views
 * into a two-slot array, hands the Compose view to the base, and marks the binding dirty. It
 * declares no variables and observes no fields, so a rebind does nothing beyond clearing the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ComposeScreenBinding extends ComposeBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Puts one view ID at slot 1 of the bindings array; slot 0 holds the root layout, as the cast
    // in the constructor shows.
    viewIdMap.put(2131362014,1);
  }

  public long dirtyFlags = -1;

  public ComposeScreenBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent,_root,2,null,viewIdMap));
  }

  private ComposeScreenBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (ComposeView) bindings[1]);

    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll(){
    synchronized(this){
      dirtyFlags=0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags!=0x0L){
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID but stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object object, int index) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this){
      dirtyFlags=0;
    }
  }
}
