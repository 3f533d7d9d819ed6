/*
 * Shared shape for list payloads: the items plus a separate total count.
 */
package com.solvofen.lumiapp.data.models.list

abstract class AbstractListResponse<T> {
    abstract val data: List<T>
    abstract val total: Int
}
