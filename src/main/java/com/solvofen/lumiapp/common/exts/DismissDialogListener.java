/*
 * Button handler that only dismisses the dialog it belongs to, for any button index.
 */
package com.solvofen.lumiapp.common.exts;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
