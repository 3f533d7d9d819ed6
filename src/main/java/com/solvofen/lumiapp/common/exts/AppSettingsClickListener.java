/*
 * Dialog button handler that opens the system app-details settings screen for the host app,
 * whichever button was pressed; the dialog and the button index are not read.
 */
package com.solvofen.lumiapp.common.exts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public AppSettingsClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The data URI has the form package:<name>, built from this activity's own package name,
        // so the settings screen shown is this app's.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
