package com.zalmeza.android.fpjs_pro_internal

import app.data2.RootDirPath
import app.data2.TargetFileName
import java.io.File

internal object FileContentCollector : Function0<Any> {
    override fun invoke(): Any {
        // Reads every file with the target name found one level below the root directory.
        val rootDir = File(RootDirPath.instance.value())
        // If the root or any entry below it cannot be listed, such as a plain file, this throws.
        // Matching files are read whole as UTF-8.
        return rootDir.listFiles()!!
            .filterNotNull()
            .flatMap { dir ->
                dir.listFiles()!!
                    .filterNotNull()
                    .filter { it.name == TargetFileName.instance.value() }
            }
            .map(File::readText)
    }
}
