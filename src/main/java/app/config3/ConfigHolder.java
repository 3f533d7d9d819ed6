/*
 * Holds a permissions helper fragment in one public, mutable field.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

import permissions.PermissionsHelperFragment;

public final class ConfigHolder {
   @NotNull
   public PermissionsHelperFragment fragment;
}
