/*
 * Marker effect with one shared INSTANCE and no equals override, so equality is identity and
 * comparisons should use INSTANCE.
 */
package com.solvofen.lumiapp.home.profile;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ProfileNavigation implements ViewEffect {

    @NotNull
    public static final ProfileNavigation INSTANCE = new ProfileNavigation();
}
