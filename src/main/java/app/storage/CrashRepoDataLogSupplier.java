/*
 * Hands back one of four fixed strings when invoked, chosen by the index stored at construction;
 * each branch returns a literal, so a given index always yields the same text.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class CrashRepoDataLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final CrashTrackerLocalRepositoryImpl repository;

    public CrashRepoDataLogSupplier(CrashTrackerLocalRepositoryImpl repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched; every other index returns the default text.
        switch (messageIndex) {
            case 0:
                return "Core_CrashTrackerLocalRepositoryImpl deleteCrashData(): ";
            case 1:
                return "Core_CrashTrackerLocalRepositoryImpl isCrashDataSaved() : ";
            case 2:
                return "Core_CrashTrackerLocalRepositoryImpl getCrashData(): ";
            default:
                return "Core_CrashTrackerLocalRepositoryImpl storeSyncedCrashData(): ";
        }
    }
}
