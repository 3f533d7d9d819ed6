/*
 * Null values are skipped, leaving any existing entry for that key unchanged.
 */
package com.solvofen.lumiapp.common.exts

fun <K : String?> HashMap<K, Any>.putIfNotNull(key: K, value: Any?) {
    if (value != null) {
        this[key] = value
    }
}
