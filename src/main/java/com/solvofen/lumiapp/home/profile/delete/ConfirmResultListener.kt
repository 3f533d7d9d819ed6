/*
 * Handles the fragment result from the deletion dialog: reads the confirmation flag, unregisters
 * itself so it runs once, and starts deletion in the ViewModel only when confirmed.
 */
package com.solvofen.lumiapp.home.profile.delete

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmResultListener(
    private val fragment: DeleteAccountStep2Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // Bundle.getBoolean gives false for a missing key, so a result without this entry deletes
        // nothing.
        val confirmed = bundle.getBoolean("confirmed_account_delete")
        fragment.clearFragmentResultListener("delete_account_confirmation_key")


        val viewModel = fragment.viewModel

        if (confirmed) {
            viewModel.viewModelScope.launch {
                viewModel.onConfirmDelete()
            }
        }
    }
}
