// Stand-in for the engagement SDK's (MoEngage) in-app file store: campaign files under the app's
// files folder, by campaign.
package storage.encrypted

import android.content.Context
import app.config.SdkInstance
import java.io.File

class ImageFileSaver(private val context: Context, private val sdkInstance: SdkInstance) {
    val tag = "InApp_ImageFileSaver"

    private val root: File get() = File(context.filesDir, "moengage/" + sdkInstance.initConfig.appId + "/inapp")

    fun getFilePath(directory: String, fileName: String): String = File(File(root, directory), fileName).absolutePath
}
