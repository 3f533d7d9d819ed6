/*
 * Compresses the held byte array with raw Deflate by reading a DeflaterInputStream to its end, and
 * returns the compressed bytes.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream
import kotlin.io.readBytes
import kotlin.jvm.functions.Function0

// --- Compressor: Deflate implementation ---
class DeflateCompressor(private val data: ByteArray) : Function0<ByteArray> {
    override fun invoke(): ByteArray {
        // A true nowrap flag omits the zlib header and checksum, which matches the raw Inflater in
        // InflateDecompressor.
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        try {
            DeflaterInputStream(data.inputStream(), deflater).use { stream ->
                return stream.readBytes()
            }
        } finally {
            // Closing DeflaterInputStream does not end a Deflater that was passed in, so end is
            // called here to free its native memory.
            deflater.end()
        }
    }
}
