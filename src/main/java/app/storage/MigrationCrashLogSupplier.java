/*
 * Returns one of four constant strings when invoked, picked by the index given at construction;
 * each result is fixed text.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class MigrationCrashLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final DatabaseMigrationHelper helper;

    public MigrationCrashLogSupplier(DatabaseMigrationHelper helper, int i) {

        this.messageIndex = i;

        this.helper = helper;

    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 are matched; every other value, such as 4 or -1, returns the default.
        switch (messageIndex) {
            case 0:
                return "Core_DatabaseMigrationHelper migrateCrashDataTable(): migration started";
            case 1:
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : ";
            case 2:
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : ";
            default:
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : " + "migration completed";
        }
    }
}
