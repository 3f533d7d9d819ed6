/*
 * Immutable holder for a focused-state background, a border and a start-focus flag, with a
 * readable toString. It defines no equals or hashCode, so two instances with the same values still
 * compare unequal.
 */
package inapp.style;

import inapp.model.Background;
import inapp.model.BorderStyle;

import org.jetbrains.annotations.NotNull;

public class BaseFocusedStateStyle {

  public final Background background;
  public final BorderStyle border;
  public final boolean hasStartFocus;

  public BaseFocusedStateStyle(
          Background background,
          BorderStyle border,
          boolean hasStartFocus) {
    this.background = background;
    this.border = border;
    this.hasStartFocus = hasStartFocus;
  }

  @NotNull
  @Override
  public String toString() {
      return new StringBuilder("BaseFocusedStateStyle(background=").append(this.background).append(", border=").append(this.border).append(", hasStartFocus=").append(this.hasStartFocus).append(')').toString();
  }
}
