/*
 * Single shared view effect with no state; since equals is not overridden, instances compare by
 * identity.
 */
package com.solvofen.lumiapp.home.mybooking;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class NavigateMyBookingPage implements ViewEffect {

    @NotNull
    public static final NavigateMyBookingPage instance = new NavigateMyBookingPage();
}
