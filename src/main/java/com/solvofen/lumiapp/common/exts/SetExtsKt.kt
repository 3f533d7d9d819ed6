/*
 * Toggles membership: an item already present is removed, and an absent one is added.
 */
package com.solvofen.lumiapp.common.exts

import android.os.Parcelable

fun <T : Parcelable?> HashSet<T>.toggle(item: T) {
    if (contains(item)) {
        remove(item)
    } else {
        add(item)
    }
}
