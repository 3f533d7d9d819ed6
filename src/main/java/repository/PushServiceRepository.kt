/*
 * Writes push settings for one SDK instance. Each call resolves the repository for the held
 * context and instance through SdkInstanceHelper, so nothing is cached between calls.
 */
package repository

import app.sdk.SdkInstanceHelper

internal class PushServiceRepository(
    private val localRepository: LocalRepository,
) {

    //region set HMS push service
    fun setHmsPushService() {

        // Stores HMS_PUSH under the push_service key in that repository's preferences.
        SdkInstanceHelper.getRepository(
            localRepository.context,
            localRepository.sdkInstance
        ).localRepository.preferenceStore.preferences.putString("push_service", "HMS_PUSH")

    }
    //endregion

    fun saveMiPushToken(token: String) {
        val preference = SdkInstanceHelper.getRepository(
            localRepository.context,
            localRepository.sdkInstance
        )
        // The token is saved under mi_push_token.
        preference.saveToken("mi_push_token", token)
    }
}
