/*
 * Returns the total size, in bytes, of the filesystem described by the held StatFs.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.SystemServices

internal class StorageTotalBytesReader(
    val storageHolder: SystemServices,
) : Function0<Long> {
    override fun invoke(): Long = storageHolder.statFs!!.totalBytes
}
