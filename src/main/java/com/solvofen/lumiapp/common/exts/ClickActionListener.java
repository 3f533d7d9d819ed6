/*
 * Dialog button handler that runs the stored no-argument action on every click; neither the dialog
 * nor the button index is examined, and the action's return value is discarded.
 */
package com.solvofen.lumiapp.common.exts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final Function0 onClickAction;

    public ClickActionListener(Function0 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.onClickAction.invoke();
    }
}
