/*
 * Terminal flow step that passes each UserProperties value to the tracker's onUserProperties, one
 * at a time.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.FlowCollector

class UserPropertiesCollector(
    private val tracker: Tracker<*>
): FlowCollector<UserProperties> {
    override suspend fun emit(value: UserProperties) {
        tracker.onUserProperties(value)
    }

}
