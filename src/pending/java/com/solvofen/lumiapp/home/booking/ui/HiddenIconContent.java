/*
 * A Compose icon slot that draws the eye-slash drawable in the text colour while hidden is false,
 * and emits nothing otherwise.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;

import com.solvofen.lumiapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenIconContent implements Function2 {
    public final boolean hidden;

    public HiddenIconContent(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.hidden) {
            IconKt.a(v0.d_2.a(R.drawable.ic_eye_slash, composer, 6), (String) null, Modifier.Companion, AppColors.Text, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
