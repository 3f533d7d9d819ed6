// Stands in for the fingerprint SDK's steps FileBackedStore and SystemInfoProvider run under a deadline (absent
// from the first commit; obfuscated names kept): read a stored file, write one, read the cached settings.
package com.zalmeza.android.fpjs_pro_internal

import app.data2.FileBackedStore
import java.io.File

/** Reads the store's file [key] (the SDK's FileExistenceReader). */
class n_2(private val store: FileBackedStore, private val key: String) : () -> Any? {
    override fun invoke(): Any? = FileExistenceReader(store, key).invoke()
}

/** Writes [data] to the store's file [key], creating the store's folder. */
class o_2(private val store: FileBackedStore, private val key: String, private val data: ByteArray) : () -> Any? {
    override fun invoke(): Any? {
        val folder = File(store.path!!)
        folder.mkdirs()
        File(folder, key).writeBytes(data)
        return Unit
    }
}

/** Reads the SDK's settings kept in the cache under "signalConfig"; none kept is a failure. */
class CacheRealmReader(private val cache: io.realm.h_2) : () -> Any? {
    override fun invoke(): Any? =
        cache.get("signalConfig") as app.data2.SignalConfig? ?: throw NoSuchElementException("signalConfig")
}
