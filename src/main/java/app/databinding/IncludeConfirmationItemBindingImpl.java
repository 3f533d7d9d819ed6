/*
 * Binds the confirmation's action row: each setter stores its value in the base class field, ORs
 * one bit into dirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and writes only the views whose own bit or the full-rebind bit is set. Views are
 * handed in by the mapper rather than found here, and no field or variable id is observed.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import textinput.TextBindingAdapters;

/**
 * The booking confirmation's action row (layout include_confirmation_item): a start icon, the title and
 * subtitle, an end arrow. Flag bits: one a setter (0x1..0x40), 0x80 a full rebind.
 */
public final class IncludeConfirmationItemBindingImpl extends IconTextItemBinding {

  /**
   * Starts with every bit set (-1), so the first pass writes all seven views even before any
   * setter or invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  /** No view of this layout is found by id only; the mapper's slot 5 stays empty. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /** The mapper maps the views (slots 4, 3, 1, 2) and hands them in. */
  public IncludeConfirmationItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView startIcon,
      ImageView endIcon, TextView title, TextView subtitle) {
    super(bindingComponent, root, startIcon, endIcon, title, subtitle);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under one lock means a setter that runs during the pass marks the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x81L) != 0L) {
      startIconView.setImageDrawable(mStartIcon);
    }
    if ((dirtyFlags & 0x82L) != 0L) {
      // A null tint clears the tint list; a non-null Integer becomes a single-color ColorStateList
      // for every state.
      startIconView.setImageTintList(mStartIconTint != null ? ColorStateList.valueOf(mStartIconTint) : null);
    }
    if ((dirtyFlags & 0x84L) != 0L) {
      endIconView.setImageDrawable(mEndIcon);
    }
    if ((dirtyFlags & 0x88L) != 0L) {
      TextBindingAdapters.setText(titleView, mTitle);
    }
    if ((dirtyFlags & 0x90L) != 0L) {
      endIconView.setImageTintList(mEndIconTint != null ? ColorStateList.valueOf(mEndIconTint) : null);
    }
    if ((dirtyFlags & 0xa0L) != 0L) {
      TextBindingAdapters.setText(subtitleView, mSubtitle);
    }
    // A null text color leaves the title's current color untouched rather than resetting it.
    if ((dirtyFlags & 0xc0L) != 0L && mTextColor != null) {
      titleView.setTextColor(mTextColor);
    }
  }

  /**
   * Bits are ORed, so several setters before one pass all survive: setTitle then setSubtitle
   * leaves 0x28, and that pass writes both texts.
   */
  private void markDirty(long flag) {
    synchronized (this) {
      dirtyFlags |= flag;
    }
    requestRebind();
  }

  @Override
  public final void setStartIcon(Drawable startIconDrawable) {
    mStartIcon = startIconDrawable;
    markDirty(0x1L);
  }

  @Override
  public final void setStartIconTint(Integer startIconTint) {
    mStartIconTint = startIconTint;
    markDirty(0x2L);
  }

  @Override
  public final void setEndIcon(Drawable endIconDrawable) {
    mEndIcon = endIconDrawable;
    markDirty(0x4L);
  }

  @Override
  public final void setTitle(String titleStringArgs) {
    mTitle = titleStringArgs;
    markDirty(0x8L);
  }

  @Override
  public final void setEndIconTint(Integer endIconTint) {
    mEndIconTint = endIconTint;
    markDirty(0x10L);
  }

  @Override
  public final void setSubtitle(String subtitleStringArgs) {
    mSubtitle = subtitleStringArgs;
    markDirty(0x20L);
  }

  @Override
  public final void setTextColor(Integer dateTextColorArgs) {
    mTextColor = dateTextColorArgs;
    markDirty(0x40L);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 0x80 rather than ORing, since 0x80 is in every mask of executeBindings and already
      // covers any other pending bit.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Values reach this binding only through the typed setters; no variable id is accepted.
    return false;
  }
}
