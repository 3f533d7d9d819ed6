/*
 * Keeps one shared DifferentDropOffCharges, created with its no-argument constructor when the
 * class initializes.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfigHolder {

    @NotNull
    public static final DifferentDropOffCharges defaults = new DifferentDropOffCharges();
}
