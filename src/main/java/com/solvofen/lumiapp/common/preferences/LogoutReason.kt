package com.solvofen.lumiapp.common.preferences

/**
 * UNAUTHORIZED is the only reason not started by the user.
 */
enum class LogoutReason {

    /**
     * When the user got a 401 unauthorized response
     */
    UNAUTHORIZED,

    /**
     * When the user manual logged out
     */
    USER,

    /**
     * When user deleted account
     */
    ACCOUNT_DELETED
}
