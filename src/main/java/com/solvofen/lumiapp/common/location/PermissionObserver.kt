/*
 * Turns the first status of an emitted permission list into the next step of the location flow.
 * Granted runs the fragment's stored location launcher. Never-ask shows a dialog that leads to app
 * settings. Anything else reports an error with no cause to the location fetcher.
 */
package com.solvofen.lumiapp.common.location

import androidx.lifecycle.Observer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.AppSettingsClickListener
import com.solvofen.lumiapp.common.exts.DismissDialogListener
import com.solvofen.lumiapp.common.permissions.PermissionStatus
import androidx.appcompat.app.AlertDialog

class PermissionObserver(val fragment: LocationFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val permissionStatuses = value as List<*>?
        val status = permissionStatuses?.let { it.firstOrNull() as PermissionStatus? }
        when (status) {
            PermissionStatus.GRANTED -> {
                fragment.locationLauncher?.invoke()
            }

            PermissionStatus.NEVER_ASK -> {
                val activity = fragment.activity
                // No dialog is shown while the fragment has no activity.
                if (activity != null) {
                    val message = fragment.getString(R.string.permission_denied)
                    // Offers to open the app settings, since the permission can no longer be requested
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(message)
                    builder.setPositiveButton(activity.getString(2132017560), AppSettingsClickListener(activity))
                    builder.setNegativeButton(2132017637, DismissDialogListener())
                    builder.create().show()
                }
            }
            else -> {
                fragment.viewModel.locationRetriever.reportError(null)
            }
        }
    }

}
