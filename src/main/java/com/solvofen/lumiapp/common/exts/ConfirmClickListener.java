/*
 * Runs the stored confirm action whenever a dialog button bound to it is clicked; neither the
 * dialog nor the button index is read, and invoke's result is discarded.
 */
package com.solvofen.lumiapp.common.exts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirmAction;

    public ConfirmClickListener(Function0 onConfirmAction) {
        this.onConfirmAction = onConfirmAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.onConfirmAction.invoke();
    }
}
