/*
 * Returns one of four constant strings when invoked, chosen by the index given at construction;
 * two branches join literals, which Java folds into single constants.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class MigrationAttributeLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final DatabaseMigrationHelper helper;

    public MigrationAttributeLogSupplier(DatabaseMigrationHelper helper, int i) {

        this.messageIndex = i;

        this.helper = helper;

    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 have their own text; any other value, such as 3 or -1, returns the
        // default.
        switch (messageIndex) {
            case 0:
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : ";
            case 1:
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : " + "migration completed";
            case 2:
                return "Core_DatabaseMigrationHelper migrateSyncedCrashTable() : ";
            default:
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : " + "will migrate data";
        }
    }
}
