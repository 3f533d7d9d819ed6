/*
 * Log line for periodic flush scheduling, with the time appended as a plain long, so 60 gives
 * "time: 60".
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class FlushScheduleLog
implements Function0 {
    public final long time;

    public FlushScheduleLog(long time) {
        this.time = time;
    }

    @Override
    public final Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + this.time;
    }
}
