/*
 * Email or phone contact-support channel, as a plain enum without string values.
 */
package com.solvofen.lumiapp.common.analytics

enum class ContactSupportType {
    Email,
    Phone,
}
