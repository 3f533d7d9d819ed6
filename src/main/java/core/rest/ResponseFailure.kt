package core.rest

import kotlinx.serialization.Serializable

/**
 * Reason attached to the failure.
 */
@Serializable
class ResponseFailure(
    /**
     * Code identifying the failure.
     */
    val errorCode: Int,

    /**
     * human readable message describing the failure.
     */
    val errorMessage: String
) : ResponseResult
