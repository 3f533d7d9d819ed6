/*
 * Builds a text on demand from the repository's tag and one of eight fixed suffixes, picked by the
 * index given to the constructor. Each branch hands a new StringBuilder, the tag and the suffix to
 * SharedHelpers.appendTwoStrings and returns its result; until invoke runs, no string is made.
 */
package app.storage;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class DataOpLogSupplier implements Function0<Object> {

    /**
     * Indexes 0 to 6 select their own suffix; any other value, such as 7 or -1, selects the
     * default.
     */
    public final int messageIndex;

    public final ConfigContainer repository;

    public DataOpLogSupplier(ConfigContainer repository, int i) {

        this.messageIndex = i;

        this.repository = repository;

    }

    @Override
    public final Object invoke() {
        switch (messageIndex) {
            case 0:
                // Several suffixes here, this one included, have a detail phrase joined on before
                // the helper call, keeping the call at two strings.
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateDeviceAttribute() : " + "Add device attribute");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " hasDataPoints() : ");
            case 2:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getDataPoints() : ");
            case 3:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " updateBatch() : ");
            case 4:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " clearData() : " + "Clearing data");
            case 5:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " addOrUpdateAttribute() : " + "Adding attribute");
            case 6:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " removeExpiredData() : " + "Deleting expired data");
            default:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), repository.tag, " getUserUniqueId() : ");
        }
    }
}
