/*
 * Expands raw Deflate bytes, such as DeflateCompressor's output, back into the original array by
 * reading an InflaterInputStream to its end.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.io.readBytes
import kotlin.jvm.functions.Function0

// --- Decompressor: raw Inflate (no zlib wrapper) ---
class InflateDecompressor(private val data: ByteArray) : Function0<ByteArray> {
    override fun invoke(): ByteArray {
        // With nowrap set to true, the input must carry no zlib header, and malformed data makes
        // the read throw a ZipException.
        val inflater = Inflater(true)
        InflaterInputStream(data.inputStream(), inflater).use { stream ->
            try {
                return stream.readBytes()
            } finally {
                inflater.end()
            }
        }
    }
}
