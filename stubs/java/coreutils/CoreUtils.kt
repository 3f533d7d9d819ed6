// Stand-in for the engagement SDK's (MoEngage) core helpers: the account of an instance, the
// application context, and posting to the main thread.
package coreutils

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.SdkInstance
import campaigndata.AccountMeta

fun getAccountMeta(sdkInstance: SdkInstance): AccountMeta = AccountMeta(sdkInstance.initConfig.appId)

fun Context.getContext(): Context = applicationContext ?: this

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun postOnMainThread(block: () -> Unit) {
    mainHandler.post(block)
}
