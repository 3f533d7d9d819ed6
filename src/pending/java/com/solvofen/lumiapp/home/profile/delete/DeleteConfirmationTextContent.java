package com.solvofen.lumiapp.home.profile.delete;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;
import app.theme.AppTypography;
import app.theme.LocalAppTypography;

public final class DeleteConfirmationTextContent implements Function2 {

    public static final DeleteConfirmationTextContent INSTANCE = new DeleteConfirmationTextContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composable, Object changed) {
        Composer composer = (Composer) $composable;
        int changedFlags = ((Number) changed).intValue();
        // Draws the text unless the low two bits of changedFlags equal 2 and composer.r() also
        // holds. In that case composer.v() runs instead.
        if ((changedFlags & 3) != 2 || !composer.r()) {
            // The string and the bold typography are looked up during each draw, not cached in
            // this object.
            TextKt.b(StringResources.getString(composer, 2132018599), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.w(LocalAppTypography.INSTANCE)).fontBold_S_16, composer, 0, 0, 65534);
            return Unit.INSTANCE;
        }
        composer.v();
        return Unit.INSTANCE;
    }
}
