/*
 * Bundles five non-null collaborators for probe code: a DeviceReportBuilder, ProbeComponents, a
 * ComponentBundle, an h_2 store and a ClockSource. Each is stored once in a final field.
 */
package app.data2;

import androidx.annotation.NonNull;

import clock.ClockSource;
import io.realm.h_2;

/**
 * Holds a set of components.
 */
public final class ProbeDependencies {
    @NonNull
    public final DeviceReportBuilder database;
    @NonNull
    public final ProbeComponents sensorSource;
    @NonNull
    public final ComponentBundle cache;
    @NonNull
    public final h_2 realmStore;
    @NonNull
    public final ClockSource clock;

    public ProbeDependencies(@NonNull DeviceReportBuilder databaseAgent,
                             @NonNull ProbeComponents cryptoAgent,
                             @NonNull ComponentBundle cache,
                             @NonNull h_2 realmStore,
                             @NonNull ClockSource clock) {
        this.database = databaseAgent;
        // The cryptoAgent argument lands in sensorSource and databaseAgent in database, so callers
        // must pass arguments in declared order.
        this.sensorSource = cryptoAgent;
        this.cache = cache;
        this.realmStore = realmStore;
        this.clock = clock;
    }
}
