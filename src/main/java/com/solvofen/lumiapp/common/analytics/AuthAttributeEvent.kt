/*
 * Marks a logout, or a login that carries the user's unique id.
 */
package com.solvofen.lumiapp.common.analytics

interface AuthAttributeEvent {
    object LogoutAttribute : AuthAttributeEvent
    data class LoginAttribute(val uniqueId: String) : AuthAttributeEvent
}
