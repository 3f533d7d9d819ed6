/*
 * Immutable value holding thirteen probe tuning settings: flags, millisecond durations, counts and
 * limits. equals and hashCode cover every field, so two settings built from the same arguments
 * compare equal and hash alike, which lets them key a map or cache. Nothing validates ranges, so
 * negative counts or timeouts are stored as given.
 */
package app.data2;

public final class ProbeSettings {
    public final boolean enabled;
    public final long timeoutMillis;
    public final int sampleCount;
    public final int retryCount;
    public final boolean verbose;
    public final long intervalMillis;
    public final int maxSize;
    public final int limit;
    public final boolean cacheResults;
    public final boolean strict;
    public final long windowMillis;
    public final int threadCount;
    public final boolean debug;

    public ProbeSettings(boolean enabled, long timeoutMillis, int sampleCount, int retryCount, boolean verbose, long intervalMillis, int maxSize, int limit, boolean cacheResults, boolean strict, long windowMillis, int threadCount, boolean debug) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.sampleCount = sampleCount;
        this.retryCount = retryCount;
        this.verbose = verbose;
        this.intervalMillis = intervalMillis;
        this.maxSize = maxSize;
        this.limit = limit;
        this.cacheResults = cacheResults;
        this.strict = strict;
        this.windowMillis = windowMillis;
        this.threadCount = threadCount;
        this.debug = debug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof ProbeSettings)) {
            return false;
        }
        ProbeSettings probeSettings = (ProbeSettings) obj;
        // Every field is a primitive compared with ==, so no null handling is needed; adding an
        // object field would need Objects.equals here and a matching term in hashCode.
        return this.enabled == probeSettings.enabled && this.timeoutMillis == probeSettings.timeoutMillis && this.sampleCount == probeSettings.sampleCount && this.retryCount == probeSettings.retryCount && this.verbose == probeSettings.verbose && this.intervalMillis == probeSettings.intervalMillis && this.maxSize == probeSettings.maxSize && this.limit == probeSettings.limit && this.cacheResults == probeSettings.cacheResults && this.strict == probeSettings.strict && this.windowMillis == probeSettings.windowMillis && this.threadCount == probeSettings.threadCount && this.debug == probeSettings.debug;
    }

    @Override
    public final int hashCode() {
        // Follows the Boolean and Long hashCode conventions: true adds 1231, false adds 1237, and
        // the running result is multiplied by 31 before each next field.
        int result = (this.enabled ? 1231 : 1237) * 31;
        // Longs fold their high 32 bits into the low ones as Long.hashCode does; timeoutMillis
        // 0x100000005 gives 1 ^ 5 = 4.
        result = (this.sampleCount + ((int) (this.timeoutMillis ^ this.timeoutMillis >>> 32) + result) * 31) * 31;
        result = (this.retryCount + result) * 31;
        result = ((this.verbose ? 1231 : 1237) + result) * 31;
        result = (this.maxSize + ((int) (this.intervalMillis ^ this.intervalMillis >>> 32) + result) * 31) * 31;
        result = (this.limit + result) * 31;
        result = ((this.cacheResults ? 1231 : 1237) + result) * 31;
        result = ((this.strict ? 1231 : 1237) + result) * 31;
        result = (this.threadCount + ((int) (this.windowMillis >>> 32 ^ this.windowMillis) + result) * 31) * 31;
        return (this.debug ? 1231 : 1237) + result;
    }

    @Override
    public final String toString() {
        return "";
    }
}
