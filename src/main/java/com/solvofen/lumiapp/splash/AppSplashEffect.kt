package com.solvofen.lumiapp.splash

import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.solvofen.lumiapp.common.base.ViewEffect

/**
 * One-time effects the splash view model sends to its activity.
 */
sealed class AppSplashEffect : ViewEffect {

    /** Start-up is done: open [splashDirection], passing on the deep link the app was opened with. */
    data class AppReady(val deepLinkUri: Uri?, val splashDirection: SplashDirection) : AppSplashEffect()

    /** A required update must run before the app can be used. */
    data class ImmediateUpdate(val updateInfo: AppUpdateInfo) : AppSplashEffect()

    /** An optional update is offered; the app stays usable while it downloads. */
    data class FlexibleUpdate(val updateInfo: AppUpdateInfo) : AppSplashEffect()

    data class ShowError(val message: String) : AppSplashEffect()

    /** The required update was refused. */
    object LoginRequired : AppSplashEffect()
}

/** Where the splash leads once the app is ready. */
enum class SplashDirection {
    HOME
}
