/*
 * Reads the file at TextFilePath as UTF-8 text and trims leading and trailing whitespace before
 * returning it.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.TextFilePath
import java.io.File

internal object FileTextReader : () -> String {
    override fun invoke(): String {
        val file = File(TextFilePath.instance.value())
        return file.readBytes().toString(Charsets.UTF_8).trim()
    }
}
