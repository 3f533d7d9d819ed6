// Stands in for the engagement SDK's crash-tracker local repository and database migration helper (absent from
// the first commit), as their log lambdas (app/storage/CrashRepo*, Migration*) name them; the lambdas read
// nothing of them. Crashes are kept and sent by app.sdk.CoreRepository here; there is no database to migrate.
package app.storage

import app.config.SdkInstance

class CrashTrackerLocalRepositoryImpl(val sdkInstance: SdkInstance)

class DatabaseMigrationHelper(val sdkInstance: SdkInstance)
