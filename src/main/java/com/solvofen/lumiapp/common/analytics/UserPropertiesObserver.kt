package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.onEach

class UserPropertiesObserver(
    private val tracker: Tracker<*>
) {
    suspend fun observe(){
        tracker.analytics.userPropertiesFlow
            .onEach {
                UserPropertiesLogger.log(it)
            }
            .collect(UserPropertiesCollector(tracker))
    }
}
