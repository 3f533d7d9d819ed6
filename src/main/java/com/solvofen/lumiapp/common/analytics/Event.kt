/*
 * Analytics event: a name plus an optional map from parameter keys to values.
 */
package com.solvofen.lumiapp.common.analytics

data class Event(
    val name: String,
    val params: HashMap<String, Any>?,
)
