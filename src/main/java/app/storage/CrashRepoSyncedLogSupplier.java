/*
 * Returns one of three constant strings when invoked, chosen by the index given at construction;
 * each branch is a plain literal.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class CrashRepoSyncedLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final CrashTrackerLocalRepositoryImpl repository;

    public CrashRepoSyncedLogSupplier(CrashTrackerLocalRepositoryImpl repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; every other index returns the last string.
        switch (messageIndex) {
            case 0:
                return "Core_CrashTrackerLocalRepositoryImpl isCrashSynced() : ";
            case 1:
                return "Core_CrashTrackerLocalRepositoryImpl saveCrashData(): ";
            default:
                return "Core_CrashTrackerLocalRepositoryImpl deleteAllSyncedCrashes(): ";
        }
    }
}
