/*
 * Returns, when invoked, a text made from the repository's tag and one of ten fixed suffixes, the
 * suffix chosen by the index passed to the constructor. Each branch passes a new StringBuilder,
 * the tag and its suffix to SharedHelpers.appendTwoStrings and returns that call's result, so
 * nothing is built until invoke is called.
 */
package app.storage;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class AttributeOpLogSupplier implements Function0<Object> {

    /**
     * Selects the suffix: 0 to 8 match their own cases, and any other value, such as 9, 42 or -1,
     * gets the default suffix.
     */
    public final int messageIndex;

    public final ConfigContainer repository;

    public AttributeOpLogSupplier(ConfigContainer repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        switch (messageIndex) {
            case 0:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateDeviceAttribute() : ");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getDeviceAttributeByName() : ");
            case 2:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " deleteBatch() : ");
            case 3:
                // The suffix and its detail are joined before the call, so the helper still
                // receives two strings.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getDataPoints() : " + "Empty Cursor");
            case 4:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " storeLastFailedBatchSyncData() : ");
            case 5:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " storeUserSession() : ");
            case 6:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateAttribute() : ");
            case 7:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " isAttributePresentInCache() : ");
            case 8:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " removeExpiredData() : ");
            default:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " storeNotificationPermissionTrackedTime() : ");
        }
    }
}
