/*
 * Builds a text on request from the repository's tag and one of nine fixed suffixes, the suffix
 * chosen by the index stored at construction. Each branch passes a fresh StringBuilder, the tag
 * and its suffix to SharedHelpers.appendTwoStrings and returns what that call gives back; nothing
 * is built before invoke runs.
 */
package app.storage;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class DataWriteLogSupplier implements Function0<Object> {

    /**
     * Picks the suffix: 0 to 7 have their own cases, and any other value, negative or above 7,
     * gets the default.
     */
    public final int messageIndex;

    public final ConfigContainer repository;

    public DataWriteLogSupplier(ConfigContainer repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        switch (messageIndex) {
            case 0:
                // The detail phrase is joined onto the suffix before the call, so the helper
                // receives two strings.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateDeviceAttribute() : " + "Updating device attribute");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getBatchedData() : ");
            case 2:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getPendingBatchCount() : ");
            case 3:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addEvent(): ");
            case 4:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " updateBatchNumber() : ");
            case 5:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateAttribute() : " + "Updating attribute");
            case 6:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " storeNetworkDataEncryptionKey(): ");
            case 7:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getCurrentUserId() : " + "Generating new unique-id");
            default:
                // The default suffix is a single literal spanning two source lines.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag,
                        " getCurrentUserId() : generating unique id from fallback, something went wrong.");
        }
    }
}
