/*
 * Provides three composable bodies selected by kind, each reading the one captured owner as a
 * different type. Kind 0 passes owner as text to TextKt.b. Kind 1 may pass an error icon to
 * IconKt.b for a DriverDocumentsState. Any other kind calls SearchDialogKt.ConfirmDialog for a
 * SearchFragment. Every branch first applies the same skip test to the changed argument.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.material.ColorsKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;

import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsState;
import com.solvofen.lumiapp.home.search.SearchDialogKt;
import com.solvofen.lumiapp.home.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public ScreenContentLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
                        composer.v();
                    } else {
                        // Only owner, cast to String, and the composer get real values; every
                        // other argument is null, zero or false, with 131070 as the last mask.
                        TextKt.b((String) owner, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
                        composer.v();
                    } else if (((DriverDocumentsState) owner).getSelectedDocumentState().isError) {
                        IconKt.b(icons.ErrorIcon.getVector(), "error", null, ((androidx.compose.material.Colors) composer.w(ColorsKt.a)).a(), composer,
                                48, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
                        composer.v();
                    } else {
                        // Remembered callbacks are created once and reused on recomposition
                        composer.I(-1521270818);
                        Object cachedFunction = composer.f();
                        Object emptyKey = androidx.compose.runtime.Composer.Companion.a;
                        // A new LifecycleCallback(18) is made and written back with composer.C()
                        // only when the slot read by composer.f() equals Composer.Companion.a, so
                        // later passes reuse the stored one.
                        if (cachedFunction == emptyKey) {
                            cachedFunction = new app.geofence.LifecycleCallback(18);
                            composer.C(cachedFunction);
                        }
                        Function0 onDismissAction = (Function0) cachedFunction;
                        composer.B();
                        composer.I(-1521274523);
                        SearchFragment fragment = (SearchFragment) owner;
                        boolean fragmentChanged = composer.k(fragment);
                        Object cachedAction = composer.f();
                        // The confirm action is also rebuilt whenever composer.k(fragment) returns
                        // true, not only on an empty slot; in that case the stored DispatchAction
                        // is replaced rather than reused.
                        if (fragmentChanged || cachedAction == emptyKey) {
                            cachedAction = new app.navigation.DispatchAction(fragment, 22);
                            composer.C(cachedAction);
                        }
                        Function0 onConfirmAction = (Function0) cachedAction;
                        composer.B();
                        // Each remembered value is read between a composer.I call with its own key
                        // and the matching composer.B, and both are complete before ConfirmDialog
                        // receives them.
                        SearchDialogKt.ConfirmDialog(onDismissAction, onConfirmAction, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
