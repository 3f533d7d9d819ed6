/*
 * Returns one of four constant strings when invoked, chosen by the index stored at construction;
 * no branch does any formatting.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class CrashRepoSyncLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final CrashTrackerLocalRepositoryImpl repository;

    public CrashRepoSyncLogSupplier(CrashTrackerLocalRepositoryImpl repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 2 return the same text and 1 has its own; any other value, such as 3 or
        // -5, returns the default.
        switch (messageIndex) {
            case 0:
                return "Core_CrashTrackerLocalRepositoryImpl deleteExpiredSyncedCrashes(): ";
            case 1:
                return "Core_CrashTrackerLocalRepositoryImpl isCrashSynced(): ";
            case 2:
                return "Core_CrashTrackerLocalRepositoryImpl deleteExpiredSyncedCrashes(): ";
            default:
                return "Core_CrashTrackerLocalRepositoryImpl deleteAllSyncedCrashes(): ";
        }
    }
}
