/*
 * Returns one of four constant strings when invoked, chosen by the index passed to the
 * constructor; every branch gives the same text for the same index.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class MigrationCompletedLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final DatabaseMigrationHelper helper;

    public MigrationCompletedLogSupplier(DatabaseMigrationHelper helper, int i) {

        this.messageIndex = i;

        this.helper = helper;

    }

    @Override
    public final Object invoke() {
        // 0, 1 and 2 have their own text; any other index returns the last string.
        switch (messageIndex) {
            case 0:
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : migration completed";
            case 1:
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : " + "will migrate data";
            case 2:
                return "Core_DatabaseMigrationHelper migrateSyncedCrashTable(): migration completed";
            default:
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : ";
        }
    }
}
