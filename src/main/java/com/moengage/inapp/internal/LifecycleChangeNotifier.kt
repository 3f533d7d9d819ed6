/*
 * Forwards an in-app lifecycle change to a listener when invoked as a Function0: SHOWN calls
 * onShown(), DISMISS calls onDismiss(), and every other type produces no callback.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.enums.LifecycleType
import data.InAppCampaignData
import listeners.InAppLifecycleListener

internal class LifecycleChangeNotifier(
    private val lifecycleType: LifecycleType,
    private val listener: InAppLifecycleListener,
    private val data: InAppCampaignData
) : Function0<Unit> {
    /**
     * Each invocation repeats the callback, so invoking the same notifier twice notifies the
     * listener twice.
     */
    override fun invoke() {
        notifyListener()
    }

    private fun notifyListener() {
        when (lifecycleType) {
            LifecycleType.SHOWN -> {
                listener.onShown()
            }
            LifecycleType.DISMISS -> {
                listener.onDismiss()
            }
            else -> {}
        }
    }
}
