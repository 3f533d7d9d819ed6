package app.push.registration

import app.sdk.SdkInstanceHelper

/**
 * Handles push token registration.
 */
internal class TokenRegistrar(private val localRepository: LocalRepository) {

  /**
   * Saves the provided token in the storage of the repository's SDK instance.
   */
  fun saveToken(token: String) {
    // Stored under the "registration_id" key of this repository's SDK instance storage, so each
    // instance keeps its own token.
    SdkInstanceHelper.sdkInstanceStorage(localRepository.context, localRepository.sdkInstance).putString("registration_id", token)
  }

}
