/*
 * Mutable holder for one LocationFragment; the field starts null despite NotNull, so it must be
 * assigned before it is read.
 */
package com.solvofen.lumiapp.common.location;

import org.jetbrains.annotations.NotNull;

public final class LocationFragmentHolder {
    @NotNull
    public LocationFragment locationFragment;
}
