/*
 * Bundles session state for a request: the device type, whether a session is active, optional
 * new-session meta, in-session attributes and the current user identifiers.
 */
package app.campaign.model

import session.NewSessionMeta
import network.BaseRequest
import com.moengage.core.internal.model.DeviceType
import json.JsonObjectElement

internal class SessionAttributesRequest(
    baseRequest: BaseRequest,
    val deviceType: DeviceType,
    val isInSession: Boolean,
    val sessionData: NewSessionMeta?,
    val inSessionAttributes: JsonObjectElement,
    val currentUserIdentifiers: JsonObjectElement
) : BaseRequest(baseRequest, false){
    /**
     * Fixed in every instance; the constructor cannot set it.
     */
    val sdkVersion = "9.1.0"
}
