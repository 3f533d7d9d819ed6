/*
 * Returns one of four constant strings when invoked, chosen by the index stored at construction;
 * no branch does any formatting.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class MigrationLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final DatabaseMigrationHelper helper;

    public MigrationLogSupplier(DatabaseMigrationHelper helper, int i) {

        this.messageIndex = i;

        this.helper = helper;

    }

    @Override
    public final Object invoke() {
        // 0, 1 and 2 have their own text; any other index returns the default string.
        switch (messageIndex) {
            case 0:
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : will migrate data";
            case 1:
                return "Core_DatabaseMigrationHelper migrateCrashDataTable(): migration completed";
            case 2:
                return "Core_DatabaseMigrationHelper migrateSyncedCrashTable(): migration started";
            default:
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : will migrate data";
        }
    }
}
