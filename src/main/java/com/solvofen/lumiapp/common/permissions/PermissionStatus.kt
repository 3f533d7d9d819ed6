package com.solvofen.lumiapp.common.permissions

/**
 * Only GRANTED permits use; NEVER_ASK cannot be prompted again.
 */
enum class PermissionStatus {
    GRANTED,    // The permission was allowed by the user.
    DENIED,     // The permission was denied but not permanently.
    NEVER_ASK   // The permission was denied and the user was not asked again.
}
