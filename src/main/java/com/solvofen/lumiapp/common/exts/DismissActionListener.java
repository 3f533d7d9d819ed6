/*
 * Dismiss listener that runs the stored no-argument action each time the dialog it is registered
 * on is dismissed; the dialog argument itself is never read.
 */
package com.solvofen.lumiapp.common.exts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final Function0 onDismissAction;

    public DismissActionListener(Function0 onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.onDismissAction.invoke();
    }
}
