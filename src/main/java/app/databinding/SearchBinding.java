/*
 * Abstract data-binding holder for a search form: the constructor takes every inflated input,
 * layout, switch, tab, group and button and keeps each in the public final field of the same name,
 * leaving viewModel open for a subclass. Edit texts and TextInputLayouts are held as separate
 * fields, so reading entered text and setting layout state such as errors go through different
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.home.search.SearchViewModel;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final ComposeView composeFilters;

  /**
   * searchInput is a separate edit text from the origin, destination, depart, return and promo
   * inputs below; each is held independently.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout fromLayout;

  @NonNull
  public final TextInputLayout toLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final SwitchMaterial directFlightSwitch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputEditText originInput;

  @NonNull
  public final TextInputEditText destinationInput;

  @NonNull
  public final TextInputEditText departInput;

  @NonNull
  public final TextInputEditText returnInput;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * returnGroup's visibility shows or hides all of them at once.
   */
  @NonNull
  public final Group returnGroup;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextInputEditText promoInput;

  @NonNull
  public final TextInputLayout adultsLayout;

  @NonNull
  public final TextInputLayout childrenLayout;

  @NonNull
  public final TextInputLayout infantsLayout;

  @NonNull
  public final Button searchButton;

  /**
   * Mutable and null until assigned; nothing in this class reads it.
   */
  public SearchViewModel viewModel;

  /**
   * Each argument is stored in the field bearing its own name, unlike the positional renaming in
   * the booking summary binding.
   */
  public SearchBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final View _root,
      final ComposeView composeHeader, final ComposeView composeFilters,
      final TextInputEditText searchInput, final TextInputLayout fromLayout,
      final TextInputLayout toLayout, final TextInputLayout dateLayout,
      final SwitchMaterial directFlightSwitch, final TabLayout tabLayout,
      final TextInputEditText originInput, final TextInputEditText destinationInput,
      final TextInputEditText departInput, final TextInputEditText returnInput,
      final Group returnGroup, final ImageView swapButton, final ImageView clearButton,
      final TextInputEditText promoInput, final TextInputLayout adultsLayout,
      final TextInputLayout childrenLayout, final TextInputLayout infantsLayout,
      final Button searchButton) {
    // Tells ViewDataBinding to reserve 4 local observable field slots, so a subclass may register
    // observables only under ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.composeHeader = composeHeader;
    this.composeFilters = composeFilters;
    this.searchInput = searchInput;
    this.fromLayout = fromLayout;
    this.toLayout = toLayout;
    this.dateLayout = dateLayout;
    this.directFlightSwitch = directFlightSwitch;
    this.tabLayout = tabLayout;
    this.originInput = originInput;
    this.destinationInput = destinationInput;
    this.departInput = departInput;
    this.returnInput = returnInput;
    this.returnGroup = returnGroup;
    this.swapButton = swapButton;
    this.clearButton = clearButton;
    this.promoInput = promoInput;
    this.adultsLayout = adultsLayout;
    this.childrenLayout = childrenLayout;
    this.infantsLayout = infantsLayout;
    this.searchButton = searchButton;
  }
}
