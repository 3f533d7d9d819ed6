/*
 * Groups a callback source, probe store, signal sink and probe reporter into one immutable value,
 * each set once by the constructor.
 */
package app.data2;

import callbacks.CallbackSource;
import reporting.SignalSink;

public final class ComponentBundle {
    public final CallbackSource source;
    public final ProbeStore store;
    public final SignalSink sink;
    public final ProbeReporter reporter;

    public ComponentBundle(CallbackSource source, ProbeStore store, SignalSink sink, ProbeReporter reporter) {
        this.source = source;
        this.store = store;
        this.sink = sink;
        this.reporter = reporter;
    }
}
