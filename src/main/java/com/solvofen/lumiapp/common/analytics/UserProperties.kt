/*
 * Wraps a parameter map of user properties, handed to Tracker.onUserProperties.
 */
package com.solvofen.lumiapp.common.analytics

data class UserProperties(val params: HashMap<String, Any>)
