// Stands in for the engagement SDK's crash rows (absent from the first commit), as app.storage.LocalDataStore
// names them: a saved crash (trace, id, time; -1 until stored) and a crash already sent.
package app.model

class CrashDataEntity(val trace: String, val crashId: String, val crashTime: Long, val id: Int = -1)

class SyncedCrashEntity(val id: Int, val trace: String, val syncedTime: Long)
