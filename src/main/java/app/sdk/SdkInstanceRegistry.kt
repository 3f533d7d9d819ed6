package app.sdk

import app.config.SdkInstance

/**
 * The initialised SDK instances by app id; the first one added is the default.
 */
object SdkInstanceRegistry {
    private val instances = LinkedHashMap<String, SdkInstance>()

    @JvmStatic
    @get:Synchronized
    var defaultInstance: SdkInstance? = null
        private set

    /** False when an instance with the same app id is already registered. */
    @JvmStatic
    @Synchronized
    fun addInstance(sdkInstance: SdkInstance): Boolean {
        val appId = sdkInstance.initConfig.appId
        if (instances.containsKey(appId)) return false
        instances[appId] = sdkInstance
        if (defaultInstance == null) defaultInstance = sdkInstance
        return true
    }

    @JvmStatic
    @Synchronized
    fun getInstance(appId: String): SdkInstance? = instances[appId]

    @JvmStatic
    @Synchronized
    fun getAllInstances(): Map<String, SdkInstance> = LinkedHashMap(instances)

    /** The same, under the name the remote log manager uses. */
    @JvmStatic
    fun getInstances(): Map<String, SdkInstance> = getAllInstances()
}
