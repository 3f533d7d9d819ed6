/*
 * Immutable value holding four int focus targets for up, right, down and left. equals compares all
 * four fields, and hashCode hashes the same fields, so equal instances share a hash.
 */
package inapp.style;

import app.runtime.SharedHelpers;

import org.jetbrains.annotations.NotNull;

public final class NextFocusNavigation {
    public final int up;
    public final int right;
    public final int down;
    public final int left;

    public NextFocusNavigation(int up, int right, int down, int left) {
        this.up = up;
        this.right = right;
        this.down = down;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof NextFocusNavigation) == false) return false;
        NextFocusNavigation that = (NextFocusNavigation) other;
        if (this.up != that.up) return false;
        if (this.right != that.right) return false;
        if (this.down != that.down) return false;
        if (this.left != that.left) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in up, right, down, left order with factor 31. For 1, 2, 3, 4 the
        // running result is 1, then 33, then 1026 and finally 31810; int overflow wraps as Java
        // defines.
        int result = 0;
        result = 31 * result + this.up;
        result = 31 * result + this.right;
        result = 31 * result + this.down;
        result = 31 * result + this.left;
        return result;
    }

    @NotNull
  @Override
  public String toString() {
      return SharedHelpers.appendAndClose(new StringBuilder("NextFocusNavigation(up=").append(this.up).append(", right=").append(this.right).append(", down=").append(this.down).append(", left="), this.left, ')');
  }
}
