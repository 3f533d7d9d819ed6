/*
 * Login method values: mobile number, email or Gmail.
 */
package com.solvofen.lumiapp.common.analytics

enum class LoginMethod {
    MOBILE,
    EMAIL,
    GMAIL,
}
