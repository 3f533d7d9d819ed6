/*
 * Produces a text on request from the repository's tag and one of seven fixed suffixes, picked by
 * the index stored at construction. A fresh StringBuilder, the tag and the suffix go to
 * SharedHelpers.appendTwoStrings, and its result is returned; no text exists before invoke runs.
 */
package app.storage;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class BatchLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final ConfigContainer repository;

    public BatchLogSupplier(ConfigContainer repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 pick their own suffix; any other value falls through to the default.
        switch (messageIndex) {
            case 0:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getBatchedData() : ");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getPendingBatchCount() : ");
            case 2:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getDataPoints() : ");
            case 3:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " writeBatch() : ");
            case 4:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " clearTrackedData(): ");
            case 5:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " deleteInteractionData() : ");
            default:
                // The default suffix has its detail text joined to it before the helper call.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getCurrentUserId() : " + "reading unique id from shared preference.");
        }
    }
}
