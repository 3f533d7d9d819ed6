package app.network

/**
 * Representing the state of the token header, which can be Success, Failed, or Disabled.
 */
sealed interface TokenHeaderState {

    /**
     * Disabled carries nothing, unlike Failed, which keeps the cause.
     */
    data object Disabled : TokenHeaderState
    data class Success(val tokenHeader: Map<String, String>) : TokenHeaderState
    data class Failed(val throwable: Throwable) : TokenHeaderState

}
