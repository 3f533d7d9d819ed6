/*
 * Provider that builds a new SchedulerBackend on every get() from three stored sources: a Context,
 * a Clock supplier and a SchedulerConfig.
 */
package app.data2;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import binding.BindingItemSelectionBridge;
import flags.BuildFlags;
import inject.Provider;
import scheduling.SchedulerBackend;
import supply.Supplier;
import time.Clock;

public final class TransportFactory implements Provider {
    public final Object clock;
    public final Object config;
    public final Object context;

    public TransportFactory(Object obj, Object obj2, Object obj3) {
        this.context = obj;
        this.clock = obj2;
        this.config = obj3;
    }

    @Override // inject.Provider
    public Object get() {
        // The fields are untyped and cast here: context must be a BindingItemSelectionBridge,
        // clock a Supplier and config a BuildFlags, or get() throws ClassCastException. The clock
        // and config are fetched again on each call.
        return new SchedulerBackend((Context) ((BindingItemSelectionBridge) this.context).context, (Clock) ((Supplier) this.clock).get(), (SchedulerConfig) ((BuildFlags) this.config).get());
    }
}
