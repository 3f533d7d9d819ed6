/*
 * Reads the named file under the store's base directory as raw bytes and returns an Outcome: an
 * error result holding a FileNotFoundException when the file does not exist, otherwise a success
 * result with its contents. A null base path throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.ErrorResult
import app.data2.FileBackedStore
import app.data2.Outcome
import app.data2.SuccessResult
import java.io.File
import java.io.FileNotFoundException

internal class FileExistenceReader(
    val baseDirHolder: FileBackedStore,
    val fileName: String,
) : Function0<Outcome<*, *>> {
    override fun invoke(): Outcome<*, *> {
        val file = File("${baseDirHolder.path!!}/$fileName")
        if (!file.exists()) {
            return ErrorResult(FileNotFoundException())
        }
        return SuccessResult(file.readBytes())
    }
}
