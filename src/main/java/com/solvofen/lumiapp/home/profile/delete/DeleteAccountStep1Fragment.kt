/*
 * First screen of account deletion: shows the deletion content with a delete button that leads on
 * to the feedback step. It keeps no screen state of its own, so it uses the shared AppViewModel.
 */
package com.solvofen.lumiapp.home.profile.delete

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.ActionOnlyNavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.exts.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountStep1Fragment : BaseBindingFragment() {

    override val viewModel: AppViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set in onCreate, which runs before the content is composed.
        setTitle(getString(R.string.profile_item_account_deletion_title))
    }

    @Composable
    override fun SetContent() {
        DeleteAccountContent(
            modifier = Modifier.fillMaxSize(),
            onClickDelete = ::onClickDelete,
        )
    }

    private fun onClickDelete() {
        // Navigates by action id, so the nav graph decides the destination; no arguments are
        // handed to step 2.
        navigate(ActionOnlyNavDirections(R.id.action_deleteUserAccountFragment_to_deleteAccountStep2Fragment))
    }

}
