// Stands in for the engagement SDK's stored rows (absent from the first commit) under the package the
// entity mapper names: the rows the other stand-ins already hold, and a key/value row.
package app.storage.entity

typealias BatchEntity = app.data.BatchEntity
typealias AttributeEntity = app.model.AttributeEntity
typealias DataPointEntity = app.model.DataPointEntity
typealias CrashDataEntity = app.model.CrashDataEntity
typealias SyncedCrashEntity = app.model.SyncedCrashEntity

/** A stored key/value pair: row id (-1 until stored), when it was written, key and value. */
class KeyValueEntity(val id: Long, val timestamp: Long, val key: String, val value: String)
