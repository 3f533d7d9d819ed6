// Stand-in for Microsoft Clarity's Android SDK entry (com.microsoft.clarity.Clarity), which no Maven
// repository here serves. Clarity records sessions and sends them to its service; this keeps what
// the app hands it (the config it was started with, its custom events and the custom user id) and
// sends nothing.
package com.microsoft.clarity

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object Clarity {

    /** The config of the last initialize, or null before it. */
    @Volatile
    var config: ClarityConfig? = null
        private set

    /** The custom user id last set, or null while none is (or after it was cleared). */
    @Volatile
    var customUserId: String? = null
        private set

    /** The custom events sent since the process started, in order. */
    val customEvents: MutableList<String> = CopyOnWriteArrayList()

    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    fun setCustomUserId(customUserId: String?): Boolean {
        this.customUserId = customUserId
        return true
    }

    fun sendCustomEvent(value: String): Boolean {
        customEvents += value
        return true
    }
}
