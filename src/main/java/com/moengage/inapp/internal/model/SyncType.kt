/*
 * Lists two internal sync kinds, APP_OPEN and IMMEDIATE, with no attached data.
 */
package com.moengage.inapp.internal.model

internal enum class SyncType {

    APP_OPEN,

    IMMEDIATE

}
