package flags

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

/**
 * The SDK's build-time settings handed to its codecs (XorCipher, ByteTransformer) and its transport
 * factory, which reads the scheduler configuration from it.
 */
class BuildFlags {
    @JvmField var schedulerConfig: SchedulerConfig? = null

    fun get(): SchedulerConfig? = schedulerConfig
}
