/*
 * Builds, on request, a text from the repository's tag and one of eight fixed suffixes, the suffix
 * picked by the index stored at construction. Each branch passes a fresh StringBuilder, the tag
 * and its suffix to SharedHelpers.appendTwoStrings and returns the result, so the work happens
 * only when invoke is called.
 */
package app.storage;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class DataLogSupplier implements Function0<Object> {

    /**
     * Chooses the suffix: 0 to 6 have their own cases, and any other value, negative or above 6,
     * gets the default.
     */
    public final int messageIndex;

    public final ConfigContainer repository;

    public DataLogSupplier(ConfigContainer repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        switch (messageIndex) {
            case 0:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getAttributeByName() : ");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getBatchedData() : ");
            case 2:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " hasDataPoints() : ");
            case 3:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " deletedLastFailedBatchSyncData() : ");
            case 4:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " clearCachedData() : ");
            case 5:
                // The suffix is joined with its detail phrase first, so the helper still gets two
                // strings.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " deleteInteractionData() : " + "Deleting datapoints");
            case 6:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " removeUserConfigurationOnLogout() : ");
            default:
                // The default suffix also carries a detail phrase joined before the call.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getCurrentUserId() : " + "unique-id present in DB");
        }
    }
}
