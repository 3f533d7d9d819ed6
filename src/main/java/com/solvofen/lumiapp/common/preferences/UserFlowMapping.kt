package com.solvofen.lumiapp.common.preferences

import com.solvofen.lumiapp.data.models.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlowMapping(
    val upstream: DispatchFlow,
    val userProvider: UserSessionPreferencesImpl
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        // Every upstream key emission is mapped to the currently stored user
        upstream.collect {
            // The upstream value is ignored, so repeated emissions re-read and re-emit the same
            // user.
            val user = userProvider.getUser()
            collector.emit(user)
        }
    }
}
