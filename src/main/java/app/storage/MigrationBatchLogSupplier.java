/*
 * Returns one of five constant strings when invoked, picked by the index stored at construction;
 * each branch yields fixed text, with joined literals folded into one constant.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class MigrationBatchLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final DatabaseMigrationHelper helper;

    public MigrationBatchLogSupplier(DatabaseMigrationHelper helper, int i) {

        this.messageIndex = i;

        this.helper = helper;

    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 are matched; every other value, negative or above 3, returns the default.
        switch (messageIndex) {
            case 0:
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : will migrate data";
            case 1:
                return "Core_DatabaseMigrationHelper migrateCrashDataTable() : ";
            case 2:
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : " + "migration completed";
            case 3:
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : migration completed";
            default:
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : ";
        }
    }
}
