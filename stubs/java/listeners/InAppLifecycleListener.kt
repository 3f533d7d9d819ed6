// Stand-in for the engagement SDK's (MoEngage) in-app lifecycle listener: told when a campaign is
// shown and dismissed, with the campaign's data where the caller has it.
package listeners

import campaigndata.InAppLifecycleData

interface InAppLifecycleListener {
    fun onShown(data: InAppLifecycleData) = onShown()

    fun onDismiss(data: InAppLifecycleData) = onDismiss()

    fun onShown() {}

    fun onDismiss() {}
}
