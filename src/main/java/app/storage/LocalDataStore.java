/*
 * Declares storage operations for crash records, synced-crash records, expiry cleanup, batches and
 * attribute checks, each reporting its outcome as a boolean, count or list.
 */
package app.storage;

import java.util.ArrayList;
import java.util.List;

import app.model.CrashDataEntity;
import app.model.SyncedCrashEntity;

import org.jetbrains.annotations.NotNull;

public interface LocalDataStore {

    boolean storeCrashData(@NotNull CrashDataEntity crashData);

    boolean storeDataPoint(@NotNull SyncedCrashEntity syncedCrashCrashData);

    /**
     * The timestamp is the cutoff that the expiry cleanup is measured against.
     */
    boolean deleteExpiredData(long deleteBeforeTimestamp);

    /**
     * Raw List type, so callers must cast its elements.
     */
    @NotNull
    List getAllDataPoints();

    /**
     * Takes a raw ArrayList and returns an int result.
     */
    int writeBatch(@NotNull ArrayList dataTrackerEntities);

    boolean isTrackingEnabled();

    boolean containsAttribute(@NotNull String name);

    boolean isAttributePresent(@NotNull String name);

    boolean hasPendingData();
}
