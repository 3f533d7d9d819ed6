/*
 * Declares the view fields and variable slots for a booking-details layout. Its abstract setters,
 * which subclasses implement, take a details callback, a price summary, a click action and an
 * enabled flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.details.DetailsCallback;
import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BookingDetailsBinding extends ViewDataBinding {

  // variables
  public DetailsCallback mDetailsState;
  public UiPriceBreakDown mSummaryState;
  /**
   * The variable fields are plain public fields, so writing them directly does not itself request
   * a rebind.
   */
  public Function0<Unit> mOnClick;
  public boolean mEnabled;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView iconImage;

  public BookingDetailsBinding(DataBindingComponent _bindingComponent,
      View _root,
      ConstraintLayout rootLayout,
      ImageView iconImage) {
    // The 0 means no observable fields are watched by this base class.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }

  public abstract void setDetails(DetailsCallback Details);

  public abstract void setSummary(UiPriceBreakDown Summary);

  public abstract void setOnClick(Function0<Unit> onClick);

  public abstract void setEnabled(boolean enabled);
}
