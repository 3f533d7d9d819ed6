/*
 * Couples one Stat with a base request and a fixed version string.
 */
package app.campaign.model

import network.BaseRequest
import campaigns.Stat

internal class StatRequest(
    request: BaseRequest,
    val stat: Stat
) : BaseRequest(request, false){
    val sdkVersion = "9.1.0"
}
