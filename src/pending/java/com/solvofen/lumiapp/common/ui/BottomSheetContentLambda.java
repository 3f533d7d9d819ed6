/*
 * Composable content for a RoundedBottomSheetFragment: it creates or reuses a callback object tied
 * to the fragment, then passes the fragment's isStandardSheet flag, that callback, its content
 * padding and a composable wrapping RoundedBottomSheetContent to N_2.a. invoke returns Unit on
 * both branches.
 */
package com.solvofen.lumiapp.common.ui;

import androidx.compose.foundation.layout.D_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.solvofen.lumiapp.common.base.BaseViewModel;
import com.solvofen.lumiapp.common.base.UiEvent;
import com.solvofen.lumiapp.common.base.ViewEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.components.N_2;

public final class BottomSheetContentLambda implements Function2 {
    public final RoundedBottomSheetFragment<BaseViewModel<? extends UiEvent, ? extends ViewEffect>> fragment;

    public BottomSheetContentLambda(RoundedBottomSheetFragment<BaseViewModel<? extends UiEvent, ? extends ViewEffect>> roundedBottomSheetFragment) {
        this.fragment = roundedBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and composer.r() returns true, only
        // composer.v() runs and no content is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.I(95589569);
            RoundedBottomSheetFragment<BaseViewModel<? extends UiEvent, ? extends ViewEffect>> roundedBottomSheetFragment = this.fragment;
            boolean changed = composer.H(roundedBottomSheetFragment);
            Object remembered = composer.f();
            // A new callback wrapping the fragment is built and handed to composer.C when H
            // returns true for the fragment or f returns Composer.Companion.a; otherwise the
            // object from f is used as is.
            if (changed || remembered == Composer.Companion.a) {
                remembered = new RoundedBottomSheetFragment$onCreateView$1$1$1$1(roundedBottomSheetFragment);
                composer.C(remembered);
            }
            o9.g_2 callback = (o9.g_2) remembered;
            composer.B();
            D_2 contentPadding = roundedBottomSheetFragment.getContentPadding();
            N_2.a(null, roundedBottomSheetFragment.isStandardSheet(), (Function0) callback, contentPadding, ComposableLambdaKt.c(178974264, new RoundedBottomSheetContent(roundedBottomSheetFragment), composer), composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
