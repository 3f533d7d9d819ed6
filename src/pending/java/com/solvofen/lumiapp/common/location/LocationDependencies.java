package com.solvofen.lumiapp.common.location;

import F1.H_2;

import org.jetbrains.annotations.NotNull;

/**
 * A single static location provider, built once when the class is initialized.
 */
public final class LocationDependencies {
    @NotNull
    public static final Ka.a_2 locationProvider = A4.a_2.H(new H_2(5));
}
