package com.solvofen.lumiapp.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseActivity
import com.solvofen.lumiapp.common.base.ViewEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher screen: fetches the remote configs, checks Play for an update, then opens the home
 * screen with the deep link the app was started from.
 */
abstract class AbstractSplashActivity<VB : ViewDataBinding> : BaseActivity<VB, SplashViewModel>() {

    override val viewModel: SplashViewModel by viewModel()
    override val layoutId: Int = R.layout.activity_splash

    private val appUpdateManager: AppUpdateManager by inject()

    /** Resumes a required update that was started and left (the app went to the background). */
    val updateChecker = UpdateChecker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always non-null, so AppReady follows once navigation is ready; "" when no link came in.
        viewModel.deepLinkUri.value = Uri.parse(SplashViewModel.buildRouteUrl(intent?.data?.toString()))
        viewModel.initialize()
    }

    override fun onResume() {
        super.onResume()
        updateChecker.check()
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is AppSplashEffect.AppReady -> {
                viewModel.isSplashFinished.value = true
                openHome(effect.deepLinkUri)
            }
            is AppSplashEffect.ImmediateUpdate -> startUpdate(effect.updateInfo, AppUpdateType.IMMEDIATE)
            is AppSplashEffect.FlexibleUpdate -> startUpdate(effect.updateInfo, AppUpdateType.FLEXIBLE)
            is AppSplashEffect.ShowError -> showError(effect.message)
            // The required update was refused: the app can't be used, so the splash closes.
            AppSplashEffect.LoginRequired -> finish()
            else -> return false
        }
        return true
    }

    @Deprecated("The update flow reports its result through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMMEDIATE_UPDATE || requestCode == REQUEST_FLEXIBLE_UPDATE) {
            viewModel.onAppUpdateResult(requestCode, resultCode == RESULT_OK)
        }
    }

    private fun openHome(deepLinkUri: Uri?) {
        val intent = Intent().setClassName(this, HOME_ACTIVITY)
        if (deepLinkUri != null && deepLinkUri != Uri.EMPTY && deepLinkUri.toString().isNotEmpty()) {
            intent.data = deepLinkUri
        }
        startActivity(intent)
        finish()
    }

    private fun startUpdate(updateInfo: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            updateInfo,
            this,
            AppUpdateOptions.defaultOptions(updateType),
            if (updateType == AppUpdateType.IMMEDIATE) REQUEST_IMMEDIATE_UPDATE else REQUEST_FLEXIBLE_UPDATE,
        )
    }

    private fun showError(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.initialize() }
            .setNegativeButton(R.string.close) { _, _ -> finish() }
            .show()
    }

    inner class UpdateChecker {
        /** Brings back a required update that Play reports as still running. */
        fun check() {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdate(info, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    companion object {
        /** Named rather than referenced: the splash opens whatever home screen the manifest declares. */
        const val HOME_ACTIVITY = "com.solvofen.lumiapp.home.HomeActivity"

        /** SplashViewModel.onAppUpdateResult treats only a failed code 1 as a refused update. */
        const val REQUEST_IMMEDIATE_UPDATE = 1
        const val REQUEST_FLEXIBLE_UPDATE = 2
    }
}
