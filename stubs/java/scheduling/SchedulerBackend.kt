// Stands in for the scheduler backend TransportFactory builds (absent from the first commit): it keeps what
// it is built from; nothing calls a member of it.
package scheduling

import android.content.Context
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import time.Clock

class SchedulerBackend(@JvmField val context: Context, @JvmField val clock: Clock, @JvmField val config: SchedulerConfig)
